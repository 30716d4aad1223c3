package com.cyvizo.SafeBoxActivites.BankAccount;

public class BankAccountData {
    public String bankName = "";
    public String accountHolder = "";
    public String accountNumber = "";
    public String expiryDate = "";
    public String swiftCode = "";
    public String branchAddress = "";
    public String login = "";
    public String note = "";
    public String password = "";
    public String phone = "";
    public String accountNumberValue = "";
    public String pin = "";
    public String title = "";
    public String accountNote = "";
    public String branchName = "";
    public String email = "";
    public String secretCode = "";
    public String website = "";
    public String reference = "";
    public String category = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }


    public String getSecretCode() {
        return secretCode;
    }

    public void setSecretCode(String secretCode) {
        this.secretCode = secretCode;
    }

    public String getExpiryDate() {
        return accountNumberValue;
    }

    public void setExpiryDate(String expiryDate) {
        this.accountNumberValue = expiryDate;
    }

    public String getCardNumber() {
        return pin;
    }

    public void setCardNumber(String cardNumber) {
        this.pin = cardNumber;
    }


    public String getBranchAddress() {
        return branchName;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchName = branchAddress;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }


    public String getNote() {
        return accountNote;
    }

    public void setNote(String note) {
        this.accountNote = note;
    }


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return website;
    }

    public void setPhone(String phone) {
        this.website = phone;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }



    public String getPin() {
        return phone;
    }

    public void setPin(String securePIN) {
        this.phone = securePIN;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String bankLogin) {
        this.login = bankLogin;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accNameHolder) {
        this.accountHolder = accNameHolder;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String accountNumberAlt) {
        this.password = accountNumberAlt;
    }

    public String getBranchName() {
        return expiryDate;
    }

    public void setBranchName(String pinAlt) {
        this.expiryDate = pinAlt;
    }

    public String getWebsite() {
        return branchAddress;
    }

    public void setWebsite(String cardNumberAlt) {
        this.branchAddress = cardNumberAlt;
    }

    public String getUserName() {
        return note;
    }

    public void setUserName(String loginAlt) {
        this.note = loginAlt;
    }
}
