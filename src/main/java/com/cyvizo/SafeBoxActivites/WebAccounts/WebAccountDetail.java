package com.cyvizo.SafeBoxActivites.WebAccounts;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import common.DbConstants.WebAccountsTable;
import common.EncryptorDecryptor;

import org.json.JSONObject;

/**
 * Shows one web account entry, fetched from the server by the titleIntentKey id. The password
 * stays masked until Show is pressed. Values can be copied to the clipboard, and edit and delete
 * are reached through the drop-down menu.
 */
public class WebAccountDetail extends SafeBoxBaseActivity {
    TextView          titleView;
    TextView          websiteView;
    TextView          passwordView;
    TextView          nameView;
    TextView          noteView;
    TextView          showPasswordButton;
    /**
     * passwordVisible tracks whether passwordView shows the real password. entryModified is set
     * once an edit returns RESULT_OK and is passed back as RESULT_OK when this screen closes.
     */
    boolean           passwordVisible;
    boolean           entryModified;
    String            titleText;
    String            websiteText;
    String            passwordText;
    String            nameText;
    String            noteText;
    ImageView         helpImage;
    ApplicationGlobal appGlobal;
    ClipboardManager  clipboardManager;

    public WebAccountDetail() {
        this.passwordVisible = false;
        this.entryModified = false;
    }//end of constructor

    /**
     * Creates a data instance and stores the encrypted values which are used by server.
     *
     * @return data instance having all values for given fields
     */
    WebAccountData parseServerEntry(JSONObject serverEntry) {
        // Fills only the server parts of each field; the local parts are not set here. getString
        // throws on any missing column, so one absent key gives null for the whole entry.
        WebAccountData webAccountData;

        try {
            //arrange data in object
            webAccountData = new WebAccountData();
            // The column keys match those the create and modify packet sends.
            webAccountData.setServerTitle(serverEntry.getString(WebAccountsTable.entryDetailColumn));
            webAccountData.setServerPassword(serverEntry.getString(WebAccountsTable.entryPasswordColumn));
            webAccountData.setServerWebsite(serverEntry.getString(WebAccountsTable.websiteColumn));
            webAccountData.setServerName(serverEntry.getString(WebAccountsTable.nameColumn));
            webAccountData.setServerNote(serverEntry.getString(WebAccountsTable.noteColumn));
            return webAccountData;
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail: fillServerData: Exception with: " + e.toString());
            return null;
        }//end of catch
    }//end of parse server entry

    /**
     * Walks on each key in web detail and decrypt data. It stores the decrypted data in
     * it corresponding fields in this activity.
     *
     * @param webAccountData web account having local and server data
     */
    void decryptFields(WebAccountData webAccountData) {
        // Decrypts every field with the application key and init vector and stores the plain text
        // in the text fields.
        String        encryptionKey;
        String        initVector;
        EncryptorDecryptor encryptor;
        DataSplitter       dataSplitter;

        try {
            encryptionKey = appGlobal.getEncryptionKey();
            initVector = appGlobal.getInitVector();
            encryptor = new EncryptorDecryptor(this);
            dataSplitter = new DataSplitter(this);
            // The title is stored unsplit, so it is decrypted straight from the server value with
            // no local part.
            titleText = encryptor.decrypt(encryptionKey, initVector, webAccountData.getServerTitle());
            // For the other four fields the parts are joined server first, local second, and then
            // decrypted.
            nameText = encryptor.decrypt(encryptionKey, initVector,
                                         dataSplitter.combineData(webAccountData.getServerName(),
                                                                  webAccountData.getLocalName()));
            websiteText = encryptor.decrypt(encryptionKey, initVector,
                                            dataSplitter.combineData(
                                                    webAccountData.getServerWebsite(),
                                                    webAccountData.getLocalWebsite()));
            passwordText = encryptor.decrypt(encryptionKey, initVector,
                                             dataSplitter.combineData(webAccountData.getServerPassword(),
                                                                      webAccountData.getLocalPassword()));
            noteText = encryptor.decrypt(encryptionKey, initVector,
                                         dataSplitter.combineData(webAccountData.getServerNote(),
                                                                  webAccountData.getLocalNote()));
        } catch (Exception e) {
            // An exception stops partway through, leaving the earlier fields decrypted and the
            // later ones with their previous values.
            appGlobal.logMessage("WebAccountDetail:fillDecryptedData: Exception with: " + e.toString());
        }//end of catch
    }//end of method

    /**
     * Creates the data request packet for server and returns it
     */
    final String buildDeletePacket() {
        // Same shape as buildSingleEntryPacket, but returns the JSON as text, or null on error.
        JSONObject serverData;
        JSONObject finalData;

        try {
            //creates request data array
            serverData = new JSONObject();
            serverData.put("Email", appGlobal.getUserEmail());
            serverData.put("EmailPassword", appGlobal.getUserPassword());
            serverData.put("RandomString", appGlobal.getEncryptionKey() + appGlobal.getInitVector());
            // The entry id comes from the titleIntentKey extra this screen was opened with.
            serverData.put(WebAccountsTable.idColumn, getIntent().getStringExtra("titleIntentKey"));
            //wrap data in single object
            finalData = new JSONObject();
            finalData.put("webAccountData", serverData);
            return finalData.toString();
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail: getDeletePacket: Exception with: " + e.toString());
            return null;
        }//end of catch
    }//end of build delete packet

   /*
    * METHODS RELATED TO LOADING THE WEB ACCOUNT DATA
    * */

    /**
     * Creates the data request packet for web account data retrieval
     */
    private JSONObject buildSingleEntryPacket() {
        JSONObject serverData;
        JSONObject finalData;

        try {
            //creates request data array
            serverData = new JSONObject();
            serverData.put("Email", appGlobal.getUserEmail());
            serverData.put("EmailPassword", appGlobal.getUserPassword());
            serverData.put("RandomString", appGlobal.getEncryptionKey() + appGlobal.getInitVector());
            serverData.put(WebAccountsTable.idColumn, getIntent().getStringExtra("titleIntentKey"));
            //wrap data in single object
            finalData = new JSONObject();
            finalData.put("webAccountData", serverData);
            return finalData;
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail: getSingleEntryDataPacket: Exception with: " + e.toString());
            return null;
        }//end of catch
    }//end of build single entry packet

    /**
     * Gets the details of web account data from server
     */
    private void loadEntry() {
        JSONObject requestPacket;

        try {
            // A null packet means it could not be built; that is logged and no request is sent.
            requestPacket = buildSingleEntryPacket();
            if (requestPacket != null) {
                // Also called from onActivityResult to reload the entry after a successful edit.
                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/getSingleWebAccountEntry", this,
                        requestPacket.toString(), new GetSingleWebAccountCallback(this));
            } else {
                appGlobal.logMessage("WebAccountDetail: loadData: data packet got null");
            }//end of request packet if-else
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail: loadData: Exception with: " + e.toString());
        }//end of catch
    }//end of load entry

       /*
    * END
    * */

   /*
    *EDIT/DELETE RELATED OPERATIONS
    * */

    /**
     * Delete button clicked. Asks the user to confirm the deletion.
     */
    final void confirmDelete() {
        CustomDialog deleteDialog;
        try {
            appGlobal.startLogoutTimer(this);
            deleteDialog = new CustomDialog(this);
            // DeleteConfirmListener handles the user's choice between Delete and Cancel.
            deleteDialog.showTwoButtonsDialog("Are sure want to delete?", "Delete", "Cancel",
                                              new DeleteConfirmListener(this)
                                             );
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail: performDeleteOperation: Exception with: " + e.toString());
        }//end of catch
    }//end of perform delete

    /**
     * Edit button clicked. Opens the modify screen with the current values.
     */
    final void openEditScreen() {
        // Passes the decrypted plain values as extras; the edit form shows them and encrypts them
        // again on submit. createOrModify 11 puts the form in modify mode, and titleIntentKey
        // carries the id so the server request and the local update target this entry.
        Intent openEdit;
        try {
            //Open the edit screen
            openEdit = new Intent(this, CreateModifyWebAccountEntry.class);
            //Extract the values to be set for modification
            openEdit.putExtra(WebAccountsTable.entryDetailColumn, titleText);
            openEdit.putExtra(WebAccountsTable.entryPasswordColumn, passwordText);
            openEdit.putExtra(WebAccountsTable.websiteColumn, websiteText);
            openEdit.putExtra(WebAccountsTable.nameColumn, nameText);
            openEdit.putExtra(WebAccountsTable.noteColumn, noteText);
            //Convey the screen type to Create/Modify screen i.e. Modify
            openEdit.putExtra("createOrModify", 11);
            //Entry id in the database for which data has to be changed
            openEdit.putExtra("titleIntentKey", getIntent().getStringExtra("titleIntentKey"));
            //Wait for the Modify screen result
            startActivityForResult(openEdit, 0);
            // onActivityResult ignores request code 0 and reacts only to RESULT_OK.
            appGlobal.onActivityStarted(this);
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail:performEditOperation:Exception with: " + e.toString());
        }//end of catch
    }//end of perform edit operation

       /*
    * END
    * */

    /**
     * Removes the null and replace with empty string
     */
    final void replaceNullsWithEmpty() {
        // Any value that is null, blank or the literal text "null" becomes empty; for example "
        // " and "null" both become "".
        try {
            //Replace the null values for title if found
            if (titleText != null && titleText.trim().length() > 0 && !titleText.equals("null")) {
                //just do nothing
            } else {
                titleText = "";
            }//end of inner else-if
            //Replace the null values for password if found
            if (passwordText != null && passwordText.trim().length() > 0
                    && !passwordText.equals("null")) {
                //just do nothing
            } else {
                passwordText = "";
            }//end of inner else-if
            //Replace the null values for website if found
            if (websiteText != null && websiteText.trim().length() > 0
                    && !websiteText.equals("null")) {
                //just do nothing
            } else {
                websiteText = "";
            }//end of inner else-if
            //Replace the null values for name if found
            if (nameText != null && nameText.trim().length() > 0 && !nameText.equals("null")) {
                //just do nothing
            } else {
                nameText = "";
            }//end of inner else-if
            //Replace the null values for notes if found
            if (noteText != null && noteText.trim().length() > 0 && !noteText.equals("null")) {
                //just do nothing
            } else {
                noteText = "";
            }//end of inner else-if
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail: removeNullValues: Exception with: " + e.toString());
        }//end of catch
    }//end of method

    /**
     * Updates the UI values, keeping the password masked
     */
    final void refreshViews() {
        try {
            // Shows the current text fields, so decryption and null replacement must already have
            // run.
            titleView.setText(titleText);
            websiteView.setText(websiteText);
            // The password is always masked on refresh; the real text appears only through
            // passwordShowClicked.
            passwordView.setText("*****");
            nameView.setText(nameText);
            noteView.setText(noteText);
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail: updateUi: Exception with: " + e.toString());
        }//end of catch
    }//end of update UI

      /*
    * METHODS TO HANDLE CLICKS
    * */

    /**
     * Handles the back arrow click by finishing the activity
     */
    public void backArrowClicked(View v) {
        // RESULT_OK is set only if an edit succeeded while this screen was open, so the caller is
        // told only when something changed.
        if (entryModified) {//modification occurred here
            setResult(RESULT_OK);
        }//end of if
        //finish the detail screen
        this.finish();
        appGlobal.onActivityFinished(this);
    }//end of back arrow clicked

    /**
     * Creates a pop-down menu
     */
    public void dropDownMenuClicked(View v) {
        PopupMenu popup;

        try {
            appGlobal.startLogoutTimer(this);
            popup = new PopupMenu(this, helpImage);
            popup.getMenuInflater().inflate(R.menu.drop_down_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new WebAccountDetailMenuItemListener(this));
            //show drop down
            popup.show();
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail: dropDownClicked: Exception with: " + e.toString());
        }//end of catch
    }//end of drop down menu click

    /**
     * Handles the click on name view and copies the value to clipboard
     *
     */
    public void nameClicked(View v) {
        ClipData clip;
        try {
            appGlobal.startLogoutTimer(this);
            // The copied value is used as both the clip label and the clip text.
            clip = ClipData.newPlainText(nameText, nameText);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Name copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail:nameClicked: Exception with: " + e.toString());
        }//end of catch
    }//end of name clicked

    /**
     * Handles the note viewClicks and copies the text to clipboard
     */
    public void noteClicked(View v) {
        ClipData clip;
        try {
            appGlobal.startLogoutTimer(this);
            clip = ClipData.newPlainText(noteText, noteText);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Note copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail:noteClicked: Exception with: " + e.toString());
        }//end of catch
    }//end of note clicked

      /*
    * MAIN ACTIVITY EVENTS
    * */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Reacts to RESULT_OK for any request code. The Show button and passwordVisible are reset
        // to the masked state before the entry is fetched again.
        if (resultCode == RESULT_OK) {//modification successfull now update the screen
            try {
                //Set the value of text to indicate password is being
                // hidden
                showPasswordButton.setText("Show");
                //Set the value of password text as the text is hidden
                // now
                passwordVisible = false;
                // Remembered so that the back arrow or the back key later reports RESULT_OK.
                entryModified = true;
                loadEntry();
            } catch (Exception e) {
                appGlobal.logMessage("WebAccountDetail: onActivityResult: Exception with: " + e.toString());
            }//end of catch
        }//end of if
    }//end of onActivity result

    /**
     * Handles the back press of device by finishing the activity
     */
    @Override
    public void onBackPressed() {
        if (entryModified) {//modification occurred here
            setResult(RESULT_OK);
        }//end of if
        //finish the detail screen
        this.finish();
        appGlobal.onActivityFinished(this);
    }//end of back button pressed

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before the try so the catch can always log.
        appGlobal = (ApplicationGlobal)getApplicationContext();
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_web_account_detail);
            //entire window flags enable
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                 WindowManager.LayoutParams.FLAG_FULLSCREEN
                                );
            //find views
            helpImage = this.findViewById(R.id.imgHelp);
            //init the tool bar
            initializeBaseView();
            passwordView = findViewById(R.id.txtWebAccountPassword);
            websiteView = findViewById(R.id.txtWebAccountWebsite);
            nameView = findViewById(R.id.txtWebAccountName);
            noteView = findViewById(R.id.txtWebAccountNote);
            titleView = findViewById(R.id.txtWebAccountTitle);
            showPasswordButton = findViewById(R.id.txtWebAccountShowPassword);
            clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            // Tints the help icon white.
            helpImage.setColorFilter(Color.parseColor("#ffffff"));
            // The fetch starts only after every view and the clipboard manager have been assigned.
            loadEntry();
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail:onCreate: Exception with: " + e.toString());
        }//end of catch
    }//end of onCreate

    @Override
    protected void onPause() {
        super.onPause();
        try {
            appGlobal.setInForeground(false);
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail: onPause: Exception with: " + e.toString());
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
            appGlobal.logMessage("WebAccountDetail: onResume: Exception with: " + e.toString());
        }//end of catch
    }//end of onResume
      /*
    * END
    * */

    /**
     * Asks the user to confirm for copying the password
     */
    public void passwordClicked(View v) {
        CustomDialog copyConfirmDialog;
        try {
            appGlobal.startLogoutTimer(this);
            copyConfirmDialog = new CustomDialog(this);
            // The password is copied only after the user confirms, through
            // CopyPasswordConfirmListener.
            copyConfirmDialog.showTwoButtonsDialog("You are copying the critical information on " +
                    "clipboard and this may be used by other application.",
                                                   "Copy anyway", "Cancel",
                                                   new CopyPasswordConfirmListener(this)
                                                  );
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail:loginPasswordClicked: Exception with: " + e.toString());
        }//end of catch
    }//end of password clicked

    /**
     * Shows the password if hidden otherwise hides it
     */
    public void passwordShowClicked(View b) {
        try {
            appGlobal.startLogoutTimer(this);
            //Reshow the password that has been hidden
            if (!passwordVisible) {
                //Set the password text as the value stored for password
                passwordView.setText(passwordText);
                //Set the value of text to indicate password can be hidden
                showPasswordButton.setText("Hide");
                //Remember that the password is shown now
                passwordVisible = true;
            } else {
                // The mask is always five asterisks, so it does not reveal the password's length.
                passwordView.setText("*****");
                showPasswordButton.setText("Show");
                //Set the value of password text as the text is hidden now
                passwordVisible = false;
            }//end of else-if
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail:passwordShowClicked: Exception with: " + e.toString());
        }//end of catch
    }//end of password show clicked

    /**
     * Handles the click on web title view and copies the value to clipboard
     *
     */
    public void titleClicked(View v) {
        ClipData clip;
        try {
            appGlobal.startLogoutTimer(this);
            clip = ClipData.newPlainText(titleText, titleText);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Webaccount title copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail:titleClicked: Exception with: " + e.toString());
        }//end of catch
    }//end of web title click

    /**
     * Handles the click on website view and copies the value to clipboard
     *
     */
    public void websiteClicked(View v) {
        ClipData clip;
        try {
            appGlobal.startLogoutTimer(this);
            clip = ClipData.newPlainText(websiteText, websiteText);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Website copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("WebAccountDetail:websiteClicked: Exception with: " + e.toString());
        }//end of catch
    }//end of website clicked

}//end of activity
