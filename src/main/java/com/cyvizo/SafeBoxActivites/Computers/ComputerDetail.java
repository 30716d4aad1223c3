package com.cyvizo.SafeBoxActivites.Computers;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import common.DbConstants;
import common.EncryptorDecryptor;

import org.json.JSONObject;

/**
 * Shows one computer entry. Data is fetched from the server when the screen opens and again after
 * a successful edit. Each value is rebuilt from its server and local halves and then decrypted.
 */
public class ComputerDetail extends SafeBoxBaseActivity {
    /**
     * Assigned at the top of onCreate, before any try block, so every catch block can log through
     * it.
     */
    ApplicationGlobal appGlobal = null;

    TextView titleView;//title value tv
    TextView nameView;//name value tv
    TextView passwordView;//password value tv
    TextView accountView;//account value tv
    TextView noteView;//note value tv
    /**
     * Its text toggles between "Show" and "Hide" in step with passwordVisible.
     */
    TextView showLabel;//to print the password or hide it tv

    ImageView helpImage;//dropdown menu image view

    String computerTitle;//title value
    String computerName;//name value
    String computerPassword;//password value
    String computerAccount;//account value
    String computerNote;//note value

    ClipboardManager clipboard;//to copy the values to clipboard
    //password will be visible if this field is true
    boolean passwordVisible = false;
    //this key will tell us to update the main list when back button is pressed or on back pressed
    boolean dataChanged = false;

    //parse server computer data and return it
    ComputerEntryData parseServerData(JSONObject responseObject) {
        try {
            ComputerEntryData toReturnData = new ComputerEntryData();
            toReturnData.setServerTitle(responseObject.getString(DbConstants.ComputersTable.entryDetailColumn));//title

            //name value
            toReturnData.setServerComputerName(responseObject.getString(DbConstants.ComputersTable.computerNameColumn));

            //password value
            toReturnData.setServerPassword(responseObject.getString(DbConstants.ComputersTable.entryPasswordColumn));

            //account value
            toReturnData.setServerAccount(responseObject.getString(DbConstants.ComputersTable.accountColumn));

            //note value
            toReturnData.setServerNote(responseObject.getString(DbConstants.ComputersTable.noteColumn));

            return toReturnData;
        } catch (Exception err) {
            appGlobal.logMessage("BankAccountDetail: fillServerData: Exception with: " + err.toString());
        }
        return null;
    }

    //decrypt the combined data and store it in instance variables
    void decryptFields(ComputerEntryData computerEntry) {
        try {
            EncryptorDecryptor encryptor = new EncryptorDecryptor(this);
            DataSplitter splitter = new DataSplitter(this);

            String encryptionKey = appGlobal.getEncryptionKey();
            String initVector = appGlobal.getInitVector();
            computerTitle = encryptor.decrypt(encryptionKey, initVector, computerEntry.getServerTitle());
            computerName = encryptor.decrypt(encryptionKey, initVector, splitter.combineData(computerEntry.getServerComputerName(),
                    computerEntry.getLocalComputerName()));
            computerPassword = encryptor.decrypt(encryptionKey, initVector, splitter.combineData(computerEntry.getServerPassword(),
                    computerEntry.getLocalPassword()));
            computerAccount = encryptor.decrypt(encryptionKey, initVector, splitter.combineData(computerEntry.getServerAccount(),
                    computerEntry.getLocalAccount()));
            computerNote = encryptor.decrypt(encryptionKey, initVector, splitter.combineData(computerEntry.getServerNote(),
                    computerEntry.getLocalNote()));
        } catch (Exception err) {
            appGlobal.logMessage("BankAccountDetail:fillDecryptedData: Exception with: " + err.toString());
        }
    }

    //returns the json packet string and this will be sent to sever to delete the entry
    final String buildDeletePacket() {
        try {
            JSONObject delAccount = new JSONObject();
            delAccount.put("Email", appGlobal.getUserEmail());
            delAccount.put("EmailPassword", appGlobal.getUserPassword());
            delAccount.put("RandomString", (appGlobal.getEncryptionKey() + appGlobal.getInitVector()));
            delAccount.put(DbConstants.ComputersTable.computerIdColumn, getIntent().getStringExtra("titleIntentKey"));

            JSONObject payLoadObj = new JSONObject();
            payLoadObj.put("computerData", delAccount);

            return payLoadObj.toString();
        } catch (Exception err) {
            appGlobal.logMessage("BankAccountDetail: getDeletePacket: Exception with: " + err.toString());
        }
        return null;
    }

    //build single entry detail packet
    private JSONObject buildSingleEntryPacket() {
        try {
            JSONObject reqObj = new JSONObject();
            reqObj.put("Email", appGlobal.getUserEmail());
            reqObj.put("EmailPassword", appGlobal.getUserPassword());
            reqObj.put("RandomString", (appGlobal.getEncryptionKey() + appGlobal.getInitVector()));
            reqObj.put(DbConstants.ComputersTable.computerIdColumn, getIntent().getStringExtra("titleIntentKey"));

            JSONObject payLoadObj = new JSONObject();
            payLoadObj.put("computerData", reqObj);

            return payLoadObj;
        } catch (Exception err) {
            appGlobal.logMessage("ComputerDetail: getSingleEntryDataPacket: Exception with: " + err.toString());
        }
        return null;
    }

    //this method will load the computer data from server
    private void loadComputerData() {
        try {
            //prepare the payload
            JSONObject reqObj = buildSingleEntryPacket();
            //now call the server

            if (reqObj != null) {
                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/getSingleComputerEntry",
                        this, reqObj.toString(), new GetComputerEntryCallback(this));
            } else {
                appGlobal.logMessage("BankAccountDetail: loadData: data packet got null");
            }
        } catch (Exception err) {
            appGlobal.logMessage("BankAccountDetail: loadData: Exception with: "+err.toString());
        }

    }

    //this method will give the confirmation popup when delete icon is pressed
    final void confirmDelete() {
        try {
            CustomDialog messagePopup = new CustomDialog(this);
            messagePopup.showTwoButtonsDialog("Are sure want to delete?", "Delete", "Cancel",
                    new DeleteConfirmListener(this));
        } catch (Exception err) {
            appGlobal.logMessage("ComputerDetail: performDeleteOperation: Exception with: " + err.toString());
        }
    }

    //this method will open the modify activity when edit button will be pressed
    final void openEditor() {
        try {
            Intent intent = new Intent(this, CreateModifyComputerEntry.class);

            intent.putExtra(DbConstants.ComputersTable.entryDetailColumn, computerTitle);//put title information
            intent.putExtra(DbConstants.ComputersTable.computerNameColumn, computerName);//put the name info
            //put the password information
            intent.putExtra(DbConstants.ComputersTable.entryPasswordColumn, computerPassword);
            intent.putExtra(DbConstants.ComputersTable.accountColumn, computerAccount);//put the account information

            intent.putExtra(DbConstants.ComputersTable.noteColumn, computerNote);//put the note information


            intent.putExtra("createOrModify", 11);//we need to modify the created entry
            intent.putExtra("titleIntentKey", getIntent().getStringExtra("titleIntentKey"));
            // onActivityResult does not check this request code; it acts on any RESULT_OK.
            startActivityForResult(intent, 0); //final parameter is requestCode
            appGlobal.onActivityStarted(this);//we are about to call some activity
        } catch (Exception err) {
            appGlobal.logMessage("ComputerDetail:performEditOperation:Exception with: " + err.toString());
        }
    }

    //this method will remove the null values from instance variables if any exist
    final void removeNullValues() {
        try {
            if (computerTitle == null || computerTitle.trim().length() <= 0 || computerTitle.equals("null")) {
                computerTitle = "";
            }
            if (computerName == null || computerName.trim().length() <= 0 || computerName.equals("null")) {
                computerName = "";
            }
            if (computerPassword == null || computerPassword.trim().length() <= 0 || computerPassword.equals("null")) {
                computerPassword = "";
            }
            if (computerAccount == null || computerAccount.trim().length() <= 0 || computerAccount.equals("null")) {
                computerAccount = "";
            }
            if (computerNote == null || computerNote.trim().length() <= 0 || computerNote.equals("null")) {
                computerNote = "";
            }
        } catch (Exception err) {
            appGlobal.logMessage("BankAccountDetail: removeNullValues" + err.toString());
        }
    }

    //this method will set fetched data on screen
    final void updateUi() {
        try {
            this.titleView.setText(computerTitle);
            nameView.setText(computerName);
            if (passwordVisible) {//show original password
                this.passwordView.setText(computerPassword);
            } else {//show the stars or dots
                this.passwordView.setText("*****");
            }
            accountView.setText(computerAccount);
            noteView.setText(computerNote);

        } catch (Exception err) {
            appGlobal.logMessage("BankAccountDetail: updateUi" + err.toString());
        }
    }

    //called when back arrow is pressed
    public void backArrowClicked(View view) {
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        finish();
        appGlobal.onActivityFinished(this);
    }

    //called when computer account is clicked
    public void computerAccountClicked(View view) {
        appGlobal.startLogoutTimer(this);
        // The value is used as both the clip label and the clip text.
        ClipData clip = ClipData.newPlainText(computerAccount, computerAccount);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Computer account copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    //called when computer name is clicked
    public void computerNameClicked(View view) {
        appGlobal.startLogoutTimer(this);
        ClipData clip = ClipData.newPlainText(computerName, computerName);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Computer name copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    //called when computer note is clicked
    public void computerNoteClicked(View view) {
        appGlobal.startLogoutTimer(this);
        ClipData clip = ClipData.newPlainText(computerNote, computerNote);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Note copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    //called when computer password is clicked
    public void computerPasswordClicked(View view) {
        // The password is not copied here. The user is warned first, and copying is left to
        // CopyPasswordDialogListener.
        appGlobal.startLogoutTimer(this);
        CustomDialog messagePopup = new CustomDialog(this);
        messagePopup.showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.",
                "Copy anyway", "Cancel", new CopyPasswordDialogListener(this));
    }

    //called when computer title is clicked
    public void computerTitleClicked(View view) {
        appGlobal.startLogoutTimer(this);
        ClipData clip = ClipData.newPlainText(computerTitle, computerTitle);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Computer title copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    //called when menu is clicked
    public void dropDownMenuClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            // The menu is anchored to the header image.
            PopupMenu dropDownMenu = new PopupMenu(this, helpImage);
            dropDownMenu.getMenuInflater().inflate(R.menu.drop_down_menu, dropDownMenu.getMenu());
            //register click listener
            dropDownMenu.setOnMenuItemClickListener(new ComputerDetailMenuListener(this));
            dropDownMenu.show();
        } catch (Exception err) {
            appGlobal.logMessage("ComputerDetail: dropDownClicked: Exception with: " + err.toString());
        }
    }

    //called when we go and return back from modify screen
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On a saved edit, the password is masked again before reloading so the old plaintext is
        // not left on screen. dataChanged makes the back paths report RESULT_OK.
        if (resultCode == RESULT_OK) {
            try {
                //update the things
                this.passwordView.setText("*****");
                showLabel.setText("Show");
                passwordVisible = false;
                dataChanged = true;
                loadComputerData();
            } catch (Exception err) {
                appGlobal.logMessage("ComputerDetail: onActivityResult: Exception with: " + err.toString());
            }
        }
    }

    //called when hardware back button is pressed
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finish is called directly so the result and the app's
        // bookkeeping stay in step with the back arrow.
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        finish();
        appGlobal.onActivityFinished(this);
    }

    //called when activity is created
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate and outside the try, so the catch below can log.
        appGlobal = (ApplicationGlobal) getApplicationContext();
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_computer_detail);
            //hide the notification bar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //now prepare the buttons of top layout
            initializeBaseView();

            //now initialize text values
            helpImage = findViewById(R.id.imgHelp);
            titleView = findViewById(R.id.txtComputerTitleValue);
            nameView = findViewById(R.id.txtComputerNameValue);
            passwordView = findViewById(R.id.txtComputerPasswordValue);
            accountView = findViewById(R.id.txtComputerAccountValue);
            noteView = findViewById(R.id.txtComputerNoteValue);

            showLabel = findViewById(R.id.txtComputerShow);

            clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);//copy to clipboard

            helpImage.setColorFilter(Color.parseColor("#ffffff"));

            //load the user data from server
            loadComputerData();
        } catch (Exception err) {
            appGlobal.logMessage("ComputerDetail: onCreate: Exception with: " + err.toString());
        }
    }

    @Override
    protected void onPause() {
        // super.onPause runs first, as Android requires, before the foreground flag is cleared.
        super.onPause();
        try {
            appGlobal.setInForeground(false);
        } catch (Exception err) {
            appGlobal.logMessage("ComputerDetail: onPause: Exception with: " + err.toString());
        }
    }

    //called when activity resumed
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A pending logout takes precedence: the foreground flag and the logout timer are left
            // alone and the logout proceeds.
            if (appGlobal.getLogoutPending()) {
                appGlobal.startLogoutOperation(this);
                return;
            }

            appGlobal.setInForeground(true);
            //start the logout timer when activity resumes
            appGlobal.startLogoutTimer(this);
        } catch (Exception err) {
            appGlobal.logMessage("ComputerDetail: onResume: Exception with: " + err.toString());
        }
    }


    /**
     * Toggles between the plaintext password and the star mask, keeping showLabel and
     * passwordVisible in step. Each tap restarts the logout timer.
     */
    public void passwordShowClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            if (!passwordVisible) {
                this.passwordView.setText(computerPassword);
                showLabel.setText("Hide");
                passwordVisible = true;
            } else {
                this.passwordView.setText("*****");
                showLabel.setText("Show");
                passwordVisible = false;
            }
        } catch (Exception err) {
            appGlobal.logMessage("ComputerDetail: passwordShowClicked: Exception with: " + err.toString());
        }
    }
}
