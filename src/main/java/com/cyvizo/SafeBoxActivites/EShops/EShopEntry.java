/*
 * Holds one e-shop record as strings in two sets. The server fields are filled from the server's
 * JSON by EShopsDetails.parseEntry, and the local fields come from the local database.
 * EShopsDetails.decryptEntry joins each server part with its local part before decrypting, except
 * the title, which it decrypts from the server part alone. returnedId carries the id the server
 * assigns when a record is created.
 */
package com.cyvizo.SafeBoxActivites.EShops;

public class EShopEntry {
    /**
     * Server and local fields pair up by name: serverPassword with localPassword, serverNote with
     * localNote, and likewise for website, loginId and coupons. decryptEntry reads only
     * serverTitle.
     */
    public String entryId,serverPassword,serverNote,serverTitle,serverWebsite,serverLoginId,serverCoupons, returnedId,
    localPassword,localNote,localTitle,localWebsite,localLoginId,localCoupons ;
    {
        // This instance initializer runs before any constructor body, so a new entry has no null
        // fields until a setter stores null.
        entryId="";
        serverPassword="";
        serverNote="";
        serverTitle="";
        serverWebsite="";
        serverLoginId="";
        serverCoupons="";
        returnedId="";
        localPassword="";
        localNote="";
        localTitle="";
        localWebsite="";
        localLoginId="";
        localCoupons="";
    }

    public String getLocalCoupons() {
        return localCoupons;
    }

    public void setLocalCoupons(String localCoupons) {
        this.localCoupons = localCoupons;
    }

    public String getReturnedId() {
        return returnedId;
    }

    /**
     * CreateResponseHandler sets this from the server's create reply before it saves the entry
     * locally.
     */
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

    public String getLocalWebsite() {
        return localWebsite;
    }

    public void setLocalWebsite(String localWebsite) {
        this.localWebsite = localWebsite;
    }

    public String getServerCoupons() {
        return serverCoupons;
    }

    public void setServerCoupons(String serverCoupons) {
        this.serverCoupons = serverCoupons;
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

    public String getServerWebsite() {
        return serverWebsite;
    }

    public void setServerWebsite(String serverWebsite) {
        this.serverWebsite = serverWebsite;
    }
}
