/*
 * Holds one computer entry as pairs of server and local string fields, plus an entry id, with
 * plain getters and setters. CreateModifyComputerEntry fills each pair from one encrypted value.
 * The server parts go into the JSON request, and the whole object goes to DatabaseCommunication
 * for local storage. Every field starts as an empty string, not null.
 */
package com.cyvizo.SafeBoxActivites.Computers;

public class ComputerEntryData
{
    /**
     * Has no getter or setter, and no code shown here sets it.
     */
    public String reserved = "";
    /**
     * The server fields are what getComputerServerPacket sends to the service. serverTitle holds
     * the whole encrypted title, because the title is not split.
     */
    public String serverPassword = "";
    public String serverAccount = "";
    public String serverComputerName = "";
    public String serverNote = "";
    public String serverTitle = "";
    /**
     * Stays empty until a create succeeds. CreateEntryCallback then stores the id returned by the
     * server here, before the local save.
     */
    public String entryId = "";
    /**
     * Each local field gets splitter.getLocalData of the same encrypted value whose server part
     * sits in the matching server field. localTitle repeats the encrypted title.
     */
    public String localPassword = "";
    public String localAccount = "";
    public String localComputerName = "";
    public String localNote = "";
    public String localTitle = "";

    public String getLocalAccount() {
        return localAccount;
    }

    public void setLocalAccount(String localAccount) {
        this.localAccount = localAccount;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getLocalComputerName() {
        return localComputerName;
    }

    public void setLocalComputerName(String localComputerName) {
        this.localComputerName = localComputerName;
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

    public String getLocalNote() {
        return localNote;
    }

    public void setLocalNote(String localNote) {
        this.localNote = localNote;
    }

    public String getServerAccount() {
        return serverAccount;
    }

    public void setServerAccount(String serverAccount) {
        this.serverAccount = serverAccount;
    }

    public String getServerComputerName() {
        return serverComputerName;
    }

    public void setServerComputerName(String serverComputerName) {
        this.serverComputerName = serverComputerName;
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
}
