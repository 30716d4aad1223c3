/*
 * Shows one stored bank account entry. onCreate binds the views, then calls loadData, which posts
 * the user's credentials and the entry id from the titleIntentKey extra and passes this activity
 * to a BankAccountLoadListener for the reply. parseServerData turns a JSON record into the server
 * halves of a BankAccountData. decryptBankAccount then fills the plain-text String fields, which
 * removeNullValues normalizes and updateUi shows, in that order. Tapping a value copies it to the
 * clipboard, and the menu leads to edit or delete; a successful edit sets modified and reloads, so
 * leaving the screen afterwards returns RESULT_OK.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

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
import common.DbConstants;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class BankAccountDetail extends SafeBoxBaseActivity{
    /**
     * Application object cast at the very start of onCreate; every catch block logs through it, so
     * it has to be set before anything else can fail.
     */
    ApplicationGlobal app;
    ImageView helpImage;
    /**
     * Decrypted plain-text values of the entry, written by decryptBankAccount and read by
     * updateUi, the copy handlers and performEditOperation; note starts as an empty string while
     * the others start null.
     */
    String bankTitle;
    String bankName;
    String accountNumber;
    String ifscCode;
    String branchCode;
    String micrCode;
    String address;
    String accountType;
    String note = "";
    TextView titleView;
    TextView bankNameView;
    TextView accountNumberView;
    TextView branchCodeView;
    TextView micrCodeView;
    TextView addressView;
    TextView accountTypeView;
    TextView noteView;
    TextView ifscCodeView;
    /**
     * Looked up once in onCreate and shared by every copy handler.
     */
    ClipboardManager clipboard;
    /**
     * Set once an edit comes back with RESULT_OK; both exit paths then report RESULT_OK to the
     * screen that started this one.
     */
    boolean modified = false;
    /**
     * Reads the nine columns with getString, which throws when a column is absent, so one missing
     * key logs and makes the whole result null. Only the server halves are set here; the local
     * halves stay unset on the returned object.
     */
    BankAccountData parseServerData(JSONObject object)
    {
        try
        {
            BankAccountData data = new BankAccountData();
            data.setServerTitle(object.getString(DbConstants.BankAccountTable.entryDetailColumn));
            data.setServerBankName(object.getString(DbConstants.BankAccountTable.bankNameColumn));
            data.setServerAccountNumber(object.getString(DbConstants.BankAccountTable.accountNumberColumn));
            data.setServerIfscCode(object.getString(DbConstants.BankAccountTable.ifscCodeColumn));
            data.setServerBranchCode(object.getString(DbConstants.BankAccountTable.branchCodeColumn));
            data.setServerMicrCode(object.getString(DbConstants.BankAccountTable.micrCodeColumn));
            data.setServerAddress(object.getString(DbConstants.BankAccountTable.addressColumn));
            data.setServerAccountType(object.getString(DbConstants.BankAccountTable.accountTypeColumn));
            data.setServerNote(object.getString(DbConstants.BankAccountTable.noteColumn));

            return data;
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail: fillServerData: Exception with: "+exception.toString());
        }
        return null;
    }
    /**
     * Uses the key and init vector held by the application object. The title is decrypted from its
     * server value alone, which matches CreateModifyBankAccountEntry storing the whole encrypted
     * title as both halves, while every other field goes through combineData first.
     */
    void decryptBankAccount(BankAccountData accountData)
    {
        try
        {
            EncryptorDecryptor decryptor = new EncryptorDecryptor(this);
            DataSplitter splitter = new DataSplitter(this);
            String encryptionKey = app.getEncryptionKey();
            String initVector = app.getInitVector();
            bankTitle = decryptor.decrypt(encryptionKey, initVector, accountData.getServerTitle());
            // Each value is rejoined from its server part and its local part before decrypting
            bankName = decryptor.decrypt(encryptionKey, initVector, splitter.combineData(accountData.getServerBankName(), accountData.getLocalBankName()));
            accountNumber = decryptor.decrypt(encryptionKey, initVector, splitter.combineData(accountData.getServerAccountNumber(), accountData.getLocalAccountNumber()));
            ifscCode = decryptor.decrypt(encryptionKey, initVector, splitter.combineData(accountData.getServerIfscCode(), accountData.getLocalIfscCode()));
            branchCode = decryptor.decrypt(encryptionKey, initVector, splitter.combineData(accountData.getServerBranchCode(), accountData.getLocalBranchCode()));
            micrCode = decryptor.decrypt(encryptionKey, initVector, splitter.combineData(accountData.getServerMicrCode(), accountData.getLocalMicrCode()));
            address = decryptor.decrypt(encryptionKey, initVector, splitter.combineData(accountData.getServerAddress(), accountData.getLocalAddress()));
            accountType = decryptor.decrypt(encryptionKey, initVector, splitter.combineData(accountData.getServerAccountType(), accountData.getLocalAccountType()));
            note = decryptor.decrypt(encryptionKey, initVector, splitter.combineData(accountData.getServerNote(), accountData.getLocalNote()));
        }catch (Exception exception)
        {
            // A failure on one field skips the fields after it, which keep their earlier values
            // (null on a first load, except note); removeNullValues later turns any still-null
            // field into an empty string.
            app.logMessage("BankAccountDetail:fillDecryptedData: Exception with: "+exception.toString());
        }
    }
    /**
     * Builds the same payload as buildSingleEntryDataPacket, with credentials, RandomString and
     * the entry id, but returns it already serialized; null after any JSON failure.
     */
    final String buildDeletePacket()
    {
        try
        {
            JSONObject accountData = new JSONObject();
            accountData.put("Email", app.getUserEmail());
            accountData.put("EmailPassword",  app.getUserPassword());
            // RandomString is the encryption key followed directly by the init vector, with no
            // separator.
            accountData.put("RandomString", app.getEncryptionKey()+app.getInitVector());
            accountData.put(DbConstants.BankAccountTable.idColumn, getIntent().getStringExtra("titleIntentKey"));

            JSONObject bankAccountPacket = new JSONObject();
            // The fields sit under a bankAccountData key, the same envelope the create and modify
            // requests use.
            bankAccountPacket.put("bankAccountData", accountData);

            return bankAccountPacket.toString();
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail: getDeletePacket: Exception with: "+exception.toString());
        }
        return null;
    }
    /**
     * Returns the request object for fetching this single entry, or null when building it fails;
     * loadData serializes it.
     */
    private JSONObject buildSingleEntryDataPacket()
    {
        try
        {
            JSONObject accountData = new JSONObject();
            accountData.put("Email", app.getUserEmail());
            accountData.put("EmailPassword",  app.getUserPassword());
            accountData.put("RandomString", app.getEncryptionKey()+app.getInitVector());
            accountData.put(DbConstants.BankAccountTable.idColumn, getIntent().getStringExtra("titleIntentKey"));

            JSONObject bankAccountPacket = new JSONObject();
            bankAccountPacket.put("bankAccountData", accountData);

            return bankAccountPacket;
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail: getSingleEntryDataPacket: Exception with: "+exception.toString());
        }
        return null;
    }
    /**
     * Returns at once; the reply is handled later by BankAccountLoadListener, which receives this
     * activity. Called from onCreate and again from onActivityResult after a successful edit.
     */
    private void loadData()
    {
        try
        {
            JSONObject packet = buildSingleEntryDataPacket();
            // A null packet means buildSingleEntryDataPacket has already logged its failure, so no
            // request is sent.
            if(packet != null)
                app.httpClient.post("https://192.168.10.25:1234/Service1.svc/getSingleBankAccountEntry", BankAccountDetail.this, packet.toString(), new BankAccountLoadListener(this));
            else
                app.logMessage("BankAccountDetail: loadData: data packet got null");
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail: loadData: Exception with: "+exception.toString());
        }
    }
    /**
     * Only asks for confirmation here; what happens on Delete is left to
     * BankAccountDeleteConfirmListener, which receives this activity.
     */
    final void performDeleteOperation()
    {
        try
        {
            new CustomDialog(BankAccountDetail.this).showTwoButtonsDialog("Are sure want to delete?", "Delete", "Cancel", new BankAccountDeleteConfirmListener(this));
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail: performDeleteOperation: Exception with: "+exception.toString());
        }
    }
    /**
     * Passes the decrypted values to the editor as extras keyed by the same column names that its
     * fillDefaultValues reads back.
     */
    final void performEditOperation()
    {
        try
        {
            Intent editIntent = new Intent(BankAccountDetail.this, CreateModifyBankAccountEntry.class);
            editIntent.putExtra(DbConstants.BankAccountTable.entryDetailColumn, bankTitle);
            editIntent.putExtra(DbConstants.BankAccountTable.bankNameColumn, bankName);
            editIntent.putExtra(DbConstants.BankAccountTable.accountNumberColumn, accountNumber);
            editIntent.putExtra(DbConstants.BankAccountTable.branchCodeColumn, branchCode);
            editIntent.putExtra(DbConstants.BankAccountTable.micrCodeColumn, micrCode);
            editIntent.putExtra(DbConstants.BankAccountTable.addressColumn, address);
            editIntent.putExtra(DbConstants.BankAccountTable.accountTypeColumn, accountType);
            editIntent.putExtra(DbConstants.BankAccountTable.noteColumn, note);
            editIntent.putExtra(DbConstants.BankAccountTable.ifscCodeColumn, ifscCode);

            // Mode 11 makes CreateModifyBankAccountEntry prefill from these extras and send a
            // modify request that includes the entry id given on the next line.
            editIntent.putExtra("createOrModify", 11);
            editIntent.putExtra("titleIntentKey", getIntent().getStringExtra("titleIntentKey"));
            // The request code 0 is never checked; onActivityResult reacts to any RESULT_OK.
            startActivityForResult(editIntent, 0);
            app.onActivityStarted(BankAccountDetail.this);
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail:performEditOperation:Exception with: "+exception.toString());
        }
    }
    /**
     * A field that is null, empty, whitespace-only or exactly the text null becomes an empty
     * string. For example "   " and "null" both become "", while " x " is kept as is, spaces
     * included.
     */
    final void removeNullValues()
    {
        try
        {
            if(bankTitle == null || bankTitle.trim().length() <=0 || bankTitle.equals("null"))
                bankTitle = "";
            if(bankName == null || bankName.trim().length() <=0 || bankName.equals("null"))
                bankName = "";
            if(accountNumber == null || accountNumber.trim().length() <=0 || accountNumber.equals("null"))
                accountNumber = "";
            if(ifscCode == null || ifscCode.trim().length() <=0 || ifscCode.equals("null"))
                ifscCode = "";
            if(branchCode == null || branchCode.trim().length() <=0 || branchCode.equals("null"))
                branchCode = "";
            if(micrCode == null || micrCode.trim().length() <=0 || micrCode.equals("null"))
                micrCode = "";
            if(address == null || address.trim().length() <=0 || address.equals("null"))
                address = "";
            if(accountType == null || accountType.trim().length() <=0 || accountType.equals("null"))
                accountType = "";
            if(note == null || note.trim().length() <=0 || note.equals("null"))
                note = "";
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail: removeNullValues" +exception.toString());
        }
    }
    /**
     * Copies the nine String fields into their text views, so it must run after decryptBankAccount
     * and removeNullValues to show current values.
     */
    final void updateUi()
    {
        try
        {
            titleView.setText(bankTitle);
            bankNameView.setText(bankName);
            accountNumberView.setText(accountNumber);
            branchCodeView.setText(branchCode);
            micrCodeView.setText(micrCode);
            addressView.setText(address);
            accountTypeView.setText(accountType);
            noteView.setText(note);
            ifscCodeView.setText(ifscCode);
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail: updateUi"+exception.toString());
        }
    }
    /**
     * Same steps as onBackPressed: RESULT_OK is set only after a successful edit, then the
     * activity finishes and the application object is told.
     */
    public void backArrowClicked(View view)
    {
        if(modified)
            setResult(RESULT_OK);
        finish();
        app.onActivityFinished(BankAccountDetail.this);
    }
    /**
     * Every copy handler below follows this pattern: restart the logout timer, put the value on
     * the clipboard using the value itself as the clip label, and show a toast; an empty field
     * copies an empty string.
     */
    public void bankAccountAddressClicked(View view)
    {
        app.startLogoutTimer(BankAccountDetail.this);
        ClipData clip = ClipData.newPlainText(address, address);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Address copied to clipboard", Toast.LENGTH_SHORT).show();
    }
    public void bankAccountBranchCodeClicked(View view)
    {
        app.startLogoutTimer(BankAccountDetail.this);
        ClipData clip = ClipData.newPlainText(branchCode, branchCode);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Branch code copied to clipboard", Toast.LENGTH_SHORT).show();
    }
    public void bankAccountIfscCodeClicked(View view)
    {
        app.startLogoutTimer(BankAccountDetail.this);
        ClipData clip = ClipData.newPlainText(ifscCode, ifscCode);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Ifsc code copied to clipboard", Toast.LENGTH_SHORT).show();
    }
    public void bankAccountMicrCodeClicked(View view)
    {
        app.startLogoutTimer(BankAccountDetail.this);
        ClipData clip = ClipData.newPlainText(micrCode, micrCode);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Micr code copied to clipboard", Toast.LENGTH_SHORT).show();
    }
    public void bankAccountNumberClicked(View view)
    {
        app.startLogoutTimer(BankAccountDetail.this);
        ClipData clip = ClipData.newPlainText(accountNumber, accountNumber);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Account number copied to clipboard", Toast.LENGTH_SHORT).show();
    }
    public void bankAccountTypeClicked(View view)
    {
        app.startLogoutTimer(BankAccountDetail.this);
        ClipData clip = ClipData.newPlainText(accountType, accountType);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Account type copied to clipboard", Toast.LENGTH_SHORT).show();
    }
    public void bankNameClicked(View view)
    {
        app.startLogoutTimer(BankAccountDetail.this);
        ClipData clip = ClipData.newPlainText(bankName, bankName);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Bank name copied to clipboard", Toast.LENGTH_SHORT).show();
    }
    public void bankNoteClicked(View view)
    {
        app.startLogoutTimer(BankAccountDetail.this);
        ClipData clip = ClipData.newPlainText(note, note);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Note copied to clipboard", Toast.LENGTH_SHORT).show();
    }
    public void bankTitleClicked(View view)
    {
        app.startLogoutTimer(BankAccountDetail.this);
        ClipData clip = ClipData.newPlainText(bankTitle, bankTitle);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Bank title copied to clipboard", Toast.LENGTH_SHORT).show();
    }
    /**
     * Restarts the logout timer, then shows the drop_down_menu popup anchored to the help icon;
     * item clicks go to BankAccountMenuListener, which receives this activity.
     */
    public void dropDownMenuClicked(View view)
    {
        try
        {
            app.startLogoutTimer(BankAccountDetail.this);
            PopupMenu popup = new PopupMenu(BankAccountDetail.this, helpImage);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.drop_down_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new BankAccountMenuListener(this));
            popup.show();
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail:dropDownClicked: Exception with: "+exception.toString());
        }
    }
    /**
     * Any request code counts. A non-OK result, such as the editor finishing through its back
     * button without setting one, leaves the shown values and modified unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(resultCode == RESULT_OK)
        {
            try
            {
                // modified is set before reloading, so a later back press still reports the change
                // even if the reload fails.
                modified = true;
				loadData();
            }catch (Exception exception)
            {
                app.logMessage("BankAccountDetail: onActivityResult: Exception with: "+exception.toString());
            }
        }
    }
    @Override
    public void onBackPressed()
    {
        if(modified)
            setResult(RESULT_OK);
        finish();
        app.onActivityFinished(BankAccountDetail.this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Assigned outside the try block because the catch logs through app.
        app = (ApplicationGlobal)getApplicationContext();
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_bank_account_detail);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            initializeBaseView();
            helpImage = findViewById(R.id.imgHelp);
            titleView = findViewById(R.id.txtBankAccountTitleValue);
            bankNameView = findViewById(R.id.txtBankAccountBankNameValue);
            accountNumberView = findViewById(R.id.txtBankAccountAccountNumberValue);
            branchCodeView = findViewById(R.id.txtBankAccountBranchCodeValue);
            micrCodeView = findViewById(R.id.txtBankAccountMicrCodeValue);
            addressView = findViewById(R.id.txtBankAccountAddressValue);
            accountTypeView = findViewById(R.id.txtBankAccountAccountTypeValue);
            ifscCodeView = findViewById(R.id.txtBankAccountIfscCodeValue);
            noteView = findViewById(R.id.txtBankAccountNoteValue);
            clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            helpImage.setColorFilter(Color.parseColor("#ffffff"));
            // loadData runs last, after every view and the clipboard have been looked up.
            loadData();
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail:onCreate: Exception with: "+exception.toString());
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
            app.logMessage("BankAccountDetail: onPause: Exception with: "+exception.toString());
        }
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // A logout requested while the screen was hidden runs now, and the early return skips
            // marking the app as in the foreground and restarting the timer.
            if(app.getLogoutPending())
            {
                app.startLogoutOperation(BankAccountDetail.this);
                return;
            }
            app.setInForeground(true);
            app.startLogoutTimer(BankAccountDetail.this);
        }catch (Exception exception)
        {
            app.logMessage("BankAccountDetail: onResume: Exception with: "+exception.toString());
        }
    }
}
