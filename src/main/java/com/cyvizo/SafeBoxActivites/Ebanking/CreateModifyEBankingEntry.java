/*
 * Runs a form for one e-banking entry: nine text inputs that start empty for a new entry or are
 * prefilled from intent extras when editing one. On submit, validateFields copies each input into
 * a string field and checks its length, and submitClicked encrypts those fields in place with the
 * app's key and init vector. readEntryFromFields then splits each encrypted value into a server
 * part and a local part held in an EbankingFormData. The server parts go into a JSON packet that
 * is posted to a create or modify endpoint, and the response handler receives the same data
 * object. The lifecycle callbacks and every click handler restart the logout timer or track
 * whether the app is in the foreground.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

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

public class CreateModifyEBankingEntry extends SafeBoxBaseActivity {
    ApplicationGlobal app;

    EditText bankNameEdit;
    EditText websiteEdit;
    EditText accountNameEdit;
    EditText loginIdEdit;
    EditText loginPasswordEdit;
    EditText transactionPasswordEdit;
    EditText accountNumberEdit;
    EditText noteEdit;
    EditText titleEdit;

    /**
     * These fields carry state between steps: validateFields fills them from the inputs,
     * submitClicked replaces each with its ciphertext, and readEntryFromFields reads that
     * ciphertext, so after a submit they no longer hold what the user typed.
     */
    String bankNameValue;
    String websiteValue;
    String accountNameValue;
    String loginIdValue;
    String loginPasswordValue;
    String transactionPasswordValue;
    String accountNumberValue;
    String noteValue;
    String titleValue;

    /**
     * Used only as the anchor view for the popup menu in dropDownMenuClicked.
     */
    ImageView helpImage;


    /**
     * Posts the packet to the create endpoint and passes the data object to CreateResponseHandler,
     * so the handler can use the local parts after the reply. A null data object is only logged,
     * and any exception is caught and logged, so nothing is thrown to the caller.
     */
    private void createEntryOnServer(EbankingFormData ebankingData) {
        try {
            if (ebankingData != null) {
                JSONObject reqContent = buildEntryPacket(ebankingData);
                app.httpClient.post("https://192.168.10.25:1234/Service1.svc/createEBankingEntry", this,
                        reqContent.toString(), new CreateResponseHandler(this, ebankingData));
            } else {
                app.logMessage("CreateModifyEBankingEntry: createEbankingOperation: got null value in filling Ebanking server and local data instance");
            }
        } catch (Exception e) {
            app.logMessage("CreateModifyEBankingEntry: createEbankingOperation: Exception with: " + e.toString());
        }

    }

    /**
     * Builds an outer JSON object whose single key "eBankingData" holds the user's email and
     * password, the key joined to the init vector, and the server part of each field, keyed by the
     * e-banking table's column names. Returns null if any put or getter throws.
     */
    private JSONObject buildEntryPacket(EbankingFormData ebankingData) {
        try {
            JSONObject ebankingPacket = new JSONObject();
            ebankingPacket.put("Email", app.getUserEmail());
            ebankingPacket.put("EmailPassword", app.getUserPassword());
            ebankingPacket.put("RandomString", app.getEncryptionKey() + app.getInitVector());
            ebankingPacket.put(DbConstants.EBankingTable.entryDetailColumn, ebankingData.getServerTitle());
            ebankingPacket.put(DbConstants.EBankingTable.bankColumn, ebankingData.getServerBankName());
            ebankingPacket.put(DbConstants.EBankingTable.websiteColumn, ebankingData.getServerWebsiteUrl());
            ebankingPacket.put(DbConstants.EBankingTable.nameColumn, ebankingData.getServerAccountName());
            ebankingPacket.put(DbConstants.EBankingTable.loginIdColumn, ebankingData.getServerLoginId());
            ebankingPacket.put(DbConstants.EBankingTable.loginPasswordColumn, ebankingData.getServerLoginPassword());
            ebankingPacket.put(DbConstants.EBankingTable.transactionPasswordColumn, ebankingData.getServerTransactionPassword());
            ebankingPacket.put(DbConstants.EBankingTable.accountNumberColumn, ebankingData.getServerAccountNumber());
            ebankingPacket.put(DbConstants.EBankingTable.noteColumn, ebankingData.getServerNotes());
            // Only modify mode (11) adds the id, read from the "titleIntentKey" extra, so create
            // packets carry no id.
            if (getIntent().getIntExtra("createOrModify", 0) == 11) {
                String entryId = getIntent().getStringExtra("titleIntentKey");
                ebankingPacket.put(DbConstants.EBankingTable.idColumn, entryId);
            }
            JSONObject reqContent = new JSONObject();
            reqContent.put("eBankingData", ebankingPacket);

            return reqContent;
        } catch (Exception e) {
            app.logMessage("CreateModifyEBankingEntry: getEBankingServerPacket: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Prefills the inputs from intent extras keyed by the same column constants that
     * buildEntryPacket uses for the packet. onCreate calls it only in modify mode.
     */
    private void fillDefaultValues() {
        try {
            titleEdit.setText(getIntent().getStringExtra(DbConstants.EBankingTable.entryDetailColumn));
            websiteEdit.setText(getIntent().getStringExtra(DbConstants.EBankingTable.websiteColumn));
            accountNameEdit.setText(getIntent().getStringExtra(DbConstants.EBankingTable.nameColumn));
            loginIdEdit.setText(getIntent().getStringExtra(DbConstants.EBankingTable.loginIdColumn));
            loginPasswordEdit.setText(getIntent().getStringExtra(DbConstants.EBankingTable.loginPasswordColumn));
            transactionPasswordEdit.setText(getIntent().getStringExtra(DbConstants.EBankingTable.transactionPasswordColumn));
            bankNameEdit.setText(getIntent().getStringExtra(DbConstants.EBankingTable.bankColumn));
            accountNumberEdit.setText(getIntent().getStringExtra(DbConstants.EBankingTable.accountNumberColumn));
            noteEdit.setText(getIntent().getStringExtra(DbConstants.EBankingTable.noteColumn));
        } catch (Exception e) {
            app.logMessage("CreateModifyEBankingEntry: fillDefaultValues: Exception with: " + e.toString());
        }
    }

    /**
     * Works like createEntryOnServer but posts to the modify endpoint and uses
     * ModifyResponseHandler. It also checks for a null packet, which buildEntryPacket returns when
     * it fails, and logs that case instead of posting.
     */
    private void modifyEntryOnServer(EbankingFormData ebankingData) {
        try {
            if (ebankingData != null) {
                JSONObject reqContents = buildEntryPacket(ebankingData);
                if (reqContents != null) {
                    app.httpClient.post("https://192.168.10.25:1234/Service1.svc/modifyEBankingEntry", this,
                            reqContents.toString(), new ModifyResponseHandler(this, ebankingData));
                } else {
                    app.logMessage("CreateModifyEBankingEntry: modifyEbankingOperation: got null value in filling ebanking server data instance");
                }
            } else {
                app.logMessage("CreateModifyEBankingEntry: modifyEbankingOperation: got null value in filling ebanking server and local data instance");
            }
        } catch (Exception e) {
            app.logMessage("CreateModifyEBankingEntry: modifyEbankingOperation: Exception with: " + e.toString());
        }

    }

    /**
     * Must run after submitClicked has encrypted the value fields, because it splits whatever they
     * hold. The title is not split: the same encrypted title goes to both the server and the local
     * side. The other eight values each pass through getServerData and getLocalData. Returns null
     * on any exception, and both server methods log that null.
     */
    private EbankingFormData readEntryFromFields() {
        try {
            DataSplitter dataSplitter = new DataSplitter(this);
            EbankingFormData eBankingData = new EbankingFormData();
            eBankingData.setServerTitle(titleValue);
            eBankingData.setLocalTitle(titleValue);
            eBankingData.setServerBankName(dataSplitter.getServerData(bankNameValue));
            eBankingData.setLocalBankName(dataSplitter.getLocalData(bankNameValue));
            eBankingData.setServerWebsiteUrl(dataSplitter.getServerData(websiteValue));
            eBankingData.setLocalWebsiteUrl(dataSplitter.getLocalData(websiteValue));
            eBankingData.setServerAccountName(dataSplitter.getServerData(accountNameValue));
            eBankingData.setLocalAccountName(dataSplitter.getLocalData(accountNameValue));
            eBankingData.setServerLoginId(dataSplitter.getServerData(loginIdValue));
            eBankingData.setLocalLoginId(dataSplitter.getLocalData(loginIdValue));
            eBankingData.setServerLoginPassword(dataSplitter.getServerData(loginPasswordValue));
            eBankingData.setLocalLoginPassword(dataSplitter.getLocalData(loginPasswordValue));
            eBankingData.setServerTransactionPassword(dataSplitter.getServerData(transactionPasswordValue));
            eBankingData.setLocalTransactionPassword(dataSplitter.getLocalData(transactionPasswordValue));
            eBankingData.setServerAccountNumber(dataSplitter.getServerData(accountNumberValue));
            eBankingData.setLocalAccountNumber(dataSplitter.getLocalData(accountNumberValue));
            eBankingData.setServerNotes(dataSplitter.getServerData(noteValue));
            eBankingData.setLocalNotes(dataSplitter.getLocalData(noteValue));
            return eBankingData;
        } catch (Exception e) {
            app.logMessage("CreateModifyEBankingEntry:getEbankingEntryData:Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Registers the application's watcher on each of the nine inputs, passing this activity. A
     * failure partway leaves the later inputs without a watcher and is only logged.
     */
    private void attachTextWatchers() {
        try {
            app.addTextWatcher(this, titleEdit);
            app.addTextWatcher(this, websiteEdit);
            app.addTextWatcher(this, accountNumberEdit);
            app.addTextWatcher(this, accountNameEdit);
            app.addTextWatcher(this, loginIdEdit);
            app.addTextWatcher(this, loginPasswordEdit);
            app.addTextWatcher(this, transactionPasswordEdit);
            app.addTextWatcher(this, bankNameEdit);
            app.addTextWatcher(this, noteEdit);
        } catch (Exception e) {
            app.logMessage("CreateModifyBankAccountEntry:setEditTextWatcher: Exceptiont with: " + e.toString());
        }
    }

    /**
     * Copies every input into its value field and returns true only if the title is non-empty and
     * every length is within its limit. Empty optional fields become "". On false, the error is
     * shown on the first failing input only.
     */
    private boolean validateFields() {
        try {
            titleValue = titleEdit.getText().toString();
            // An empty title returns before the other inputs are read, so their value fields keep
            // whatever the previous call left in them.
            if (titleValue == null || titleValue.length() <= 0) {
                titleEdit.setError("Enter title");
                return false;
            }
            websiteValue = websiteEdit.getText().toString();
            if (websiteValue == null || websiteValue.length() <= 0) {
                websiteValue = "";
            }
            accountNameValue = accountNameEdit.getText().toString();
            if (accountNameValue == null || accountNameValue.length() <= 0) {
                accountNameValue = "";
            }
            loginIdValue = loginIdEdit.getText().toString();
            if (loginIdValue == null || loginIdValue.length() <= 0) {
                loginIdValue = "";
            }
            loginPasswordValue = loginPasswordEdit.getText().toString();
            if (loginPasswordValue == null || loginPasswordValue.length() <= 0) {
                loginPasswordValue = "";
            }
            transactionPasswordValue = transactionPasswordEdit.getText().toString();
            if (transactionPasswordValue == null || transactionPasswordValue.length() <= 0) {
                transactionPasswordValue = "";
            }
            bankNameValue = bankNameEdit.getText().toString();
            if (bankNameValue == null || bankNameValue.length() <= 0) {
                bankNameValue = "";
            }
            accountNumberValue = accountNumberEdit.getText().toString();
            if (accountNumberValue == null || accountNumberValue.length() <= 0) {
                accountNumberValue = "";
            }
            noteValue = noteEdit.getText().toString();
            if (noteValue == null || noteValue.length() <= 0) {
                noteValue = "";
            }
            // The limits are checked in this fixed order after all values are read, so only the
            // first over-long field is flagged. For example, a 1501-character title with a
            // 4000-character note flags only the title. The note limit is 3000, so 3000 characters
            // pass and 3001 fail. Every other field allows up to 1500.
            if (titleValue.length() > 1500) {
                titleEdit.setError("Maximum 1500 characters supported.");
                return false;
            } else if (websiteValue.length() > 1500) {
                websiteEdit.setError("Maximum 1500 characters supported.");
                return false;
            } else if (accountNameValue.length() > 1500) {
                accountNameEdit.setError("Maximum 1500 characters supported.");
                return false;
            } else if (loginIdValue.length() > 1500) {
                loginIdEdit.setError("Maximum 1500 characters supported.");
                return false;
            } else if (loginPasswordValue.length() > 1500) {
                loginPasswordEdit.setError("Maximum 1500 characters supported.");
                return false;
            } else if (transactionPasswordValue.length() > 1500) {
                transactionPasswordEdit.setError("Maximum 1500 characters supported.");
                return false;
            } else if (bankNameValue.length() > 1500) {
                bankNameEdit.setError("Maximum 1500 characters supported.");
                return false;
            } else if (accountNumberValue.length() > 1500) {
                accountNumberEdit.setError("Maximum 1500 characters supported.");
                return false;
            } else if (noteValue.length() > 3000) {
                noteEdit.setError("Maximum 3000 characters supported.");
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            app.logMessage("CreateModifyEBankingEntry: validate: Exception with: " + e.toString());
            return false;
        }
    }

    //event handlers
    public void backArrowClicked(View v) {
        // Finishes first and then tells the application object this activity has ended, the same
        // two steps as onBackPressed.
        finish();
        app.onActivityFinished(this);
    }

    /**
     * Restarts the logout timer, then shows a popup menu anchored at helpImage and inflated from
     * the drop-down menu resource that has no edit or modify items. Item clicks go to
     * CreateModifyMenuListener.
     */
    public void dropDownMenuClicked(View v) {
        try {
            app.startLogoutTimer(this);
            //creating Popup menu
            PopupMenu popup = new PopupMenu(this, helpImage);
            //Inflating
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.drop_down_without_edit_or_modify, popup.getMenu());

            //registring popup menu with on menu item click listener
            popup.setOnMenuItemClickListener(new CreateModifyMenuListener(this));
            popup.show();
        } catch (Exception e) {
            app.logMessage("CreateModifyEBankingEntry: dropDownClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Moves focus to the note input and asks the input method manager to force the soft keyboard
     * open on it, restarting the logout timer first.
     */
    public void noteClicked(View v) {
        try {
            app.startLogoutTimer(this);
            noteEdit.requestFocus();
            InputMethodManager imgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(noteEdit, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            app.logMessage("Exception in showing keypard on note");
        }
    }

    /**
     * Does not call super, so the default back handling is replaced by the same finish-and-notify
     * steps as backArrowClicked.
     */
    @Override
    public void onBackPressed() {
        finish();
        app.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before the try block and before super.onCreate, so the catch block can still
        // log through app if anything after this fails.
        app = (ApplicationGlobal) getApplicationContext();
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_create_modify_ebanking_entry);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            helpImage = findViewById(R.id.imgHelp);
            initializeBaseView();

            bankNameEdit = findViewById(R.id.edtcmEbankingName);
            websiteEdit = findViewById(R.id.edtcmEbankingWebsite);
            accountNameEdit = findViewById(R.id.edtcmEbankingAccountName);
            loginIdEdit = findViewById(R.id.edtcmEbankingLoginId);
            loginPasswordEdit = findViewById(R.id.edtcmEbankingLoginPassword);
            transactionPasswordEdit = findViewById(R.id.edtcmEbankingTransactionPassword);
            accountNumberEdit = findViewById(R.id.edtcmEbankingAccountNumber);
            noteEdit = findViewById(R.id.edtcmEbankingNote);
            titleEdit = findViewById(R.id.edtcmEbankingTitle);
            // Attached before fillDefaultValues runs, so the text set by the prefill also passes
            // through the watchers.
            attachTextWatchers();

            // 11 = modify an existing entry
            if (getIntent().getIntExtra("createOrModify", 0) == 11) {
                fillDefaultValues();
            }
        } catch (Exception e) {
            app.logMessage("CreateModifyEBankingEntry: onCreate: Exception with: " + e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Marks the app as not in the foreground whenever this screen pauses.
            app.setInForeground(false);
        } catch (Exception e) {
            app.logMessage("CreateModifyEBankingEntry: onPause: Exception with: " + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If a logout was flagged while the app was away, resuming starts the logout instead
            // of marking the app as foreground and restarting the timer.
            if (app.getLogoutPending()) {
                app.startLogoutOperation(this);
            } else {
                app.setInForeground(true);
                app.startLogoutTimer(this);
            }
        } catch (Exception e) {
            app.logMessage("CreateModifyEBankingEntry: onResume: Exception with: " + e.toString());
        }
    }

    /**
     * Restarts the logout timer, validates, encrypts all nine values with one key and init vector,
     * builds the data object, and then picks the endpoint from the "createOrModify" extra. A
     * missing extra reads as 0, which matches neither branch, so the work is done but nothing is
     * sent.
     */
    public void submitClicked(View v) {
        try {
            app.startLogoutTimer(this);
            if (validateFields()) {
                String encryptionKey = app.getEncryptionKey();
                String initVector = app.getInitVector();
                EncryptorDecryptor encryptorDecryptor = new EncryptorDecryptor(this);
                // Each value field is overwritten with its ciphertext. A second submit does not
                // encrypt twice, because validateFields reloads every field from its input first.
                // The one exception is an empty title, which returns false before any encryption
                // happens.
                titleValue = encryptorDecryptor.encrypt(encryptionKey, initVector, titleValue);
                bankNameValue = encryptorDecryptor.encrypt(encryptionKey, initVector, bankNameValue);
                websiteValue = encryptorDecryptor.encrypt(encryptionKey, initVector, websiteValue);
                accountNameValue = encryptorDecryptor.encrypt(encryptionKey, initVector, accountNameValue);
                loginIdValue = encryptorDecryptor.encrypt(encryptionKey, initVector, loginIdValue);
                loginPasswordValue = encryptorDecryptor.encrypt(encryptionKey, initVector, loginPasswordValue);
                transactionPasswordValue = encryptorDecryptor.encrypt(encryptionKey, initVector, transactionPasswordValue);
                accountNumberValue = encryptorDecryptor.encrypt(encryptionKey, initVector, accountNumberValue);
                noteValue = encryptorDecryptor.encrypt(encryptionKey, initVector, noteValue);

                // Reads the value fields just encrypted above. If it returns null, the chosen
                // server method only logs it.
                EbankingFormData ebankingData = readEntryFromFields();

                // 11 = modify an existing entry, 10 = create a new one
                if (getIntent().getIntExtra("createOrModify", 0) == 11) {
                    modifyEntryOnServer(ebankingData);
                } else if (getIntent().getIntExtra("createOrModify", 0) == 10) {
                    createEntryOnServer(ebankingData);
                }
            }
        } catch (Exception e) {
            app.logMessage("CreateModifyEBankingEntry: submitClicked: Exception with: " + e.toString());
        }
    }

}
