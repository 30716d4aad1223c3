/*
 * Screen for entering a new networking entry or editing an existing one, chosen by the int extra
 * "createOrModify" (10 create, 11 modify). On submit, validateInput copies the fields into the
 * *Value strings, submitClicked encrypts each one with the app's key and init vector, and
 * getNetworkingEntryData splits every value except the title into a server part and a local part.
 * buildEntryPacket puts only the server parts, with the user's credentials, into a POST whose
 * reply goes to CreateNetworkingResponseCallback or ModifyResponseHandler. In modify mode the
 * fields are prefilled from extras and the entry id travels in "titleIntentKey".
 */
package com.cyvizo.SafeBoxActivites.Networking;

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
import common.DbConstants.NetworkingTable;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class CreateModifyNetworkingEntry extends SafeBoxBaseActivity
{
    /**
     * Taken from getApplicationContext in onCreate; every method here relies on it for logging,
     * HTTP and session handling.
     */
    ApplicationGlobal app;
    EditText passwordField,websiteField,accountField,loginIdField,noteField,titleField,nameField;
    ImageView helpImage;

    /**
     * Filled with plain text by validateInput, then overwritten with ciphertext by submitClicked;
     * validateInput re-reads the fields on each submit, so a second submit never encrypts a value
     * twice.
     */
    String titleValue,websiteValue,passwordValue,loginIdValue,noteValue,accountValue,nameValue;

    /**
     * Sends the create request; the response callback receives this screen and the full entry,
     * local parts included. A null entry, as returned by a failed getNetworkingEntryData, is only
     * logged.
     */
    private void createNetworkingEntry(NetworkingEntry networkingEntry)
    {
        try
        {
            if(networkingEntry != null)
            {
                JSONObject networkingServerPacket = buildEntryPacket(networkingEntry);

                app.httpClient.post("https://192.168.10.25:1234/Service1.svc/createNetworkingEntry", this, networkingServerPacket.toString(),
                        new CreateNetworkingResponseCallback(this, networkingEntry));
            }
            else
                app.logMessage("CreateModifyNetworkingEntry: createNetworkingOperation: got null value in filling networking server and local data instance");
        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyNetworkingEntry:createNetworkingOperation:Exception with: " + e.toString());
        }
    }

    /**
     * Builds {"networkingData": {...}} holding the email and password, the key and init vector
     * joined end to end, and the server half of each column; the title goes whole because
     * getNetworkingEntryData leaves it unsplit. Returns null if any put throws.
     */
    private JSONObject buildEntryPacket(NetworkingEntry networkingEntry)
    {
        try
        {
            JSONObject jsonEntry = new JSONObject();

            jsonEntry.put("Email",app.getUserEmail());
            jsonEntry.put("EmailPassword",app.getUserPassword());
            jsonEntry.put("RandomString",(app.getEncryptionKey() + app.getInitVector()));

            jsonEntry.put(NetworkingTable.entryDetailColumn, networkingEntry.getServerTitle());
            jsonEntry.put(NetworkingTable.websiteColumn, networkingEntry.getServerWebsite());
            jsonEntry.put(NetworkingTable.nameColumn,networkingEntry.getServerName());
            jsonEntry.put(NetworkingTable.loginIdColumn,networkingEntry.getServerLoginId());
            jsonEntry.put(NetworkingTable.entryPasswordColumn,networkingEntry.getServerPassword());
            jsonEntry.put(NetworkingTable.noteColumn,networkingEntry.getServerNote());
            jsonEntry.put(NetworkingTable.accountColumn,networkingEntry.getServerAccount());

            // Only in modify mode (11) is the id from "titleIntentKey" added, identifying the row
            // being replaced; a create packet carries no id.
            if(this.getIntent().getIntExtra("createOrModify", 0) == 11)
            {
                String serverId = this.getIntent().getStringExtra("titleIntentKey");
                jsonEntry.put(NetworkingTable.idColumn, serverId);
            }

            JSONObject jsonMainObject = new JSONObject();
            jsonMainObject.put("networkingData",jsonEntry);

            return jsonMainObject;
        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyNetworkingEntry: getNetworkingerverPacket: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Prefills each field from an extra keyed by its column name;
     * NetworkingDetail.performEditOperation puts the decrypted values under those same keys.
     */
    private void fillDefaultValues()
    {
        try
        {
            titleField.setText(this.getIntent().getStringExtra(NetworkingTable.entryDetailColumn));
            websiteField.setText(this.getIntent().getStringExtra(NetworkingTable.websiteColumn));
            passwordField.setText(this.getIntent().getStringExtra(NetworkingTable.entryPasswordColumn));
            loginIdField.setText(this.getIntent().getStringExtra(NetworkingTable.loginIdColumn));
            accountField.setText(this.getIntent().getStringExtra(NetworkingTable.accountColumn));
            nameField.setText(this.getIntent().getStringExtra(NetworkingTable.nameColumn));
            noteField.setText(this.getIntent().getStringExtra(NetworkingTable.noteColumn));
        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyNetworkingEntry: fillDefaultValues: Exception with: " + e.toString());
        }
    }

    /**
     * Same flow as createNetworkingEntry but posts to the modify endpoint after checking the
     * packet for null; the reply goes to ModifyResponseHandler, which also updates the local copy.
     */
    private void modifyNetworkingEntry(NetworkingEntry networkingEntry)
    {
        try
        {
            if(networkingEntry != null)
            {
                JSONObject networkingServerPacket = buildEntryPacket(networkingEntry);

                if(networkingServerPacket != null)
                {
                    app.httpClient.post("https://192.168.10.25:1234/Service1.svc/modifyNetworkingEntry", this, networkingServerPacket.toString(),
                            new ModifyResponseHandler(this, networkingEntry));
                }
                else
                    app.logMessage("CreateModifyNetworkingEntry: modifyNetworkingOperation: got null value in filling ebanking server data instance");
            }
            else
                app.logMessage("CreateModifyNetworkingEntry: modifyNetworkingOperation: got null value in filling networking server and local data instance");

        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyNetworkingEntry:modifyNetworkingOperation: Exception with: " + e.toString());
        }
    }

    /**
     * Expects the *Value fields to hold ciphertext already, since submitClicked encrypts before
     * calling. DataSplitter divides each value into the part sent to the server and the part kept
     * locally; NetworkingDetail.fillDecryptedData joins them again with combineData before
     * decrypting. The title is stored whole on both sides.
     */
    private NetworkingEntry getNetworkingEntryData()
    {
        try
        {
            DataSplitter dataSplitter = new DataSplitter(this);
            NetworkingEntry networkingEntry = new NetworkingEntry();

            networkingEntry.setServerTitle(titleValue);
            networkingEntry.setLocalTitle(titleValue);
            // every other value is split into a server part and a local part
            networkingEntry.setServerWebsite(dataSplitter.getServerData(websiteValue));
            networkingEntry.setLocalWebsite(dataSplitter.getLocalData(websiteValue));
            networkingEntry.setServerLoginId(dataSplitter.getServerData(loginIdValue));
            networkingEntry.setLocalLoginId(dataSplitter.getLocalData(loginIdValue));
            networkingEntry.setServerPassword(dataSplitter.getServerData(passwordValue));
            networkingEntry.setLocalPassword(dataSplitter.getLocalData(passwordValue));
            networkingEntry.setServerName(dataSplitter.getServerData(nameValue));
            networkingEntry.setLocalName(dataSplitter.getLocalData(nameValue));
            networkingEntry.setServerAccount(dataSplitter.getServerData(accountValue));
            networkingEntry.setLocalAccount(dataSplitter.getLocalData(accountValue));
            networkingEntry.setServerNote(dataSplitter.getServerData(noteValue));
            networkingEntry.setLocalNote(dataSplitter.getLocalData(noteValue));

            return networkingEntry;
        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyNetworkingEntry:getNetworkingEntryData: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Attaches the application's shared text watcher to all seven fields.
     */
    private void setEditTextWatchers()
    {
        try
        {
            app.addTextWatcher(this, titleField);
            app.addTextWatcher(this, passwordField);
            app.addTextWatcher(this, websiteField);
            app.addTextWatcher(this, accountField);
            app.addTextWatcher(this, loginIdField);
            app.addTextWatcher(this, nameField);
            app.addTextWatcher(this, noteField);
        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyBankAccountEntry:setEditTextWatcher: Exceptiont with: " + e.toString());
        }
    }

    /**
     * Copies the fields into the *Value strings and checks them in a fixed order, returning false
     * at the first failure after setting an error on that field. Only the title is required; the
     * other fields may be empty. Limits are 1500 characters, 3000 for the note, so a
     * 1501-character website fails while a 2000-character note passes.
     */
    private boolean validateInput()
    {
        try
        {
            titleValue = titleField.getText().toString();

            // A blank title returns before the other values are read, so the remaining *Value
            // fields keep whatever they held before.
            if(!(titleValue != null && titleValue.length() > 0))
            {
                titleField.setError("Enter title");
                return false;
            }

            // Optional fields fall back to an empty string.
            websiteValue = websiteField.getText().toString();
            if(!(websiteValue != null && websiteValue.length() > 0))
                websiteValue = "";

            passwordValue = passwordField.getText().toString();
            if(!(passwordValue != null && passwordValue.length() > 0))
                passwordValue = "";

            loginIdValue = loginIdField.getText().toString();
            if(!(loginIdValue != null && loginIdValue.length() > 0))
                loginIdValue = "";

            nameValue = nameField.getText().toString();
            if(!(nameValue != null && nameValue.length() > 0))
                nameValue = "";

            accountValue = accountField.getText().toString();
            if(!(accountValue != null && accountValue.length() > 0))
                accountValue = "";

            noteValue = noteField.getText().toString();
            if(!(noteValue != null && noteValue.length() > 0))
                noteValue = "";

            if(!(titleValue.length() <= 1500))
            {
                titleField.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(!(websiteValue.length() <= 1500))
            {
                websiteField.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(!(passwordValue.length() <= 1500))
            {
                passwordField.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(!(loginIdValue.length() <= 1500))
            {
                loginIdField.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(!(nameValue.length() <= 1500))
            {
                nameField.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(!(accountValue.length() <= 1500))
            {
                accountField.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(!(noteValue.length() <= 3000))
            {
                noteField.setError("Maximum 3000 characters supported.");
                return false;
            }

            return true;
        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyNetworkingEntry: validate: Exception with: " + e.toString());
            return false;
        }
    }

    /**
     * Leaves without setting a result, so NetworkingDetail.onActivityResult sees no RESULT_OK and
     * skips its reload.
     */
    public void backArrowClicked(View v)
    {
        finish();
        app.onActivityFinished(this);
    }

    /**
     * Shows the drop_down_without_edit_or_modify menu anchored on the help icon; item clicks go to
     * CreateNetworkingMenuListener.
     */
    public void dropDownMenuClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            PopupMenu dropDownMenu = new PopupMenu(this, helpImage);
            MenuInflater menuInflater = dropDownMenu.getMenuInflater();
            menuInflater.inflate(R.menu.drop_down_without_edit_or_modify, dropDownMenu.getMenu());
            dropDownMenu.setOnMenuItemClickListener(new CreateNetworkingMenuListener(this));
            dropDownMenu.show();
        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyNetworkingEntry: dropDownClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Tapping the note area moves focus to the note field and forces the soft keyboard open for
     * it.
     */
    public void noteClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            noteField.requestFocus();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(noteField, InputMethodManager.SHOW_FORCED);
        }
        catch(Exception e)
        {
            app.logMessage("Exception in showing keypard on note");
        }
    }

    /**
     * Same exit path as backArrowClicked: no result is set.
     */
    @Override
    public void onBackPressed()
    {
        finish();
        app.onActivityFinished(this);
    }

    /**
     * app is assigned before the try so the catch can still log if super.onCreate or layout
     * inflation throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        app = (ApplicationGlobal)getApplicationContext();
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_create_modify_networking_entry);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            helpImage = findViewById(R.id.imgHelp);
            initializeBaseView();

            passwordField = findViewById(R.id.edtcmNetworkingPassword);
            websiteField = findViewById(R.id.edtcmNetworkingWebsite);
            accountField = findViewById(R.id.edtcmNetworkingAccount);
            loginIdField = findViewById(R.id.edtcmNetworkingLoginId);
            noteField = findViewById(R.id.edtcmNetworkingNote);
            titleField = findViewById(R.id.edtcmNetworkingTitle);
            nameField = findViewById(R.id.edtcmNetworkingName);

            setEditTextWatchers();

            // Prefill only in modify mode; create mode (10) starts with empty fields.
            if(this.getIntent().getIntExtra("createOrModify", 0) == 11)
            {
                fillDefaultValues();
            }
        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyNetworkingEntry:onCreate: Exception with: " + e.toString());
        }
    }

    /**
     * Clears the application's foreground flag whenever this screen leaves the front.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        try
        {
            app.setInForeground(false);
        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyNetworkingEntry: onPause: Exception with: " + e.toString());
        }
    }

    /**
     * If a logout became pending while the screen was away, the logout starts here and the
     * foreground flag and timer are left untouched.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            if(app.getLogoutPending())
            {
                app.startLogoutOperation(this);
                return;
            }

            app.setInForeground(true);
            app.startLogoutTimer(this);
        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyNetworkingEntry: onResume: Exception with: " + e.toString());
        }
    }

    /**
     * Order matters: validateInput must fill the *Value strings before they are encrypted in
     * place, and getNetworkingEntryData must run after encryption so it splits ciphertext. Any
     * createOrModify value other than 10 or 11, including the default 0 when the extra is absent,
     * makes submit do nothing after validation.
     */
    public void submitClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            if(validateInput())
            {
                // Every value, empty ones included, is encrypted with the same key and init
                // vector.
                String encryptionKey = app.getEncryptionKey();
                String initVector = app.getInitVector();

                EncryptorDecryptor encryptor = new EncryptorDecryptor(this);
                titleValue = encryptor.encrypt(encryptionKey, initVector, titleValue);

                nameValue = encryptor.encrypt(encryptionKey, initVector, nameValue);
                websiteValue = encryptor.encrypt(encryptionKey, initVector, websiteValue);
                loginIdValue = encryptor.encrypt(encryptionKey, initVector, loginIdValue);
                passwordValue = encryptor.encrypt(encryptionKey, initVector, passwordValue);
                noteValue = encryptor.encrypt(encryptionKey, initVector, noteValue);
                accountValue = encryptor.encrypt(encryptionKey, initVector, accountValue);

                NetworkingEntry networkingEntry = getNetworkingEntryData();

                if(this.getIntent().getIntExtra("createOrModify", 0) == 11)
                {
                    modifyNetworkingEntry(networkingEntry);
                }
                else if(this.getIntent().getIntExtra("createOrModify", 0) == 10)
                {
                    createNetworkingEntry(networkingEntry);
                }
            }
        }
        catch(Exception e)
        {
            app.logMessage("CreateModifyNetworkingEntry: submitClicked: Exception with: " + e.toString());
        }
    }
}
