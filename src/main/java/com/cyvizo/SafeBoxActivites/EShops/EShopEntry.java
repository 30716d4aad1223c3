package com.cyvizo.SafeBoxActivites.EShops;

public class EShopEntry {
    public String entryId,encryptedPassword,encryptedNote,encryptedTitle,encryptedWebsite,encryptedLoginId,encryptedCoupons, auxiliaryValue,
    passwordKey,noteKey,auxiliaryKey,websiteKey,loginIdKey,couponsKey ;
    {
        entryId="";
        encryptedPassword="";
        encryptedNote="";
        encryptedTitle="";
        encryptedWebsite="";
        encryptedLoginId="";
        encryptedCoupons="";
        auxiliaryValue="";
        passwordKey="";
        noteKey="";
        auxiliaryKey="";
        websiteKey="";
        loginIdKey="";
        couponsKey="";
    }

    public String getCouponsKey() {
        return couponsKey;
    }

    public void setCouponsKey(String couponsKey) {
        this.couponsKey = couponsKey;
    }

    public String getAuxiliaryValue() {
        return auxiliaryValue;
    }

    public void setAuxiliaryValue(String auxiliaryValue) {
        this.auxiliaryValue = auxiliaryValue;
    }

    public String getAuxiliaryKey() {
        return auxiliaryKey;
    }

    public void setAuxiliaryKey(String auxiliaryKey) {
        this.auxiliaryKey = auxiliaryKey;
    }

    public String getLoginIdKey() {
        return loginIdKey;
    }

    public void setLoginIdKey(String loginIdKey) {
        this.loginIdKey = loginIdKey;
    }

    public String getNoteKey() {
        return noteKey;
    }

    public void setNoteKey(String noteKey) {
        this.noteKey = noteKey;
    }

    public String getPasswordKey() {
        return passwordKey;
    }

    public void setPasswordKey(String passwordKey) {
        this.passwordKey = passwordKey;
    }

    public String getWebsiteKey() {
        return websiteKey;
    }

    public void setWebsiteKey(String websiteKey) {
        this.websiteKey = websiteKey;
    }

    public String getEncryptedCoupons() {
        return encryptedCoupons;
    }

    public void setEncryptedCoupons(String encryptedCoupons) {
        this.encryptedCoupons = encryptedCoupons;
    }

    public String getEncryptedTitle() {
        return encryptedTitle;
    }

    public void setEncryptedTitle(String encryptedTitle) {
        this.encryptedTitle = encryptedTitle;
    }



    public String getEncryptedLoginId() {
        return encryptedLoginId;
    }

    public void setEncryptedLoginId(String encryptedLoginId) {
        this.encryptedLoginId = encryptedLoginId;
    }

    public String getEncryptedNote() {
        return encryptedNote;
    }

    public void setEncryptedNote(String encryptedNote) {
        this.encryptedNote = encryptedNote;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public void setEncryptedPassword(String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }

    public String getEncryptedWebsite() {
        return encryptedWebsite;
    }

    public void setEncryptedWebsite(String encryptedWebsite) {
        this.encryptedWebsite = encryptedWebsite;
    }
}
