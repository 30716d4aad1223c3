package com.cyvizo.SafeBoxActivites.EForms;

public class EFormsEntry {

    public String title;
    public String password;
    public String loginId;
    public String website;
    public String note;
    public String coupons;
    public String entryId;
    public String formType;
    public String createdDate;
    public String category;
    public String subject;
    public String details;
    public EFormsEntry(){
        this.title ="";
        this.password = "";
        this.loginId = "";
        this.website = "";
        this.note = "";
        this.coupons = "";
        this.entryId ="";
        this.formType ="";
        this.createdDate ="";
        this.category ="";
        this.subject ="";
        this.details ="";
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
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

    public void setNote(String name_new) {
        this.note = name_new;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
