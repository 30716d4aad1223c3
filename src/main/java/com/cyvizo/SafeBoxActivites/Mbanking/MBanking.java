/*
 * Shows one mobile-banking entry, identified by the "titleIntentKey" intent extra. On create, and
 * again after a successful edit, loadData posts the id to the server, and LoadEntryResponseHandler
 * receives this activity. The package-visible helpers turn the JSON into an entry, rejoin and
 * decrypt its split fields, blank out empty values and refresh the views. Most fields can be
 * copied to the clipboard with one tap. The two passwords need a confirmation dialog to copy and
 * are masked until their Show button is pressed. Edit opens CreateModifyMBankingEntry in mode 11
 * with the plaintext values. After an edit that returned RESULT_OK, dataChanged makes this screen
 * return RESULT_OK to its own caller.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuInflater;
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
import common.DbConstants.MBankingTable;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class MBanking extends SafeBoxBaseActivity {

    ApplicationGlobal app;
    ImageView helpImage;
    ClipboardManager clipboardManager;
    TextView bankNameView;
    TextView customerIdView;
    TextView loginIdView;
    TextView loginPasswordView;
    TextView transactionPasswordView;
    TextView accountNumberView;
    TextView noteView;
    TextView titleView;
    TextView loginPasswordShowButton;
    TextView transactionPasswordShowButton;

    /**
     * Decrypted plaintext values, set by fillDecryptedData and cleaned by removeNullValues. They
     * are used for the views, clipboard copies and edit extras.
     */
    String bankName;
    String customerId;
    String loginId;
    String loginPassword;
    String transactionPassword;
    String accountNumber;
    String note;
    String title;
    /**
     * Whether each password is shown in plain text. Each flag must match its Show/Hide button
     * label.
     */
    boolean loginPasswordVisible = false;
    boolean transactionPasswordVisible = false;
    /**
     * Set once an edit returns RESULT_OK, so that leaving this screen passes RESULT_OK back to its
     * caller.
     */
    boolean dataChanged = false;

    /**
     * Fills only the server halves of an entry from a response object, one key per column. A
     * missing key makes getString throw, and the method then returns null. The local halves must
     * be set elsewhere before fillDecryptedData can rejoin them.
     */
    MBankingEntry fillServerData(JSONObject jsonObject){
        try{
            MBankingEntry mBankingEntry = new MBankingEntry();
            mBankingEntry.setServerTitle(jsonObject.getString(MBankingTable.entryDetailColumn));
            mBankingEntry.setServerBankName(jsonObject.getString(MBankingTable.bankColumn));
            mBankingEntry.setServerCustomerId(jsonObject.getString(MBankingTable.customerIdColumn));
            mBankingEntry.setServerLoginId(jsonObject.getString(MBankingTable.mLoginIdColumn));
            mBankingEntry.setServerLoginPassword(jsonObject.getString(MBankingTable.mLoginPasswordColumn));
            mBankingEntry.setServerAccountNumber(jsonObject.getString(MBankingTable.accountNumberColumn));
            mBankingEntry.setServerTransactionPassword(jsonObject.getString(MBankingTable.mTransactionPasswordColumn));
            mBankingEntry.setServerNote(jsonObject.getString(MBankingTable.noteColumn));
            return mBankingEntry;
        }catch (Exception e){
            app.logMessage("MBanking: fillServerData: Exception with: "+e.toString());
        }
        return null;
    }

    /**
     * Uses the app's current key and init vector. The title is decrypted from its server value
     * alone, because CreateModifyMBankingEntry stores it unsplit. Every other field is decrypted
     * only after combineData joins its server and local halves. An exception logs and leaves the
     * remaining fields as they were.
     */
    void fillDecryptedData(MBankingEntry dataInstance){
        try{
            EncryptorDecryptor encryptorDecryptor = new EncryptorDecryptor(this);
            DataSplitter dataSplitter = new DataSplitter(this);
            String encryptionKey = app.getEncryptionKey();
            String initVector = app.getInitVector();
            title = encryptorDecryptor.decrypt(encryptionKey, initVector, dataInstance.getServerTitle());
            // Argument order is server half first, then local half, the reverse of how
            // getMbankingEntryData produced them.
            bankName = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(dataInstance.getServerBankName(), dataInstance.getLocalBankName()));
            customerId = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(dataInstance.getServerCustomerId(), dataInstance.getLocalCustomerId()));
            loginId = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(dataInstance.getServerLoginId(), dataInstance.getLocalLoginId()));
            loginPassword = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(dataInstance.getServerLoginPassword(), dataInstance.getLocalLoginPassword()));
            transactionPassword = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(dataInstance.getServerTransactionPassword(), dataInstance.getLocalTransactionPassword()));
            accountNumber = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(dataInstance.getServerAccountNumber(), dataInstance.getLocalAccountNumber()));
            note = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(dataInstance.getServerNote(),dataInstance.getLocalNote()));
        }catch (Exception e){
            app.logMessage("MBanking:fillDecryptedData: Exception with: "+e.toString());
        }
    }

    /**
     * Same shape as the load request (credentials, key material and the entry id under
     * "mbankingData") but returned as a string. Returns null on failure.
     */
    final String getDeletePacket(){
        try{
            JSONObject rawMbankingPacket = new JSONObject();
            rawMbankingPacket.put("Email", app.getUserEmail());
            rawMbankingPacket.put("EmailPassword", app.getUserPassword());
            rawMbankingPacket.put("RandomString", app.getEncryptionKey()+app.getInitVector());
            String mBankingId = getIntent().getStringExtra("titleIntentKey");
            rawMbankingPacket.put(MBankingTable.idColumn, mBankingId);
            JSONObject fullMbankingPacket = new JSONObject();
            fullMbankingPacket.put("mbankingData", rawMbankingPacket);
            return fullMbankingPacket.toString();
        }catch (Exception e){
            app.logMessage("MBanking: getDeletePacket: Exception with: "+e.toString());
            return null;
        }
    }

    /**
     * Request body for fetching one entry. The id comes from the intent that opened this screen.
     */
    private JSONObject getSingleEntryDataPacket(){
        try{
            JSONObject rawMBankingPacket = new JSONObject();
            rawMBankingPacket.put("Email", app.getUserEmail());
            rawMBankingPacket.put("EmailPassword", app.getUserPassword());
            rawMBankingPacket.put("RandomString", app.getEncryptionKey()+app.getInitVector());
            String mBankingId = getIntent().getStringExtra("titleIntentKey");
            rawMBankingPacket.put(MBankingTable.idColumn, mBankingId);
            JSONObject fullMbankingPacket = new JSONObject();
            fullMbankingPacket.put("mbankingData", rawMBankingPacket);
            return fullMbankingPacket;
        }catch (Exception e){
            app.logMessage("MBanking: getSingleEntryDataPacket: Exception with: "+e.toString());
            return null;
        }
    }

    /**
     * Posts the single-entry request. LoadEntryResponseHandler receives this activity so the
     * response can update these fields and views. A null packet is only logged.
     */
    private void loadData(){
        try{
            JSONObject dataPacket = getSingleEntryDataPacket();
            if(dataPacket != null){
                String url = "https://192.168.10.25:1234/Service1.svc/getSingleMbankingEntry";
                app.httpClient.post(url, this, dataPacket.toString(), new LoadEntryResponseHandler(this));
            }
            else
            app.logMessage("MBanking: loadData: data packet got null");
        }catch (Exception e){
            app.logMessage("MBanking: loadData: Exception with: "+e.toString());
        }
    }

    /**
     * Only opens a confirmation dialog; the delete itself is left to DeleteConfirmListener.
     */
    final void performDeleteOperation(){
        try{
            app.startLogoutTimer(this);
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.showTwoButtonsDialog("Are sure want to delete?", "Delete", "Cancel", new DeleteConfirmListener(this));
        }catch (Exception e){
            app.logMessage("MBanking: performDeleteOperation: Exception with: "+e.toString());
        }
    }

    /**
     * Passes the decrypted values as extras keyed by column name, which
     * CreateModifyMBankingEntry.fillDefaultValues reads back. Mode 11 and the same id make the
     * editor send a modify request for this entry.
     */
    final void performEditOperation(){
        try{
            Intent intent = new Intent(this, CreateModifyMBankingEntry.class);
            intent.putExtra(MBankingTable.entryDetailColumn, title);
            intent.putExtra(MBankingTable.bankColumn, bankName);
            intent.putExtra(MBankingTable.customerIdColumn, customerId);
            intent.putExtra(MBankingTable.mLoginIdColumn, loginId);
            intent.putExtra(MBankingTable.mLoginPasswordColumn, loginPassword);
            intent.putExtra(MBankingTable.mTransactionPasswordColumn, transactionPassword);
            intent.putExtra(MBankingTable.accountNumberColumn, accountNumber);
            intent.putExtra(MBankingTable.noteColumn, note);
            intent.putExtra("createOrModify", 11);
            String id = getIntent().getStringExtra("titleIntentKey");
            intent.putExtra("titleIntentKey", id);
            // Request code 0 is not checked; onActivityResult reacts only to the result code.
            startActivityForResult(intent, 0);
            app.onActivityStarted(this);
        }catch (Exception e){
            app.logMessage("MBanking:performEditOperation:Exception with: "+e.toString());
        }
    }

    /**
     * Treats null, whitespace-only and the literal text "null" as empty. For example, "  " and
     * "null" both become "", while " a " is kept as it is.
     */
    final void removeNullValues(){
        try{
            if(title == null || title.trim().length() <= 0 || title.equals("null"))
                title = "";
            if(bankName == null || bankName.trim().length() <= 0 || bankName.equals("null"))
                bankName = "";
            if(customerId == null || customerId.trim().length() <= 0 || customerId.equals("null"))
                customerId = "";
            if(loginId == null || loginId.trim().length() <= 0 || loginId.equals("null"))
                loginId = "";
            if(loginPassword == null || loginPassword.trim().length() <= 0 || loginPassword.equals("null"))
                loginPassword = "";
            if(transactionPassword == null || transactionPassword.trim().length() <= 0 || transactionPassword.equals("null"))
                transactionPassword = "";
            if(accountNumber == null || accountNumber.trim().length() <= 0 || accountNumber.equals("null"))
                accountNumber = "";
            if(note == null || note.trim().length() <= 0 || note.equals("null"))
                note = "";
        }catch (Exception e){
            app.logMessage("MBanking: removeNullValues: Exception with: "+e.toString());
        }
    }

    /**
     * Both passwords are always set to the mask here, whatever the visibility flags say;
     * onActivityResult resets those flags and labels before a reload to keep them consistent.
     */
    final void updateUi(){
        try{
            titleView.setText(title);
            loginPasswordView.setText("*****");
            transactionPasswordView.setText("*****");
            customerIdView.setText(customerId);
            loginIdView.setText(loginId);
            bankNameView.setText(bankName);
            accountNumberView.setText(accountNumber);
            noteView.setText(note);
        }catch (Exception e){
            app.logMessage("EbankingDetail: updateUi: Exception with: "+e.toString());
        }
    }

    public void accountNumberClicked(View view){
        try{
            app.startLogoutTimer(this);
            // The value itself also serves as the clip label.
            ClipData clip = ClipData.newPlainText(accountNumber, accountNumber);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Account number copied to clipboard", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            app.logMessage("MBanking:accountNumberClicked: Exception with: "+e.toString());
        }
    }

    /**
     * RESULT_OK is returned only if an edit succeeded while this screen was open, so an unchanged
     * view does not make the caller refresh.
     */
    public void backArrowClicked(View view){
        if(dataChanged)
        setResult(RESULT_OK);
        finish();
        app.onActivityFinished(this);
    }

    /**
     * Copies the bank name in one tap, with no confirmation.
     */
    public void bankNameClicked(View view){
        try{
            app.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(bankName, bankName);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "bank name copied to clipboard", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            app.logMessage("MBanking:bankNameClicked: Exception with: "+e.toString());
        }
    }

    /**
     * Copies the customer id in one tap, with no confirmation.
     */
    public void customerIDClicked(View view){
        try{
            app.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(customerId, customerId);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Customer_id copied to clipboard", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            app.logMessage("MBanking:customerIDClicked: Exception with: "+e.toString());
        }
    }

    /**
     * Full menu layout, unlike the editor's reduced menu. MBankingMenuItemListener handles the
     * choices.
     */
    public void dropDownMenuClicked(View view){
        try{
            app.startLogoutTimer(this);
            PopupMenu popupMenu = new PopupMenu(this, helpImage);
            MenuInflater menuInflater = popupMenu.getMenuInflater();
            menuInflater.inflate(R.menu.drop_down_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new MBankingMenuItemListener(this));
            popupMenu.show();
        }catch (Exception e){
            app.logMessage("MBanking: dropDownClicked: Exception with: "+e.toString());
        }
    }

    /**
     * Copies the login id in one tap, with no confirmation.
     */
    public void loginIdClicked(View view){
        try{
            app.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(loginId, loginId);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Login id copied to clipboard", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            app.logMessage("MBanking:loginIdClicked: Exception with: "+e.toString());
        }
    }

    /**
     * Copies only after the user confirms the warning; the copy happens in
     * CopyLoginPasswordListener.
     */
    public void loginPasswordClicked(View view){
        try{
            app.startLogoutTimer(this);
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.",
                    "Copy anyway", "Cancel", new CopyLoginPasswordListener(this));
        }catch (Exception e){
            app.logMessage("MBanking:loginPasswordClicked: Exception with: "+e.toString());
        }
    }

    /**
     * Toggles between the plaintext and the mask, and keeps the button label and flag in step with
     * the text.
     */
    public void loginPasswordShowClicked(View view){
        try{
            app.startLogoutTimer(this);
            if(!loginPasswordVisible){
                loginPasswordView.setText(loginPassword);
                loginPasswordShowButton.setText("Hide");
                loginPasswordVisible = true;
            }
            else{
                loginPasswordView.setText("*****");
                loginPasswordShowButton.setText("Show");
                loginPasswordVisible = false;
            }
        }catch (Exception e){
            app.logMessage("MBanking:loginPasswordShowClicked: Exception with: "+e.toString());
        }
    }

    /**
     * Copies the note in one tap, with no confirmation.
     */
    public void noteClicked(View view){
        try{
            app.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(note, note);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Note copied to clipboard", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            app.logMessage("MBanking:noteClicked: Exception with: "+e.toString());
        }
    }


    /**
     * Any RESULT_OK from the editor triggers a fresh load from the server. Cancelled edits change
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            try{
                // Resets both toggles to the hidden state, to match the masked text that updateUi
                // writes.
                loginPasswordShowButton.setText("Show");
                transactionPasswordShowButton.setText("Show");
                loginPasswordVisible = false;
                transactionPasswordVisible = false;
                dataChanged = true;
                loadData();
            }catch (Exception e){
                app.logMessage("EbankingDetail: onActivityResult: Exception with: "+e.toString());
            }
        }
    }

    /**
     * Same exit as backArrowClicked, so the back key also reports a change made by an edit.
     */
    @Override
    public void onBackPressed()
    {
        if(dataChanged)
            setResult(RESULT_OK);
        finish();
        app.onActivityFinished(this);
    }


    /**
     * Binds every view and the clipboard service, then starts loading the entry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        app = (ApplicationGlobal)this.getApplicationContext();
        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_mbanking);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            initializeBaseView();

            helpImage = findViewById(R.id.imgHelp);
            bankNameView = findViewById(R.id.txtMbankingBankName);
            customerIdView = findViewById(R.id.txtMbankingCustomerId);
            loginIdView= findViewById(R.id.txtMbankingLoginId);
            loginPasswordView = findViewById(R.id.txtMbankingLoginPassword);
            transactionPasswordView = findViewById(R.id.txtMbankingTransactionPassword);
            accountNumberView = findViewById(R.id.txtMbankingAccountNumber);
            noteView = findViewById(R.id.txtMbankingNote);
            titleView = findViewById(R.id.txtMbankingTitle);

            //show buttons
            loginPasswordShowButton = findViewById(R.id.txtMbankingLoginPasswordShow);
            transactionPasswordShowButton = findViewById(R.id.txtMbankingTransactionPasswordShow);

            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            helpImage.setColorFilter(Color.parseColor("#ffffff"));

            // Runs last, after every view and clipboardManager are bound, so updateUi and the copy
            // handlers have their targets.
            loadData();

        }catch (Exception e){
            app.logMessage("MBanking:onCreate: Exception with: "+e.toString());
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            app.setInForeground(false);
        }catch (Exception e){
            app.logMessage("MBanking: onPause: Exception with: "+e.toString());
        }
    }

    /**
     * If a logout became pending while the screen was away, the logout starts and the timer is not
     * restarted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try{
            if(app.getLogoutPending()) {
                app.startLogoutOperation(this);
                return;
            }
            app.setInForeground(true);
            app.startLogoutTimer(this);
        }catch (Exception e){
            app.logMessage("MBanking: onResume: Exception with: "+e.toString());
        }
    }

    /**
     * Copies the title in one tap, with no confirmation.
     */
    public void titleClicked(View view){
        try{
            app.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(title, title);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "m-banking title copied to clipboard", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            app.logMessage("MBanking:titleClicked: Exception with: "+e.toString());
        }
    }

    /**
     * Same confirmation flow as the login password; CopyTransactionPasswordListener performs the
     * copy.
     */
    public void transactionPasswordClicked(View view){
        try{
            app.startLogoutTimer(this);
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.",
                    "Copy anyway", "Cancel", new CopyTransactionPasswordListener(this));
        }catch (Exception e){
            app.logMessage("MBanking:transactionPasswordClicked: Exception with: "+e.toString());
        }
    }

    /**
     * Same toggle as the login password, using its own flag and button.
     */
    public void transactionPasswordShowClicked(View view){
        try{
            app.startLogoutTimer(this);
            if(!transactionPasswordVisible){
                transactionPasswordView.setText(transactionPassword);
                transactionPasswordShowButton.setText("Hide");
                transactionPasswordVisible = true;
            }
            else{
                transactionPasswordView.setText("*****");
                transactionPasswordShowButton.setText("Show");
                transactionPasswordVisible = false;
            }
        }catch (Exception e){
            app.logMessage("MBanking:transactionPasswordShowClicked: Exception with: "+e.toString());
        }
    }

}
