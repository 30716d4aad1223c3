package com.cyvizo.SafeBoxActivites.Mails;

public class MailEntry {

	public String defaultValue = "";
	public String account = "";
	public String website = "";
	public String name = "";
	public String email = "";
	public String password = "";
	public String note = "";
	public String title = "";
	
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
	
	

	public String localWebsite="";
	public String localName="";
	public String localEmail="";
	public String localPassword="";
	public String localNote="";
	
	public String localTitle="";
	
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}
}
