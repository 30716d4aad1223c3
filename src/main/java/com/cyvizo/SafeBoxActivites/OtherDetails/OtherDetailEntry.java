package com.cyvizo.SafeBoxActivites.OtherDetails;

public class OtherDetailEntry {
    public String
            extraField3="",
            encryptedUsername="",
            encryptedPassword="",
            encryptedNote="",
            encryptedTitle="",
            extraField1="",
            extraField2="",
            passwordIv="",
            noteIv="",
            extraValue="";

    public String getExtraField3() {
        return extraField3;
    }

    public void setExtraField3(String extraField3) {
        this.extraField3 = extraField3;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getPasswordIv() {
        return passwordIv;
    }

    public void setPasswordIv(String passwordIv) {
        this.passwordIv = passwordIv;
    }

    public String getNoteIv() {
        return noteIv;
    }

    public void setNoteIv(String noteIv) {
        this.noteIv = noteIv;
    }

    public String getExtraField1() {
        return extraField1;
    }

    public void setExtraField1(String extraField1) {
        this.extraField1 = extraField1;
    }

    public String getExtraField2() {
        return extraField2;
    }

    public void setExtraField2(String extraField2) {
        this.extraField2 = extraField2;
    }

    public String getEncryptedTitle() {
        return encryptedTitle;
    }

    public void setEncryptedTitle(String encryptedTitle) {
        this.encryptedTitle = encryptedTitle;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public void setEncryptedPassword(String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }

    public String getEncryptedNote() {
        return encryptedNote;
    }

    public void setEncryptedNote(String encryptedNote) {
        this.encryptedNote = encryptedNote;
    }

    public String getEncryptedUsername() {
        return encryptedUsername;
    }

    public void setEncryptedUsername(String encryptedUsername) {
        this.encryptedUsername = encryptedUsername;
    }
}
