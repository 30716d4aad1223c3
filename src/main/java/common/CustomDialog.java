package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cyvizo.R;

/**
 * This class provides various customizable popup dialogs for activites to call based on the need
 */
public class CustomDialog extends Dialog {

    /**
     * Activity reference which invokes customized dialog
     */
    Activity activity;
    /**
     * Application reference to get global functionalities
     */
    ApplicationGlobal app;

    /**
     * Constructor for this class which defines initial application and activity instances
     *
     * @param parentActivity :Activity reference which invokes customized dialog
     */
    public CustomDialog(Activity parentActivity) {
        // The dialog takes its context from the activity, so it is tied to that activity's window.
        super(parentActivity);
        activity = parentActivity;
        // The application object must be an ApplicationGlobal; any other application class makes
        // this cast throw at construction.
        app = (ApplicationGlobal) activity.getApplicationContext();
    }

    /**
     * Crates an adview instance for banner using the given context
     *
     * @param context Context in which view is being created
     * @return Ad view for adview created
     */
    private AdView createAdView(Context context) {
        AdView adView = new AdView(context);
        // Banner size in dp is a share of the screen. Example: 1080x1920 px at density 3.0 is
        // 360x640 dp, giving 300 x 355 dp (355.55 truncated by the int cast).
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displaymetrics.widthPixels / displaymetrics.density;
        double bannerWidth = screenWidthDp/1.2;
        double screenHeightDp = displaymetrics.heightPixels / displaymetrics.density;
        double bannerheight = screenHeightDp/1.8;
        AdSize adSize = new AdSize((int) bannerWidth, (int) bannerheight);
        adView.setAdSize(adSize);
        adView.setAdUnitId(activity.getResources().getString(R.string.dialogue_banner));

        // Starts hidden so an empty box is not shown; BannerLoadListener makes it visible when an
        // ad arrives.
        adView.setVisibility(View.GONE);
        loadAd(adView);
        return adView;
    }

    /**
     * Function to load the given ad view in the current context
     *
     * @param adView Ad view which has been generated in the current context
     */
    private void loadAd(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached before the request so the load callback cannot be missed.
        adView.setAdListener(new BannerLoadListener(this, adView));
        adView.loadAd(adRequest);

    }

    /**
     * This method shows a transparent, non-cancelable dialog which blocks the underlying UI from user interaction.
     * Use dismissDialog method of this class to remove it.
     */
    public void showBlockingDialog() {
        try {
            // Must come before setContentView; requesting a window feature after content is added
            // throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            setContentView(R.layout.ui_alert_dialog);
            // Together with the next line this blocks both the back key and outside touches, so
            // only dismissDialog removes it.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            show();
        } catch (final Exception e) {
            // Failures are only logged; the caller gets no dialog and no error.
            app.logMessage("CustomDialog: displayUiBlockingDialog: Unknown exception in displaying ui blocking dialog with: " + e.toString());
        }
    }

    /**
     * Below method shows a dialog with a message and given button.
     *
     * @param message        :Alert message as string
     * @param buttonMessage  :Respective button name as string
     * @param popUpInterface :Popup interface object
     */
    public void showSingleButtonDialog(String message, String buttonMessage, final PopupCallback popUpInterface) {
        // The alert shown is a separate dialog built here; the callback receives this
        // CustomDialog, not that alert.
        try {
            android.app.AlertDialog.Builder builder;
            // The Material alert theme exists only from API 21; older devices fall back to the
            // default theme.
            if (Build.VERSION.SDK_INT >= 21) {
                builder = new android.app.AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new android.app.AlertDialog.Builder(activity);
            }
            builder.setTitle("Alert!!");
            builder.setMessage(message);
            builder.setPositiveButton(buttonMessage, new SingleButtonClickListener(this, popUpInterface));
            // Back key cannot close the alert, so leaving it always goes through the button and
            // its callback.
            builder.setCancelable(false);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            // Every call creates and requests a new banner ad for that alert.
            builder.setView(createAdView(activity));
            builder.show();
        } catch (Exception e) {
            app.logMessage("CustomDialog: displaySingleButtonDailog: Unknown exception in displaying single button dialog with: " + e.toString());
        }
    }

    /**
     * Below method shows a dialog with a message and given two buttons.
     *
     * @param message             :Alert message as string to be shown in popup
     * @param positiveButtonTitle :Positive button message as string to be shown in popup
     * @param negativeButtonTitle :Negative button message as string to be shown in popup
     * @param popupConfirmAction  :Popup interface object
     */
    public void showTwoButtonsDialog(String message, String positiveButtonTitle, String negativeButtonTitle, final PopupConfirmListener popupConfirmAction) {
        try {
            android.app.AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= 21) {
                builder = new android.app.AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new android.app.AlertDialog.Builder(activity);
            }
            builder.setTitle("Alert!!");
            builder.setMessage(message);
            // Positive maps to onPopupPrimary and negative to onPopupSecondary.
            builder.setPositiveButton(positiveButtonTitle, new PositiveClickListener(this, popupConfirmAction));
            builder.setNegativeButton(negativeButtonTitle, new NegativeClickListener(this, popupConfirmAction));
            builder.setCancelable(false);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setView(createAdView(activity));
            builder.show();
        } catch (Exception e) {
            app.logMessage("CustomDialog: displayTwoButtonsDialog: Unknown exception in displaying two buttons dialog with: " + e.toString());
        }
    }

    /**
     * Below method shows a dialog with a message and given three buttons.
     *
     * @param cancellable            :Boolean value to decide if the dialog box is cancel-able or not
     * @param message                :Alert message as string to be shown in popup
     * @param firstButtonTitle       :First button title, wired to the first button action of the popup interface
     * @param secondButtonTitle      :Second button title, wired to the second button action of the popup interface
     * @param thirdButtonTitle       :Third button title, wired to the third button action of the popup interface
     * @param popUpInterface         :Popup interface object
     */
    public void showThreeButtonDialog(boolean cancellable, String message, String firstButtonTitle, String secondButtonTitle, String thirdButtonTitle, final PopupListener popUpInterface) {
        // First maps to positive, second to negative, third to neutral; the platform, not argument
        // order, decides where each button is drawn.
        try {
            android.app.AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= 21) {
                builder = new android.app.AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new android.app.AlertDialog.Builder(activity);
            }
            builder.setTitle("Alert!!");
            builder.setMessage(message);
            builder.setPositiveButton(firstButtonTitle, new FirstButtonClickListener(this, popUpInterface));
            builder.setNegativeButton(secondButtonTitle, new SecondButtonClickListener(this, popUpInterface));
            builder.setNeutralButton(thirdButtonTitle, new ThirdButtonClickListener(this, popUpInterface));
            // When cancellable is true, a cancel closes the alert without calling any of the three
            // actions.
            builder.setCancelable(cancellable);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setView(createAdView(activity));
            builder.show();
        } catch (Exception e) {
            app.logMessage("CustomDialog: displayThreeButtonDialog: Unknown exception in displaying three buttons dialog with: " + e.toString());
        }
    }

    /**
     * Simple method to dismiss the dialog
     */
    public void dismissDialog() {
        // Used to close the blocking dialog, which cannot be closed by the user.
        dismiss();
    }
}
