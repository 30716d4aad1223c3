package com.cyvizo.SafeBoxActivites.Computers;

public class ComputerEntryData
{
    public String reserved = "";
    public String password = "";
    public String account = "";
    public String computerName = "";
    public String note = "";
    public String title = "";
    public String entryId = "";
    public String passwordAlt = "";
    public String accountAlt = "";
    public String computerNameAlt = "";
    public String noteAlt = "";
    public String titlePlain = "";

    public String getAccountAlt() {
        return accountAlt;
    }

    public void setAccountAlt(String accountAlt) {
        this.accountAlt = accountAlt;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getComputerNameAlt() {
        return computerNameAlt;
    }

    public void setComputerNameAlt(String computerNameAlt) {
        this.computerNameAlt = computerNameAlt;
    }

    public String getTitlePlain() {
        return titlePlain;
    }

    public void setTitlePlain(String titlePlain) {
        this.titlePlain = titlePlain;
    }

    public String getPasswordAlt() {
        return passwordAlt;
    }

    public void setPasswordAlt(String passwordAlt) {
        this.passwordAlt = passwordAlt;
    }

    public String getNoteAlt() {
        return noteAlt;
    }

    public void setNoteAlt(String noteAlt) {
        this.noteAlt = noteAlt;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getComputerName() {
        return computerName;
    }

    public void setComputerName(String computerName) {
        this.computerName = computerName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
