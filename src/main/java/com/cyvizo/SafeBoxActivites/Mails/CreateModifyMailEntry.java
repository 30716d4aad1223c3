/*
 * A form screen for creating or editing a mail account record. The "createOrModify" intent extra
 * picks the mode: 11 fills the fields from intent extras and later posts to the modify endpoint
 * with the entry id, 10 posts to the create endpoint, and any other value sends no request. Submit
 * validates the plain text, encrypts each field with the app's key and init vector, splits every
 * value into server and local parts through DataSplitter into a MailEntry, and hands that to the
 * matching post method with a response handler. The working strings title through note carry data
 * between these steps, so validation must run first. Lifecycle callbacks keep the shared
 * foreground flag and logout timer current.
 */
package com.cyvizo.SafeBoxActivites.Mails;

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

public class CreateModifyMailEntry extends SafeBoxBaseActivity {
    EditText emailEdit;
    EditText titleEdit;
    EditText passwordEdit;
    EditText nameEdit;
    EditText accountEdit;
    EditText websiteEdit;
    EditText noteEdit;
    /**
     * Also serves as the anchor for the drop-down popup menu.
     */
    ImageView helpImage;
    ApplicationGlobal appGlobal;

    /**
     * Working copies of the inputs. validateInputs fills them with plain text, with empty strings
     * for blank optional fields. submitClicked then replaces each one with its encrypted form, and
     * readMailEntryData reads those encrypted values.
     */
    String email;
    String title;
    String password;
    String name;
    String account;
    String website;
    String note;

    /**
     * Posts the packet for a new entry. A null entry, which readMailEntryData returns on failure,
     * is logged and nothing is sent. The response handler receives both this activity and the
     * entry.
     */
    private void createMailOnServer(MailEntry createMailEntry) {
        try {
            if (createMailEntry == null)
                appGlobal.logMessage("CreateModifyMailEntry: createMailOperation: Got null value in server packet of create mail entry");
            else {
                JSONObject serverPacket = buildMailPacket(createMailEntry);
                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/createEMailEntry", this, serverPacket.toString(),
                        new CreateResponseHandler(this, createMailEntry));
            }
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyMailEntry: createMailOperation: Exception with: " + e.toString());
        }
    }

    /**
     * Builds {"emailData": {...}}. The inner object holds the user's email and password from the
     * shared object, the encryption key followed directly by the init vector under "RandomString",
     * and the server part of each field under its column name. In mode 11 the entry id from the
     * "titleIntentKey" extra is added under the id column. If any put throws, it logs and returns
     * null.
     */
    private JSONObject buildMailPacket(MailEntry mailEntry) {
        try {
            JSONObject mailServerPacket = new JSONObject();
            mailServerPacket.put("Email", appGlobal.getUserEmail());
            mailServerPacket.put("EmailPassword", appGlobal.getUserPassword());
            mailServerPacket.put("RandomString", appGlobal.getEncryptionKey() + appGlobal.getInitVector());
            mailServerPacket.put(DbConstants.MailsTable.entryDetailColumn, mailEntry.getServerTitle());
            mailServerPacket.put(DbConstants.MailsTable.entryEmailColumn, mailEntry.getServerEmail());
            mailServerPacket.put(DbConstants.MailsTable.websiteColumn, mailEntry.getServerWebsite());
            mailServerPacket.put(DbConstants.MailsTable.nameColumn, mailEntry.getServerName());
            mailServerPacket.put(DbConstants.MailsTable.entryPasswordColumn, mailEntry.getServerPassword());
            mailServerPacket.put(DbConstants.MailsTable.accountColumn, mailEntry.getServerAccount());
            mailServerPacket.put(DbConstants.MailsTable.noteColumn, mailEntry.getServerNote());
            if (getIntent().getIntExtra("createOrModify", 0) == 11) {
                String entryId = getIntent().getStringExtra("titleIntentKey");
                mailServerPacket.put(DbConstants.MailsTable.idColumn, entryId);
            }
            JSONObject serverPacket = new JSONObject();
            serverPacket.put("emailData", mailServerPacket);
            return serverPacket;
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyMailEntry: getMailServerPacket: Exception with: " + e.toString());
        }
        return null;
    }

    /**
     * Closes the form without sending anything and reports the finish to the shared application
     * object.
     */
    public void backArrowClicked(View view) {
        finish();
        appGlobal.onActivityFinished(this);
    }

    /**
     * Restarts the inactivity timer, then shows a popup menu anchored to the help image. Item taps
     * are handled by CreateMenuItemListener.
     */
    public void dropDownMenuClicked(View v) {
        try {
            appGlobal.startLogoutTimer(this);
            PopupMenu mymenu = new PopupMenu(this, helpImage);
            MenuInflater inflater = mymenu.getMenuInflater();
            inflater.inflate(R.menu.drop_down_without_edit_or_modify, mymenu.getMenu());
            mymenu.setOnMenuItemClickListener(new CreateMenuItemListener(this));
            mymenu.show();
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyMailEntry:dropDownClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Copies each field's starting value from intent extras, keyed by the same column names the
     * packet uses; it is called only in mode 11. A missing extra gives null, which setText shows
     * as empty.
     */
    private void fillDefaultValues() {
        try {
            titleEdit.setText(getIntent().getStringExtra(DbConstants.MailsTable.entryDetailColumn));
            emailEdit.setText(getIntent().getStringExtra(DbConstants.MailsTable.entryEmailColumn));
            passwordEdit.setText(getIntent().getStringExtra(DbConstants.MailsTable.entryPasswordColumn));
            nameEdit.setText(getIntent().getStringExtra(DbConstants.MailsTable.nameColumn));
            accountEdit.setText(getIntent().getStringExtra(DbConstants.MailsTable.accountColumn));
            websiteEdit.setText(getIntent().getStringExtra(DbConstants.MailsTable.websiteColumn));
            noteEdit.setText(getIntent().getStringExtra(DbConstants.MailsTable.noteColumn));
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyMailEntry: fillDefaultValues: Exception with: " + e.toString());
        }
    }

    /**
     * Restarts the timer, focuses the note field and asks for the soft keyboard with SHOW_FORCED,
     * so a tap on the note area opens the keyboard for that field.
     */
    public void noteClicked(View v) {
        try {
            appGlobal.startLogoutTimer(this);
            noteEdit.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(noteEdit, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            appGlobal.logMessage("Exception in showing keypard on note");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        appGlobal.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the try, so the catch block can log even if super.onCreate throws.
        appGlobal = (ApplicationGlobal) getApplicationContext();
        try {
            super.onCreate(savedInstanceState);
            // The layout must be set before the findViewById calls below, or they return null.
            setContentView(R.layout.activity_create_modify_mail_entry);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            initializeBaseView();
            helpImage = findViewById(R.id.imgHelp);
            titleEdit = findViewById(R.id.edtcmMailTitle);
            emailEdit = findViewById(R.id.edtcmMailEmail);
            passwordEdit = findViewById(R.id.edtcmMailPassword);
            nameEdit = findViewById(R.id.edtcmMailName);
            accountEdit = findViewById(R.id.edtcmMailAccount);
            websiteEdit = findViewById(R.id.edtcmMailWebsite);
            noteEdit = findViewById(R.id.edtcmMailNote);
            attachTextWatchers();
            // Only mode 11 fills in values, so a new entry starts with empty fields.
            if (getIntent().getIntExtra("createOrModify", 0) == 11) {
                fillDefaultValues();
            }
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyMailEntry:onCreate: Exception with: " + e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            appGlobal.setInForeground(false);
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyMailEntry: onPause: Exception with: " + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A logout requested while this screen was hidden runs now. Otherwise the screen is
            // marked as in front and the inactivity timer restarts.
            if (appGlobal.getLogoutPending())
                appGlobal.startLogoutOperation(this);
            else {
                appGlobal.setInForeground(true);
                appGlobal.startLogoutTimer(this);
            }
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyEShopEntry: onResume: Exception with: " + e.toString());
        }
    }

    /**
     * Reads every field into the working strings. Title is required: an empty title puts an error
     * on that field and returns false before the other fields are read. Limits are then checked in
     * a fixed order: title, website, name, email, password and account at 1500 characters, then
     * note at 3000. The first field over its limit gets the error and stops the check, so only one
     * error shows at a time. For example, a 1600-character website together with a 4000-character
     * note flags only the website. An exception is logged and returns false.
     */
    private boolean validateInputs() {
        try {
            title = titleEdit.getText().toString();
            if (title != null && title.length() > 0) {
                website = websiteEdit.getText().toString();
                if (website == null || website.length() <= 0)
                    website = "";
                name = nameEdit.getText().toString();
                if (name == null || name.length() <= 0)
                    name = "";
                email = emailEdit.getText().toString();
                if (email == null || email.length() <= 0)
                    email = "";
                password = passwordEdit.getText().toString();
                if (password == null || password.length() <= 0)
                    password = "";
                account = accountEdit.getText().toString();
                if (account == null || account.length() <= 0)
                    account = "";
                note = noteEdit.getText().toString();
                if (note == null || note.length() <= 0)
                    note = "";
            } else {
                titleEdit.setError("Enter title");
                return false;
            }

            if (title.length() > 1500) {
                titleEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if (website.length() > 1500) {
                websiteEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if (name.length() > 1500) {
                nameEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if (email.length() > 1500) {
                emailEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if (password.length() > 1500) {
                passwordEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if (account.length() > 1500) {
                accountEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            if (note.length() > 3000) {
                noteEdit.setError("Maximum 3000 characters supported.");
                return false;
            }
            return true;
        } catch (
                Exception e) {
            appGlobal.logMessage("CreateModifyMailEntry: validate: Exception with: " + e.toString());
        }
        return false;
    }

    /**
     * Builds a MailEntry from the already encrypted working strings. Title goes unchanged into
     * both the server and local slots, while every other field is passed through DataSplitter to
     * get separate server and local parts. If anything throws it logs and returns null, which the
     * post methods check for.
     */
    private MailEntry readMailEntryData() {
        try {
            DataSplitter dataSplitter = new DataSplitter(this);
            MailEntry mailEntry = new MailEntry();
            mailEntry.setServerTitle(title);
            mailEntry.setLocalTitle(title);
            mailEntry.setServerWebsite(dataSplitter.getServerData(website));
            mailEntry.setLocalWebsite(dataSplitter.getLocalData(website));
            mailEntry.setServerName(dataSplitter.getServerData(name));
            mailEntry.setLocalName(dataSplitter.getLocalData(name));
            mailEntry.setServerEmail(dataSplitter.getServerData(email));
            mailEntry.setLocalEmail(dataSplitter.getLocalData(email));
            mailEntry.setServerPassword(dataSplitter.getServerData(password));
            mailEntry.setLocalPassword(dataSplitter.getLocalData(password));
            mailEntry.setServerAccount(dataSplitter.getServerData(account));
            mailEntry.setLocalAccount(dataSplitter.getLocalData(account));
            mailEntry.setServerNote(dataSplitter.getServerData(note));
            mailEntry.setLocalNote(dataSplitter.getLocalData(note));
            return mailEntry;
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyMailEntry: getMailEntryData: Exception with: " + e.toString());
        }
        return null;
    }

    /**
     * Restarts the timer, validates the plain text, encrypts all seven fields in place, splits
     * them and sends them. The 1500 and 3000 character limits therefore apply before encryption.
     * The working strings hold ciphertext until the next validateInputs reads the edit boxes
     * again, so a second tap starts from plain text.
     */
    public void submitClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            if (validateInputs()) {
                // The key and init vector are read once and used for all seven fields.
                String encryptionKey = appGlobal.getEncryptionKey();
                String initVector = appGlobal.getInitVector();
                EncryptorDecryptor encryptor = new EncryptorDecryptor(this);
                title = encryptor.encrypt(encryptionKey, initVector, title);
                email = encryptor.encrypt(encryptionKey, initVector, email);
                password = encryptor.encrypt(encryptionKey, initVector, password);
                name = encryptor.encrypt(encryptionKey, initVector, name);
                account = encryptor.encrypt(encryptionKey, initVector, account);
                website = encryptor.encrypt(encryptionKey, initVector, website);
                note = encryptor.encrypt(encryptionKey, initVector, note);
                MailEntry mailEntry = readMailEntryData();
                // 11 modifies an existing entry, 10 creates a new one
                if (getIntent().getIntExtra("createOrModify", 0) == 11)
                    modifyMailOnServer(mailEntry);
                else if (getIntent().getIntExtra("createOrModify", 0) == 10)
                    createMailOnServer(mailEntry);
            }
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyMailEntry: submitClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Works like the create path but checks both the entry and the built packet for null. In
     * either case it logs and returns without sending a request. Otherwise it posts to the modify
     * endpoint with a ModifyResponseHandler.
     */
    private void modifyMailOnServer(MailEntry modifyMailEntry) {
        try {
            if (modifyMailEntry == null) {
                appGlobal.logMessage("CreateModifyMailEntry: modifyMailOperation: got null value in filling ebanking server and local data instance");
                return;
            }
            JSONObject serverPacket = buildMailPacket(modifyMailEntry);
            if (serverPacket == null) {
                appGlobal.logMessage("CreateModifyMailEntry: modifyMailOperation: got null value in filling ebanking server data instance");
                return;
            }
            appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/modifyEMailEntry",
                    this, serverPacket.toString(), new ModifyResponseHandler(this, modifyMailEntry));
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyMailEntry: modifyMailOperation: Exception with: " + e.toString());
        }
    }

    /**
     * Registers the shared text watcher on all seven edit boxes in order. An exception part way
     * through leaves the remaining boxes without a watcher and is only logged.
     */
    private void attachTextWatchers() {
        try {
            appGlobal.addTextWatcher(this, titleEdit);
            appGlobal.addTextWatcher(this, emailEdit);
            appGlobal.addTextWatcher(this, passwordEdit);
            appGlobal.addTextWatcher(this, nameEdit);
            appGlobal.addTextWatcher(this, accountEdit);
            appGlobal.addTextWatcher(this, websiteEdit);
            appGlobal.addTextWatcher(this, noteEdit);
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyBankAccountEntry:setEditTextWatcher: Exceptiont with: " + e.toString());
        }
    }
}
