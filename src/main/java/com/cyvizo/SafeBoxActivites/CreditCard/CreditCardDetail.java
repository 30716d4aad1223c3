/*
 * Displays one credit card entry fetched from the server and lets the user copy, reveal, edit or
 * delete its fields. onCreate binds the views and calls loadEntry, which posts the entry id with
 * the user's credentials. The reply handling parses the server fields, decrypts each one after
 * combining it with its local part, blanks empty values and writes the results to the views. The
 * decrypted strings stay in fields shared by the copy handlers, the pin and password show toggles
 * and openEditScreen. Each user action restarts the logout timer, and a successful edit reloads
 * the entry and makes back navigation report RESULT_OK.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

import android.app.Activity;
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
import common.JsonCallback;

import org.json.JSONObject;

public class CreditCardDetail extends SafeBoxBaseActivity {

    /**
     * Views for the fifteen entry fields; pinView and passwordView show a fixed mask until their
     * show toggle is pressed.
     */
    TextView titleView, nameView, numberView, pinView, holderNameView, expirationView, securityCodeView, internetLimitView;
    TextView shopLimitView, bankNameView, cvvView, loginIdView, passwordView, accountView, noteView;
    /**
     * Text views used as buttons; each label flips between Show and Hide together with its
     * matching visibility flag.
     */
    TextView showPinButton, showPasswordButton;
    ImageView helpImage;
    /**
     * Plaintext values set by decryptFields and normalised by removeNullValues; they stay null
     * until a load assigns them.
     */
    String title, cardName, cardNumber, pin, holderName, expiration, securityCode, internetPaymentLimit;
    String shopPaymentLimit, bankName, cvvNumber, loginId, password, account, note;
    /**
     * pinVisible and passwordVisible mirror what the two masked views currently show. dataChanged
     * becomes true once an edit returns RESULT_OK, and back navigation reports it.
     */
    boolean pinVisible = false, passwordVisible = false, dataChanged = false;

    ClipboardManager clipboardManager;
    ApplicationGlobal appGlobal;

    /**
     * Back arrow handler with the same behaviour as onBackPressed: RESULT_OK is set only after a
     * successful edit, otherwise the default canceled result reaches the caller; the app is then
     * told the activity finished.
     */
    public void backArrowClicked(View v)
    {
        if (dataChanged) {setResult(RESULT_OK);}
        finish();
        appGlobal.onActivityFinished(this);
    }

    /**
     * The clip uses the value as both label and text. Each plain copy handler below follows this
     * pattern with its own field and toast, while pin and password go through a warning dialog
     * first.
     */
    public void titleClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(title, title);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Credit Card title copied to clipboard", Toast.LENGTH_SHORT).show();

        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: titleClicked: Exception with: " + e.toString());
        }
    }

    public void cardNameClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(cardName, cardName);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Credit Card name copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: cardNameClicked: Exception with: " + e.toString());
        }
    }

    public void cardNumberClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(cardNumber, cardNumber);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Credit Card number copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: cardNumberClicked: Exception with: " + e.toString());
        }
    }

    /**
     * This method only shows the clipboard warning. Any copy is left to CopyPinListener, the
     * dialog's callback, which receives this activity and so can read pin.
     */
    public void pinClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);

            CustomDialog customDialog = new CustomDialog(this);
            customDialog.showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.", "Copy anyway",
                    "Cancel", new CopyPinListener(this));
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: pinClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Toggles between the decrypted pin and a fixed five-asterisk mask, so the mask looks the same
     * whatever the pin's length. The button label and pinVisible change together, so the next
     * press does the opposite.
     */
    public void pinShowClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            if (!pinVisible)
            {
                pinView.setText(pin);
                showPinButton.setText("Hide");
                pinVisible = true;
            }
            else
            {
                pinView.setText("*****");
                showPinButton.setText("Show");
                pinVisible = false;
            }
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: passwordShowClicked: Exception with: " + e.toString());
        }
    }

    public void holderNameClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(holderName, holderName);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Credit Card holder name copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: holderNameClicked: Exception with: " + e.toString());
        }
    }

    public void expirationClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(expiration, expiration);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Credit Card expiration copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: expirationClicked: Exception with: " + e.toString());
        }
    }

    public void securityCodeClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(securityCode, securityCode);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Credit Card security card copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: securityCodeClicked: Exception with: " + e.toString());
        }
    }

    public void internetPaymentLimitClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(internetPaymentLimit, internetPaymentLimit);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Internet payment copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: internetPaymentLimitClicked: Exception with: " + e.toString());
        }
    }

    public void shopPaymentClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(shopPaymentLimit, shopPaymentLimit);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Shop payment copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: shopPaymentClicked: Exception with: " + e.toString());
        }
    }

    public void creditCardLoginIdClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(loginId, loginId);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Login id copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: creditCardLoginIdClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Same warning-dialog route as pinClicked, with CopyPasswordListener handling any copy.
     */
    public void creditCardPasswordClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);

            CustomDialog customDialog = new CustomDialog(this);
            customDialog.showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.", "Copy anyway",
                    "Cancel", new CopyPasswordListener(this));
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: creditCardPasswordClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Same toggle as pinShowClicked, applied to password and passwordVisible.
     */
    public void passwordShowClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            if (!passwordVisible)
            {
                passwordView.setText(password);
                showPasswordButton.setText("Hide");
                passwordVisible = true;
            }
            else
            {
                passwordView.setText("*****");
                showPasswordButton.setText("Show");
                passwordVisible = false;
            }
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: passwordShowClicked: Exception with: " + e.toString());
        }
    }

    public void creditCardNoteClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(note, note);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Note copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: creditCardNoteClicked: Exception with: " + e.toString());
        }
    }

    public void creditCardAccountClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(account, account);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Account copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: creditCardAccountClicked: Exception with: " + e.toString());
        }
    }

    public void creditCardBankNameClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(bankName, bankName);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Bank name copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: creditCardBankNameClicked: Exception with: " + e.toString());
        }
    }

    public void creditCardCvvNumberClicked(View v)
    {
        try
        {
            appGlobal.startLogoutTimer(this);
            ClipData clip = ClipData.newPlainText(cvvNumber, cvvNumber);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "Cvv number copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: creditCardCvvNumberClicked: Exception with: " + e.toString());
        }
    }

    /**
     * The popup is anchored to the help image, and CreditCardDetailMenuListener dispatches its
     * choices by title.
     */
    public void dropDownMenuClicked(View view) {
        try {
            appGlobal.startLogoutTimer(this);
            PopupMenu popup = new PopupMenu(this, helpImage);
            //Inflating the Popup using xml file
            popup.getMenuInflater().inflate(R.menu.drop_down_menu, popup.getMenu());
            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new CreditCardDetailMenuListener(CreditCardDetail.this));
            popup.show();
        }
        catch (Exception e) {
            appGlobal.logMessage("CreditCardDetail: dropDownClicked: Exception with: " + e.toString());
        }
    }

    /**
     * Copies fifteen columns of the server reply into the server-side halves of a new
     * CreditCardData; the local halves that decryptFields combines with them are not set here.
     * JSONObject.getString throws when a key is missing, so a single absent column makes the whole
     * parse log and return null, which the caller treats as failure.
     */
    CreditCardData parseEntry(JSONObject entry)
    {
        try
        {
            CreditCardData entryData = new CreditCardData();
            entryData.setServerTitle(entry.getString(DbConstants.CreditCardsTable.entryDetailColumn));
            entryData.setServerCardName(entry.getString(DbConstants.CreditCardsTable.cardNameColumn));
            entryData.setServerCardNumber(entry.getString(DbConstants.CreditCardsTable.cardNumberColumn));
            entryData.setServerCvv(entry.getString(DbConstants.CreditCardsTable.cvvNumberColumn));
            entryData.setServerLoginId(entry.getString(DbConstants.CreditCardsTable.loginIdColumn));
            entryData.setServerBankName(entry.getString(DbConstants.CreditCardsTable.bankColumn));
            entryData.setServerExpiration(entry.getString(DbConstants.CreditCardsTable.expirationColumn));
            entryData.setServerHolderName(entry.getString(DbConstants.CreditCardsTable.holderColumn));
            entryData.setServerInternetLimit(entry.getString(DbConstants.CreditCardsTable.paymentLimitInternetColumn));
            entryData.setServerShopLimit(entry.getString(DbConstants.CreditCardsTable.paymentLimitShopColumn));
            entryData.setServerPin(entry.getString(DbConstants.CreditCardsTable.pinColumn));
            entryData.setServerSecurityCode(entry.getString(DbConstants.CreditCardsTable.securityCodeColumn));
            entryData.setServerPassword(entry.getString(DbConstants.CreditCardsTable.entryPasswordColumn));
            entryData.setServerAccount(entry.getString(DbConstants.CreditCardsTable.accountColumn));
            entryData.setServerNote(entry.getString(DbConstants.CreditCardsTable.noteColumn));
            return entryData;
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: fillServerData: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Each field except title is rebuilt by combining its server and local parts with DataSplitter
     * and then decrypted with the app's key and init vector; title is decrypted from the server
     * value alone. The fields are assigned in order, so an exception part way through logs and
     * leaves the later fields with whatever they held before (null on a first load), for
     * removeNullValues to blank.
     */
    void decryptFields(CreditCardData creditCardData)
    {
        try
        {
            EncryptorDecryptor decryptor = new EncryptorDecryptor(this);
            DataSplitter splitter = new DataSplitter(this);
            String encryptionKey = appGlobal.getEncryptionKey();
            String initVector = appGlobal.getInitVector();

            title =                     decryptor.decrypt(encryptionKey, initVector, creditCardData.getServerTitle());
            cardName =                  decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerCardName(),                                   creditCardData.getLocalCardName()));
            password =                  decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerPassword(),                                 creditCardData.getLocalPassword()));
            cardNumber =                decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerCardNumber(),                                  creditCardData.getLocalCardNumber()));
            pin =                       decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerPin(),                                    creditCardData.getLocalPin()));
            holderName =                decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerHolderName(),                                    creditCardData.getLocalHolderName()));
            expiration =                decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerExpiration(),                                 creditCardData.getLocalExpiration()));
            securityCode =              decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerSecurityCode(),                               creditCardData.getLocalSecurityCode()));
            internetPaymentLimit =      decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerInternetLimit(),                                      creditCardData.getLocalInternetLimit()));
            shopPaymentLimit =          decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerShopLimit(),                                      creditCardData.getLocalShopLimit()));
            account =                   decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerAccount(),                           creditCardData.getLocalAccount()));
            bankName =                  decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerBankName(),                               creditCardData.getLocalBankName()));
            cvvNumber =                 decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerCvv(),                                     creditCardData.getLocalCvv()));
            loginId =                   decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerLoginId(),                            creditCardData.getLocalLoginId()));
            note =                      decryptor.decrypt(encryptionKey, initVector, splitter.combineData(creditCardData.getServerNote(),                                 creditCardData.getLocalNote()));
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail:fillDecryptedData: Exception with: " + e.toString());
        }
    }

    /**
     * Reply handler for the single-entry request. The steps must run in order: parse, decrypt into
     * the fields, blank empty values, then write the views, so the views get blanks rather than
     * null or the text "null".
     */
    private class LoadCreditCardDetailOnResponseListener implements JsonCallback
    {
        @Override
        public void onResponse(JSONObject response)
        {
            try {
                JSONObject jsonObject = response.getJSONObject("getSingleCreditCardEntryResult");
                if (jsonObject == null)
                {
                    appGlobal.logMessage("CreditCardDetail: loadData: ResponseListener: JSON object from server is null");
                    return;
                }
                // statusCode arrives as a string. A non-numeric value throws and lands in the
                // catch below, while any number other than 200 shows the server's errMessage.
                if (Integer.valueOf(jsonObject.getString("statusCode")) != 200)
                {
                    appGlobal.showErrorMessage(jsonObject.getString("errMessage"), CreditCardDetail.this);
                    return;
                }
                CreditCardData entryData = parseEntry(jsonObject);
                if (entryData == null) {
                    appGlobal.logMessage("CreditCardDetail: loadData: ResponseListener: failed to extract credit card entry data from JSON response");
                    return;
                }

                decryptFields(entryData);
                removeNullValues();
                showFields();
                return;
            }
            catch (Exception e)
            {
                appGlobal.logMessage("CreditCardDetail: loadData: ResponseListener: Exception with: " + e.toString());
                return;
            }
        }
    }

    /**
     * Request body: the user's email and password, the encryption key concatenated with the init
     * vector, and the entry id from the "titleIntentKey" extra, all nested under "creditCardData".
     * Returns null if building the JSON fails.
     */
    private JSONObject buildSingleEntryPacket()
    {
        try
        {
            JSONObject creditCardDataJson = new JSONObject();
            creditCardDataJson.put("Email",					        appGlobal.getUserEmail());
            creditCardDataJson.put("EmailPassword",					appGlobal.getUserPassword());
            creditCardDataJson.put("RandomString",					appGlobal.getEncryptionKey() + appGlobal.getInitVector());
            creditCardDataJson.put(DbConstants.CreditCardsTable.idColumn,		        getIntent().getStringExtra("titleIntentKey"));

            JSONObject dataPacket = new JSONObject();
            dataPacket.put("creditCardData", creditCardDataJson);
            return dataPacket;
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: getSingleEntryDataPacket: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Posts the packet to the single-entry endpoint, with LoadCreditCardCallback handling the
     * reply. Runs from onCreate and again after a successful edit; a null packet stops here with
     * only a log entry.
     */
    private void loadEntry()
    {
        try
        {
            JSONObject dataPacket = buildSingleEntryPacket();

            if (dataPacket == null)
            {
                appGlobal.logMessage("CreditCardDetail: loadData: data packet got null");
                return;
            }

            appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/getSingleCreditCardEntry", this, dataPacket.toString(), new LoadCreditCardCallback(this));
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: loadData: Exception with: " + e.toString());
        }
    }

    /**
     * requestCode is not checked, so any RESULT_OK return resets both show toggles before
     * reloading; the modify screen returns RESULT_OK after a successful save. The reset matters
     * because showFields masks pin and password again: with a still-true flag, the first Show
     * press would only re-mask. dataChanged is set so back navigation reports RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            try
            {
                showPasswordButton.setText("Show");
                passwordVisible = false;
                showPinButton.setText("Show");
                pinVisible = false;
                dataChanged = true;
                loadEntry();
            }
            catch (Exception e)
            {
                appGlobal.logMessage("CreditCardDetail: onActivityResult: Exception with: " + e.toString());
            }
        }
    }

    /**
     * Does not call super; it finishes directly, passes RESULT_OK only if an edit succeeded, and
     * notifies the app.
     */
    @Override
    public void onBackPressed()
    {
        if (dataChanged) {setResult(RESULT_OK);}
        finish();
        appGlobal.onActivityFinished(this);
    }

    /**
     * appGlobal is set before the try so the catch can still log if layout setup fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        appGlobal = (ApplicationGlobal) getApplicationContext();
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_credit_card_detail);
            // The fullscreen flag hides the status bar while this screen is shown.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            helpImage = findViewById(R.id.imgHelp);
            initializeBaseView();

            //get the text views
            titleView = findViewById(R.id.txtCreditCardTitleValue);
            nameView = findViewById(R.id.txtCreditCardNameValue);
            numberView = findViewById(R.id.txtCreditCardNumber);
            pinView = findViewById(R.id.txtCreditCardPin);
            holderNameView = findViewById(R.id.txtCreditCardHolderName);
            expirationView = findViewById(R.id.txtCreditCardExpiration);
            securityCodeView = findViewById(R.id.txtCreditCardSecurityCode);
            internetLimitView = findViewById(R.id.txtCreditCardInternetPaymentLimit);
            shopLimitView = findViewById(R.id.txtCreditCardShopLimit);
            bankNameView = findViewById(R.id.txtCreditCardBankNameValue);
            cvvView = findViewById(R.id.txtCreditCardCvvNumber);
            loginIdView = findViewById(R.id.txtCreditCardLoginIdValue);
            passwordView = findViewById(R.id.txtCreditCardPasswordValue);
            accountView = findViewById(R.id.txtCreditCardAccountValue);
            noteView = findViewById(R.id.txtCreditCardNoteValue);
            showPinButton = findViewById(R.id.txtCreditCardShow);
            showPasswordButton = findViewById(R.id.txtCreditCardPasswordShow);

            //clip board manager
            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            //set the color of help button
            helpImage.setColorFilter(Color.parseColor("#ffffff"));

            // Loads last, after every view and the clipboard manager exist, because the reply
            // writes into the views.
            loadEntry();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: onCreate: Exception with: " + e.toString());
        }
    }

    /**
     * Marks the app as being in the background once the platform pause has run.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        try {appGlobal.setInForeground(false);}
        catch (Exception e) {appGlobal.logMessage("CreditCardDetail: onPause: Exception with: " + e.toString());}
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // A logout requested while the screen was away is carried out now, and the return
            // skips marking the app as foreground and restarting the timer.
            if (appGlobal.getLogoutPending()) {
                appGlobal.startLogoutOperation(this);
                return;
            }
            appGlobal.setInForeground(true);
            appGlobal.startLogoutTimer(this);
        }
        catch (Exception e) {
            appGlobal.logMessage("CreditCardDetail: onResume: Exception with: " + e.toString());
        }
    }

    /**
     * Sets each field to an empty string when it is null, blank after trimming, or exactly "null".
     * Example: "  " trims to length 0 and becomes empty, but " null " trims to four characters and
     * does not equal "null", so it is kept unchanged.
     */
    final void removeNullValues()
    {
        try
        {
            if (title == null || title.trim().length() <= 0 || title.equals("null"))                        {title = "";}
            if (cardName == null || cardName.trim().length() <= 0 || cardName.equals("null"))                       {cardName = "";}
            if (cardNumber == null || cardNumber.trim().length() <= 0 || cardNumber.equals("null"))                 {cardNumber = "";}
            if (pin == null || pin.trim().length() <= 0 || pin.equals("null"))                              {pin = "";}
            if (holderName == null || holderName.trim().length() <= 0 || holderName.equals("null"))                      {holderName = "";}
            if (expiration == null || expiration.trim().length() <= 0 || expiration.equals("null"))                  {expiration = "";}
            if (securityCode == null || securityCode.trim().length() <= 0 || securityCode.equals("null"))             {securityCode = "";}
            if (internetPaymentLimit == null || internetPaymentLimit.trim().length() <= 0 || internetPaymentLimit.equals("null"))    {internetPaymentLimit = "";}
            if (shopPaymentLimit == null || shopPaymentLimit.trim().length() <= 0 || shopPaymentLimit.equals("null"))           {shopPaymentLimit = "";}
            if (bankName == null || bankName.trim().length() <= 0 || bankName.equals("null"))                        {bankName = "";}
            if (cvvNumber == null || cvvNumber.trim().length() <= 0 || cvvNumber.equals("null"))                      {cvvNumber = "";}
            if (loginId == null || loginId.trim().length() <= 0 || loginId.equals("null"))                         {loginId = "";}
            if (password == null || password.trim().length() <= 0 || password.equals("null"))                        {password = "";}
            if (account == null || account.trim().length() <= 0 || account.equals("null"))                         {account = "";}
            if (note == null || note.trim().length() <= 0 || note.equals("null"))                              {note = "";}
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: removeNullValues: Exception with: " + e.toString());
        }
    }

    /**
     * Writes the fields to the views, always masking pin and password with five asterisks. The
     * toggle flags are not touched here, so a reload must reset them, as onActivityResult does.
     */
    final void showFields()
    {
        try
        {
            //set the text in the views
            titleView.setText(title);
            nameView.setText(cardName);
            numberView.setText(cardNumber);
            pinView.setText("*****");
            holderNameView.setText(holderName);
            expirationView.setText(expiration);
            securityCodeView.setText(securityCode);
            internetLimitView.setText(internetPaymentLimit);
            shopLimitView.setText(shopPaymentLimit);
            bankNameView.setText(bankName);
            cvvView.setText(cvvNumber);
            loginIdView.setText(loginId);
            passwordView.setText("*****");
            accountView.setText(account);
            noteView.setText(note);
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: updateUi: Exception with: " + e.toString());
        }
    }

    /**
     * Only asks for confirmation; the deletion itself is left to DeleteConfirmListener, the
     * dialog's callback, which receives this activity.
     */
    final void confirmDelete()
    {
        try
        {
            new CustomDialog(this).showTwoButtonsDialog("Are sure want to delete?", "Delete", "Cancel", new DeleteConfirmListener(this));
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: performDeleteOperation: Exception with: " + e.toString());
        }
    }

    /**
     * Builds the same packet shape as buildSingleEntryPacket but returns it already serialised;
     * null means the JSON could not be built.
     */
    final String buildDeletePacket()
    {
        try
        {
            JSONObject objectData = new JSONObject();
            objectData.put("Email",					        appGlobal.getUserEmail());
            objectData.put("EmailPassword",					appGlobal.getUserPassword());
            objectData.put("RandomString",					appGlobal.getEncryptionKey() + appGlobal.getInitVector());
            objectData.put(DbConstants.CreditCardsTable.idColumn,		        getIntent().getStringExtra("titleIntentKey"));

            JSONObject deleteDataPacket = new JSONObject();
            deleteDataPacket.put("creditCardData", objectData);
            return deleteDataPacket.toString();
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail: getDeletePacket: Exception with: " + e.toString());
            return null;
        }
    }

    /**
     * Hands all fifteen decrypted values to the create/modify screen, keyed by the same column
     * constants parseEntry reads, with 11 under "createOrModify". The entry id is forwarded as
     * "titleIntentKey", which ModifyCreditCardResponseListener uses to find the local row to
     * update. The screen is started for a result so onActivityResult can reload after a successful
     * save.
     */
    final void openEditScreen()
    {
        try
        {
            Intent editIntent = new Intent(this, CreateModifyCreditCardEntry.class);
            editIntent.putExtra(DbConstants.CreditCardsTable.entryDetailColumn, title);
            editIntent.putExtra(DbConstants.CreditCardsTable.cardNameColumn, cardName);
            editIntent.putExtra(DbConstants.CreditCardsTable.securityCodeColumn, securityCode);
            editIntent.putExtra(DbConstants.CreditCardsTable.pinColumn, pin);
            editIntent.putExtra(DbConstants.CreditCardsTable.paymentLimitShopColumn, shopPaymentLimit);
            editIntent.putExtra(DbConstants.CreditCardsTable.accountColumn, account);
            editIntent.putExtra(DbConstants.CreditCardsTable.bankColumn, bankName);
            editIntent.putExtra(DbConstants.CreditCardsTable.cardNumberColumn, cardNumber);
            editIntent.putExtra(DbConstants.CreditCardsTable.cvvNumberColumn, cvvNumber);
            editIntent.putExtra(DbConstants.CreditCardsTable.entryPasswordColumn, password);
            editIntent.putExtra(DbConstants.CreditCardsTable.expirationColumn, expiration);
            editIntent.putExtra(DbConstants.CreditCardsTable.holderColumn, holderName);
            editIntent.putExtra(DbConstants.CreditCardsTable.loginIdColumn, loginId);
            editIntent.putExtra(DbConstants.CreditCardsTable.noteColumn, note);
            editIntent.putExtra(DbConstants.CreditCardsTable.paymentLimitInternetColumn, internetPaymentLimit);
            editIntent.putExtra("createOrModify", 11);
            editIntent.putExtra("titleIntentKey", getIntent().getStringExtra("titleIntentKey"));
            startActivityForResult(editIntent, 0);
            appGlobal.onActivityStarted(CreditCardDetail.this);
        }
        catch (Exception e)
        {
            appGlobal.logMessage("CreditCardDetail:performEditOperation:Exception with: " + e.toString());
        }
    }
}
