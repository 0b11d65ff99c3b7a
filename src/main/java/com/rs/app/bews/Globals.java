/*
 * Holds the current session's user profile, token values and a few app strings in memory, shared
 * through one process-wide instance. LoginActivity fills these fields after sign-in, and other
 * code reads them through the getters. Nothing here is saved, so every field is null again when
 * the process restarts. Each field is a String, and each accessor is a plain get or set with no
 * checks and no synchronization.
 */
package com.rs.app.bews;

public class Globals {
    /**
     * Created when the class loads, so getInstance returns an object from the start; it returns
     * null only after setInstance(null).
     */
    private static Globals instance = new Globals();
    /**
     * All fields start as null. FirebaseRegId and FireBaseToken are separate fields, and
     * LoginActivity reads FireBaseToken without setting it.
     */
    private String UserCode, UserID, UserType, UserFirstName, UserLastName, UserMobile, CPage, UserEmail, UserisAdmin, FirebaseRegId, UserIsAccept, UserPassword, Token, TokenType, ExpiresIn, FireBaseToken, ReadingLocationList;

    public static Globals getInstance() {
        return instance;
    }

    /**
     * Swaps the shared object; any reference already cached, such as LoginActivity.sharedData,
     * keeps pointing at the old one.
     */
    public static void setInstance(Globals instance) {
        Globals.instance = instance;
    }

    /**
     * Private, so new instances can only be made inside this class.
     */
    private Globals() {
    }

    public String getUserCodeValue() {
        return UserCode;
    }

    public void setUserCodeValue(String value) {
        this.UserCode = value;
    }

    public String getUserIDValue() {
        return UserID;
    }

    public void setUserIDValue(String value) {
        this.UserID = value;
    }

    public String getUserTypeValue() {
        return UserType;
    }

    public void setUserTypeValue(String value) {
        this.UserType = value;
    }

    public String getFirstNameValue() {
        return UserFirstName;
    }

    public void setFirstNameValue(String value) {
        this.UserFirstName = value;
    }

    public String getLastNameValue() {
        return UserLastName;
    }

    public void setLastNameValue(String value) {
        this.UserLastName = value;
    }

    public String getMobileValue() {
        return UserMobile;
    }

    public void setMobileValue(String value) {
        this.UserMobile = value;
    }

    public String getEmailValue() {
        return UserEmail;
    }

    public void setEmailValue(String value) {
        this.UserEmail = value;
    }

    public String getisAdminValue() {
        return UserisAdmin;
    }

    public void setisAdminValue(String value) {
        this.UserisAdmin = value;
    }

    public String getFirebaseRegIdValue() {
        return FirebaseRegId;
    }

    public void setFirebaseRegIdValue(String value) {
        this.FirebaseRegId = value;
    }

    public String getIsAcceptValue() {
        return UserIsAccept;
    }

    public void setIsAcceptValue(String value) {
        this.UserIsAccept = value;
    }

    public String getPasswordValue() {
        return UserPassword;
    }

    /**
     * Holds the password as typed; DBHelper.insertTags hashes it before it reaches the database.
     */
    public void setPasswordValue(String value) {
        this.UserPassword = value;
    }

    public String getCPageValue() {
        return CPage;
    }

    public void setCPageValue(String value) {
        this.CPage = value;
    }

    public String getTokenValue() {
        return Token;
    }

    public void setTokenValue(String value) {
        this.Token = value;
    }

    public String getTokenTypeValue() {
        return TokenType;
    }

    public void setTokenTypeValue(String value) {
        this.TokenType = value;
    }

    /**
     * Kept as the text from the token response, not parsed into a number.
     */
    public String getExpiresInValue() {
        return ExpiresIn;
    }

    public void setExpiresInValue(String value) {
        this.ExpiresIn = value;
    }

    public String getFireBaseTokenValue() {
        return FireBaseToken;
    }

    public void setFireBaseTokenValue(String value) {
        this.FireBaseToken = value;
    }

    public String getReadingLocationListValue() {
        return ReadingLocationList;
    }

    public void setReadingLocationListValue(String value) {
        this.ReadingLocationList = value;
    }
}
