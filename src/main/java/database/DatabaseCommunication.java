package database;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.widget.Toast;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.BankAccount.BankAccountData;
import com.cyvizo.SafeBoxActivites.Computers.ComputerEntryData;
import com.cyvizo.SafeBoxActivites.CreditCard.CreditCardData;
import com.cyvizo.SafeBoxActivites.DebitCard.DebitCardData;
import com.cyvizo.SafeBoxActivites.EForms.EFormsEntry;
import com.cyvizo.SafeBoxActivites.EShops.EShopEntry;
import com.cyvizo.SafeBoxActivites.Ebanking.EbankingFormData;
import com.cyvizo.SafeBoxActivites.Mails.MailEntry;
import com.cyvizo.SafeBoxActivites.Mbanking.MBankingEntry;
import com.cyvizo.SafeBoxActivites.Networking.NetworkingEntry;
import com.cyvizo.SafeBoxActivites.OtherDetails.OtherDetailEntry;
import com.cyvizo.SafeBoxActivites.WebAccounts.WebAccountData;

import storage.DatabaseHelper;
import common.ApplicationGlobal;
import common.DbConstants;

/**
 * Per-activity gateway between entry objects and the tables behind DatabaseHelper. Every create
 * and update method shows an ad when it finishes; delete, lookup and backup methods never do.
 */
public class DatabaseCommunication {
	/** Application global variables */
	ApplicationGlobal application;
	
	/** Context variable */
	Activity context;
	
	/**
	 * Interstitial ad variable
	 */
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	
	/**
	 * Constructor for this class.
	 * 
	 * @param passedContext
	 *            - this Activity context.
	 */
	public DatabaseCommunication(Activity passedContext) {
		/** Setting the context variable */
		context = passedContext;
		
		/** Instantiating the application global variables */
		application = (ApplicationGlobal) (context
				.getApplicationContext());
	}
	
	/**
	 * Show ad.
	 */
	private void showAd(){
		// Runs on each create and update, whether it succeeded or not, so the user sees this toast
		// after every save.
		context.runOnUiThread(() -> {
		Toast.makeText(application.getApplicationContext(), "Showing Ad", Toast.LENGTH_LONG).show();
		
		/** Create interstitial ad listener */
		InterstitialListener interstitialAdListener = new InterstitialListener(this);

		/** Instantiate interstitial ad */
		interstitialAd = application.createInterstitialAd(R.string.generic_interstial, interstitialAdListener);
		});
	}

	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * Bank Account table
	 * 
	 * @param sentBankAccountData
	 *            - A Bank Account object.
	 * @return True if entry was created. False otherwise
	 */
	public boolean createBankAccountEntry(BankAccountData sentBankAccountData) {
		// Stays false if building the values or the insert throws, so callers get false rather
		// than an exception.
		boolean createDone = false;

		// Each getter here must match the column that getBankAccountEntry reads for the same
		// setter; change both sides together or values come back in the wrong fields.
		try {
			/** Create bank account type entry object. */
			ContentValues initialValues = new ContentValues();

			/** Add the Id to the object as a value */
			initialValues.put(DbConstants.BankAccountTable.returnedIdColumn, sentBankAccountData.getReturnedId());
			
			/** Add the bank name to the object as a value */
			initialValues.put(DbConstants.BankAccountTable.bankNameColumn, sentBankAccountData.getLocalBankName());
			
			/** Add the account number to the object as a value */
			initialValues.put(DbConstants.BankAccountTable.accountNumberColumn, sentBankAccountData.getLocalAccountNumber());
			
			/** Add the IFSC code to the object as a value */
			initialValues.put(DbConstants.BankAccountTable.ifscCodeColumn, sentBankAccountData.getLocalIfscCode());
			
			/** Add the branch code to the object as a value */
			initialValues.put(DbConstants.BankAccountTable.branchCodeColumn, sentBankAccountData.getLocalBranchCode());
			
			/** Add the MICR code to the object as a value */
			initialValues.put(DbConstants.BankAccountTable.micrCodeColumn, 	sentBankAccountData.getLocalMicrCode());
			
			/** Add the address to the object as a value */
			initialValues.put(DbConstants.BankAccountTable.addressColumn, sentBankAccountData.getLocalAddress());
			
			/** Add the note to the object as a value */
			initialValues.put(DbConstants.BankAccountTable.noteColumn, sentBankAccountData.getLocalNote());
			
			/** Add the title to the object as a value */
			initialValues.put(DbConstants.BankAccountTable.entryDetailColumn, sentBankAccountData.getLocalTitle());
			
			/** Add the account type to the object as a value */
			initialValues.put(DbConstants.BankAccountTable.accountTypeColumn, sentBankAccountData.getLocalAccountType());
			
			/** Instantiating DatabaseHelper with the application's context. */
			DatabaseHelper model = new DatabaseHelper(context);

			/** The above object's contents are added to the bank detail database. */
			createDone = model.insert(DbConstants.BankAccountTable.tableName, initialValues);
			
		} catch (Exception e) {
			// The exception is only logged; the finally block still shows the ad and the method
			// returns false.
			application.logMessage("DatabaseCommunication: createBankAccountEntry: Exception with: "
							+ e.toString());
		}finally{showAd();}

		// True only when model.insert reported success.
		return createDone;
	}
	
	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * Computer table
	 * 
	 * @param sentComputerEntryData
	 *            - A Computer object.
	 * @return True if entry was created. False otherwise
	 */
	public boolean createComputerEntry(ComputerEntryData sentComputerEntryData) {
		// Stays false on any exception before or during the insert.
		boolean createDone = false;

		// The column for each getter here must match the pairing in updateComputerEntry and
		// getComputerEntry.
		try {
			/** Create computer type entry object. */
			ContentValues initialValues = new ContentValues();

			/** Add the Id to the object as a value */
			initialValues.put(DbConstants.ComputersTable.returnedIdColumn, sentComputerEntryData.getEntryId());
			
			/** Add the computer to the object as a value */
			initialValues.put(DbConstants.ComputersTable.computerNameColumn, sentComputerEntryData.getLocalComputerName());
			
			/** Add the account to the object as a value */
			initialValues.put(DbConstants.ComputersTable.accountColumn, sentComputerEntryData.getLocalAccount());
			
			/** Add the title to the object as a value */
			initialValues.put(DbConstants.ComputersTable.entryDetailColumn, sentComputerEntryData.getLocalTitle());
			
			/** Add the password to the object as a value */
			initialValues.put(DbConstants.ComputersTable.entryPasswordColumn, sentComputerEntryData.getLocalPassword());
			
			/** Add the note to the object as a value */
			initialValues.put(DbConstants.ComputersTable.noteColumn, sentComputerEntryData.getLocalNote());
			
			/** Instantiating DatabaseHelper with the application's context. */
			DatabaseHelper model = new DatabaseHelper(context);

			/** The above object's contents are added to the computers database. */
			createDone = model.insert(DbConstants.ComputersTable.tableName, initialValues);
			
		} catch (Exception e) {
			// Only logged; the ad is still shown and false is returned.
			application.logMessage("DatabaseCommunication: createComputerEntry: Exception with: "
							+ e.toString());
		}finally{showAd();}
		
		return createDone;
	}
	
	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * Credit Card table
	 * 
	 * @param sentCreditCardData
	 *            - A Credit Card object.
	 * @return True if entry was created. False otherwise.
	 */
	public boolean createCreditCardEntry(CreditCardData sentCreditCardData) {
		// Stays false on any exception before or during the insert.
		boolean createDone = false;

		// Sixteen getter-to-column pairs follow; the same pairs are used in updateCreditCardEntry
		// and getCreditCardEntry and must move together.
		try {
			/** Create credit card type entry object. */
			ContentValues initialValues = new ContentValues();

			/** Add the Id to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.returnedIdColumn, sentCreditCardData.getReturnedId());
			
			/** Add the card name to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.cardNameColumn, sentCreditCardData.getLocalCardName());
			
			/** Add the card number to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.cardNumberColumn, sentCreditCardData.getLocalCardNumber());
			
			/** Add the pin to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.pinColumn, sentCreditCardData.getLocalPin());
			
			/** Add the holder name to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.holderColumn, sentCreditCardData.getLocalHolderName());
			
			/** Add the expiration to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.expirationColumn, sentCreditCardData.getLocalExpiration());
			
			/** Add the security code to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.securityCodeColumn, sentCreditCardData.getLocalSecurityCode());
			
			/** Add the internet payment limit to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.paymentLimitInternetColumn, sentCreditCardData.getLocalInternetLimit());
			
			/** Add the shop payment limit to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.paymentLimitShopColumn, sentCreditCardData.getLocalShopLimit());
			
			/** Add the bank name to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.bankColumn, sentCreditCardData.getLocalBankName());
			
			/** Add the CVV number to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.cvvNumberColumn, sentCreditCardData.getLocalCvv());
			
			/** Add the login id to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.loginIdColumn, sentCreditCardData.getLocalLoginId());
			
			/** Add the account to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.accountColumn, sentCreditCardData.getLocalAccount());
			
			/** Add the title to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.entryDetailColumn, sentCreditCardData.getLocalTitle());
			
			/** Add the password to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.entryPasswordColumn, sentCreditCardData.getLocalPassword());
			
			/** Add the note to the object as a value */
			initialValues.put(DbConstants.CreditCardsTable.noteColumn, sentCreditCardData.getLocalNote());
			
			/** Instantiating DatabaseHelper with the application's context. */
			DatabaseHelper model = new DatabaseHelper(context);

			/**
			 * The above object's contents are added to the credit card detail database.
			 */
			createDone = model.insert(DbConstants.CreditCardsTable.tableName, initialValues);
			
		} catch (Exception e) {
			// Only logged; the ad is still shown and false is returned.
			application.logMessage("DatabaseCommunication: createCreditCardEntry: Exception with: "
							+ e.toString());
		}finally{showAd();}

		return createDone;
	}
	
	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * Debit Card table
	 * 
	 * @param sentDebitCardData
	 *            - A Debit Card object.
	 * @return True if entry was created. False otherwise.
	 */
	public boolean createDebitCardEntry(DebitCardData sentDebitCardData) {
		// Stays false on any exception before or during the insert.
		boolean createDone = false;
		
		// The pairs here are repeated in updateDebitCardEntry and getDebitCardEntry; keep all
		// three in step.
		try {
			/** Create debit card type entry object. */
			ContentValues initialValues = new ContentValues();

			/** Add the Id to the object as a value */
			initialValues.put(DbConstants.DebitCardsTable.returnedIdColumn, sentDebitCardData.getReturnedId());
			
			/** Add the card name to the object as a value */
			initialValues.put(DbConstants.DebitCardsTable.cardNameColumn, sentDebitCardData.getLocalCardName());
			
			/** Add the card number to the object as a value */
			initialValues.put(DbConstants.DebitCardsTable.cardNumberColumn, sentDebitCardData.getLocalCardNumber());
			
			/** Add the pin to the object as a value */
			initialValues.put(DbConstants.DebitCardsTable.pinColumn, sentDebitCardData.getLocalPin());
			
			/** Add the holder name to the object as a value */
			initialValues.put(DbConstants.DebitCardsTable.holderColumn, sentDebitCardData.getLocalHolderName());
			
			/** Add the expiration to the object as a value */
			initialValues.put(DbConstants.DebitCardsTable.expirationColumn, sentDebitCardData.getLocalExpiration());
			
			/** Add the bank name to the object as a value */
			initialValues.put(DbConstants.DebitCardsTable.bankColumn, sentDebitCardData.getLocalBankName());
			
			/** Add the CVV number to the object as a value */
			initialValues.put(DbConstants.DebitCardsTable.cvvNumberColumn, sentDebitCardData.getLocalCvv());
			
			/** Add the account to the object as a value */
			initialValues.put(DbConstants.DebitCardsTable.accountColumn, sentDebitCardData.getLocalAccount());
			
			/** Add the note to the object as a value */
			initialValues.put(DbConstants.DebitCardsTable.noteColumn, sentDebitCardData.getLocalNote());
			
			/** Add the title to the object as a value */
			initialValues.put(DbConstants.DebitCardsTable.entryDetailColumn, sentDebitCardData.getLocalTitle());
			
			/** Instantiating DatabaseHelper with the application's context. */
			DatabaseHelper model = new DatabaseHelper(context);

			/** The above object's contents are added to the debit card detail database. */
			createDone = model.insert(DbConstants.DebitCardsTable.tableName, initialValues);
			
		} catch (Exception e) {
			// Only logged; the ad is still shown and false is returned.
			application.logMessage("DatabaseCommunication: createDebitCardEntry: Exception with: "
							+ e.toString());
		}finally{showAd();}

		return createDone;
	}
	
	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * EForm table
	 * 
	 * @param sentEFormsEntry
	 *            - An EForm object.
	 * @return True if entry was created. False otherwise.
	 */
	public boolean createEFormsEntry(EFormsEntry sentEFormsEntry) {
		// Stays false on any exception before or during the insert.
		boolean createDone = false;
		
			// The pairs here are repeated in updateEFormsEntry and getEFormsEntry; keep all three
			// in step.
			try {
				/** Create e-form type entry object. */
				ContentValues initialValues = new ContentValues();

				/** Add the Id to the object as a value */
				initialValues.put(DbConstants.EFormsTable.returnedIdColumn, sentEFormsEntry.getReturnedId());
				
				/** Add the local half of the password to the object as a value */
				initialValues.put(DbConstants.EFormsTable.passwordColumn, sentEFormsEntry.getLocalPassword());
				
				/** Add the local half of the registration to the object as a value */
				initialValues.put(DbConstants.EFormsTable.registrationColumn, sentEFormsEntry.getLocalRegistration());
				
				/** Add the local half of the login id to the object as a value */
				initialValues.put(DbConstants.EFormsTable.loginIdColumn, sentEFormsEntry.getLocalLoginId());
				
				/** Add the title to the object as a value */
				initialValues.put(DbConstants.EFormsTable.entryDetailColumn, sentEFormsEntry.getLocalTitle());
				
				/** Add the local half of the note to the object as a value */
				initialValues.put(DbConstants.EFormsTable.noteColumn, sentEFormsEntry.getLocalNote());
				
				/** Instantiating DatabaseHelper with the application's context. */
				DatabaseHelper model = new DatabaseHelper(context);

				/** The above object's contents are added to the e-form detail database. */
				createDone = model.insert(DbConstants.EFormsTable.tableName, initialValues);
				
			} catch (Exception e) {
				// Only logged; the ad is still shown and false is returned.
				application.logMessage("DatabaseCommunication:createEformsEntry: Exception with: "
								+ e.toString());
			}finally{showAd();}

		return createDone;
	}
	
	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * e-shop table
	 * 
	 * @param sentEShopEntry
	 *            - An e-Shop object.
	 * @return True if entry was created. False otherwise.
	 */
	public boolean createEShopEntry(EShopEntry sentEShopEntry) {
		// Stays false on any exception before or during the insert.
		boolean createDone = false;

		// The pairs here are repeated in updateEShopEntry and getEShopEntry; keep all three in
		// step.
		try {

			/** Create e-shop type entry object. */
			ContentValues initialValues = new ContentValues();

			/** Add the Id to the object as a value */
			initialValues.put(DbConstants.EShopsTable.returnedIdColumn, sentEShopEntry.getReturnedId());
			
			/** Add the password to the object as a value */
			initialValues.put(DbConstants.EShopsTable.passwordColumn, sentEShopEntry.getLocalPassword());
			
			/** Add the website to the object as a value */
			initialValues.put(DbConstants.EShopsTable.websiteColumn, sentEShopEntry.getLocalWebsite());
			
			/** Add the login id to the object as a value */
			initialValues.put(DbConstants.EShopsTable.nameColumn, sentEShopEntry.getLocalLoginId());
			
			/** Add the coupons to the object as a value */
			initialValues.put(DbConstants.EShopsTable.couponsColumn, sentEShopEntry.getLocalCoupons());
			
			/** Add the title to the object as a value */
			initialValues.put(DbConstants.EShopsTable.entryDetailColumn, sentEShopEntry.getLocalTitle());
			
			/** Add the note to the object as a value */
			initialValues.put(DbConstants.EShopsTable.noteColumn, sentEShopEntry.getLocalNote());
			
			/** Instantiating DatabaseHelper with the application's context. */
			DatabaseHelper model = new DatabaseHelper(context);

			/** The above object's contents are added to the internet shop database. */
			createDone = model.insert(DbConstants.EShopsTable.tableName, initialValues);
			
		} catch (Exception e) {
			// Only logged; the ad is still shown and false is returned.
			application.logMessage("DatabaseCommunication: createEShopEntry: Exception with: "
							+ e.toString());
		}finally{showAd();}

		return createDone;
	}
	
	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * E-Banking table
	 * 
	 * @param sentEbankingFormData
	 *            - An E-Banking object.
	 * @return True if entry was created. False otherwise.
	 */
	public boolean createEbankingEntry(EbankingFormData sentEbankingFormData) {
		// Stays false on any exception before or during the insert.
		boolean createDone = false;
		
		// The field-to-column pairs here are repeated in updateEbankingEntry and getEbankingEntry;
		// keep all three in step.
		try {
				/** Create new table entry object. */
				ContentValues initialValues = new ContentValues();

				/** Add the Id to the object as a value */
				initialValues.put(DbConstants.EBankingTable.returnedIdColumn, sentEbankingFormData.getReturnedId());
				
				/** Add the local half of the bank name to the object as a value */
				initialValues.put(DbConstants.EBankingTable.bankColumn,	 sentEbankingFormData.getLocalBankName());
				
				/** Add the local half of the website to the object as a value */
				initialValues.put(DbConstants.EBankingTable.websiteColumn, sentEbankingFormData.getLocalWebsiteUrl());
				
				/** Add the local half of the account name to the object as a value */
				initialValues.put(DbConstants.EBankingTable.nameColumn, sentEbankingFormData.getLocalAccountName());
				
				/** Add the local half of the login id to the object as a value */
				initialValues.put(DbConstants.EBankingTable.loginIdColumn, sentEbankingFormData.getLocalLoginId());
				
				/** Add the local half of the login password to the object as a value */
				initialValues.put(DbConstants.EBankingTable.loginPasswordColumn, sentEbankingFormData.getLocalLoginPassword());
				
				/** Add the local half of the transaction password to the object as a value */
				initialValues.put(DbConstants.EBankingTable.transactionPasswordColumn, sentEbankingFormData.getLocalTransactionPassword());
				
				/** Add the local half of the account number to the object as a value */
				initialValues.put(DbConstants.EBankingTable.accountNumberColumn, sentEbankingFormData.getLocalAccountNumber());
				
				/** Add the title to the object as a value */
				initialValues.put(DbConstants.EBankingTable.entryDetailColumn, sentEbankingFormData.getLocalTitle());
				
				/** Add the local half of the note to the object as a value */
				initialValues.put(DbConstants.EBankingTable.noteColumn, sentEbankingFormData.getLocalNotes());
				
				/** Instantiating DatabaseHelper with the application's context. */
				DatabaseHelper model = new DatabaseHelper(context);

				/**
				 * The above object's contents are added to the e-banking entry database.
				 */
				createDone = model.insert(DbConstants.EBankingTable.tableName, initialValues);
				
			} catch (Exception e) {
				// Only logged; the ad is still shown and false is returned.
				application.logMessage("DatabaseCommunication: createEbankingEntry: Exception with: "
								+ e.toString());
			}finally{showAd();}

		return createDone;
	}
		
	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * Mail table
	 * 
	 * @param sentMailEntry
	 *            - A Mail object.
	 * @return True if entry was created. False otherwise.
	 */
	public boolean createMailEntry(MailEntry sentMailEntry) {
		// Stays false on any exception before or during the insert.
		boolean createDone = false;
			// The pairs here are repeated in updateMailEntry and getMailEntry; keep all three in
			// step.
			try {
				/** Create mail type entry object. */
				ContentValues initialValues = new ContentValues();

				/** Add the Id to the object as a value */
				initialValues.put(DbConstants.MailsTable.returnedIdColumn, sentMailEntry.getReturnedId());
				
				/** Add the website to the object as a value */
				initialValues.put(DbConstants.MailsTable.websiteColumn, sentMailEntry.getLocalWebsite());
				
				/** Add the client name to the object as a value */
				initialValues.put(DbConstants.MailsTable.nameColumn, sentMailEntry.getLocalName());
				
				/** Add the email to the object as a value */
				initialValues.put(DbConstants.MailsTable.entryEmailColumn, sentMailEntry.getLocalEmail());
				
				/** Add the password to the object as a value */
				initialValues.put(DbConstants.MailsTable.entryPasswordColumn, sentMailEntry.getLocalPassword());
				
				/** Add the title to the object as a value */
				initialValues.put(DbConstants.MailsTable.entryDetailColumn, sentMailEntry.getLocalTitle());
				
				/** Add the account to the object as a value */
				initialValues.put(DbConstants.MailsTable.accountColumn, sentMailEntry.getLocalAccount());
				
				/** Add the note to the object as a value */
				initialValues.put(DbConstants.MailsTable.noteColumn, sentMailEntry.getLocalNote());
				
				/** Instantiating DatabaseHelper with the application's context. */
				DatabaseHelper model = new DatabaseHelper(context);

				/** The above object's contents are added to the mail database. */
				createDone = model.insert(DbConstants.MailsTable.tableName, initialValues);
				
			} catch (Exception e) {
				// Only logged; the ad is still shown and false is returned.
				application.logMessage("DatabaseCommunication: createMailEntry: Exception with: "
								+ e.toString());
			}finally{showAd();}

		return createDone;
	}
		
	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * M-Banking table
	 * 
	 * @param sentMBankingEntry
	 *            - An M-Banking object.
	 * @return True if entry was created. False otherwise.
	 */
	public boolean createMbankingEntry(MBankingEntry sentMBankingEntry) {
		// Stays false on any exception before or during the insert.
		boolean createDone = false;
		
		// The pairs here are repeated in updateMbankingEntry and getMbankingEntry; keep all three
		// in step.
		try {
				/** Create m-banking type entry object. */
				ContentValues initialValues = new ContentValues();

				/** Add the Id to the object as a value */
				initialValues.put(	DbConstants.MBankingTable.returnedIdColumn,	sentMBankingEntry.getReturnedId());
				
				/** Add the local half of the bank name to the object as a value */
				initialValues.put(DbConstants.MBankingTable.bankColumn, sentMBankingEntry.getLocalBankName());
				
				/** Add the local half of the customer id to the object as a value */
				initialValues.put(DbConstants.MBankingTable.customerIdColumn, sentMBankingEntry.getLocalCustomerId());
				
				/** Add the local half of the login id to the object as a value */
				initialValues.put(DbConstants.MBankingTable.mLoginIdColumn, sentMBankingEntry.getLocalLoginId());
				
				/** Add the local half of the login password to the object as a value */
				initialValues.put(DbConstants.MBankingTable.mLoginPasswordColumn, sentMBankingEntry.getLocalLoginPassword());
				
				/** Add the local half of the transaction password to the object as a value */
				initialValues.put(DbConstants.MBankingTable.mTransactionPasswordColumn, sentMBankingEntry.getLocalTransactionPassword());
				
				/** Add the local half of the account number to the object as a value */
				initialValues.put(DbConstants.MBankingTable.accountNumberColumn, sentMBankingEntry.getLocalAccountNumber());
				
				/** Add the title to the object as a value */
				initialValues.put(DbConstants.MBankingTable.entryDetailColumn, sentMBankingEntry.getLocalTitle());
				
				/** Add the local half of the note to the object as a value */
				initialValues.put(DbConstants.MBankingTable.noteColumn, sentMBankingEntry.getLocalNote());
				
				/** Instantiating DatabaseHelper with the application's context. */
				DatabaseHelper model = new DatabaseHelper(context);

				/** The above object's contents are added to the m-banking detail database. */
				createDone = model.insert(DbConstants.MBankingTable.tableName, initialValues);
				
			} catch (Exception e) {
				// Only logged; the ad is still shown and false is returned.
				application.logMessage("DatabaseCommunication: createMbankingEntry: Exception with: "
								+ e.toString());
			}finally{showAd();}

		return createDone;
	}
		
	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * Networking table
	 * 
	 * @param sentNetworkingEntry
	 *            - A Networking object.
	 * @return True if entry was created. False otherwise.
	 */
	public boolean createNetworkingEntry(NetworkingEntry sentNetworkingEntry) {
		// Stays false on any exception before or during the insert.
		boolean createDone = false;
		
		// The pairs here are repeated in updateNetworkingEntry and getNetworkingEntry; keep all
		// three in step.
		try {
				/** Create networking type entry object. */
				ContentValues initialValues = new ContentValues();

				/** Add the Id to the object as a value */
				initialValues.put(DbConstants.NetworkingTable.returnedIdColumn, sentNetworkingEntry.getReturnedId());
				/** Add the local half of the password to the object as a value */
				initialValues.put(DbConstants.NetworkingTable.entryPasswordColumn, sentNetworkingEntry.getLocalPassword());
				/** Add the local half of the website to the object as a value */
				initialValues.put(DbConstants.NetworkingTable.websiteColumn, sentNetworkingEntry.getLocalWebsite());
				/** Add the local half of the login id to the object as a value */
				initialValues.put(DbConstants.NetworkingTable.loginIdColumn, sentNetworkingEntry.getLocalLoginId());
				/** Add the local half of the name to the object as a value */
				initialValues.put(DbConstants.NetworkingTable.nameColumn, sentNetworkingEntry.getLocalName());
				/** Add the title to the object as a value */
				initialValues.put(DbConstants.NetworkingTable.entryDetailColumn, sentNetworkingEntry.getLocalTitle());
				/** Add the local half of the note to the object as a value */
				initialValues.put(DbConstants.NetworkingTable.noteColumn, sentNetworkingEntry.getLocalNote());
				/** Add the local half of the account to the object as a value */
				initialValues.put(DbConstants.NetworkingTable.accountColumn, sentNetworkingEntry.getLocalAccount());
								
				/** Instantiating DatabaseHelper with the application's context. */
				DatabaseHelper model = new DatabaseHelper(context);

				/** The above object's contents are added to the networking detail database. */
				createDone = model.insert(DbConstants.NetworkingTable.tableName, initialValues);
					
				
			} catch (Exception e) {
				// Only logged; the ad is still shown and false is returned.
				application.logMessage("DatabaseCommunication: createNetworkingEntry: Exception with: "
								+ e.toString());
			}finally{showAd();}

		return createDone;
	}
		
	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * Other table
	 * 
	 * @param sentOtherDetailEntry
	 *            - An Other object.
	 * @return True if entry was created. False otherwise.
	 */
	public boolean createOtherDetailEntry(OtherDetailEntry sentOtherDetailEntry) {
		// Stays false on any exception before or during the insert.
		boolean createDone = false;
		
		// The pairs here are repeated in updateOtherDetailEntry and getOtherDetailEntry; keep all
		// three in step.
		try {
			/** Create other entry type entry object. */
			ContentValues initialValues = new ContentValues();

			/** Add the Id to the object as a value */
			initialValues.put(DbConstants.OtherDetailsTable.returnedIdColumn, sentOtherDetailEntry.getReturnedId());
			/** Add the local half of the password to the object as a value */
			initialValues.put(DbConstants.OtherDetailsTable.entryPasswordColumn, sentOtherDetailEntry.getLocalPassword());
			/** Add the local half of the username to the object as a value */
			initialValues.put(DbConstants.OtherDetailsTable.userNameColumn, sentOtherDetailEntry.getLocalUsername());
			/** Add the title to the object as a value */
			initialValues.put(DbConstants.OtherDetailsTable.entryDetailColumn, sentOtherDetailEntry.getLocalTitle());
			/** Add the local half of the note to the object as a value */
			initialValues.put(DbConstants.OtherDetailsTable.noteColumn, sentOtherDetailEntry.getLocalNote());
								
			/** Instantiating DatabaseHelper with the application's context. */
			DatabaseHelper model = new DatabaseHelper(context);

			/** The above object's contents are added to the other detail database. */
			createDone = model.insert(DbConstants.OtherDetailsTable.tableName, initialValues);
				
			} catch (Exception e) {
				// Only logged; the ad is still shown and false is returned.
				application.logMessage("DatabaseCommunication: createOtherDetailEntry: Exception with: "
								+ e.toString());
			}finally{showAd();}

		return createDone;
	}
		
	/**
	 * This method gives the database the content values required to create and add an entry in the
	 * Web Account table
	 * 
	 * @param sentWebAccountData
	 *            - A Web Account object.
	 * @return True if entry was created. False otherwise.
	 */
	public boolean createWebAccountEntry(WebAccountData sentWebAccountData) {
		// Stays false on any exception before or during the insert.
		boolean createDone = false;
		
		// The pairs here are repeated in updateWebAccountEntry and getWebAccountEntry; keep all
		// three in step.
		try {
			/** Create a web account type entry object. */
			ContentValues initialValues = new ContentValues();
			
			/** Add the Id to the object as a value */
			initialValues.put(DbConstants.WebAccountsTable.returnedIdColumn, sentWebAccountData.getReturnedId());
			
			/** Add the local half of the website to the object as a value */
			initialValues.put(DbConstants.WebAccountsTable.websiteColumn, sentWebAccountData.getLocalWebsite());
			
			/** Add the local half of the name to the object as a value */
			initialValues.put(DbConstants.WebAccountsTable.nameColumn, sentWebAccountData.getLocalName());
			
			/** Add the local half of the password to the object as a value */
			initialValues.put(DbConstants.WebAccountsTable.entryPasswordColumn, sentWebAccountData.getLocalPassword());
			
			/** Add the title to the object as a value */
			initialValues.put(DbConstants.WebAccountsTable.entryDetailColumn, sentWebAccountData.getLocalTitle());
			
			/** Add the local half of the note to the object as a value */
			initialValues.put(DbConstants.WebAccountsTable.noteColumn, sentWebAccountData.getLocalNote());
			
			/** Instantiating DatabaseHelper with the application's context. */
			DatabaseHelper model = new DatabaseHelper(context);

			/** The above object's contents are added to the web account detail database. */
			createDone = model.insert(DbConstants.WebAccountsTable.tableName, initialValues);

		} catch (Exception e) {
			// Only logged; the ad is still shown and false is returned.
			application.logMessage("DatabaseCommunication: createWebAccountEntry: Exception with: "
							+ e.toString());
		}finally{showAd();}

		// True only when model.insert reported success.
		return createDone;
	}
		
	/**
	 * This method deletes an entry from the Bank Account table given the id.
	 * 
	 * @param entryId
	 *            - The entry id
	 * @return True if entry was deleted, False otherwise
	 */
	public boolean deleteBankAccountEntry(String entryId) {
		// Stays false if the helper throws; unlike create and update, deleting never shows an ad.
		boolean deleted = false;
		
		// Which rows entryId selects is decided by DatabaseHelper.delete.
		try {
			/** Instantiating DatabaseHelper with the application's context. */
			DatabaseHelper model = new DatabaseHelper(context);

			/** Delete entry from the Bank Account table database. */
			deleted = model.delete(DbConstants.BankAccountTable.tableName, entryId);

		} catch (Exception e) {
			// Only logged; the caller just sees false.
			application.logMessage("DatabaseCommunication: deleteBankAccountEntry: Exception with: "
							+ e.toString());
		}

		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
		
	/**
	 * This method checks if an entry id exists under the selected table.
	 * 
	 * @param tableName
	 *            - The table name.
	 * @param entryId
	 *            - The entry id.
	 * @return True if the entry id exists, False otherwise.
	 */
	public boolean checkIfEntryExist(String tableName, String entryId) {
		// True only when the query returns a cursor with at least one row.
		boolean foundEntry = false;

		try {
			/**
			 * Creating an instance of the {@link DatabaseHelper} class
			 */
			DatabaseHelper db = new DatabaseHelper(context);

			// A null cursor and an empty cursor are treated the same, as not found.
			Cursor cursor = db.query(tableName, entryId);
			// The cursor is not read; only its row count decides the result.
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to 1st entry in the returned cursor. */
				cursor.moveToFirst();

				/** Close dbAdapter connections. */
				db.close();

				// Reached only on the found path, after db.close().
				foundEntry = true;
			}
			if (cursor != null) cursor.close();
			db.close();

		} catch (Exception e) {
			// A failing query is logged and reported as not found.
			application.logMessage("DatabaseCommunication: checkIfEntryExist: Exception with: "
							+ e.toString());
		}
		
		/** Will return true if Id found, false other wise. */
		return foundEntry;
	}
	
	/**
	 * This method updates the entry in the Bank Account table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentBankAccountData
	 *            - The Bank Account object with the entries to be update.
	 * @param entryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateBankAccountEntry(BankAccountData sentBankAccountData,
			String entryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
		
		
		// The id column is not put here, so an update rewrites the other fields but keeps the
		// row's id.
		try {
			/** Create bank account type entry object with the new values from passed object. */
			ContentValues updatedValues = new ContentValues();

			/** Add the bank name to the object as a value */
			updatedValues.put(DbConstants.BankAccountTable.bankNameColumn, sentBankAccountData.getLocalBankName());
			
			/** Add the account number to the object as a value */
			updatedValues.put(DbConstants.BankAccountTable.accountNumberColumn, sentBankAccountData.getLocalAccountNumber());
			
			/** Add the IFSC code to the object as a value */
			updatedValues.put(DbConstants.BankAccountTable.ifscCodeColumn, sentBankAccountData.getLocalIfscCode());
			
			/** Add the branch code to the object as a value */
			updatedValues.put(DbConstants.BankAccountTable.branchCodeColumn, sentBankAccountData.getLocalBranchCode());
			
			/** Add the MICR code to the object as a value */
			updatedValues.put(DbConstants.BankAccountTable.micrCodeColumn, sentBankAccountData.getLocalMicrCode());
			
			/** Add the address to the object as a value */
			updatedValues.put(DbConstants.BankAccountTable.addressColumn, sentBankAccountData.getLocalAddress());
			
			/** Add the note to the object as a value */
			updatedValues.put(DbConstants.BankAccountTable.noteColumn, sentBankAccountData.getLocalNote());
			
			/** Add the title to the object as a value */
			updatedValues.put(DbConstants.BankAccountTable.entryDetailColumn, sentBankAccountData.getLocalTitle());
			
			/** Add the account type to the object as a value */
			updatedValues.put(DbConstants.BankAccountTable.accountTypeColumn, sentBankAccountData.getLocalAccountType());
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
					
			/** Update the entry in the bank account database given the new values and row id */
			updated = model.update(DbConstants.BankAccountTable.tableName, entryId,
					updatedValues);
						
		} catch (Exception e) {
			// Only logged; the finally block still shows the ad and false is returned.
			application.logMessage("DatabaseCommunication: updateBankAccount: Exception wtih: "
							+ e.toString());
		}finally{showAd();}

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}
	
	/**
	 * This method updates the entry in the Computer table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentComputerEntryData
	 *            - The Computer object with the entries to be update.
	 * @param entryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateComputerEntry(
			ComputerEntryData sentComputerEntryData, String entryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
		
		// The id column is left out, so the row keeps its id; the pairs must match
		// createComputerEntry.
		try {
			/** Create computer type entry object with the new values from passed object. */
			ContentValues updatedValues = new ContentValues();

			/** Add the computer to the object as a value */
			updatedValues.put(DbConstants.ComputersTable.computerNameColumn, sentComputerEntryData.getLocalComputerName());
			
			/** Add the account to the object as a value */
			updatedValues.put(DbConstants.ComputersTable.accountColumn, sentComputerEntryData.getLocalAccount());
			
			/** Add the password to the object as a value */
			updatedValues.put(DbConstants.ComputersTable.entryPasswordColumn, sentComputerEntryData.getLocalPassword());
			
			/** Add the note to the object as a value */
			updatedValues.put(DbConstants.ComputersTable.noteColumn, sentComputerEntryData.getLocalNote());
			
			/** Add the title to the object as a value */
			updatedValues.put(DbConstants.ComputersTable.entryDetailColumn, sentComputerEntryData.getLocalTitle());
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
					
				/** Update the entry in the computer database with given the new values and row id */
			updated = model.update(DbConstants.ComputersTable.tableName, entryId,
					updatedValues);
							
		} catch (Exception e) {
			// Only logged; the ad is still shown and false is returned.
			application.logMessage("DatabaseCommunication: updateComputerEntry: Exception wtih: "
							+ e.toString());
		}finally{showAd();}

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}
	
	/**
	 * This method updates the entry in the Credit Card table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentCreditCardData
	 *            - The Credit Card object with the entries to be update.
	 * @param entryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateCreditCardEntry(
			CreditCardData sentCreditCardData, String entryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
			// The id column is left out, so the row keeps its id; the pairs must match
			// createCreditCardEntry.
			try {
				/**
				 * Creating credit card type entry object with the new values from passed
				 * object.
				 */
				ContentValues updatedValues = new ContentValues();

				/** Add the card name to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.cardNameColumn, sentCreditCardData.getLocalCardName());
				
				/** Add the card number to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.cardNumberColumn, sentCreditCardData.getLocalCardNumber());
				
				/** Add the pin to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.pinColumn, sentCreditCardData.getLocalPin());
				
				/** Add the holder name to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.holderColumn, sentCreditCardData.getLocalHolderName());
				
				/** Add the expiration to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.expirationColumn, sentCreditCardData.getLocalExpiration());
				
				/** Add the security code to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.securityCodeColumn, sentCreditCardData.getLocalSecurityCode());
				
				/** Add the internet payment limit to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.paymentLimitInternetColumn, sentCreditCardData.getLocalInternetLimit());
				
				/** Add the shop payment limit to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.paymentLimitShopColumn, sentCreditCardData.getLocalShopLimit());
				
				/** Add the bank name to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.bankColumn, sentCreditCardData.getLocalBankName());
				
				/** Add the CVV number to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.cvvNumberColumn, sentCreditCardData.getLocalCvv());
				
				/** Add the login id to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.loginIdColumn, sentCreditCardData.getLocalLoginId());
				
				/** Add the account to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.accountColumn, sentCreditCardData.getLocalAccount());
				
				/** Add the password to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.entryPasswordColumn, sentCreditCardData.getLocalPassword());
				
				/** Add the note to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.noteColumn, sentCreditCardData.getLocalNote());
				
				/** Add the title to the object as a value */
				updatedValues.put(DbConstants.CreditCardsTable.entryDetailColumn, sentCreditCardData.getLocalTitle());
				
				/** Instantiating DatabaseHelper. */
				DatabaseHelper model = new DatabaseHelper(context);
				
				/**
				 * Update the entry in the credit cards database given the new values and
				 * row id
				 */
				updated = model.update(DbConstants.CreditCardsTable.tableName, entryId,
						updatedValues);
				
			} catch (Exception e) {
				// Only logged; the ad is still shown and false is returned.
				application.logMessage("DatabaseCommunication: updateCreditCardEntry: Exception wtih: "
								+ e.toString());
			}finally{showAd();}
		

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}
	
	/**
	 * This method updates the entry in the Debit Card table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentDebitCardData
	 *            - The Debit Card object with the entries to be update.
	 * @param entryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateDebitCardEntry(DebitCardData sentDebitCardData, String entryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
		
		// The id column is left out, so the row keeps its id; the pairs must match
		// createDebitCardEntry.
		try {
			/** Create debit card type entry object with the new values from passed object. */
			ContentValues updatedValues = new ContentValues();

			/** Add the card name to the object as a value */
			updatedValues.put(DbConstants.DebitCardsTable.cardNameColumn, sentDebitCardData.getLocalCardName());
			
			/** Add the card number to the object as a value */
			updatedValues.put(DbConstants.DebitCardsTable.cardNumberColumn, sentDebitCardData.getLocalCardNumber());
			
			/** Add the pin to the object as a value */
			updatedValues.put(DbConstants.DebitCardsTable.pinColumn, sentDebitCardData.getLocalPin());
			
			/** Add the holder name to the object as a value */
			updatedValues.put(DbConstants.DebitCardsTable.holderColumn, sentDebitCardData.getLocalHolderName());
			
			/** Add the expiration to the object as a value */
			updatedValues.put(DbConstants.DebitCardsTable.expirationColumn, sentDebitCardData.getLocalExpiration());
			
			/** Add the bank name to the object as a value */
			updatedValues.put(DbConstants.DebitCardsTable.bankColumn, sentDebitCardData.getLocalBankName());
			
			/** Add the CVV number to the object as a value */
			updatedValues.put(DbConstants.DebitCardsTable.cvvNumberColumn, sentDebitCardData.getLocalCvv());
			
			/** Add the account to the object as a value */
			updatedValues.put(DbConstants.DebitCardsTable.accountColumn, sentDebitCardData.getLocalAccount());
			
			/** Add the note to the object as a value */
			updatedValues.put(DbConstants.DebitCardsTable.noteColumn, sentDebitCardData.getLocalNote());
			
			/** Add the title to the object as a value */
			updatedValues.put(DbConstants.DebitCardsTable.entryDetailColumn, sentDebitCardData.getLocalTitle());
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
			/** Update the entry in the debit cards database given the new values and
			 * row id */
			updated = model.update(DbConstants.DebitCardsTable.tableName, entryId,
					updatedValues);
								
		} catch (Exception e) {
			// Only logged; the ad is still shown and false is returned.
			application.logMessage("DatabaseCommunication: updateDebitCardEntry: Exception wtih: "
							+ e.toString());
		}finally{showAd();}

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}
	
	/**
	 * This method updates the entry in the EForm table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentEFormsEntry
	 *            - The EForm object with the entries to be update.
	 * @param entryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateEFormsEntry(EFormsEntry sentEFormsEntry, String entryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
		
		
			// The id column is left out, so the row keeps its id; the pairs must match
			// createEFormsEntry.
			try {
				/** Create new table entry object with the new values from passed object. */
				ContentValues updatedValues = new ContentValues();
				
				/** Add the local half of the registration to the object as a value */
				updatedValues.put(DbConstants.EFormsTable.registrationColumn, sentEFormsEntry.getLocalRegistration());
				
				/** Add the local half of the login id to the object as a value */
				updatedValues.put(DbConstants.EFormsTable.loginIdColumn, sentEFormsEntry.getLocalLoginId());
				
				/** Add the local half of the password to the object as a value */
				updatedValues.put(DbConstants.EFormsTable.passwordColumn, sentEFormsEntry.getLocalPassword());
				
				/** Add the title to the object as a value */
				updatedValues.put(DbConstants.EFormsTable.entryDetailColumn, sentEFormsEntry.getLocalTitle());
				
				/** Add the local half of the note to the object as a value */
				updatedValues.put(DbConstants.EFormsTable.noteColumn, sentEFormsEntry.getLocalNote());
								
				/** Instantiating DatabaseHelper. */
				DatabaseHelper model = new DatabaseHelper(context);
					
				/**
				 * Update the entry in the e-forms database given the new values and row id
				 */
				updated = model.update(DbConstants.EFormsTable.tableName, entryId,
						updatedValues);
							
				
			} catch (Exception e) {
				// Only logged; the ad is still shown and false is returned.
				application.logMessage("DatabaseCommunication: updateEFormsEntry: Exception wtih: "
								+ e.toString());
			}finally{showAd();}

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}
	
	/**
	 * This method updates the entry in the e-Shop table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentEShopEntry
	 *            - The e-Shop object with the entries to be update.
	 * @param entryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateEShopEntry(EShopEntry sentEShopEntry, String entryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
		
		
		// The id column is left out, so the row keeps its id; the pairs must match
		// createEShopEntry.
		try {
			/** Creating internet shop type entry object with the new values from passed object. */
			ContentValues updatedValues = new ContentValues();

			/** Add the website to the object as a value */
			updatedValues.put(DbConstants.EShopsTable.websiteColumn, sentEShopEntry.getLocalWebsite());
			
			/** Add the coupons to the object as a value */
			updatedValues.put(DbConstants.EShopsTable.couponsColumn, sentEShopEntry.getLocalCoupons());
			
			/** Add the login id to the object as a value */
			updatedValues.put(DbConstants.EShopsTable.nameColumn, sentEShopEntry.getLocalLoginId());
			
			/** Add the password to the object as a value */
			updatedValues.put(DbConstants.EShopsTable.passwordColumn, sentEShopEntry.getLocalPassword());
			
			/** Add the title to the object as a value */
			updatedValues.put(DbConstants.EShopsTable.entryDetailColumn, sentEShopEntry.getLocalTitle());
			
			/** Add the note to the object as a value */
			updatedValues.put(DbConstants.EShopsTable.noteColumn, sentEShopEntry.getLocalNote());
					
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
					
						/**
						 * Update the entry in the internet shops database given the new values and
						 * row id
				 */
				updated = model.update(DbConstants.EShopsTable.tableName, entryId,
						updatedValues);
							
				
			} catch (Exception e) {
				// Only logged; the ad is still shown and false is returned.
				application.logMessage("DatabaseCommunication: updateEShopEntry: Exception wtih: "
								+ e.toString());
			}finally{showAd();}

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}
	
	/**
	 * This method updates the entry in the E-Banking table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentEbankingFormData
	 *            - The EBanking object with the entries to be update.
	 * @param entryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateEbankingEntry(EbankingFormData sentEbankingFormData, String entryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
		
			// The returned id is left out, so the id column written at creation stays unchanged.
			try {
				/** Create new table entry object with the new values from passed object. */
				ContentValues updatedValues = new ContentValues();

				/** Add the local half of the bank name to the object as a value */
				updatedValues.put(DbConstants.EBankingTable.bankColumn,	 sentEbankingFormData.getLocalBankName());
				
				/** Add the local half of the website to the object as a value */
				updatedValues.put(DbConstants.EBankingTable.websiteColumn, sentEbankingFormData.getLocalWebsiteUrl());
				
				/** Add the local half of the account name to the object as a value */
				updatedValues.put(DbConstants.EBankingTable.nameColumn, sentEbankingFormData.getLocalAccountName());
				
				/** Add the local half of the login id to the object as a value */
				updatedValues.put(DbConstants.EBankingTable.loginIdColumn, sentEbankingFormData.getLocalLoginId());
				
				/** Add the local half of the login password to the object as a value */
				updatedValues.put(DbConstants.EBankingTable.loginPasswordColumn, sentEbankingFormData.getLocalLoginPassword());
				
				/** Add the local half of the transaction password to the object as a value */
				updatedValues.put(DbConstants.EBankingTable.transactionPasswordColumn, sentEbankingFormData.getLocalTransactionPassword());
				
				/** Add the local half of the account number to the object as a value */
				updatedValues.put(DbConstants.EBankingTable.accountNumberColumn, sentEbankingFormData.getLocalAccountNumber());
				
				/** Add the title to the object as a value */
				updatedValues.put(DbConstants.EBankingTable.entryDetailColumn, sentEbankingFormData.getLocalTitle());
				
				/** Add the local half of the note to the object as a value */
				updatedValues.put(DbConstants.EBankingTable.noteColumn, sentEbankingFormData.getLocalNotes());
								
				/** Instantiating DatabaseHelper. */
				DatabaseHelper model = new DatabaseHelper(context);
					
				/**
				 * Update the entry in the e-banking databases given the new values and
				 * row id
				 */
				updated = model.update(DbConstants.EBankingTable.tableName, entryId,
						updatedValues);
								
				
			} catch (Exception e) {
				// Only logged; the ad is still shown and false is returned.
				application.logMessage("DatabaseCommunication: updateEbankingEntry: Exception wtih: "
								+ e.toString());
			}finally{showAd();}

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}
	
	/**
	 * This method updates the entry in the Mail table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentMailEntry
	 *            - The Mail object with the entries to be update.
	 * @param emailEntryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateMailEntry(MailEntry sentMailEntry, String emailEntryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
		
			// The id column is left out, so the row keeps its id; the pairs must match
			// createMailEntry.
			try {
				/** Creating mail type entry object with the new values from passed object. */
				ContentValues updatedValues = new ContentValues();

				/** Add the email to the object as a value */
				updatedValues.put(DbConstants.MailsTable.entryEmailColumn, sentMailEntry.getLocalEmail());
				
				/** Add the website to the object as a value */
				updatedValues.put(DbConstants.MailsTable.websiteColumn, sentMailEntry.getLocalWebsite());
				
				/** Add the client name to the object as a value */
				updatedValues.put(DbConstants.MailsTable.nameColumn, sentMailEntry.getLocalName());
				
				/** Add the password to the object as a value */
				updatedValues.put(DbConstants.MailsTable.entryPasswordColumn, sentMailEntry.getLocalPassword());
				
				/** Add the account to the object as a value */
				updatedValues.put(DbConstants.MailsTable.accountColumn, sentMailEntry.getLocalAccount());
				
				/** Add the note to the object as a value */
				updatedValues.put(DbConstants.MailsTable.noteColumn, sentMailEntry.getLocalNote());
				
				/** Add the title to the object as a value */
				updatedValues.put(DbConstants.MailsTable.entryDetailColumn, sentMailEntry.getLocalTitle());
								
				/** Instantiating DatabaseHelper. */
				DatabaseHelper model = new DatabaseHelper(context);
					
				/** Update the entry in the mail database given the new values and row id */
				updated = model.update(DbConstants.MailsTable.tableName, emailEntryId,
						updatedValues);
				
			} catch (Exception e) {
				// Only logged; the ad is still shown and false is returned.
				application.logMessage("DatabaseCommunication: updateEmailEntry: Exception wtih: "
								+ e.toString());
			}finally{showAd();}

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}
	
	/**
	 * This method updates the entry in the M-Banking table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentMBankingEntry
	 *            - The M-Banking object with the entries to be update.
	 * @param entryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateMbankingEntry(MBankingEntry sentMBankingEntry, String entryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
		
		// The id column is left out, so the row keeps its id; the pairs must match
		// createMbankingEntry.
		try {
												
				/** Creating m-banking type entry object with the new values from passed object. */
				ContentValues updatedValues = new ContentValues();

				/** Add the local half of the bank name to the object as a value */
				updatedValues.put(DbConstants.MBankingTable.bankColumn, sentMBankingEntry.getLocalBankName());
				
				/** Add the local half of the customer id to the object as a value */
				updatedValues.put(DbConstants.MBankingTable.customerIdColumn, sentMBankingEntry.getLocalCustomerId());
				
				/** Add the local half of the login id to the object as a value */
				updatedValues.put(DbConstants.MBankingTable.mLoginIdColumn, sentMBankingEntry.getLocalLoginId());
				
				/** Add the local half of the login password to the object as a value */
				updatedValues.put(DbConstants.MBankingTable.mLoginPasswordColumn, sentMBankingEntry.getLocalLoginPassword());
				
				/** Add the local half of the transaction password to the object as a value */
				updatedValues.put(DbConstants.MBankingTable.mTransactionPasswordColumn, sentMBankingEntry.getLocalTransactionPassword());
				
				/** Add the local half of the account number to the object as a value */
				updatedValues.put(DbConstants.MBankingTable.accountNumberColumn, sentMBankingEntry.getLocalAccountNumber());
				
				/** Add the title to the object as a value */
				updatedValues.put(DbConstants.MBankingTable.entryDetailColumn, sentMBankingEntry.getLocalTitle());
				
				/** Add the local half of the note to the object as a value */
				updatedValues.put(DbConstants.MBankingTable.noteColumn, sentMBankingEntry.getLocalNote());
								
				/** Instantiating DatabaseHelper. */
				DatabaseHelper model = new DatabaseHelper(context);
					
				/**
				 * Update the entry in the m-banking database given the new values and row id
				 */
				updated = model.update(DbConstants.MBankingTable.tableName, entryId,
						updatedValues);
							
					} catch (Exception e) {
						// Only logged; the ad is still shown and false is returned.
						application.logMessage("DatabaseCommunication: updateMbankingEntry: Exception wtih: "
										+ e.toString());
					}finally{showAd();}

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}
	
	/**
	 * This method updates the entry in the Networking table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentNetworkingEntry
	 *            - The Networking object with the entries to be update.
	 * @param entryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateNetworkingEntry(NetworkingEntry sentNetworkingEntry, String entryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
		
		// The id column is left out, so the row keeps its id; the pairs must match
		// createNetworkingEntry.
		try {
			/** Creating networking type entry object with the new values from passed object. */
			ContentValues updatedValues = new ContentValues();

			/** Add the local half of the website to the object as a value */
			updatedValues.put(DbConstants.NetworkingTable.websiteColumn, sentNetworkingEntry.getLocalWebsite());
			
			/** Add the local half of the name to the object as a value */
			updatedValues.put(DbConstants.NetworkingTable.nameColumn, sentNetworkingEntry.getLocalName());
			
			/** Add the local half of the login id to the object as a value */
			updatedValues.put(DbConstants.NetworkingTable.loginIdColumn, sentNetworkingEntry.getLocalLoginId());
			
			/** Add the local half of the password to the object as a value */
			updatedValues.put(DbConstants.NetworkingTable.entryPasswordColumn, sentNetworkingEntry.getLocalPassword());
			
			/** Add the title to the object as a value */
			updatedValues.put(DbConstants.NetworkingTable.entryDetailColumn, sentNetworkingEntry.getLocalTitle());
			
			/** Add the local half of the account to the object as a value */
			updatedValues.put(DbConstants.NetworkingTable.accountColumn, sentNetworkingEntry.getLocalAccount());
			
			/** Add the local half of the note to the object as a value */
			updatedValues.put(DbConstants.NetworkingTable.noteColumn, sentNetworkingEntry.getLocalNote());
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
					
			/** Update the entry in the networking database given the new values and row id */
			updated = model.update(DbConstants.NetworkingTable.tableName, entryId,
					updatedValues);
						
		} catch (Exception e) {
			// Only logged; the ad is still shown and false is returned.
			application.logMessage("DatabaseCommunication: updateNetworkingEntry: Exception wtih: "
							+ e.toString());
		}finally{showAd();}

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}
	
	/**
	 * This method updates the entry in the Other Detail table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentOtherDetailEntry
	 *            - The Other Detail object with the entries to be update.
	 * @param entryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateOtherDetailEntry(
			OtherDetailEntry sentOtherDetailEntry, String entryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
		
		// The returned id is left out, so the id column written at creation stays unchanged.
		try {
			/** Creating other detail type entry object with the new values from passed object. */
			ContentValues updatedValues = new ContentValues();

			/** Add the local half of the username to the object as a value */
			updatedValues.put(DbConstants.OtherDetailsTable.userNameColumn, sentOtherDetailEntry.getLocalUsername());
			
			/** Add the local half of the password to the object as a value */
			updatedValues.put(DbConstants.OtherDetailsTable.entryPasswordColumn, sentOtherDetailEntry.getLocalPassword());
			
			/** Add the title to the object as a value */
			updatedValues.put(DbConstants.OtherDetailsTable.entryDetailColumn, sentOtherDetailEntry.getLocalTitle());
			
			/** Add the local half of the note to the object as a value */
			updatedValues.put(DbConstants.OtherDetailsTable.noteColumn, sentOtherDetailEntry.getLocalNote());
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
				
			/** Update the entry in the other databases given the new values and row id */
			updated = model.update(DbConstants.OtherDetailsTable.tableName, entryId,
					updatedValues);
					
						
		} catch (Exception e) {
			// Only logged; the ad is still shown and false is returned.
			application.logMessage("DatabaseCommunication: updateOtherDetailEntry: Exception wtih: "
							+ e.toString());
		}finally{showAd();}

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}
	
	/**
	 * This method updates the entry in the Web Account table given the table name and the
	 * contents of the entry to be updated and its id.
	 * 
	 * @param sentWebAccountData
	 *            - The Web Account object with the entries to be update.
	 * @param entryId
	 *            - The Id of the entry to be updated.
	 * @return True if entry was updated successfully, False otherwise.
	 */
	public boolean updateWebAccountEntry(WebAccountData sentWebAccountData,
			String entryId) {
		// Stays false on any exception; the ad is shown either way.
		boolean updated = false;
		
		
		// The returned id that went into the id column at creation is left out, so it stays unchanged.
		try {
			/** Creating web account detail type entry object with the new values from passed object. */
			ContentValues updatedValues = new ContentValues();
			
			/** Add the local half of the website to the object as a value */
			updatedValues.put(DbConstants.WebAccountsTable.websiteColumn, sentWebAccountData.getLocalWebsite());
			
			/** Add the local half of the name to the object as a value */
			updatedValues.put(DbConstants.WebAccountsTable.nameColumn, sentWebAccountData.getLocalName());
			
			/** Add the local half of the password to the object as a value */
			updatedValues.put(DbConstants.WebAccountsTable.entryPasswordColumn, sentWebAccountData.getLocalPassword());
			
			/** Add the title to the object as a value */
			updatedValues.put(DbConstants.WebAccountsTable.entryDetailColumn, sentWebAccountData.getLocalTitle());
			
			/** Add the local half of the note to the object as a value */
			updatedValues.put(DbConstants.WebAccountsTable.noteColumn, sentWebAccountData.getLocalNote());
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
				
			/** Update the entry in the web account databases given the new values and row id */
			updated = model.update(DbConstants.WebAccountsTable.tableName, entryId,
					updatedValues);
				
		} catch (Exception e) {
			// Only logged; the ad is still shown and false is returned.
			application.logMessage("DatabaseCommunication: updateWebAccountEntry: Exception wtih: "
							+ e.toString());
		}finally{showAd();}

		/** Will return true if update was done successfully, false otherwise. */
		return updated;
	}

	/**
	 * This method retrieves a Bank Account entry from the bank account table given the table name and
	 * entry id.
	 * 
	 * @param emptyBankAccountData
	 *            - a Bank Account object.
	 * @param entryId
	 *            - The entry id.
	 */
	public BankAccountData getBankAccountEntry(
			BankAccountData emptyBankAccountData, String entryId) {
		// Fills the caller's object in place and returns that same instance; null means no match
		// or an error. Fields with no read below keep whatever the caller set.
		try {
						
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
			// Only the first matching row is used, even if more than one row matches.
			Cursor cursor = model.query(DbConstants.BankAccountTable.tableName, entryId);
							
				/** Check if any entry matched the Id. */
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to 1st entry in the returned cursor. */
				cursor.moveToFirst();
				
								/** Setting the contents of title entry to passed object. */
					emptyBankAccountData.setLocalTitle(cursor.getString(cursor
							.getColumnIndex(DbConstants.BankAccountTable.entryDetailColumn)));
	
					/** Setting the contents of bank name entry to passed object. */
					emptyBankAccountData.setLocalBankName(cursor.getString(cursor
							.getColumnIndex(DbConstants.BankAccountTable.bankNameColumn)));
					
					/** Setting the contents of account number entry to passed object. */
					emptyBankAccountData.setLocalAccountNumber(cursor.getString(cursor
							.getColumnIndex(DbConstants.BankAccountTable.accountNumberColumn)));
					
					/** Setting the contents of account type entry to passed object. */
					emptyBankAccountData.setLocalAccountType(cursor.getString(cursor
							.getColumnIndex(DbConstants.BankAccountTable.accountTypeColumn)));
					
					/** Setting the contents of address entry to passed object. */
					emptyBankAccountData.setLocalAddress(cursor.getString(cursor
							.getColumnIndex(DbConstants.BankAccountTable.addressColumn)));
					
					/** Setting the contents of branch code entry to passed object. */
					emptyBankAccountData.setLocalBranchCode(cursor.getString(cursor
							.getColumnIndex(DbConstants.BankAccountTable.branchCodeColumn)));
					
					/** Setting the contents of IFSC code entry to passed object. */
					emptyBankAccountData.setLocalIfscCode(cursor.getString(cursor
							.getColumnIndex(DbConstants.BankAccountTable.ifscCodeColumn)));
					
					/** Setting the contents of MICR code entry to passed object. */
					emptyBankAccountData.setLocalMicrCode(cursor.getString(cursor
							.getColumnIndex(DbConstants.BankAccountTable.micrCodeColumn)));
					
					/** Setting the contents of note entry to passed object. */
					emptyBankAccountData.setLocalNote(cursor.getString(cursor
								.getColumnIndex(DbConstants.BankAccountTable.noteColumn)));
								
				/** Close all connections */
				model.close();
			}else return null;
			
		} catch (Exception e) {
			// On an exception the caller gets null, even if some fields were already set on its
			// object.
			application.logMessage("DatabaseCommunication: getSingleBankAccountEntry: Exception with: "
							+ e.toString());
			// Null here lets callers treat "not found" and "failed" the same way.
			return null;
		}

		/** Will return object with entry data or null if entry does not exist. */
		return emptyBankAccountData;
	}
	
	
	/**
	 * This method retrieves a Computer entry from the Computer table given the table name and
	 * entry id.
	 * 
	 * @param emptyComputerEntryData
	 *            - a Computer object.
	 * @param entryId
	 *            - The entry id.
	 */
	public ComputerEntryData getComputerEntry(
			ComputerEntryData emptyComputerEntryData, String entryId) {
		// Fills the caller's object in place and returns it; null means no match or an error.
		try {
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
			// Only the first matching row is used.
			Cursor cursor = model.query(DbConstants.ComputersTable.tableName, entryId);
								
			/** Check if any entry matched the Id. */
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to 1st entry in the returned cursor. */
				cursor.moveToFirst();
				
					/** Setting the contents of title entry to passed object. */
					emptyComputerEntryData.setLocalTitle(cursor.getString(cursor
							.getColumnIndex(DbConstants.ComputersTable.entryDetailColumn)));
	
					/** Setting the contents of computer name entry to passed object. */
					emptyComputerEntryData.setLocalComputerName(cursor.getString(cursor
							.getColumnIndex(DbConstants.ComputersTable.computerNameColumn)));
					
					/** Setting the contents of account entry to passed object. */
					emptyComputerEntryData.setLocalAccount(cursor.getString(cursor
							.getColumnIndex(DbConstants.ComputersTable.accountColumn)));
					
					/** Setting the contents of password entry to passed object. */
					emptyComputerEntryData.setLocalPassword(cursor.getString(cursor
							.getColumnIndex(DbConstants.ComputersTable.entryPasswordColumn)));
					
					/** Setting the contents of note entry to passed object. */
					emptyComputerEntryData.setLocalNote(cursor.getString(cursor
							.getColumnIndex(DbConstants.ComputersTable.noteColumn)));
					
					/** Close all connections */
					model.close();
				}else return null;
			
		} catch (Exception e) {
			// On an exception the caller gets null, though some fields may already have been set.
			application.logMessage("DatabaseCommunication: getSingleComputerEntry: Exception with: "
							+ e.toString());
			// Null covers both a failure and no match.
			return null;
		}

		/** Will return object with entry data or null if entry does not exist. */
		return emptyComputerEntryData;
	}
	
	/**
	 * This method retrieves a Credit Card entry from the Credit Card table given the table name and
	 * entry id.
	 * 
	 * @param emptyCreditCardData
	 *            - a Credit Card object.
	 * @param entryId
	 *            - The entry id.
	 */
	public CreditCardData getCreditCardEntry(CreditCardData emptyCreditCardData, String entryId) {
		// Fills the caller's object in place and returns it; null means no match or an error.
		try {
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
			// Only the first matching row is used.
			Cursor cursor = model.query(DbConstants.CreditCardsTable.tableName, entryId);
						
				/** Check if any entry matched the Id. */
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to 1st entry in the returned cursor. */
				cursor.moveToFirst();
					
					/** Setting the contents of title entry to passed object. */
					emptyCreditCardData.setLocalTitle(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.entryDetailColumn)));
	
					/** Setting the contents of card name entry to passed object. */
					emptyCreditCardData.setLocalCardName(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.cardNameColumn)));
					
					/** Setting the contents of card number entry to passed object. */
					emptyCreditCardData.setLocalCardNumber(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.cardNumberColumn)));
					
					/** Setting the contents of expiration entry to passed object. */
					emptyCreditCardData.setLocalExpiration(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.expirationColumn)));
					
					/** Setting the contents of login id entry to passed object. */
					emptyCreditCardData.setLocalLoginId(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.loginIdColumn)));
					
					/** Setting the contents of CVV number entry to passed object. */
					emptyCreditCardData.setLocalCvv(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.cvvNumberColumn)));
					
					/** Setting the contents of bank name entry to passed object. */
					emptyCreditCardData.setLocalBankName(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.bankColumn)));
					
					/** Setting the contents of shop payment limit entry to passed object. */
					emptyCreditCardData.setLocalShopLimit(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.paymentLimitShopColumn)));
					
					/** Setting the contents of internet payment limit entry to passed object. */
					emptyCreditCardData.setLocalInternetLimit(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.paymentLimitInternetColumn)));
					
					/** Setting the contents of holder name entry to passed object. */
					emptyCreditCardData.setLocalHolderName(cursor.getString(cursor
								.getColumnIndex(DbConstants.CreditCardsTable.holderColumn)));
					
					/** Setting the contents of pin entry to passed object. */
					emptyCreditCardData.setLocalPin(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.pinColumn)));
					
					/** Setting the contents of security code entry to passed object. */
					emptyCreditCardData.setLocalSecurityCode(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.securityCodeColumn)));
					
					/** Setting the contents of account entry to passed object. */
					emptyCreditCardData.setLocalAccount(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.accountColumn)));
					
					/** Setting the contents of password entry to passed object. */
					emptyCreditCardData.setLocalPassword(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.entryPasswordColumn)));
					
					/** Setting the contents of note entry to passed object. */
					emptyCreditCardData.setLocalNote(cursor.getString(cursor
							.getColumnIndex(DbConstants.CreditCardsTable.noteColumn)));
					
					/** Close all connections */
					model.close();
				}else return null;
			
		} catch (Exception e) {
			// On an exception the caller gets null, though some fields may already have been set.
			application.logMessage("DatabaseCommunication: getSingleCreditCardEntry: Exception with: "
							+ e.toString());
			// Null covers both a failure and no match.
			return null;
		}

		/** Will return object with entry data or null if entry does not exist. */
		return emptyCreditCardData;
	}
	
	/**
	 * This method retrieves a Debit Card entry from the Debit Card table given the table name and
	 * entry id.
	 * 
	 * @param emptyDebitCardData
	 *            - a Debit Card object.
	 * @param entryId
	 *            - The entry id.
	 */
	public DebitCardData getDebitCardEntry(DebitCardData emptyDebitCardData, String entryId) {
		
			// Fills the caller's object in place and returns it; null means no match or an error.
			try {
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
			// Only the first matching row is used.
			Cursor cursor = model.query(DbConstants.DebitCardsTable.tableName, entryId);
			
			/** Check if any entry matched the Id. */
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to 1st entry in the returned cursor. */
				cursor.moveToFirst();
				
					/** Setting the contents of title entry to passed object. */
					emptyDebitCardData.setLocalTitle(cursor.getString(cursor
							.getColumnIndex(DbConstants.DebitCardsTable.entryDetailColumn)));
	
					/** Setting the contents of card name entry to passed object. */
					emptyDebitCardData.setLocalCardName(cursor.getString(cursor
							.getColumnIndex(DbConstants.DebitCardsTable.cardNameColumn)));
					
					/** Setting the contents of card number entry to passed object. */
					emptyDebitCardData.setLocalCardNumber(cursor.getString(cursor
							.getColumnIndex(DbConstants.DebitCardsTable.cardNumberColumn)));
					
					/** Setting the contents of expiration entry to passed object. */
					emptyDebitCardData.setLocalExpiration(cursor.getString(cursor
							.getColumnIndex(DbConstants.DebitCardsTable.expirationColumn)));
					
					/** Setting the contents of CVV number entry to passed object. */
					emptyDebitCardData.setLocalCvv(cursor.getString(cursor
							.getColumnIndex(DbConstants.DebitCardsTable.cvvNumberColumn)));
					
					/** Setting the contents of bank name entry to passed object. */
					emptyDebitCardData.setLocalBankName(cursor.getString(cursor
							.getColumnIndex(DbConstants.DebitCardsTable.bankColumn)));
					
					/** Setting the contents of holder name entry to passed object. */
					emptyDebitCardData.setLocalHolderName(cursor.getString(cursor
							.getColumnIndex(DbConstants.DebitCardsTable.holderColumn)));
					
					/** Setting the contents of pin entry to passed object. */
					emptyDebitCardData.setLocalPin(cursor.getString(cursor
							.getColumnIndex(DbConstants.DebitCardsTable.pinColumn)));
					
					/** Setting the contents of account entry to passed object. */
					emptyDebitCardData.setLocalAccount(cursor.getString(cursor
							.getColumnIndex(DbConstants.DebitCardsTable.accountColumn)));
					
					/** Setting the contents of note entry to passed object. */
					emptyDebitCardData.setLocalNote(cursor.getString(cursor
								.getColumnIndex(DbConstants.DebitCardsTable.noteColumn)));
					
					/** Close all connections */
					model.close();
				}else return null;
			
		} catch (Exception e) {
			
			// On an exception the caller gets null, though some fields may already have been set.
			application.logMessage("DatabaseCommunication: getSingleDebitCardEntry: Exception with: "
							+ e.toString());
			// Null covers both a failure and no match.
			return null;
		}

		/** Will return object with entry data or null if entry does not exist. */
		return emptyDebitCardData;
	}
	
	/**
	 * This method retrieves a E Form entry from the E Form table given the table name and
	 * entry id.
	 * 
	 * @param emptyEFormData
	 *            - a E Form object.
	 * @param entryId
	 *            - The entry id.
	 */
	public EFormsEntry getEFormsEntry(EFormsEntry emptyEFormData, String entryId) {
		// Fills the caller's object in place and returns it; null means no match or an error.
		try {
						
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
			// Only the first matching row is used.
			Cursor cursor = model.query(DbConstants.EFormsTable.tableName, entryId);
						
				/** Check if any entry matched the Id. */
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to 1st entry in the returned cursor. */
				cursor.moveToFirst();
				
					/** Setting the contents of the title to passed object. */
					emptyEFormData.setLocalTitle(cursor.getString(cursor
							.getColumnIndex(DbConstants.EFormsTable.entryDetailColumn)));
	
					/** Setting the contents of the local half of the login id to passed object. */
					emptyEFormData.setLocalLoginId(cursor.getString(cursor
							.getColumnIndex(DbConstants.EFormsTable.loginIdColumn)));
					
					/** Setting the contents of the local half of the registration to passed object. */
					emptyEFormData.setLocalRegistration(cursor.getString(cursor
							.getColumnIndex(DbConstants.EFormsTable.registrationColumn)));
					
					/** Setting the contents of the local half of the password to passed object. */
					emptyEFormData.setLocalPassword(cursor.getString(cursor
							.getColumnIndex(DbConstants.EFormsTable.passwordColumn)));
					
					/** Setting the contents of the local half of the note to passed object. */
					emptyEFormData.setLocalNote(cursor.getString(cursor
							.getColumnIndex(DbConstants.EFormsTable.noteColumn)));
					
					/** Close all connections */
					model.close();
				}else return null;
			
		} catch (Exception e) {
			// On an exception the caller gets null, though some fields may already have been set.
			application.logMessage("DatabaseCommunication: getSingleEFormsEntry: Exception with: "
							+ e.toString());
			// Null covers both a failure and no match.
			return null;
		}

		/** Will return object with entry data or null if entry does not exist. */
		return emptyEFormData;
	}
	
	/**
	 * This method retrieves a EShop entry from the EShops table given the table name and
	 * entry id.
	 * 
	 * @param emptyEShopEntry
	 *            - an EShop object.
	 * @param entryId
	 *            - The entry id.
	 */
	public EShopEntry getEShopEntry(EShopEntry emptyEShopEntry, String entryId) {
		// Fills the caller's object in place and returns it; null means no match or an error.
		try {
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
			// Only the first matching row is used.
			Cursor cursor = model.query(DbConstants.EShopsTable.tableName, entryId);
						
				/** Check if any entry matched the Id. */
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to 1st entry in the returned cursor. */
				cursor.moveToFirst();
				
					/** Setting the contents of the title to passed object. */
					emptyEShopEntry.setLocalTitle(cursor.getString(cursor
							.getColumnIndex(DbConstants.EShopsTable.entryDetailColumn)));
	
					/** Setting the contents of coupons entry to passed object. */
					emptyEShopEntry.setLocalCoupons(cursor.getString(cursor
							.getColumnIndex(DbConstants.EShopsTable.couponsColumn)));
					
					/** Setting the contents of website entry to passed object. */
					emptyEShopEntry.setLocalWebsite(cursor.getString(cursor
							.getColumnIndex(DbConstants.EShopsTable.websiteColumn)));
					
					/** Setting the contents of login id entry to passed object. */
					emptyEShopEntry.setLocalLoginId(cursor.getString(cursor
							.getColumnIndex(DbConstants.EShopsTable.nameColumn)));
					
					/** Setting the contents of password entry to passed object. */
					emptyEShopEntry.setLocalPassword(cursor.getString(cursor
							.getColumnIndex(DbConstants.EShopsTable.passwordColumn)));
					
											
					/** Setting the contents of note entry to passed object. */
					emptyEShopEntry.setLocalNote(cursor.getString(cursor
							.getColumnIndex(DbConstants.EShopsTable.noteColumn)));
					
					/** Close all connections */
					model.close();
				}else return null;
			
		} catch (Exception e) {
			// On an exception the caller gets null, though some fields may already have been set.
			application.logMessage("DatabaseCommunication: getSingleEShopEntry: Exception with: "
							+ e.toString());
			// Null covers both a failure and no match.
			return null;
		}

		/** Will return object with entry data or null if entry does not exist. */
		return emptyEShopEntry;
	}
	
	/**
	 * This method retrieves an E Banking entry from the E Banking table given the table name and
	 * entry id.
	 * 
	 * @param emptyEbankingFormData
	 *            - An E Banking object.
	 * @param entryId
	 *            - The entry id.
	 */
	public EbankingFormData getEbankingEntry(EbankingFormData emptyEbankingFormData, String entryId) {
		// Fills the caller's object in place and returns it; null means no match or an error.
		// The returned id is not read back.
		try {
								
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
			// Only the first matching row is used.
			Cursor cursor = model.query(DbConstants.EBankingTable.tableName, entryId);
						
				/** Check if any entry matched the Id. */
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to 1st entry in the returned cursor. */
				cursor.moveToFirst();
				
					/** Setting the contents of the title to passed object. */
					emptyEbankingFormData.setLocalTitle(cursor.getString(cursor
							.getColumnIndex(DbConstants.EBankingTable.entryDetailColumn)));
	
					/** Setting the contents of the local half of the bank name to passed object. */
					emptyEbankingFormData.setLocalBankName(cursor.getString(cursor
							.getColumnIndex(DbConstants.EBankingTable.bankColumn)));
					
					/** Setting the contents of the local half of the website to passed object. */
					emptyEbankingFormData.setLocalWebsiteUrl(cursor.getString(cursor
							.getColumnIndex(DbConstants.EBankingTable.websiteColumn)));
					
					/** Setting the contents of the local half of the account number to passed object. */
					emptyEbankingFormData.setLocalAccountNumber(cursor.getString(cursor
							.getColumnIndex(DbConstants.EBankingTable.accountNumberColumn)));
					
					/** Setting the contents of the local half of the account name to passed object. */
					emptyEbankingFormData.setLocalAccountName(cursor.getString(cursor
							.getColumnIndex(DbConstants.EBankingTable.nameColumn)));
					
					/** Setting the contents of the local half of the login id to passed object. */
					emptyEbankingFormData.setLocalLoginId(cursor.getString(cursor
							.getColumnIndex(DbConstants.EBankingTable.loginIdColumn)));
					
					/** Setting the contents of the local half of the login password to passed object. */
					emptyEbankingFormData.setLocalLoginPassword(cursor.getString(cursor
							.getColumnIndex(DbConstants.EBankingTable.loginPasswordColumn)));
					
					/** Setting the contents of the local half of the transaction password to passed object. */
					emptyEbankingFormData.setLocalTransactionPassword(cursor.getString(cursor
							.getColumnIndex(DbConstants.EBankingTable.transactionPasswordColumn)));
					
					/** Setting the contents of the local half of the note to passed object. */
					emptyEbankingFormData.setLocalNotes(cursor.getString(cursor
								.getColumnIndex(DbConstants.EBankingTable.noteColumn)));
					
					/** Close all connections */
					model.close();
				}else return null;
			
		} catch (Exception e) {
			// On an exception the caller gets null, though some fields may already have been set.
			application.logMessage("DatabaseCommunication: getSingleEbankingEntry: Exception with: "
							+ e.toString());
			// Null covers both a failure and no match.
			return null;
		}

		/** Will return object with entry data or null if entry does not exist. */
		return emptyEbankingFormData;
	}
	
	/**
	 * This method retrieves an Email entry from the Emails table given the table name and
	 * entry id.
	 * 
	 * @param emptyMailEntry
	 *            - a Email object.
	 * @param entryId
	 *            - The entry id.
	 */
	public MailEntry getMailEntry(MailEntry emptyMailEntry, String entryId) {
		// Fills the caller's object in place and returns it; null means no match or an error.
		try {
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
			// Only the first matching row is used.
			Cursor cursor = model.query(DbConstants.MailsTable.tableName, entryId);
						
				/** Check if any entry matched the Id. */
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to 1st entry in the returned cursor. */
				cursor.moveToFirst();
				
					/** Setting the contents of the title to passed object. */
					emptyMailEntry.setLocalTitle(cursor.getString(cursor
							.getColumnIndex(DbConstants.MailsTable.entryDetailColumn)));
	
					/** Setting the contents of website entry to passed object. */
					emptyMailEntry.setLocalWebsite(cursor.getString(cursor
							.getColumnIndex(DbConstants.MailsTable.websiteColumn)));
					
					/** Setting the contents of account entry to passed object. */
					emptyMailEntry.setLocalAccount(cursor.getString(cursor
							.getColumnIndex(DbConstants.MailsTable.accountColumn)));
					
					/** Setting the contents of name entry to passed object. */
					emptyMailEntry.setLocalName(cursor.getString(cursor
							.getColumnIndex(DbConstants.MailsTable.nameColumn)));
					
					/** Setting the contents of email entry to passed object. */
					emptyMailEntry.setLocalEmail(cursor.getString(cursor
							.getColumnIndex(DbConstants.MailsTable.entryEmailColumn)));
					
					/** Setting the contents of password entry to passed object. */
					emptyMailEntry.setLocalPassword(cursor.getString(cursor
							.getColumnIndex(DbConstants.MailsTable.entryPasswordColumn)));
					
					/** Setting the contents of note entry to passed object. */
					emptyMailEntry.setLocalNote(cursor.getString(cursor
								.getColumnIndex(DbConstants.MailsTable.noteColumn)));
					
					/** Close all connections */
					model.close();
				}else return null;
			
		} catch (Exception e) {
			// On an exception the caller gets null, though some fields may already have been set.
			application.logMessage("DatabaseCommunication: getSingleMailEntry: Exception with: "
							+ e.toString());
			// Null covers both a failure and no match.
			return null;
		}

		/** Will return object with entry data or null if entry does not exist. */
		return emptyMailEntry;
	}
	
	/**
	 * This method retrieves an M-Banking entry from the M-Banking table given the table name and
	 * entry id.
	 * 
	 * @param emptyMBankingEntry
	 *            - a MBanking object.
	 * @param entryId
	 *            - The entry id.
	 */
	public MBankingEntry getMbankingEntry(MBankingEntry emptyMBankingEntry, String entryId) {
		// Fills the caller's object in place and returns it; null means no match or an error.
		try {
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
			// Only the first matching row is used.
			Cursor cursor = model.query(DbConstants.MBankingTable.tableName, entryId);
			
			/** Check if any entry matched the Id. */
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to 1st entry in the returned cursor. */
				cursor.moveToFirst();
				
					/** Setting the contents of title entry to passed object. */
					emptyMBankingEntry.setLocalTitle(cursor.getString(cursor
							.getColumnIndex(DbConstants.MBankingTable.entryDetailColumn)));
	

					/** Setting the local half of the bank name to passed object. */
					emptyMBankingEntry.setLocalBankName(cursor.getString(cursor
							.getColumnIndex(DbConstants.MBankingTable.bankColumn)));
					
					/** Setting the local half of the account number to passed object. */
					emptyMBankingEntry.setLocalAccountNumber(cursor.getString(cursor
							.getColumnIndex(DbConstants.MBankingTable.accountNumberColumn)));
					
					/** Setting the local half of the customer id to passed object. */
					emptyMBankingEntry.setLocalCustomerId(cursor.getString(cursor
							.getColumnIndex(DbConstants.MBankingTable.customerIdColumn)));
					
					/** Setting the local half of the login id to passed object. */
					emptyMBankingEntry.setLocalLoginId(cursor.getString(cursor
							.getColumnIndex(DbConstants.MBankingTable.mLoginIdColumn)));
					
					/** Setting the local half of the login password to passed object. */
					emptyMBankingEntry.setLocalLoginPassword(cursor.getString(cursor
							.getColumnIndex(DbConstants.MBankingTable.mLoginPasswordColumn)));
					
					/** Setting the local half of the transaction password to passed object. */
					emptyMBankingEntry.setLocalTransactionPassword(cursor.getString(cursor
							.getColumnIndex(DbConstants.MBankingTable.mTransactionPasswordColumn)));
					
					/** Setting the local half of the note to passed object. */
					emptyMBankingEntry.setLocalNote(cursor.getString(cursor
								.getColumnIndex(DbConstants.MBankingTable.noteColumn)));
					
					/** Close all connections */
					model.close();
				}else return null;
			
		} catch (Exception e) {
			// On an exception the caller gets null, though some fields may already have been set.
			application.logMessage("DatabaseCommunication: getSingleMbankingEntry: Exception with: "
							+ e.toString());
			// Null covers both a failure and no match.
			return null;
		}

		/** Will return object with entry data or null if entry does not exist. */
		return emptyMBankingEntry;
	}
	
	/**
	 * This method retrieves a Networking entry from the Networking table given the table name and
	 * entry id.
	 * 
	 * @param emptyNetworkingEntry
	 *            - a Networking object.
	 * @param entryId
	 *            - The entry id.
	 */
	public NetworkingEntry getNetworkingEntry(NetworkingEntry emptyNetworkingEntry, String entryId) {
		
			// Fills the caller's object in place and returns it; null means no match or an error.
			try {
				/** Instantiating DatabaseHelper. */
				DatabaseHelper model = new DatabaseHelper(context);
				
				// Only the first matching row is used.
				Cursor cursor = model.query(DbConstants.NetworkingTable.tableName, entryId);
					
				/** Check if any entry matched the Id. */
				if (cursor != null && cursor.getCount() > 0) {
					/** Moves the cursor to 1st entry in the returned cursor. */
					cursor.moveToFirst();
    					
    					/** Setting the contents of title entry to passed object. */
    					emptyNetworkingEntry.setLocalTitle(cursor.getString(cursor
    							.getColumnIndex(DbConstants.NetworkingTable.entryDetailColumn)));
    	
    					/** Setting the local half of the login id to passed object. */
    					emptyNetworkingEntry.setLocalLoginId(cursor.getString(cursor
    							.getColumnIndex(DbConstants.NetworkingTable.loginIdColumn)));
    					
    					/** Setting the local half of the website to passed object. */
    					emptyNetworkingEntry.setLocalWebsite(cursor.getString(cursor
    							.getColumnIndex(DbConstants.NetworkingTable.websiteColumn)));
    					
    					/** Setting the local half of the name to passed object. */
    					emptyNetworkingEntry.setLocalName(cursor.getString(cursor
    							.getColumnIndex(DbConstants.NetworkingTable.nameColumn)));
    					
    					/** Setting the local half of the password to passed object. */
    					emptyNetworkingEntry.setLocalPassword(cursor.getString(cursor
    							.getColumnIndex(DbConstants.NetworkingTable.entryPasswordColumn)));
    					
    					/** Setting the local half of the note to passed object. */
    					emptyNetworkingEntry.setLocalNote(cursor.getString(cursor
    							.getColumnIndex(DbConstants.NetworkingTable.noteColumn)));
	
    					/** Setting the local half of the account to passed object. */
    					emptyNetworkingEntry.setLocalAccount(cursor.getString(cursor
    							.getColumnIndex(DbConstants.NetworkingTable.accountColumn)));
						
					/** Close all connections */
					model.close();
				}else return null;
				
			} catch (Exception e) {
				// On an exception the caller gets null, though some fields may already have been
				// set.
				application.logMessage("DatabaseCommunication: getSingleNetworkEntry: Exception with: "
								+ e.toString());
				// Null covers both a failure and no match.
				return null;
			}
		
		/** Will return object with entry data or null if entry does not exist. */
		return emptyNetworkingEntry;
	}
	
	/**
	 * This method retrieves an Other Detail entry from the Other Detail table given the table name and
	 * entry id.
	 * 
	 * @param emptyOtherDetailEntry
	 *            - an Other Detail object.
	 * @param entryId
	 *            - The entry id.
	 */
	public OtherDetailEntry getOtherDetailEntry(
			OtherDetailEntry emptyOtherDetailEntry, String entryId) {
		// Fills the caller's object in place and returns it; null means no match or an error.
		try {
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
				// Only the first matching row is used.
				Cursor cursor = model.query(DbConstants.OtherDetailsTable.tableName, entryId);
						
				/** Check if any entry matched the Id. */
				if (cursor != null && cursor.getCount() > 0) {
					/** Moves the cursor to 1st entry in the returned cursor. */
					cursor.moveToFirst();
				
						/** Setting the contents of title entry to passed object. */
						emptyOtherDetailEntry.setLocalTitle(cursor.getString(cursor
								.getColumnIndex(DbConstants.OtherDetailsTable.entryDetailColumn)));
	
						/** Setting the local half of the username to passed object. */
						emptyOtherDetailEntry.setLocalUsername(cursor.getString(cursor
								.getColumnIndex(DbConstants.OtherDetailsTable.userNameColumn)));
					
						/** Setting the local half of the password to passed object. */
						emptyOtherDetailEntry.setLocalPassword(cursor.getString(cursor
								.getColumnIndex(DbConstants.OtherDetailsTable.entryPasswordColumn)));
											
						/** Setting the local half of the note to passed object. */
						emptyOtherDetailEntry.setLocalNote(cursor.getString(cursor
								.getColumnIndex(DbConstants.OtherDetailsTable.noteColumn)));
					
					/** Close all connections */
					model.close();
			}else return null;
			
		} catch (Exception e) {
			// On an exception the caller gets null, though some fields may already have been set.
			application.logMessage("DatabaseCommunication: getSingleOtherDetailEntry: Exception with: "
							+ e.toString());
			// Null covers both a failure and no match.
			return null;
		}

		/** Will return object with entry data or null if entry does not exist. */
		return emptyOtherDetailEntry;
	}
	
	/**
	 * This method retrieves a Web Account entry from the Web Account table given the table name and
	 * entry id.
	 * 
	 * @param emptyWebAccountData
	 *            - an Web Account object.
	 * @param entryId
	 *            - The entry id.
	 */
	public WebAccountData getWebAccountEntry(WebAccountData emptyWebAccountData, String entryId) {
		// Fills the caller's object in place and returns it; null means no match or an error.
		try {
			
			/** Instantiating DatabaseHelper. */
			DatabaseHelper model = new DatabaseHelper(context);
			
			// Only the first matching row is used.
			Cursor cursor = model.query(DbConstants.WebAccountsTable.tableName, entryId);
			
				/** Check if any entry matched the Id. */
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to 1st entry in the returned cursor. */
				cursor.moveToFirst();
					
					/** Setting the contents of title entry to passed object. */
					emptyWebAccountData.setLocalTitle(cursor.getString(cursor
							.getColumnIndex(DbConstants.WebAccountsTable.entryDetailColumn)));
	
					/** Setting the local half of the password to passed object. */
					emptyWebAccountData.setLocalPassword(cursor.getString(cursor
							.getColumnIndex(DbConstants.WebAccountsTable.entryPasswordColumn)));
					
					/** Setting the local half of the website to passed object. */
					emptyWebAccountData.setLocalWebsite(cursor.getString(cursor
							.getColumnIndex(DbConstants.WebAccountsTable.websiteColumn)));
					
					/** Setting the local half of the name to passed object. */
					emptyWebAccountData.setLocalName(cursor.getString(cursor
							.getColumnIndex(DbConstants.WebAccountsTable.nameColumn)));
					
					/** Setting the local half of the note to passed object. */
					emptyWebAccountData.setLocalNote(cursor.getString(cursor
							.getColumnIndex(DbConstants.WebAccountsTable.noteColumn)));
					
					/** Close all connections */
					model.close();
			}else return null;
			
		} catch (Exception e) {
			// On an exception the caller gets null, though some fields may already have been set.
			application.logMessage("DatabaseCommunication: getSingleWebAccountEntry: Exception with: "
							+ e.toString());
			// Null covers both a failure and no match.
			return null;
		}

		/** Will return object with entry data or null if entry does not exist. */
		return emptyWebAccountData;
	}
	
	/**
	 * Method that deletes all data from the database.
	 */
	public boolean deleteDatabase() {
		// Stays false if the helper throws; no ad is shown for this operation.
		boolean deleted = false;
		
		// What gets wiped is decided by DatabaseHelper.deleteDatabase.
		try {
			/** Declare a db handler to handle the database. */
			DatabaseHelper handler = new DatabaseHelper(context);
			
			/** Delete all the database. */
			deleted = handler.deleteDatabase();

		} catch (Exception e) {
			// Only logged; the caller sees false.
			application.logMessage("DatabaseCommunication:deleteDatabase: Exception with: " + e.toString());
		}

		// Reports what the helper returned, or false after an exception.
		return deleted;
	}
		
	/**
	 * Method that deletes an entry in the Computer table.
	 * 
	 * @param entryId The entry id
	 */
	
	public boolean deleteComputerEntry(String entryId) {
		// Stays false on an exception; no ad is shown for deletes.
		boolean deleted = false;
		
		try {
			
			/** Instantiating DatabaseHelper with the application's context. */
					DatabaseHelper model = new DatabaseHelper(context);
					
					/** Delete entry from the Computer table database. */
					deleted = model.delete(DbConstants.ComputersTable.tableName, entryId);

					} catch (Exception e) {
						// Only logged; the caller sees false.
						application.logMessage("DatabaseCommunication: deleteComputerEntry: Exception with: "
										+ e.toString());
					}

		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
	
	/**
	 * Method that deletes an entry in the Credit Card table.
	 * 
	 * @param entryId The entry id
	 */
	
	public boolean deleteCreditCardEntry(String entryId) {
		// Stays false on an exception; no ad is shown for deletes.
		boolean deleted = false;
		
		try {
							
			/** Instantiating DatabaseHelper with the application's context. */
					DatabaseHelper model = new DatabaseHelper(context);
					
					/** Delete entries from the Credit Card table database. */
					deleted = model.delete(DbConstants.CreditCardsTable.tableName, entryId);
					
			} catch (Exception e) {
				// Only logged; the caller sees false.
				application.logMessage("DatabaseCommunication: deleteCreditCardEntry: Exception with: "
								+ e.toString());
			}
		
		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
	
	/**
	 * Method that deletes an entry in the Debit Card table.
	 * 
	 * @param entryId The entry id
	 */
	
	public boolean deleteDebitCardEntry(String entryId) {
		// Stays false on an exception; no ad is shown for deletes.
		boolean deleted = false;
		
		try {
							
			/** Instantiating DatabaseHelper with the application's context. */
					DatabaseHelper model = new DatabaseHelper(context);
					
					/** Delete entry/entries from the Debit Card table database. */
					deleted = model.delete(DbConstants.DebitCardsTable.tableName, entryId);
					
			} catch (Exception e) {
				// Only logged; the caller sees false.
				application.logMessage("DatabaseCommunication: deleteDebitCardEntry: Exception with: "
								+ e.toString());
			}
		
		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
	
	/**
	 * Method that deletes an entry in the E-Form table.
	 * 
	 * @param entryId The entry id
	 */
	
	public boolean deleteEFormsEntry(String entryId) {
		// Stays false on an exception; no ad is shown for deletes.
		boolean deleted = false;
		
		try {		
					
					/** Instantiating DatabaseHelper with the application's context. */
					DatabaseHelper model = new DatabaseHelper(context);
					
					/** Delete entry from the EForms table. */
					deleted = model.delete(DbConstants.EFormsTable.tableName, entryId);
									
			} catch (Exception e) {
				// Only logged; the caller sees false.
				application.logMessage("DatabaseCommunication: deleteEFormsEntry: Exception with: "
								+ e.toString());
			}
		
		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
	
	/**
	 * Method that deletes an entry in the EShop table.
	 * 
	 * @param entryId The entry id
	 */
	
	public boolean deleteEShopEntry(String entryId) {
		// Stays false on an exception; no ad is shown for deletes.
		boolean deleted = false;
		
		try {		
					
					/** Instantiating DatabaseHelper with the application's context. */
					DatabaseHelper model = new DatabaseHelper(context);
					
					/** Delete entry from the EShops table. */
					deleted = model.delete(DbConstants.EShopsTable.tableName, entryId);
									
			} catch (Exception e) {
				// Only logged; the caller sees false.
				application.logMessage("DatabaseCommunication: deleteEShopEntry: Exception with: "
								+ e.toString());
			}
		
		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
	
	/**
	 * Method that deletes an entry in the EBanking table.
	 * 
	 * @param entryId The entry id
	 */
	
	public boolean deleteEbankingEntry(String entryId) {
		// Stays false on an exception; no ad is shown for deletes.
		boolean deleted = false;
		
		try {
					
					/** Instantiating DatabaseHelper with the application's context. */
					DatabaseHelper model = new DatabaseHelper(context);
					
					/** Delete entry/entries from the EBanking table database. */
					deleted = model.delete(DbConstants.EBankingTable.tableName, entryId);
					
					} catch (Exception e) {
						// Only logged; the caller sees false.
						application.logMessage("DatabaseCommunication: deleteEbankingEntry: Exception with: "
										+ e.toString());
					}
		
		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
	
	
	/**
	 * Method that deletes an entry in the Email table.
	 * 
	 * @param entryId The entry id
	 */
	
	public boolean deleteEmailEntry(String entryId) {
		// Stays false on an exception; no ad is shown for deletes.
		boolean deleted = false;
		
		try {
			
			/** Instantiating DatabaseHelper with the application's context. */
					DatabaseHelper model = new DatabaseHelper(context);
					
						/** Delete entry from the Email table database. */
						deleted = model.delete(DbConstants.MailsTable.tableName, entryId);

					} catch (Exception e) {
						// Only logged; the caller sees false.
						application.logMessage("DatabaseCommunication: deleteEmailEntry: Exception with: "
										+ e.toString());
					}
		
		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
		
	/**
	 * Method that deletes an entry in the M-Banking table.
	 * 
	 * @param entryId The entry id
	 */
	
	public boolean deleteMbankingEntry(String entryId) {
		// Stays false on an exception; no ad is shown for deletes.
		boolean deleted = false;
		
		try {
				
					/** Instantiating DatabaseHelper with the application's context. */
					DatabaseHelper model = new DatabaseHelper(context);
					
					/** Delete entry/entries from the MBanking table database. */
					deleted = model.delete(DbConstants.MBankingTable.tableName, entryId);
					
					} catch (Exception e) {
						// Only logged; the caller sees false.
						application.logMessage("DatabaseCommunication: deleteMbankingEntry: Exception with: "
										+ e.toString());
					}
		
		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
		
	/**
	 * Method that deletes an entry in the Networking table.
	 * 
	 * @param entryId The entry id
	 */
	
	public boolean deleteNetworkingEntry(String entryId) {
		// Stays false on an exception; no ad is shown for deletes.
		boolean deleted = false;
		
		try {
			
					/** Instantiating DatabaseHelper with the application's context. */
					DatabaseHelper model = new DatabaseHelper(context);
					
					/** Delete entry from the Networking table database. */
					deleted = model.delete(DbConstants.NetworkingTable.tableName, entryId);
					
					} catch (Exception e) {
						// Only logged; the caller sees false.
						application.logMessage("DatabaseCommunication: deleteNetworkingEntry: Exception with: "
										+ e.toString());
					}
		
		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
	
	/**
	 * Method that deletes an entry in the Other Detail table.
	 * 
	 * @param entryId The entry id
	 */
	
	public boolean deleteOtherEntry(String entryId) {
		// Stays false on an exception; no ad is shown for deletes.
		boolean deleted = false;
		
		try {
			
					/** Instantiating DatabaseHelper with the application's context. */
					DatabaseHelper model = new DatabaseHelper(context);
					
					/** Delete entry from the Other table database. */
					deleted = model.delete(DbConstants.OtherDetailsTable.tableName, entryId);
				
					} catch (Exception e) {
						// Only logged; the caller sees false.
						application.logMessage("DatabaseCommunication: deleteOtherEntry: Exception with: "
										+ e.toString());
					}
		
		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
					
	/**
	 * Method that deletes an entry in the Web Accounts table.
	 * 
	 * @param entryId The entry id
	 */
	
	public boolean deleteWebAccountEntry(String entryId) {
		// Stays false on an exception; no ad is shown for deletes.
		boolean deleted = false;
		
		try {
					
					/** Instantiating DatabaseHelper with the application's context. */
					DatabaseHelper model = new DatabaseHelper(context);
					
					/** Delete entry from the WebAccounts table database. */
					deleted = model.delete(DbConstants.WebAccountsTable.tableName, entryId);
					
					} catch (Exception e) {
						// Only logged; the caller sees false.
						application.logMessage("DatabaseCommunication: deleteWebAccountEntry: Exception with: "
										+ e.toString());
					}
		
		// Reports what model.delete returned, or false after an exception.
		return deleted;
	}
	
	/**
	 * Method that queries a table and returns the cursor holding the data.
	 * 
	 * @param tableName
	 *            - The table name.
	 * @return Cursor The cursor, NULL if exception occurs or no elements in the table.
	 */	
	public Cursor getBackupFromTable(String tableName){
		
		// The returned cursor is left open and already on its first row, so callers should read
		// the current row before calling moveToNext.
		try {
			/** Declare a cursor. */
			Cursor cursor;
			
			/** Declare a db handler to handle the database. */
			DatabaseHelper db = new DatabaseHelper(context);
			
			// Reads every row of the given table, with no id filter.
			cursor = db.queryTable(tableName);
			// An empty table gives null rather than an empty cursor, so callers must check for
			// null before reading.
			if (cursor != null && cursor.getCount() > 0) {
				/** Moves the cursor to first entry in the returned cursor. */
				cursor.moveToFirst();
			
				/** Return the cursor. */
				return cursor;
			}

		} catch (Exception e) {
			// A failing query is logged and reported as null, the same result as an empty table.
			application.logMessage("DatabaseCommunication: getBackUpFromTable: Exception with: "
							+ e.toString());
		}
		
		/** Will reach if an exception occurs or no elements in the table, so, return NULL. */
		return null;
	}	
}
