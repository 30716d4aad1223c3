/*
 * Runs the screen that creates or modifies a computer entry, taking the mode from the int extra
 * "createOrModify": 10 creates, and 11 modifies and prefills the fields from string extras. On
 * submit it validates the five text fields and encrypts each with the app's key and init vector.
 * It splits every value except the title into server and local parts inside a ComputerEntryData,
 * then posts the server parts as JSON. CreateEntryCallback or ModifyEntryCallback then saves
 * locally and closes the screen. Almost every method catches Exception and logs it through
 * appGlobal instead of passing it on, and user actions restart the logout timer held by appGlobal.
 */
package com.cyvizo.SafeBoxActivites.Computers;

import android.content.Context;
import android.os.Bundle;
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

public class CreateModifyComputerEntry extends SafeBoxBaseActivity {

    /**
     * Set at the very start of onCreate, before super.onCreate, so that the catch blocks in
     * onCreate and in later lifecycle methods can log through it.
     */
    ApplicationGlobal appGlobal;

    /**
     * validateInput copies the raw text of each field into these variables. submitClicked then
     * replaces each with its encrypted form, and getComputerEntryData reads that form. These
     * variables carry the state between those three calls.
     */
    String titleText;
    String computerNameText;
    String accountText;
    String passwordText;
    String noteText;

    /**
     * Anchor view for the drop-down PopupMenu.
     */
    ImageView helpIcon;

    /**
     * Sends a create request. Callers pass the result of getComputerEntryData, which is null when
     * building it failed, and that case is only logged. The JSON body comes from
     * getComputerServerPacket. CreateEntryCallback receives the same ComputerEntryData so it can
     * save locally once the server answers.
     */
    private void createComputer (final ComputerEntryData computer) {
        try {
            if(computer != null) {
                JSONObject computerServerPacket = getComputerServerPacket(computer);

                // If getComputerServerPacket returned null, toString throws a
                // NullPointerException, the catch below logs it, and no request is sent.
                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/createComputerEntry", this,
                        computerServerPacket.toString(), new CreateEntryCallback(this, computer));
            }
            else {
                appGlobal.logMessage("CreateModifyComputerEntry: createComputerOperation: got null value in filling computer " +
                        "server and local data instance");
            }
        }
        catch (Exception e){
            appGlobal.logMessage(
                    "CreateModifyComputerEntry: createComputerOperation: Exception with: "
                            + e.toString());
        }
    }

    /**
     * Builds the request body {"computerData": {...}}. It holds the user's email and password, the
     * encryption key joined with the init vector as RandomString, and the server part of each
     * field under the column names from DbConstants.ComputersTable. In modify mode it also adds
     * the entry's server id, taken from the "titleIntentKey" extra. Returns null if any put
     * throws.
     */
    private JSONObject getComputerServerPacket(ComputerEntryData computer) {
        try {
            String initVector = appGlobal.getInitVector();
            String encryptionKey = appGlobal.getEncryptionKey();
            // Joins the key and then the init vector, with no separator.
            String randomString = encryptionKey + initVector;

            JSONObject computerServerPacket = new JSONObject();
            computerServerPacket.put("Email", appGlobal.getUserEmail());
            computerServerPacket.put("EmailPassword", appGlobal.getUserPassword());
            computerServerPacket.put("RandomString", randomString);
            computerServerPacket.put(DbConstants.ComputersTable.entryDetailColumn, computer.getServerTitle());
            computerServerPacket.put(DbConstants.ComputersTable.computerNameColumn, computer.getServerComputerName());
            computerServerPacket.put(DbConstants.ComputersTable.accountColumn, computer.getServerAccount());
            computerServerPacket.put(DbConstants.ComputersTable.entryPasswordColumn, computer.getServerPassword());
            computerServerPacket.put(DbConstants.ComputersTable.noteColumn, computer.getServerNote());
            // getIntExtra returns 0 when the extra is missing, so only an explicit 11 adds the id.
            if(getIntent().getIntExtra("createOrModify", 0) == 11) {
                String computerServerId = getIntent().getStringExtra("titleIntentKey");
                computerServerPacket.put(DbConstants.ComputersTable.computerIdColumn, computerServerId);
            }
            JSONObject serverDataPacket = new JSONObject();
            serverDataPacket.put("computerData", computerServerPacket);
            return serverDataPacket;
        }
        catch (Exception e) {
            appGlobal.logMessage("CreateModifyComputerEntry: getComputerServerPacket: Exception with: " +e.toString());
        }
        return null;
    }

    /**
     * Prefills the five fields in modify mode from string extras, keyed by the same column names
     * that the request packet uses.
     */
    private void fillDefaultValues() {
        try {
            title.setText(getIntent().getStringExtra(DbConstants.ComputersTable.entryDetailColumn));
            computerName.setText(getIntent().getStringExtra(DbConstants.ComputersTable.computerNameColumn));
            account.setText(getIntent().getStringExtra(DbConstants.ComputersTable.accountColumn));
            password.setText(getIntent().getStringExtra(DbConstants.ComputersTable.entryPasswordColumn));
            note.setText(getIntent().getStringExtra(DbConstants.ComputersTable.noteColumn));
        }
        catch (Exception e) {
            appGlobal.logMessage("CreateModifyComputerEntry: fillDefaultValues: Exception with: " +e.toString());
        }
    }

    /**
     * Works like createComputer, but posts to the modifyComputerEntry service method and passes
     * the data to ModifyEntryCallback. That callback updates the local row keyed by the
     * "titleIntentKey" extra.
     */
    private void modifyComputer(final ComputerEntryData computer)
    {
        try {
            if (computer != null) {
                JSONObject computerServerPacket = getComputerServerPacket(computer);

                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/modifyComputerEntry", CreateModifyComputerEntry.this,
                        computerServerPacket.toString(), new ModifyEntryCallback(this, computer));
            }
            else {
                appGlobal.logMessage("CreateModifyComputerEntry: modifyComputerOperation: got null value in filling computer server " +
                        "and local data instance");
            }
        }
        catch (Exception e) {
            appGlobal.logMessage(
                    "CreateModifyComputerEntry: modifyComputerOperation: Exception with: " + e.toString());
        }
    }

    /**
     * Expects titleText and the other text variables to already hold encrypted values, as
     * submitClicked leaves them. The title goes whole into both the server and local title. Each
     * other value goes to DataSplitter: its getServerData result fills the server field and its
     * getLocalData result fills the local field. Returns null if the splitter throws.
     */
    private ComputerEntryData getComputerEntryData() {
        try {
            DataSplitter splitter = new DataSplitter(this);

            ComputerEntryData computer = new ComputerEntryData();
            computer.setServerTitle(titleText);
            computer.setLocalTitle(titleText);
            computer.setServerComputerName(splitter.getServerData(computerNameText));
            computer.setLocalComputerName(splitter.getLocalData(computerNameText));
            computer.setServerAccount(splitter.getServerData(accountText));
            computer.setLocalAccount(splitter.getLocalData(accountText));
            computer.setServerPassword(splitter.getServerData(passwordText));
            computer.setLocalPassword(splitter.getLocalData(passwordText));
            computer.setServerNote(splitter.getServerData(noteText));
            computer.setLocalNote(splitter.getLocalData(noteText));
            return  computer;
        }
        catch (Exception e) {
            appGlobal.logMessage(
                    "CreateModifyComputerEntry: getComputerEntryData: Exception with: " + e.toString());
        }
        return  null;
    }

    /**
     * Bound in onCreate. They must be set before setEditTextWatchers, fillDefaultValues or
     * validateInput runs.
     */
    EditText title, computerName,  account, password, note;
    /**
     * Registers appGlobal's text watcher on each of the five fields. An exception stops the
     * registrations that remain.
     */
    private void setEditTextWatchers()
    {
        try {
            appGlobal.addTextWatcher(this, title);
            appGlobal.addTextWatcher(this, computerName);
            appGlobal.addTextWatcher(this, account);
            appGlobal.addTextWatcher(this, password);
            appGlobal.addTextWatcher(this, note);
        }
        catch(Exception e) {
            appGlobal.logMessage("CreateModifyComputerEntry:setEditTextWatcher: Exceptiont with: " + e.toString());
        }
    }

    /**
     * Reads all five fields into the text variables and checks them in order. The title must be
     * non-empty and at most 1500 characters; computer name, account and password at most 1500;
     * note at most 3000. Only the first field that fails gets an error shown, and the method
     * returns false at that point. Example: a 1501-character title together with a 4000-character
     * note marks only the title.
     */
    private boolean validateInput()
    {
        try {
            titleText = title.getText().toString();
            if (titleText != null && titleText.length() > 0) {

                computerNameText = computerName.getText().toString();
                if (computerNameText == null || computerNameText.length() <= 0) {
                    computerNameText = "";
                }

                accountText = account.getText().toString();
                if (accountText == null || accountText.length() <= 0) {
                    accountText = "";
                }

                passwordText = password.getText().toString();
                if (passwordText == null || passwordText.length() <= 0) {
                    passwordText = "";
                }

                noteText = note.getText().toString();
                if (noteText == null || noteText.length() <= 0) {
                    noteText = "";
                }

                if(titleText.length() > 1500) {
                    title.setError("Maximum 1500 characters supported.");
                    return false;
                }
                else if (computerNameText.length() > 1500) {
                    computerName.setError("Maximum 1500 characters supported.");
                    return  false;
                }
                else if(accountText.length() > 1500) {
                    account.setError("Maximum 1500 characters supported.");
                    return  false;
                }
                else if (passwordText.length() > 1500) {
                    password.setError("Maximum 1500 characters supported.");
                    return  false;
                }
                else if(noteText.length() > 3000) {
                    note.setError("Maximum 3000 characters supported.");
                    return  false;
                }
                return true;
            }
            else {
                title.setError("Enter title");
                return false;
            }
        }
        catch (Exception e) {
            appGlobal.logMessage("CreateModifyComputerEntry: validate: Exception with: " + e.toString());
        }
        return false;
    }

    /**
     * Closes the screen without setting a result, then tells appGlobal that it finished.
     */
    public void backArrowClicked(View view) {
        CreateModifyComputerEntry.this.finish();
        appGlobal.onActivityFinished(CreateModifyComputerEntry.this);
    }

    /**
     * Restarts the logout timer and shows a popup anchored on helpIcon. The menu comes from the
     * inflated resource, and CreateModifyMenuListener handles its items.
     */
    public void dropDownMenuClicked(View button){
        try {
            appGlobal.startLogoutTimer(this);
            PopupMenu popup = new PopupMenu(CreateModifyComputerEntry.this, helpIcon);
            //Inflating the Popup using xml file
            popup.getMenuInflater().inflate(R.menu.drop_down_without_edit_or_modify, popup.getMenu());
            popup.setOnMenuItemClickListener(new CreateModifyMenuListener(this));
            popup.show();
        }
        catch (Exception e) {
            appGlobal.logMessage("CreateModifyComputerEntry: dropDownClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Focuses the note field and forces the soft keyboard open for it, so tapping the note area
     * brings up input.
     */
    public void noteClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            note.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(note, InputMethodManager.SHOW_FORCED);
        }
        catch (Exception e) {
            appGlobal.logMessage("Exception in showing keypard on note");
        }
    }

    /**
     * Behaves like backArrowClicked. The caller receives no RESULT_OK, unlike after a successful
     * submit.
     */
    @Override
    public void onBackPressed() {
        CreateModifyComputerEntry.this.finish();
        appGlobal.onActivityFinished(CreateModifyComputerEntry.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned outside the try so that the catch below can use it for logging.
        appGlobal = (ApplicationGlobal)getApplicationContext();
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_create_modify_computer_entry);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            helpIcon = findViewById(R.id.imgHelp);
            initializeBaseView();
            title =  findViewById(R.id.edtcmComputerTitle);
            computerName = findViewById(R.id.edtcmComputerName);
            account =  findViewById(R.id.edtcmComputerAccount);
            password =  findViewById(R.id.edtcmComputerPassword);
            note =  findViewById(R.id.edtcmComputerNote);

            // Needs the EditText fields bound just above.
            setEditTextWatchers();

            // Only modify mode (11) prefills; create mode starts with empty fields.
            if (getIntent().getIntExtra("createOrModify", 0) == 11) {
                fillDefaultValues();
            }
        }
        catch (Exception e) {
            appGlobal.logMessage("CreateModifyComputerEntry: onCreate: Exception with: " + e.toString());
        }
    }


    /**
     * Clears the foreground flag kept by appGlobal when the screen leaves the front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            appGlobal.setInForeground(false);
        }
        catch (Exception e) {
            appGlobal.logMessage("CreateModifyComputerEntry: onPause: Exception with: " + e.toString());
        }
    }


    /**
     * If a logout became pending while the screen was away, it starts the logout operation instead
     * of resuming. Otherwise it marks the app as in the foreground and restarts the logout timer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if(appGlobal.getLogoutPending()==true){
                appGlobal.startLogoutOperation(CreateModifyComputerEntry.this);
            }
            else {
                appGlobal.setInForeground(true);
                appGlobal.startLogoutTimer(this);
            }
        }
        catch (Exception e) {
            appGlobal.logMessage("CreateModifyComputerEntry: onResume: Exception with: " + e.toString());
        }
    }

    /**
     * Runs validation, then encrypts each of the five texts with the same key and init vector,
     * overwriting the plain text in the variables. It builds the ComputerEntryData and sends it as
     * a modify (11) or a create (10). Any other createOrModify value, including a missing extra
     * (0), sends nothing.
     */
    public void submitClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            if(validateInput() == true) {
                String encryptionKey = appGlobal.getEncryptionKey();
                String initVector = appGlobal.getInitVector();
                EncryptorDecryptor encryptor = new EncryptorDecryptor(this);

                // Encryption has to happen before getComputerEntryData, which splits the
                // already-encrypted strings.
                titleText = encryptor.encrypt(encryptionKey, initVector, titleText);
                computerNameText = encryptor.encrypt(encryptionKey, initVector, computerNameText);
                accountText = encryptor.encrypt(encryptionKey, initVector, accountText);
                passwordText = encryptor.encrypt(encryptionKey, initVector, passwordText);
                noteText = encryptor.encrypt(encryptionKey, initVector, noteText);

                ComputerEntryData computer = getComputerEntryData();
                if(getIntent().getIntExtra("createOrModify", 0) == 11) {
                    modifyComputer(computer);
                }
                else if(getIntent().getIntExtra("createOrModify", 0) == 10){
                    createComputer(computer);
                }
            }
        }
        catch (Exception e) {
            appGlobal.logMessage("CreateModifyComputerEntry: submitClicked: Exception with: " + e.toString());
        }
    }
}
