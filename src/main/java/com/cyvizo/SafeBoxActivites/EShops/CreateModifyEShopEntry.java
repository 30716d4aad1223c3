/*
 * Lets the user create a new e-shop record or edit an existing one, chosen by the integer extra
 * createOrModify: 11 pre-fills the boxes from intent extras and sends a modify request, and 10
 * sends a create request. On submit, validateInputs copies the six boxes into the shared string
 * fields, and each value is encrypted in place with the app's key and init vector. Each value is
 * then split into a server part and a local part. The server parts are posted as JSON with a
 * response handler that keeps the whole entry. Submitting, opening the menu and tapping the note
 * restart the logout timer.
 */
package com.cyvizo.SafeBoxActivites.EShops;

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
import common.DbConstants;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class CreateModifyEShopEntry extends SafeBoxBaseActivity {

    EditText websiteEdit;
    EditText loginIdEdit;
    EditText titleEdit;
    EditText passwordEdit;
    EditText couponsEdit;
    EditText noteEdit;
    ImageView helpImage;
    ApplicationGlobal app;
    /**
     * Shared by validateInputs, submitClicked and collectEntryData: they hold plaintext after
     * validation and ciphertext once submitClicked has encrypted them.
     */
    String title,website,password,loginId,coupons,note;

    /**
     * Posts the create packet with a CreateResponseHandler that receives the entry for use when
     * the reply arrives.
     */
    private void createEShop(EShopEntry entry){
        try{

            if(entry!=null){
                // buildServerPacket returns null on failure; packet.toString() then throws, the
                // catch logs it, and no request goes out.
                JSONObject packet = buildServerPacket(entry);
                app.httpClient.post("https://192.168.10.25:1234/Service1.svc/createEShopsEntry",this,packet.toString(),new CreateResponseHandler(this,entry));
            }else
                app.logMessage("CreateModifyEShopEntry: createEShopOperation: got null value in filling Eshop server and local data instance");
        }catch(Exception e){
            app.logMessage("CreateModifyEShopEntry:createEShopOperation: Exception with: "+e.toString());
        }
    }

    /**
     * Builds {"eShopsData": {...}} with the user's email and password, the encryption key joined
     * to the init vector, and the six server-side values under the e-shop table's column names.
     * Returns null if any put throws.
     */
    private JSONObject buildServerPacket(EShopEntry entry){
        try{
            JSONObject eShopEntryData = new JSONObject();
            eShopEntryData.put("Email",app.getUserEmail());
            eShopEntryData.put("EmailPassword",app.getUserPassword());
            eShopEntryData.put("RandomString",app.getEncryptionKey()+app.getInitVector());
            eShopEntryData.put(DbConstants.EShopsTable.entryDetailColumn, entry.getServerTitle());
            eShopEntryData.put(DbConstants.EShopsTable.websiteColumn,entry.getServerWebsite());
            eShopEntryData.put(DbConstants.EShopsTable.couponsColumn, entry.getServerCoupons());
            eShopEntryData.put(DbConstants.EShopsTable.nameColumn, entry.getServerLoginId());
            eShopEntryData.put(DbConstants.EShopsTable.passwordColumn, entry.getServerPassword());
            eShopEntryData.put(DbConstants.EShopsTable.noteColumn,entry.getServerNote());
            // Only the modify mode (createOrModify 11) adds the record id, taken from the
            // titleIntentKey extra.
            if(getIntent().getIntExtra("createOrModify",0)==11) {
                String entryId = getIntent().getStringExtra("titleIntentKey");
                eShopEntryData.put(DbConstants.EShopsTable.idColumn,entryId);
            }
            JSONObject eShopEntry = new JSONObject();
            eShopEntry.put("eShopsData",eShopEntryData);
            return eShopEntry;
        }catch(Exception e){
            app.logMessage("CreateModifyEShopEntry: getEShopServerPacket: Exception with: "+e.toString());
            return null;
        }
    }
    /**
     * Pre-fills each edit box from an intent extra keyed by the matching table column name; a
     * missing extra gives null, which setText shows as an empty box.
     */
    private void fillFields() {
        try{
            titleEdit.setText(getIntent().getStringExtra(DbConstants.EShopsTable.entryDetailColumn));
            websiteEdit.setText(getIntent().getStringExtra(DbConstants.EShopsTable.websiteColumn));
            passwordEdit.setText(getIntent().getStringExtra(DbConstants.EShopsTable.passwordColumn));
            loginIdEdit.setText(getIntent().getStringExtra(DbConstants.EShopsTable.nameColumn));
            couponsEdit.setText(getIntent().getStringExtra(DbConstants.EShopsTable.couponsColumn));
            noteEdit.setText(getIntent().getStringExtra(DbConstants.EShopsTable.noteColumn));
        }catch(Exception e){
            app.logMessage("CreateModifyEShopEntry: fillDefaultValues: Exception with: "+ e.toString());
        }
    }
    /**
     * Sends the modify packet with a ModifyResponseHandler holding the entry; a null entry or null
     * packet is only logged, and nothing is posted.
     */
    private void modifyEShop(EShopEntry entry){
        try{
            if(entry==null)
                app.logMessage("CreateModifyEShopEntry: modifyEShopOperation: got null value in filling ebanking server and local data instance");
            else{
                JSONObject packet = buildServerPacket(entry);
                if(packet==null)
                    app.logMessage("CreateModifyEShopEntry: modifyEShopOperation: got null value in filling ebanking server data instance");
                else
                    app.httpClient.post("https://192.168.10.25:1234/Service1.svc/modifyEShopsEntry",this,packet.toString(),new ModifyResponseHandler(this,entry));
            }
        }catch(Exception e){
            app.logMessage("CreateModifyEShopEntry: modifyEShopOperation: Exception with: "+e.toString());
        }
    }

    /**
     * Must run after submitClicked has encrypted the fields, since it reads them directly. Returns
     * null if the splitter throws.
     */
    private EShopEntry collectEntryData(){
        try{
            // Each value is split into a part sent to the server and a part kept on the device
            DataSplitter splitter = new DataSplitter(this);
            EShopEntry entry = new EShopEntry();
            // The title is stored whole on both sides, while the other five values are each split
            // between server and local.
            entry.setServerTitle(title);
            entry.setLocalTitle(title);
            entry.setServerWebsite(splitter.getServerData(website));
            entry.setLocalWebsite(splitter.getLocalData(website));
            entry.setServerLoginId(splitter.getServerData(loginId));
            entry.setLocalLoginId(splitter.getLocalData(loginId));
            entry.setServerPassword(splitter.getServerData(password));
            entry.setLocalPassword(splitter.getLocalData(password));
            entry.setServerCoupons(splitter.getServerData(coupons));
            entry.setLocalCoupons(splitter.getLocalData(coupons));
            entry.setServerNote(splitter.getServerData(note));
            entry.setLocalNote(splitter.getLocalData(note));
            return entry;
        }catch(Exception e){
            app.logMessage("CreateModifyEShopEntry: getEShopsEntryData: Exception with: "+ e.toString());
            return  null;
        }
    }

    private void attachTextWatchers(){
        try{
            app.addTextWatcher(this,titleEdit);
            app.addTextWatcher(this,passwordEdit);
            app.addTextWatcher(this,websiteEdit);
            app.addTextWatcher(this,couponsEdit);
            app.addTextWatcher(this,loginIdEdit);
            app.addTextWatcher(this,noteEdit);
        }catch(Exception e){
            app.logMessage("CreateModifyBankAccountEntry:setEditTextWatcher: Exceptiont with: "+e.toString());
        }
    }

    /**
     * Reads all six boxes before checking any length, so every field holds fresh text even when
     * validation fails. Title is required; the other five become an empty string when left blank.
     */
    private boolean validateInputs(){
        try {
            title = titleEdit.getText().toString();
            if (title == null || title.length() <= 0) {
                titleEdit.setError("Enter title");
                return false;
            }
            website = websiteEdit.getText().toString();
            if (website == null || website.length() <= 0) {
                website = "";
            }

            password = passwordEdit.getText().toString();
            if (password == null || password.length() <= 0) {
                password = "";
            }

            loginId = loginIdEdit.getText().toString();
            if (loginId == null || loginId.length() <= 0) {
                loginId = "";
            }

            coupons = couponsEdit.getText().toString();
            if (coupons == null || coupons.length() <= 0) {
                coupons = "";
            }


            note = noteEdit.getText().toString();
            if (note == null || note.length() <= 0) {
                note = "";
            }

            // Limits apply to the plaintext and are checked in this order, stopping at the first
            // failure. A 1600-character title fails here even if the note is also too long, and
            // only the title box shows an error. The note allows 3000 characters and the others
            // 1500.
            if (title.length() > 1500) {
                titleEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            else if (website.length() > 1500) {
                websiteEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            else if (password.length() > 1500) {
                passwordEdit.setError("Maximum 1500 characters supported.");
                return false;
            }
            else if (loginId.length() > 1500) {
                loginIdEdit.setError("Maximum 1500 characters supported.");
                return false;
            } else if (coupons.length() > 1500) {
                couponsEdit.setError("Maximum 1500 characters supported.");
                return false;
            } else if (note.length() > 3000) {
                noteEdit.setError("Maximum 3000 characters supported.");
                return false;
            }


            return true;
        }catch(Exception e){
            app.logMessage("CreateModifyEShopEntry: validate: Exception with: "+ e.toString());
            return false;
        }
    }

    /**
     * Leaves without saving and tells the application the activity finished.
     */
    public void backArrowClicked(View view) {
        finish();
        app.onActivityFinished(this);
    }


    /**
     * Anchors the popup on helpImage and inflates the drop_down_without_edit_or_modify menu, whose
     * clicks go to CreateModifyMenuListener.
     */
    public void dropDownMenuClicked(View view) {
        try{
            app.startLogoutTimer(this);
            PopupMenu dropDownMenu = new PopupMenu(this, helpImage);
            MenuInflater menuInflater = dropDownMenu.getMenuInflater();
            menuInflater.inflate(R.menu.drop_down_without_edit_or_modify, dropDownMenu.getMenu());
            dropDownMenu.setOnMenuItemClickListener(new CreateModifyMenuListener(this));
            dropDownMenu.show();
        }catch (Exception e) {
            app.logMessage("EShopsDetails: dropDownClicked: Exception with: "+ e.toString());
        }
    }


    /**
     * Moves focus to the note box and forces the soft keyboard open for it.
     */
    public void noteClicked(View view) {
        try{
            app.startLogoutTimer(this);
            noteEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(noteEdit,InputMethodManager.SHOW_FORCED);
        }catch(Exception e){
            app.logMessage("Exception in showing keypard on note");
        }
    }

    /**
     * Same as the back arrow: leaves without submitting.
     */
    @Override
    public void onBackPressed() {
        finish();
        app.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before the try so the catch can log through app even when super.onCreate or
        // layout inflation throws.
        app = (ApplicationGlobal) getApplicationContext();
        try{

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_create_modify_eshop_entry);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            helpImage = findViewById(R.id.imgHelp);
            initializeBaseView();
            passwordEdit = findViewById(R.id.edtcmEshopPassword);
            websiteEdit = findViewById(R.id.edtcmEshopWebsite);
            couponsEdit = findViewById(R.id.edtcmEshopCoupns);
            loginIdEdit = findViewById(R.id.edtcmEshopLoginId);
            noteEdit = findViewById(R.id.edtcmEshopNote);
            titleEdit = findViewById(R.id.edtcmEshopTitle);
            attachTextWatchers();
            // Only mode 11 pre-fills; any other value, including the default 0 for a missing
            // extra, starts with empty boxes.
            if(getIntent().getIntExtra("createOrModify",0)==11)
                fillFields();
        }catch(Exception e){
            app.logMessage("CreateModifyEShopEntry:onCreate: Exception with: "+e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try{
            // Marks the app as not in the foreground while this screen is paused, the counterpart
            // of onResume.
            app.setInForeground(false);
        }catch(Exception e){
            app.logMessage("CreateModifyEShopEntry: onPause: Exception with: "+ e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // A logout that became due while the screen was away runs now instead of marking the
            // app foreground again; otherwise the app is marked foreground and the timer restarts.
            if(app.getLogoutPending())
                app.startLogoutOperation(this);
            else{
                app.setInForeground(true);
                app.startLogoutTimer(this);
            }
        }catch(Exception e){
            app.logMessage("CreateModifyEShopEntry: onResume: Exception with: "+ e.toString());
        }

    }

    /**
     * Failed validation leaves the fields unencrypted and sends nothing.
     */
    public void submitClicked(View view) {
        try{
            app.startLogoutTimer(this);
            if(validateInputs()){
                String encryptionKey = app.getEncryptionKey();
                String initVector = app.getInitVector();
                EncryptorDecryptor encryptorDecryptor = new EncryptorDecryptor(this);
                // Every value, including empty optional ones, is encrypted with the same key and
                // init vector before collectEntryData splits it.
                title = encryptorDecryptor.encrypt(encryptionKey,initVector,title);
                coupons = encryptorDecryptor.encrypt(encryptionKey,initVector,coupons);
                website = encryptorDecryptor.encrypt(encryptionKey,initVector,website);
                loginId = encryptorDecryptor.encrypt(encryptionKey,initVector,loginId);
                password = encryptorDecryptor.encrypt(encryptionKey,initVector,password);
                note = encryptorDecryptor.encrypt(encryptionKey,initVector,note);
                EShopEntry entry = collectEntryData();
                // A createOrModify of 11 modifies and 10 creates; any other value, including the
                // default 0, encrypts the values but sends nothing.
                if(getIntent().getIntExtra("createOrModify",0)==11)
                    modifyEShop(entry);
                else if(getIntent().getIntExtra("createOrModify",0)==10)
                    createEShop(entry);
            }
        }catch(Exception e){
            app.logMessage("CreateModifyEShopEntry: submitClicked: Exception with: "+ e.toString());
        }
    }
}
