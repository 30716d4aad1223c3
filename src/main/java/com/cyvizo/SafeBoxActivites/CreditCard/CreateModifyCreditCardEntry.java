/*
 * Provides the screen for entering a new credit card entry or editing an existing one, and sends
 * the result to a remote service. onCreate binds fifteen text fields, attaches watchers through
 * the shared application object and, in modify mode (intent extra createOrModify equal to 11),
 * pre-fills the fields from intent extras. On submit, validateFields copies and checks the field
 * text into the String value fields. submitClicked then encrypts those values in place,
 * getCreditCardEntryData splits each one into server and local parts, and createCreditCard or
 * modifyCreditCard posts a JSON packet built only from the server parts. User actions restart the
 * logout timer, and the pause and resume callbacks report foreground state to the application
 * object.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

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

/**
 * Activity whose String value fields act as a hand-off buffer: they are filled by validateFields,
 * overwritten with ciphertext by submitClicked, then read by getCreditCardEntryData, so these
 * steps must run in that order.
 */
public class CreateModifyCreditCardEntry extends com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity
{	
	/**
	 * Application-wide object used here for logging, HTTP posts, user credentials, key material,
	 * text watchers and the logout timer; it is assigned first thing in onCreate.
	 */
	ApplicationGlobal application;
	
	/**
	 * Input fields bound in onCreate from the activity layout; each one maps to a column constant
	 * in DbConstants.CreditCardsTable.
	 */
	EditText titleField,
	nameField,
	numberField,
	pinField,
	holderNameField,
	expirationField,
	securityCodeField,
	internetLimitField,
	shopLimitField,
	bankNameField,
	cvvField,
	loginIdField,
	passwordField,
	accountField,
	noteField;
	
	/**
	 * Working copies of the field text; they hold plain text after validateFields and encrypted
	 * text after submitClicked's encryption step.
	 */
	String titleValue, 
	   nameValue, 
	   numberValue, 
	   pinValue, 
	   holderNameValue,
	   expirationValue,
	   securityCodeValue,
	   internetLimitValue,
	   shopLimitValue,
	   bankNameValue,
	   cvvValue,
	   loginIdValue,
	   passwordValue,
	   accountValue,
	   noteValue;
	
	/**
	 * Anchor view that the drop-down popup menu is attached to.
	 */
	ImageView helpImage;
	
	/**
	 * Posts a create request for a new entry; the response listener receives both this activity
	 * and the full data object, including the local parts that the packet does not carry.
	 */
	private void createCreditCard(CreditCardData creditCardObject)
	{
		try
		{
			if(creditCardObject != null)
			{
				// The packet builder checks the intent mode itself, so on this path no id is added
				// unless the intent also says modify.
				JSONObject jsonObject = buildCreditCardPacket(creditCardObject);
				
				// If the packet builder failed and returned null, the toString call throws here
				// and the catch below logs it instead of posting.
				application.httpClient.post("https://192.168.10.25:1234/Service1.svc/createCreditCardEntry",this, jsonObject.toString(), new CreateCreditCardResponseListener(this, creditCardObject));
			}
			else
			{
				// Reached when getCreditCardEntryData caught an exception and returned null.
				application.logMessage("CreateModifyCreditCard: createCreditCardOperation: got null value in filling computer server and local data instance");
			}
		}
		catch(Exception exception)
		{
			application.logMessage("CreateModifyCreditCard: createCreditCardOperation: Exception with: " + exception.toString());
		}
	}

	/**
	 * Builds a JSON object holding the account credentials and every server-side field, then wraps
	 * it under the key "creditCardData"; returns null if any put fails.
	 */
	private JSONObject buildCreditCardPacket(CreditCardData creditCardObject)
	{
		try
		{
			JSONObject jsonObject = new JSONObject();
			
			// Each request carries the user's email and password plus the encryption key and init
			// vector joined into one string, taken from the application object.
			jsonObject.put("Email",application.getUserEmail());
			jsonObject.put("EmailPassword",application.getUserPassword());
			jsonObject.put("RandomString",application.getEncryptionKey() + application.getInitVector());
			// The title goes under entryDetailColumn and is the whole encrypted title, because
			// getCreditCardEntryData does not split it.
			jsonObject.put(DbConstants.CreditCardsTable.entryDetailColumn,creditCardObject.getServerTitle());
			jsonObject.put(DbConstants.CreditCardsTable.cardNameColumn,creditCardObject.getServerCardName());
			jsonObject.put(DbConstants.CreditCardsTable.cardNumberColumn,creditCardObject.getServerCardNumber());
			jsonObject.put(DbConstants.CreditCardsTable.pinColumn,creditCardObject.getServerPin());
			jsonObject.put(DbConstants.CreditCardsTable.holderColumn,creditCardObject.getServerHolderName());
			jsonObject.put(DbConstants.CreditCardsTable.expirationColumn,creditCardObject.getServerExpiration());
			jsonObject.put(DbConstants.CreditCardsTable.securityCodeColumn,creditCardObject.getServerSecurityCode());
			jsonObject.put(DbConstants.CreditCardsTable.paymentLimitInternetColumn,creditCardObject.getServerInternetLimit());
			jsonObject.put(DbConstants.CreditCardsTable.paymentLimitShopColumn,creditCardObject.getServerShopLimit());
			jsonObject.put(DbConstants.CreditCardsTable.bankColumn,creditCardObject.getServerBankName());
			jsonObject.put(DbConstants.CreditCardsTable.cvvNumberColumn,creditCardObject.getServerCvv());
			jsonObject.put(DbConstants.CreditCardsTable.loginIdColumn,creditCardObject.getServerLoginId());
			jsonObject.put(DbConstants.CreditCardsTable.accountColumn,creditCardObject.getServerAccount());
			jsonObject.put(DbConstants.CreditCardsTable.entryPasswordColumn,creditCardObject.getServerPassword());
			jsonObject.put(DbConstants.CreditCardsTable.noteColumn,creditCardObject.getServerNote());
			
			// Mode 11 means modify, so the existing entry's id, passed in under the intent key
			// "titleIntentKey", is added; a create request carries no id.
			if(getIntent().getIntExtra("createOrModify",0) == 11)
			{
				String entryId = getIntent().getStringExtra("titleIntentKey");
				jsonObject.put(DbConstants.CreditCardsTable.idColumn,entryId); 
			}
			
			// The server-side fields are nested one level down, e.g. {"creditCardData": {...}}.
			JSONObject packetObject = new JSONObject();
			
			packetObject.put("creditCardData",jsonObject);
			
			return packetObject;
		}
		catch(Exception exception)
		{
			application.logMessage("CreateModifyCreditCardEntry: getCreditCardServerPacket: Exception with: " + exception.toString());
		}
		// Reached only after an exception; callers then fail when they call toString on the
		// result.
		return null;
	}
	
	/**
	 * Used only in modify mode to show the existing entry, reading each field from an intent extra
	 * keyed by the same column constant the packet uses.
	 */
	private void fillDefaultValues()
	{
		try
		{
			titleField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.entryDetailColumn));
			nameField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.cardNameColumn));
			numberField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.cardNumberColumn));
			pinField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.pinColumn));
			holderNameField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.holderColumn));
			expirationField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.expirationColumn));
			securityCodeField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.securityCodeColumn));
			internetLimitField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.paymentLimitInternetColumn));
			shopLimitField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.paymentLimitShopColumn));
			bankNameField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.bankColumn));
			cvvField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.cvvNumberColumn));
			loginIdField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.loginIdColumn));
			accountField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.accountColumn));
			passwordField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.entryPasswordColumn));
			noteField.setText(this.getIntent().getStringExtra(DbConstants.CreditCardsTable.noteColumn));
		}
		catch(Exception exception)
		{
			application.logMessage("CreateModifyCreditCardEntry: fillDefaultValues: Exception with: " + exception.toString());	
		}
	}
	
	/**
	 * Same flow as createCreditCard but posts to the modify endpoint; the null check returns early
	 * rather than using an else branch, with the same effect.
	 */
	private void modifyCreditCard(CreditCardData creditCardObject)
	{
		try
		{
			if(creditCardObject == null)
			{
				application.logMessage("CreateModifyCreditCard: modifyCreditCardOperation: got null value in filling credit server and local data instance");
				return; 
			}
			
			JSONObject jsonObject = buildCreditCardPacket(creditCardObject);
			
			// The id added by buildCreditCardPacket in mode 11 tells the service which entry to
			// replace.
			application.httpClient.post("https://192.168.10.25:1234/Service1.svc/modifyCreditCardEntry",CreateModifyCreditCardEntry.this, jsonObject.toString(), new ModifyCreditCardResponseListener(this, creditCardObject));

		}
		catch(Exception exception)
		{
			this.application.logMessage("CreateModifyCreditCard: modifyCreditCardOperation: Exception with: " + exception.toString());
		}
	}
	
	/**
	 * Precondition: the value fields have already been validated and encrypted by submitClicked;
	 * each one except the title is passed through DataSplitter to get a server part and a local
	 * part.
	 */
	private CreditCardData getCreditCardEntryData()
	{
		try
		{
			// One splitter instance, created with this activity as its context, serves all
			// fourteen split fields.
			DataSplitter dataSplitter = new DataSplitter(this);
			CreditCardData creditCardObject = new CreditCardData();
			
			// The title is stored unchanged on both the server and the local side.
			creditCardObject.setServerTitle(titleValue);
			creditCardObject.setLocalTitle(titleValue);
			creditCardObject.setServerCardName(dataSplitter.getServerData(nameValue));
			creditCardObject.setLocalCardName(dataSplitter.getLocalData(nameValue));
			creditCardObject.setServerCardNumber(dataSplitter.getServerData(numberValue));
			creditCardObject.setLocalCardNumber(dataSplitter.getLocalData(numberValue));
			creditCardObject.setServerPin(dataSplitter.getServerData(pinValue));
			creditCardObject.setLocalPin(dataSplitter.getLocalData(pinValue));
			creditCardObject.setServerHolderName(dataSplitter.getServerData(holderNameValue));
			creditCardObject.setLocalHolderName(dataSplitter.getLocalData(holderNameValue));
			creditCardObject.setServerExpiration(dataSplitter.getServerData(expirationValue));
			creditCardObject.setLocalExpiration(dataSplitter.getLocalData(expirationValue));
			creditCardObject.setServerSecurityCode(dataSplitter.getServerData(securityCodeValue));
			creditCardObject.setLocalSecurityCode(dataSplitter.getLocalData(securityCodeValue));
			creditCardObject.setServerInternetLimit(dataSplitter.getServerData(internetLimitValue));
			creditCardObject.setLocalInternetLimit(dataSplitter.getLocalData(internetLimitValue));
			creditCardObject.setServerShopLimit(dataSplitter.getServerData(shopLimitValue));
			creditCardObject.setLocalShopLimit(dataSplitter.getLocalData(shopLimitValue));
			creditCardObject.setServerBankName(dataSplitter.getServerData(bankNameValue));
			creditCardObject.setLocalBankName(dataSplitter.getLocalData(bankNameValue));
			creditCardObject.setServerCvv(dataSplitter.getServerData(cvvValue));
			creditCardObject.setLocalCvv(dataSplitter.getLocalData(cvvValue));
			creditCardObject.setServerLoginId(dataSplitter.getServerData(loginIdValue));
			creditCardObject.setLocalLoginId(dataSplitter.getLocalData(loginIdValue));
			creditCardObject.setServerPassword(dataSplitter.getServerData(passwordValue));
			creditCardObject.setLocalPassword(dataSplitter.getLocalData(passwordValue));
			creditCardObject.setServerAccount(dataSplitter.getServerData(accountValue));
			creditCardObject.setLocalAccount(dataSplitter.getLocalData(accountValue));
			creditCardObject.setServerNote(dataSplitter.getServerData(noteValue));
			// Returns null only if an exception was caught, which both senders treat as "log and
			// do nothing".
			creditCardObject.setLocalNote(dataSplitter.getLocalData(noteValue));
			
			return creditCardObject;
		}
		catch(Exception exception)
		{
			this.application.logMessage("CreateModidyCreditCardEntry: getCreditCardEntryData: Exception with: " + exception.toString());
		}
		return null;
	}
	
	/**
	 * Registers one watcher per input field through the application object; a failure stops at the
	 * first field that throws, and later fields get no watcher.
	 */
	private void setEditTextWatchers()
	{
		try
		{
			this.application.addTextWatcher(this,this.titleField);
			this.application.addTextWatcher(this,this.nameField);
			this.application.addTextWatcher(this,this.numberField);
			this.application.addTextWatcher(this,this.pinField);
			this.application.addTextWatcher(this,this.holderNameField);
			this.application.addTextWatcher(this,this.expirationField);
			this.application.addTextWatcher(this,this.securityCodeField);
			this.application.addTextWatcher(this,this.internetLimitField);
			this.application.addTextWatcher(this,this.shopLimitField);
			this.application.addTextWatcher(this,this.bankNameField);
			this.application.addTextWatcher(this,this.cvvField);
			this.application.addTextWatcher(this,this.loginIdField);
			this.application.addTextWatcher(this,this.passwordField);
			this.application.addTextWatcher(this,this.accountField);
			this.application.addTextWatcher(this,this.noteField);
		}
		catch(Exception exception)
		{
			this.application.logMessage("CreateModifyBankAccountEntry:setEditTextWatcher: Exceptiont with: " + exception.toString());
		}
	}
	
	/**
	 * Copies each field's text into its value field, turns null or empty text into "", and
	 * enforces the required title and the length limits; it stops at the first failing field and
	 * shows the error there.
	 */
	private boolean validateFields()
	{
		try
		{
			titleValue = titleField.getText().toString();
			
			// The title is the only required field; an empty title returns false before any other
			// field is read, so the other value fields keep whatever they held before.
			if(titleValue == null || titleValue.length() <= 0)
			{
				this.titleField.setError("Enter title");
				return false;
			}
			
			// Every field after the title is optional and falls back to "" when empty.
			nameValue = nameField.getText().toString();
			
			if(nameValue == null || nameValue.length() <= 0)
				nameValue = "";
			
			numberValue = numberField.getText().toString();
			
			if(numberValue == null || numberValue.length() <= 0)
				numberValue = "";
			
			pinValue = pinField.getText().toString();
			
			if(pinValue == null || pinValue.length() <= 0)
				pinValue = "";
			
			holderNameValue = holderNameField.getText().toString();
			
			if(holderNameValue == null || holderNameValue.length() <= 0)
				holderNameValue = "";
			
			expirationValue = expirationField.getText().toString();
			
			if(expirationValue == null || expirationValue.length() <= 0)
				expirationValue = "";
			
			securityCodeValue = securityCodeField.getText().toString();
			
			if(securityCodeValue == null || securityCodeValue.length() <= 0)
				securityCodeValue = "";
			
			internetLimitValue = internetLimitField.getText().toString();
			
			if(internetLimitValue == null || internetLimitValue.length() <= 0)
				internetLimitValue = "";
			
			shopLimitValue = shopLimitField.getText().toString();
			
			if(shopLimitValue == null || shopLimitValue.length() <= 0)
				shopLimitValue = "";
			
			bankNameValue = bankNameField.getText().toString();
			
			if(bankNameValue == null || bankNameValue.length() <= 0)
				bankNameValue = "";		
			
			cvvValue = cvvField.getText().toString();
			
			if(cvvValue == null || cvvValue.length() <= 0)
				cvvValue = "";
			
			loginIdValue = loginIdField.getText().toString();
			
			if(loginIdValue == null || loginIdValue.length() <= 0)
				loginIdValue = "";
			
			passwordValue = passwordField.getText().toString();
			
			if(passwordValue == null || passwordValue.length() <= 0)
				passwordValue = "";			

			accountValue = accountField.getText().toString();
			
			if(accountValue == null || accountValue.length() <= 0)
				accountValue = "";
			
			noteValue = noteField.getText().toString();
			
			if(noteValue == null || noteValue.length() <= 0)
				noteValue = "";
			
			//Checking if character length exceeds limit
			if(titleValue.length() > 1500)
			{
				// Limits count characters before encryption, e.g. a 1501-character title is
				// rejected here while 1500 passes.
				this.titleField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(nameValue.length() > 1500)
			{
				this.nameField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(numberValue.length() > 1500)
			{
				this.numberField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(pinValue.length() > 1500)
			{
				this.pinField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(holderNameValue.length() > 1500)
			{
				this.holderNameField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(expirationValue.length() > 1500)
			{
				this.expirationField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(securityCodeValue.length() > 1500)
			{
				this.securityCodeField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(internetLimitValue.length() > 1500)
			{
				this.internetLimitField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(shopLimitValue.length() > 1500)
			{
				this.shopLimitField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(bankNameValue.length() > 1500)
			{
				this.bankNameField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(cvvValue.length() > 1500)
			{
				this.cvvField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(loginIdValue.length() > 1500)
			{
				this.loginIdField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(passwordValue.length() > 1500)
			{
				this.passwordField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			if(accountValue.length() > 1500)
			{
				this.accountField.setError("Maximum 1500 characters supported.");
				return false;
			}
			
			// The note gets double the limit of the other fields: 3000 characters pass, 3001 are
			// rejected.
			if(noteValue.length() > 3000)
			{
				this.noteField.setError("Maximum 3000 characters supported.");
				return false;
			}
			
			// True means all fifteen value fields now hold plain, length-checked text that is
			// ready for encryption.
			return true;
		}
		catch(Exception exception)
		{
			application.logMessage("CreateModifyCreditCardEntry: validate: Exception with: " +exception.toString());
		}
		// An exception counts as failed validation, so submitClicked sends nothing.
		return false;
	}
	
	/**
	 * Closes the screen and then tells the application object that this activity has finished, the
	 * same steps as onBackPressed.
	 */
	public void backArrowClicked(View view)
	{
		finish();
		application.onActivityFinished(this);
	}
	
	/**
	 * Shows a popup menu whose item clicks are handled by CreateModifyMenuListener; opening it
	 * counts as user activity and restarts the logout timer.
	 */
	public void dropDownMenuClicked(View view)
	{
		try
		{
			application.startLogoutTimer(this);
			
			// The popup is anchored to the help image, not to the view that was clicked.
			PopupMenu popup = new PopupMenu(this,helpImage);
			
			MenuInflater menuInflater = popup.getMenuInflater();
			
			menuInflater.inflate(R.menu.drop_down_without_edit_or_modify, popup.getMenu());
			
			// The listener receives this activity so it can act on the screen.
			popup.setOnMenuItemClickListener(new CreateModifyMenuListener(this));
			
			popup.show();
		}
		catch(Exception exception)
		{
			application.logMessage("CreateModifyCreditCardEntry: dropDownClicked: Exception with: " +exception.toString());
		}		
		
	}
	
	
	/**
	 * Moves focus to the note field and opens the soft keyboard for it, restarting the logout
	 * timer first.
	 */
	public void noteClicked(View view)
	{
		try
		{		
			application.startLogoutTimer(this);
			
			noteField.requestFocus();

			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

			// SHOW_FORCED asks the input method to show the keyboard even though the user did not
			// tap the field directly.
			imm.showSoftInput(noteField, InputMethodManager.SHOW_FORCED);
		}
		catch(Exception exception)
		{
			application.logMessage("Exception in showing keypard on note");
		}
	}
	
	/**
	 * Finishes the activity directly and tells the application object, without calling the
	 * superclass implementation.
	 */
	@Override
	public void onBackPressed()
	{
		finish();
		application.onActivityFinished(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Assigned before the try block so that the catch block can always log through it.
		application = (ApplicationGlobal)getApplicationContext();
		
		try
		{	
			// The layout must be set before any findViewById call below, or those calls would
			// return null.
			super.onCreate(savedInstanceState);
		    setContentView(R.layout.activity_create_modify_credit_card_entry);
			
			//Setting the flag to get rid of notification bar
			
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    
		    // Bound before initializeBaseView, in the same order the code already uses.
		    helpImage = findViewById(R.id.imgHelp);
		    
		    initializeBaseView();
		    
			// Each field is looked up by its layout id; the order of the lookups does not matter,
			// but all of them must finish before the watchers are attached.
			titleField 			=		findViewById(R.id.edtCreditCardTitle);
			nameField 			=		findViewById(R.id.edtCreditCardName);
			numberField 		=		findViewById(R.id.edtCreditCardNumber);
			pinField 			=		findViewById(R.id.edtCreditCardPin);
			holderNameField 	=		findViewById(R.id.edtCreditCardHolderName);
			expirationField 	=		findViewById(R.id.edtCreditCardExpiration);
			securityCodeField 	=		findViewById(R.id.edtCreditCardSecurityCode);
			internetLimitField 	=		findViewById(R.id.edtCreditCardInternetLimit);
			shopLimitField 		=		findViewById(R.id.edtCreditCardShopLimit);
			bankNameField 		=		findViewById(R.id.edtCreditCardBankName);
			cvvField 			=		findViewById(R.id.edtCreditCardCvvNumber);
			loginIdField		=		findViewById(R.id.edtCreditCardLoginId);
			passwordField		=		findViewById(R.id.edtCreditCardPassword);
			accountField		=		findViewById(R.id.edtCreditCardAccount);
			noteField			=		findViewById(R.id.edtCreditCardNote);
			
			// Watchers are attached before the default values are filled, so the filled text
			// passes through them as well.
			setEditTextWatchers();
			
			// A missing createOrModify extra defaults to 0, so the fields stay empty unless the
			// mode is exactly 11.
			if(getIntent().getIntExtra("createOrModify",0) == 11)
				fillDefaultValues();

		}
		catch(Exception exception)
		{
			application.logMessage("CreateModifyCreditCardEntry: onCreate: Exception with: " + exception.toString());
		}
	}
	
	/**
	 * Marks the app as being in the background on every pause of this screen.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		try
		{
			// The foreground flag is cleared here and set again in onResume.
			application.setInForeground(false);
		} 
		catch (Exception exception)
		{
			application.logMessage("CreateModifyCreditCardEntry: onPause: Exception with: "  + exception.toString());
		}
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		try
		{
			// A logout that became pending while the screen was paused runs now, and the method
			// returns without marking the app as in the foreground or starting the timer.
			if(application.getLogoutPending())
			{
				application.startLogoutOperation(this);
				return;
			}
			
			// Otherwise the screen is marked as visible and the inactivity timer starts again.
			application.setInForeground(true);
			application.startLogoutTimer(this);
		}
		catch(Exception exception)
		{
			application.logMessage("CreateModifyCreditCardEntry: onResume: Exception with: " + exception.toString());
		}
	}

	/**
	 * Runs validation, encrypts every value in place, builds the data object and sends it as a
	 * create or modify request, depending on the intent mode.
	 */
	public void submitClicked(View view)
	{
		try
		{
			application.startLogoutTimer(this);
			
			// Nothing is encrypted or sent if any field fails validation.
			if(validateFields())
			{
				// The key and init vector are read once and reused for every field.
				String encryptionKey = application.getEncryptionKey();
				String initVector = application.getInitVector();
				
				EncryptorDecryptor encryptorDecryptorObject = new EncryptorDecryptor(this);
				
				// Each value field is replaced by its ciphertext, so getCreditCardEntryData must
				// be called only after this block; the order within the block does not matter.
				titleValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, titleValue); 
				nameValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, nameValue); 
				pinValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, pinValue); 
				holderNameValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, holderNameValue); 
				expirationValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, expirationValue); 
				securityCodeValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, securityCodeValue); 
				internetLimitValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, internetLimitValue); 
				shopLimitValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, shopLimitValue); 
				bankNameValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, bankNameValue); 
				cvvValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, cvvValue); 
				loginIdValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, loginIdValue); 
				passwordValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, passwordValue); 
				accountValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, accountValue); 
				numberValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, numberValue);
				noteValue = encryptorDecryptorObject.encrypt(encryptionKey,initVector, noteValue);
				
				// May be null if the split step threw; both senders check for this and only log.
				CreditCardData creditCardObject = getCreditCardEntryData();
					
				// Mode 11 sends a modify request, mode 10 a create request; any other value,
				// including the default 0, sends nothing, even though the fields were already
				// encrypted.
				if(getIntent().getIntExtra("createOrModify",0) == 11)
				{
					modifyCreditCard(creditCardObject);
				}
				else if(getIntent().getIntExtra("createOrModify",0) == 10)
				{
					createCreditCard(creditCardObject);
				}
			}
		}
		catch(Exception exception)
		{
			application.logMessage("CreateModifyCreditCardEntry: submitClicked: Exception with: " + exception.toString());
		}
	}
}
