/*
 * Holds one e-forms record as two parallel sets of strings, server fields and local fields, plus
 * the returnedId the server assigns on create. The create handler fills returnedId and passes the
 * entry to the local database code. The detail loader builds a server-side entry and gets back one
 * combined with the data kept on the device. The modify handler writes an entry over an existing
 * local row.
 */
package com.cyvizo.SafeBoxActivites.EForms;

public class EFormsEntry {

    /**
     * title is public with no accessor, so callers read and write it directly.
     */
    public String title;
    public String serverLoginId;
    public String serverPassword;
    public String serverRegistration;
    public String serverNote;
    public String serverTitle;
    /**
     * Stays empty until a create response supplies the server id through setReturnedId.
     */
    public String returnedId;
    public String localLoginId;
    public String localPassword;
    public String localRegistration;
    public String localNote;
    public String localTitle;
    /**
     * Every field starts as an empty string, so a fresh entry never yields null from a getter
     * unless a setter is given null.
     */
    public EFormsEntry(){
        this.title ="";
        this.serverLoginId = "";
        this.serverPassword = "";
        this.serverRegistration = "";
        this.serverNote = "";
        this.serverTitle = "";
        this.returnedId ="";
        this.localLoginId ="";
        this.localPassword ="";
        this.localRegistration ="";
        this.localNote ="";
        this.localTitle ="";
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

    public String getLocalPassword() {
        return localPassword;
    }

    public void setLocalPassword(String localPassword) {
        this.localPassword = localPassword;
    }

    public String getLocalRegistration() {
        return localRegistration;
    }

    public void setLocalRegistration(String localRegistration) {
        this.localRegistration = localRegistration;
    }

    public String getServerTitle() {
        return serverTitle;
    }

    public void setServerTitle(String serverTitle) {
        this.serverTitle = serverTitle;
    }

    public String getServerLoginId() {
        return serverLoginId;
    }

    public void setServerLoginId(String serverLoginId) {
        this.serverLoginId = serverLoginId;
    }

    public String getServerNote() {
        return serverNote;
    }

    public void setServerNote(String serverNote) {
        this.serverNote = serverNote;
    }

    public String getServerPassword() {
        return serverPassword;
    }

    public void setServerPassword(String serverPassword) {
        this.serverPassword = serverPassword;
    }

    public String getServerRegistration() {
        return serverRegistration;
    }

    public void setServerRegistration(String serverRegistration) {
        this.serverRegistration = serverRegistration;
    }
}
