/*
 * Runs six entry kinds through one shared lifecycle on the app's screens: create, list, view,
 * copy, Show/Hide, edit, delete from the detail menu, and swipe-delete from the list. Each test
 * passes round a category button label, the create/modify form class, the detail class and its
 * table of field ids. round calls create for two entries, each saved through save, and then works
 * on the detail and edit screens. row and listView find rows on the category list. tap and the
 * swipe send raw touch events and then idle the main looper, so work the app posts has run before
 * the next assertion.
 */
package com.cyvizo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvizo.SafeBoxActivites.Categories_Title;
import com.cyvizo.SafeBoxActivites.Ebanking.CreateModifyEBankingEntry;
import com.cyvizo.SafeBoxActivites.Ebanking.EbankingDetail;
import com.cyvizo.SafeBoxActivites.Mails.CreateModifyMailEntry;
import com.cyvizo.SafeBoxActivites.Mails.Mails;
import com.cyvizo.SafeBoxActivites.Mbanking.CreateModifyMBankingEntry;
import com.cyvizo.SafeBoxActivites.Mbanking.MBanking;
import com.cyvizo.SafeBoxActivites.Networking.CreateModifyNetworkingEntry;
import com.cyvizo.SafeBoxActivites.Networking.NetworkingDetail;
import com.cyvizo.SafeBoxActivites.OtherDetails.CreateModifyOtherEntry;
import com.cyvizo.SafeBoxActivites.OtherDetails.OtherDetail;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.MainCategory;
import com.cyvizo.SafeBoxActivites.WebAccounts.CreateModifyWebAccountEntry;
import com.cyvizo.SafeBoxActivites.WebAccounts.WebAccountDetail;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

/** E-banking, mail, m-banking, networking, other detail and web account entries: the whole round of each */
public class EntriesBTest extends AppTest {

    @Test
    public void eBankingEntries() throws Exception {
        // Two rows here carry secrets, the login and the transaction password, so both go through
        // the copy confirm dialog and the Show/Hide toggle in round; the first row is always the
        // title, which round uses to find the list row.
        round("e-Banking", CreateModifyEBankingEntry.class, EbankingDetail.class, new int[][] {
                {R.id.edtcmEbankingTitle, R.id.txtEbankingTitle, 0},
                {R.id.edtcmEbankingName, R.id.txtEbankingBankName, 0},
                {R.id.edtcmEbankingWebsite, R.id.txtEbankingWebsite, 0},
                {R.id.edtcmEbankingAccountName, R.id.txtEbankingAccountName, 0},
                {R.id.edtcmEbankingLoginId, R.id.txtEbankingLoginIdValue, 0},
                {R.id.edtcmEbankingLoginPassword, R.id.txtEbankingLoginPasswordValue, R.id.txtEbankingLoginPasswordShow},
                {R.id.edtcmEbankingTransactionPassword, R.id.txtEbankingTransactionPasswordValue,
                        R.id.txtEbankingTransactionPasswordShow},
                {R.id.edtcmEbankingAccountNumber, R.id.txtEbankingAccountNumber, 0},
                {R.id.edtcmEbankingNote, R.id.txtEbankingNote, 0}});
    }

    @Test
    public void mailEntries() throws Exception {
        // Only the password row has a Show/Hide view, so round checks the copy confirm and the
        // masking for that one field only.
        round("Emails", CreateModifyMailEntry.class, Mails.class, new int[][] {
                {R.id.edtcmMailTitle, R.id.txtMailTitle, 0},
                {R.id.edtcmMailEmail, R.id.txtMailEntryEmail, 0},
                {R.id.edtcmMailPassword, R.id.txtMailEntryPassword, R.id.txtMailLoginPasswordShow},
                {R.id.edtcmMailName, R.id.txtMailName, 0},
                {R.id.edtcmMailAccount, R.id.txtMailAccount, 0},
                {R.id.edtcmMailWebsite, R.id.txtMailWebsite, 0},
                {R.id.edtcmMailNote, R.id.txtMailNote, 0}});
    }

    @Test
    public void mBankingEntries() throws Exception {
        round("m-Banking", CreateModifyMBankingEntry.class, MBanking.class, new int[][] {
                {R.id.edtcmMbankingTitle, R.id.txtMbankingTitle, 0},
                {R.id.edtcmMbankingBankName, R.id.txtMbankingBankName, 0},
                {R.id.edtcmMbankingCustomerId, R.id.txtMbankingCustomerId, 0},
                {R.id.edtcmMbankingLoginId, R.id.txtMbankingLoginId, 0},
                {R.id.edtcmMbankingLoginPassword, R.id.txtMbankingLoginPassword, R.id.txtMbankingLoginPasswordShow},
                {R.id.edtcmMbankingTransactionPassword, R.id.txtMbankingTransactionPassword,
                        R.id.txtMbankingTransactionPasswordShow},
                {R.id.edtcmMbankingAccountNumber, R.id.txtMbankingAccountNumber, 0},
                {R.id.edtcmMbankingNote, R.id.txtMbankingNote, 0}});
    }

    @Test
    public void networkingEntries() throws Exception {
        round("Networking", CreateModifyNetworkingEntry.class, NetworkingDetail.class, new int[][] {
                {R.id.edtcmNetworkingTitle, R.id.txtNetworkingTitle, 0},
                {R.id.edtcmNetworkingWebsite, R.id.txtNetworkingWebsite, 0},
                {R.id.edtcmNetworkingName, R.id.txtNetworkingName, 0},
                {R.id.edtcmNetworkingLoginId, R.id.txtNetworkingLoginId, 0},
                {R.id.edtcmNetworkingPassword, R.id.txtNetworkingPassword, R.id.txtNetworkingShowPassword},
                {R.id.edtcmNetworkingAccount, R.id.txtNetworkingAccount, 0},
                {R.id.edtcmNetworkingNote, R.id.txtNetworkingNote, 0}});
    }

    @Test
    public void otherDetailEntries() throws Exception {
        // The shortest table: four rows, so round types Alpha0value to Alpha3value and, on edit,
        // Beta0changed to Beta3changed.
        round("Others", CreateModifyOtherEntry.class, OtherDetail.class, new int[][] {
                {R.id.edtcmOtherDetailTitle, R.id.txtOtherDetailTitle, 0},
                {R.id.edtcmOtherDetailUserName, R.id.txtOtherDetailUserName, 0},
                {R.id.edtcmOtherDetailPassword, R.id.txtOtherDetailPassword, R.id.txtOtherDetailShowPassword},
                {R.id.edtcmOtherDetailNote, R.id.txtOtherDetailNote, 0}});
    }

    @Test
    public void webAccountEntries() throws Exception {
        round("Web Accounts", CreateModifyWebAccountEntry.class, WebAccountDetail.class, new int[][] {
                {R.id.edtcmWebAccountTitle, R.id.txtWebAccountTitle, 0},
                {R.id.edtcmWebAccountWebsite, R.id.txtWebAccountWebsite, 0},
                {R.id.edtcmWebAccountName, R.id.txtWebAccountName, 0},
                {R.id.edtcmWebAccountPassword, R.id.txtWebAccountPassword, R.id.txtWebAccountShowPassword},
                {R.id.edtcmWebAccountNote, R.id.txtWebAccountNote, 0}});
    }

    /**
     * Create (after an empty title is refused), list, view, copy, show/hide, edit, delete from the detail menu,
     * and swipe-delete from the list. fields: {form EditText, detail TextView, Show/Hide view or 0 for no secret}.
     */
    private void round(String button, Class<? extends Activity> formClass, Class<? extends Activity> detailClass,
                       int[][] fields) throws Exception {
        // Each round signs in again and starts from the main screen; the category list is reached
        // through the button whose label the test passed.
        MainCategory main = signIn("kim@mail.example", "secret1");
        tap(main, button);
        Categories_Title list = next(main, Categories_Title.class);
        // row() reads the list's adapter, so the first create must wait until the list screen is
        // live and has an adapter set.
        waitFor(() -> !list.isFinishing() && listView(list).getAdapter() != null);

        // Every field gets a value that carries its index, so a swapped field fails with a telling
        // message; for example, field 2 holds "Alpha2value" and after the edit "Beta2changed".
        String[] values = new String[fields.length], changed = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = "Alpha" + i + "value";
            changed[i] = "Beta" + i + "changed";
        }
        // The first entry fills every field and first checks that saving with an empty title is
        // refused.
        create(list, formClass, fields, values, true);
        // The second entry passes one value, so create types only the title "Zulu"; it stays on
        // the list for the swipe-delete at the end.
        create(list, formClass, fields, new String[] {"Zulu"}, false);

        // view: every value in its own field, secrets hidden
        tap(row(list, values[0]));
        // Tapping the row that shows values[0] must open the detail class for that entry.
        Activity detail = next(list, detailClass);
        // The loop below reads the fields without waiting, so this waits until the detail shows
        // the title before anything else is checked.
        waitFor(() -> text(detail, fields[0][1]).equals(values[0]));
        ClipboardManager clipboard = detail.getSystemService(ClipboardManager.class);
        for (int i = 0; i < fields.length; i++) {
            int[] f = fields[i];
            // A field with a Show/Hide view starts masked; for example, the e-banking login
            // password (index 5) reads "*****" rather than "Alpha5value".
            assertEquals(f[2] == 0 ? values[i] : "*****", text(detail, f[1]));
            // copy; a secret after the confirm dialog
            click(detail, f[1]);
            if (f[2] != 0) {
                AlertDialog confirm = dialog();
                assertTrue(message(confirm).startsWith("You are copying the critical information"));
                press(confirm, AlertDialog.BUTTON_POSITIVE);
            }
            // The clipboard always gets the plain value, even for a secret that the screen shows
            // masked.
            assertEquals(values[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // The first click reveals the value and turns the label to "Hide". The second click
            // masks it again, so the edit check further down starts with every secret masked.
            if (f[2] != 0) {
                click(detail, f[2]);
                assertEquals(values[i], text(detail, f[1]));
                assertEquals("Hide", text(detail, f[2]));
                click(detail, f[2]);
                assertEquals("*****", text(detail, f[1]));
                assertEquals("Show", text(detail, f[2]));
            }
        }

        // edit: the values filled in; Save changes them on the server and the phone
        menu(detail, "Edit");
        // The form opened from Edit must come filled with the stored values. Each one is then
        // checked and replaced with changed[i].
        Activity form = next(detail, formClass);
        for (int i = 0; i < fields.length; i++) {
            assertEquals(values[i], text(form, fields[i][0]));
            type(form, fields[i][0], changed[i]);
        }
        save(form, "Record successfully modified.");
        // The finished form's result goes back to the detail screen, which must then show the
        // changed title (awaited on the next line).
        handBack(detail, form);
        waitFor(() -> text(detail, fields[0][1]).equals(changed[0]));
        for (int i = 0; i < fields.length; i++) {
            // Secrets are masked again after the first loop, so each needs one Show click before
            // its changed value can be read.
            if (fields[i][2] != 0)
                click(detail, fields[i][2]);
            assertEquals(changed[i], text(detail, fields[i][1]));
        }
        // A new detail screen started with the same intent has to load the entry afresh. Waiting
        // for the last field (the note in every table) checks that the change was stored, not only
        // shown.
        Activity again = launch(detailClass, detail.getIntent());
        waitFor(() -> text(again, fields[fields.length - 1][1]).equals(changed[fields.length - 1]));

        // delete from the detail menu
        menu(detail, "Delete");
        // A delete needs two OKs: the first confirms the delete, the second dismisses the success
        // message. Only after that is the detail screen finishing.
        AlertDialog sure = dialog();
        assertEquals("Are sure want to delete?", message(sure));
        press(sure, AlertDialog.BUTTON_POSITIVE);
        AlertDialog deleted = dialog();
        assertEquals("Record successfully deleted.", message(deleted));
        press(deleted, AlertDialog.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
        handBack(list, detail);
        // After the detail closes, the list must hold exactly one row, the "Zulu" entry.
        waitFor(() -> listView(list).getAdapter().getCount() == 1 && row(list, "Zulu") != null);

        // swipe-delete from the list
        View zulu = row(list, "Zulu");
        // A swipe: down at x=200, a move to x=150 after 50 ms, and up there, all at the same y, so
        // the row is dragged 50 pixels left.
        long t = SystemClock.uptimeMillis();
        zulu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        zulu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 10, 0));
        zulu.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 150, 10, 0));
        shadowOf(getMainLooper()).idle();
        // The swipe must not count as a tap on the row, so no detail screen may have been started.
        assertNull(shadowOf(list).peekNextStartedActivity());
        // The swipe exposes the row's delete area. performClick returns true only when that view
        // has a click listener.
        assertTrue(zulu.findViewById(R.id.deleteLayout).performClick());
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        AlertDialog swiped = dialog();
        assertEquals("Record successfully deleted.", message(swiped));
        // Keeps the adapter shown before the last OK. The wait below then passes only once a new
        // adapter with zero rows has been set, not on the stale one.
        Object shown = listView(list).getAdapter();
        press(swiped, AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> listView(list).getAdapter() != shown && listView(list).getAdapter().getCount() == 0);
    }

    /** "+" on the list, the form filled with the values (the first one is the title), Save, back to the list */
    private void create(Categories_Title list, Class<? extends Activity> formClass, int[][] fields, String[] values,
                        boolean tryEmptyTitle) throws Exception {
        // Taps "+" on the list. Its handler is called with a null view.
        list.plusClicked(null);
        Activity form = next(list, formClass);
        // save with a null message only submits and idles. With an empty form the screen must stay
        // open and show "Enter title" on the title field.
        if (tryEmptyTitle) {
            save(form, null);
            assertEquals("Enter title", error(form, fields[0][0]).toString());
        }
        // Fills only as many fields as values holds, in table order, so a one-value array sets
        // just the title.
        for (int i = 0; i < values.length; i++)
            type(form, fields[i][0], values[i]);
        save(form, "Record successfully created.");
        handBack(list, form);
        waitFor(() -> row(list, values[0]) != null);
        // imgError is the row's missing-data mark; a fully typed new entry must show it hidden.
        assertEquals(View.GONE, row(list, values[0]).findViewById(R.id.imgError).getVisibility());
    }

    /** Save on a form; with a message: waits for it, answers Ok and expects the form closed with RESULT_OK */
    private void save(Activity form, String message) throws Exception {
        // formClass is known here only as an Activity subclass, so submitClicked is found and
        // called by reflection. getMethod finds only public methods and throws
        // NoSuchMethodException if there is none.
        form.getClass().getMethod("submitClicked", View.class).invoke(form, (View) null);
        // Idling lets the submit's posted work run, so a result dialog exists before dialog() is
        // asked for it.
        shadowOf(getMainLooper()).idle();
        if (message == null)
            return;
        AlertDialog done = dialog();
        assertEquals(message, message(done));
        press(done, AlertDialog.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());
        // The form has to finish with RESULT_OK; the list and detail screens receive that result
        // through handBack.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    private static ListView listView(Categories_Title list) {
        return list.findViewById(R.id.categoryTitlesListView);
    }

    /** The list's row that shows that name, or null */
    private static View row(Categories_Title list, String name) {
        // populateItems makes Robolectric lay out the ListView's children. Without it
        // getChildCount stays 0 and no row is found.
        ListView view = listView(list);
        shadowOf(view).populateItems();
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            // Only laid-out rows are searched, and the title text must match exactly, so "Zulu"
            // will not match a title like "Zulu 2".
            if (((TextView) row.findViewById(R.id.txtTitleName)).getText().toString().equals(name))
                return row;
        }
        return null;
    }

    /** A tap on a list row: down and up at the same place */
    private static void tap(View row) {
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the same point (x=100), with no move between, count as a
        // click. In round's swipe, by contrast, the finger moves.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 10, 0));
        // Idling runs the work the click posted, such as starting the detail screen, before next()
        // looks for it.
        shadowOf(getMainLooper()).idle();
    }
}
