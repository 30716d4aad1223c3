/*
 * Works one category list, Bank Accounts, against the service: it signs in, creates entries
 * through the "+" screen and checks how the list orders, heads, filters, marks and deletes them.
 * Rows are read by building views from the list's adapter, and taps and swipes are sent to row
 * views as raw touch events. Each reload goes through reopen, which leaves the list with back and
 * opens it again from the main screen. create hands the editor's result code back to the list and
 * then waits for the row count to grow by one.
 */
package com.cyvizo;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvizo.SafeBoxActivites.BankAccount.BankAccountData;
import com.cyvizo.SafeBoxActivites.BankAccount.BankAccountDetail;
import com.cyvizo.SafeBoxActivites.BankAccount.CreateModifyBankAccountEntry;
import com.cyvizo.SafeBoxActivites.Categories_Title;
import com.cyvizo.SafeBoxActivites.SafeBoxAccount.MainCategory;

import database.DatabaseCommunication;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

/** A category's list: entries from the server under letter headers, search, the missing-data mark, swipe to delete */
public class CategoryListTest extends AppTest {
    /**
     * Main screen kept for the whole test; reopen opens the list from it again.
     */
    private MainCategory main;
    /**
     * The list screen open now; null until the first reopen.
     */
    private Categories_Title list;

    @Test
    public void listShowsSortedEntriesSearchesMarksMissingAndSwipeDeletes() {
        openBankAccounts();
        assertEquals("Bank Accounts", text(list, R.id.txtCategoryName));
        // Created in the order beta, Alpha, 1st, yet listed as 1st, Alpha, beta, sorted by title;
        // each header is the title's initial, upper-cased for letters and "#" for the digit.
        for (String title : new String[] {"beta", "Alpha", "1st"}) create(title);
        assertEquals("# 1st|A Alpha|B beta", rows(list));

        // "ET" matches only beta, so the filter finds a substring and ignores case; the empty text
        // shows all three rows again.
        type(list, R.id.edtTitleSearch, "ET");
        assertEquals("B beta", rows(list));
        type(list, R.id.edtTitleSearch, "");
        assertEquals("# 1st|A Alpha|B beta", rows(list));

        // the local half of Alpha is gone: the row shows the mark, and its message on a click
        String alpha = (String) row(list, 1).getTag();
        assertTrue(new DatabaseCommunication(list).deleteBankAccountEntry(alpha));
        reopen();
        // 1st still has its local record and shows no mark; Alpha's mark is visible and answers a
        // click.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.imgError).getVisibility());
        View mark = row(list, 1).findViewById(R.id.imgError);
        assertEquals(View.VISIBLE, mark.getVisibility());
        mark.performClick();
        AlertDialog missing = dialog();
        assertEquals("Failed to get data.Restore the backUp if you have changed the mobile.", message(missing));
        press(missing, BUTTON_POSITIVE);
        // opening it says the same and closes
        View alphaRow = row(list, 1);
        // Down and up at the same x make a tap that opens the detail screen; the screen cannot
        // read the entry and finishes after its dialog.
        touch(alphaRow, MotionEvent.ACTION_DOWN, 300);
        touch(alphaRow, MotionEvent.ACTION_UP, 300);
        BankAccountDetail unreadable = next(list, BankAccountDetail.class);
        AlertDialog restore = dialog();
        assertEquals("Failed to get data.Restore the backUp if you have changed the mobile.", message(restore));
        press(restore, BUTTON_POSITIVE);
        assertTrue(unreadable.isFinishing());

        // swipe beta left, Delete, confirm: gone from the server's list and from the phone
        View beta = row(list, 2);
        String betaId = (String) beta.getTag();
        swipeDelete(beta);
        AlertDialog deleted = dialog();
        assertEquals("Record successfully deleted.", message(deleted));
        press(deleted, BUTTON_POSITIVE);
        // The list reloads after the delete, so the test waits until beta's row is gone.
        waitFor(() -> rows(list).equals("# 1st|A Alpha"));
        // Null once beta's local record has been removed as well.
        assertNull(new DatabaseCommunication(list).getBankAccountEntry(new BankAccountData(), betaId));
    }

    @Test
    public void swipeDeleteOfAnEntryGoneFromTheServerShowsTheServerMessage() {
        openBankAccounts();
        create("Gone");
        // This row view is kept from before the delete, so the swipe below acts on an entry the
        // server no longer has.
        View stale = row(list, 0);
        // deleted from its detail screen; the list has not reloaded yet
        touch(stale, MotionEvent.ACTION_DOWN, 300);
        touch(stale, MotionEvent.ACTION_UP, 300);
        BankAccountDetail detail = next(list, BankAccountDetail.class);
        waitFor(() -> text(detail, R.id.txtBankAccountTitleValue).equals("Gone"));
        click(detail, R.id.imgHelp);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 1 of the detail menu is picked by position; its title is checked after the click.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertEquals("Delete", menu.getMenu().getItem(1).getTitle());
        // The first press confirms the delete and the second dismisses the success message. The
        // detail's result is never handed back, so the list keeps the stale row.
        press(dialog(), BUTTON_POSITIVE);
        press(dialog(), BUTTON_POSITIVE);

        swipeDelete(stale);
        AlertDialog refused = dialog();
        // The server refuses to delete an entry it no longer has, and the app shows that refusal
        // as it is.
        assertEquals("No such entry on the server.", message(refused));
        press(refused, BUTTON_POSITIVE);
    }

    private void openBankAccounts() {
        main = signIn("lea@mail.example", "secret1");
        reopen();
    }

    /** Back to the main screen and into Bank Accounts again */
    private void reopen() {
        // Leaving the list first means the main screen starts exactly one new list, which next
        // then reads.
        if (list != null) list.onBackPressed();
        main.bankAccountClicked(null);
        list = next(main, Categories_Title.class);
        waitFor(() -> adapter(list) != null);
    }

    /** "+", a title, Save, OK: the list gets the result and reloads */
    private void create(String title) {
        // A list with no adapter yet counts as zero rows.
        int before = adapter(list) == null ? 0 : adapter(list).getCount();
        list.plusClicked(null);
        CreateModifyBankAccountEntry create = next(list, CreateModifyBankAccountEntry.class);
        type(create, R.id.edtcmBankAccountTitle, title);
        create.saveClicked(null);
        AlertDialog done = dialog();
        assertEquals("Record successfully created.", message(done));
        press(done, BUTTON_POSITIVE);
        assertTrue(create.isFinishing());
        // Only the result code is handed back; the data intent is null.
        shadowOf(list).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), null);
        // Waits until the reloaded list shows one row more than before.
        waitFor(() -> adapter(list) != null && adapter(list).getCount() == before + 1);
    }

    private static ListAdapter adapter(Categories_Title list) {
        return ((ListView) list.findViewById(R.id.categoryTitlesListView)).getAdapter();
    }

    private static View row(Categories_Title list, int index) {
        return adapter(list).getView(index, null, list.findViewById(R.id.categoryTitlesListView));
    }

    /** The rows as "header name|..." */
    private static String rows(Categories_Title list) {
        // A row with header "A" and name "Alpha" gives "A Alpha"; rows are joined with "|", and a
        // list with no adapter gives "".
        StringBuilder rows = new StringBuilder();
        for (int i = 0; adapter(list) != null && i < adapter(list).getCount(); i++) {
            View row = row(list, i);
            rows.append(i > 0 ? "|" : "").append(((TextView) row.findViewById(R.id.txtTitleHeader)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.txtTitleName)).getText());
        }
        return rows.toString();
    }

    /** Swipes the row left, taps its Delete and confirms */
    private void swipeDelete(View row) {
        // A drag from x 300 to 250 moves 50 pixels left and has to leave the row's delete layout
        // visible, which the assertion below checks before clicking it.
        touch(row, MotionEvent.ACTION_DOWN, 300);
        touch(row, MotionEvent.ACTION_MOVE, 250);
        touch(row, MotionEvent.ACTION_UP, 250);
        View delete = row.findViewById(R.id.deleteLayout);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AlertDialog confirm = dialog();
        assertEquals("Are sure want to delete?", message(confirm));
        press(confirm, BUTTON_POSITIVE);
    }

    private static void touch(View row, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, y is 10 and there is no meta state; each event is
        // recycled after it is dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        row.dispatchTouchEvent(event);
        event.recycle();
    }
}
