/*
 * Carries one credit card record as public string fields, nearly all in server/local pairs for the
 * same attribute, with getters and setters that read and write those fields directly.
 * LoadCreditCardCallback gets one from CreditCardDetail.parseEntry and passes it through
 * DatabaseCommunication.getCreditCardEntry, which may return null. It then hands the result to
 * decryptFields and showFields.
 */
package com.cyvizo.SafeBoxActivites.CreditCard;

public class CreditCardData {
    /**
     * Every field starts as the empty string rather than null, so a new instance can be read or
     * concatenated without null checks; only a setter or a direct assignment of null changes that.
     * This title has no getter or setter and is separate from serverTitle and localTitle, so
     * callers reach it only as a field.
     */
    public String title ="";
    /**
     * The fields are public, so code may skip the setters and assign them directly, with the same
     * effect.
     */
    public String serverExpiration ="";
    public String serverSecurityCode ="";
    public String serverInternetLimit ="";
    public String serverShopLimit ="";
    public String serverBankName ="";
    public String serverCvv ="";

    /**
     * This second run of server fields belongs to the same group; field order carries no meaning,
     * since nothing in this class reads the fields by position.
     */
    public String serverLoginId ="";
    public String serverPassword ="";
    public String serverAccount ="";
    public String serverTitle ="";
    public String serverNote ="";
    public String serverCardName ="";
    public String serverCardNumber ="";
    public String serverPin ="";
    public String serverHolderName ="";
    /**
     * returnedId stands apart from the server/local pairs and has no partner field.
     */
    public String returnedId ="";
    /**
     * The local fields mirror the server fields one to one, fifteen each, sharing suffixes; for
     * example serverCvv pairs with localCvv and serverTitle with localTitle.
     */
    public String localCardName ="";
    public String localCardNumber ="";
    public String localPin ="";
    public String localHolderName ="";
    public String localExpiration ="";
    public String localSecurityCode ="";
    public String localInternetLimit ="";
    public String localShopLimit ="";
    public String localBankName ="";
    public String localCvv ="";
    public String localLoginId ="";
    public String localPassword ="";
    public String localAccount ="";
    public String localTitle ="";
    public String localNote ="";

    /**
     * Accessors are plain pass-throughs with no trimming, validation or defaulting, so a getter
     * returns exactly what was last stored, including null if a setter received null.
     */
    public String getServerNote() {
        return serverNote;
    }

    public void setServerNote(String serverNote) {
        this.serverNote = serverNote;
    }

    public String getServerInternetLimit() {
        return serverInternetLimit;
    }

    public void setServerInternetLimit(String serverInternetLimit) {
        this.serverInternetLimit = serverInternetLimit;
    }

    public String getServerShopLimit() {
        return serverShopLimit;
    }

    public void setServerShopLimit(String serverShopLimit) {
        this.serverShopLimit = serverShopLimit;
    }

    public String getServerPin() {
        return serverPin;
    }

    public void setServerPin(String serverPin) {
        this.serverPin = serverPin;
    }

    public String getServerSecurityCode() {
        return serverSecurityCode;
    }

    public void setServerSecurityCode(String serverSecurityCode) {
        this.serverSecurityCode = serverSecurityCode;
    }
    /**
     * Each setter overwrites only its own field, so updating one half of a pair leaves the other
     * half as it was.
     */
    public String getLocalAccount() {
        return localAccount;
    }

    public void setLocalAccount(String localAccount) {
        this.localAccount = localAccount;
    }

    public String getLocalBankName() {
        return localBankName;
    }

    public void setLocalBankName(String localBankName) {
        this.localBankName = localBankName;
    }

    public String getLocalCardName() {
        return localCardName;
    }

    public void setLocalCardName(String localCardName) {
        this.localCardName = localCardName;
    }

    public String getLocalCardNumber() {
        return localCardNumber;
    }

    public void setLocalCardNumber(String localCardNumber) {
        this.localCardNumber = localCardNumber;
    }

    /**
     * Returns the empty string until a setter or a direct assignment stores an id.
     */
    public String getReturnedId() {
        return returnedId;
    }

    public void setReturnedId(String returnedId) {
        this.returnedId = returnedId;
    }

    public String getLocalCvv() {
        return localCvv;
    }

    public void setLocalCvv(String localCvv) {
        this.localCvv = localCvv;
    }

    public String getLocalTitle() {
        return localTitle;
    }

    public void setLocalTitle(String localTitle) {
        this.localTitle = localTitle;
    }

    public String getLocalPassword() {
        return localPassword;
    }

    public void setLocalPassword(String localPassword) {
        this.localPassword = localPassword;
    }

    public String getLocalExpiration() {
        return localExpiration;
    }

    public void setLocalExpiration(String localExpiration) {
        this.localExpiration = localExpiration;
    }

    public String getLocalHolderName() {
        return localHolderName;
    }

    public void setLocalHolderName(String localHolderName) {
        this.localHolderName = localHolderName;
    }

    public String getLocalLoginId() {
        return localLoginId;
    }

    public void setLocalLoginId(String localLoginId) {
        this.localLoginId = localLoginId;
    }

    public String getLocalNote() {
        return localNote;
    }

    public void setLocalNote(String localNote) {
        this.localNote = localNote;
    }

    public String getLocalInternetLimit() {
        return localInternetLimit;
    }

    public void setLocalInternetLimit(String localInternetLimit) {
        this.localInternetLimit = localInternetLimit;
    }

    public String getLocalShopLimit() {
        return localShopLimit;
    }

    public void setLocalShopLimit(String localShopLimit) {
        this.localShopLimit = localShopLimit;
    }
    public String getLocalPin() {
        return localPin;
    }

    public void setLocalPin(String localPin) {
        this.localPin = localPin;
    }
    public String getLocalSecurityCode() {
        return localSecurityCode;
    }

    public void setLocalSecurityCode(String localSecurityCode) {
        this.localSecurityCode = localSecurityCode;
    }

    /**
     * The remaining server accessors complete the set; together with those above, they cover every
     * field except title.
     */
    public String getServerAccount() {
        return serverAccount;
    }

    public void setServerAccount(String serverAccount) {
        this.serverAccount = serverAccount;
    }

    public String getServerBankName() {
        return serverBankName;
    }

    public void setServerBankName(String serverBankName) {
        this.serverBankName = serverBankName;
    }

    public String getServerCardName() {
        return serverCardName;
    }

    public void setServerCardName(String serverCardName) {
        this.serverCardName = serverCardName;
    }

    public String getServerCardNumber() {
        return serverCardNumber;
    }

    public void setServerCardNumber(String serverCardNumber) {
        this.serverCardNumber = serverCardNumber;
    }

    public String getServerCvv() {
        return serverCvv;
    }

    public void setServerCvv(String serverCvv) {
        this.serverCvv = serverCvv;
    }

    public String getServerTitle() {
        return serverTitle;
    }

    public void setServerTitle(String serverTitle) {
        this.serverTitle = serverTitle;
    }

    public String getServerPassword() {
        return serverPassword;
    }

    public void setServerPassword(String serverPassword) {
        this.serverPassword = serverPassword;
    }

    public String getServerExpiration() {
        return serverExpiration;
    }

    public void setServerExpiration(String serverExpiration) {
        this.serverExpiration = serverExpiration;
    }

    public String getServerHolderName() {
        return serverHolderName;
    }

    public void setServerHolderName(String serverHolderName) {
        this.serverHolderName = serverHolderName;
    }

    public String getServerLoginId() {
        return serverLoginId;
    }

    public void setServerLoginId(String serverLoginId) {
        this.serverLoginId = serverLoginId;
    }
}
