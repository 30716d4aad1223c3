/*
 * Holds one bank account record as plain strings in two parallel sets of fields, a server copy and
 * a local copy of bank name, account number, IFSC, branch and MICR codes, address, note, title and
 * account type, plus the id the server returns. BankAccountLoadListener gets an instance from
 * detail.parseServerData and passes it to the local database lookup. CreateResponseListener writes
 * the server's id into returnedId before storing the record locally. Every field is public, and
 * all but bankName also have a plain getter and setter.
 */
package com.cyvizo.SafeBoxActivites.BankAccount;

public class BankAccountData {
    /**
     * Every field starts as an empty string, so a new instance returns "" rather than null from
     * any getter until a setter stores null; this field has no accessors and is reached only
     * directly.
     */
    public String bankName = "";
    /**
     * Server-side fields, each paired by name with a local counterpart below, for example
     * serverIfscCode with localIfscCode.
     */
    public String serverBankName = "";
    public String serverAccountNumber = "";
    public String serverIfscCode = "";
    public String serverBranchCode = "";
    public String serverMicrCode = "";
    public String serverAddress = "";
    public String serverNote = "";
    public String serverTitle = "";
    public String serverAccountType = "";
    /**
     * Id handed back by the server's create call; CreateResponseListener sets it before the record
     * is inserted into the local database.
     */
    public String returnedId = "";
    /**
     * Local-side fields, mirroring the server set above one for one.
     */
    public String localBankName = "";
    public String localAccountNumber = "";
    public String localIfscCode = "";
    public String localBranchCode = "";
    public String localMicrCode = "";
    public String localAddress = "";
    public String localNote = "";
    public String localTitle = "";
    public String localAccountType = "";

    /**
     * The accessors below only read or replace a field with no checks, so null and empty values
     * pass through unchanged.
     */
    public String getLocalAccountNumber() {
        return localAccountNumber;
    }

    public void setLocalAccountNumber(String localAccountNumber) {
        this.localAccountNumber = localAccountNumber;
    }

    public String getLocalAccountType() {
        return localAccountType;
    }

    public void setLocalAccountType(String localAccountType) {
        this.localAccountType = localAccountType;
    }


    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public String getReturnedId() {
        return returnedId;
    }

    public void setReturnedId(String returnedId) {
        this.returnedId = returnedId;
    }

    public String getLocalBankName() {
        return localBankName;
    }

    public void setLocalBankName(String localBankName) {
        this.localBankName = localBankName;
    }


    public String getLocalBranchCode() {
        return localBranchCode;
    }

    public void setLocalBranchCode(String localBranchCode) {
        this.localBranchCode = localBranchCode;
    }

    public String getLocalTitle() {
        return localTitle;
    }

    public void setLocalTitle(String localTitle) {
        this.localTitle = localTitle;
    }


    public String getLocalIfscCode() {
        return localIfscCode;
    }

    public void setLocalIfscCode(String localIfscCode) {
        this.localIfscCode = localIfscCode;
    }


    public String getLocalMicrCode() {
        return localMicrCode;
    }

    public void setLocalMicrCode(String localMicrCode) {
        this.localMicrCode = localMicrCode;
    }

    public String getLocalNote() {
        return localNote;
    }

    public void setLocalNote(String localNote) {
        this.localNote = localNote;
    }

    public String getServerAccountNumber() {
        return serverAccountNumber;
    }

    public void setServerAccountNumber(String serverAccountNumber) {
        this.serverAccountNumber = serverAccountNumber;
    }



    public String getServerAccountType() {
        return serverAccountType;
    }

    public void setServerAccountType(String serverAccountType) {
        this.serverAccountType = serverAccountType;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getServerBankName() {
        return serverBankName;
    }

    public void setServerBankName(String serverBankName) {
        this.serverBankName = serverBankName;
    }

    public String getServerBranchCode() {
        return serverBranchCode;
    }

    public void setServerBranchCode(String serverBranchCode) {
        this.serverBranchCode = serverBranchCode;
    }


    public String getServerTitle() {
        return serverTitle;
    }

    public void setServerTitle(String serverTitle) {
        this.serverTitle = serverTitle;
    }

    public String getServerIfscCode() {
        return serverIfscCode;
    }

    public void setServerIfscCode(String serverIfscCode) {
        this.serverIfscCode = serverIfscCode;
    }

    public String getServerMicrCode() {
        return serverMicrCode;
    }

    public void setServerMicrCode(String serverMicrCode) {
        this.serverMicrCode = serverMicrCode;
    }

    public String getServerNote() {
        return serverNote;
    }

    public void setServerNote(String serverNote) {
        this.serverNote = serverNote;
    }
}
