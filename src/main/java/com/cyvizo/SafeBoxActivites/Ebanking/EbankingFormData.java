package com.cyvizo.SafeBoxActivites.Ebanking;

public class EbankingFormData {

	public String entryId = "";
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
	// local parts kept in the database: L Website, M Name, N LoginId, O LoginPassword,
	// P TransactionPassword, Q AccountNumber, R Bank, S EntryDetail, T Note
	public String fieldL = "";
	public String fieldM = "";
	public String fieldN = "";
	public String fieldO = "";
	public String fieldP = "";
	public String fieldQ = "";
	public String fieldR = "";
	public String fieldS = "";
	public String fieldT = "";



	public String getEntryId() {
		return entryId;
	}

	public void setEntryId(String entryId) {
		this.entryId = entryId;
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

	public String getFieldL() {
		return fieldL;
	}

	public void setFieldL(String fieldL) {
		this.fieldL = fieldL;
	}

	public String getFieldM() {
		return fieldM;
	}

	public void setFieldM(String fieldM) {
		this.fieldM = fieldM;
	}

	public String getFieldN() {
		return fieldN;
	}

	public void setFieldN(String fieldN) {
		this.fieldN = fieldN;
	}

	public String getFieldO() {
		return fieldO;
	}

	public void setFieldO(String fieldO) {
		this.fieldO = fieldO;
	}

	public String getFieldP() {
		return fieldP;
	}

	public void setFieldP(String fieldP) {
		this.fieldP = fieldP;
	}

	public String getFieldQ() {
		return fieldQ;
	}

	public void setFieldQ(String fieldQ) {
		this.fieldQ = fieldQ;
	}

	public String getFieldR() {
		return fieldR;
	}

	public void setFieldR(String fieldR) {
		this.fieldR = fieldR;
	}

	public String getFieldS() {
		return fieldS;
	}

	public void setFieldS(String fieldS) {
		this.fieldS = fieldS;
	}

	public String getFieldT() {
		return fieldT;
	}

	public void setFieldT(String fieldT) {
		this.fieldT = fieldT;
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
