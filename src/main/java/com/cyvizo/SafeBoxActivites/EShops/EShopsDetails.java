/*
 * Shows one saved e-shop record, fetched and decrypted each time the screen opens, and lets the
 * user copy, reveal, edit or delete it. onCreate binds the views and calls loadData, which posts a
 * request keyed by the "titleIntentKey" intent extra. LoadResponseHandler then calls parseEntry,
 * fetches the local half from the database, and runs decryptEntry, clearNullFields and updateUi in
 * that order, filling the plain-text fields the click handlers read. Edit opens
 * CreateModifyEShopEntry for a result; a RESULT_OK reply reloads the entry and sets dataChanged,
 * so both back paths pass RESULT_OK on.
 */
package com.cyvizo.SafeBoxActivites.EShops;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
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

public class EShopsDetails extends SafeBoxBaseActivity {

    /**
     * showPasswordView is the Show/Hide toggle label; passwordView holds either the mask "*****"
     * or the plain password.
     */
    TextView showPasswordView, titleView, loginIdView, passwordView, websiteView, couponsView, noteView;
    ClipboardManager clipboardManager;
    ApplicationGlobal appGlobal;
    ImageView helpImage;
    /**
     * These are the decrypted plain-text values written by decryptEntry and normalized by
     * clearNullFields, and read by updateUi, openEditScreen and the copy handlers. They stay null
     * until the first successful load.
     */
    String password;
    String title;
    String loginId;
    String website;
    String coupons;
    String note;
    /**
     * Tracks whether passwordView currently shows the real password; onActivityResult sets it back
     * to false before each reload.
     */
    boolean passwordVisible = false;
    /**
     * Becomes true once an edit returns RESULT_OK, and decides whether the back arrow and the back
     * key report RESULT_OK.
     */
    boolean dataChanged = false;

    /**
     * Maps the reply's columns onto the server fields of a new entry: the title comes from
     * entryDetailColumn and the login id from nameColumn. A missing key makes getString throw, so
     * the method logs and returns null, which LoadResponseHandler turns into the "Failed to get
     * server data" dialog.
     */
    EShopEntry parseEntry(JSONObject jsonEntry) {
        try {
            EShopEntry eShopEntry = new EShopEntry();
            eShopEntry.setServerTitle(jsonEntry.getString(DbConstants.EShopsTable.entryDetailColumn));
            eShopEntry.setServerWebsite(jsonEntry.getString(DbConstants.EShopsTable.websiteColumn));
            eShopEntry.setServerLoginId(jsonEntry.getString(DbConstants.EShopsTable.nameColumn));
            eShopEntry.setServerPassword(jsonEntry.getString(DbConstants.EShopsTable.passwordColumn));
            eShopEntry.setServerCoupons(jsonEntry.getString(DbConstants.EShopsTable.couponsColumn));
            eShopEntry.setServerNote(jsonEntry.getString(DbConstants.EShopsTable.noteColumn));
            return eShopEntry;
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails: fillServerData: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Decrypts with the key and init vector from appGlobal, in this order: title, coupons,
     * website, loginId, password, note. An exception stops the sequence part way. For example, a
     * failure on website leaves title and coupons updated, while website, loginId, password and
     * note keep their previous values.
     */
    void decryptEntry(EShopEntry entryData) {
        try {
            EncryptorDecryptor encryptorDecryptor = new EncryptorDecryptor(this);
            DataSplitter dataSplitter = new DataSplitter(this);
            String encryptionKey = appGlobal.getEncryptionKey();
            String initVector = appGlobal.getInitVector();
            title = encryptorDecryptor.decrypt(encryptionKey, initVector, entryData.getServerTitle());
            // the other fields are stored in two parts that are joined before decryption
            coupons = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(entryData.getServerCoupons(), entryData.getLocalCoupons()));
            website = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(entryData.getServerWebsite(), entryData.getLocalWebsite()));
            loginId = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(entryData.getServerLoginId(), entryData.getLocalLoginId()));
            password = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(entryData.getServerPassword(), entryData.getLocalPassword()));
            note = encryptorDecryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(entryData.getServerNote(), entryData.getLocalNote()));
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails:fillDecryptedData: Exception with: " + e.toString());
        }
    }

    /**
     * Builds the delete request. It holds the user's email and password, the key and init vector
     * joined into RandomString, and the entry id from "titleIntentKey", all wrapped under
     * "eShopsData". It returns the JSON as text, or null if building fails.
     */
    final String buildDeletePacket() {
        try {
            JSONObject jsonEshop = new JSONObject();
            jsonEshop.put("Email", appGlobal.getUserEmail());
            jsonEshop.put("EmailPassword", appGlobal.getUserPassword());
            jsonEshop.put("RandomString", appGlobal.getEncryptionKey() + appGlobal.getInitVector());
            jsonEshop.put(DbConstants.EShopsTable.idColumn, getIntent().getStringExtra("titleIntentKey"));
            JSONObject outerObject = new JSONObject();
            outerObject.put("eShopsData", jsonEshop);
            return outerObject.toString();
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails: getDeletePacket: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Same fields as buildDeletePacket but returns the object itself. Returns null on failure, and
     * loadData then logs the problem without sending anything.
     */
    private JSONObject buildSingleEntryPacket() {
        try {
            JSONObject jsonEshop = new JSONObject();
            jsonEshop.put("Email", appGlobal.getUserEmail());
            jsonEshop.put("EmailPassword", appGlobal.getUserPassword());
            jsonEshop.put("RandomString", appGlobal.getEncryptionKey() + appGlobal.getInitVector());
            jsonEshop.put(DbConstants.EShopsTable.idColumn, getIntent().getStringExtra("titleIntentKey"));
            JSONObject outerObject = new JSONObject();
            outerObject.put("eShopsData", jsonEshop);
            return outerObject;
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails: getSingleEntryDataPacket: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * This method changes no fields or views itself; LoadResponseHandler fills them when the reply
     * arrives.
     */
    private void loadData() {
        try {
            JSONObject packet = buildSingleEntryPacket();
            if (packet != null) {
                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/getSingleEShopsEntry", this, packet.toString(), new LoadResponseHandler(this));
            } else {
                appGlobal.logMessage("EShopsDetails: loadData: data packet got null");
            }
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails: loadData: Exception with: " + e.toString());
        }
    }

    /**
     * Only opens the confirmation dialog; DeleteConfirmListener sends the request when the Delete
     * button is pressed.
     */
    final void confirmDelete() {
        try {
            appGlobal.startLogoutTimer(this);
            CustomDialog popup = new CustomDialog(this);
            popup.showTwoButtonsDialog("Are sure want to delete?", "Delete", "Cancel", new DeleteConfirmListener(this));
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails: performDeleteOperation: Exception with: " + e.toString());
        }
    }

    /**
     * Passes the decrypted values as extras keyed by column names, plus createOrModify set to 11
     * and the same titleIntentKey, and starts the edit screen with request code 0. The result
     * comes back in onActivityResult.
     */
    final void openEditScreen() {
        try {
            Intent modifyIntent = new Intent(this, CreateModifyEShopEntry.class);
            modifyIntent.putExtra(DbConstants.EShopsTable.entryDetailColumn, title);
            modifyIntent.putExtra(DbConstants.EShopsTable.couponsColumn, coupons);
            modifyIntent.putExtra(DbConstants.EShopsTable.websiteColumn, website);
            modifyIntent.putExtra(DbConstants.EShopsTable.passwordColumn, password);
            modifyIntent.putExtra(DbConstants.EShopsTable.nameColumn, loginId);
            modifyIntent.putExtra(DbConstants.EShopsTable.noteColumn, note);
            modifyIntent.putExtra("createOrModify", 11);
            modifyIntent.putExtra("titleIntentKey", getIntent().getStringExtra("titleIntentKey"));
            startActivityForResult(modifyIntent, 0);
            appGlobal.onActivityStarted(this);
        } catch (Exception e) {
            appGlobal.logMessage("EbankingDetail:performEditOperation:Exception with: " + e.toString());
        }
    }

    /**
     * Replaces null, blank or literal "null" values with "". For example, "  " and "null" both
     * become "". It runs after decryptEntry, so afterwards none of the six fields is null for
     * updateUi or the copy handlers.
     */
    final void clearNullFields() {
        try {
            if (title == null || title.trim().length() <= 0 || title.equals("null")) {
                title = "";
            }
            if (coupons == null || coupons.trim().length() <= 0 || coupons.equals("null")) {
                coupons = "";
            }
            if (website == null || website.trim().length() <= 0 || website.equals("null")) {
                website = "";
            }
            if (loginId == null || loginId.trim().length() <= 0 || loginId.equals("null")) {
                loginId = "";
            }
            if (password == null || password.trim().length() <= 0 || password.equals("null")) {
                password = "";
            }
            if (note == null || note.trim().length() <= 0 || note.equals("null")) {
                note = "";
            }
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails: removeNullValues: Exception with: " + e.toString());
        }
    }

    /**
     * Always writes the mask, which matches passwordVisible: it is false at start and is reset by
     * onActivityResult before a reload.
     */
    final void updateUi() {
        try {
            titleView.setText(title);
            websiteView.setText(website);
            passwordView.setText("*****");
            couponsView.setText(coupons);
            loginIdView.setText(loginId);
            noteView.setText(note);
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails: updateUi: Exception with: " + e.toString());
        }
    }

    /**
     * Behaves like onBackPressed: RESULT_OK is reported only if an edit was saved while this
     * screen was open; otherwise Android's default canceled result stands.
     */
    public void backArrowClicked(View view) {
        if (dataChanged)
            setResult(RESULT_OK);
        finish();
        appGlobal.onActivityFinished(this);
    }

    /**
     * Each plain copy handler (coupons, loginId, note, title, website) restarts the logout timer
     * and puts the value on the clipboard as both label and text, without asking the user first.
     */
    public void coupnsClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(coupons, coupons);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Coupns copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails:coupnsClicked: Exception with: " + e.toString());
        }
    }

    /**
     * The menu is anchored to helpImage, and EShopsMenuListener dispatches its items by title.
     */
    public void dropDownMenuClicked(View v) {
        try {
            appGlobal.startLogoutTimer(this);
            PopupMenu popup = new PopupMenu(EShopsDetails.this, helpImage);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.drop_down_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new EShopsMenuListener(this));
            popup.show();
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails: dropDownClicked: Exception with: " + e.toString());
        }
    }

    public void loginIdClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(loginId, loginId);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "LoginId copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails:loginIdClicked: Exception with: " + e.toString());
        }
    }

    public void noteClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(note, note);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Note copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails:noteClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Only RESULT_OK triggers a reload. The toggle is reset to its hidden state here, while
     * passwordView itself gets the mask again when updateUi runs after the reply.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            try {
                showPasswordView.setText("Show");
                passwordVisible = false;
                dataChanged = true;
                loadData();
            } catch (Exception e) {
                appGlobal.logMessage("EShopsDetails: onActivityResult: Exception with: "+e.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (dataChanged)
            setResult(RESULT_OK);
        finish();
        appGlobal.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // appGlobal is assigned outside the try block, so the catch below can always log through
        // it.
        appGlobal = (ApplicationGlobal) getApplicationContext();
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_eshops_details);
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            helpImage = findViewById(R.id.imgHelp);
            initializeBaseView();
            websiteView = findViewById(R.id.txtEShopWebsite);
            loginIdView = findViewById(R.id.txtEShopLoginId);
            passwordView = findViewById(R.id.txtEShopPassword);
            couponsView = findViewById(R.id.txtEShopsCoupnsValue);
            noteView = findViewById(R.id.txtEShopNote);
            titleView = findViewById(R.id.txtEshopTitle);
            showPasswordView = findViewById(R.id.txtEShopShowPassword);
            // Used by the copy handlers here and by CopyConfirmListener.
            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            helpImage.setColorFilter(Color.parseColor("#ffffff"));
            // loadData runs last because its reply handler writes into the views bound above.
            loadData();
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails:onCreate: Exception with: " + e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            appGlobal.setInForeground(false);
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails: onPause: Exception with: " + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A pending logout runs instead of marking the app as in the foreground and restarting
            // the timer.
            if (appGlobal.getLogoutPending())
                appGlobal.startLogoutOperation(this);
            else {
                appGlobal.setInForeground(true);
                appGlobal.startLogoutTimer(this);
            }
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails: onResume: Exception with: " + e.toString());
        }
    }

    /**
     * Unlike the other copy handlers, this one copies the password only after the user confirms
     * the warning dialog, in CopyConfirmListener.
     */
    public void passwordClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.", "Copy anyway", "Cancel", new CopyConfirmListener(this));
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails:loginPasswordClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Switches between the plain password and the mask, keeping the label text and passwordVisible
     * in step.
     */
    public void passwordShowClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            if (!passwordVisible) {

                passwordView.setText(password);
                showPasswordView.setText("Hide");
                passwordVisible = true;
            } else {
                passwordView.setText("*****");
                showPasswordView.setText("Show");
                passwordVisible = false;
            }

        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails:loginPasswordShowClicked: Exception with: " + e.toString());
        }
    }

    public void titleClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(title, title);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "e-shop title copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails:titleClicked: Exception with: " + e.toString());
        }
    }

    public void websiteClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(website, website);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Website copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("EShopsDetails:websiteClicked: Exception with: " + e.toString());
        }
    }
}
