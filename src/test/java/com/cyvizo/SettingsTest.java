/*
 * Tests the Settings screen's actions end to end under Robolectric with one account: backup to and
 * restore from the phone, the server and Google Drive, the refusals and back-out paths of backup,
 * account deletion, feedback, the walkthrough and the share link. Each test signs in, opens
 * Settings through the main screen's popup menu (settings), clicks a row by title (pick), and
 * answers each dialog in the order the app shows them. Backup and restore both pass through the
 * code screen, which enterCode fills with the last code the service mailed to EMAIL. Between
 * backup and restore the database and stored values are wiped (wipeAndSignInAgain), so
 * assertEntriesBack can pass only on data that came back from the backup.
 */
package com.cyvizo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvizo.SafeBoxActivites.Categories_Title;
import com.cyvizo.SafeBoxActivites.Computers.ComputerDetail;
import com.cyvizo.SafeBoxActivites.Computers.CreateModifyComputerEntry;
import com.cyvizo.SafeBoxActivites.Feedback.Feedback;
import com.cyvizo.SafeBoxActivites.Help.HelpWalkThrough;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginScreen;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginVerificationCode;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.MainCategory;
import com.cyvizo.SafeBoxActivites.Settings.Settings;
import com.cyvizo.SafeBoxActivites.WebAccounts.CreateModifyWebAccountEntry;
import com.cyvizo.SafeBoxActivites.WebAccounts.WebAccountDetail;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.drive.DriveId;

import common.DbConstants;

import database.DatabaseCommunication;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Settings: back up and restore (phone, server, Google Drive), delete account, feedback, walkthrough, share */
public class SettingsTest extends AppTest {
    private static final String EMAIL = "bob@mail.example";
    private static final String PASSWORD = "secret1";
    /**
     * The backup destination dialog and the restore source dialog use their three buttons for the
     * three places. startBackUp and startRestore press one of these constants: the server is
     * positive, the phone negative and Drive neutral.
     */
    private static final int SERVER = AlertDialog.BUTTON_POSITIVE, MOBILE = AlertDialog.BUTTON_NEGATIVE,
            DRIVE = AlertDialog.BUTTON_NEUTRAL;

    @Test
    public void backUpToThePhoneAndRestoreItOnAWipedPhone() {
        MainCategory main = signIn(EMAIL, PASSWORD);
        createEntries(main);
        Settings settings = startBackUp(main, MOBILE);
        enterCode(settings);
        // The message only starts with fixed text because the file's path follows it.
        assertTrue(message(dialog()).startsWith("Backup file created at"));

        // The later restore must bring the entries back on their own, since the wipe removes the
        // database and stored values.
        main = wipeAndSignInAgain(main);
        settings = startRestore(main, MOBILE);
        restored(enterCode(settings));
        assertEntriesBack(main);
    }

    @Test
    public void backUpToTheServerAndRestoreIt() {
        MainCategory main = signIn(EMAIL, PASSWORD);
        createEntries(main);
        Settings settings = startBackUp(main, SERVER);
        LoginVerificationCode code = enterCode(settings);
        AlertDialog stored = dialog();
        assertEquals("Your backup has been stored on the server.", message(stored));
        press(stored, AlertDialog.BUTTON_POSITIVE);
        // The server backup ends on the code screen, which must finish once the stored-on-server
        // dialog is answered.
        assertTrue(code.isFinishing());

        main = wipeAndSignInAgain(main);
        settings = startRestore(main, SERVER);
        restored(enterCode(settings));
        assertEntriesBack(main);
    }

    @Test
    public void backUpToGoogleDriveAndRestoreIt() {
        MainCategory main = signIn(EMAIL, PASSWORD);
        createEntries(main);
        Settings settings = startBackUp(main, DRIVE);
        // 101 is the request code paired with the Drive backup path here; the picker is answered
        // with an empty path.
        throughDrive(settings, 101, "");
        assertEquals("BackUp created successfully", ShadowToast.getTextOfLatestToast());
        // Google Drive upload is simulated: the backup writes drive/DoNotEdit.txt under the app's
        // files directory, which the restore below picks by name.
        assertTrue(new File(app.getFilesDir(), "drive/DoNotEdit.txt").exists());

        main = wipeAndSignInAgain(main);
        settings = startRestore(main, DRIVE);
        // 102 is the request code paired with the Drive restore path here; the picker is answered
        // with the file the backup wrote.
        throughDrive(settings, 102, "DoNotEdit.txt");
        AlertDialog done = dialog();
        assertEquals("Data restored sucessfully.", message(done));
        press(done, AlertDialog.BUTTON_POSITIVE);
        // After a Drive restore the success dialog belongs to Settings, which finishes; the phone
        // and server paths instead finish the code screen.
        assertTrue(settings.isFinishing());
        assertEntriesBack(main);
    }

    @Test
    public void backUpNeedsDataAWrongCodeIsRefusedAndBackingOutOfTheCodeStartsNothing() {
        MainCategory main = signIn(EMAIL, PASSWORD);
        Settings settings = settings(main);
        // With no entry saved, the backup stops at once with "No data present." and shows no
        // destination dialog.
        pick(settings, "Create back up");
        AlertDialog none = dialog();
        assertEquals("No data present.", message(none));
        press(none, AlertDialog.BUTTON_POSITIVE);

        main.computersClicked(null);
        createComputer(next(main, Categories_Title.class), "Home PC", "desk-1", "admin", "pc-pass-1", "under the desk");
        settings = startBackUp(main, DRIVE);
        LoginVerificationCode code = next(settings, LoginVerificationCode.class);
        // A code that is not the mailed one keeps the code screen open with an error dialog.
        type(code, R.id.edtVerificationCode, "?????");
        code.verifyClicked(null);
        AlertDialog wrong = dialog();
        assertEquals("The verification code is wrong.", message(wrong));
        press(wrong, AlertDialog.BUTTON_POSITIVE);
        // The same Drive backup is then abandoned with Back; Settings must start nothing for
        // request 101, and the restore check repeats this for 102.
        backOut(settings, code, 101);

        settings = startRestore(main, DRIVE);
        backOut(settings, next(settings, LoginVerificationCode.class), 102);
    }

    @Test
    public void deleteAccountWipesTheLocalDataAndLogsOut() {
        MainCategory main = signIn(EMAIL, PASSWORD);
        main.computersClicked(null);
        createComputer(next(main, Categories_Title.class), "Home PC", "desk-1", "admin", "pc-pass-1", "under the desk");
        Settings settings = settings(main);
        pick(settings, "Delete account");
        AlertDialog sure = dialog();
        assertEquals("All data will be erased from the mobile.\nAre you sure want to delete?", message(sure));
        press(sure, AlertDialog.BUTTON_POSITIVE);
        // The second OK answers the notice shown before the code screen opens.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        LoginVerificationCode code = enterCode(settings);
        // After the code the app asks for a rating; declining still logs the user out to the login
        // screen.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE); // rate later
        assertTrue(code.isFinishing());
        next(code, LoginScreen.class);
        // Deleting the account removes the database file itself and clears the stored flags,
        // account and user e-mail.
        assertFalse(app.getDatabasePath(DbConstants.databaseName).exists());
        assertFalse(app.getStoredBoolean("EntryPresent", false));
        assertEquals("", app.getStoredString("registeredAccount"));
        assertNull(app.getUserEmail());
    }

    @Test
    public void deleteAccountBeforeAnyEntryLogsOut() {
        Settings settings = settings(signIn(EMAIL, PASSWORD));
        pick(settings, "Delete account");
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        LoginVerificationCode code = enterCode(settings);
        press(dialog(), AlertDialog.BUTTON_NEGATIVE); // rate later
        assertTrue(code.isFinishing());
        assertEquals("", app.getStoredString("registeredAccount"));
    }

    @Test
    public void feedbackNeedsANoteThenReachesTheServer() {
        Settings settings = settings(signIn(EMAIL, PASSWORD));
        pick(settings, "Feedback/Contact us");
        Feedback feedback = next(settings, Feedback.class);
        // A note of only spaces counts as empty, so the field shows an error and nothing is sent.
        type(feedback, R.id.edtFeedbackNote, "  ");
        feedback.submitClicked(null);
        assertEquals("Enter feedback.", error(feedback, R.id.edtFeedbackNote).toString());
        type(feedback, R.id.edtFeedbackNote, "Works well");
        feedback.submitClicked(null);
        AlertDialog thanks = dialog();
        assertEquals("Thank you for your feedback.", message(thanks));
        press(thanks, AlertDialog.BUTTON_POSITIVE);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingsShowTheWalkthroughAgainAndShareTheAppLink() {
        Settings settings = settings(signIn(EMAIL, PASSWORD));
        pick(settings, "View the walkthrough");
        HelpWalkThrough help = next(settings, HelpWalkThrough.class);
        // Three Next taps move from page one to page four, where the button reads "Finish"; one
        // more tap closes the walkthrough.
        for (int page = 1; page < 4; page++) click(help, R.id.txtNext);
        assertEquals("Finish", text(help, R.id.txtNext));
        click(help, R.id.txtNext);
        assertTrue(help.isFinishing());

        pick(settings, "Share SafeBox app");
        // Share opens a chooser that wraps an ACTION_SEND intent; its text must end with the app's
        // store link.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.cyvizo"));
    }

    /* ---------------------------------------------------------------- a user's steps */

    /** Create back up from Settings to the given destination, up to the code screen's start */
    private Settings startBackUp(MainCategory main, int destination) {
        Settings settings = settings(main);
        pick(settings, "Create back up");
        AlertDialog where = dialog();
        assertEquals("Select the destination of backup.", message(where));
        press(where, destination);
        // The app tells the user a code has been mailed; this OK dismisses that notice before the
        // code screen.
        press(dialog(), AlertDialog.BUTTON_POSITIVE); // the code is mailed
        return settings;
    }

    /** Restore back up from Settings from the given source, up to the code screen's start */
    private Settings startRestore(MainCategory main, int source) {
        Settings settings = settings(main);
        pick(settings, "Restore back up");
        // Restore asks for a confirmation before it shows the source dialog.
        press(dialog(), AlertDialog.BUTTON_POSITIVE); // Restore
        AlertDialog where = dialog();
        assertEquals("Select the source of backup.", message(where));
        press(where, source);
        press(dialog(), AlertDialog.BUTTON_POSITIVE); // the code is mailed
        return settings;
    }

    private void restored(LoginVerificationCode code) {
        AlertDialog done = dialog();
        assertEquals("Data restored sucessfully.", message(done));
        press(done, AlertDialog.BUTTON_POSITIVE);
        assertTrue(code.isFinishing());
    }

    /** The code screen started for a Drive job, then Google sign-in and the Drive picker, answered with that path */
    private void throughDrive(Settings settings, int requestCode, String pick) {
        // Before any code is typed, Settings must have started the code screen for a result with
        // the Drive job's request code.
        assertEquals(requestCode, shadowOf(settings).peekNextStartedActivityForResult().requestCode);
        LoginVerificationCode code = enterCode(settings);
        waitFor(code::isFinishing);
        // The code screen's result code and intent are passed to Settings by hand, as they would
        // arrive when the screen closes.
        shadowOf(settings).callOnActivityResult(requestCode, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        ShadowActivity.IntentForResult signIn = shadowOf(settings).getNextStartedActivityForResult();
        // Settings next starts Google sign-in; answering it with RESULT_OK and an empty intent
        // lets the job continue.
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.intent.getAction());
        shadowOf(settings).callOnActivityResult(signIn.requestCode, Activity.RESULT_OK, new Intent());
        shadowOf(getMainLooper()).idle();
        // Idling lets Settings start the Drive picker through an IntentSender. Its answer carries
        // response_drive_id built from the given path.
        ShadowActivity.IntentSenderRequest picker = shadowOf(settings).getLastIntentSenderRequest();
        shadowOf(settings).callOnActivityResult(picker.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("response_drive_id", DriveId.forPath(pick)));
        shadowOf(getMainLooper()).idle();
    }

    /** Back on the code screen of a Drive job: its result reaches Settings, which starts nothing */
    private static void backOut(Settings settings, LoginVerificationCode code, int requestCode) {
        // Back on the code screen sets RESULT_CANCELED; delivering that result must leave Settings
        // without any new activity.
        code.onBackPressed();
        shadowOf(settings).callOnActivityResult(requestCode, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        shadowOf(getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(code).getResultCode());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    /** Creates two computers and a web account through their create screens */
    private void createEntries(MainCategory main) {
        // Saves two computers and one web account, the entries that assertEntriesBack expects to
        // find after a restore.
        main.computersClicked(null);
        Categories_Title list = next(main, Categories_Title.class);
        createComputer(list, "Home PC", "desk-1", "admin", "pc-pass-1", "under the desk");
        createComputer(list, "Work PC", "lap-2", "worker", "pc-pass-2", "office");
        main.webAccountsClicked(null);
        list = next(main, Categories_Title.class);
        list.plusClicked(null);
        CreateModifyWebAccountEntry web = next(list, CreateModifyWebAccountEntry.class);
        type(web, R.id.edtcmWebAccountTitle, "Forum");
        type(web, R.id.edtcmWebAccountWebsite, "forum.example");
        type(web, R.id.edtcmWebAccountName, "bobby");
        type(web, R.id.edtcmWebAccountPassword, "web-pass");
        type(web, R.id.edtcmWebAccountNote, "old forum");
        web.submitClicked(null);
        // The web account's success dialog is dismissed without reading it; createComputer checks
        // that message for computers.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
    }

    private void createComputer(Categories_Title list, String title, String name, String account, String password,
            String note) {
        list.plusClicked(null);
        CreateModifyComputerEntry computer = next(list, CreateModifyComputerEntry.class);
        type(computer, R.id.edtcmComputerTitle, title);
        type(computer, R.id.edtcmComputerName, name);
        type(computer, R.id.edtcmComputerAccount, account);
        type(computer, R.id.edtcmComputerPassword, password);
        type(computer, R.id.edtcmComputerNote, note);
        computer.submitClicked(null);
        AlertDialog created = dialog();
        assertEquals("Record successfully created.", message(created));
        press(created, AlertDialog.BUTTON_POSITIVE);
    }

    /** The entries are listed without the missing-data mark and their detail screens show every field */
    private void assertEntriesBack(MainCategory main) {
        // Work PC is checked on every field, with its password revealed through Show; Home PC only
        // on its note; the web account on every field.
        main.computersClicked(null);
        Categories_Title list = next(main, Categories_Title.class);
        ComputerDetail computer = open(list, "Work PC", ComputerDetail.class);
        waitFor(() -> text(computer, R.id.txtComputerTitleValue).equals("Work PC"));
        assertEquals("lap-2", text(computer, R.id.txtComputerNameValue));
        assertEquals("worker", text(computer, R.id.txtComputerAccountValue));
        assertEquals("office", text(computer, R.id.txtComputerNoteValue));
        click(computer, R.id.txtComputerShow);
        assertEquals("pc-pass-2", text(computer, R.id.txtComputerPasswordValue));
        ComputerDetail home = open(list, "Home PC", ComputerDetail.class);
        waitFor(() -> text(home, R.id.txtComputerNoteValue).equals("under the desk"));

        main.webAccountsClicked(null);
        list = next(main, Categories_Title.class);
        WebAccountDetail web = open(list, "Forum", WebAccountDetail.class);
        waitFor(() -> text(web, R.id.txtWebAccountTitle).equals("Forum"));
        assertEquals("forum.example", text(web, R.id.txtWebAccountWebsite));
        assertEquals("bobby", text(web, R.id.txtWebAccountName));
        assertEquals("old forum", text(web, R.id.txtWebAccountNote));
        click(web, R.id.txtWebAccountShowPassword);
        assertEquals("web-pass", text(web, R.id.txtWebAccountPassword));
    }

    /** Taps the row of that name on a category list (it must not carry the missing-data mark) */
    private <T extends Activity> T open(Categories_Title list, String name, Class<T> detail) {
        ListView rows = list.findViewById(R.id.categoryTitlesListView);
        // Rows are taken from adapter.getView with no recycled view, so the search does not depend
        // on layout and finds rows that would be off screen.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (((TextView) row.findViewById(R.id.txtTitleName)).getText().toString().equals(name)) {
                assertEquals(View.GONE, row.findViewById(R.id.imgError).getVisibility());
                long now = SystemClock.uptimeMillis();
                // Down and up at the same time and place, (10,10), act as a tap on the row.
                row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
                row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
                return next(list, detail);
            }
        }
        // fail throws, so the null return is never reached.
        fail("no row " + name);
        return null;
    }

    /** Settings from the main screen's menu */
    private Settings settings(MainCategory main) {
        // The help image opens a popup menu. The popup's item listener is then called directly
        // with the item titled "Settings".
        click(main, R.id.imgHelp);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            if (item.getTitle().toString().equals("Settings")) shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        }
        return next(main, Settings.class);
    }

    /** Clicks the settings row with that title */
    private static void pick(Settings settings, String title) {
        ListView rows = settings.findViewById(R.id.settingsListView);
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, rows);
            if (((TextView) row.findViewById(R.id.txtSettingsTitle)).getText().toString().equals(title)) {
                // The row's index serves as both position and id for the item click; idling lets
                // the click's dialog or activity start before the caller looks.
                rows.performItemClick(row, i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        fail("no setting " + title);
    }

    /** Types the e-mailed code on the code screen that the given screen opened */
    private LoginVerificationCode enterCode(Activity from) {
        LoginVerificationCode code = next(from, LoginVerificationCode.class);
        // The code typed is the last one the service mailed to EMAIL, so any earlier mailed code
        // is not used.
        type(code, R.id.edtVerificationCode, service.lastCode(EMAIL));
        code.verifyClicked(null);
        return code;
    }

    /** Wipes the app's data as a reinstall would, then signs in again with the e-mailed code */
    private MainCategory wipeAndSignInAgain(Activity any) {
        // Both removals must succeed, so the restore that follows starts from an empty phone.
        assertTrue(new DatabaseCommunication(any).deleteDatabase());
        assertTrue(app.clearStoredData());
        // appRunningStatus is the one stored value written again after the clear, before the login
        // screen starts.
        app.storeBoolean("appRunningStatus", false);
        LoginScreen login = launch(LoginScreen.class);
        type(login, R.id.edtLoginEmailAddress, EMAIL);
        type(login, R.id.edtLoginPassword, PASSWORD);
        click(login, R.id.btnSubmit);
        // The OK dismisses the dialog after submit; the code screen then finishes and opens the
        // main screen.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        LoginVerificationCode code = enterCode(login);
        waitFor(code::isFinishing);
        return next(code, MainCategory.class);
    }
}
