/*
 * Runs one shared scenario, entryLifecycle, for six entry kinds. Each kind is given as its button
 * text, editor and detail classes, table name, and matching arrays of editor field ids and detail
 * value ids. Field i is typed as "Old"+i and later as "New"+i, so every shown or copied value can
 * be traced to its field by index. Secret fields come as pairs of field index and Show/Hide view
 * id; they read "*****" until revealed, and copying one shows a warning first. Finished screens
 * hand their results back with handBack, and the local table is checked with checkIfEntryExist
 * before and after the delete.
 */
package com.cyvizo;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvizo.SafeBoxActivites.BankAccount.BankAccountDetail;
import com.cyvizo.SafeBoxActivites.BankAccount.CreateModifyBankAccountEntry;
import com.cyvizo.SafeBoxActivites.Categories_Title;
import com.cyvizo.SafeBoxActivites.Computers.ComputerDetail;
import com.cyvizo.SafeBoxActivites.Computers.CreateModifyComputerEntry;
import com.cyvizo.SafeBoxActivites.CreditCard.CreateModifyCreditCardEntry;
import com.cyvizo.SafeBoxActivites.CreditCard.CreditCardDetail;
import com.cyvizo.SafeBoxActivites.DebitCard.CreateModifyDebitCardEntry;
import com.cyvizo.SafeBoxActivites.DebitCard.DebitCardDetail;
import com.cyvizo.SafeBoxActivites.EForms.CreateModifyEFormsEntry;
import com.cyvizo.SafeBoxActivites.EForms.EFormsDetail;
import com.cyvizo.SafeBoxActivites.EShops.CreateModifyEShopEntry;
import com.cyvizo.SafeBoxActivites.EShops.EShopsDetails;

import common.DbConstants;

import database.DatabaseCommunication;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

/** Bank account, computer, credit card, debit card, e-form and e-shop entries: create, view, copy, show/hide, edit, delete */
public class EntriesATest extends AppTest {

    @Test
    public void bankAccount() {
        // No secret pairs follow, so every bank account value is shown in full and copied without
        // a warning.
        entryLifecycle("Bank Accounts", CreateModifyBankAccountEntry.class, BankAccountDetail.class, DbConstants.BankAccountTable.tableName,
                new int[] {R.id.edtcmBankAccountTitle, R.id.edtcmBankAccountBankName, R.id.edtcmBankAccountAccountNumber,
                    R.id.edtcmBankAccountIfscCode, R.id.edtcmBankAccountBrancshCode, R.id.edtcmBankAccountMicrCode,
                    R.id.edtcmBankAccountAddress, R.id.edtcmBankAccountAccountType, R.id.edtcmBankAccountNote},
                new int[] {R.id.txtBankAccountTitleValue, R.id.txtBankAccountBankNameValue, R.id.txtBankAccountAccountNumberValue,
                    R.id.txtBankAccountIfscCodeValue, R.id.txtBankAccountBranchCodeValue, R.id.txtBankAccountMicrCodeValue,
                    R.id.txtBankAccountAddressValue, R.id.txtBankAccountAccountTypeValue, R.id.txtBankAccountNoteValue});
    }

    @Test
    public void computer() {
        // Field 3, the password field, is the one secret, with txtComputerShow as its toggle.
        entryLifecycle("Computers", CreateModifyComputerEntry.class, ComputerDetail.class, DbConstants.ComputersTable.tableName,
                new int[] {R.id.edtcmComputerTitle, R.id.edtcmComputerName, R.id.edtcmComputerAccount, R.id.edtcmComputerPassword,
                    R.id.edtcmComputerNote},
                new int[] {R.id.txtComputerTitleValue, R.id.txtComputerNameValue, R.id.txtComputerAccountValue,
                    R.id.txtComputerPasswordValue, R.id.txtComputerNoteValue},
                3, R.id.txtComputerShow);
    }

    @Test
    public void creditCard() {
        // Two secrets: field 3 with txtCreditCardShow and field 12 with txtCreditCardPasswordShow.
        entryLifecycle("Credit Cards", CreateModifyCreditCardEntry.class, CreditCardDetail.class, DbConstants.CreditCardsTable.tableName,
                new int[] {R.id.edtCreditCardTitle, R.id.edtCreditCardName, R.id.edtCreditCardNumber, R.id.edtCreditCardPin,
                    R.id.edtCreditCardHolderName, R.id.edtCreditCardExpiration, R.id.edtCreditCardSecurityCode,
                    R.id.edtCreditCardInternetLimit, R.id.edtCreditCardShopLimit, R.id.edtCreditCardBankName,
                    R.id.edtCreditCardCvvNumber, R.id.edtCreditCardLoginId, R.id.edtCreditCardPassword, R.id.edtCreditCardAccount,
                    R.id.edtCreditCardNote},
                new int[] {R.id.txtCreditCardTitleValue, R.id.txtCreditCardNameValue, R.id.txtCreditCardNumber, R.id.txtCreditCardPin,
                    R.id.txtCreditCardHolderName, R.id.txtCreditCardExpiration, R.id.txtCreditCardSecurityCode,
                    R.id.txtCreditCardInternetPaymentLimit, R.id.txtCreditCardShopLimit, R.id.txtCreditCardBankNameValue,
                    R.id.txtCreditCardCvvNumber, R.id.txtCreditCardLoginIdValue, R.id.txtCreditCardPasswordValue,
                    R.id.txtCreditCardAccountValue, R.id.txtCreditCardNoteValue},
                3, R.id.txtCreditCardShow, 12, R.id.txtCreditCardPasswordShow);
    }

    @Test
    public void debitCard() {
        entryLifecycle("Debit Cards", CreateModifyDebitCardEntry.class, DebitCardDetail.class, DbConstants.DebitCardsTable.tableName,
                new int[] {R.id.edtcmDebitCardTitle, R.id.edtcmDebitCardName, R.id.edtcmDebitCardNumber, R.id.edtcmDebitCardPin,
                    R.id.edtcmDebitCardHolderName, R.id.edtcmDebitCardExpire, R.id.edtcmDebitCardBankName,
                    R.id.edtcmDebitCardCvvNumber, R.id.edtcmDebitCardAccount, R.id.edtcmDebitCardNote},
                new int[] {R.id.txtDebitCardTitleValue, R.id.txtDebitCardNameValue, R.id.txtDebitCardNumber, R.id.txtDebitCardPin,
                    R.id.txtDebitCardHolderName, R.id.txtDebitCardExpire, R.id.txtDebitCardBankName, R.id.txtDebitCardCvvNumber,
                    R.id.txtDebitCardAccount, R.id.txtDebitCardNote},
                3, R.id.txtDebitCardShow);
    }

    @Test
    public void eForm() {
        entryLifecycle("e-Forms", CreateModifyEFormsEntry.class, EFormsDetail.class, DbConstants.EFormsTable.tableName,
                new int[] {R.id.edtcmEformsTitle, R.id.edtcmEformsRegisteration, R.id.edtcmEformsLoginId, R.id.edtcmEformsPassword,
                    R.id.edtcmEformsNote},
                new int[] {R.id.txtEFormsTitle, R.id.txtEFormsRegisteration, R.id.txtEFormsLoginId, R.id.txtEFormsPassword,
                    R.id.txtEFormsNote},
                3, R.id.txtEFormsShowPassword);
    }

    @Test
    public void eShop() {
        entryLifecycle("e-Shops", CreateModifyEShopEntry.class, EShopsDetails.class, DbConstants.EShopsTable.tableName,
                new int[] {R.id.edtcmEshopTitle, R.id.edtcmEshopWebsite, R.id.edtcmEshopLoginId, R.id.edtcmEshopPassword,
                    R.id.edtcmEshopCoupns, R.id.edtcmEshopNote},
                new int[] {R.id.txtEshopTitle, R.id.txtEShopWebsite, R.id.txtEShopLoginId, R.id.txtEShopPassword,
                    R.id.txtEShopsCoupnsValue, R.id.txtEShopNote},
                3, R.id.txtEShopShowPassword);
    }

    /**
     * From the main screen: the kind's list, "+" (an empty title is refused), Save; the detail shows and copies every value,
     * shows and hides the secrets; Edit shows the values and saves new ones; Delete removes the entry.
     * @param secrets pairs of (field index, its Show/Hide view id)
     */
    private void entryLifecycle(String button, Class<? extends Activity> editor, Class<? extends Activity> detailScreen, String table,
            int[] fields, int[] values, int... secrets) {
        // Each kind gets its own newly signed-in account, so the list starts empty.
        Activity main = signIn("kim@mail.example", "secret1");
        // The main screen's button text equals the category name, which the list also shows as its
        // heading.
        tap(main, button);
        Categories_Title list = next(main, Categories_Title.class);
        assertEquals(button, text(list, R.id.txtCategoryName));
        waitFor(() -> adapter(list) != null);

        tap(list, "+");
        Activity create = next(list, editor);
        // Save with nothing typed stops at the title, the first field.
        tap(create, "Save");
        assertEquals("Enter title", error(create, fields[0]).toString());
        // For the computer's five fields the editor ends up holding "Old0" to "Old4".
        for (int i = 0; i < fields.length; i++) type(create, fields[i], "Old" + i);
        saved(list, create, "Record successfully created.");
        // The list shows titles only, and the title is field 0.
        waitFor(() -> names(list).equals("Old0"));

        Activity detail = open(list, detailScreen);
        // Each value sits at its field's index; for the computer, index 3 reads "*****" and the
        // others read "Old0", "Old1", "Old2" and "Old4".
        for (int i = 0; i < values.length; i++)
            assertEquals(isSecret(i, secrets) ? "*****" : "Old" + i, text(detail, values[i]));
        for (int i = 0; i < values.length; i++) {
            // Clicking a value copies its real text, even for a masked secret, but a secret first
            // shows a warning that has to be accepted.
            click(detail, values[i]);
            if (isSecret(i, secrets)) {
                AlertDialog warning = dialog();
                assertTrue(message(warning).startsWith("You are copying the critical information on clipboard"));
                press(warning, BUTTON_POSITIVE);
            }
            assertEquals("Old" + i, clipboard());
        }
        // s steps by two over the pairs: secrets[s] is the field index and secrets[s+1] its
        // toggle. Each toggle reveals the value with the label "Hide", then masks it again with
        // "Show".
        for (int s = 0; s < secrets.length; s += 2) {
            click(detail, secrets[s + 1]);
            assertEquals("Old" + secrets[s], text(detail, values[secrets[s]]));
            assertEquals("Hide", text(detail, secrets[s + 1]));
            click(detail, secrets[s + 1]);
            assertEquals("*****", text(detail, values[secrets[s]]));
            assertEquals("Show", text(detail, secrets[s + 1]));
        }

        // Edit opens the editor filled with the current values; each is checked, then replaced
        // with "New"+i.
        menu(detail, "Edit");
        Activity edit = next(detail, editor);
        for (int i = 0; i < fields.length; i++) {
            assertEquals("Old" + i, text(edit, fields[i]));
            type(edit, fields[i], "New" + i);
        }
        saved(detail, edit, "Record successfully modified.");
        // The detail screen reloads once the editor's result is handed back, so the wait ends when
        // the new title shows.
        waitFor(() -> text(detail, values[0]).equals("New0"));
        // After the reload the secrets are masked again, and revealing them shows the new values.
        for (int i = 0; i < values.length; i++)
            assertEquals(isSecret(i, secrets) ? "*****" : "New" + i, text(detail, values[i]));
        for (int s = 0; s < secrets.length; s += 2) {
            click(detail, secrets[s + 1]);
            assertEquals("New" + secrets[s], text(detail, values[secrets[s]]));
        }
        // Back finishes the detail screen with RESULT_OK, which returned checks before handing it
        // to the list.
        detail.onBackPressed();
        returned(list, detail);
        waitFor(() -> names(list).equals("New0"));

        Activity again = open(list, detailScreen);
        // The detail's intent carries the entry id under "titleIntentKey"; it is used to check the
        // local table before and after the delete.
        String id = again.getIntent().getStringExtra("titleIntentKey");
        assertTrue(new DatabaseCommunication(again).checkIfEntryExist(table, id));
        menu(again, "Delete");
        AlertDialog confirm = dialog();
        assertEquals("Are sure want to delete?", message(confirm));
        press(confirm, BUTTON_POSITIVE);
        AlertDialog deleted = dialog();
        assertEquals("Record successfully deleted.", message(deleted));
        press(deleted, BUTTON_POSITIVE);
        assertTrue(again.isFinishing());
        returned(list, again);
        // The local record is gone once the delete has been confirmed.
        assertFalse(new DatabaseCommunication(list).checkIfEntryExist(table, id));
        // The main screen still lies under the list; opening the kind again must show no rows.
        tap(main, button);
        Categories_Title reopened = next(main, Categories_Title.class);
        waitFor(() -> adapter(reopened) != null);
        assertEquals("", names(reopened));
    }

    private static boolean isSecret(int field, int[] secrets) {
        // Only even positions hold field indexes, and the odd ones (view ids) are never compared.
        // With {3, id, 12, id}, field 12 gives true and field 4 gives false.
        for (int s = 0; s < secrets.length; s += 2) if (secrets[s] == field) return true;
        return false;
    }

    /** Save, the success message, OK: the screen finishes and its starter gets the result */
    private void saved(Activity starter, Activity editor, String success) {
        tap(editor, "Save");
        AlertDialog done = dialog();
        assertEquals(success, message(done));
        press(done, BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        returned(starter, editor);
    }

    private static void returned(Activity starter, Activity finished) {
        // A screen closed with any other result fails here before its starter is given the result.
        assertEquals(Activity.RESULT_OK, shadowOf(finished).getResultCode());
        handBack(starter, finished);
    }

    /** Taps the list's only row and waits for the detail screen's values */
    private static Activity open(Categories_Title list, Class<? extends Activity> detailScreen) {
        // Only row 0 is used, since the list holds at most one entry at a time in this scenario.
        View row = adapter(list).getView(0, null, list.findViewById(R.id.categoryTitlesListView));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up at x 100, y 10 make a tap with no movement.
            MotionEvent event = MotionEvent.obtain(now, now, action, 100, 10, 0);
            row.dispatchTouchEvent(event);
            event.recycle();
        }
        Activity detail = next(list, detailScreen);
        // The row's title is read so that the wait ends only once the detail screen shows it.
        String title = ((TextView) row.findViewById(R.id.txtTitleName)).getText().toString();
        waitFor(() -> hasText(detail, title));
        return detail;
    }

    private static boolean hasText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Uses the same matching as tap, a case-ignoring substring, but with no clickable filter.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text of the first item of the primary clip, which the last copy has put there.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static ListAdapter adapter(Categories_Title list) {
        return ((ListView) list.findViewById(R.id.categoryTitlesListView)).getAdapter();
    }

    private static String names(Categories_Title list) {
        // Titles are joined with "|"; the result is "" when there is no adapter or no row.
        StringBuilder names = new StringBuilder();
        for (int i = 0; adapter(list) != null && i < adapter(list).getCount(); i++) {
            View row = adapter(list).getView(i, null, list.findViewById(R.id.categoryTitlesListView));
            names.append(i > 0 ? "|" : "").append(((TextView) row.findViewById(R.id.txtTitleName)).getText());
        }
        return names.toString();
    }
}
