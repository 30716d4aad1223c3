/*
 * Drives the account screens from start to finish in Robolectric, against the replacement service
 * that AppTest starts. Each test signs up or signs in through the real activities, answers the
 * alert dialogs, and checks the messages, the stored values and the screen each step starts.
 * Screens are chained with next, which consumes the intent the previous screen started, so each
 * test reads started screens one by one. State is shared through the application object (stored
 * strings and booleans, the user's e-mail) and through the service (registered accounts, the last
 * mailed code, the mail log file). Several tests store appRunningStatus as false before the first
 * screen, as signIn also does.
 */
package com.cyvizo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvizo.SafeBoxActivites.Categories_Title;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.ChangePassword;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.ForgetPassword;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginScreen;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.MainCategory;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.SignUp;
import com.cyvizo.SafeBoxActivites.Settings.Settings;
import com.cyvizo.SafeBoxActivites.TermsAndConditions.TermsAndConditions;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import service.SafeBoxService;

/** Sign up, sign in, passwords, the main screen and logout */
public class AccountTest extends AppTest {

    /**
     * The one account most tests sign up and sign in with; other addresses appear only where a
     * second account or a malformed address is needed.
     */
    private static final String ANN = "ann@mail.example";

    @Test
    public void signUpChecksTheFormShowsTheTermsAndCreatesTheAccount() {
        app.storeBoolean("appRunningStatus", false);
        LoginScreen login = launch(LoginScreen.class);
        tap(login, "Sign up");
        SignUp signUp = next(login, SignUp.class);

        // The form is checked in order: e-mail first, then password length, then the match. Each
        // step fixes the earlier field before provoking the next error. "ann@mail" is refused as
        // an e-mail, and the 5-character "12345" falls short of the 6 the message asks for.
        type(signUp, R.id.edtSignUpEmailAddress, "ann@mail");
        tap(signUp, "Sign up");
        assertEquals("Enter valid email address.", error(signUp, R.id.edtSignUpEmailAddress).toString());
        type(signUp, R.id.edtSignUpEmailAddress, ANN);
        type(signUp, R.id.edtSignUpPassword, "12345");
        tap(signUp, "Sign up");
        assertEquals("Password must be at least 6 characters long", error(signUp, R.id.edtSignUpPassword).toString());
        type(signUp, R.id.edtSignUpPassword, "secret1");
        type(signUp, R.id.edtSignUpConfirmPassword, "secret2");
        // No tap comes between typing and this assertion, so the mismatch error is set while the
        // confirm field's text changes; tapping Sign up afterwards keeps it.
        assertEquals("Password not matched", error(signUp, R.id.edtSignUpConfirmPassword).toString());
        tap(signUp, "Sign up");
        assertEquals("Password not matched", error(signUp, R.id.edtSignUpConfirmPassword).toString());
        type(signUp, R.id.edtSignUpConfirmPassword, "secret1");
        // Typing the matching value clears the error again, to null rather than to an empty text.
        assertNull(error(signUp, R.id.edtSignUpConfirmPassword));
        tap(signUp, "Sign up");
        // With every field valid but the terms box unchecked, Sign up shows this dialog instead of
        // going on; OK leaves the form open for the steps below.
        AlertDialog terms = dialog();
        assertEquals("Accept the terms and conditions.", message(terms));
        press(terms, AlertDialog.BUTTON_POSITIVE);

        // The terms page loads its text into the WebView after start-up, so the test waits until
        // the shadow has recorded a loadDataWithBaseURL call before reading its data.
        tap(signUp, "Terms and conditions");
        TermsAndConditions page = next(signUp, TermsAndConditions.class);
        WebView web = page.findViewById(R.id.termsAndConditionsWebView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Terms and conditions"));

        ((CheckBox) signUp.findViewById(R.id.termsAndConditionsCheckBox)).setChecked(true);
        tap(signUp, "Sign up");
        // The first dialog asks to confirm the typed address; its positive button goes on with the
        // sign-up, and the second dialog reports the account created.
        AlertDialog confirm = dialog();
        assertTrue(message(confirm).contains(ANN));
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        AlertDialog created = dialog();
        assertEquals("Your account has been created. Please sign in.", message(created));
        press(created, AlertDialog.BUTTON_POSITIVE);
        // OK on that last dialog finishes the sign up screen, which returns to the login screen
        // that started it.
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void signInOnANewPhoneNeedsTheMailedCodeThenGoesStraightIn() {
        app.storeBoolean("appRunningStatus", false);
        // signUp registers the account through its own sign up screen, so only the login part is
        // driven step by step here.
        signUp(ANN, "secret1");
        LoginScreen login = launch(LoginScreen.class);
        type(login, R.id.edtLoginEmailAddress, ANN);
        type(login, R.id.edtLoginPassword, "secret1");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // On a phone that has not verified this account, Submit does not sign in yet: the service
        // mails a code and the screen reports where it went.
        click(login, R.id.btnSubmit);
        AlertDialog sent = dialog();
        assertEquals("A verification code has been sent to " + ANN + ".", message(sent));
        press(sent, AlertDialog.BUTTON_POSITIVE);

        LoginVerificationCode code = next(login, LoginVerificationCode.class);
        // lastCode reads the code the service recorded for this address, so the test can enter a
        // wrong code first and then the right one.
        String mailed = service.lastCode(ANN);
        // Picks a five-letter value that cannot equal the mailed code: "BBBBB" if the code happens
        // to be "AAAAA", otherwise "AAAAA".
        type(code, R.id.edtVerificationCode, mailed.equals("AAAAA") ? "BBBBB" : "AAAAA");
        tap(code, "Verify");
        AlertDialog wrong = dialog();
        assertEquals("The verification code is wrong.", message(wrong));
        press(wrong, AlertDialog.BUTTON_POSITIVE);
        // A wrong code leaves the verification screen open for another try.
        assertFalse(code.isFinishing());
        type(code, R.id.edtVerificationCode, mailed);
        tap(code, "Verify");
        // Verifying waits on the service's reply, so the screen finishes only after that reply is
        // handled on the main looper.
        waitFor(code::isFinishing);
        next(code, MainCategory.class);
        assertEquals(ANN, app.getUserEmail());
        // Only the combined length of the two stored values is checked, so any split that adds up
        // to 32 passes.
        assertEquals(32, (app.getEncryptionKey() + app.getInitVector()).length());
        // After a sign-in with the mailed code the stored password is empty, which is why
        // changedPasswordIsNeededAtTheNextSignIn stores one by hand.
        assertEquals("", app.getStoredString("Password"));

        // A second sign-in on the same phone: the e-mail is already filled in, and a correct
        // password goes straight to the main screen with no code dialog.
        LoginScreen again = launch(LoginScreen.class);
        assertEquals(ANN, text(again, R.id.edtLoginEmailAddress));
        type(again, R.id.edtLoginPassword, "secret1");
        click(again, R.id.btnSubmit);
        waitFor(again::isFinishing);
        next(again, MainCategory.class);
    }

    @Test
    public void signInRefusesAnotherAccountAWrongPasswordAndAnOldVersion() throws Exception {
        // signIn leaves ANN verified on this phone, and the three refusals below are checked
        // against that state.
        signIn(ANN, "secret1");
        LoginScreen login = launch(LoginScreen.class);
        // A different address on a phone already holding ANN's account is refused with the message
        // about the phone, not about the password.
        type(login, R.id.edtLoginEmailAddress, "bob@mail.example");
        type(login, R.id.edtLoginPassword, "secret1");
        click(login, R.id.btnSubmit);
        AlertDialog other = dialog();
        assertEquals("Other user already registered with this mobile.Delete previous account first.", message(other));
        press(other, AlertDialog.BUTTON_POSITIVE);

        // The right address with a wrong password gets the general refusal, which does not say
        // which of the two is wrong.
        type(login, R.id.edtLoginEmailAddress, ANN);
        type(login, R.id.edtLoginPassword, "secret2");
        click(login, R.id.btnSubmit);
        AlertDialog wrong = dialog();
        assertEquals("The e-mail or password is wrong.", message(wrong));
        press(wrong, AlertDialog.BUTTON_POSITIVE);

        // The setup started the service with 42 as its minimum version. The same login against a
        // minimum of 43 is refused with an update request, even though the password field still
        // holds the wrong "secret2", so the version is judged before the password.
        restartService(43);
        click(login, R.id.btnSubmit);
        AlertDialog update = dialog();
        assertEquals("Please update the app to the latest version.", message(update));
        press(update, AlertDialog.BUTTON_POSITIVE);
        // getNextStartedActivity removes the intent it returns; the second call giving null shows
        // that the update button started exactly one screen.
        assertEquals("market://details?id=com.cyvizo", shadowOf(login).getNextStartedActivity().getData().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        // No store app: the update link opens in the browser
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvizo"));
        // Registers an app for the browser link only. checkActivities(true) then makes Robolectric
        // throw on any start that no app resolves, so the store link can no longer be opened.
        ResolveInfo browserApp = new ResolveInfo();
        browserApp.activityInfo = new ActivityInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, browserApp);
        shadowOf(app).checkActivities(true);
        // A new login screen against the same raised minimum; this time the dialog's positive
        // button ends in the browser link registered above.
        LoginScreen noStore = launch(LoginScreen.class);
        type(noStore, R.id.edtLoginEmailAddress, ANN);
        type(noStore, R.id.edtLoginPassword, "secret1");
        click(noStore, R.id.btnSubmit);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(browser.getData(), shadowOf(noStore).getNextStartedActivity().getData());
    }

    @Test
    public void forgottenPasswordIsMailed() throws Exception {
        app.storeBoolean("appRunningStatus", false);
        signUp(ANN, "secret1");
        LoginScreen login = launch(LoginScreen.class);
        tap(login, "Forgot password?");
        ForgetPassword forget = next(login, ForgetPassword.class);
        // "ann@" has no domain part and is refused on the field itself, before any dialog.
        type(forget, R.id.edtForgetPasswordEmailAddress, "ann@");
        tap(forget, "Submit");
        assertEquals("Enter valid email address.", error(forget, R.id.edtForgetPasswordEmailAddress).toString());
        type(forget, R.id.edtForgetPasswordEmailAddress, ANN);
        tap(forget, "Submit");
        AlertDialog sent = dialog();
        assertEquals("Your password has been sent to your e-mail.", message(sent));
        press(sent, AlertDialog.BUTTON_POSITIVE);
        // The success message's OK finishes the forget password screen.
        assertTrue(forget.isFinishing());
        // The service writes each mail it sends as a line in mailFile; the mailed text carries the
        // password chosen at sign-up.
        assertTrue(Files.readString(mailFile).contains("MAIL to " + ANN + ": Your password is secret1"));
    }

    @Test
    public void changedPasswordIsNeededAtTheNextSignIn() {
        MainCategory main = signIn(ANN, "secret1");
        app.storeString("Password", "secret1"); // as a fingerprint sign-in leaves it
        menu(main, "Settings");
        Settings settings = next(main, Settings.class);
        // The settings rows come from the list's adapter, so the test builds each row, finds the
        // one titled "Change password" and clicks it, passing its position as the id as well.
        ListView items = settings.findViewById(R.id.settingsListView);
        for (int i = 0; i < items.getCount(); i++) {
            View item = items.getAdapter().getView(i, null, items);
            if ("Change password".equals(((TextView) item.findViewById(R.id.txtSettingsTitle)).getText().toString()))
                items.performItemClick(item, i, i);
        }
        ChangePassword change = next(settings, ChangePassword.class);

        // The wrong old password is not reported yet: the new password's length and the match are
        // checked first on the form, and "Old password is not correct." only comes once both pass.
        type(change, R.id.edtChangePasswordOldPassword, "secret9");
        type(change, R.id.edtChangePasswordNewPassword, "12345");
        tap(change, "Change password");
        assertEquals("Password must be at least 6 characters long", error(change, R.id.edtChangePasswordNewPassword).toString());
        type(change, R.id.edtChangePasswordNewPassword, "secret2");
        type(change, R.id.edtChangePasswordConfirmPassword, "secret3");
        tap(change, "Change password");
        assertEquals("Password not matched", error(change, R.id.edtChangePasswordConfirmPassword).toString());
        type(change, R.id.edtChangePasswordConfirmPassword, "secret2");
        assertNull(error(change, R.id.edtChangePasswordConfirmPassword));
        tap(change, "Change password");
        AlertDialog old = dialog();
        assertEquals("Old password is not correct.", message(old));
        press(old, AlertDialog.BUTTON_POSITIVE);

        type(change, R.id.edtChangePasswordOldPassword, "secret1");
        tap(change, "Change password");
        AlertDialog changed = dialog();
        assertEquals("Your password has been changed.", message(changed));
        press(changed, AlertDialog.BUTTON_POSITIVE);
        assertTrue(change.isFinishing());
        // The stored password follows the change, here from "secret1" to "secret2".
        assertEquals("secret2", app.getStoredString("Password"));

        // The old password no longer signs in; the new one does, with no code dialog, since this
        // phone has verified the account.
        LoginScreen login = launch(LoginScreen.class);
        type(login, R.id.edtLoginEmailAddress, ANN);
        type(login, R.id.edtLoginPassword, "secret1");
        click(login, R.id.btnSubmit);
        AlertDialog wrong = dialog();
        assertEquals("The e-mail or password is wrong.", message(wrong));
        press(wrong, AlertDialog.BUTTON_POSITIVE);
        type(login, R.id.edtLoginPassword, "secret2");
        click(login, R.id.btnSubmit);
        waitFor(login::isFinishing);
        next(login, MainCategory.class);
    }

    @Test
    public void mainScreenOpensTheTwelveListsAndSettingsAndExitsOnBackTwice() {
        MainCategory main = signIn(ANN, "secret1");
        int opened = 0;
        // views walks the whole view tree, so every Button on the main screen is clicked in tree
        // order, and each must open a category list whose heading is the button's own text.
        for (View view : views(main.getWindow().getDecorView()))
            if (view instanceof Button) {
                assertTrue(view.performClick());
                Categories_Title list = next(main, Categories_Title.class);
                // The list's adapter is set once its entries have loaded, so waiting for it lets
                // each list finish loading before the next button is clicked.
                waitFor(() -> ((ListView) list.findViewById(R.id.categoryTitlesListView)).getAdapter() != null);
                assertEquals(((Button) view).getText().toString(), text(list, R.id.txtCategoryName));
                opened++;
            }
        // The count covers every Button in the tree, so adding or removing a button on the main
        // screen changes it.
        assertEquals(12, opened);

        // Settings is opened and its intent consumed; the back presses still go to the main screen
        // itself.
        menu(main, "Settings");
        next(main, Settings.class);
        // The first back press only shows a toast; the second one finishes the screen.
        main.onBackPressed();
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutFromTheMenuAndAfterInactivityReturnsToTheLoginScreen() {
        MainCategory main = signIn(ANN, "secret1");
        menu(main, "Logout");
        press(dialog(), AlertDialog.BUTTON_POSITIVE); // Rate: the store opens over the login screen
        // Signing out clears the user's e-mail in the application object.
        assertNull(app.getUserEmail());
        // The store intent is read first, so the next call below finds the login screen's intent
        // after it.
        assertEquals("market://details?id=com.cyvizo", shadowOf(main).getNextStartedActivity().getData().toString());
        main = signInAgain(next(main, LoginScreen.class));
        // With ratePopUp stored true, the same menu item shows the rate request, and its neutral
        // button still signs out and closes the main screen.
        app.storeBoolean("ratePopUp", true);
        menu(main, "Logout");
        AlertDialog rate = dialog();
        assertEquals("Please give a minute to rate this app.", message(rate));
        press(rate, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(main.isFinishing());
        assertNull(app.getUserEmail());

        // This third logout is checked without waiting for any dialog: the main screen has
        // finished by the time the menu call returns.
        main = signInAgain(next(main, LoginScreen.class));
        menu(main, "Logout");
        assertTrue(main.isFinishing());

        main = signInAgain(next(main, LoginScreen.class));
        // idleFor moves the paused looper's clock and runs the tasks that fall due. The screen is
        // still open after 4 idle minutes and closed after 5, so the inactivity logout falls after
        // 4 and no later than 5 minutes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertFalse(main.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(main.isFinishing());
        // The inactivity logout, like the menu one, starts the login screen and clears the e-mail.
        next(main, LoginScreen.class);
        assertNull(app.getUserEmail());
    }

    @Test
    public void requestsOfferRetryWithoutNetworkAndTellOfAServerThatIsDown() {
        app.storeBoolean("appRunningStatus", false);
        signUp(ANN, "secret1");
        LoginScreen login = launch(LoginScreen.class);
        // The active network is kept before it is cleared so it can be put back for the retry.
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        assertNotNull(network);
        // With no active network, Submit shows a dialog with a retry and a Cancel button instead
        // of reaching the service.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(login, R.id.edtLoginEmailAddress, ANN);
        type(login, R.id.edtLoginPassword, "secret1");
        click(login, R.id.btnSubmit);
        AlertDialog offline = dialog();
        assertEquals("No internet connection. Please check your connection and retry.", message(offline));
        assertEquals("Cancel", offline.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The network is back before the positive button is pressed, so the retry reaches the
        // service and gets as far as the code dialog.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        press(offline, AlertDialog.BUTTON_POSITIVE);
        AlertDialog sent = dialog();
        assertEquals("A verification code has been sent to " + ANN + ".", message(sent));

        LoginScreen later = launch(LoginScreen.class);
        // Once the service is stopped nothing answers on its port, and the login ends in the
        // connection failure message.
        service.stop();
        type(later, R.id.edtLoginEmailAddress, ANN);
        type(later, R.id.edtLoginPassword, "secret1");
        click(later, R.id.btnSubmit);
        assertEquals("Failed to connect to the server. Please try again later.", message(dialog()));
    }

    /** Signs in on the given login screen on a phone that has verified the account before */
    private MainCategory signInAgain(LoginScreen login) {
        // No dialog is awaited: this phone has verified the account, so the login screen finishes
        // and starts the main screen directly.
        type(login, R.id.edtLoginEmailAddress, ANN);
        type(login, R.id.edtLoginPassword, "secret1");
        click(login, R.id.btnSubmit);
        waitFor(login::isFinishing);
        return next(login, MainCategory.class);
    }

    /** Starts a new replacement service with the given minimum version */
    private void restartService(int minVersion) throws Exception {
        // The old service is stopped first. Port 0 lets the system pick a free port, read back
        // through port() and stored under the same property as in the setup. The mail file is
        // reused, so earlier mails stay in it.
        service.stop();
        service = SafeBoxService.start(0, minVersion, mailFile);
        System.setProperty("safebox.service", "http://127.0.0.1:" + service.port());
    }

    private static java.util.List<View> views(View root) {
        java.util.List<View> all = new java.util.ArrayList<>();
        // Breadth-first walk: the list doubles as the queue, children are appended while i moves
        // along it, and the loop ends after the last appended view is visited. A root with two
        // child groups of three views each ends with 1 + 2 + 6 = 9 views.
        all.add(root);
        for (int i = 0; i < all.size(); i++)
            if (all.get(i) instanceof ViewGroup)
                for (int c = 0; c < ((ViewGroup) all.get(i)).getChildCount(); c++)
                    all.add(((ViewGroup) all.get(i)).getChildAt(c));
        return all;
    }
}
