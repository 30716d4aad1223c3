/*
 * One activity serves both creating and editing a debit card entry, chosen by the createOrModify
 * intent extra: 11 prefills the inputs from intent extras and submits a modify request, and 10
 * submits a create request. On submit, validateInput copies each EditText into a string field and
 * checks lengths, and every field is encrypted with the application key and init vector.
 * getDebitCardEntryData then splits each value into server and local parts with DataSplitter.
 * buildDebitCardPacket wraps the server parts and the user's credentials into the JSON body for
 * the POST. Replies go to CreateResponseListener or ModifyResponseListener along with the entry
 * object.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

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

import common.ApplicationGlobal;
import common.DataSplitter;
import common.DbConstants;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class CreateModifyDebitCardEntry extends com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity {

    /**
     * Assigned at the very start of onCreate, before the try block, so every catch in this class
     * can log through it.
     */
    ApplicationGlobal appGlobal ;
    /**
     * Anchor view for the drop-down popup menu, bound in onCreate.
     */
    ImageView helpIcon ;

    /**
     * All ten are bound in onCreate and get the same text watcher; in modify mode they are
     * prefilled from intent extras keyed by the DebitCardsTable column names.
     */
    EditText titleInput, nameInput, numberInput, pinInput, holderInput, expireInput, bankInput, cvvInput,
            accountInput, noteInput;

    //input values
    String title, name, number, pin, holderName, expire, bankName, cvv, account, note;


    /**
     * Posts a new entry to the create endpoint. CreateResponseListener receives both this activity
     * and the entry object, so the local parts are still at hand when the reply arrives. A null
     * entry, which getDebitCardEntryData returns after an exception, is only logged.
     */
    private void createDebitCard(DebitCardData debitCardDataObject)
    {

        try
        {
            JSONObject debitCardServerPacket;

            //making debit card server packet
            if(debitCardDataObject != null)
            {

                debitCardServerPacket = buildDebitCardPacket(debitCardDataObject);

                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/createDebitCardEntry", this, debitCardServerPacket.toString(), new CreateResponseListener(CreateModifyDebitCardEntry.this, debitCardDataObject));


            }else{
                appGlobal.logMessage("CreateModifyDebitCardEntry: createDebitCardOperation: got null value in filling computer server and local data instance");
            }

        }catch(Exception e){
            appGlobal.logMessage("CreateModifyDebitCardEntry: createDebitCardOperation: Exception with: " + e.toString());
        }


    }

    /**
     * Builds an object holding a single debitCardData object from the server halves of the entry
     * only; the local halves never enter the packet. Email, EmailPassword and RandomString come
     * from the application global, and RandomString is the encryption key and init vector
     * concatenated. Returns null if any put throws.
     */
    private JSONObject buildDebitCardPacket(DebitCardData debitCardDataObject)
    {

        try
        {
            JSONObject debitCardData = new JSONObject();

            debitCardData.put("Email",appGlobal.getUserEmail());
            debitCardData.put("EmailPassword", appGlobal.getUserPassword());
            debitCardData.put("RandomString", appGlobal.getEncryptionKey() + appGlobal.getInitVector());
            debitCardData.put(DbConstants.DebitCardsTable.entryDetailColumn, debitCardDataObject.getServerTitle());
            debitCardData.put(DbConstants.DebitCardsTable.cardNameColumn, debitCardDataObject.getServerCardName());
            debitCardData.put(DbConstants.DebitCardsTable.cardNumberColumn, debitCardDataObject.getServerCardNumber());
            debitCardData.put(DbConstants.DebitCardsTable.pinColumn, debitCardDataObject.getServerPin());
            debitCardData.put(DbConstants.DebitCardsTable.holderColumn, debitCardDataObject.getServerHolderName());
            debitCardData.put(DbConstants.DebitCardsTable.expirationColumn, debitCardDataObject.getServerExpiration());
            debitCardData.put(DbConstants.DebitCardsTable.bankColumn, debitCardDataObject.getServerBankName());
            debitCardData.put(DbConstants.DebitCardsTable.cvvNumberColumn, debitCardDataObject.getServerCvv());
            debitCardData.put(DbConstants.DebitCardsTable.accountColumn, debitCardDataObject.getServerAccount());
            debitCardData.put(DbConstants.DebitCardsTable.noteColumn, debitCardDataObject.getServerNote());

            //if case of update, add debit card id
            if(getIntent().getIntExtra("createOrModify", 0) == 11)
            {
                String id = getIntent().getStringExtra("titleIntentKey");
                debitCardData.put(DbConstants.DebitCardsTable.idColumn,id);
            }

            JSONObject debitCardServerPacket = new JSONObject();

            debitCardServerPacket.put("debitCardData",debitCardData);

            return debitCardServerPacket;

        }catch(Exception e)
        {
            appGlobal.logMessage("CreateModifyDebitCardEntry:getDebitCardServerPacket: Exception: with: " + e.toString());
            return null;
        }

    }

    /**
     * Prefills each input from the intent extra named by its DebitCardsTable column constant; a
     * missing extra gives null, which setText shows as empty text. Called only from onCreate in
     * modify mode.
     */
    private void fillDefaultValues()
    {
        try
        {
            titleInput.setText(getIntent().getStringExtra(DbConstants.DebitCardsTable.entryDetailColumn));
            nameInput.setText(getIntent().getStringExtra(DbConstants.DebitCardsTable.cardNameColumn));
            numberInput.setText(getIntent().getStringExtra(DbConstants.DebitCardsTable.cardNumberColumn));
            pinInput.setText(getIntent().getStringExtra(DbConstants.DebitCardsTable.pinColumn));
            holderInput.setText(getIntent().getStringExtra(DbConstants.DebitCardsTable.holderColumn));
            expireInput.setText(getIntent().getStringExtra(DbConstants.DebitCardsTable.expirationColumn));
            bankInput.setText(getIntent().getStringExtra(DbConstants.DebitCardsTable.bankColumn));
            cvvInput.setText(getIntent().getStringExtra(DbConstants.DebitCardsTable.cvvNumberColumn));
            accountInput.setText(getIntent().getStringExtra(DbConstants.DebitCardsTable.accountColumn));
            noteInput.setText(getIntent().getStringExtra(DbConstants.DebitCardsTable.noteColumn));

        }catch (Exception e)
        {
            appGlobal.logMessage("CreateModifyDebitCardEntry: fillDefaultValues: Exception with: " + e.toString());
        }

    }

    /**
     * Mirrors createDebitCard but posts to the modify endpoint and hands the reply to
     * ModifyResponseListener; the packet differs only by the id that buildDebitCardPacket adds in
     * modify mode.
     */
    private void modifyDebitCard(DebitCardData debitCardDataObject)
    {

        try
        {
            JSONObject debitCardServerPacket;

            //making debit card server packet
            if(debitCardDataObject != null)
            {

                debitCardServerPacket = buildDebitCardPacket(debitCardDataObject);

                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/modifyDebitCardEntry", this,  debitCardServerPacket.toString(), new ModifyResponseListener(this, debitCardDataObject));

            }else{
                appGlobal.logMessage("CreateModifyDebitCardEntry: modifyDebitCardOperation: got null value in filling debit server and local data instance");
            }

        }catch(Exception e){
            appGlobal.logMessage("CreateModifyDebitCardEntry: modifyDebitCardOperation: Exception with: " + e.toString());
        }

    }


    /**
     * Reads the instance fields, which by this point hold the encrypted text from submitClicked,
     * and fills a DebitCardData with a server part and a local part for each. It must run after
     * validateInput and the encryption step; called earlier, it would split stale values. Returns
     * null if any step throws.
     */
    private DebitCardData getDebitCardEntryData()
    {

        try
        {
            DataSplitter dataSplitter = new DataSplitter(this);
            DebitCardData entry = new DebitCardData();

            //title is stored unsplit in both places
            entry.setServerTitle(title);
            // The title is still encrypted in submitClicked; only the split is skipped, so the
            // same ciphertext lands in both the server and the local title.
            entry.setLocalTitle(title);

            //every other field is split into a server part and a local part
            entry.setServerCardName(dataSplitter.getServerData(name));
            entry.setLocalCardName(dataSplitter.getLocalData(name));

            entry.setServerCardNumber(dataSplitter.getServerData(number));
            entry.setLocalCardNumber(dataSplitter.getLocalData(number));

            entry.setServerPin(dataSplitter.getServerData(pin));
            entry.setLocalPin(dataSplitter.getLocalData(pin));

            entry.setServerHolderName(dataSplitter.getServerData(holderName));
            entry.setLocalHolderName(dataSplitter.getLocalData(holderName));

            entry.setServerExpiration(dataSplitter.getServerData(expire));
            entry.setLocalExpiration(dataSplitter.getLocalData(expire));

            entry.setServerBankName(dataSplitter.getServerData(bankName));
            entry.setLocalBankName(dataSplitter.getLocalData(bankName));

            entry.setServerCvv(dataSplitter.getServerData(cvv));
            entry.setLocalCvv(dataSplitter.getLocalData(cvv));

            entry.setServerAccount(dataSplitter.getServerData(account));
            entry.setLocalAccount(dataSplitter.getLocalData(account));

            entry.setServerNote(dataSplitter.getServerData(note));
            entry.setLocalNote(dataSplitter.getLocalData(note));

            return entry;

        }catch(Exception e)
        {
            appGlobal.logMessage("CreateModifyDebitCardEntry: getDebitCardEntryData: Exception with: " + e.toString());
            return null;
        }

    }

    /**
     * Must run after the findViewById calls in onCreate. The ten calls share one try block, so an
     * exception from any one of them skips the watchers after it, and the only trace is a log
     * line.
     */
    private void setEditTextWatchers()
    {
        try
        {
            appGlobal.addTextWatcher(this, titleInput);

            appGlobal.addTextWatcher(this, nameInput);

            appGlobal.addTextWatcher(this, numberInput);

            appGlobal.addTextWatcher(this, pinInput);

            appGlobal.addTextWatcher(this, holderInput);

            appGlobal.addTextWatcher(this, expireInput);

            appGlobal.addTextWatcher(this, bankInput);

            appGlobal.addTextWatcher(this, cvvInput);

            appGlobal.addTextWatcher(this, accountInput);

            appGlobal.addTextWatcher(this, noteInput);

        }catch(Exception e)
        {
            appGlobal.logMessage("CreateModifyBankAccountEntry:setEditTextWatcher: Exceptiont with: " + e.toString());
        }

    }

    //back press of mobile to handle user exit from the activity
    @Override
    public void onBackPressed() {

        // Finishes and then notifies the application global, the same exit path as the back arrow;
        // unsaved input is discarded.
        finish();
        appGlobal.onActivityFinished(CreateModifyDebitCardEntry.this);
    }

    /**
     * Copies every input into its string field and returns true only if the title is non-empty and
     * all lengths are within limits: 1500 characters for each field except the note, which allows
     * 3000. Checks run in field order and stop at the first failure, marking only that input with
     * an error. An exception also returns false.
     */
    private boolean validateInput()
    {

        try
        {

            title = titleInput.getText().toString();
            // The title is the only required field; every other empty input is accepted and kept
            // as the empty string.
            if(title == null || title.length() <= 0)
            {
                titleInput.setError("Enter title");
                return false;
            }

            name = nameInput.getText().toString();
            if(name == null || name.length() <=0)
            {
                name = "";
            }

            number = numberInput.getText().toString();
            if(number == null || number.length() <=0)
            {
                number = "";
            }

            pin = pinInput.getText().toString();
            if(pin == null || pin.length() <=0)
            {
                pin = "";
            }

            holderName = holderInput.getText().toString();
            if(holderName == null || holderName.length() <=0)
            {
                holderName = "";
            }

            expire = expireInput.getText().toString();
            if(expire == null || expire.length() <=0)
            {
                expire = "";
            }

            bankName = bankInput.getText().toString();
            if(bankName == null || bankName.length() <=0)
            {
                bankName = "";
            }

            cvv = cvvInput.getText().toString();
            if(cvv == null || cvv.length() <=0)
            {
                cvv = "";
            }

            account = accountInput.getText().toString();
            if(account == null || account.length() <=0)
            {
                account = "";
            }

            note = noteInput.getText().toString();
            if(note == null || note.length() <=0)
            {
                note = "";
            }

            // Lengths are checked only after every field has been read; for example, a
            // 1501-character title fails here with all the other fields already copied.
            if(title.length() > 1500)
            {
                titleInput.setError("Maximum 1500 characters supported.");
                return false;
            }


            if(name.length() > 1500)
            {
                nameInput.setError("Maximum 1500 characters supported.");
                return false;
            }


            if(number.length() > 1500)
            {
                numberInput.setError("Maximum 1500 characters supported.");
                return false;
            }


            if(pin.length() > 1500)
            {
                pinInput.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(holderName.length() > 1500)
            {
                holderInput.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(expire.length() > 1500)
            {
                expireInput.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(bankName.length() > 1500)
            {
                bankInput.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(cvv.length() > 1500)
            {
                cvvInput.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(account.length() > 1500)
            {
                accountInput.setError("Maximum 1500 characters supported.");
                return false;
            }

            if(note.length() > 3000)
            {
                noteInput.setError("Maximum 3000 characters supported.");
                return false;
            }

            return true;

        }catch (Exception e){
            appGlobal.logMessage("CreateModifyDebitCardEntry: validate: Exception with: " + e.toString());
        }

        return false;
    }

    /**
     * Same exit as onBackPressed: it finishes the activity and reports it to the application
     * global, discarding unsaved input.
     */
    public void backArrowClicked(View backArrow)
    {
        finish();
        appGlobal.onActivityFinished(CreateModifyDebitCardEntry.this);
    }

    /**
     * Restarts the logout timer, then builds a new PopupMenu on every click, anchored to helpIcon,
     * with item clicks handled by CreateMenuItemListener.
     */
    public void dropDownMenuClicked(View dropDownClicked)
    {
        try
        {

            appGlobal.startLogoutTimer(CreateModifyDebitCardEntry.this);

            PopupMenu popupMenu = new PopupMenu(CreateModifyDebitCardEntry.this, helpIcon);
            MenuInflater menuInflater = popupMenu.getMenuInflater();
            menuInflater.inflate(R.menu.drop_down_without_edit_or_modify, popupMenu.getMenu());

            //menu item clicked
            popupMenu.setOnMenuItemClickListener(new CreateMenuItemListener(CreateModifyDebitCardEntry.this));

            popupMenu.show();

        }catch(Exception e){
            appGlobal.logMessage("CreateModifyDebitCardEntry: dropDownClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Focuses the note input and forces the soft keyboard open for it; a failure logs a fixed
     * message without the exception text.
     */
    public void noteClicked(View noteClicked)
    {
        try
        {
            noteInput.requestFocus();
            InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(noteInput, InputMethodManager.SHOW_FORCED);

        }catch (Exception e){
            appGlobal.logMessage("Exception in showing keypard on note");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned outside the try, so the catch can still log if super.onCreate or layout
        // inflation throws.
        appGlobal = (ApplicationGlobal)getApplicationContext();

        try
        {
            super.onCreate(savedInstanceState);
            //providing its view class reference to this class
            setContentView(R.layout.activity_create_modify_debit_card_entry);
            //full screen window
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);


            helpIcon = findViewById(R.id.imgHelp);

            //to start logout timer on interaction with the activity
            initializeBaseView();

            titleInput = findViewById(R.id.edtcmDebitCardTitle);
            nameInput = findViewById(R.id.edtcmDebitCardName);
            numberInput = findViewById(R.id.edtcmDebitCardNumber);
            pinInput = findViewById(R.id.edtcmDebitCardPin);
            holderInput = findViewById(R.id.edtcmDebitCardHolderName);
            expireInput = findViewById(R.id.edtcmDebitCardExpire);
            bankInput = findViewById(R.id.edtcmDebitCardBankName);
            cvvInput = findViewById(R.id.edtcmDebitCardCvvNumber);
            accountInput = findViewById(R.id.edtcmDebitCardAccount);
            noteInput = findViewById(R.id.edtcmDebitCardNote);

            //setting edittext watchers on input fields

            setEditTextWatchers();

            // Prefilling comes after the watchers are attached, so the setText calls in
            // fillDefaultValues also pass through them. In create mode, or when the extra is
            // missing and defaults to 0, the inputs stay empty.
            if(getIntent().getIntExtra("createOrModify", 0) == 11)
            {
                //if modifying a debit card
                fillDefaultValues();
            }


        }catch(Exception e)
        {
            appGlobal.logMessage("CreateModifyDebitCardEntry: onCreate: Exception with: " + e.toString());
        }

    }



    @Override
    protected void onPause() {
        super.onPause();
        try
        {
            // Runs after the base class pause; onResume sets the flag back to true unless a logout
            // is pending.
            appGlobal.setInForeground(false);

        }catch (Exception e) {
            appGlobal.logMessage("CreateModifyDebitCardEntry: onPause: Exception with: " + e.toString());
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
        try
        {
            // If a logout became due while the screen was away, the logout runs and the method
            // returns before marking the app as in the foreground or restarting the timer.
            if(appGlobal.getLogoutPending() == true)
            {
                appGlobal.startLogoutOperation(CreateModifyDebitCardEntry.this);
                return;
            }

            appGlobal.setInForeground(true);
            appGlobal.startLogoutTimer(CreateModifyDebitCardEntry.this);

        }catch (Exception e){
            appGlobal.logMessage("CreateModifyDebitCardEntry: onResume: Exception with: " + e.toString());
        }

    }

    /**
     * Restarts the logout timer, validates, encrypts every field in place, splits the values into
     * server and local parts, then creates or modifies depending on createOrModify. Encryption
     * overwrites the string fields, but validateInput reloads them from the inputs first, so each
     * tap starts from the text currently on screen.
     */
    public void submitClicked(View submitClicked)
    {

        String encryptionKey, initVector;

        try
        {

            appGlobal.startLogoutTimer(CreateModifyDebitCardEntry.this);

            if(validateInput() == true)
            {

                //get encryption key and init vector
                encryptionKey = appGlobal.getEncryptionKey();
                // The key and init vector are read once and reused for all ten fields, so every
                // field is encrypted with the same pair.
                initVector = appGlobal.getInitVector();

                EncryptorDecryptor encryptorDecryptor = new EncryptorDecryptor(CreateModifyDebitCardEntry.this);

                //encrypting fields
                title = encryptorDecryptor.encrypt(encryptionKey, initVector, title);

                name =encryptorDecryptor.encrypt(encryptionKey, initVector, name);

                pin = encryptorDecryptor.encrypt(encryptionKey, initVector, pin);

                holderName = encryptorDecryptor.encrypt(encryptionKey, initVector, holderName);

                expire = encryptorDecryptor.encrypt(encryptionKey, initVector, expire);

                bankName = encryptorDecryptor.encrypt(encryptionKey, initVector, bankName);

                cvv = encryptorDecryptor.encrypt(encryptionKey, initVector, cvv);

                account = encryptorDecryptor.encrypt(encryptionKey, initVector, account);

                number = encryptorDecryptor.encrypt(encryptionKey, initVector, number);

                note = encryptorDecryptor.encrypt(encryptionKey, initVector, note);


                // getDebitCardEntryData reads the fields just encrypted above, so this call must
                // stay after the last encrypt.
                DebitCardData debitCardDataObject = getDebitCardEntryData();

                // A createOrModify value other than 11 or 10, including the default 0 when the
                // extra is missing, takes neither branch and sends nothing.
                if(getIntent().getIntExtra("createOrModify", 0) == 11)
                {
                    //if modifying debit card
                    modifyDebitCard(debitCardDataObject);

                }else if(getIntent().getIntExtra("createOrModify", 0) == 10)
                {
                    //if creating a new debit card
                    createDebitCard(debitCardDataObject);
                }

            }

        }catch(Exception e)
        {
            appGlobal.logMessage("CreateModifyDebitCardEntry: submitClicked: Exception with: " + e.toString());
        }
    }

}
