/*
 * Base of every test here. Before each test it starts the replacement service on a free loopback
 * port with 42 as the minimum version and points the app at it through a system property; after
 * each test it stops the logout timer and the service and deletes the mail log. The helpers act as
 * the user: they launch screens, follow the intent a screen started, type, tap, pick menu items
 * and answer dialogs. Most helpers idle the main looper after acting, so posted work has run
 * before the next assertion, and waitFor also sleeps between rounds so replies from the service
 * can arrive. dialog remembers the dialog it returned last, so each call waits for a new one.
 */
package com.cyvizo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginScreen;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.MainCategory;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.SignUp;

import common.ApplicationGlobal;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import service.SafeBoxService;

/**
 * Base of the app's tests: a replacement web service on a free loopback port, and a user's hands.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Replaced by restartService in AccountTest, so the tear-down stops whichever service is
     * current.
     */
    protected SafeBoxService service;
    /**
     * File where the service writes each mail it sends; created fresh for each test and deleted
     * after it.
     */
    protected Path mailFile;
    /**
     * The Robolectric application, cast to the app's own type for its stored values and its logout
     * timer.
     */
    protected ApplicationGlobal app;
    /**
     * The dialog that dialog() returned last; the next call waits for a different one.
     */
    private AlertDialog lastSeen;

    @Before
    public void startService() throws Exception {
        mailFile = Files.createTempFile("mail", ".log");
        service = SafeBoxService.start(0, 42, mailFile);
        // Port 0 asks for any free port, and the port actually chosen is read back to build the
        // address.
        System.setProperty("safebox.service", "http://127.0.0.1:" + service.port());
        app = (ApplicationGlobal) RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopService() {
        app.stopLogoutTimer();
        service.stop();
        System.clearProperty("safebox.service");
        mailFile.toFile().delete();
    }

    /** Runs the main looper until the condition holds */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked before the deadline, so one that becomes true in the last round
        // still passes; after 15 seconds of real time the test fails with "timed out".
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            // idle runs only the tasks already due on the main looper; the sleep below gives
            // replies that arrive off the main thread time to post their work.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, post-create, resume and visible; the
        // idle then runs what those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Starts the screen that the given one has started last, and checks its kind */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so calling next twice on the same
        // screen gives the screens it started, one after the other.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        // The intent must name exactly the expected class, so a screen of another kind fails here
        // rather than later.
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    /** Waits for a new alert dialog and gives it */
    protected AlertDialog dialog() {
        // A dialog counts as new only if it is showing and is a different object from the one
        // returned last.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != lastSeen
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        lastSeen = ShadowAlertDialog.getLatestAlertDialog();
        return lastSeen;
    }

    protected static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Clicks a button of the dialog: AlertDialog.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL */
    protected static void press(AlertDialog dialog, int button) {
        // getButton gives a button only once the dialog is showing, which dialog() has already
        // waited for.
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * setText runs any text watchers on the field at once; no looper idle follows.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener, and the assertion turns
        // that into a failure.
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the clickable view that shows exactly this text */
    protected static void tap(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case, so
        // "Sign up" also finds longer texts; the filter keeps only clickable views with exactly
        // this text, and the first of them in tree order is clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !view.isClickable() || !((TextView) view).getText().toString().equals(label));
        assertFalse("no " + label + " on " + activity.getClass().getSimpleName(), found.isEmpty());
        assertTrue(found.get(0).performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the screen's drop-down menu (imgHelp) and picks the item with that title */
    protected static void menu(Activity activity, String title) {
        click(activity, R.id.imgHelp);
        // The latest popup is the one that the click on imgHelp has just shown.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // Every item with this title is clicked, not just the first; a title that matches none
            // is passed over silently, leaving later assertions to fail.
            if (item.getTitle().toString().equals(title)) shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Hands a finished screen's result to the screen that started it, as Android does */
    protected static void handBack(Activity starter, Activity finished) {
        // Robolectric finds the request code by matching the finished screen's intent against what
        // the starter started, then passes that screen's result code and result data to the
        // starter.
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    protected static CharSequence error(Activity activity, int id) {
        // Null when the field has no error set.
        return ((TextView) activity.findViewById(id)).getError();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signs up on the sign up screen */
    protected void signUp(String email, String password) {
        SignUp signUp = launch(SignUp.class);
        type(signUp, R.id.edtSignUpEmailAddress, email);
        type(signUp, R.id.edtSignUpPassword, password);
        type(signUp, R.id.edtSignUpConfirmPassword, password);
        ((CheckBox) signUp.findViewById(R.id.termsAndConditionsCheckBox)).setChecked(true);
        // submitClicked is called directly with a null view, so there is no search for the button.
        signUp.submitClicked(null);
        // The first press confirms the e-mail and the second dismisses the account-created
        // message, as in the sign-up test.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
    }

    /** Signs up, then signs in with the e-mailed code on a new phone; gives the main screen */
    protected MainCategory signIn(String email, String password) {
        app.storeBoolean("appRunningStatus", false);
        signUp(email, password);
        LoginScreen login = launch(LoginScreen.class);
        type(login, R.id.edtLoginEmailAddress, email);
        type(login, R.id.edtLoginPassword, password);
        click(login, R.id.btnSubmit);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode code =
                next(login, com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode.class);
        // The code the service recorded for this e-mail, typed as the user would from the mail.
        type(code, R.id.edtVerificationCode, service.lastCode(email));
        // Called directly with a null view, like submitClicked above.
        code.verifyClicked(null);
        waitFor(code::isFinishing);
        return next(code, MainCategory.class);
    }
}
