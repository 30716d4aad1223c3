/*
 * Shows a paged help tour. onCreate builds a list of image-and-caption entries, inflates one page
 * per entry into a horizontal pager, and draws one dot per page in a footer, with the current
 * page's dot enlarged. The pager's switch listener redraws the dots and relabels the next control,
 * while nextClicked and the back key move one page forward or back. On the last page, the stored
 * "appRunningStatus" flag decides between a dialog that leads to the login screen and a plain
 * finish. The listener classes in this package read helpItems, pager, nextText and appGlobal
 * directly, so these fields must be set before paging starts.
 */
package com.cyvizo.SafeBoxActivites.Help;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;

import common.ApplicationGlobal;
import common.BitmapEntry;
import common.CustomDialog;
import common.HorizontalPager;

import java.util.ArrayList;

public class HelpWalkThrough extends SafeBoxBaseActivity {
    ApplicationGlobal appGlobal;
    HorizontalPager pager;
    LinearLayout footerLayout;
    /**
     * One entry per page, in page order. Its size sets both the page count and the last-page index
     * (size - 1) that the next, back and switch handlers compare against.
     */
    ArrayList<BitmapEntry> helpItems;
    TextView nextText;

    /**
     * Created together with this activity, but attached to the pager only in onCreate, after the
     * pages are bound.
     */
    private final HorizontalPager.OnScreenSwitchListener pageSwitchListener = new PagerSwitchListener(this);
    public View.OnClickListener toastClickListener = new ToastClickListener(this);

    /**
     * Builds one footer dot: a 10 by 10 pixel button with a left margin of 5, tagged with its page
     * number. The fixed height and width below replace the WRAP_CONTENT values given to the
     * constructor.
     */
    private View createPageIndicator(int pageId) {
        Button pageIndicator = new Button(this);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.height = 10;
        layoutParam.width = 10;
        layoutParam.leftMargin = 5;
        pageIndicator.setBackgroundResource(R.drawable.rounded_celll);
        pageIndicator.setTag(pageId);
        pageIndicator.setLayoutParams(layoutParam);
        return pageIndicator;
    }

    /**
     * Clears the container, then for each entry inflates pageLayoutId, fills its image and
     * caption, and appends it, so page i shows entry i. It ends by drawing the footer dots with
     * page 0 highlighted. An exception stops binding and is only logged, which can leave fewer
     * pages than entries.
     */
    private void bindHelpDataToPager(ViewGroup mainViewGroup, ArrayList<BitmapEntry> helpWalkThroughData, int pageLayoutId,
                                     Context currentContext) {
        try {
            // Removing earlier children keeps pages from being duplicated if binding runs again.
            mainViewGroup.removeAllViews();
            LayoutInflater inflaterService;
            inflaterService = (LayoutInflater) currentContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            RelativeLayout pageLayout;
            ImageView helpImage;
            TextView helpDescription;
            for (int itemIndex = 0; itemIndex < helpWalkThroughData.size(); itemIndex++) {

                // Inflated with a null parent, so the root's XML layout attributes are dropped and
                // the pager supplies its own params when the page is added.
                pageLayout = (RelativeLayout) inflaterService.inflate(pageLayoutId,
                        null);

                helpImage = pageLayout.findViewById(R.id.imgHelpImageView);
                helpDescription = pageLayout.findViewById(R.id.txtHelpDescription);

                // Only the first page gets the detail link and the image tap target. The caption
                // text from the first "[" to the first "]", brackets included, becomes clickable.
                // For "ab[cd]", start is 2 and end is 5, so the span covers 2 up to 6.
                if (itemIndex == 0) {
                    String linkText = helpWalkThroughData.get(itemIndex).label;
                    int startPosition = linkText.indexOf("[");
                    int endPosition = linkText.indexOf("]");
                    // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
                    // Without it the span is drawn but does not respond.
                    helpDescription.setMovementMethod(LinkMovementMethod.getInstance());
                    // The SPANNABLE buffer type makes getText return a Spannable, which the cast
                    // below depends on.
                    helpDescription.setText(linkText, TextView.BufferType.SPANNABLE);
                    Spannable spannable = (Spannable) helpDescription.getText();
                    ClickableSpan span = new DetailLinkSpan(this);
                    spannable.setSpan(span, startPosition, endPosition + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helpImage.setOnClickListener(new FullImageClickListener(this));
                } else helpDescription.setText(helpWalkThroughData.get(itemIndex).label);

                // The bitmap is set as the view's background, not its source, so it is stretched
                // to the view's bounds.
                helpImage.setBackground(new BitmapDrawable(getResources(), helpWalkThroughData.get(itemIndex).bitmap));
                mainViewGroup.addView(pageLayout);
                mainViewGroup.requestLayout();
            }
            refreshIndicators(helpWalkThroughData, 0);
        } catch (Exception e) {
            appGlobal.logMessage("HelpWalkThrough: bindHelpDataToPager: Exception in binding help data to UI with: " + e.toString());
        }
    }

    /**
     * Rebuilds the footer from scratch: it removes every dot, adds one per entry, then enlarges
     * the dot at currentPosition. It runs from binding and from the switch listener on every page
     * change, so no dot keeps an old highlight. For example, 4 entries at position 2 give four
     * dots, with the third at 20 by 20.
     */
    final void refreshIndicators(ArrayList<BitmapEntry> helpWalkThroughData, int currentPosition) {
        footerLayout.removeAllViews();
        int totalPages = helpWalkThroughData.size();
        for (int pageId = 0; pageId < totalPages; pageId++) {
            try {
                footerLayout.addView(createPageIndicator(pageId));
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        }
        highlightIndicator(currentPosition);
    }

    /**
     * Looks the dot up by child index, so currentPosition must lie between 0 and the footer's
     * child count minus 1. The dot gets twice the plain dot's size, with the same margin of 5.
     */
    private void highlightIndicator(int currentPosition) {
        Button currentPageIndicator;
        currentPageIndicator = (Button) footerLayout
                .getChildAt(currentPosition);

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.height = 20;
        layoutParam.width = 20;
        layoutParam.leftMargin = 5;
        currentPageIndicator.setBackgroundResource(R.drawable.rounded_celll);
        currentPageIndicator.setLayoutParams(layoutParam);
    }

    /**
     * Builds the four pages in a fixed order, decoding each image from the app's drawables and
     * pairing it with a caption. The first caption holds the bracketed text that binding turns
     * into the detail link. On an exception it logs and returns null.
     */
    private ArrayList<BitmapEntry> buildHelpData() {
        try {
            ArrayList<BitmapEntry> helpItemsList = new ArrayList<>();
            helpItemsList.add(new BitmapEntry(BitmapFactory.decodeResource(getResources(),
                    R.drawable.backup_help), "Warning!! We don't keep your complete data. So kindly take backup on server/mobile before " +
                    "uninstalling application,resetting mobile or other factors of loosing data.[Click here for more description.]"));
            helpItemsList.add(new BitmapEntry(BitmapFactory.decodeResource(getResources(),
                    R.drawable.more_option_help), "You can have more option by clicking on top right corner."));
            helpItemsList.add(new BitmapEntry(BitmapFactory.decodeResource(getResources(),
                    R.drawable.settings_help), "You can take backup,resotre backup and many more in setting options."));
            helpItemsList.add(new BitmapEntry(BitmapFactory.decodeResource(getResources(),
                    R.drawable.delete_help), "You can swap right to left in the list to delete data without opening."));
            return helpItemsList;
        } catch (Exception e) {
            appGlobal.logMessage("HelpWalkThrough: fillHelpData: Unknown exception in filling help data with: " + e.toString());
        }
        return null;
    }

    /**
     * Stores false under "appRunningStatus", closes the screen and reports the finish to the
     * shared object.
     */
    private void finishWalkThrough() {
        appGlobal.storeBoolean("appRunningStatus", false);
        finish();
        appGlobal.onActivityFinished(this);
    }

    /**
     * Every press restarts the inactivity timer. Before the last page it moves one page forward.
     * On the last page (index 3 of 4 entries) it either shows the one-button dialog or finishes
     * directly.
     */
    public void nextClicked(View view) {
        appGlobal.startLogoutTimer(this);
        if (pager.getCurrentScreen() == helpItems.size() - 1) {
            // The default is true, so when the flag has never been stored, the press goes through
            // the dialog to the login screen.
            if (appGlobal.getStoredBoolean("appRunningStatus", true)) {
                CustomDialog prompt = new CustomDialog(this);
                prompt.showSingleButtonDialog("You can view these helps anytime in settings.", "Ok",
                        new LoginRedirectListener(this));
            } else finishWalkThrough();

        } else pager.setCurrentScreen(pager.getCurrentScreen() + 1, true);
    }

    /**
     * On the first page the back key closes the walkthrough. On any later page it steps back one
     * page instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (pager.getCurrentScreen() == 0) {
            finish();
            appGlobal.onActivityFinished(this);
        } else pager.setCurrentScreen(pager.getCurrentScreen() - 1, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the try, so the catch block can log even if super.onCreate throws.
        appGlobal = (ApplicationGlobal) getApplicationContext();
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_help_walk_through);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            initializeBaseView();
            // The views and helpItems must be assigned before bindHelpDataToPager, which reaches
            // footerLayout through refreshIndicators. They must also be set before the switch
            // listener is attached, since the listener reads them on every page change.
            pager = findViewById(R.id.helpHorizontalPager);
            footerLayout = findViewById(R.id.footer);
            nextText = findViewById(R.id.txtNext);
            helpItems = buildHelpData();
            appGlobal.prepareLogFile();
            bindHelpDataToPager(pager, helpItems, R.layout.help_walkthrough_fragment_view, this);
            pager.setOnScreenSwitchListener(pageSwitchListener);
            pager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        } catch (Exception e) {
            appGlobal.logMessage("HelpWalkThrough:onCreate:Exception with: " + e.toString());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            appGlobal.setInForeground(false);
        } catch (Exception e) {
            appGlobal.logMessage("HelpWalkThrough: onPause: Exception with: " + e.toString());
        }
    }

    @Override
    protected void onResume() {
        // A logout requested while this screen was hidden runs now. Otherwise the screen is marked
        // as in front and the inactivity timer restarts.
        super.onResume();
        try {
            if (appGlobal.getLogoutPending())
                appGlobal.startLogoutOperation(this);
            else {
                appGlobal.setInForeground(true);
                appGlobal.startLogoutTimer(this);
            }
        } catch (Exception e) {
            appGlobal.logMessage("HelpWalkThrough: onResume: Exception with: " + e.toString());
        }
    }
}
