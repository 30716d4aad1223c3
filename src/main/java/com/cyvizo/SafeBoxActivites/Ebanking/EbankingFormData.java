package com.cyvizo.SafeBoxActivites.Ebanking;

public class EbankingFormData {

	public String returnedId = "";
	public String bankName = "";
	public String userId = "";
	public String loginPassword = "";
    public String transactionPassword = "";
	public String accountNumber = "";
	public String accountType = "";
	public String branchName = "";
	public String ifscCode = "";
	public String customerId = "";
	public String websiteUrl = "";
	public String debitCardNumber = "";
	public String cardExpiry = "";
	public String cardCvv = "";
	public String atmPin = "";
	public String mobileNumber = "";
	public String registeredEmail = "";
    public String securityQuestion = "";
	public String securityAnswer = "";
	public String notes = "";
	public String title = "";
	public String accountName = "";
	// the parts kept in the local database
	public String localWebsiteUrl = "";
	public String localAccountName = "";
	public String localUserId = "";
	public String localLoginPassword = "";
	public String localTransactionPassword = "";
	public String localAccountNumber = "";
	public String localBankName = "";
	public String localTitle = "";
	public String localNotes = "";



	public String getReturnedId() {
		return returnedId;
	}

	public void setReturnedId(String returnedId) {
		this.returnedId = returnedId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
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

	public String getLocalUserId() {
		return localUserId;
	}

	public void setLocalUserId(String localUserId) {
		this.localUserId = localUserId;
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

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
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

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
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

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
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

	
	
	public String getLoginPassword() {
		return loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	
	
	public String getTransactionPassword() {
		return transactionPassword;
	}

	public void setTransactionPassword(String transactionPassword) {
		this.transactionPassword = transactionPassword;
	}

	

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	
	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	
}
