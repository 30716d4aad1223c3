/*
 * Plain data holder for one networking record, passed between the create and detail flows. Its
 * fields come in server and local pairs. In the other-details screen shown here, a DataSplitter
 * produces such pairs from each encrypted value, and only the server part goes into the request
 * packet. returnedId carries the id that the server's create reply assigns.
 */
package com.cyvizo.SafeBoxActivites.Networking;

/**
 * Fields are public and also exposed through getters and setters, so callers may use either;
 * nothing here validates what is stored.
 */
public class NetworkingEntry {

    /**
     * Every field starts as "", so an entry that was never filled returns empty strings rather
     * than null unless a setter stores null.
     */
    public String serverNote = "";
    public String serverTitle = "";
    public String serverName = "";
    public String serverPassword = "";
    public String serverAccount = "";
    /**
     * Local counterparts of the server fields. This class keeps the two sides side by side and
     * never syncs or derives one from the other.
     */
    public String localNote = "";
    public String serverLoginId = "";
    public String localWebsite = "";
    /**
     * Set by CreateNetworkingResponseCallback from the create reply before the entry is written to
     * the local database.
     */
    public String returnedId = "";
    public String localName = "";
    public String localTitle = "";
    public String serverWebsite = "";
    public String localAccount = "";
    public String localPassword = "";
    public String localLoginId = "";
    public String recordKey = "";

    public String getLocalAccount() {
        return localAccount;
    }

    public void setLocalAccount(String localAccount) {
        this.localAccount = localAccount;
    }

    public String getLocalTitle() {
        return localTitle;
    }

    public void setLocalTitle(String localTitle) {
        this.localTitle = localTitle;
    }

    public String getLocalPassword()
    {
        return localPassword;
    }

    public void setLocalPassword(String localPassword)
    {
        this.localPassword = localPassword;
    }

    public String getLocalLoginId()
    {
        return localLoginId;
    }

    public void setLocalLoginId(String localLoginId)
    {
        this.localLoginId = localLoginId;
    }

    public String getLocalName()
    {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }



    public String getReturnedId()
    {
        return returnedId;
    }

    /**
     * Receives the server-issued id string as-is; no format or emptiness check is made.
     */
    public void setReturnedId(String returnedId)
    {
        this.returnedId = returnedId;
    }

    public String getLocalNote()
    {
        return localNote;
    }

    public void setLocalNote(String localNote)
    {
        this.localNote = localNote;
    }

    public String getLocalWebsite()
    {
        return localWebsite;
    }

    public void setLocalWebsite(String localWebsite)
    {
        this.localWebsite = localWebsite;
    }

    public String getServerAccount() {
        return serverAccount;
    }

    public void setServerAccount(String serverAccount) {
        this.serverAccount = serverAccount;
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

    public String getServerLoginId() {
        return serverLoginId;
    }

    public void setServerLoginId(String serverLoginId) {
        this.serverLoginId = serverLoginId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRecordKey() {
        return recordKey;
    }

    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }

    public String getServerWebsite() {
        return serverWebsite;
    }

    public void setServerWebsite(String serverWebsite) {
        this.serverWebsite = serverWebsite;
    }

    public String getServerNote() {
        return serverNote;
    }

    public void setServerNote(String serverNote) {
        this.serverNote = serverNote;
    }



}
