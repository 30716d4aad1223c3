/*
 * Creates a new mobile-banking entry or edits an existing one, depending on the "createOrModify"
 * intent extra: 10 means create, 11 means modify, and only 11 pre-fills the form. On submit,
 * validate copies and checks the form fields, each value is encrypted with the app's key and init
 * vector, and getMbankingEntryData splits each encrypted value into a server part and a local
 * part. The entry is then posted to the create or modify endpoint, and the response handler
 * receives this activity and the entry. Each user action restarts the app's logout timer, and
 * onResume hands over to the logout flow when a logout is pending.
 */
package com.cyvizo.SafeBoxActivites.Mbanking;

import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;

import common.ApplicationGlobal;
import common.DataSplitter;
import common.DbConstants.MBankingTable;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class CreateModifyMBankingEntry extends SafeBoxBaseActivity {

    /**
     * Assigned in onCreate before super.onCreate, so every catch block, including the one in
     * onCreate, can log through it.
     */
    ApplicationGlobal app;

    EditText titleEdit;
    EditText bankNameEdit;
    EditText loginIdEdit;
    EditText loginPasswordEdit;
    EditText transactionPasswordEdit;
    EditText customerIdEdit;
    EditText accountNumberEdit;
    EditText noteEdit;

    /**
     * Hold plaintext after validate runs; submitClicked then replaces each with its encrypted form
     * before getMbankingEntryData reads them.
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
     * Anchor view for the drop-down popup menu.
     */
    ImageView helpImage;

    /**
     * Builds the request body from the split entry and posts it to the create endpoint. The
     * handler gets the same dataInstance, so the local halves stay available when the response
     * arrives. A null entry is only logged.
     */
    private void createMbankingOperation(MBankingEntry dataInstance){
        try{
            if (dataInstance != null) {
                JSONObject dataPacket = getMBankingServerPacket(dataInstance);
                String url = "https://192.168.10.25:1234/Service1.svc/createMbankingEntry";
                app.httpClient.post(url, this, dataPacket.toString(), new CreateEntryResponseHandler(this, dataInstance));
            }
            else
            app.logMessage("CreateModifyMBankingEntry: createMbankingOperation: got null value in filling Mbanking server and local data instance");
        }catch (Exception e){
            app.logMessage("CreateModifyMBankingEntry:createMbankingOperation: Exception with: "+e.toString());
        }
    }

    /**
     * Returns a {"mbankingData": {...}} object that carries the user's email and password, the key
     * material and the server half of every field. In modify mode it also carries the entry id.
     * Returns null if any put or getter throws.
     */
    private JSONObject getMBankingServerPacket(MBankingEntry dataInstance){
        try{
            JSONObject rawMBankingPacket = new JSONObject();
            rawMBankingPacket.put("Email", app.getUserEmail());
            rawMBankingPacket.put("EmailPassword", app.getUserPassword());
            // Sends the app's encryption key and init vector joined into one string, key first.
            rawMBankingPacket.put("RandomString", app.getEncryptionKey()+app.getInitVector());
            // The title is never split, so its server value is the whole encrypted title.
            rawMBankingPacket.put(MBankingTable.entryDetailColumn, dataInstance.getServerTitle());
            rawMBankingPacket.put(MBankingTable.bankColumn, dataInstance.getServerBankName());
            rawMBankingPacket.put(MBankingTable.customerIdColumn, dataInstance.getServerCustomerId());
            rawMBankingPacket.put(MBankingTable.mLoginIdColumn, dataInstance.getServerLoginId());
            rawMBankingPacket.put(MBankingTable.mLoginPasswordColumn, dataInstance.getServerLoginPassword());
            rawMBankingPacket.put(MBankingTable.mTransactionPasswordColumn, dataInstance.getServerTransactionPassword());
            rawMBankingPacket.put(MBankingTable.accountNumberColumn, dataInstance.getServerAccountNumber());
            rawMBankingPacket.put(MBankingTable.noteColumn, dataInstance.getServerNote());
            // Mode 11 is the edit flow started from MBanking.performEditOperation, which puts the
            // entry id under "titleIntentKey"; without this id the packet matches the create
            // shape.
            if(getIntent().getIntExtra("createOrModify", 0) == 11){
                String id = getIntent().getStringExtra("titleIntentKey");
                rawMBankingPacket.put(MBankingTable.idColumn, id);
            }
            // Both endpoints expect the fields nested under the "mbankingData" key rather than at
            // the top level.
            JSONObject fullMBankingPacket = new JSONObject();
            fullMBankingPacket.put("mbankingData", rawMBankingPacket);
            return fullMBankingPacket;
        }catch (Exception e){
            app.logMessage("CreateModifyMBankingEntry:getMBankingServerPacket: Exception with: "+e.toString());
            return null;
        }
    }

    /**
     * Copies the plaintext values that MBanking.performEditOperation put in the intent into the
     * edit texts, one extra per column name. A missing extra passes null to setText.
     */
    private void fillDefaultValues(){
        try {
            titleEdit.setText(getIntent().getStringExtra(MBankingTable.entryDetailColumn));
            customerIdEdit.setText(getIntent().getStringExtra(MBankingTable.customerIdColumn));
            loginIdEdit.setText(getIntent().getStringExtra(MBankingTable.mLoginIdColumn));
            loginPasswordEdit.setText(getIntent().getStringExtra(MBankingTable.mLoginPasswordColumn));
            transactionPasswordEdit.setText(getIntent().getStringExtra(MBankingTable.mTransactionPasswordColumn));
            bankNameEdit.setText(getIntent().getStringExtra(MBankingTable.bankColumn));
            accountNumberEdit.setText(getIntent().getStringExtra(MBankingTable.accountNumberColumn));
            noteEdit.setText(getIntent().getStringExtra(MBankingTable.noteColumn));
        }catch (Exception e){
            app.logMessage("CreateModifyMBankingEntry: fillDefaultValues: Exception with: "+e.toString());
        }
    }
    
    /**
     * Same flow as createMbankingOperation but posts to the modify endpoint. Unlike create, it
     * checks for a null packet before posting.
     */
    private void modifyMbankingOperation(MBankingEntry dataInstance){
        try{
            if (dataInstance != null) {
                JSONObject rawMBankingPacket = getMBankingServerPacket(dataInstance);
                // getMBankingServerPacket returns null when building the JSON fails, so nothing is
                // sent in that case.
                if (rawMBankingPacket != null) {
                        String url = "https://192.168.10.25:1234/Service1.svc/modifyMbankingEntry";
                        app.httpClient.post(url, this, rawMBankingPacket.toString(), new ModifyEntryResponseHandler(this, dataInstance));
                    } else
                    app.logMessage("CreateModifyMBankingEntry: modifyMbankingOperation: got null value in filling mbanking server data instance");
                } else
                    app.logMessage("CreateModifyMBankingEntry: modifyMbankingOperation: got null value in filling mbanking server and local data instance");
        }catch (Exception e){
            app.logMessage("CreateModifyMBankingEntry:modifyMbankingOperation: Exception with: "+e.toString());
        }
    }

    /**
     * Expects the string fields to already hold ciphertext. For each field,
     * DataSplitter.getServerData supplies the server value and getLocalData the local value;
     * MBanking.fillDecryptedData rejoins the two with combineData before decrypting. Returns null
     * on any exception.
     */
    private MBankingEntry getMbankingEntryData(){
        try{
            DataSplitter encryptSplitter = new DataSplitter(this);
            MBankingEntry mBankingEntry = new MBankingEntry();
            // Title is stored whole on both sides; MBanking decrypts it from the server value
            // alone.
            mBankingEntry.setServerTitle(title);
            mBankingEntry.setLocalTitle(title);
            mBankingEntry.setServerBankName(encryptSplitter.getServerData(bankName));
            mBankingEntry.setLocalBankName(encryptSplitter.getLocalData(bankName));
            mBankingEntry.setServerCustomerId(encryptSplitter.getServerData(customerId));
            mBankingEntry.setLocalCustomerId(encryptSplitter.getLocalData(customerId));
            mBankingEntry.setServerLoginId(encryptSplitter.getServerData(loginId));
            mBankingEntry.setLocalLoginId(encryptSplitter.getLocalData(loginId));
            mBankingEntry.setServerLoginPassword(encryptSplitter.getServerData(loginPassword));
            mBankingEntry.setLocalLoginPassword(encryptSplitter.getLocalData(loginPassword));
            mBankingEntry.setServerTransactionPassword(encryptSplitter.getServerData(transactionPassword));
            mBankingEntry.setLocalTransactionPassword(encryptSplitter.getLocalData(transactionPassword));
            mBankingEntry.setServerAccountNumber(encryptSplitter.getServerData(accountNumber));
            mBankingEntry.setLocalAccountNumber(encryptSplitter.getLocalData(accountNumber));
            mBankingEntry.setServerNote(encryptSplitter.getServerData(note));
            mBankingEntry.setLocalNote(encryptSplitter.getLocalData(note));
            return mBankingEntry;
        }catch (Exception e){
            app.logMessage("CreateModifyMBankingEntry:getMbankingEntryData: Exception with: "+e.toString());
            return null;
        }
    }

    /**
     * Registers the app's shared text watcher on each of the eight inputs.
     */
    private void setEditTextWatcher(){
        try{
            app.addTextWatcher(this, titleEdit);
            app.addTextWatcher(this, bankNameEdit);
            app.addTextWatcher(this, accountNumberEdit);
            app.addTextWatcher(this, customerIdEdit);
            app.addTextWatcher(this, loginIdEdit);
            app.addTextWatcher(this, loginPasswordEdit);
            app.addTextWatcher(this, transactionPasswordEdit);
            app.addTextWatcher(this, noteEdit);
        }catch (Exception e){
            app.logMessage("CreateModifyBankAccountEntry:setEditTextWatcher: Exceptiont with: "+e.toString());
        }
    }

    /**
     * Rereads every field from its EditText, so a repeated submit starts from plaintext again
     * instead of encrypting an already encrypted value. Only the title is required. Checks stop at
     * the first failure, which sets an error on that field and returns false. For example, with a
     * valid title and a 1600-character login id, only loginIdEdit shows the error.
     */
    private boolean validate()
    {
        try{
            title = titleEdit.getText().toString();
            // An empty title fails here, before the other fields are read.
            if(title == null || title.length() <= 0){
                titleEdit.setError("Enter title");
                return false;
            }
            // Optional fields that are empty become "" so the length checks and encryption below
            // always get a non-null string.
            customerId = customerIdEdit.getText().toString();
            if(customerId == null || customerId.length() <= 0)
                customerId = "";

            loginId = loginIdEdit.getText().toString();
            if(loginId == null || loginId.length() <= 0)
                loginId = "";

            loginPassword = loginPasswordEdit.getText().toString();
            if(loginPassword == null || loginPassword.length() <= 0)
                loginPassword = "";

            transactionPassword = transactionPasswordEdit.getText().toString();
            if(transactionPassword == null || transactionPassword.length() <= 0)
                transactionPassword = "";

            bankName = bankNameEdit.getText().toString();
            if(bankName == null || bankName.length() <= 0)
                bankName = "";

            accountNumber = accountNumberEdit.getText().toString();
            if(accountNumber == null || accountNumber.length() <= 0)
                accountNumber = "";

            note = noteEdit.getText().toString();
            if(note == null || note.length() <= 0)
                note = "";


            // Length limits run in this fixed order: title, customer id, login id, login password,
            // transaction password, bank name, account number, note. Exactly 1500 characters
            // passes; 1501 fails.
            if(title.length() > 1500){
                titleEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(customerId.length() > 1500){
                customerIdEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(loginId.length() > 1500){
                loginIdEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(loginPassword.length() > 1500){
                loginPasswordEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(transactionPassword.length() > 1500){
                transactionPasswordEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(bankName.length() > 1500){
                bankNameEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(accountNumber.length() > 1500){
                accountNumberEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            // The note gets twice the limit of the other fields.
            if(note.length() > 3000){
                noteEdit.setError("Maximum 3000 characters supported.");
                return false;
            }
            return true;

        }catch (Exception e){
            app.logMessage("CreateModifyMBankingEntry: validate: Exception with: "+e.toString());
            return false;
        }
    }

    /**
     * Finishes without calling setResult, so MBanking.onActivityResult gets no RESULT_OK and does
     * not reload.
     */
    public void backArrowClicked(View view){
        finish();
        app.onActivityFinished(this);
    }

    /**
     * Opens a menu variant with no edit or modify items. Its clicks go to
     * CreateModifyMenuItemListener.
     */
    public void dropDownMenuClicked(View view){
        try{
            app.startLogoutTimer(this);
            PopupMenu popupMenu = new PopupMenu(this, helpImage);
            MenuInflater menuInflater = popupMenu.getMenuInflater();
            menuInflater.inflate(R.menu.drop_down_without_edit_or_modify, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new CreateModifyMenuItemListener(this));
            popupMenu.show();
        }catch (Exception e){
            app.logMessage("MBanking: dropDownClicked: Exception with: "+e.toString());
        }
    }

    /**
     * Focuses the note field and forces the soft keyboard open, so a tap anywhere on the note area
     * starts typing.
     */
    public void noteClicked(View view){
        try{
            app.startLogoutTimer(this);
            noteEdit.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(noteEdit, InputMethodManager.SHOW_FORCED);
        }catch (Exception e){
            app.logMessage("Exception in showing keypard on note");
        }
    }


    /**
     * Same exit as backArrowClicked: no result is set, so the caller does not refresh.
     */
    @Override
    public void onBackPressed()
    {
        finish();
        app.onActivityFinished(this);
    }


    /**
     * Binds the views and attaches the watchers. In modify mode it also pre-fills the form from
     * the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done outside the try so that app is set even if super.onCreate throws.
        app = (ApplicationGlobal)this.getApplicationContext();
        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_create_modify_mbanking_entry);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            initializeBaseView();

            helpImage = findViewById(R.id.imgHelp);

            bankNameEdit = findViewById(R.id.edtcmMbankingBankName);
            customerIdEdit = findViewById(R.id.edtcmMbankingCustomerId);
            loginIdEdit = findViewById(R.id.edtcmMbankingLoginId);
            loginPasswordEdit = findViewById(R.id.edtcmMbankingLoginPassword);
            transactionPasswordEdit = findViewById(R.id.edtcmMbankingTransactionPassword);
            accountNumberEdit = findViewById(R.id.edtcmMbankingAccountNumber);
            noteEdit = findViewById(R.id.edtcmMbankingNote);
            titleEdit = findViewById(R.id.edtcmMbankingTitle);

            // Watchers are attached before fillDefaultValues, so the pre-filled setText calls also
            // pass through them.
            setEditTextWatcher();

            // Create mode (10) or a missing extra (default 0) leaves the form empty.
            if(getIntent().getIntExtra("createOrModify", 0) == 11)
                fillDefaultValues();
        }catch (Exception e){
            app.logMessage("CreateModifyMBankingEntry:onCreate: Exception with: "+e.toString());
        }
    }


    /**
     * Clears the app-wide foreground flag; onResume sets it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            app.setInForeground(false);
        }catch (Exception e){
            app.logMessage("CreateModifyMBankingEntry: onPause: Exception with: "+e.toString());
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
            app.logMessage("CreateModifyMBankingEntry: onResume: Exception with: "+e.toString());
        }
    }

    /**
     * Order matters: validate fills the plaintext fields, each is encrypted with the same key and
     * init vector, and only then is the entry split and sent. A mode other than 10 or 11 encrypts
     * the values but sends nothing.
     */
    public void submitClicked(View view){
        try{
            app.startLogoutTimer(this);
            // On a failed validation nothing is encrypted, so the fields keep their plaintext
            // until the next submit rereads them.
            if(validate()) {
                String encryptionKey = app.getEncryptionKey();
                String initVector = app.getInitVector();
                EncryptorDecryptor encryptorDecryptor = new EncryptorDecryptor(this);
                // Overwrites the plaintext field with its ciphertext; getMbankingEntryData reads
                // these fields directly.
                title = encryptorDecryptor.encrypt(encryptionKey, initVector, title);
                bankName = encryptorDecryptor.encrypt(encryptionKey, initVector, bankName);
                customerId = encryptorDecryptor.encrypt(encryptionKey, initVector, customerId);
                loginId = encryptorDecryptor.encrypt(encryptionKey, initVector, loginId);
                loginPassword = encryptorDecryptor.encrypt(encryptionKey, initVector, loginPassword);
                transactionPassword = encryptorDecryptor.encrypt(encryptionKey, initVector, transactionPassword);
                accountNumber = encryptorDecryptor.encrypt(encryptionKey, initVector, accountNumber);
                note = encryptorDecryptor.encrypt(encryptionKey, initVector, note);
                // A null result from getMbankingEntryData is logged by both operations and nothing
                // is posted.
                MBankingEntry dataInstance = getMbankingEntryData();
                // Mode 11 takes priority; the extra is read twice with the same default of 0.
                if (getIntent().getIntExtra("createOrModify", 0) == 11)
                modifyMbankingOperation(dataInstance);
                else if (getIntent().getIntExtra("createOrModify", 0) == 10)
                createMbankingOperation(dataInstance);
            }
        }catch (Exception e){
            app.logMessage("CreateModifyMBankingEntry: submitClicked: Exception with: "+e.toString());
        }
    }
}
