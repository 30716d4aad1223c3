package com.cyvizo.SafeBoxActivites.DebitCard;

public class DebitCardData {
    public String importedTitle = "";
    public String importedRegistration = "";
    public String importedLoginId = "";
    public String importedPassword = "";
    public String importedNote = "";
    public String backupTitle = "";
    public String backupRegistration = "";
    public String backupLoginId = "";
    public String backupPassword = "";
    public String backupNote = "";
    public String modifiedTitle = "";
    public String registration = "";
    public String loginId = "";
    public String note = "";
    public String encryptedRegistration = "";
    public String encryptedNote = "";
    public String encryptedLoginId = "";
    public String title = "";
    public String password = "";
    public String modifiedNote = "";
    public String encryptedTitle = "";
    public String encryptedPassword = "";

    public String getModifiedNote() {
        return modifiedNote;
    }

    public void setModifiedNote(String modifiedNote) {
        this.modifiedNote = modifiedNote;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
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

    public String getEncryptedRegistration() {
        return encryptedRegistration;
    }

    public void setEncryptedRegistration(String encryptedRegistration) {
        this.encryptedRegistration = encryptedRegistration;
    }

    public String getBackupPassword() {
        return backupPassword;
    }

    public void setBackupPassword(String backupPassword) {
        this.backupPassword = backupPassword;
    }

    public String getBackupRegistration() {
        return backupRegistration;
    }

    public void setBackupRegistration(String backupRegistration) {
        this.backupRegistration = backupRegistration;
    }

    public String getImportedRegistration() {
        return importedRegistration;
    }

    public void setImportedRegistration(String importedRegistration) {
        this.importedRegistration = importedRegistration;
    }

    public String getImportedLoginId() {
        return importedLoginId;
    }

    public void setImportedLoginId(String importedLoginId) {
        this.importedLoginId = importedLoginId;
    }

    public String getBackupLoginId() {
        return backupLoginId;
    }

    public void setBackupLoginId(String backupLoginId) {
        this.backupLoginId = backupLoginId;
    }

    public String getBackupNote() {
        return backupNote;
    }

    public void setBackupNote(String backupNote) {
        this.backupNote = backupNote;
    }

    public String getBackupTitle() {
        return backupTitle;
    }

    public void setBackupTitle(String backupTitle) {
        this.backupTitle = backupTitle;
    }

    public String getImportedNote() {
        return importedNote;
    }

    public void setImportedNote(String importedNote) {
        this.importedNote = importedNote;
    }

    public String getModifiedTitle() {
        return modifiedTitle;
    }

    public void setModifiedTitle(String modifiedTitle) {
        this.modifiedTitle = modifiedTitle;
    }

    public String getImportedPassword() {
        return importedPassword;
    }

    public void setImportedPassword(String importedPassword) {
        this.importedPassword = importedPassword;
    }

}
