/*
 * Screen for creating or editing an "other details" record with a title, username, password and
 * note. The "createOrModify" intent extra selects the mode: 11 edits, prefilling the fields from
 * intent extras, and 10 creates. On submit the inputs are validated, encrypted with the app's key
 * and init vector, split into server and local parts, and posted to the create or modify service,
 * whose response listener takes over. Lifecycle hooks keep the shared app object's foreground flag
 * and logout timer current.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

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
import common.DbConstants.OtherDetailsTable;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class CreateModifyOtherEntry extends SafeBoxBaseActivity {

    /**
     * Anchor view for the drop-down menu opened by dropDownMenuClicked.
     */
    ImageView helpImage;
    /**
     * Application object cast in onCreate; every handler relies on it for logging, the logout
     * timer and the HTTP client.
     */
    ApplicationGlobal appGlobal;
    EditText titleEdit, usernameEdit, passwordEdit, noteEdit;
    /**
     * Set by validateInput, then overwritten in place with their encrypted forms by submitClicked,
     * so they hold plain text only between those two steps.
     */
    String usernameValue, passwordValue, noteValue, titleValue;

    /**
     * Focuses the note field and forces the soft keyboard open; any failure is only logged.
     */
    public void noteClicked(View view)
    {
        try {
            appGlobal.startLogoutTimer(this);
            noteEdit.requestFocus();
            // SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(noteEdit, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            appGlobal.logMessage("Exception in showing keypard on note");
        }
    }

    /**
     * Prefills the form in modify mode from intent extras keyed by the table's column names.
     */
    private void fillDefaultValues()
    {
        try {

            titleEdit.setText(getIntent().getStringExtra(OtherDetailsTable.entryDetailColumn));
            usernameEdit.setText(getIntent().getStringExtra(OtherDetailsTable.userNameColumn));
            passwordEdit.setText(getIntent().getStringExtra(OtherDetailsTable.entryPasswordColumn));
            noteEdit.setText(getIntent().getStringExtra(OtherDetailsTable.noteColumn));


        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyOtherEntry: fillDefaultValues: Exception with: " + e.toString());
        }
    }

    /**
     * Opens the drop-down anchored at helpImage, inflating the drop_down_without_edit_or_modify
     * menu, with picks handled by CreateModifyMenuItemClickListener.
     */
    public void dropDownMenuClicked(View view)
    {
        try {

            appGlobal.startLogoutTimer(this);
            PopupMenu popup = new PopupMenu(this, helpImage);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.drop_down_without_edit_or_modify, popup.getMenu());
            popup.setOnMenuItemClickListener(new CreateModifyMenuItemClickListener(this));
            popup.show();

        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyOtherEntry: dropDownClicked: Exception with: " + e.toString());
        }
    }

    private void attachTextWatchers()
    {
        try {
            appGlobal.addTextWatcher(this, titleEdit);
            appGlobal.addTextWatcher(this, passwordEdit);
            appGlobal.addTextWatcher(this, usernameEdit);
            appGlobal.addTextWatcher(this, noteEdit);
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyBankAccountEntry:setEditTextWatcher: Exceptiont with: " + e.toString());
        }
    }

    /**
     * Copies the four fields into the value strings and checks them. The title must be non-empty,
     * and the other fields default to "". Lengths are then checked in the order title, password,
     * username (1500 each) and note (3000). Only the first failing field gets an error before
     * false is returned. For example, a 1501-character password with a 2000-character note fails
     * on the password alone.
     */
    private boolean validateInput()
    {

        try {

            titleValue = titleEdit.getText().toString();
            if ((titleValue == null) || (titleValue.length() <= 0))
            {
                titleEdit.setError("Enter title");
                return false;
            }

            passwordValue = passwordEdit.getText().toString();
            // Empty optional fields stay as "" so they still pass through encryption and
            // splitting.
            if ((passwordValue == null) || (passwordValue.length() <= 0))
                passwordValue = "";

            usernameValue = usernameEdit.getText().toString();
            if ((usernameValue == null) || (usernameValue.length() <= 0))
                usernameValue = "";

            noteValue = noteEdit.getText().toString();
            if ((noteValue == null) || (noteValue.length() <= 0))
                noteValue = "";


            if (titleValue.length() > 1500)
            {
                titleEdit.setError("Maximum 1500 characters supported.");
                return false;
            }

            else if (passwordValue.length() > 1500)
            {
                passwordEdit.setError("Maximum 1500 characters supported.");
                return false;
            }

            else if (usernameValue.length() > 1500)
            {
                usernameEdit.setError("Maximum 1500 characters supported.");
                return false;
            }

            else if (noteValue.length() > 3000)
            {
                noteEdit.setError("Maximum 3000 characters supported.");
                return false;
            }



            return true;


        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyOtherEntry: validate: Exception with: " + e.toString());
            return false;
        }
    }

    /**
     * Runs the full save: restart the logout timer, validate, encrypt the four values, build the
     * entry, then dispatch on "createOrModify" (11 modify, 10 create). Any other value, including
     * the default 0 when the extra is absent, sends nothing.
     */
    public void submitClicked(View view)
    {
        try {

            appGlobal.startLogoutTimer(this);

            if (validateInput())
            {
            // The same key and init vector are used for all four fields.
            String encryptionKey = appGlobal.getEncryptionKey();
            String initVector = appGlobal.getInitVector();

            EncryptorDecryptor encryptorDecryptor = new EncryptorDecryptor(this);
            // Encrypted output replaces the plain value; validateInput re-reads the edit boxes on
            // each submit, so repeated taps do not encrypt a value twice.
            titleValue = encryptorDecryptor.encrypt(encryptionKey, initVector, titleValue);
            usernameValue = encryptorDecryptor.encrypt(encryptionKey, initVector, usernameValue);
            passwordValue = encryptorDecryptor.encrypt(encryptionKey, initVector, passwordValue);
            noteValue = encryptorDecryptor.encrypt(encryptionKey, initVector, noteValue);

            OtherDetailEntry entryData = buildEntryData();


                if (getIntent().getIntExtra("createOrModify", 0) == 11) {
                    modifyOtherEntryOnServer(entryData);
                }

                else if (getIntent().getIntExtra("createOrModify", 0) == 10) {
                    createOtherEntryOnServer(entryData);
                }
            }

        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyOtherEntry: submitClicked: Exception with: " + e.toString());
        }

    }

    /**
     * Builds the entry from the encrypted values. The title goes unchanged into both the server
     * and local slots, while password, username and note are each split by DataSplitter into a
     * server part and a local part. Returns null if anything throws.
     */
    private OtherDetailEntry buildEntryData()
    {
        try {


            DataSplitter dataSplitter = new DataSplitter(this);
            OtherDetailEntry entryData = new OtherDetailEntry();

            //set in the entry instance
            entryData.setServerTitle(titleValue);
            entryData.setLocalTitle(titleValue);
            entryData.setServerPassword(dataSplitter.getServerData(passwordValue));
            entryData.setLocalPassword(dataSplitter.getLocalData(passwordValue));
            entryData.setServerUsername(dataSplitter.getServerData(usernameValue));
            entryData.setLocalUsername(dataSplitter.getLocalData(usernameValue));
            entryData.setServerNote(dataSplitter.getServerData(noteValue));
            entryData.setLocalNote(dataSplitter.getLocalData(noteValue));
            return entryData;

        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyOtherEntry:getOtherDetailEntryData: Exception with: " + e.toString());
        }
        return null;
    }

    /**
     * Wraps the server parts and the user's credentials as {"otherDetailsData": {...}}. In modify
     * mode the record id from the "titleIntentKey" extra is added to identify the record to
     * change. Returns null on failure.
     */
    private JSONObject buildOtherEntryPacket(OtherDetailEntry entryData)
    {
        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("Email", appGlobal.getUserEmail());
            jsonObject.put("EmailPassword", appGlobal.getUserPassword());
            // The key and init vector are sent concatenated under "RandomString".
            jsonObject.put("RandomString", appGlobal.getEncryptionKey() + appGlobal.getInitVector());

            jsonObject.put(OtherDetailsTable.entryDetailColumn, entryData.getServerTitle());
            jsonObject.put(OtherDetailsTable.userNameColumn, entryData.getServerUsername());
            jsonObject.put(OtherDetailsTable.entryPasswordColumn, entryData.getServerPassword());
            jsonObject.put(OtherDetailsTable.noteColumn, entryData.getServerNote());

            if (getIntent().getIntExtra("createOrModify", 0) == 11)
            {
                String otherDetailsId = getIntent().getStringExtra("titleIntentKey");
                jsonObject.put(OtherDetailsTable.idColumn, otherDetailsId);
            }

            JSONObject tempJsonObject = new JSONObject();
            tempJsonObject.put("otherDetailsData", jsonObject);

            return tempJsonObject;

        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyOtherEntry:getOtherDetailServerPacket: Exception with: " + e.toString());
        }

        return null;
    }

    /**
     * Posts a modify request, and ModifyOtherEntryResponseListener receives the reply together
     * with the entry. A null entry or packet is logged, and nothing is sent.
     */
    private void modifyOtherEntryOnServer(OtherDetailEntry data)
    {
        try {

            if (data == null) {
                appGlobal.logMessage("CreateModifyNetworkingEntry: modifyOtherDetailOperation: got null value in filling networking server and local data instance");
                return;
            }

            JSONObject jsonObject = buildOtherEntryPacket(data);
            if (jsonObject == null)
            {
                appGlobal.logMessage("CreateModifyOtherEntry: modifyOtherDetailOperation: got null value in filling ebanking server data instance");
                return;
            }

            appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/modifyOtherDetailEntry", this,jsonObject.toString(), new ModifyOtherEntryResponseListener(this, data));


        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyOtherEntry: modifyOtherDetailOperation: Exception with: " + e.toString());
        }

    }

    /**
     * Posts a create request, and CreateOtherEntryResponseListener receives the reply together
     * with the entry. A null entry is logged, and nothing is sent.
     */
    private void createOtherEntryOnServer(OtherDetailEntry data)
    {
        try {

            if (data != null) {

                JSONObject jsonObject = buildOtherEntryPacket(data);
                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/createOtherDetailEntry", this,jsonObject.toString(), new CreateOtherEntryResponseListener(this, data));
            }

            else {
                appGlobal.logMessage("CreateModifyOtherEntry: createOtherDetailOperation: got null value in filling networking server and local data instance");
                return;

            }

        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyOtherEntry:createOtherDetailOperation: Exception with: " + e.toString());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before the try so that the catch can log even if super.onCreate or layout
        // inflation fails.
        appGlobal = (ApplicationGlobal) getApplicationContext();

        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_create_modify_other_entry);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            helpImage = findViewById(R.id.imgHelp);
            initializeBaseView();


            passwordEdit = findViewById(R.id.edtcmOtherDetailPassword);
            usernameEdit = findViewById(R.id.edtcmOtherDetailUserName);
            noteEdit = findViewById(R.id.edtcmOtherDetailNote);
            titleEdit = findViewById(R.id.edtcmOtherDetailTitle);

            // Watchers are attached before the prefill, so in modify mode they also see the
            // prefilled text.
            attachTextWatchers();


            // Only modify mode (11) prefills the fields; create mode starts blank.
            if (getIntent().getIntExtra("createOrModify", 0) == 11)
                fillDefaultValues();


        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyOtherEntry: onCreate: Exception with: " + e.toString());
        }

    }

    /**
     * Both the back arrow and system back just finish and notify the app object, dropping any
     * unsaved input without a prompt.
     */
    public void backArrowClicked(View view)
    {

        finish();
        appGlobal.onActivityFinished(this);

    }


    @Override
    public void onBackPressed()
    {

        finish();
        appGlobal.onActivityFinished(this);
    }

    /**
     * A logout requested while the app was away is carried out now; otherwise the screen marks
     * itself foreground and restarts the timer.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {

            if (appGlobal.getLogoutPending())
            {
                appGlobal.startLogoutOperation(this);
            }

            else {
                appGlobal.setInForeground(true);
                appGlobal.startLogoutTimer(this);
            }

        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyOtherEntry: onResume: Exception with: " + e.toString());
        }
    }

    /**
     * Clears the foreground flag that onResume sets.
     */
    @Override
    protected void onPause() {
        super.onPause();

        try {

            appGlobal.setInForeground(false);

        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyOtherEntry: onPause: Exception with: " + e.toString());
        }
    }

}
