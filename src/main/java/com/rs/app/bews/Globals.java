package com.rs.app.bews;

public class Globals {
    private static Globals instance = new Globals();
    private String UserCode_index, UserID_index, UserType_index, UserFirstName_index, UserLastName_index, UserMobile_index, CPage_index, UserEmail_index, UserisAdmin_index, FirebaseRegId_index, UserIsAccept_index, UserPassword_index, Token_index, TokenType_index, ExpiresIn_index, FireBaseToken_index, ReadingLocationList_index;

    public static Globals getInstance() {
        return instance;
    }

    public static void setInstance(Globals instance) {
        Globals.instance = instance;
    }

    private Globals() {
    }

    public String getUserCodeValue() {
        return UserCode_index;
    }

    public void setUserCodeValue(String value) {
        this.UserCode_index = value;
    }

    public String getUserIDValue() {
        return UserID_index;
    }

    public void setUserIDValue(String value) {
        this.UserID_index = value;
    }

    public String getUserTypeValue() {
        return UserType_index;
    }

    public void setUserTypeValue(String value) {
        this.UserType_index = value;
    }

    public String getFirstNameValue() {
        return UserFirstName_index;
    }

    public void setFirstNameValue(String value) {
        this.UserFirstName_index = value;
    }

    public String getLastNameValue() {
        return UserLastName_index;
    }

    public void setLastNameValue(String value) {
        this.UserLastName_index = value;
    }

    public String getMobileValue() {
        return UserMobile_index;
    }

    public void setMobileValue(String value) {
        this.UserMobile_index = value;
    }

    public String getEmailValue() {
        return UserEmail_index;
    }

    public void setEmailValue(String value) {
        this.UserEmail_index = value;
    }

    public String getisAdminValue() {
        return UserisAdmin_index;
    }

    public void setisAdminValue(String value) {
        this.UserisAdmin_index = value;
    }

    public String getFirebaseRegIdValue() {
        return FirebaseRegId_index;
    }

    public void setFirebaseRegIdValue(String value) {
        this.FirebaseRegId_index = value;
    }

    public String getIsAcceptValue() {
        return UserIsAccept_index;
    }

    public void setIsAcceptValue(String value) {
        this.UserIsAccept_index = value;
    }

    public String getPasswordValue() {
        return UserPassword_index;
    }

    public void setPasswordValue(String value) {
        this.UserPassword_index = value;
    }

    public String getCPageValue() {
        return CPage_index;
    }

    public void setCPageValue(String value) {
        this.CPage_index = value;
    }

    public String getTokenValue() {
        return Token_index;
    }

    public void setTokenValue(String value) {
        this.Token_index = value;
    }

    public String getTokenTypeValue() {
        return TokenType_index;
    }

    public void setTokenTypeValue(String value) {
        this.TokenType_index = value;
    }

    public String getExpiresInValue() {
        return ExpiresIn_index;
    }

    public void setExpiresInValue(String value) {
        this.ExpiresIn_index = value;
    }

    public String getFireBaseTokenValue() {
        return FireBaseToken_index;
    }

    public void setFireBaseTokenValue(String value) {
        this.FireBaseToken_index = value;
    }

    public String getReadingLocationListValue() {
        return ReadingLocationList_index;
    }

    public void setReadingLocationListValue(String value) {
        this.ReadingLocationList_index = value;
    }
}
