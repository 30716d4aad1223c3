/*
 * Form screen that creates or modifies an e-forms entry. The intent extra createOrModify picks the
 * mode: 10 creates, and 11 modifies and prefills the fields from intent extras. On submit,
 * validate reads and length-checks the five fields, and each value is encrypted with the app's key
 * and init vector. getEformsEntryData then splits the encrypted values into server and local
 * parts, and the server parts are posted as JSON with a response handler that receives the whole
 * entry. Each user action restarts the logout timer, and the lifecycle callbacks keep the app's
 * foreground flag and pending logout in step.
 */
package com.cyvizo.SafeBoxActivites.EForms;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.cyvizo.R;

import common.ApplicationGlobal;
import common.DataSplitter;
import common.DbConstants;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class CreateModifyEFormsEntry extends com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity {
    ApplicationGlobal app;
    EditText titleField;
    EditText registrationField;
    EditText loginIdField;
    EditText passwordField;
    EditText noteField;
    ImageView helpImage;
    /**
     * These hold plaintext after validate. submitClicked overwrites them with ciphertext, and
     * getEformsEntryData reads them in that encrypted state.
     */
    String title;
    String registration;
    String loginId;
    String password;
    String note;

    /**
     * Posts only the server-side values to the create endpoint. CreateEFormsResponseHandler
     * receives the whole entry, including the local parts that are not sent.
     */
    private void createEformsOperation(EFormsEntry data) {
        try {
            if (data == null) {
                app.logMessage("CreateModifyEFormsEntry:createEformsOperation: got null value in filling networking server and local data instance");
                return;
            }

            JSONObject packet = getEformsServerPacket(data);
            final String url = "https://192.168.10.25:1234/Service1.svc/createEFormsEntry";
            app.httpClient.post(url, this, packet.toString(), new CreateEFormsResponseHandler(this, data));
        }
        catch (Exception ex) {
            app.logMessage("CreateModifyEFormsEntry:createEformsOperation:Exception with: " + ex.toString());
        }
    }

    /**
     * Builds {"eFormsData": {...}} with the user's email and password, RandomString set to the
     * encryption key followed by the init vector, and the five server-side values keyed by
     * EFormsTable column names. Returns null if any step throws.
     */
    private JSONObject getEformsServerPacket(EFormsEntry data) {
        try {
            JSONObject object = new JSONObject();
            object.put("Email", app.getUserEmail());
            object.put("EmailPassword", app.getUserPassword());
            String encryptionKey = app.getEncryptionKey();
            String initVector = app.getInitVector();
            object.put("RandomString", encryptionKey + initVector);
            object.put(DbConstants.EFormsTable.entryDetailColumn, data.getServerTitle());
            object.put(DbConstants.EFormsTable.registrationColumn, data.getServerRegistration());
            object.put(DbConstants.EFormsTable.loginIdColumn, data.getServerLoginId());
            object.put(DbConstants.EFormsTable.passwordColumn, data.getServerPassword());
            object.put(DbConstants.EFormsTable.noteColumn, data.getServerNote());
            // Only modify mode (createOrModify 11) adds the entry id, taken from the
            // titleIntentKey extra that EFormsDetail passes on.
            if (getIntent().getIntExtra("createOrModify", 0) == 11) {
                String id = getIntent().getStringExtra("titleIntentKey");
                object.put(DbConstants.EFormsTable.idColumn, id);
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("eFormsData", object);
            return jsonObject;
        }
        catch (Exception e) {
            app.logMessage("CreateModifyEFormsEntry: getEformsServerPacket: Exception with: " + e.toString());
        }

        return null;
    }

    /**
     * Prefills the form from the extras that EFormsDetail.performEditOperation puts under these
     * same column-name keys.
     */
    private void fillDefaultValues() {
        try {
            titleField.setText(getIntent().getStringExtra(DbConstants.EFormsTable.entryDetailColumn));
            registrationField.setText(getIntent().getStringExtra(DbConstants.EFormsTable.registrationColumn));
            passwordField.setText(getIntent().getStringExtra(DbConstants.EFormsTable.passwordColumn));
            loginIdField.setText(getIntent().getStringExtra(DbConstants.EFormsTable.loginIdColumn));
            noteField.setText(getIntent().getStringExtra(DbConstants.EFormsTable.noteColumn));
        }
        catch (Exception ex) {
            app.logMessage("CreateModifyNetworkingEntry: fillDefaultValues: Exception with: " + ex.toString());
        }
    }

    /**
     * Follows the same steps as create but posts to the modify endpoint. A null entry or packet is
     * logged, and nothing is sent.
     */
    private void modifyEformsOperation(EFormsEntry data) {
        try {
            if (data == null) {
                app.logMessage("CreateModifyEFormsEntry: modifyEformsOperation: got null value in filling eforms server and local data instance");
                return;
            }

            final JSONObject packet = getEformsServerPacket(data);
            if (packet == null) {
                app.logMessage("CreateModifyEFormsEntry: modifyEformsOperation: got null value in filling ebanking server data instance");
                return;
            }

            final String url = "https://192.168.10.25:1234/Service1.svc/modifyEFormsEntry";
            app.httpClient.post(url, this, packet.toString(), new ModifyEFormsResponseHandler(this, data));
        }
        catch (Exception ex) {
            app.logMessage("CreateModifyEFormsEntry:modifyEformsOperation: Exception with: " + ex.toString());
        }
    }

    /**
     * The title is stored whole on both sides. Registration, login id, password and note are each
     * split by DataSplitter into a server part and a local part, which
     * EFormsDetail.fillDecryptedData rejoins with combineData before decrypting. Returns null if
     * any step throws.
     */
    private EFormsEntry getEformsEntryData() {
        try {
            DataSplitter splitter = new DataSplitter(this);
            EFormsEntry eFormsEntry = new EFormsEntry();
            eFormsEntry.setServerTitle(title);
            eFormsEntry.setLocalTitle(title);
            eFormsEntry.setServerRegistration(splitter.getServerData(registration));
            eFormsEntry.setLocalRegistration(splitter.getLocalData(registration));
            eFormsEntry.setServerLoginId(splitter.getServerData(loginId));
            eFormsEntry.setLocalLoginId(splitter.getLocalData(loginId));
            eFormsEntry.setServerPassword(splitter.getServerData(password));
            eFormsEntry.setLocalPassword(splitter.getLocalData(password));
            eFormsEntry.setServerNote(splitter.getServerData(note));
            eFormsEntry.setLocalNote(splitter.getLocalData(note));
            return eFormsEntry;
        }
        catch (Exception e) {
            app.logMessage("CreateModifyEFormsEntry: getEformsEntryData: Exception with: " + e.toString());
        }

        return null;
    }

    /**
     * Registers all five fields with the app's text watcher. A failure here is logged and does not
     * stop onCreate.
     */
    private void setEditTextWatcher() {
        try {
            app.addTextWatcher(this, titleField);
            app.addTextWatcher(this, passwordField);
            app.addTextWatcher(this, registrationField);
            app.addTextWatcher(this, loginIdField);
            app.addTextWatcher(this, noteField);
        }
        catch (Exception e) {
            app.logMessage("CreateModifyBankAccountEntry:setEditTextWatcher: Exceptiont with: " + e.toString());
        }
    }

    /**
     * Returns true only when the title is non-empty and every field is within its limit; empty
     * optional fields become "". Limits are checked in this order: title, registration, password,
     * login id (1500 characters each), then note (3000). Only the first failing field gets an
     * error. For example, a 1501-character title together with a 4000-character note flags just
     * the title. Lengths are measured on the plaintext, before encryption.
     */
    private boolean validate() {
        try {
            title = titleField.getText().toString();
            if (title != null && title.length() > 0) {
                registration = registrationField.getText().toString();
                if (registration == null || registration.length() <= 0) {
                    registration = "";
                }
                loginId = loginIdField.getText().toString();
                if (loginId == null || loginId.length() <= 0) {
                    loginId = "";
                }
                password = passwordField.getText().toString();
                if (password == null || password.length() <= 0) {
                    password = "";
                }
                note = noteField.getText().toString();
                if (note == null || note.length() <= 0) {
                    note = "";
                }

                if (title.length() > 1500) {
                    titleField.setError("Maximum 1500 characters supported.");
                    return false;
                }
                else if (registration.length() > 1500) {
                    registrationField.setError("Maximum 1500 characters supported.");
                    return false;
                }
                else if (password.length() > 1500) {
                    passwordField.setError("Maximum 1500 characters supported.");
                    return false;
                }
                else if (loginId.length() > 1500) {
                    loginIdField.setError("Maximum 1500 characters supported.");
                    return false;
                }
                else if (note.length() > 3000) {
                    noteField.setError("Maximum 3000 characters supported.");
                    return false;
                }
                return true;
            }

            // Reached only when the title is empty. The other fields are not read in that case.
            titleField.setError("Enter title");
            return false;
        }
        catch (Exception ex) {
            app.logMessage("CreateModifyEFormsEntry: validate: Exception with: " + ex.toString());
        }

        return false;
    }

    /**
     * Finishes without setting a result, so EFormsDetail gets no RESULT_OK and does not reload.
     */
    public void backArrowClicked(View v) {
        this.finish();
        app.onActivityFinished(this);
    }

    /**
     * Shows a popup anchored to the help image. Item clicks are handled by
     * CreateModifyEFormsMenuListener.
     */
    public void dropDownMenuClicked(View v) {
        try {
            app.startLogoutTimer(this);
            PopupMenu pMenu = new PopupMenu(this, helpImage);
            pMenu.getMenuInflater().inflate(R.menu.drop_down_without_edit_or_modify, pMenu.getMenu());
            pMenu.setOnMenuItemClickListener(new CreateModifyEFormsMenuListener(this));
            pMenu.show();
        }
        catch (Exception ex) {
            app.logMessage("EFormsDetail: dropDownClicked: Exception with: " + ex.toString());
        }
    }

    /**
     * Moves focus to the note field and forces the soft keyboard open for it.
     */
    public void noteClicked(View v) {
        try {
            app.startLogoutTimer(this);
            this.noteField.requestFocus();
            ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(this.noteField, InputMethodManager.SHOW_FORCED);
        }
        catch (Exception e) {
            app.logMessage("Exception in showing keypard on note");
        }
    }

    /**
     * Same exit as backArrowClicked, with no result set.
     */
    @Override
    public void onBackPressed() {
        this.finish();
        app.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        // Assigned before super.onCreate and outside the try, so the catch below can log even if
        // layout setup fails.
        app = ((ApplicationGlobal) getApplicationContext());
        try {
            super.onCreate(savedInstance);
            setContentView(R.layout.activity_create_modify_eforms_entry);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            helpImage = findViewById(R.id.imgHelp);

            super.initializeBaseView();

            passwordField = findViewById(R.id.edtcmEformsPassword);
            registrationField = findViewById(R.id.edtcmEformsRegisteration);
            loginIdField = findViewById(R.id.edtcmEformsLoginId);
            noteField = findViewById(R.id.edtcmEformsNote);
            titleField = findViewById(R.id.edtcmEformsTitle);
            setEditTextWatcher();
            // Only modify mode prefills; create mode starts with empty fields.
            if (getIntent().getIntExtra("createOrModify", 0) == 11) {
                fillDefaultValues();
            }
        }
        catch (Exception ex) {
            app.logMessage("CreateModifyEFormsEntry: onCreate: Exception with: " + ex.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Marks the app as in the background; onResume sets the flag back.
            app.setInForeground(false);
        }
        catch (Exception ex) {
            app.logMessage("CreateModifyEFormsEntry: onPause: Exception with: " + ex.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A logout that became due while paused is carried out here instead of marking the app
            // foreground and restarting the timer.
            if (app.getLogoutPending()) {
                app.startLogoutOperation(this);
                return;
            }
            app.setInForeground(true);
            app.startLogoutTimer(this);
        }
        catch (Exception ex) {
            app.logMessage("CreateModifyEFormsEntry: onResume: Exception with: " + ex.toString());
        }
    }

    /**
     * Restarts the logout timer before validating, so even a rejected submit counts as activity.
     * On success, each value is encrypted in place and the request is dispatched by
     * createOrModify: 11 modifies, 10 creates, and any other value, including the default 0, sends
     * nothing.
     */
    public void submitClicked(View v) {
        try {
            app.startLogoutTimer(this);
            boolean result = this.validate();
            if (result) {
                String encryptionKey = app.getEncryptionKey();
                String initVector = app.getInitVector();
                EncryptorDecryptor encryptorDecryptor = new EncryptorDecryptor(this);
                title = encryptorDecryptor.encrypt(encryptionKey, initVector, title);
                registration = encryptorDecryptor.encrypt(encryptionKey, initVector, registration);
                loginId = encryptorDecryptor.encrypt(encryptionKey, initVector, loginId);
                password = encryptorDecryptor.encrypt(encryptionKey, initVector, password);
                note = encryptorDecryptor.encrypt(encryptionKey, initVector, note);
                // Built from the encrypted fields. It may be null, in which case both operations
                // log and stop.
                EFormsEntry data = getEformsEntryData();
                if (getIntent().getIntExtra("createOrModify", 0) == 11) {
                    modifyEformsOperation(data);
                }
                else if (getIntent().getIntExtra("createOrModify", 0) == 10) {
                    createEformsOperation(data);
                }
            }
        }
        catch (Exception e) {
            app.logMessage("CreateModifyEFormsEntry: submitClicked: Exception with: " + e.toString());
        }
    }
}
