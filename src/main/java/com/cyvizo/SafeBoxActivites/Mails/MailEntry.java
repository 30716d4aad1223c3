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
	public String spareIv="";
	
	
	//Ivs are used as extra Field
	public String accountIv="";
	
	public String getAccountIv() {
		return accountIv;
	}

	public void setAccountIv(String accountIv) {
		this.accountIv = accountIv;
	}

	public String getSpareIv() {
		return spareIv;
	}

	public void setSpareIv(String spareIv) {
		this.spareIv = spareIv;
	}

	public String getSpareCopy() {
		return spareCopy;
	}

	public void setSpareCopy(String spareCopy) {
		this.spareCopy = spareCopy;
	}

	public String getEmailIv() {
		return emailIv;
	}

	public void setEmailIv(String emailIv) {
		this.emailIv = emailIv;
	}

	public String getPasswordIv() {
		return passwordIv;
	}

	public void setPasswordIv(String passwordIv) {
		this.passwordIv = passwordIv;
	}

	public String getNameIv() {
		return nameIv;
	}

	public void setNameIv(String nameIv) {
		this.nameIv = nameIv;
	}

	public String getNoteIv() {
		return noteIv;
	}

	public void setNoteIv(String noteIv) {
		this.noteIv = noteIv;
	}

	public String getWebsiteIv() {
		return websiteIv;
	}

	public void setWebsiteIv(String websiteIv) {
		this.websiteIv = websiteIv;
	}
	
	

	public String websiteIv="";
	public String nameIv="";
	public String emailIv="";
	public String passwordIv="";
	public String noteIv="";
	
	public String spareCopy="";
	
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
