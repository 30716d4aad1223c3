package com.cyvizo.SafeBoxActivites.Networking;

public class NetworkingEntry {

    public String pin = "";
    public String category = "";
    public String websiteUrl = "";
    public String email = "";
    public String username = "";
    public String password = "";
    public String accountNumber = "";
    public String note = "";
    public String title = "";
    public String usernameIv = "";
    public String passwordIv = "";
    public String password2 = "";
    public String titleIv = "";
    public String noteIv = "";
    public String randomString = "";
    public String recordKey = "";

    public String getTitleIv() {
        return titleIv;
    }

    public void setTitleIv(String titleIv) {
        this.titleIv = titleIv;
    }

    public String getPasswordIv() {
        return passwordIv;
    }

    public void setPasswordIv(String passwordIv) {
        this.passwordIv = passwordIv;
    }

    public String getNoteIv()
    {
        return noteIv;
    }

    public void setNoteIv(String noteIv)
    {
        this.noteIv = noteIv;
    }

    public String getRandomString()
    {
        return randomString;
    }

    public void setRandomString(String randomString)
    {
        this.randomString = randomString;
    }

    public String getUsernameIv()
    {
        return usernameIv;
    }

    public void setUsernameIv(String usernameIv) {
        this.usernameIv = usernameIv;
    }



    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getNote()
    {
        return note;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getRecordKey() {
        return recordKey;
    }

    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }



}
