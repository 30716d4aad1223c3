package com.cyvizo.SafeBoxActivites.WebAccounts;

public class WebAccountData {
    public String title = "", username = "", password = "", notes = "", category = "", folder = "", email = "", url = "", pin = "", secret = "", securityQuestion  = "", answer = "";

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getUsername() {
        return url;
    }

    public void setUsername(String username) {
        this.url = username;
    }


    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getNotes() {
        return securityQuestion;
    }

    public void setNotes(String notes) {
        this.securityQuestion  = notes;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFolder() {
        return pin;
    }

    public void setFolder(String folder) {
        this.pin = folder;
    }

    public String getCategory() {
        return folder;
    }

    public void setCategory(String category) {
        this.folder = category;
    }

    public String getUrl() {
        return username;
    }

    public void setUrl(String url) {
        this.username = url;
    }

    public String getPin() {
        return notes;
    }

    public void setPin(String pin) {
        this.notes = pin;
    }

    public String getSecretValue() {
        return category;
    }

    public void setSecretValue(String secretValue) {
        this.category = secretValue;
    }

    public String getSecurityQuestion() {
        return password;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.password = securityQuestion;
    }
}
