/*
 * Holds one web account as two parallel sets of strings, a server set and a local set. It also
 * holds a title and the id the server returns on creation, with plain getters and setters.
 */
package com.cyvizo.SafeBoxActivites.WebAccounts;

public class WebAccountData {
    /**
     * Every field starts as an empty string, so a getter returns null only after a setter was
     * given null. The title field has no accessor, and all fields are public, so the accessors
     * enforce nothing.
     */
    public String title = "", serverPassword = "", serverWebsite = "", serverName = "", serverNote = "", serverTitle = "", returnedId = "", localPassword = "", localWebsite = "", localName = "", localNote  = "", localTitle = "";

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


    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getLocalNote() {
        return localNote;
    }

    public void setLocalNote(String localNote) {
        this.localNote  = localNote;
    }

    public String getReturnedId() {
        return returnedId;
    }

    /**
     * Filled from the server's create response before the record is saved locally.
     */
    public void setReturnedId(String returnedId) {
        this.returnedId = returnedId;
    }

    public String getLocalWebsite() {
        return localWebsite;
    }

    public void setLocalWebsite(String localWebsite) {
        this.localWebsite = localWebsite;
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

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerNote() {
        return serverNote;
    }

    public void setServerNote(String serverNote) {
        this.serverNote = serverNote;
    }

    public String getServerWebsite() {
        return serverWebsite;
    }

    public void setServerWebsite(String serverWebsite) {
        this.serverWebsite = serverWebsite;
    }
}
