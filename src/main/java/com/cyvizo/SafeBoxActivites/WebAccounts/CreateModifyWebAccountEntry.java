package com.cyvizo.SafeBoxActivites.WebAccounts;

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
import common.DbConstants.WebAccountsTable;
import common.EncryptorDecryptor;

import org.json.JSONObject;

/**
 * Form for one web account entry. The createOrModify extra picks the mode: 10 creates, 11 modifies
 * the entry whose id is in titleIntentKey. Any other value still validates and encrypts on submit
 * but sends nothing.
 */
public class CreateModifyWebAccountEntry extends SafeBoxBaseActivity {
    EditText  titleField;
    EditText  websiteField;
    EditText  nameField;
    EditText  passwordField;
    EditText  noteField;
    ImageView helpImage;
    ApplicationGlobal appGlobal;
    /**
     * These hold the plain input after validateInput, then submitClicked overwrites them with
     * ciphertext, so what they contain depends on the step reached.
     */
    String    titleText;
    String    websiteText;
    String    nameText;
    String    passwordText;
    String    noteText;

    /**
     * Sends a request to server to create new web account entry
     *
     * @param entryData web account whose encrypted values has to submitted
     */
    private void sendCreateRequest(WebAccountData entryData) {
        try {
            if (entryData != null) {
                // The callback keeps entryData so the same values are available once the server
                // replies.
                JSONObject requestData = buildServerPacket(entryData);
                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/createWebAccountEntry",
                        this, requestData.toString(), new CreateWebAccountCallback(
                                this, entryData));
            } else {
                appGlobal.logMessage("CreateModifyWebAccountEntry: createWebAccountOperation: got null " +
                        "value in filling Ebanking server and local data instance");
            }//end of else-if
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyWebAccountEntry: createWebAccountOperation: Exception with: " + e.toString());
        }//end of catch
    }//end of create request

    /**
     * Creates a json object with appropriate required values
     *
     * @param entryData account data having data which has to be updated on server
     * @return json object for server request
     */
    private JSONObject buildServerPacket(WebAccountData entryData) {
        JSONObject serverData;
        JSONObject finalData;
        String     itemId;

        try {
            serverData = new JSONObject();
            // Every request repeats the user's credentials. RandomString is the key followed
            // directly by the init vector, with no separator; a key "ab" and vector "cd" give
            // "abcd".
            serverData.put("Email", appGlobal.getUserEmail());
            serverData.put("EmailPassword", appGlobal.getUserPassword());
            serverData.put("RandomString", appGlobal.getEncryptionKey() + appGlobal.getInitVector());
            //add additional flag and data for modification
            serverData.put(WebAccountsTable.entryDetailColumn, entryData.getServerTitle());
            serverData.put(WebAccountsTable.entryPasswordColumn, entryData.getServerPassword());
            serverData.put(WebAccountsTable.websiteColumn, entryData.getServerWebsite());
            serverData.put(WebAccountsTable.nameColumn, entryData.getServerName());
            serverData.put(WebAccountsTable.noteColumn, entryData.getServerNote());
            // Only modify requests carry the entry id, taken from the same titleIntentKey extra
            // the detail screen passes on.
            if (getIntent().getIntExtra("createOrModify", 0) == 11) {
                itemId = getIntent().getStringExtra("titleIntentKey");
                serverData.put(WebAccountsTable.idColumn, itemId);
            }//end of if
            //wrap data in single object
            finalData = new JSONObject();
            // All fields are nested under one webAccountData key, the same shape the detail screen
            // uses for its requests.
            finalData.put("webAccountData", serverData);
            return finalData;
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyWebAccountEntry:getWebAccountServerPacket: Exception with: " + e.toString());
            // Null tells the caller to skip the request; sendModifyRequest checks for it before
            // posting.
            return null;
        }//end of catch
    }//end of build request packet

    /**
     * Fills the default values in case of modify operation
     */
    private void fillDefaultValues() {
        try {
            // The extras hold the plain values put there by WebAccountDetail.openEditScreen. A
            // missing extra is null, which setText shows as an empty field.
            titleField.setText(getIntent().getStringExtra(WebAccountsTable.entryDetailColumn));
            websiteField.setText(getIntent().getStringExtra(WebAccountsTable.websiteColumn));
            nameField.setText(getIntent().getStringExtra(WebAccountsTable.nameColumn));
            passwordField.setText(getIntent().getStringExtra(WebAccountsTable.entryPasswordColumn));
            noteField.setText(getIntent().getStringExtra(WebAccountsTable.noteColumn));
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyWebAccountEntry:fillDefaultValues: Exception with: " + e.toString());
        }//end of catch
    }//end of filldefault values

    /**
     * Sends the modified form data to server. If successful, the modified data
     * is updated in the local database too.
     *
     * @param entryData account data having data which has to be updated on server
     */
    private void sendModifyRequest(WebAccountData entryData) {
        JSONObject requestData;

        try {
            if (entryData != null) {
                // Posting happens only with a built packet; a null packet is logged and the form
                // stays open.
                requestData = buildServerPacket(entryData);
                if (requestData != null) {
                    appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/modifyWebAccountEntry",
                            this, requestData.toString(), new ModifyWebAccountResponseHandler(
                                    this, entryData));
                } else {
                    appGlobal.logMessage("CreateModifyWebAccountEntry: modifyWebAccountOperation: " +
                            "got null value in filling ebanking server data instance");
                }//end of inner else-if
            } else {
                appGlobal.logMessage("CreateModifyWebAccountEntry: modifyEbankingOperation: got null value " +
                        "in filling ebanking server and local data instance");
            }//end of outer else-if
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyWebAccountEntry:modifyWebAccountOperation: Exception with: " + e.toString());
        }//end of catch
    }//end of sendrequest

    /**
     * Creates a data instance and stores the server and local parts of each encrypted value.
     * The server parts are uploaded to server, while the local parts are kept locally.
     *
     * @return data instance having all values for given fields
     */
    private WebAccountData getEntryData() {
        // Must run after submitClicked has encrypted the text fields, because it splits whatever
        // they hold at that moment.
        WebAccountData webAccountData;
        DataSplitter   dataSplitter;

        try {
            dataSplitter = new DataSplitter(this);
            webAccountData = new WebAccountData();
            // The title is stored unsplit on both sides, so it can later be decrypted from the
            // server value alone.
            webAccountData.setServerTitle(titleText);
            webAccountData.setLocalTitle(titleText);
            webAccountData.setServerPassword(dataSplitter.getServerData(passwordText));
            webAccountData.setLocalPassword(dataSplitter.getLocalData(passwordText));
            webAccountData.setServerWebsite(dataSplitter.getServerData(websiteText));
            webAccountData.setLocalWebsite(dataSplitter.getLocalData(websiteText));
            webAccountData.setServerName(dataSplitter.getServerData(nameText));
            webAccountData.setLocalName(dataSplitter.getLocalData(nameText));
            webAccountData.setServerNote(dataSplitter.getServerData(noteText));
            webAccountData.setLocalNote(dataSplitter.getLocalData(noteText));
            return webAccountData;
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyWebAccountEntry:getWebAccountEntryData:Exception with: " + e.toString());
            return null;
        }//end of catch
    }//end of getEntry data

    /**
     * Attaches text watchers to all input fields
     */
    private void attachTextWatchers() {
        try {
            appGlobal.addTextWatcher(this, titleField);
            appGlobal.addTextWatcher(this, websiteField);
            appGlobal.addTextWatcher(this, nameField);
            appGlobal.addTextWatcher(this, passwordField);
            appGlobal.addTextWatcher(this, noteField);
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyBankAccountEntry:setEditTextWatcher: Exceptiont with: " + e.toString());
        }//end of catch
    }//end of setEditTextWatcher

      /*
    * VALIDATION (NON EMPTY) AND STORE DATA
    * */

    /**
     * Validates the input form
     *
     * @return true if successfully validated, false otherwise
     */
    private boolean validateInput() {
        try {
            // Title is the only required field; the optional fields are normalised to "" so each
            // is still encrypted and sent.
            titleText = titleField.getText().toString();
            if (titleText != null && titleText.length() > 0) {
                websiteText = websiteField.getText().toString();
                if (websiteText == null || websiteText.length() <= 0) {
                    websiteText = "";
                }//end of if
                nameText = nameField.getText().toString();
                if (nameText == null || nameText.length() <= 0) {
                    nameText = "";
                }//end of if
                passwordText = passwordField.getText().toString();
                if (passwordText == null || passwordText.length() <= 0) {
                    passwordText = "";
                }//end of if
                noteText = noteField.getText().toString();
                if (noteText == null || noteText.length() <= 0) {
                    noteText = "";
                }//end of if
                // Limits apply to the plain text before encryption: 1500 characters for title,
                // website, name and password, 3000 for the note. Only the first field over its
                // limit gets an error; the rest are not checked.
                if (titleText.length() > 1500) {
                    titleField.setError("Maximum 1500 characters supported.");
                    return false;
                }//end of if
                if (websiteText.length() > 1500) {
                    websiteField.setError("Maximum 1500 characters supported.");
                    return false;
                }//end of if
                if (nameText.length() > 1500) {
                    nameField.setError("Maximum 1500 characters supported.");
                    return false;
                }//end of if
                if (passwordText.length() > 1500) {
                    passwordField.setError("Maximum 1500 characters supported.");
                    return false;
                }//end of if
                if (noteText.length() > 3000) {
                    noteField.setError("Maximum 3000 characters supported.");
                    return false;
                }//end of if
                return true;
            } else {
                titleField.setError("Enter title");
                return false;
            }//end of if-else
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyWebAccountEntry: validate: Exception with: " + e.toString());
            // Any exception counts as invalid, so nothing is encrypted or sent.
            return false;
        }//end of catch
    }//end of validate

       /*
    * END
    * */

    /*
    * METHODS TO HANDLE CLICKS
    * */

    /**
     * Handles the back arrow click by finishing the activity
     */
    public void backArrowClicked(View v) {
        //finish the current activity
        this.finish();
        appGlobal.onActivityFinished(this);
    }//end of back arrow clicked

    /**
     * Opens up pop menu
     */
    public void dropDownMenuClicked(View v) {
        PopupMenu popup;

        try {
            // Every user action here restarts the logout timer.
            appGlobal.startLogoutTimer(this);
            popup = new PopupMenu(this, helpImage);
            popup.getMenuInflater().inflate(R.menu.drop_down_without_edit_or_modify,
                                            popup.getMenu()
                                           );
            popup.setOnMenuItemClickListener(new CreateModifyMenuItemListener(this));
            popup.show();
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyWebAccountEntry:dropDownClicked: Exception with: " + e.toString());
        }//end of catch
    }//end of drop down pressed

    /**
     * Sets the focus on edittext for editing if clicked on header
     */
    public void noteClicked(View v) {
        InputMethodManager imm;

        try {
            appGlobal.startLogoutTimer(this);
            // Focus moves first so the soft keyboard opens on the note field.
            noteField.requestFocus();
            imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(noteField, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            appGlobal.logMessage("Exception in showing keypard on note");
        }//end of catch
    }//end of note clicked

    /**
     * Handles the back press of device by finishing the activity
     */
    @Override
    public void onBackPressed() {
        //finish the current activity
        this.finish();
        appGlobal.onActivityFinished(this);
    }//end of back button pressed
      /*
    * END
    * */

        /*
    * MAIN ACTIVITY EVENTS OVERRIDING
    * */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before the try so every catch below can log.
        appGlobal = (ApplicationGlobal)getApplicationContext();
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_create_modify_web_account_entry);
            //entire window flags enable
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                 WindowManager.LayoutParams.FLAG_FULLSCREEN
                                );
            //----------------------------------------------------
            //init the tool bar
            initializeBaseView();
            //---------------------------------------------------
            helpImage = findViewById(R.id.imgHelp);
            // All fields must be found before attachTextWatchers and fillDefaultValues, which both
            // use them.
            websiteField = findViewById(R.id.edtcmWebAccountWebsite);
            nameField = findViewById(R.id.edtcmWebAccountName);
            passwordField = findViewById(R.id.edtcmWebAccountPassword);
            noteField = findViewById(R.id.edtcmWebAccountNote);
            titleField = findViewById(R.id.edtcmWebAccountTitle);
            //attach watchers and listeners
            attachTextWatchers();
            if (getIntent().getIntExtra("createOrModify", 0) == 11) {//modify entry screen
                fillDefaultValues();
            }//end of if
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyWebAccountEntry:onCreate: Exception with: " + e.toString());
        }//end of catch
    }//end of onCreate

    @Override
    protected void onPause() {
        super.onPause();
        try {
            appGlobal.setInForeground(false);
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyWebAccountEntry: onPause: Exception with: " + e.toString());
        }//end of catch
    }//end of on pause

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A logout flagged while paused runs on return, and the foreground flag and timer are
            // then not restarted.
            if (appGlobal.getLogoutPending()) {
                appGlobal.startLogoutOperation(this);
            } else {
                appGlobal.setInForeground(true);
                  /*
                * Start the log out timer after required interval.
                * */
                appGlobal.startLogoutTimer(this);
            }//end of else
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyWebAccountEntry: onResume: Exception with: " + e.toString());
        }//end of catch
    }//end of onResume
       /*
    * END
    * */

    /**
     * Handles the submit button clicked by storing values and sending to server for storage
     */
    public void submitClicked(View v) {
        String encryptionKey, initVector;
        WebAccountData webAccountData;
        EncryptorDecryptor encryptor;

        try {
            appGlobal.startLogoutTimer(this);
            // validateInput rereads every field from the form, so a repeated submit after a failed
            // request encrypts fresh plain text rather than the earlier ciphertext. On failure
            // nothing is encrypted or sent.
            if (validateInput()) {//validate first
                encryptionKey = appGlobal.getEncryptionKey();
                initVector = appGlobal.getInitVector();
                //encrypt the fields here first
                encryptor = new EncryptorDecryptor(this);
                // Key and init vector come from the application state, the same pair the detail
                // screen decrypts with and the packet sends as RandomString.
                titleText = encryptor.encrypt(encryptionKey, initVector, titleText);
                passwordText = encryptor.encrypt(encryptionKey, initVector, passwordText);
                websiteText = encryptor.encrypt(encryptionKey, initVector, websiteText);
                nameText = encryptor.encrypt(encryptionKey, initVector, nameText);
                noteText = encryptor.encrypt(encryptionKey, initVector, noteText);
                // Must follow the encryption above. A null result is logged by both send methods
                // and no request goes out.
                webAccountData = getEntryData();
                // 11 is what WebAccountDetail.openEditScreen sets for editing.
                if (getIntent().getIntExtra("createOrModify", 0) == 11) {//modify entry screen
                    sendModifyRequest(webAccountData);
                } else if (getIntent().getIntExtra("createOrModify", 0) == 10) {//create entry screen
                    sendCreateRequest(webAccountData);
                }//end of else-if
            }//end of if
        } catch (Exception e) {
            appGlobal.logMessage("CreateModifyWebAccountEntry: submitClicked: Exception with: " + e.toString());
        }//end of catch
    }//end of submit pressed
      /*
    * END
    * */
}//end of activity
