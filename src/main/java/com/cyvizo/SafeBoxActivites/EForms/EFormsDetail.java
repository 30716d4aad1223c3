/*
 * Shows one e-forms entry. onCreate posts a request built from the intent's titleIntentKey, and
 * the reply goes to EFormsDetailLoadHandler. fillServerData, fillDecryptedData, removeNullValues
 * and updateUi turn server fields and their local counterparts into plaintext fields and views.
 * Tapping the title, registration, login id or note copies that value to the clipboard. The
 * password stays masked until toggled and is copied only after a warning dialog.
 * performEditOperation opens the form in modify mode; an edit returning RESULT_OK reloads the
 * entry and sets resultChanged, so this screen also returns RESULT_OK.
 */
package com.cyvizo.SafeBoxActivites.EForms;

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

import common.ApplicationGlobal;
import common.CustomDialog;
import common.DataSplitter;
import common.DbConstants;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class EFormsDetail extends com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity {
    ApplicationGlobal app;
    ImageView helpImage;
    TextView titleView;
    TextView registrationView;
    TextView loginIdView;
    TextView passwordView;
    TextView noteView;
    TextView showPasswordView;
    /**
     * Decrypted plaintext of the entry, set by fillDecryptedData and normalized by
     * removeNullValues. The copy, show-password and edit actions all read these fields.
     */
    String title;
    String registration;
    String loginId;
    String password;
    String note;
    /**
     * True while passwordView shows the real password. It is reset to false when an edit reloads
     * the entry.
     */
    boolean passwordShown = false;
    /**
     * Set once an edit has returned RESULT_OK. On exit it makes this activity report RESULT_OK to
     * its own caller.
     */
    boolean resultChanged = false;
    ClipboardManager clipboard;

    /**
     * Reads the five server-side values from the reply by column name. org.json's getString throws
     * on a missing key, so any absent field makes this method return null. Only the server fields
     * are set here; the local fields are left unset.
     */
    EFormsEntry fillServerData(JSONObject data) {
        try {
            EFormsEntry eFormsEntry = new EFormsEntry();
            eFormsEntry.setServerTitle(data.getString(DbConstants.EFormsTable.entryDetailColumn));
            eFormsEntry.setServerRegistration(data.getString(DbConstants.EFormsTable.registrationColumn));
            eFormsEntry.setServerLoginId(data.getString(DbConstants.EFormsTable.loginIdColumn));
            eFormsEntry.setServerPassword(data.getString(DbConstants.EFormsTable.passwordColumn));
            eFormsEntry.setServerNote(data.getString(DbConstants.EFormsTable.noteColumn));
            return eFormsEntry;
        }
        catch (Exception ex) {
            app.logMessage("EFormsDetail: fillServerData: Exception with: " + ex.toString());
        }

        return null;
    }

    /**
     * The title is decrypted from its server value alone, because it is stored whole. The other
     * four fields are first rejoined with their local parts through combineData. If one decryption
     * throws, that field and the ones after it keep their previous values.
     */
    void fillDecryptedData(EFormsEntry entry) {
        try {
            EncryptorDecryptor encryptDecrypt = new EncryptorDecryptor(this);
            DataSplitter splitter = new DataSplitter(this);
            String encryptionKey = app.getEncryptionKey();
            String initVector = app.getInitVector();
            title = encryptDecrypt.decrypt(encryptionKey, initVector, entry.getServerTitle());
            registration = encryptDecrypt.decrypt(encryptionKey, initVector, splitter.combineData(entry.getServerRegistration(), entry.getLocalRegistration()));
            loginId = encryptDecrypt.decrypt(encryptionKey, initVector, splitter.combineData(entry.getServerLoginId(), entry.getLocalLoginId()));
            password = encryptDecrypt.decrypt(encryptionKey, initVector, splitter.combineData(entry.getServerPassword(), entry.getLocalPassword()));
            note = encryptDecrypt.decrypt(encryptionKey, initVector, splitter.combineData(entry.getServerNote(), entry.getLocalNote()));
        }
        catch (Exception ex) {
            app.logMessage("EFormsDetail:fillDecryptedData: Exception with: " + ex.toString());
        }
    }

    /**
     * Builds the same packet as getSingleEntryDataPacket but returns it as a string: credentials,
     * RandomString, and the id from titleIntentKey wrapped under eFormsData. Returns null on
     * failure.
     */
    final String getDeletePacket() {
        try {
            JSONObject object = new JSONObject();
            object.put("Email", app.getUserEmail());
            object.put("EmailPassword", app.getUserPassword());
            String encryptionKey = app.getEncryptionKey();
            String initVector = app.getInitVector();
            object.put("RandomString", encryptionKey + initVector);
            object.put(DbConstants.EFormsTable.idColumn, getIntent().getStringExtra("titleIntentKey"));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("eFormsData", object);
            return jsonObject.toString();
        }
        catch (Exception e) {
            app.logMessage("EFormsDetail: getDeletePacket: Exception with: " + e.toString());
        }

        return null;
    }

    private JSONObject getSingleEntryDataPacket() {
        try {
            JSONObject object = new JSONObject();
            object.put("Email", app.getUserEmail());
            object.put("EmailPassword", app.getUserPassword());
            String encryptionKey = app.getEncryptionKey();
            String initVector = app.getInitVector();
            object.put("RandomString", encryptionKey + initVector);
            object.put(DbConstants.EFormsTable.idColumn, getIntent().getStringExtra("titleIntentKey"));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("eFormsData", object);
            return jsonObject;
        }
        catch (Exception ex) {
            app.logMessage("EFormsDetail: getSingleEntryDataPacket: Exception with: " + ex.toString());
        }

        return null;
    }

    /**
     * Posts the id packet to the single-entry endpoint and hands the reply to
     * EFormsDetailLoadHandler. A null packet is only logged.
     */
    private void loadData() {
        try {
            final JSONObject packet = getSingleEntryDataPacket();
            if (packet != null) {
                final String url = "https://192.168.10.25:1234/Service1.svc/getSingleEFormsEntry";
                app.httpClient.post(url, this, packet.toString(), new EFormsDetailLoadHandler(this));
            }
            else {
                app.logMessage("EFormsDetail: loadData: data packet got null");
            }
        }
        catch (Exception ex) {
            app.logMessage("EFormsDetail:loadData:Exception with: " + ex.toString());
        }
    }

    /**
     * Only asks for confirmation; what happens on Delete is up to DeleteConfirmDialogListener.
     */
    final void performDeleteOperation() {
        try {
            new CustomDialog(EFormsDetail.this).showTwoButtonsDialog("Are sure want to delete?", "Delete", "Cancel", new DeleteConfirmDialogListener(this));
        }
        catch (Exception e) {
            app.logMessage("EFormsDetail: performDeleteOperation: Exception with: " + e.toString());
        }
    }

    /**
     * Passes the decrypted values under the column-name keys that
     * CreateModifyEFormsEntry.fillDefaultValues reads. It also passes createOrModify 11 and the
     * same titleIntentKey, so the form prefills and posts a modify for this id. The outcome comes
     * back through onActivityResult.
     */
    final void performEditOperation() {
        try {
            Intent intent = new Intent(EFormsDetail.this, CreateModifyEFormsEntry.class);
            intent.putExtra(DbConstants.EFormsTable.entryDetailColumn, title);
            intent.putExtra(DbConstants.EFormsTable.registrationColumn, registration);
            intent.putExtra(DbConstants.EFormsTable.passwordColumn, password);
            intent.putExtra(DbConstants.EFormsTable.loginIdColumn, loginId);
            intent.putExtra(DbConstants.EFormsTable.noteColumn, note);
            intent.putExtra("createOrModify", 11);
            intent.putExtra("titleIntentKey", getIntent().getStringExtra("titleIntentKey"));
            this.startActivityForResult(intent, 0);
            app.onActivityStarted(this);
        }
        catch (Exception ex) {
            app.logMessage("EFormsDetail:performEditOperation:Exception with: " + ex.toString());
        }
    }

    /**
     * Treats null, whitespace-only text and the literal string "null" as empty. For example, "  "
     * and "null" both become "". Any other value is kept as is, without trimming.
     */
    final void removeNullValues() {
        try {
            if (title == null || title.trim().length() <= 0 || title.equals("null")) {
                title = "";
            }

            if (registration == null || registration.trim().length() <= 0 || registration.equals("null")) {
                registration = "";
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
        }
        catch (Exception e) {
            app.logMessage("EFormsDetail: removeNullValues: Exception with: " + e.toString());
        }
    }

    final void updateUi() {
        try {
            titleView.setText(title);
            registrationView.setText(registration);
            // Always shows a fixed five-asterisk mask, whatever the password's length. Only
            // passwordShowClicked puts the real value in this view.
            passwordView.setText("*****");
            loginIdView.setText(loginId);
            noteView.setText(note);
        }
        catch (Exception ex) {
            app.logMessage("EFormsDetail: updateUi: Exception with: " + ex.toString());
        }
    }

    /**
     * Without a successful edit, no result is set, so the caller receives the default canceled
     * result.
     */
    public void backArrowClicked(View v) {
        if (resultChanged) {
            this.setResult(RESULT_OK);
        }
        this.finish();
        app.onActivityFinished(this);
    }

    public void dropDownMenuClicked(View v) {
        try {
            app.startLogoutTimer(this);
            PopupMenu pMenu = new PopupMenu(this, helpImage);
            pMenu.getMenuInflater().inflate(R.menu.drop_down_menu, pMenu.getMenu());
            pMenu.setOnMenuItemClickListener(new EFormsDetailMenuListener(this));
            pMenu.show();
        }
        catch (Exception ex) {
            app.logMessage("EFormsDetail: dropDownClicked: Exception with: " + ex.toString());
        }
    }

    /**
     * Uses the value as both the clip label and the clip text. Unlike the password, non-password
     * fields are copied with no confirmation.
     */
    public void loginIdClicked(View v) {
        try {
            app.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(loginId, loginId);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this,"LoginId copied to clipboard",Toast.LENGTH_SHORT).show();
        }
        catch(Exception ex) {
            app.logMessage("EFormsDetail:loginIdClicked: Exception with: " + ex.toString());
        }
    }

    public void noteClicked(View v) {
        try {
            app.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(note, note);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this,"Note copied to clipboard",Toast.LENGTH_SHORT).show();
        }
        catch(Exception ex) {
            app.logMessage("EFormsDetail:noteClicked: Exception with: " + ex.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // requestCode is not checked, so any RESULT_OK return applies. The show toggle is reset to
        // its hidden state before reloading, because updateUi masks the password again.
        if (resultCode == RESULT_OK) {
            try {
                showPasswordView.setText("Show");
                passwordShown = false;
                resultChanged = true;
                loadData();
            }
            catch (Exception ex) {
                app.logMessage("EFormsDetail: onActivityResult: Exception with: " + ex.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (resultChanged) {
            this.setResult(RESULT_OK);
        }
        this.finish();
        app.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        try{
            app = (ApplicationGlobal) getApplicationContext();
            super.onCreate(savedInstance);
            setContentView(R.layout.activity_eforms_detail);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            helpImage = findViewById(R.id.imgHelp);

            super.initializeBaseView();
            registrationView = findViewById(R.id.txtEFormsRegisteration);
            loginIdView = findViewById(R.id.txtEFormsLoginId);
            passwordView = findViewById(R.id.txtEFormsPassword);
            noteView = findViewById(R.id.txtEFormsNote);
            titleView = findViewById(R.id.txtEFormsTitle);
            showPasswordView = findViewById(R.id.txtEFormsShowPassword);
            // Clipboard service cached here for all of the copy handlers.
            clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            helpImage.setColorFilter(Color.parseColor("#ffffff"));
            // The first load starts only after every view is bound, since updateUi writes to these
            // views.
            loadData();
        }
        catch (Exception ex) {
            app.logMessage("EFormsDetail:onCreate: Exception with: " + ex.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            app.setInForeground(false);
        }
        catch (Exception ex) {
            app.logMessage("EFormsDetail: onPause: Exception with: " + ex.toString());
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
            app.logMessage("EFormsDetail: onResume: Exception with: " + ex.toString());
        }
    }

    /**
     * The copy happens only if the user confirms through CopyPasswordDialogListener. The logout
     * timer restarts on the click itself.
     */
    public void passwordClicked(View v) {
        try {
            app.startLogoutTimer(this);
            new CustomDialog(this).showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.",
                    "Copy anyway","Cancel",new CopyPasswordDialogListener(this));
        }
        catch(Exception ex) {
            app.logMessage("EFormsDetail:passwordClicked: Exception with: " + ex.toString());
        }
    }

    /**
     * Swaps between the real password and the fixed mask, keeping the showPasswordView label
     * opposite to the current state.
     */
    public void passwordShowClicked(View v) {
        try {
            app.startLogoutTimer(this);
            if (!passwordShown) {
                passwordView.setText(password);
                showPasswordView.setText("Hide");
                passwordShown = true;
            }
            else {
                passwordView.setText("*****");
                showPasswordView.setText("Show");
                passwordShown = false;
            }
        }
        catch(Exception ex) {
            app.logMessage("EFormsDetail:passwordShowClicked: Exception with: " + ex.toString());
        }
    }

    public void registerationClicked(View v) {
        try {
            app.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(registration, registration);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this,"Registeration copied to clipboard",Toast.LENGTH_SHORT).show();
        }
        catch(Exception ex) {
            app.logMessage("EFormsDetail:registerationClicked: Exception with: " + ex.toString());
        }
    }

    public void titleClicked(View v) {
        try {
            app.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(title, title);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this,"Title copied to clipboard",Toast.LENGTH_SHORT).show();
        }
        catch(Exception ex) {
            app.logMessage("EFormsDetail:titleClicked: Exception with: " + ex.toString());
        }
    }
}
