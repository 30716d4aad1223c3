/*
 * Holds one e-banking record as plain strings. One set of fields holds server values for bank
 * login, account, card, contact and security details. A second, local set repeats only some of
 * them: website URL, account name, login ID, login and transaction passwords, account number, bank
 * name, title and notes. Every field starts as an empty string, so a record that was never filled
 * reads back as "" rather than null. Values go in and out through public fields or matching getter
 * and setter pairs with no checks or conversion, so callers must enforce any format rule for a
 * number, expiry or code.
 */
package com.cyvizo.SafeBoxActivites.Ebanking;

/**
 * The fields are public as well as wrapped by accessors, so code can bypass the setters, and
 * nothing here keeps the server and local copies of a value in step.
 */
public class EbankingFormData {

	/**
	 * Like every field here, the empty-string default marks an unset value; passing null to a
	 * setter replaces it, and the matching getter then returns null.
	 */
	public String returnedId = "";
	public String serverBankName = "";
	public String serverLoginId = "";
	public String serverLoginPassword = "";
    public String serverTransactionPassword = "";
	public String serverAccountNumber = "";
	/**
	 * accountType, branchName, ifscCode, customerId and the card, PIN, mobile, email and
	 * security-question fields carry no server or local prefix and have no local twin, so each
	 * value exists only once in the record.
	 */
	public String accountType = "";
	public String branchName = "";
	public String ifscCode = "";
	public String customerId = "";
	public String serverWebsiteUrl = "";
	public String debitCardNumber = "";
	public String cardExpiry = "";
	/**
	 * Card expiry, CVV and PIN are kept as strings, so leading zeros, as in a PIN of "0123",
	 * survive where a numeric type would drop them.
	 */
	public String cardCvv = "";
	public String atmPin = "";
	public String mobileNumber = "";
	public String registeredEmail = "";
    public String securityQuestion = "";
	public String securityAnswer = "";
	public String serverNotes = "";
	public String serverTitle = "";
	public String serverAccountName = "";
	// the parts kept in the local database
	public String localWebsiteUrl = "";
	public String localAccountName = "";
	public String localLoginId = "";
	public String localLoginPassword = "";
	public String localTransactionPassword = "";
	public String localAccountNumber = "";
	public String localBankName = "";
	public String localTitle = "";
	public String localNotes = "";



	/**
	 * Each getter returns the stored reference directly; Strings are immutable, so callers cannot
	 * change the record through it.
	 */
	public String getReturnedId() {
		return returnedId;
	}

	/**
	 * Each setter stores its argument without trimming or validating, so an empty or whitespace
	 * value overwrites an earlier one.
	 */
	public void setReturnedId(String returnedId) {
		this.returnedId = returnedId;
	}

	public String getServerTitle() {
		return serverTitle;
	}

	public void setServerTitle(String serverTitle) {
		this.serverTitle = serverTitle;
	}

	public String getServerAccountName() {
		return serverAccountName;
	}

	public void setServerAccountName(String serverAccountName) {
		this.serverAccountName = serverAccountName;
	}

	public String getLocalWebsiteUrl() {
		return localWebsiteUrl;
	}

	public void setLocalWebsiteUrl(String localWebsiteUrl) {
		this.localWebsiteUrl = localWebsiteUrl;
	}

	public String getLocalAccountName() {
		return localAccountName;
	}

	public void setLocalAccountName(String localAccountName) {
		this.localAccountName = localAccountName;
	}

	public String getLocalLoginId() {
		return localLoginId;
	}

	public void setLocalLoginId(String localLoginId) {
		this.localLoginId = localLoginId;
	}

	public String getLocalLoginPassword() {
		return localLoginPassword;
	}

	public void setLocalLoginPassword(String localLoginPassword) {
		this.localLoginPassword = localLoginPassword;
	}

	public String getLocalTransactionPassword() {
		return localTransactionPassword;
	}

	public void setLocalTransactionPassword(String localTransactionPassword) {
		this.localTransactionPassword = localTransactionPassword;
	}

	public String getLocalAccountNumber() {
		return localAccountNumber;
	}

	public void setLocalAccountNumber(String localAccountNumber) {
		this.localAccountNumber = localAccountNumber;
	}

	public String getLocalBankName() {
		return localBankName;
	}

	public void setLocalBankName(String localBankName) {
		this.localBankName = localBankName;
	}

	public String getLocalTitle() {
		return localTitle;
	}

	public void setLocalTitle(String localTitle) {
		this.localTitle = localTitle;
	}

	public String getLocalNotes() {
		return localNotes;
	}

	public void setLocalNotes(String localNotes) {
		this.localNotes = localNotes;
	}

	/**
	 * The server and local bank names are separate fields, so setting one leaves the other
	 * unchanged.
	 */
	public String getServerBankName() {
		return serverBankName;
	}

	public void setServerBankName(String serverBankName) {
		this.serverBankName = serverBankName;
	}

    public String getRegisteredEmail() {
        return registeredEmail;
    }

    public void setRegisteredEmail(String registeredEmail) {
        this.registeredEmail = registeredEmail;
    }

    public String getSecurityQuestion() {
        return securityQuestion;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public String getServerWebsiteUrl() {
        return serverWebsiteUrl;
    }

    public void setServerWebsiteUrl(String serverWebsiteUrl) {
        this.serverWebsiteUrl = serverWebsiteUrl;
    }

	public String getSecurityAnswer() {
		return securityAnswer;
	}

	public void setSecurityAnswer(String securityAnswer) {
		this.securityAnswer = securityAnswer;
	}

	public String getCardCvv() {
		return cardCvv;
	}

	public void setCardCvv(String cardCvv) {
		this.cardCvv = cardCvv;
	}

	public String getAtmPin() {
		return atmPin;
	}

	public void setAtmPin(String atmPin) {
		this.atmPin = atmPin;
	}

	public String getCardExpiry() {
		return cardExpiry;
	}

	public void setCardExpiry(String cardExpiry) {
		this.cardExpiry = cardExpiry;
	}

	public String getServerNotes() {
		return serverNotes;
	}

	public void setServerNotes(String serverNotes) {
		this.serverNotes = serverNotes;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	

	public String getDebitCardNumber() {
		return debitCardNumber;
	}

	public void setDebitCardNumber(String debitCardNumber) {
		this.debitCardNumber = debitCardNumber;
	}

	
	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	
	
	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getIfscCode() {
		return ifscCode;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	
	
	/**
	 * Login and transaction passwords are distinct fields on both sides, so updating one password
	 * never touches the other.
	 */
	public String getServerLoginPassword() {
		return serverLoginPassword;
	}

	public void setServerLoginPassword(String serverLoginPassword) {
		this.serverLoginPassword = serverLoginPassword;
	}

	
	
	public String getServerTransactionPassword() {
		return serverTransactionPassword;
	}

	public void setServerTransactionPassword(String serverTransactionPassword) {
		this.serverTransactionPassword = serverTransactionPassword;
	}

	

	public String getServerLoginId() {
		return serverLoginId;
	}

	public void setServerLoginId(String serverLoginId) {
		this.serverLoginId = serverLoginId;
	}
	
	
	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	
	/**
	 * The account number is a String, so leading zeros or separators are kept exactly as set.
	 */
	public String getServerAccountNumber() {
		return serverAccountNumber;
	}

	public void setServerAccountNumber(String serverAccountNumber) {
		this.serverAccountNumber = serverAccountNumber;
	}

	
}
