/*
 * Shows one stored other-detail record (title, username, password, note) and lets the user copy
 * fields, reveal the password, edit or delete the record. onCreate binds the views and calls
 * loadData, which posts a request built from the user's credentials and the titleIntentKey extra.
 * LoadDataResponseListener then calls parseServerData, decryptData, removeNullValues and updateUi
 * in that order, all sharing the title, userName, password and note fields. Edits open
 * CreateModifyOtherEntry for a result and reload on RESULT_OK, and deletes go through a confirm
 * dialog and the delete listeners.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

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

public class OtherDetail extends SafeBoxBaseActivity {
    /**
     * Bound in onCreate. passwordView holds a mask until passwordShowClicked reveals the plain
     * text.
     */
    TextView
            titleView,
            userNameView,
            passwordView,
            noteView,
            showPasswordView;
    /**
     * Serves as the anchor of the drop-down menu and is tinted white in onCreate.
     */
    ImageView helpImageView;

    /**
     * Plain-text values set by decryptData and normalised by removeNullValues. They feed the
     * views, the clipboard actions and the edit intent, and stay null until the first successful
     * load.
     */
    String
            title,
            password,
            userName,
            note;

    ClipboardManager clipboardManager;

    /**
     * Supplies the session key and IV, the user's credentials, the HTTP client, logging and the
     * logout timer.
     */
    ApplicationGlobal appGlobal;

    /**
     * Records whether the plain password is on screen. onActivityResult resets it because the
     * reload masks the password again.
     */
    boolean passwordVisible = false;
    /**
     * Set once an edit returns RESULT_OK. Both back paths then return RESULT_OK so the caller
     * learns the record changed.
     */
    boolean entryModified = false;

    /**
     * Copies the four encrypted server-side columns from the reply into a new entry. A missing key
     * throws inside getString, is logged, and becomes a null return that LoadDataResponseListener
     * treats as a parse failure.
     */
    OtherDetailEntry parseServerData(JSONObject response){
        try{
           OtherDetailEntry detailEntry=new OtherDetailEntry();

            detailEntry.setServerTitle(response.getString(DbConstants.OtherDetailsTable.entryDetailColumn));
            detailEntry.setServerPassword(response.getString(DbConstants.OtherDetailsTable.entryPasswordColumn));
            detailEntry.setServerUsername(response.getString(DbConstants.OtherDetailsTable.userNameColumn));
            detailEntry.setServerNote(response.getString(DbConstants.OtherDetailsTable.noteColumn));
            return detailEntry;
        }catch (Exception e){
            appGlobal.logMessage("OtherDetail: fillServerData: Exception with: " + e.toString());
        }
        return null;
    }

    /**
     * Decrypts with the key and IV from the application object. The title comes from the server
     * value alone. Username, password and note first rejoin their server and local parts through
     * DataSplitter.combineData. An exception part-way leaves earlier fields updated and later ones
     * unchanged.
     */
    void decryptData(OtherDetailEntry entryToDecrypt){
        try{
            EncryptorDecryptor dec = new EncryptorDecryptor(this);
            DataSplitter dataSplitter=new DataSplitter(this);

            String encryptionKey=appGlobal.getEncryptionKey();
            String initVector=appGlobal.getInitVector();

            title=dec.decrypt(encryptionKey,initVector,
                    entryToDecrypt.getServerTitle());

            userName=dec.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entryToDecrypt.getServerUsername(),entryToDecrypt.getLocalUsername()));

            password=dec.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entryToDecrypt.getServerPassword(),entryToDecrypt.getLocalPassword()));

            note=dec.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entryToDecrypt.getServerNote(),entryToDecrypt.getLocalNote()));

        }catch(Exception e){
            appGlobal.logMessage("OtherDetail:fillDecryptedData: Exception with: " + e.toString());
        }
    }

    /**
     * Builds the delete request body: an otherDetailsData object holding the email, the password,
     * RandomString set to key plus IV concatenated, and the record id from the titleIntentKey
     * extra. Returns null if building throws.
     */
    final String buildDeletePacket(){
        try{
            JSONObject detailObject=new JSONObject();
            detailObject.put("Email", appGlobal.getUserEmail());
            detailObject.put("EmailPassword",appGlobal.getUserPassword());
            detailObject.put("RandomString", appGlobal.getEncryptionKey()+appGlobal.getInitVector());
            detailObject.put(DbConstants.OtherDetailsTable.idColumn,getIntent().getStringExtra("titleIntentKey"));

            JSONObject dataPacket=new JSONObject();
            dataPacket.put("otherDetailsData",detailObject);

            return dataPacket.toString();
        }catch (Exception e){
            appGlobal.logMessage("OtherDetail: getDeletePacket: Exception with: " + e.toString());
        }
        return null;
    }

    /**
     * Builds the same fields as buildDeletePacket but returns the JSONObject itself, which
     * loadData serialises.
     */
    private JSONObject buildSingleEntryPacket(){
        try{
            JSONObject detailObject=new JSONObject();
            detailObject.put("Email", appGlobal.getUserEmail());
            detailObject.put("EmailPassword",appGlobal.getUserPassword());
            detailObject.put("RandomString", appGlobal.getEncryptionKey()+appGlobal.getInitVector());

            detailObject.put(DbConstants.OtherDetailsTable.idColumn,getIntent().getStringExtra("titleIntentKey"));

            JSONObject dataPacket=new JSONObject();
            dataPacket.put("otherDetailsData",detailObject);

            return dataPacket;
        }catch (Exception e){
            appGlobal.logMessage("OtherDetail: getSingleEntryDataPacket: Exception with: " + e.toString());
        }
        return null;
    }

    /**
     * Only sends the request. The views are filled by LoadDataResponseListener, not here. Called
     * from onCreate and again after a saved edit.
     */
    private void loadData(){
        try{
            JSONObject packet=buildSingleEntryPacket();
            if(packet!=null){
                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/getSingleOtherDetailEntry", this, packet.toString(), new LoadDataResponseListener(this));
            }else{
                appGlobal.logMessage("OtherDetail: loadData: data packet got null");
            }
        }catch(Exception e){
            appGlobal.logMessage("OtherDetail:loadData:Exception with: " + e.toString());
        }
    }

    /**
     * Only asks for confirmation. The request itself is sent from DeleteConfirmListener when the
     * primary button is pressed.
     */
    final void performDeleteOperation() {
        try{
            appGlobal.startLogoutTimer(this);

            CustomDialog customDialog = new CustomDialog(this);
            customDialog.showTwoButtonsDialog("Are sure want to delete?", "Delete", "Cancel", new DeleteConfirmListener(this));
        }catch (Exception e) {
            appGlobal.logMessage("OtherDetail: performDeleteOperation: Exception with: " + e.toString());
        }
    }

    /**
     * Hands the decrypted values to CreateModifyOtherEntry in intent extras and starts it for a
     * result, so onActivityResult can reload after a save.
     */
    final void performEditOperation(){
        try{
            Intent intent = new Intent(this, CreateModifyOtherEntry.class);

            intent.putExtra(DbConstants.OtherDetailsTable.entryDetailColumn, title);
            intent.putExtra(DbConstants.OtherDetailsTable.userNameColumn, userName);
            intent.putExtra(DbConstants.OtherDetailsTable.entryPasswordColumn, password);
            intent.putExtra(DbConstants.OtherDetailsTable.noteColumn, note);

            intent.putExtra("createOrModify",11);

            // The record key is forwarded unchanged because ModifyOtherEntryResponseListener uses
            // it to find the local row.
            intent.putExtra("titleIntentKey",getIntent().getStringExtra("titleIntentKey"));
            startActivityForResult(intent,0);

            appGlobal.onActivityStarted(this);
        }catch (Exception e) {
            appGlobal.logMessage("OtherDetail:performEditOperation:Exception with: " + e.toString());
        }
    }

    /**
     * Replaces null, blank or the literal text "null" with an empty string. For example, a note of
     * "  " or "null" becomes "", so the views never show the word null.
     */
    final void removeNullValues(){
        try{
            if(title==null || title.trim().length()<=0 || title.equals("null") )title="";
            if(userName==null || userName.trim().length()<=0 || userName.equals("null")) userName="";
            if(password==null || password.trim().length()<=0 || password.equals("null")) password="";
            if(note==null || note.trim().length()<=0 || note.equals("null")) note="";
        }catch (Exception e) {
            appGlobal.logMessage("OtherDetail: removeNullValues: Exception with: " + e.toString());
        }
    }

    /**
     * The password always shows the same five-star mask, whatever its real length.
     * passwordShowClicked swaps in the real value.
     */
    final void updateUi(){
        try{
            titleView.setText(title);
            passwordView.setText("*****");
            userNameView.setText(userName);
            noteView.setText(note);
        }catch (Exception e) {
            appGlobal.logMessage("OtherDetail: updateUi: Exception with: " + e.toString());
        }
    }

    /**
     * Mirrors onBackPressed. Without a saved edit no result is set, which Android delivers to the
     * caller as RESULT_CANCELED.
     */
    public void backArrowClicked(View view){
        if(entryModified){
            setResult(RESULT_OK);
        }
        finish();
        appGlobal.onActivityFinished(this);
    }

    /**
     * Anchors the popup to helpImageView and routes choices to DropDownMenuItemClickListener.
     */
    public void dropDownMenuClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            PopupMenu popup = new PopupMenu(this, helpImageView);
            popup.getMenuInflater().inflate(R.menu.drop_down_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new DropDownMenuItemClickListener(this));
            popup.show();
        }catch (Exception e) {
            appGlobal.logMessage("OtherDetail: dropDownClicked: Exception with: " + e.toString());
        }
    }

    public void noteClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            // The note text is both the clip label and the clip content.
            ClipData clipData = ClipData.newPlainText(note, note);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Note copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("OtherDetail:noteClicked: Exception with: " + e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled edit leaves the screen and entryModified as they were.
        if(resultCode==RESULT_OK){
            try{
                // The show/hide state is reset because the reload re-masks the password through
                // updateUi. Without the reset the label would read "Hide" over a masked field.
                showPasswordView.setText("Show");
                passwordVisible=false;
                entryModified =true;
                loadData();  // reload the modified entry
            }catch(Exception e){
                appGlobal.logMessage("OtherDetail: onActivityResult: Exception with: " + e.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(entryModified){
            setResult(RESULT_OK);
        }
        finish();
        appGlobal.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate and outside the try, so the catch below can log even if
        // setup fails.
        appGlobal=(ApplicationGlobal)getApplicationContext();
        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_other_detail);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

            helpImageView=findViewById(R.id.imgHelp);

            initializeBaseView();

            userNameView=findViewById(R.id.txtOtherDetailUserName);
            passwordView=findViewById(R.id.txtOtherDetailPassword);
            noteView=findViewById(R.id.txtOtherDetailNote);
            titleView=findViewById(R.id.txtOtherDetailTitle);
            showPasswordView=findViewById(R.id.txtOtherDetailShowPassword);

            clipboardManager=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            helpImageView.setColorFilter(Color.parseColor("#ffffff"));

            // Loading starts only after every view and the clipboard manager are bound, since the
            // response path writes into them.
            loadData();

        }catch(Exception e){
            appGlobal.logMessage("OtherDetail:onCreate: Exception with: " + e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try{
            appGlobal.setInForeground(false);
        } catch (Exception e) {
            appGlobal.logMessage("OtherDetail: onPause: Exception with: " + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // If the application object reports a pending logout, the logout runs now. Otherwise
            // the screen is marked foreground and the timer restarts.
            if(appGlobal.getLogoutPending())
                appGlobal.startLogoutOperation(this);
            else{
                appGlobal.setInForeground(true);
                appGlobal.startLogoutTimer(this);
            }
        } catch (Exception e) {
            appGlobal.logMessage("OtherDetail: onResume: Exception with: " + e.toString());
        }
    }

    /**
     * Copying the password needs confirmation. The actual copy happens in
     * CopyPasswordConfirmListener.
     */
    public void passwordClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.", "Copy anyway", "Cancel", new CopyPasswordConfirmListener(this));
        } catch (Exception e) {
            appGlobal.logMessage("OtherDetail:passwordClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Toggles between the plain password and the fixed mask, keeping the Show/Hide label and
     * passwordVisible in step.
     */
    public void passwordShowClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            if(!passwordVisible){
                passwordView.setText(password);
                showPasswordView.setText("Hide");
                passwordVisible=true;
            }else{
                passwordView.setText("*****");
                showPasswordView.setText("Show");
                passwordVisible=false;
            }
        } catch (Exception e) {
            appGlobal.logMessage("OtherDetail:passwordShowClicked: Exception with: " + e.toString());
        }
    }

    public void titleClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            // As in noteClicked, the value is both the label and the content of the clip.
            ClipData clipData = ClipData.newPlainText(title, title);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Title copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("OtherDetail:titleClicked: Exception with: " + e.toString());
        }
    }

    public void userNameClicked(View view){
        try{
            appGlobal.startLogoutTimer(this);
            ClipData clipData = ClipData.newPlainText(userName, userName);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Username copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            appGlobal.logMessage("OtherDetail:userNameClicked: Exception with: " + e.toString());
        }
    }
}
