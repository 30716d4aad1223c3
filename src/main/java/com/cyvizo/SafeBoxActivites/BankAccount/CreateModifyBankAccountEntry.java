/*
 * Edits one bank account entry: a new one when the createOrModify extra is 10, or an existing one
 * when it is 11, prefilled from extras set by BankAccountDetail. On save, validateInputs copies
 * the nine edit texts into the String fields and checks them. saveClicked then overwrites each
 * field in place with its encrypted form, and buildBankAccountRecord splits every encrypted field
 * except the title into a server part and a local part. The create or modify request carries only
 * the server parts, while its response listener also receives the full record with the local
 * parts. Any other mode value sends nothing.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

import android.content.Context;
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
import common.DbConstants;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class CreateModifyBankAccountEntry extends SafeBoxBaseActivity {
    /**
     * Set in onCreate; supplies the credentials, key, init vector, HTTP client, logout timer and
     * logging used throughout.
     */
    ApplicationGlobal app;
    ImageView helpImage;
    EditText titleEdit;
    EditText bankNameEdit;
    EditText accountNumberEdit;
    EditText ifscCodeEdit;
    EditText branchCodeEdit;
    EditText micrCodeEdit;
    EditText addressEdit;
    EditText accountTypeEdit;
    EditText noteEdit;
    /**
     * These hold plain text after validateInputs and ciphertext after saveClicked encrypts them;
     * validateInputs rereads the edit texts on each call, so a second save starts from plain text
     * again.
     */
    String title;
    String bankName;
    String accountNumber;
    String ifscCode;
    String branchCode;
    String micrCode;
    String address;
    String accountType;
    String note;
    /**
     * Posts the create request; CreateResponseListener gets this activity and the whole record,
     * including the local parts that the packet leaves out.
     */
    private void sendCreateRequest(BankAccountData accountData)
    {
        try
        {
            if(accountData != null)
            {
                // If buildBankAccountPacket returns null, the toString call throws and the catch
                // below logs it instead of posting.
                JSONObject packet = buildBankAccountPacket(accountData);
                app.httpClient.post("https://192.168.10.25:1234/Service1.svc/createBankAccountEntry", CreateModifyBankAccountEntry.this, packet.toString(), new CreateResponseListener(this, accountData));
            }else
            {
                app.logMessage("CreateModifyAccountEntry: createBankAccountOperation: got null value in filling bank account server and local data instance");
            }
        }catch (Exception exception)
        {
            app.logMessage("CreateModifyBankAccountEntry: createBankAccountOperation: Exception with: "+exception.toString());
        }
    }
    /**
     * Request body: credentials, RandomString as key plus init vector, and the server part of each
     * field, with the title sent whole. Returns null after any JSON failure.
     */
    private JSONObject buildBankAccountPacket(BankAccountData data)
    {
        try
        {
            JSONObject accountParams = new JSONObject();
            accountParams.put("Email", app.getUserEmail());
            accountParams.put("EmailPassword", app.getUserPassword());
            accountParams.put("RandomString", app.getEncryptionKey()+app.getInitVector());

            accountParams.put(DbConstants.BankAccountTable.bankNameColumn, data.getServerBankName());
            accountParams.put(DbConstants.BankAccountTable.accountNumberColumn, data.getServerAccountNumber());
            accountParams.put(DbConstants.BankAccountTable.ifscCodeColumn, data.getServerIfscCode());
            accountParams.put(DbConstants.BankAccountTable.branchCodeColumn, data.getServerBranchCode());
            accountParams.put(DbConstants.BankAccountTable.micrCodeColumn, data.getServerMicrCode());
            accountParams.put(DbConstants.BankAccountTable.addressColumn, data.getServerAddress());
            accountParams.put(DbConstants.BankAccountTable.noteColumn, data.getServerNote());
            accountParams.put(DbConstants.BankAccountTable.entryDetailColumn, data.getServerTitle());
            accountParams.put(DbConstants.BankAccountTable.accountTypeColumn, data.getServerAccountType());

            // Only mode 11 adds the entry id, taken from the same titleIntentKey extra that
            // BankAccountDetail passed on; mode 10 leaves it out.
            if(getIntent().getIntExtra("createOrModify",0) == 11)
            {
                String id = getIntent().getStringExtra("titleIntentKey");
                accountParams.put(DbConstants.BankAccountTable.idColumn, id);
            }
            JSONObject newPacket = new JSONObject();
            newPacket.put("bankAccountData", accountParams);
            return newPacket;
        }catch (Exception exception)
        {
            app.logMessage("CreateModifyEntryAccountEntry:getBankDetailServerPacket: Exception in generating json packet with: "+exception.toString());
        }
        return null;
    }
    /**
     * Prefills the form in modify mode from the extras put by
     * BankAccountDetail.performEditOperation, each keyed by its column name.
     */
    private void fillDefaultValues()
    {
        try
        {
            titleEdit.setText(getIntent().getStringExtra(DbConstants.BankAccountTable.entryDetailColumn));
            bankNameEdit.setText(getIntent().getStringExtra(DbConstants.BankAccountTable.bankNameColumn));
            accountNumberEdit.setText(getIntent().getStringExtra(DbConstants.BankAccountTable.accountNumberColumn));
            ifscCodeEdit.setText(getIntent().getStringExtra(DbConstants.BankAccountTable.ifscCodeColumn));
            branchCodeEdit.setText(getIntent().getStringExtra(DbConstants.BankAccountTable.branchCodeColumn));
            micrCodeEdit.setText(getIntent().getStringExtra(DbConstants.BankAccountTable.micrCodeColumn));
            addressEdit.setText(getIntent().getStringExtra(DbConstants.BankAccountTable.addressColumn));
            accountTypeEdit.setText(getIntent().getStringExtra(DbConstants.BankAccountTable.accountTypeColumn));
            noteEdit.setText(getIntent().getStringExtra(DbConstants.BankAccountTable.noteColumn));
        }catch (Exception exception)
        {
            app.logMessage("CreateModifyBankAccountEntry:fillDefaultValues: Exception with: "+exception.toString());
        }
    }
    /**
     * Same flow as sendCreateRequest, but posting to the modify endpoint with a
     * ModifyResponseListener that also gets the full record.
     */
    private void sendModifyRequest(BankAccountData accountData)
    {
        try
        {
            if(accountData != null)
            {
                JSONObject packet = buildBankAccountPacket(accountData);
                app.httpClient.post("https://192.168.10.25:1234/Service1.svc/modifyBankAccountEntry", CreateModifyBankAccountEntry.this, packet.toString(), new ModifyResponseListener(this, accountData));
            }else
            {
                app.logMessage("CreateModifyAccountEntry: modifyBankAccountOperation: got null value in filling bank account server and local data instance");
            }
        }catch (Exception exception)
        {
            app.logMessage("CreateModifyBankAccountEntry: modifyBankAccountOperation: Exception with: "+exception.toString());
        }
    }
    /**
     * Expects the String fields to already hold ciphertext from saveClicked. The title is stored
     * whole as both its server and local value, which is why BankAccountDetail decrypts it from
     * the server value alone.
     */
    private BankAccountData buildBankAccountRecord()
    {
        try
        {
            DataSplitter splitter = new DataSplitter(this);
            BankAccountData data = new BankAccountData();
            data.setServerTitle(title);
            data.setLocalTitle(title);
            // Each encrypted value is split into a server part and a local part
            data.setServerAccountNumber(splitter.getServerData(accountNumber));
            data.setLocalAccountNumber(splitter.getLocalData(accountNumber));
            data.setServerAccountType(splitter.getServerData(accountType));
            data.setLocalAccountType(splitter.getLocalData(accountType));
            data.setServerAddress(splitter.getServerData(address));
            data.setLocalAddress(splitter.getLocalData(address));
            data.setServerBankName(splitter.getServerData(bankName));
            data.setLocalBankName(splitter.getLocalData(bankName));
            data.setServerBranchCode(splitter.getServerData(branchCode));
            data.setLocalBranchCode(splitter.getLocalData(branchCode));
            data.setServerIfscCode(splitter.getServerData(ifscCode));
            data.setLocalIfscCode(splitter.getLocalData(ifscCode));
            data.setServerMicrCode(splitter.getServerData(micrCode));
            data.setLocalMicrCode(splitter.getLocalData(micrCode));
            data.setServerNote(splitter.getServerData(note));
            data.setLocalNote(splitter.getLocalData(note));

            return data;
        }catch (Exception exception)
        {
            app.logMessage("CreateModifyBankAccountEntry: BankAccountDetail: Exception with: "+exception.toString());
        }
        return null;
    }
    /**
     * Attaches the application's text watcher to each of the nine edit texts; onCreate calls this
     * before any prefill.
     */
    private void setEditTextWatchers()
    {
        try
        {
            app.addTextWatcher(this, titleEdit);
            app.addTextWatcher(this, bankNameEdit);
            app.addTextWatcher(this, accountNumberEdit);
            app.addTextWatcher(this, ifscCodeEdit);
            app.addTextWatcher(this, branchCodeEdit);
            app.addTextWatcher(this, micrCodeEdit);
            app.addTextWatcher(this, addressEdit);
            app.addTextWatcher(this, accountTypeEdit);
            app.addTextWatcher(this, noteEdit);
        }catch (Exception exception)
        {
            app.logMessage("CreateModifyBankAccountEntry:setEditTextWatcher: Exceptiont with: "+exception.toString());
        }
    }
    /**
     * Reads every field first and checks lengths afterwards, so the first failing field in the
     * order below gets the error. The limits are 1500 characters per field and 3000 for the note,
     * measured on plain text before encryption. Example: with a valid title and a 1600-character
     * bank name, it returns false with the error on the bank name field, and the account number is
     * never checked. Any exception also returns false.
     */
    private boolean validateInputs()
    {
        try
        {
            title = titleEdit.getText().toString();
            // Only the title is required, and only its length is tested, so a title of just spaces
            // passes; an empty title stops here before the other fields are read.
            if(title == null || title.length() <=0)
            {
                titleEdit.setError("Enter title");
                return false;
            }
            bankName = bankNameEdit.getText().toString();
            if(bankName == null || bankName.length() <=0)
            {
                bankName = "";
            }
            accountNumber = accountNumberEdit.getText().toString();
            if(accountNumber == null || accountNumber.length() <=0)
            {
                accountNumber = "";
            }
            ifscCode = ifscCodeEdit.getText().toString();
            if(ifscCode == null || ifscCode.length() <=0)
            {
                ifscCode = "";
            }
            branchCode = branchCodeEdit.getText().toString();
            if(branchCode == null || branchCode.length() <=0)
            {
                branchCode = "";
            }
            micrCode = micrCodeEdit.getText().toString();
            if(micrCode == null || micrCode.length() <=0)
            {
                micrCode = "";
            }
            address = addressEdit.getText().toString();
            if(address == null || address.length() <=0)
            {
                address = "";
            }
            accountType = accountTypeEdit.getText().toString();
            if(accountType == null || accountType.length() <=0)
            {
                accountType = "";
            }
            note = noteEdit.getText().toString();
            if(note == null || note.length() <=0)
            {
                note = "";
            }
            // By this point all nine String fields have been updated, even when a check below then
            // fails.
            if(title.length() > 1500)
            {
                titleEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(bankName.length() > 1500)
            {
                bankNameEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(accountNumber.length() > 1500)
            {
                accountNumberEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(ifscCode.length() > 1500)
            {
                ifscCodeEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(branchCode.length() > 1500)
            {
                branchCodeEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(micrCode.length() > 1500)
            {
                micrCodeEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(address.length() > 1500)
            {
                addressEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if(accountType.length() > 1500)
            {
                accountTypeEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            // The note allows twice the limit of the other fields.
            if(note.length() > 3000)
            {
                noteEdit.setError("Maximum 3000 characters supported.");
                return false;
            }
            return true;
        }catch (Exception exception)
        {
            app.logMessage("CreateModifyBankAccountEntry: validate: Exception with: "+exception.toString());
        }
        return false;
    }
    /**
     * Finishes without setting a result, so BankAccountDetail sees a cancelled result and does not
     * reload.
     */
    public void backArrowClicked(View view)
    {
        finish();
        app.onActivityFinished(CreateModifyBankAccountEntry.this);
    }
    /**
     * Restarts the logout timer, then shows the drop_down_without_edit_or_modify menu anchored to
     * the help icon; item clicks go to CreateMenuListener, which receives this activity.
     */
    public void dropDownMenuClicked(View view)
    {
        try
        {
            app.startLogoutTimer(CreateModifyBankAccountEntry.this);
            PopupMenu popup = new PopupMenu(CreateModifyBankAccountEntry.this, helpImage);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.drop_down_without_edit_or_modify, popup.getMenu());
            popup.setOnMenuItemClickListener(new CreateMenuListener(this));
            popup.show();
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail:dropDownClicked: Exception with: "+exception.toString());
        }
    }
    /**
     * Tapping the note area restarts the logout timer, focuses the note field and forces the soft
     * keyboard open.
     */
    public void noteClicked(View view)
    {
        try
        {
            app.startLogoutTimer(CreateModifyBankAccountEntry.this);
            noteEdit.requestFocus();
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(noteEdit, InputMethodManager.SHOW_FORCED);
        }catch (Exception exception)
        {
            app.logMessage("Exception in showing keypard on note");
        }
    }
    /**
     * Same as backArrowClicked: no result is set before finishing.
     */
    @Override
    public void onBackPressed()
    {
        finish();
        app.onActivityFinished(CreateModifyBankAccountEntry.this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_create_modify_bank_account_entry);
            app = (ApplicationGlobal)getApplicationContext();
            initializeBaseView();
            helpImage = findViewById(R.id.imgHelp);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            titleEdit = findViewById(R.id.edtcmBankAccountTitle);
            bankNameEdit = findViewById(R.id.edtcmBankAccountBankName);
            accountNumberEdit = findViewById(R.id.edtcmBankAccountAccountNumber);
            ifscCodeEdit = findViewById(R.id.edtcmBankAccountIfscCode);
            branchCodeEdit = findViewById(R.id.edtcmBankAccountBrancshCode);
            micrCodeEdit = findViewById(R.id.edtcmBankAccountMicrCode);
            addressEdit = findViewById(R.id.edtcmBankAccountAddress);
            accountTypeEdit = findViewById(R.id.edtcmBankAccountAccountType);
            noteEdit = findViewById(R.id.edtcmBankAccountNote);
            setEditTextWatchers();
            // Watchers are in place before the prefill; only mode 11 prefills, so in create mode
            // the form starts empty.
            if(getIntent().getIntExtra("createOrModify", 0) == 11)
                fillDefaultValues();
        }catch (Exception exception)
        {
            app.logMessage("CreateModifyBankAccountEntry:onCreate: Exception with: "+exception.toString());
        }
    }
    /**
     * Clears the application's foreground flag; onResume sets it again.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        try
        {
            app.setInForeground(false);
        }catch (Exception exception)
        {
            app.logMessage("CreateModifyBankAccountEntry: onPause: Exception with: "+exception.toString());
        }
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // A pending logout runs now, and the early return skips setting the foreground flag
            // and restarting the timer.
            if(app.getLogoutPending())
            {
                app.startLogoutOperation(CreateModifyBankAccountEntry.this);
                return;
            }
            app.setInForeground(true);
            app.startLogoutTimer(CreateModifyBankAccountEntry.this);
        }catch (Exception exception) {
            app.logMessage("CreateModifyBankAccountEntry: onResume: Exception with: "+exception.toString());
        }
    }
    /**
     * Restarts the logout timer, then validates; nothing is encrypted or sent when validation
     * fails.
     */
    public void saveClicked(View view)
    {
        try
        {
            app.startLogoutTimer(CreateModifyBankAccountEntry.this);
            if(validateInputs())
            {
                String encryptionKey = app.getEncryptionKey();
                String initVector = app.getInitVector();
                EncryptorDecryptor encryptor = new EncryptorDecryptor(this);
                // Each field is replaced by its encrypted form under the application's key and
                // init vector; buildBankAccountRecord reads these ciphertext values.
                title = encryptor.encrypt(encryptionKey, initVector, title);
                bankName = encryptor.encrypt(encryptionKey, initVector, bankName);
                accountNumber = encryptor.encrypt(encryptionKey, initVector, accountNumber);
                ifscCode = encryptor.encrypt(encryptionKey, initVector, ifscCode);
                branchCode = encryptor.encrypt(encryptionKey, initVector, branchCode);
                micrCode = encryptor.encrypt(encryptionKey, initVector, micrCode);
                address = encryptor.encrypt(encryptionKey, initVector, address);
                accountType = encryptor.encrypt(encryptionKey, initVector, accountType);
                note = encryptor.encrypt(encryptionKey, initVector, note);
                // If building the record fails it is null, and either send method then logs that
                // instead of posting.
                BankAccountData accountData = buildBankAccountRecord();
                // 11 modifies and 10 creates; any other value, including the default 0 when the
                // extra is absent, sends nothing.
                if(getIntent().getIntExtra("createOrModify", 0) == 11)
                    sendModifyRequest(accountData);
                else if(getIntent().getIntExtra("createOrModify", 0) == 10)
                    sendCreateRequest(accountData);
            }
        }catch (Exception exception)
        {
            app.logMessage("CreateModifyBankAccountEntry:saveClicked: Exception with: "+exception.toString());
        }
    }
}
