package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.login.login.MfaQuestionList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Web User pojo to set web user details
 * used while parsing the json response to java objects
 */

public class WebUser implements Serializable {
    /**
     * Only fields marked with Expose take part in JSON mapping when the parser is built to skip
     * unmarked fields, so a new field needs this annotation too.
     */
    @Expose
    private String lastLoginDate;

    @Expose
    private Integer loginAttemptCount;

    @Expose
    private Boolean loginForcedPassword;

    /**
     * Starts as an empty list, so a fresh object has no questions rather than null; a response or
     * the setters may still replace it with null.
     */
    @Expose
    private List<MfaQuestionList> mfaQuestionList = new ArrayList<>();

    @Expose
    private Integer mfaStrikeCount;

    @Expose
    private String mfaSeed;

    @Expose
    private String passwordUpdateDate;

    @Expose
    private String username;

    @Expose
    private String resetPasswordToken;

    /**
     * Retrieve the last login date
     * @return
     */
    public String getLastLoginDate() {
        return lastLoginDate;
    }

    /**
     * Set the last login date
     * @param lastLoginDate
     */
    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    /**
     * The with-methods change this same object and return it, so calls can be chained while
     * building a user; no copy is made.
     */
    public WebUser withLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
        return this;
    }

    /**
     * Retrieve the count of log in attempts
     * @return
     */
    public Integer getLoginAttemptCount() {
        return loginAttemptCount;
    }

    /**
     * Set the login attempts count
     * @param loginAttemptCount
     */
    public void setLoginAttemptCount(Integer loginAttemptCount) {
        this.loginAttemptCount = loginAttemptCount;
    }

    public WebUser withLoginAttemptCount(Integer loginAttemptCount) {
        this.loginAttemptCount = loginAttemptCount;
        return this;
    }

    /**
     * Return true if the password forced flag is set, false if it is unset or false
     * @return
     */
    public Boolean getLoginForcedPassword() {
        // Folds an unset flag into false, so callers never see null here, though the field itself
        // may stay null.
        return loginForcedPassword!=null && loginForcedPassword;
    }

    /**
     * Set the password forced flag
     * @param loginForcedPassword
     */
    public void setLoginForcedPassword(Boolean loginForcedPassword) {
        this.loginForcedPassword = loginForcedPassword;
    }

    public WebUser withLoginForcedPassword(Boolean loginForcedPassword) {
        this.loginForcedPassword = loginForcedPassword;
        return this;
    }

    /**
     * Retrieve a list of security questions for additional question
     * @return
     */
    public List<MfaQuestionList> getMfaQuestionList() {
        // Returns the list held by this object, so changes made through it affect this user.
        return mfaQuestionList;
    }

    /**
     * set the security questions list
     * @param mfaQuestionList
     */
    public void setMfaQuestionList(List<MfaQuestionList> mfaQuestionList) {
        // Stores the given list as it is, null included, which undoes the empty default set on the
        // field.
        this.mfaQuestionList = mfaQuestionList;
    }

    public WebUser withMfaQuestionList(List<MfaQuestionList> mfaQuestionList) {
        this.mfaQuestionList = mfaQuestionList;
        return this;
    }

    /**
     * Retrieve the mfa strike count
     * @return
     */
    public Integer getMfaStrikeCount() {
        return mfaStrikeCount;
    }

    /**
     * Set the mfa strike count
     * @param mfaStrikeCount
     */
    public void setMfaStrikeCount(Integer mfaStrikeCount) {
        this.mfaStrikeCount = mfaStrikeCount;
    }

    /**
     * Unlike the other fields, the seed has no with-method, so it can only be set through its
     * setter.
     */
    public WebUser withMfaStrikeCount(Integer mfaStrikeCount) {
        this.mfaStrikeCount = mfaStrikeCount;
        return this;
    }

    /**
     * Retrieve mfa seed
     * @return
     */
    public String getMfaSeed() {
        return mfaSeed;
    }

    /**
     * Set mfa seed
     * @param mfaSeed
     */
    public void setMfaSeed(String mfaSeed) {
        this.mfaSeed = mfaSeed;
    }

    /**
     * Retrieve password update date
     * @return
     */
    public String getPasswordUpdateDate() {
        return passwordUpdateDate;
    }

    /**
     * Set password updated date
     * @param passwordUpdateDate
     */
    public void setPasswordUpdateDate(String passwordUpdateDate) {
        this.passwordUpdateDate = passwordUpdateDate;
    }

    public WebUser withPasswordUpdateDate(String passwordUpdateDate) {
        this.passwordUpdateDate = passwordUpdateDate;
        return this;
    }

    /**
     * Retrieve user name
     * @return
     */
    public String getUsername() {
        return username;
    }

    /**
     * Set user name
     * @param username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public WebUser withUsername(String username) {
        this.username = username;
        return this;
    }

    /**
     * Retrieve Reset Password token
     * @return
     */
    public String getResetPasswordToken() {
        return resetPasswordToken;
    }

    /**
     *         Token used for resetting password
     * @param resetPasswordToken
     */
    public void setResetPasswordToken(String resetPasswordToken) {
        this.resetPasswordToken = resetPasswordToken;
    }

    public WebUser withResetPasswordToken(String resetPasswordToken) {
        this.resetPasswordToken = resetPasswordToken;
        return this;
    }

}
