/*
 * Holds one debit card entry as public strings in two parallel groups, server and local, each
 * covering card name, number, PIN, holder name, expiration, bank name, CVV, account, title and
 * note, plus importedTitle and returnedId. DebitCardLoadCallback receives an instance filled by
 * detail.fillServerData and passes it with the intent's titleIntentKey to
 * DatabaseCommunication.getDebitCardEntry. The instance that call returns goes to
 * detail.fillDecryptedData. The class holds values only; it does no validation, copying or
 * comparison.
 */
package com.cyvizo.SafeBoxActivites.DebitCard;

public class DebitCardData {
    /**
     * The only field with no getter or setter, so it is read and written directly, which works
     * because every field is public.
     */
    public String importedTitle = "";
    /**
     * Server group. Each field starts as an empty string, so a field that is never set reads as ""
     * rather than null.
     */
    public String serverCardName = "";
    public String serverCardNumber = "";
    public String serverPin = "";
    public String serverHolderName = "";
    public String serverExpiration = "";
    public String serverBankName = "";
    public String serverCvv = "";
    public String serverAccount = "";
    public String serverTitle = "";
    public String serverNote = "";
    /**
     * Sits outside both groups. Like every other field, it defaults to an empty string.
     */
    public String returnedId = "";
    /**
     * Local group, mirroring the server group field for field under a local prefix.
     */
    public String localCardName = "";
    public String localCardNumber = "";
    public String localPin = "";
    public String localHolderName = "";
    public String localExpiration = "";
    public String localBankName = "";
    public String localCvv = "";
    public String localAccount = "";
    public String localTitle = "";
    public String localNote = "";

    /**
     * None of the accessors below check or trim anything. A setter given null stores null and
     * replaces the empty-string default.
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

    public String getLocalCvv() {
        return localCvv;
    }

    public void setLocalCvv(String localCvv) {
        this.localCvv = localCvv;
    }

    public String getReturnedId() {
        return returnedId;
    }

    public void setReturnedId(String returnedId) {
        this.returnedId = returnedId;
    }

    public String getLocalTitle() {
        return localTitle;
    }

    public void setLocalTitle(String localTitle) {
        this.localTitle = localTitle;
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

    public String getLocalNote() {
        return localNote;
    }

    public void setLocalNote(String localNote) {
        this.localNote = localNote;
    }

    public String getLocalPin() {
        return localPin;
    }

    public void setLocalPin(String localPin) {
        this.localPin = localPin;
    }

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

    public String getServerNote() {
        return serverNote;
    }

    public void setServerNote(String serverNote) {
        this.serverNote = serverNote;
    }

    public String getServerPin() {
        return serverPin;
    }

    public void setServerPin(String serverPin) {
        this.serverPin = serverPin;
    }

}
