/*
 * Backs the list of entry titles shown by Categories_Title and decides what a touched row does.
 * Five per-category choices are each a switch on the global category position, 101 through 112:
 * the service method to call, the response key to read, the detail screen to open, the local table
 * to delete from and the packet wrapper name. getView stores each entry's id as the row tag, and
 * the later steps read that tag back from the row view. A shared SwipeTouchListener keeps its
 * swipe state in this adapter. A short tap opens the entry, while a left swipe reveals a delete
 * panel that leads through a confirm dialog, a server post and a local delete.
 */
package app.categories;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.BankAccount.BankAccountDetail;
import com.cyvizo.SafeBoxActivites.Categories_Title;
import com.cyvizo.SafeBoxActivites.Computers.ComputerDetail;
import com.cyvizo.SafeBoxActivites.CreditCard.CreditCardDetail;
import com.cyvizo.SafeBoxActivites.DebitCard.DebitCardDetail;
import com.cyvizo.SafeBoxActivites.EForms.EFormsDetail;
import com.cyvizo.SafeBoxActivites.EShops.EShopsDetails;
import com.cyvizo.SafeBoxActivites.Ebanking.EbankingDetail;
import com.cyvizo.SafeBoxActivites.Mails.Mails;
import com.cyvizo.SafeBoxActivites.Mbanking.MBanking;
import com.cyvizo.SafeBoxActivites.Networking.NetworkingDetail;
import com.cyvizo.SafeBoxActivites.OtherDetails.OtherDetail;
import com.cyvizo.SafeBoxActivites.WebAccounts.WebAccountDetail;

import common.ApplicationGlobal;
import common.CustomDialog;
import common.DbConstants;
import common.TitleItem;

import database.DatabaseCommunication;

import java.util.ArrayList;

import org.json.JSONObject;

public class CategoryTitleAdapter extends BaseAdapter {

    //constants
    final int rightSwipeThreshold = 15;
    /**
     * Horizontal distances in touch-coordinate pixels: moving further right than
     * rightSwipeThreshold (15) or further left than this value (25) counts as a swipe, and an up
     * event that stays inside that window counts as a tap.
     */
    final int leftSwipeThreshold = 25;

    //var
    float swipeStartX = Float.NaN;
    float swipeOffset = Float.NaN;
    /**
     * Application object cast from the activity's application context; it supplies the category
     * position, user details, HTTP client, logging and the logout timer used across these classes.
     */
    ApplicationGlobal global;
    /**
     * Hosting screen, used as the context for dialogs and intents and called back to reload
     * entries after a delete.
     */
    Categories_Title activity;
    /**
     * The same list object the caller passed in, held by reference rather than copied, so getCount
     * and getView see whatever it holds at call time.
     */
    ArrayList<TitleItem> items;
    LayoutInflater inflater;
    /**
     * One listener instance is attached to every row by getView, and the swipe start point lives
     * in this adapter, so only one row's gesture can be tracked at a time.
     */
    public View.OnTouchListener touchListener = new SwipeTouchListener(this);



    //constructor
    public CategoryTitleAdapter(Categories_Title activity, ArrayList<TitleItem> items){

        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Requires the app's application class to be ApplicationGlobal; otherwise the cast throws
        // here and the adapter cannot be built.
        this.global = (ApplicationGlobal)activity.getApplicationContext();

    }

    //based on the category return corresponding delete entries url
    final String getDeleteServerUrl(){
        try{
            int categoryPosition = this.global.getCategoryPosition();
            String deleteServerURL = "https://192.168.10.25:1234/Service1.svc/";

            // Appends the service method for the current category to the base address, e.g.
            // position 103 appends deleteEShopsEntry. getDeleteResult expects that same name plus
            // Result as the response key, so both switches must be changed together.
            switch(categoryPosition){
                case 101:
                    deleteServerURL += "deleteEMailEntry"; break;
                case 102:
                    deleteServerURL += "deleteWebAccountEntry"; break;
                case 103:
                    deleteServerURL += "deleteEShopsEntry"; break;
                case 104:
                    deleteServerURL += "deleteEBankingEntry"; break;
                case 105:
                    deleteServerURL += "deleteMbankingEntry"; break;
                case 106:
                    deleteServerURL += "deleteBankAccountEntry"; break;
                case 107:
                    deleteServerURL += "deleteCreditCardEntry"; break;
                case 108:
                    deleteServerURL += "deleteDebitCardEntry"; break;
                case 109:
                    deleteServerURL += "deleteComputerEntry"; break;
                case 110:
                    deleteServerURL += "deleteEFormsEntry"; break;
                case 111:
                    deleteServerURL += "deleteNetworkingEntry"; break;
                case 112:
                    deleteServerURL += "deleteOtherDetailEntry"; break;
            }

            return deleteServerURL;
        }
        catch (Exception e){
            global.logMessage("Categories_title_adapter:getDeleteServerUrl: Exception with: " + e.toString());
            return null;
        }
    }

    //getting the delete result object from response
    JSONObject getDeleteResult(JSONObject response){
        try {
            JSONObject serverData = null;
            String resultKey;

            // Picks the response member holding the delete outcome, e.g. position 108 reads
            // deleteDebitCardEntryResult. An unknown position returns null without touching the
            // response; a missing key makes getJSONObject throw, which is logged and also yields
            // null, and DeleteResponseCallback treats null as no usable answer.
            switch (this.global.getCategoryPosition()){
                case 101:
                    resultKey = "deleteEMailEntryResult"; break;
                case 102:
                    resultKey = "deleteWebAccountEntryResult"; break;
                case 103:
                    resultKey = "deleteEShopsEntryResult"; break;
                case 104:
                    resultKey = "deleteEBankingEntryResult"; break;
                case 105:
                    resultKey = "deleteMbankingEntryResult"; break;
                case 106:
                    resultKey = "deleteBankAccountEntryResult"; break;
                case 107:
                    resultKey = "deleteCreditCardEntryResult"; break;
                case 108:
                    resultKey = "deleteDebitCardEntryResult"; break;
                case 109:
                    resultKey = "deleteComputerEntryResult"; break;
                case 110:
                    resultKey = "deleteEFormsEntryResult"; break;
                case 111:
                    resultKey = "deleteNetworkingEntryResult"; break;
                case 112:
                    resultKey = "deleteOtherDetailEntryResult"; break;
                default:
                    return serverData;
            }

            serverData = response.getJSONObject(resultKey);
            return serverData;
        } catch (Exception e){
            global.logMessage("Categories_title_adapter:getDeleteResult: Exception with: " + e.toString());
            return null;
        }
    }

    //forwarding fetching particular entry from local machine to new page
    void forwardToNewPage(View view) {
        try{
            Intent intent = null;

            // Chooses the detail screen for the current category, e.g. a tap on a row while
            // position is 102 starts WebAccountDetail; any other position leaves intent null.
            switch (global.getCategoryPosition()) {
                case 101:
                    intent = new Intent(activity, Mails.class);
                    break;

                case 102:
                    intent = new Intent(activity, WebAccountDetail.class);
                    break;

                case 103:
                    intent = new Intent(activity, EShopsDetails.class);
                    break;

                case 104:
                    intent = new Intent(activity, EbankingDetail.class);
                    break;

                case 105:
                    intent = new Intent(activity, MBanking.class);
                    break;

                case 106:
                    intent = new Intent(activity, BankAccountDetail.class);
                    break;

                case 107:
                    intent = new Intent(activity, CreditCardDetail.class);
                    break;

                case 108:
                    intent = new Intent(activity, DebitCardDetail.class);
                    break;

                case 109:
                    intent = new Intent(activity, ComputerDetail.class);
                    break;

                case 110:
                    intent = new Intent(activity, EFormsDetail.class);
                    break;

                case 111:
                    intent = new Intent(activity, NetworkingDetail.class);
                    break;

                case 112:
                    intent = new Intent(activity, OtherDetail.class);
                    break;
            }

            //unknown category, nothing to open
            if (intent == null) return;

            //putting the entry id from the row tag in intent
            intent.putExtra("titleIntentKey", (String) view.getTag());
            // Started for a result, so the detail screen's outcome returns to Categories_Title's
            // onActivityResult with request code 4.
            activity.startActivityForResult(intent, 4);
            // Runs only after the launch call returned without throwing; on an exception it is
            // skipped and the error is only logged.
            global.onActivityStarted(activity);

        }
        catch(Exception e) {
            global.logMessage("Categories_title_adapter:forwardToNewPage: Exception with: " + e.toString());
        }

    }

    //deleting respective entry from mobile local machine after getting 200 response
    final boolean deleteFromLocalMachine(DatabaseCommunication db, View view){
        try{
            boolean isDeleted = false;

            int categoryPosition = global.getCategoryPosition();
            String tag = (String)view.getTag();

            // Removes the row's entry, found by the id tag set in getView, from the matching local
            // table and returns the database call's own result. DeleteResponseCallback calls this
            // only after the server reported status 200.
            switch(categoryPosition){
                case 101:
                    isDeleted = db.deleteEmailEntry(tag); break;
                case 102:
                    isDeleted = db.deleteWebAccountEntry(tag); break;
                case 103:
                    isDeleted = db.deleteEShopEntry(tag); break;
                case 104:
                    isDeleted = db.deleteEbankingEntry(tag); break;
                case 105:
                    isDeleted = db.deleteMbankingEntry(tag); break;
                case 106:
                    isDeleted = db.deleteBankAccountEntry(tag); break;
                case 107:
                    isDeleted = db.deleteCreditCardEntry(tag); break;
                case 108:
                    isDeleted = db.deleteDebitCardEntry(tag); break;
                case 109:
                    isDeleted = db.deleteComputerEntry(tag); break;
                case 110:
                    isDeleted = db.deleteEFormsEntry(tag); break;
                case 111:
                    isDeleted = db.deleteNetworkingEntry(tag); break;
                case 112:
                    isDeleted = db.deleteOtherEntry(tag); break;
            }

            // isDeleted stays false for any position outside 101 to 112, and an exception also
            // ends in false below.
            return isDeleted;
        }
        catch (Exception e){
            global.logMessage("Categories_title_adapter:deleteFromLocalMachine: Exception with: " + e.toString());
        }

        return false;
    }

    //generating delete data packet
    final JSONObject generateDeletePacket(View view){
        try{
            // Inner object carries the account email, password and the concatenated key and vector
            // strings, plus the row id under the category table's id column. It is then wrapped
            // under a category-specific name, e.g. position 105 with row id "7" gives
            // {"mbankingData": {..., <MBanking id column>: "7"}}.
            JSONObject packet = new JSONObject();
            packet.put("Email", global.getUserEmail());
            packet.put("EmailPassword", global.getUserPassword());
            packet.put("RandomString", global.getEncryptionKey() + global.getInitVector());

            //getting the entry id from the row tag and adding it to data packet
            String idValue = (String)view.getTag();
            JSONObject finalPacket = new JSONObject();

            switch (this.global.getCategoryPosition()){
                case 101:
                    packet.put(DbConstants.MailsTable.idColumn, idValue);
                    finalPacket.put("emailData", packet); break;
                case 102:
                    packet.put(DbConstants.WebAccountsTable.idColumn, idValue);
                    finalPacket.put("webAccountData", packet); break;
                case 103:
                    packet.put(DbConstants.EShopsTable.idColumn, idValue);
                    finalPacket.put("eShopsData", packet); break;
                case 104:
                    packet.put(DbConstants.EBankingTable.idColumn, idValue);
                    finalPacket.put("eBankingData", packet); break;
                case 105:
                    packet.put(DbConstants.MBankingTable.idColumn, idValue);
                    finalPacket.put("mbankingData", packet); break;
                case 106:
                    packet.put(DbConstants.BankAccountTable.idColumn, idValue);
                    finalPacket.put("bankAccountData", packet); break;
                case 107:
                    packet.put(DbConstants.CreditCardsTable.idColumn, idValue);
                    finalPacket.put("creditCardData", packet); break;
                case 108:
                    packet.put(DbConstants.DebitCardsTable.idColumn, idValue);
                    finalPacket.put("debitCardData", packet); break;
                case 109:
                    // Computer entries use the table's computerIdColumn constant instead of an
                    // idColumn.
                    packet.put(DbConstants.ComputersTable.computerIdColumn, idValue);
                    finalPacket.put("computerData", packet); break;
                case 110:
                    packet.put(DbConstants.EFormsTable.idColumn, idValue);
                    finalPacket.put("eFormsData", packet); break;
                case 111:
                    packet.put(DbConstants.NetworkingTable.idColumn, idValue);
                    finalPacket.put("networkingData", packet); break;
                case 112:
                    packet.put(DbConstants.OtherDetailsTable.idColumn, idValue);
                    finalPacket.put("otherDetailsData", packet); break;
            }

            return finalPacket;
        }
        catch (Exception e){
            global.logMessage("Categories_title_adapter:generateDeletePacket: Exception with: " + e.toString());
        }

        // A null result makes DeleteConfirmListener log and stop without posting anything.
        return null;
    }

    //perform delete operation when clicking on delete icon
    final void performDeleteOperation(View view){
        try{
            CustomDialog dialog = new CustomDialog(activity);
            // Nothing is sent until the user confirms; the row view is handed to
            // DeleteConfirmListener so its id tag is still available when the confirm button runs.
            dialog.showTwoButtonsDialog("Are sure want to delete?", "Delete", "Cancel", new DeleteConfirmListener(this, view));
        }
        catch (Exception e){
            global.logMessage("Categories_title_adapter:performDeleteOperation: Exception with: " + e.toString());
        }

    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        try {
            // Each call inflates a new row and ignores convertView, so every row starts from the
            // layout defaults and per-row settings such as the error mark or a revealed delete
            // panel never carry over to another entry.
            View view = this.inflater.inflate(R.layout.categories_title_views, null);
            TextView txtTitleHeader = view.findViewById(R.id.txtTitleHeader);
            TextView txtTitleName = view.findViewById(R.id.txtTitleName);
            LinearLayout deleteLayout = view.findViewById(R.id.deleteLayout);
            RelativeLayout headerLayout = view.findViewById(R.id.headerLayout);
            ImageView errorImage = view.findViewById(R.id.imgError);

            // Every row gets its own ErrorClickListener, which only shows an explanatory dialog.
            errorImage.setOnClickListener(new ErrorClickListener(this));

            // The delete panel starts hidden; only a left swipe in SwipeTouchListener makes it
            // visible.
            deleteLayout.setVisibility(View.GONE);
            txtTitleHeader.setText(this.items.get(index).header);

            //setting the error mark if applicable
            if (this.items.get(index).hasError)
                errorImage.setVisibility(View.VISIBLE);
            else
                errorImage.setVisibility(View.GONE);

            txtTitleName.setText(this.items.get(index).name);
            view.setOnTouchListener(this.touchListener);
            // The entry id tag is read back with a String cast by forwardToNewPage,
            // generateDeletePacket and deleteFromLocalMachine.
            view.setTag(this.items.get(index).id);

            return view;
        }
        catch (Exception e){
            global.logMessage("categories_title_adapter:getView: Exception with: " + e.toString());
            return null;
        }

    }
}
