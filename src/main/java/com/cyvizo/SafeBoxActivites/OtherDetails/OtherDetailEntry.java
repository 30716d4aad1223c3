/*
 * Carries one record's encrypted field values between the server reply, the local database and
 * decryption. It keeps separate server-side and local-side parts for each field. Every field
 * starts as an empty string, so an unset part is never null.
 */
package com.cyvizo.SafeBoxActivites.OtherDetails;

public class OtherDetailEntry {
    /**
     * returnedId receives the id the server returns after a create, before the entry is inserted
     * locally. Decryption reads the server title alone, and the server and local parts of
     * username, password and note.
     */
    public String
            localTitle="",
            serverUsername="",
            serverPassword="",
            serverNote="",
            serverTitle="",
            returnedId="",
            localUsername="",
            localPassword="",
            localNote="",
            extraValue="";

    public String getLocalTitle() {
        return localTitle;
    }

    public void setLocalTitle(String localTitle) {
        this.localTitle = localTitle;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getLocalPassword() {
        return localPassword;
    }

    public void setLocalPassword(String localPassword) {
        this.localPassword = localPassword;
    }

    public String getLocalNote() {
        return localNote;
    }

    public void setLocalNote(String localNote) {
        this.localNote = localNote;
    }

    public String getReturnedId() {
        return returnedId;
    }

    public void setReturnedId(String returnedId) {
        this.returnedId = returnedId;
    }

    public String getLocalUsername() {
        return localUsername;
    }

    public void setLocalUsername(String localUsername) {
        this.localUsername = localUsername;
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

    public String getServerNote() {
        return serverNote;
    }

    public void setServerNote(String serverNote) {
        this.serverNote = serverNote;
    }

    public String getServerUsername() {
        return serverUsername;
    }

    public void setServerUsername(String serverUsername) {
        this.serverUsername = serverUsername;
    }
}
