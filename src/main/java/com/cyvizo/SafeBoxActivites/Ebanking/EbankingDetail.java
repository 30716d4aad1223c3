/*
 * Shows one e-banking entry, whose id is the "titleIntentKey" intent extra, and lets the user copy
 * its fields, reveal its two passwords, edit it or delete it. loadData posts a packet built by
 * buildSingleEntryPacket. LoadDataResponseHandler then calls parseServerData, fetches the local
 * parts through DatabaseCommunication, and calls decryptFields, removeNullValues and updateUi in
 * that order, all sharing the nine string fields below. Deletion runs through confirmDelete,
 * DeleteConfirmListener with buildDeletePacket, then DeleteResponseHandler. Editing leaves through
 * openEditScreen and returns through onActivityResult, which reloads the entry and marks it
 * edited.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;

import common.ApplicationGlobal;
import common.CustomDialog;
import common.DataSplitter;
import common.DbConstants;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class EbankingDetail extends SafeBoxBaseActivity {



    /**
     * Assigned first in onCreate, before the try, so that the catch block there can already log
     * through it.
     */
    ApplicationGlobal appGlobal;
    ClipboardManager clipboard;
    ImageView helpImage;
    TextView bankNameView;
    TextView websiteView;
    TextView accountNameView;
    TextView loginIdView;
    TextView loginPasswordView;
    TextView transactionPasswordView;
    TextView accountNumberView;
    TextView noteView;
    TextView titleView;
    TextView loginPasswordToggle;
    TextView transactionPasswordToggle;

    /**
     * Decrypted plain values of the entry. decryptFields writes them, removeNullValues normalises
     * them, and updateUi, the copy handlers, the password toggles and openEditScreen read them.
     */
    String bankName;
    String website;
    String accountName;
    String loginId;
    String loginPassword;
    String transactionPassword;
    String accountNumber;
    String note;
    String title;

    /**
     * Whether each password is currently shown in clear. Each flag must change together with its
     * toggle label, as the toggle handlers and onActivityResult do.
     */
    boolean passwordVisible = false;
    boolean transactionPasswordVisible = false;
    /**
     * Becomes true after an edit returns RESULT_OK and is never cleared, so every later exit
     * through the back arrow or back key reports RESULT_OK.
     */
    boolean edited = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        appGlobal = (ApplicationGlobal) getApplicationContext();
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_ebanking_detail);
            // Hides the status bar for this screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

            helpImage = findViewById(R.id.imgHelp);
            initializeBaseView();

            bankNameView = findViewById(R.id.txtEbankingBankName);
            websiteView = findViewById(R.id.txtEbankingWebsite);
            accountNameView = findViewById(R.id.txtEbankingAccountName);
            loginIdView = findViewById(R.id.txtEbankingLoginIdValue);
            loginPasswordView = findViewById(R.id.txtEbankingLoginPasswordValue);
            transactionPasswordView = findViewById(R.id.txtEbankingTransactionPasswordValue);
            accountNumberView = findViewById(R.id.txtEbankingAccountNumber);
            noteView = findViewById(R.id.txtEbankingNote);
            titleView = findViewById(R.id.txtEbankingTitle);
            loginPasswordToggle = findViewById(R.id.txtEbankingLoginPasswordShow);
            transactionPasswordToggle = findViewById(R.id.txtEbankingTransactionPasswordShow);

            // Kept for the copy handlers, each of which replaces the primary clip.
            clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

            // Tints helpImage white; the same view anchors the drop-down menu in
            // dropDownMenuClicked.
            helpImage.setColorFilter(Color.parseColor("#ffffff"));

            // This only starts the request; the views stay empty until LoadDataResponseHandler
            // calls updateUi.
            loadData();//load entry detail

        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:onCreate: Exception with: "+err.toString());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try{
            // Paired with setInForeground(true) in onResume.
            appGlobal.setInForeground(false);
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail: onPause: Exception with: "+err.toString());
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // A logout that is pending when the screen returns is carried out first. The early
            // return skips marking the app as foreground and calling startLogoutTimer.
            if (appGlobal.getLogoutPending()){
                appGlobal.startLogoutOperation(this);
                return;
            }
            appGlobal.setInForeground(true);
            appGlobal.startLogoutTimer(this);
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail: onResume: Exception with: "+err.toString());
        }
    }

    //call when drop down menu is clicked
    public void dropDownMenuClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            // The menu is anchored to helpImage, and its clicks go to DetailMenuListener, which
            // calls back into openEditScreen or confirmDelete or into the application's settings
            // and logout handling.
            PopupMenu menu = new PopupMenu(this,helpImage);
            menu.getMenuInflater().inflate(R.menu.drop_down_menu,menu.getMenu());
            menu.setOnMenuItemClickListener(new DetailMenuListener(this));
            menu.show();

        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail: dropDownClicked: Exception with: "+err.toString());
        }
    }


    //call when back arrow is clicked
    public void backArrowClicked(View view){
        // Without an edit the result is left at the Activity default, RESULT_CANCELED, so the
        // caller can tell whether anything changed.
        if (edited){
            setResult(Activity.RESULT_OK);
        }
        finish();
        appGlobal.onActivityFinished(EbankingDetail.this);
    }

    //call when title is clicked
    public void titleClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            // The value serves as both clip label and clip text. The other plain copy handlers
            // below repeat this pattern and differ only in the field and the toast text.
            ClipData titleClip = ClipData.newPlainText(title,title);
            clipboard.setPrimaryClip(titleClip);
            Toast.makeText(this,"e-banking title copied to clipboard",Toast.LENGTH_SHORT).show();
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:titleClicked: Exception with: "+err.toString());
        }

    }

    //call when bank name is clicked
    public void bankNameClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            ClipData bankNameClip = ClipData.newPlainText(bankName,bankName);
            clipboard.setPrimaryClip(bankNameClip);
            Toast.makeText(this,"bank name copied to clipboard",Toast.LENGTH_SHORT).show();
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:bankNameClicked: Exception with: "+err.toString());
        }
    }
    //call when website is clicked
    public void websiteClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            ClipData websiteClip = ClipData.newPlainText(website,website);
            clipboard.setPrimaryClip(websiteClip);
            Toast.makeText(this,"website copied to clipboard",Toast.LENGTH_SHORT).show();
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:websiteClicked: Exception with: "+err.toString());
        }
    }

    //call when account name is clicked
    public void accountNameClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            ClipData accountNameClip = ClipData.newPlainText(accountName,accountName);
            clipboard.setPrimaryClip(accountNameClip);
            Toast.makeText(this,"Account name copied to clipboard",Toast.LENGTH_SHORT).show();
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:accountNameClicked: Exception with: "+err.toString());
        }
    }

    //call when loginId is clicked
    public void loginIdClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            ClipData loginIdClip = ClipData.newPlainText(loginId,loginId);
            clipboard.setPrimaryClip(loginIdClip);
            Toast.makeText(this,"Login id copied to clipboard",Toast.LENGTH_SHORT).show();
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:loginIdClicked: Exception with: "+err.toString());
        }
    }

    //call when loginPasswordShow is clicked
    public void loginPasswordShowClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            // Flips between the decrypted loginPassword and a fixed mask. From the hidden state, a
            // tap shows the password with the label "Hide"; a second tap restores "*****" with the
            // label "Show".
            if (!passwordVisible){
                loginPasswordView.setText(loginPassword);
                loginPasswordToggle.setText("Hide");
                passwordVisible = true;
            }
            else{
                loginPasswordView.setText("*****");
                loginPasswordToggle.setText("Show");
                passwordVisible = false;
            }
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:loginPasswordShowClicked: Exception with: "+err.toString());
        }
    }

    //call when login password is clicked
    public void loginPasswordClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            CustomDialog dialog = new CustomDialog(EbankingDetail.this);
            // The password is not put on the clipboard here. A warning dialog is shown first, and
            // its buttons are handled by LoginPasswordCopyListener.
            dialog.showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.",
                                        "Copy anyway",
                                        "Cancel",
                                        new LoginPasswordCopyListener(this));
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:loginPasswordClicked: Exception with: "+err.toString());
        }
    }

    //call when account number is clicked
    public void accountNumberClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            ClipData accountNumberClip = ClipData.newPlainText(accountNumber,accountNumber);
            clipboard.setPrimaryClip(accountNumberClip);
            Toast.makeText(this,"Account number copied to clipboard",Toast.LENGTH_SHORT).show();
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:accountNumberClicked: Exception with: "+err.toString());
        }
    }

    //call when tranasction password show is clicked
    public void transactionPasswordShowClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            // Same toggle as loginPasswordShowClicked, but for transactionPassword, with its own
            // flag and label.
            if (!transactionPasswordVisible){
                transactionPasswordView.setText(transactionPassword);
                transactionPasswordToggle.setText("Hide");
                transactionPasswordVisible = true;
            }
            else{
                transactionPasswordView.setText("*****");
                transactionPasswordToggle.setText("Show");
                transactionPasswordVisible = false;
            }
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:transactionPasswordShowClicked: Exception with: "+err.toString());
        }
    }

    //call when transaction password is clicked
    public void transactionPasswordClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            CustomDialog dialog = new CustomDialog(EbankingDetail.this);
            // As with the login password, copying waits behind a warning dialog whose buttons go
            // to TransactionPasswordCopyListener.
            dialog.showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.",
                                        "Copy anyway",
                                        "Cancel",
                                        new TransactionPasswordCopyListener(this));
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:transactionPasswordClicked: Exception with: "+err.toString());
        }
    }

    //call when note is clicked
    public void noteClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            // Plain fields such as the note are copied at once, with no warning dialog.
            ClipData noteClip = ClipData.newPlainText(note,note);
            clipboard.setPrimaryClip(noteClip);
            Toast.makeText(this,"Note copied to clipboard",Toast.LENGTH_SHORT).show();
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:noteClicked: Exception with: "+err.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Same exit path as backArrowClicked, so the back key and the on-screen arrow report the
        // same result.
        if (edited){
            setResult(Activity.RESULT_OK);
        }
        finish();
        appGlobal.onActivityFinished(EbankingDetail.this);
    }

    //call when detail is edited and edit activity is closed
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a saved edit returns RESULT_OK. The request code is not checked because
        // openEditScreen has the only startActivityForResult call in this class.
        if (resultCode == RESULT_OK){

            try{
                // updateUi masks both passwords again, so the flags and labels are reset here to
                // match the hidden state.
                loginPasswordToggle.setText("Show");
                passwordVisible = false;
                transactionPasswordToggle.setText("Show");
                transactionPasswordVisible = false;
                edited = true;
                // Reloads the entry from the server and the local database instead of reusing the
                // editor's values.
                loadData();
            }catch (Exception err){
                appGlobal.logMessage("EbankingDetail: onActivityResult: Exception with: "+err.toString());
            }
        }
    }


    //to convert the json object received from server to EbankingFormData object
    EbankingFormData parseServerData(JSONObject jsonObject){
        // Reads only the server-held parts of the nine fields, keyed by the DbConstants column
        // names. The local parts are added later by DatabaseCommunication.getEbankingEntry.
        try{
            EbankingFormData serverData = new EbankingFormData();
            serverData.setServerTitle(jsonObject.getString(DbConstants.EBankingTable.entryDetailColumn));
            serverData.setServerBankName(jsonObject.getString(DbConstants.EBankingTable.bankColumn));
            serverData.setServerWebsiteUrl(jsonObject.getString(DbConstants.EBankingTable.websiteColumn));
            serverData.setServerAccountName(jsonObject.getString(DbConstants.EBankingTable.nameColumn));
            serverData.setServerLoginId(jsonObject.getString(DbConstants.EBankingTable.loginIdColumn));
            serverData.setServerLoginPassword(jsonObject.getString(DbConstants.EBankingTable.loginPasswordColumn));
            serverData.setServerAccountNumber(jsonObject.getString(DbConstants.EBankingTable.accountNumberColumn));
            serverData.setServerTransactionPassword(jsonObject.getString(DbConstants.EBankingTable.transactionPasswordColumn));
            serverData.setServerNotes(jsonObject.getString(DbConstants.EBankingTable.noteColumn));

            return serverData;
        }catch (Exception err){
            // JSONObject.getString throws when a key is missing, so one missing field makes the
            // whole parse return null. LoadDataResponseHandler turns that null into the "Failed to
            // get server data" dialog.
            appGlobal.logMessage("EbankingDetail: fillServerData: Exception with: "+err.toString());
            return null;
        }
    }
    //to decrypt the fields in the decoded data retrieved from server.
    void decryptFields(EbankingFormData entryData){
        // Each field except the title is stored in two parts, one from the server and one local.
        // combineData joins them, and the joined value is decrypted with the application's key and
        // init vector; the title is decrypted from its server part alone.
        try{
            EncryptorDecryptor decryptor = new EncryptorDecryptor(this);
            DataSplitter dataSplitter = new DataSplitter(this);
            String key = appGlobal.getEncryptionKey();
            String iv = appGlobal.getInitVector();

            title = decryptor.decrypt(key,iv, entryData.getServerTitle());
            bankName = decryptor.decrypt(key,iv, dataSplitter.combineData(entryData.getServerBankName(),
                        entryData.getLocalBankName()));
            website = decryptor.decrypt(key,iv, dataSplitter.combineData(entryData.getServerWebsiteUrl(),
                        entryData.getLocalWebsiteUrl()));
            accountName = decryptor.decrypt(key,iv, dataSplitter.combineData(entryData.getServerAccountName(),
                        entryData.getLocalAccountName()));
            loginId = decryptor.decrypt(key,iv, dataSplitter.combineData(entryData.getServerLoginId(),
                        entryData.getLocalLoginId()));
            loginPassword = decryptor.decrypt(key,iv, dataSplitter.combineData(entryData.getServerLoginPassword(),
                        entryData.getLocalLoginPassword()));
            transactionPassword = decryptor.decrypt(key,iv, dataSplitter.combineData(entryData.getServerTransactionPassword(),
                        entryData.getLocalTransactionPassword()));
            accountNumber = decryptor.decrypt(key,iv, dataSplitter.combineData(entryData.getServerAccountNumber(),
                        entryData.getLocalAccountNumber()));
            note = decryptor.decrypt(key,iv, dataSplitter.combineData(entryData.getServerNotes(),
                        entryData.getLocalNotes()));
        }catch (Exception err){
            // Fields are assigned in order, so a failure stops part way. If decrypting bankName
            // throws, title is already set while the later fields keep their earlier values; on a
            // first load those are null, and removeNullValues then turns them into "".
            appGlobal.logMessage("EbankingDetail:fillDecryptedData: Exception with: "+err.toString());
        }
    }


    //return post data in string format
    final String buildDeletePacket(){
        // Builds {"eBankingData": {Email, EmailPassword, RandomString, id column}} as a string,
        // with the id taken from the titleIntentKey extra. It returns null on any failure, which
        // DeleteConfirmListener checks before posting.
        try{
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("Email",appGlobal.getUserEmail());
            jsonObject.put("EmailPassword",appGlobal.getUserPassword());
            // RandomString is the encryption key and the init vector joined with no separator.
            jsonObject.put("RandomString",appGlobal.getEncryptionKey()+ appGlobal.getInitVector());
            // The titleIntentKey extra is sent under the id column; the response handlers use the
            // same extra for the local database.
            jsonObject.put(DbConstants.EBankingTable.idColumn,getIntent().getStringExtra("titleIntentKey"));

            JSONObject jobject = new JSONObject();
            jobject.put("eBankingData",jsonObject);

            return jobject.toString();
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail: getDeletePacket: Exception with: "+err.toString());
            return null;
        }
    }

    /**
     * Same packet as buildDeletePacket, but returned as a JSONObject. loadData serialises it
     * itself and treats null as failure.
     */
    private JSONObject buildSingleEntryPacket(){
        try{
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("Email",appGlobal.getUserEmail());
            jsonObject.put("EmailPassword",appGlobal.getUserPassword());
            jsonObject.put("RandomString",appGlobal.getEncryptionKey()+ appGlobal.getInitVector());
            jsonObject.put(DbConstants.EBankingTable.idColumn,getIntent().getStringExtra("titleIntentKey"));

            JSONObject jobject = new JSONObject();
            jobject.put("eBankingData",jsonObject);

            return jobject;
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail: getSingleEntryDataPacket: Exception with: "+err.toString());
            return null;
        }
    }


    //to request the entry from server; the response handler fills the corresponding views
    private void loadData(){

        try{
            JSONObject packet = buildSingleEntryPacket();//prepare packet for sending to server

            // The reply goes to LoadDataResponseHandler. If the packet cannot be built, nothing is
            // requested and the views stay empty.
            if (packet != null) {
                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/getSingleEBankingEntry", this, packet.toString(),
                                                new LoadDataResponseHandler(this));
            }
            else{
                appGlobal.logMessage("EbankingDetail: loadData: data packet got null");
            }
        }catch(Exception err){
            appGlobal.logMessage("EbankingDetail: loadData: Exception with: "+err.toString());
        }
    }


    //initiate the deletion operation of single e-banking account
    final void confirmDelete(){
        // Only shows the confirmation. DeleteConfirmListener sends the request from onPopupPrimary
        // and just closes the dialog from onPopupSecondary.
        try{
            appGlobal.startLogoutTimer(this);
            CustomDialog dialog = new CustomDialog(EbankingDetail.this);
            dialog.showTwoButtonsDialog("Are sure want to delete?","Delete","Cancel",new DeleteConfirmListener(this));
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail: performDeleteOperation: Exception with: "+err.toString());
        }
    }


    /**
     * Passes the decrypted values under the same DbConstants keys that parseServerData reads,
     * together with the entry id and createOrModify set to 11. It starts the editor for a result
     * so that onActivityResult can reload on RESULT_OK.
     */
    final void openEditScreen(){//open the screen to edit the item detail
        try{
            Intent intent= new Intent(EbankingDetail.this,CreateModifyEBankingEntry.class);
            intent.putExtra(DbConstants.EBankingTable.entryDetailColumn,title);
            intent.putExtra(DbConstants.EBankingTable.bankColumn,bankName);
            intent.putExtra(DbConstants.EBankingTable.websiteColumn,website);
            intent.putExtra(DbConstants.EBankingTable.nameColumn,accountName);
            intent.putExtra(DbConstants.EBankingTable.loginIdColumn,loginId);
            intent.putExtra(DbConstants.EBankingTable.loginPasswordColumn,loginPassword);
            intent.putExtra(DbConstants.EBankingTable.transactionPasswordColumn,transactionPassword);
            intent.putExtra(DbConstants.EBankingTable.accountNumberColumn,accountNumber);
            intent.putExtra(DbConstants.EBankingTable.noteColumn,note);
            intent.putExtra("createOrModify",11);
            intent.putExtra("titleIntentKey",getIntent().getStringExtra("titleIntentKey"));
            startActivityForResult(intent,0);
            appGlobal.onActivityStarted(EbankingDetail.this);
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail:performEditOperation:Exception with: "+err.toString());
        }
    }

    //to remove the null values, if found, and replace with ""
    final void removeNullValues(){
        try{
            // A value counts as empty when it is null, only whitespace, or exactly the text
            // "null". For example, "  " and "null" both become "", while " null " is kept because
            // it is neither blank nor equal to "null". Running after decryptFields means updateUi
            // and openEditScreen get "" in these cases.
            if (title == null || title.trim().length()<=0 || title.equals("null")){
                title = "";
            }
            if (bankName == null || bankName.trim().length()<=0 || bankName.equals("null")){
                bankName = "";
            }
            if (website == null || website.trim().length()<=0 || website.equals("null")){
                website = "";
            }
            if (accountName == null || accountName.trim().length()<=0 || accountName.equals("null")){
                accountName = "";
            }
            if (loginId == null || loginId.trim().length()<=0 || loginId.equals("null")){
                loginId = "";
            }
            if (loginPassword == null || loginPassword.trim().length()<=0 || loginPassword.equals("null")){
                loginPassword = "";
            }
            if (transactionPassword == null || transactionPassword.trim().length()<=0 || transactionPassword.equals("null")){
                transactionPassword = "";
            }
            if (accountNumber == null || accountNumber.trim().length()<=0 || accountNumber.equals("null")){
                accountNumber = "";
            }
            if (note == null || note.trim().length()<=0 || note.equals("null")){
                note = "";
            }
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail: removeNullValues: Exception with: "+err.toString());
        }
    }

    //to update the ui elements with the decoded and retrieved data from the server
    final void updateUi(){
        try{
            titleView.setText(title);
            websiteView.setText(website);
            // Both passwords are masked here whatever the toggle flags say. That is why the flags
            // start false and onActivityResult resets them and their labels before reloading.
            loginPasswordView.setText("*****");
            transactionPasswordView.setText("*****");
            accountNameView.setText(accountName);
            loginIdView.setText(loginId);
            bankNameView.setText(bankName);
            accountNumberView.setText(accountNumber);
            noteView.setText(note);
        }catch (Exception err){
            appGlobal.logMessage("EbankingDetail: updateUi: Exception with: "+err.toString());
        }
    }
}
