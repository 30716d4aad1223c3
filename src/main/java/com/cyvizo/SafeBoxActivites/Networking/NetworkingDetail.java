/*
 * Screen that shows one networking entry, fetched from the server by the id in the
 * "titleIntentKey" extra. loadData posts the request with NetworkingDetailLoadCallback as the
 * reply handler; parseServerData reads a reply into an entry, fillDecryptedData decrypts it into
 * the *Value strings, removeNullValues blanks empty ones and updateUi shows them with the password
 * masked. Tapping a value copies it to the clipboard, the password only after a confirmation
 * dialog. Edit opens CreateModifyNetworkingEntry in modify mode; a RESULT_OK from it reloads the
 * entry and marks the screen as edited so its own exit returns RESULT_OK.
 */
package com.cyvizo.SafeBoxActivites.Networking;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuInflater;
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
import common.DbConstants.NetworkingTable;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class NetworkingDetail extends SafeBoxBaseActivity
{
    ApplicationGlobal app;
    TextView passwordView,websiteView,accountView,loginIdView,noteView,titleView,nameView,showPasswordView;
    ImageView helpImage;
    ClipboardManager clipboardManager;
    /**
     * Decrypted plain text of each column; the copy handlers and performEditOperation read these,
     * so they must be filled before those run.
     */
    String titleValue,websiteValue,passwordValue,loginIdValue,noteValue,accountValue,nameValue;
    /**
     * passwordVisible tracks whether passwordView shows the real password; entryEdited turns true
     * after a successful edit and stays true until the screen closes.
     */
    boolean passwordVisible = false;
    boolean entryEdited = false;

    /**
     * Reads only the server columns from a reply object into a new entry; the local parts stay
     * unset here. Any missing key makes getString throw, and the method then returns null after
     * logging.
     */
    NetworkingEntry parseServerData(JSONObject jsonObject)
    {
        try
        {
            NetworkingEntry networkingEntry = new NetworkingEntry();

            networkingEntry.setServerTitle(jsonObject.getString(NetworkingTable.entryDetailColumn));
            networkingEntry.setServerWebsite(jsonObject.getString(NetworkingTable.websiteColumn));
            networkingEntry.setServerLoginId(jsonObject.getString(NetworkingTable.loginIdColumn));
            networkingEntry.setServerPassword(jsonObject.getString(NetworkingTable.entryPasswordColumn));
            networkingEntry.setServerName(jsonObject.getString(NetworkingTable.nameColumn));
            networkingEntry.setServerNote(jsonObject.getString(NetworkingTable.noteColumn));
            networkingEntry.setServerAccount(jsonObject.getString(NetworkingTable.accountColumn));

            return networkingEntry;
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail: fillServerData: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Rejoins each server part with its local part through DataSplitter.combineData, undoing the
     * getServerData/getLocalData split made in CreateModifyNetworkingEntry, then decrypts with the
     * app's key and init vector. The title is decrypted directly because it is never split. If one
     * step throws, the later values keep their previous contents.
     */
    void fillDecryptedData(NetworkingEntry networkingEntry)
    {
        try
        {
            EncryptorDecryptor encryptor = new EncryptorDecryptor(this);
            DataSplitter dataSplitter = new DataSplitter(this);

            String encryptionKey = app.getEncryptionKey();
            String initVector = app.getInitVector();

            titleValue = encryptor.decrypt(encryptionKey, initVector, networkingEntry.getServerTitle());
            nameValue = encryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(networkingEntry.getServerName(), networkingEntry.getLocalName()));
            websiteValue = encryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(networkingEntry.getServerWebsite(), networkingEntry.getLocalWebsite()));
            loginIdValue = encryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(networkingEntry.getServerLoginId(), networkingEntry.getLocalLoginId()));
            passwordValue = encryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(networkingEntry.getServerPassword(), networkingEntry.getLocalPassword()));
            accountValue = encryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(networkingEntry.getServerAccount(), networkingEntry.getLocalAccount()));
            noteValue = encryptor.decrypt(encryptionKey, initVector, dataSplitter.combineData(networkingEntry.getServerNote(), networkingEntry.getLocalNote()));

        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail:fillDecryptedData: Exception with: " + e.toString());
        }
    }

    /**
     * Builds the delete request body as a string: email and password, key plus init vector, and
     * the entry id, wrapped under "networkingData". Returns null on failure.
     */
    final String getDeletePacket()
    {
        try
        {
            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("Email",app.getUserEmail());
            jsonObject.put("EmailPassword",app.getUserPassword());
            jsonObject.put("RandomString",(app.getEncryptionKey() + app.getInitVector()));
            // The id comes from the extra the launching screen supplied; it is the only
            // entry-specific field in the packet.
            jsonObject.put(NetworkingTable.idColumn,this.getIntent().getStringExtra("titleIntentKey"));

            JSONObject jsonMainObject =  new JSONObject();
            jsonMainObject.put("networkingData", jsonObject);
            return jsonMainObject.toString();
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail: getDeletePacket: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Same body as getDeletePacket but returned as a JSONObject, for the single-entry fetch.
     */
    private JSONObject getSingleEntryDataPacket()
    {
        try
        {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("Email", app.getUserEmail());
            jsonObject.put("EmailPassword", app.getUserPassword());
            jsonObject.put("RandomString", (app.getEncryptionKey() + app.getInitVector()));
            jsonObject.put(NetworkingTable.idColumn, this.getIntent().getStringExtra("titleIntentKey"));

            JSONObject jsonMainObject =  new JSONObject();
            jsonMainObject.put("networkingData", jsonObject);

            return jsonMainObject;
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail: getSingleEntryDataPacket: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Called from onCreate and after a successful edit; the reply goes to
     * NetworkingDetailLoadCallback, which receives this screen.
     */
    private void loadData()
    {
        try
        {
            JSONObject jsonObject = getSingleEntryDataPacket();

            if(jsonObject != null)
            {
                app.httpClient.post("https://192.168.10.25:1234/Service1.svc/getSingleNetworkingEntry", this, jsonObject.toString(),
                                            new NetworkingDetailLoadCallback(this));
            }
            else
                app.logMessage("NetworkingDetail: loadData: data packet got null");
        }
        catch(Exception e)
        {
                app.logMessage("NetworkingDetail:loadData:Exception with: " + e.toString());
        }
    }

    /**
     * Only asks for confirmation; the user's choice is passed to NetworkingDeleteConfirmListener.
     */
    final void performDeleteOperation()
    {
        try
        {
            app.startLogoutTimer(this);

            CustomDialog deleteDialog = new CustomDialog(this);
            deleteDialog.showTwoButtonsDialog("Are sure want to delete?", "Delete", "Cancel",new NetworkingDeleteConfirmListener(this));
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail: performDeleteOperation: Exception with: " + e.toString());
        }
    }

    /**
     * Hands the decrypted values to the edit screen as extras keyed by column name, plus
     * createOrModify 11 and the entry id, which CreateModifyNetworkingEntry uses to prefill its
     * fields and to address the modify request. The request code 0 is not checked in
     * onActivityResult.
     */
    final void performEditOperation()
    {
        try
        {
            Intent modifyIntent = new Intent(this, CreateModifyNetworkingEntry.class);

            modifyIntent.putExtra(NetworkingTable.entryDetailColumn,titleValue);
            modifyIntent.putExtra(NetworkingTable.nameColumn,nameValue);
            modifyIntent.putExtra(NetworkingTable.websiteColumn,websiteValue);
            modifyIntent.putExtra(NetworkingTable.entryPasswordColumn,passwordValue);
            modifyIntent.putExtra(NetworkingTable.loginIdColumn,loginIdValue);
            modifyIntent.putExtra(NetworkingTable.noteColumn,noteValue);
            modifyIntent.putExtra(NetworkingTable.accountColumn,accountValue);

            modifyIntent.putExtra("createOrModify", 11);
            modifyIntent.putExtra("titleIntentKey", this.getIntent().getStringExtra("titleIntentKey"));

            startActivityForResult(modifyIntent, 0);

            app.onActivityStarted(this);
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail:performEditOperation:Exception with: " + e.toString());
        }
    }

    /**
     * Replaces each value that is null, blank after trimming, or the literal text "null" with an
     * empty string; for example "   " and "null" both become "", while " a " is kept as is.
     */
    final void removeNullValues()
    {
        try
        {
            if(!(titleValue != null && titleValue.trim().length() > 0 && !titleValue.equals("null")))
                titleValue = "";

            if(!(nameValue != null && nameValue.trim().length() > 0 && !nameValue.equals("null")))
                nameValue = "";

            if(!(websiteValue != null && websiteValue.trim().length() > 0 && !websiteValue.equals("null")))
                websiteValue = "";

            if(!(accountValue != null && accountValue.trim().length() > 0 && !accountValue.equals("null")))
                accountValue = "";

            if(!(loginIdValue != null && loginIdValue.trim().length() > 0 && !loginIdValue.equals("null")))
                loginIdValue = "";

            if(!(passwordValue != null && passwordValue.trim().length() > 0 && !passwordValue.equals("null")))
                passwordValue = "";

            if(!(noteValue != null && noteValue.trim().length() > 0 && !noteValue.equals("null")))
                noteValue = "";
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail: removeNullValues: Exception with: " + e.toString());
        }
    }

    /**
     * The password is always shown masked here, whatever passwordVisible holds; a reload must also
     * reset the toggle, as onActivityResult does.
     */
    final void updateUi()
    {
        try
        {
            titleView.setText(titleValue);
            websiteView.setText(websiteValue);
            passwordView.setText("*****");
            nameView.setText(nameValue);
            accountView.setText(accountValue);
            loginIdView.setText(loginIdValue);
            noteView.setText(noteValue);
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail: updateUi: Exception with: " + e.toString());
        }
    }

    /**
     * Each copy handler uses the value as both the clip label and the text; the title, name,
     * website, login id and note handlers work the same way.
     */
    public void accountClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(accountValue, accountValue);
            clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(this, "Account copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail:accountClicked: Exception with: " + e.toString());
        }
    }

    /**
     * The launching screen receives RESULT_OK only when an edit succeeded while this screen was
     * open.
     */
    public void backArrowClicked(View view)
    {
        if(entryEdited)
            setResult(RESULT_OK);

        finish();
        app.onActivityFinished(this);
    }

    /**
     * Menu from drop_down_menu anchored on the help icon; item clicks go to
     * NetworkingDetailMenuListener.
     */
    public void dropDownMenuClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            PopupMenu dropDownMenu = new PopupMenu(this, helpImage);
            MenuInflater menuInflater = dropDownMenu.getMenuInflater();
            menuInflater.inflate(R.menu.drop_down_menu, dropDownMenu.getMenu());
            dropDownMenu.setOnMenuItemClickListener(new NetworkingDetailMenuListener(this));
            dropDownMenu.show();
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail: dropDownClicked: Exception with: " + e.toString());
        }
    }

    public void loginIdClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(loginIdValue, loginIdValue);
            clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(this, "LoginId copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail:loginIdClicked: Exception with: " + e.toString());
        }
    }

    public void nameClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(nameValue, nameValue);
            clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(this, "Name copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail:nameClicked: Exception with: " + e.toString());
        }
    }

    public void noteClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(noteValue, noteValue);
            clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(this, "Note copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail:noteClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Any RESULT_OK, whatever the request code, counts as a completed edit: the password toggle
     * goes back to hidden to match the masked view, entryEdited is set and the entry is fetched
     * again. Cancelled returns change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(resultCode == RESULT_OK)
        {
            try
            {
                showPasswordView.setText("Show");
                passwordVisible = false;
                entryEdited = true;

                loadData();
            }
            catch(Exception e)
            {
                app.logMessage("NetworkingDetail: onActivityResult: Exception with: " + e.toString());
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        if(entryEdited)
            setResult(RESULT_OK);

        finish();
        app.onActivityFinished(this);
    }

    /**
     * app is assigned before the try so the catch can log even if super.onCreate throws; loadData
     * runs last, after every view and the clipboard manager are in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        app = (ApplicationGlobal)getApplicationContext();

        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_networking_detail);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            helpImage = findViewById(R.id.imgHelp);
            initializeBaseView();

            websiteView = findViewById(R.id.txtNetworkingWebsite);
            loginIdView = findViewById(R.id.txtNetworkingLoginId);
            passwordView = findViewById(R.id.txtNetworkingPassword);
            nameView = findViewById(R.id.txtNetworkingName);
            noteView = findViewById(R.id.txtNetworkingNote);
            titleView = findViewById(R.id.txtNetworkingTitle);
            accountView = findViewById(R.id.txtNetworkingAccount);
            showPasswordView = findViewById(R.id.txtNetworkingShowPassword);

            clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

            helpImage.setColorFilter(Color.parseColor("#ffffff"));

            loadData();
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail:onCreate: Exception with: " + e.toString());
        }
    }

    /**
     * Marks the application as not in the foreground.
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
                app.logMessage("NetworkingDetail: onPause: Exception with: " + e.toString());
        }
    }

    /**
     * A pending logout takes priority; otherwise the screen marks itself in the foreground and
     * starts the logout timer again.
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
            app.logMessage("NetworkingDetail: onResume: Exception with: " + e.toString());
        }
    }

    /**
     * Copying the password needs confirmation; the dialog's choice is passed to
     * NetworkingCopyPasswordListener.
     */
    public void passwordClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            CustomDialog clipboardCopyDialog = new CustomDialog(this);
            clipboardCopyDialog.showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.",
                    "Copy anyway", "Cancel",new NetworkingCopyPasswordListener(this));
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail:passwordClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Toggles between the real password and the five-star mask, keeping the button label
     * ("Show"/"Hide") and passwordVisible in step.
     */
    public void passwordShowClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            if(!passwordVisible)
            {
                passwordView.setText(passwordValue);
                showPasswordView.setText("Hide");
                passwordVisible = true;
            }
            else
            {
                passwordView.setText("*****");
                showPasswordView.setText("Show");
                passwordVisible = false;
            }
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail:passwordShowClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Copies the decrypted title, not the encrypted form.
     */
    public void titleClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(titleValue, titleValue);
            clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(this, "Title copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail:titleClicked: Exception with: " + e.toString());
        }
    }

    public void websiteClicked(View view)
    {
        try
        {
            app.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(websiteValue, websiteValue);
            clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(this, "Website copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch(Exception e)
        {
            app.logMessage("NetworkingDetail:websiteClicked: Exception with: " + e.toString());
        }
    }
}
