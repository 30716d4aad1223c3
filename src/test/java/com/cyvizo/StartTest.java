/*
 * Drives the login screen and the screens around it under Robolectric, using the AppTest helpers
 * and the app's stored booleans. The stored appRunningStatus flag picks the path: with it unset,
 * LoginScreen finishes at once and the walkthrough opens; the other tests store false first so the
 * login screen stays. A test moves to the next screen by taking the Intent the current activity
 * started from its shadow and launching the expected class with it.
 */
package com.cyvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvizo.SafeBoxActivites.Help.DetailDescription;
import com.cyvizo.SafeBoxActivites.Help.FullImage;
import com.cyvizo.SafeBoxActivites.Help.HelpWalkThrough;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginScreen;
import com.cyvizo.SafeBoxActivites.TermsAndConditions.TermsAndConditions;

import org.junit.Test;

/** First start, the login screen's checks, the rate prompt and the privacy page */
public class StartTest extends AppTest {

    @Test
    public void firstStartShowsTheWalkthroughThenTheLoginScreen() {
        // The store starts empty, so the test expects this launch to finish at once and hand over
        // to the walkthrough.
        LoginScreen first = launch(LoginScreen.class);
        assertTrue(first.isFinishing());
        HelpWalkThrough help = next(first, HelpWalkThrough.class);
        ViewGroup pager = help.findViewById(R.id.helpHorizontalPager);
        assertEquals(4, pager.getChildCount());

        TextView description = pager.getChildAt(0).findViewById(R.id.txtHelpDescription);
        // Takes the first link span in page 0's description; with no span, index 0 would throw
        // instead of failing an assertion.
        ClickableSpan link = ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class)[0];
        link.onClick(description);
        // getNextStartedActivity removes the Intent it returns, so the FullImage launch below
        // reads only the image click's Intent.
        launch(DetailDescription.class, shadowOf(help).getNextStartedActivity());
        pager.getChildAt(0).findViewById(R.id.imgHelpImageView).performClick();
        launch(FullImage.class, shadowOf(help).getNextStartedActivity());

        // Four pages need three Next clicks; on the last page the same button reads Finish.
        for (int page = 1; page < 4; page++) {
            assertEquals("Next", text(help, R.id.txtNext));
            click(help, R.id.txtNext);
        }
        assertEquals("Finish", text(help, R.id.txtNext));
        click(help, R.id.txtNext);
        AlertDialog done = dialog();
        assertEquals("You can view these helps anytime in settings.", message(done));
        press(done, AlertDialog.BUTTON_POSITIVE);
        LoginScreen login = next(help, LoginScreen.class);
        assertFalse(login.isFinishing());
        // Finishing the walkthrough stores false, so later launches open the login screen
        // directly.
        assertFalse(app.getStoredBoolean("appRunningStatus", true));
    }

    @Test
    public void signInChecksTheFieldsFirst() {
        app.storeBoolean("appRunningStatus", false);
        LoginScreen login = launch(LoginScreen.class);
        click(login, R.id.btnSubmit);
        assertEquals("Enter email address.", error(login, R.id.edtLoginEmailAddress).toString());
        type(login, R.id.edtLoginEmailAddress, "ann@mail.example");
        // The email passes its check, so the screen moves on to the password and rejects it; after
        // both failed submits no activity has started.
        type(login, R.id.edtLoginPassword, "12345");
        click(login, R.id.btnSubmit);
        assertEquals("Password invalid", error(login, R.id.edtLoginPassword).toString());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void backOnTheLoginScreenAsksForARating() {
        app.storeBoolean("appRunningStatus", false);
        LoginScreen later = launch(LoginScreen.class);
        // The first back press shows the rating dialog; the negative button closes the screen and
        // leaves ratePopUp true, so the next back asks again.
        later.onBackPressed();
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(later.isFinishing());
        assertTrue(app.getStoredBoolean("ratePopUp", false));

        LoginScreen rate = launch(LoginScreen.class);
        rate.onBackPressed();
        // The positive button opens the store listing through the market URI and sets ratePopUp to
        // false.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.cyvizo", shadowOf(rate).getNextStartedActivity().getData().toString());
        assertFalse(app.getStoredBoolean("ratePopUp", true));

        // ratePopUp is set to true again so the neutral button is tested from the same start.
        app.storeBoolean("ratePopUp", true);
        LoginScreen never = launch(LoginScreen.class);
        never.onBackPressed();
        press(dialog(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(never.isFinishing());
        assertFalse(app.getStoredBoolean("ratePopUp", true));

        // With ratePopUp false, back closes the screen without a dialog.
        LoginScreen quiet = launch(LoginScreen.class);
        quiet.onBackPressed();
        assertTrue(quiet.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        app.storeBoolean("appRunningStatus", false);
        LoginScreen login = launch(LoginScreen.class);
        click(login, R.id.tv_privcayPolicy);
        Intent policy = shadowOf(login).getNextStartedActivity();
        // The policy page takes its address from the privacyUrl extra and loads it in its WebView.
        assertTrue(policy.getBooleanExtra("privacyPolicy", false));
        TermsAndConditions page = launch(TermsAndConditions.class, policy);
        assertEquals(policy.getStringExtra("privacyUrl"),
                shadowOf((android.webkit.WebView) page.findViewById(R.id.termsAndConditionsWebView)).getLastLoadedUrl());
    }
}
