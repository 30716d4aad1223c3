/*
 * Holds one mail entry as split strings: most fields have a server part and a local part, which
 * Mails.decryptFields joins before decrypting, plus the id the server returns on create. Every
 * field starts as an empty string and is public. The getters and setters are plain access with no
 * checks, and nothing here encrypts or validates.
 */
package com.cyvizo.SafeBoxActivites.Mails;

public class MailEntry {

	public String defaultValue = "";
	public String serverAccount = "";
	public String serverWebsite = "";
	public String serverName = "";
	public String serverEmail = "";
	public String serverPassword = "";
	public String serverNote = "";
	/**
	 * Mails.decryptFields decrypts the title from this server part alone; localTitle is not
	 * combined with it there.
	 */
	public String serverTitle = "";
	
	//holds the id returned by the server on create
	public String returnedId="";
	
	
	//the parts kept in the local database
	public String localAccount="";
	
	public String getLocalAccount() {
		return localAccount;
	}

	public void setLocalAccount(String localAccount) {
		this.localAccount = localAccount;
	}

	/**
	 * Set by CreateResponseHandler from the create reply before the entry is written to the local
	 * database.
	 */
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

	public String getLocalEmail() {
		return localEmail;
	}

	public void setLocalEmail(String localEmail) {
		this.localEmail = localEmail;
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
		this.localNote = localNote;
	}

	public String getLocalWebsite() {
		return localWebsite;
	}

	public void setLocalWebsite(String localWebsite) {
		this.localWebsite = localWebsite;
	}
	
	

	/**
	 * Local halves of the split fields; Mails.decryptFields passes each one after its server half
	 * to DataSplitter.combineData.
	 */
	public String localWebsite="";
	public String localName="";
	public String localEmail="";
	public String localPassword="";
	public String localNote="";
	
	public String localTitle="";
	
	/**
	 * The server setters are filled by Mails.parseEntry from the reply's table columns, and the
	 * getters are read in decryptFields.
	 */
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

	public String getServerEmail() {
		return serverEmail;
	}

	public void setServerEmail(String serverEmail) {
		this.serverEmail = serverEmail;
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
