/*
 * Displays one decrypted debit card entry and offers copy, show/hide, edit and delete actions on
 * it. loadData posts the entry id, taken from the intent's "titleIntentKey" extra, and hands the
 * reply to a DebitCardLoadCallback. fillServerData, fillDecryptedData, removeNullValues and
 * updateUi form a chain from a server JSON object to the screen, each filling what the next reads.
 * Menu clicks go through DebitCardMenuListener to performEdit or performDelete. A successful edit
 * returns through onActivityResult, which reloads and sets resultChanged so that leaving returns
 * RESULT_OK.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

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
import common.DbConstants;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class DebitCardDetail extends SafeBoxBaseActivity {

    /**
     * Value views bound in onCreate; pinText holds a five-asterisk mask except while
     * pinShowClicked has revealed the pin, and showText is the Show/Hide label of that toggle.
     */
    TextView titleText,nameText,numberText,pinText,holderText,expireText,
            bankText,cvvText,accountText,noteText,showText;

    /**
     * Plaintext values set by fillDecryptedData and cleaned by removeNullValues; updateUi,
     * performEdit and the copy handlers all read these fields, not the views.
     */
    String title,cardName,cardNumber,pin,holderName,
    expirationDate,bankName,cvvNumber,accountNumber,note;

    /**
     * True only while pinText shows the real pin; pinShowClicked flips it and onActivityResult
     * clears it before reloading.
     */
    boolean pinVisible = false;
    /**
     * Anchor for the popup menu in dropDownMenuClicked; onCreate tints it white.
     */
    ImageView helpImage;
    /**
     * Obtained from the system in onCreate; every copy handler writes through it.
     */
    ClipboardManager clipboardManager;
    /**
     * The application object, cast in onCreate and reached by the listener classes in this package
     * through package access.
     */
    ApplicationGlobal appGlobal;
    /**
     * Becomes true once an edit returns RESULT_OK and never returns to false; backArrowClicked and
     * onBackPressed then set RESULT_OK before finishing, and otherwise leave the result unset.
     */
    boolean resultChanged = false;

    /**
     * Copies ten columns of the server JSON into the server-side half of a new DebitCardData; the
     * local halves are not set here. JSONObject.getString throws on a missing key, so a single
     * absent column makes the whole method log and return null, and a caller must check for null
     * before passing the result on to fillDecryptedData.
     */
    DebitCardData fillServerData(JSONObject object){
        try {
            DebitCardData retVal = new DebitCardData();

            retVal.setServerTitle(object.getString(DbConstants.DebitCardsTable.entryDetailColumn));
            retVal.setServerCardName(object.getString(DbConstants.DebitCardsTable.cardNameColumn));
            retVal.setServerCardNumber(object.getString(DbConstants.DebitCardsTable.cardNumberColumn));
            retVal.setServerCvv(object.getString(DbConstants.DebitCardsTable.cvvNumberColumn));
            retVal.setServerBankName(object.getString(DbConstants.DebitCardsTable.bankColumn));
            retVal.setServerExpiration(object.getString(DbConstants.DebitCardsTable.expirationColumn));
            retVal.setServerHolderName(object.getString(DbConstants.DebitCardsTable.holderColumn));
            retVal.setServerPin(object.getString(DbConstants.DebitCardsTable.pinColumn));
            retVal.setServerAccount(object.getString(DbConstants.DebitCardsTable.accountColumn));
            retVal.setServerNote(object.getString(DbConstants.DebitCardsTable.noteColumn));

            return retVal;
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: fillServerData: Exception with: " +
                    ex.toString());
            return null;
        }
    }

    /**
     * Decrypts every field with the key and IV held by appGlobal, first joining the server and
     * local halves through DataSplitter. The fields are assigned in turn, so an exception part
     * way, for example while decrypting pin, leaves pin and every later field with its previous
     * value, possibly null; removeNullValues turns those into empty strings.
     */
    void fillDecryptedData(DebitCardData entry){
        try {
            EncryptorDecryptor encryptorDecryptor = new EncryptorDecryptor(this);
            DataSplitter dataSplitter = new DataSplitter(this);

            // Read once and reused for all ten decryptions; the packet builders also send this
            // pair joined as RandomString.
            String encryptionKey = appGlobal.getEncryptionKey();
            String initVector = appGlobal.getInitVector();

            // every value except the title is stored in two parts that are joined before decryption
            title = encryptorDecryptor.decrypt(encryptionKey,initVector,entry.getServerTitle());
            cardName = encryptorDecryptor.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entry.getServerCardName(),entry.getLocalCardName()));
            cardNumber = encryptorDecryptor.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entry.getServerCardNumber(),entry.getLocalCardNumber()));
            pin = encryptorDecryptor.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entry.getServerPin(),entry.getLocalPin()));
            holderName = encryptorDecryptor.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entry.getServerHolderName(),entry.getLocalHolderName()));
            expirationDate = encryptorDecryptor.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entry.getServerExpiration(),entry.getLocalExpiration()));
            accountNumber = encryptorDecryptor.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entry.getServerAccount(),entry.getLocalAccount()));
            bankName =  encryptorDecryptor.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entry.getServerBankName(),entry.getLocalBankName()));
            cvvNumber = encryptorDecryptor.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entry.getServerCvv(),entry.getLocalCvv()));
            note = encryptorDecryptor.decrypt(encryptionKey,initVector,
                    dataSplitter.combineData(entry.getServerNote(),entry.getLocalNote()));
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail:fillDecryptedData: Exception with: " +
                    ex.toString());
        }
    }

    /**
     * Builds the delete request body as a string: login credentials, key and IV joined into
     * RandomString, and the entry id from the intent under idColumn, all nested under
     * "debitCardData". Any failure logs and returns null, and DeleteConfirmListener checks for
     * that before posting.
     */
    final String buildDeletePacket(){
        try {
            JSONObject debitCardData = new JSONObject();
            debitCardData.put("Email",appGlobal.getUserEmail());
            debitCardData.put("EmailPassword",appGlobal.getUserPassword());
            debitCardData.put("RandomString",
                    appGlobal.getEncryptionKey() + appGlobal.getInitVector());
            debitCardData.put(DbConstants.DebitCardsTable.idColumn,
                    getIntent().getStringExtra("titleIntentKey"));

            JSONObject retVal = new JSONObject();
            retVal.put("debitCardData",debitCardData);
            return retVal.toString();
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: getDeletePacket: Exception with: " +
            ex.toString());
            return null;
        }
    }

    /**
     * Builds the same body as buildDeletePacket but returns it as a JSONObject; loadData checks it
     * for null and then serialises it with toString.
     */
    private JSONObject buildSingleEntryPacket(){
        try {
            JSONObject singleEntryData = new JSONObject();
            singleEntryData.put("Email",appGlobal.getUserEmail());
            singleEntryData.put("EmailPassword",appGlobal.getUserPassword());
            singleEntryData.put("RandomString",
                    appGlobal.getEncryptionKey() + appGlobal.getInitVector());
            singleEntryData.put(DbConstants.DebitCardsTable.idColumn,
                    getIntent().getStringExtra("titleIntentKey"));

            JSONObject retVal = new JSONObject();
            retVal.put("debitCardData",singleEntryData);
            return retVal;
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: getSingleEntryDataPacket: Exception with: " +
            ex.toString());
            return null;
        }
    }

    /**
     * Sends the single-entry request. onCreate calls it on start, and onActivityResult calls it
     * again after a successful edit. A null packet is only logged, and the views are left as they
     * were.
     */
    private void loadData(){
        try {
            JSONObject packet = buildSingleEntryPacket();

            if(packet != null) {
                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/getSingleDebitCardEntry",
                        this, packet.toString(),new DebitCardLoadCallback(this));
            }else{
                appGlobal.logMessage("DebitCardDetail: loadData: data packet got null");
            }
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: loadData: Exception with: " + ex.toString());
        }
    }

    /**
     * Only opens the confirmation dialog; the delete request is sent from
     * DeleteConfirmListener.onPopupPrimary, and Cancel changes nothing.
     */
    final void performDelete(){
        try {
            appGlobal.startLogoutTimer(this);

            CustomDialog customDialog = new CustomDialog(this);

            String message = "Are sure want to delete?";
            customDialog.showTwoButtonsDialog(message, "Delete", "Cancel",
                    new DeleteConfirmListener(this));
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: performDeleteOperation: Exception with: " +
            ex.toString());
        }
    }

    /**
     * Hands the current decrypted values to CreateModifyDebitCardEntry under the same column keys
     * the server packets use, plus the "createOrModify" extra and the entry id. Fields that no
     * load has filled yet are passed as null.
     */
    final void performEdit(){
        try {
            Intent editIntent = new Intent(this, CreateModifyDebitCardEntry.class);
            editIntent.putExtra(DbConstants.DebitCardsTable.entryDetailColumn,
                    title);
            editIntent.putExtra(DbConstants.DebitCardsTable.cardNameColumn,
                    cardName);
            editIntent.putExtra(DbConstants.DebitCardsTable.pinColumn,
                    pin);
            editIntent.putExtra(DbConstants.DebitCardsTable.accountColumn,
                    accountNumber);
            editIntent.putExtra(DbConstants.DebitCardsTable.bankColumn,
                    bankName);
            editIntent.putExtra(DbConstants.DebitCardsTable.cardNumberColumn,
                    cardNumber);
            editIntent.putExtra(DbConstants.DebitCardsTable.cvvNumberColumn,
                    cvvNumber);
            editIntent.putExtra(DbConstants.DebitCardsTable.expirationColumn,
                    expirationDate);
            editIntent.putExtra(DbConstants.DebitCardsTable.holderColumn,
                    holderName);
            editIntent.putExtra(DbConstants.DebitCardsTable.noteColumn,
                    note);
            editIntent.putExtra("createOrModify",
                    11);
            editIntent.putExtra("titleIntentKey",
                    getIntent().getStringExtra("titleIntentKey"));
            // onActivityResult does not check request code 0; it reacts to any RESULT_OK.
            startActivityForResult(editIntent, 0);
            // Pairs with the onActivityFinished call that follows each finish() in this package.
            appGlobal.onActivityStarted(this);
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail:performEditOperation:Exception with: " +
            ex.toString());
        }
    }

    /**
     * Replaces any field that is null, blank after trimming, or the literal text "null" with an
     * empty string, so later steps see "" instead. For example "   " and "null" both become "",
     * while " 1234 " is kept as is, untrimmed.
     */
    final void removeNullValues(){
        try {
            if(title == null || title.trim().length() <= 0
                    || title.equals("null")){
                title = "";
            }
            if(cardName == null || cardName.trim().length() <= 0
                    || cardName.equals("null")){
                cardName = "";
            }
            if(cardNumber == null || cardNumber.trim().length() <= 0
                    || cardNumber.equals("null")){
                cardNumber = "";
            }
            if(pin == null || pin.trim().length() <= 0
                    || pin.equals("null")){
                pin = "";
            }
            if(holderName == null || holderName.trim().length() <= 0
                    || holderName.equals("null")){
                holderName = "";
            }
            if(expirationDate == null || expirationDate.trim().length() <= 0
                    || expirationDate.equals("null")){
                expirationDate = "";
            }
            if(bankName == null || bankName.trim().length() <= 0
                    || bankName.equals("null")){
                bankName = "";
            }
            if(cvvNumber == null || cvvNumber.trim().length() <= 0
                    || cvvNumber.equals("null")){
                cvvNumber = "";
            }
            if(accountNumber == null || accountNumber.trim().length() <= 0
                    || accountNumber.equals("null")){
                accountNumber = "";
            }
            if(note == null || note.trim().length() <= 0
                    || note.equals("null")){
                note = "";
            }
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: removeNullValues: Exception with: " +
            ex.toString());
        }
    }

    /**
     * Writes the fields to the views. The pin view always gets the fixed five-asterisk mask,
     * whatever the pin length, so the real pin appears only through pinShowClicked.
     */
    final void updateUi(){
        try {
            titleText.setText(title);
            nameText.setText(cardName);
            numberText.setText(cardNumber);
            pinText.setText("*****");
            holderText.setText(holderName);
            expireText.setText(expirationDate);
            bankText.setText(bankName);
            cvvText.setText(cvvNumber);
            accountText.setText(accountNumber);
            noteText.setText(note);
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: updateUi: Exception with: " +
            ex.toString());
        }
    }

    /**
     * Layout click handler with the same steps as onBackPressed: report RESULT_OK only if an edit
     * happened, then finish and tell appGlobal.
     */
    public void backArrowClicked(View view){
        if(resultChanged){
            setResult(RESULT_OK);
        }
        finish();
        appGlobal.onActivityFinished(this);
    }

    /**
     * Each copy handler like this one restarts the logout timer, puts the plaintext field on the
     * clipboard as both label and text, and confirms with a toast; a failure is only logged, so
     * the user then sees no toast.
     */
    public void cardNameClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(cardName,cardName);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Debit Card name copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: cardNameClicked: Exception with: " +
            ex.toString());
        }
    }

    public void cardNumberClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(cardNumber,cardNumber);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Debit Card number copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: cardNumberClicked: Exception with: " +
            ex.toString());
        }
    }

    public void debitCardAccountClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(accountNumber,accountNumber);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Account copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: debitCardAccountClicked: Exception with: " +
            ex.toString());
        }
    }

    public void debitCardBankNameClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(bankName,bankName);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Bank name copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: debitCardBankNameClicked: Exception with: " +
            ex.toString());
        }
    }

    public void debitCardCvvNumberClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(cvvNumber,cvvNumber);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Cvv number copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: debitCardCvvNumberClicked: Exception with: " +
            ex.toString());
        }
    }

    public void debitCardNoteClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(note,note);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Note copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: debitCardNoteClicked: Exception with: " +
            ex.toString());
        }
    }

    /**
     * Builds a fresh popup from R.menu.drop_down_menu on each click, anchored to helpImage.
     * DebitCardMenuListener matches items by title text, so the titles in that menu resource must
     * equal the strings it compares.
     */
    public void dropDownMenuClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            PopupMenu popupMenu = new PopupMenu(this, helpImage);
            MenuInflater menuInflater = popupMenu.getMenuInflater();
            menuInflater.inflate(R.menu.drop_down_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new DebitCardMenuListener(this));
            popupMenu.show();
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: dropDownClicked: Exception with: " +
            ex.toString());
        }
    }

    public void expirationClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(expirationDate,expirationDate);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Debit Card expiration copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: expirationClicked: Exception with: " +
            ex.toString());
        }
    }

    public void holderNameClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(holderName,holderName);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Debit Card holder name copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: holderNameClicked: Exception with: " +
            ex.toString());
        }
    }

    /**
     * Any RESULT_OK, whatever the request code, resets the pin toggle to hidden, marks
     * resultChanged and reloads. The reset is needed because updateUi always writes the mask;
     * without it showText could read Hide over a masked pin.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK){
            try {
                showText.setText("Show");
                pinVisible = false;

                resultChanged = true;

                loadData();
            }catch (Exception ex){
                appGlobal.logMessage("DebitCardDetail: onActivityResult: Exception with: " +
                        ex.toString());
            }
        }
    }

    /**
     * Does not call super; sets RESULT_OK only when an edit happened, then finishes and informs
     * appGlobal.
     */
    @Override
    public void onBackPressed() {
        if (resultChanged) {
            setResult(RESULT_OK);
        }
        finish();
        appGlobal.onActivityFinished(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before the try so that the catch below can always log through appGlobal.
        appGlobal = (ApplicationGlobal)getApplicationContext();

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_debit_card_detail);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            helpImage = findViewById(R.id.imgHelp);
            initializeBaseView();

            titleText = findViewById(R.id.txtDebitCardTitleValue);
            nameText = findViewById(R.id.txtDebitCardNameValue);
            numberText = findViewById(R.id.txtDebitCardNumber);
            pinText = findViewById(R.id.txtDebitCardPin);
            holderText = findViewById(R.id.txtDebitCardHolderName);
            expireText = findViewById(R.id.txtDebitCardExpire);
            bankText = findViewById(R.id.txtDebitCardBankName);
            cvvText = findViewById(R.id.txtDebitCardCvvNumber);
            accountText= findViewById(R.id.txtDebitCardAccount);
            noteText = findViewById(R.id.txtDebitCardNote);
            showText = findViewById(R.id.txtDebitCardShow);

            clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

            helpImage.setColorFilter(Color.parseColor("#ffffff"));

            // Called last, once every view and the clipboard manager are in place.
            loadData();

        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: onCreate: Exception with: " +
                    ex.toString());
        }
    }

    /**
     * Tells appGlobal the app has left the foreground; onResume reverses this.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            appGlobal.setInForeground(false);
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: onPause: Exception with: " + ex.toString());
        }
    }

    /**
     * If appGlobal has a logout pending, that logout runs instead; otherwise the app is marked as
     * in the foreground again and the logout timer restarts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if(appGlobal.getLogoutPending()){
                appGlobal.startLogoutOperation(this);
            }else {
                appGlobal.setInForeground(true);
                appGlobal.startLogoutTimer(this);
            }
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: onResume: Exception with: " + ex.toString());
        }
    }

    /**
     * Unlike the other fields, the pin is copied only after the user confirms a warning dialog;
     * CopyPinListener handles that dialog's buttons.
     */
    public void pinClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            CustomDialog customDialog = new CustomDialog(this);

            String message = "You are copying the critical information on clipboard and this may " +
                    "be used by other application.";

            customDialog.showTwoButtonsDialog(message,"Copy anyway","Cancel",
                    new CopyPinListener(this));
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: pinClicked: Exception with: " + ex.toString());
        }
    }

    /**
     * Toggles the pin view: the first tap shows the pin and labels the toggle Hide, and the next
     * restores "*****" and Show; pinVisible records which state is on screen.
     */
    public void pinShowClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            if(!pinVisible){
                pinText.setText(pin);
                showText.setText("Hide");
                pinVisible = true;
            }else{
                pinText.setText("*****");
                showText.setText("Show");
                pinVisible = false;
            }
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: passwordShowClicked: Exception with: " +
            ex.toString());
        }
    }

    public void titleClicked(View view){
        try {
            appGlobal.startLogoutTimer(this);

            ClipData clipData = ClipData.newPlainText(title,title);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Debit Card title copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
            appGlobal.logMessage("DebitCardDetail: titleClicked: Exception with: " +
                    ex.toString());
        }
    }
}
