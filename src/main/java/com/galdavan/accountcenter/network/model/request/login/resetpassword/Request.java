/*
 * Password-reset body built in one of three shapes, chosen by constructor. The first takes a
 * client name plus a nested Login with credentials and token; the second takes an account-lookup
 * object and a new password; the third takes a new password alone. Fields a constructor leaves
 * alone stay null, and Gson leaves null fields out by default, so which keys are sent depends on
 * the constructor used.
 */
package com.galdavan.accountcenter.network.model.request.login.resetpassword;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.common.WebUser;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;

public class Request extends BaseRequest
{

    @Expose
    private WebUser webUser;

    @Expose
    private AccountLookupInfo accountLookupInfo;

    @Expose
    private String newPassword;

    @Expose
    private AccountIdentifier accountIdentifier;

    @Expose
    private Login login;

    /**
     * On this path the new password goes inside the nested Login's WebUser. The top-level
     * newPassword field and accountLookupInfo stay null.
     */
    public Request(String clientName, String userName, String passWord, String newPassword, String token)
    {
        this.accountIdentifier = new AccountIdentifier();
        this.accountIdentifier.setClientName(clientName);
        this.login = new Login(userName,passWord,newPassword,token);
    }

    /**
     * Here newPassword is top-level, and neither accountIdentifier nor login is built.
     */
    public Request(AccountLookupInfo accountLookupInfo, String newPassword)
    {
        this.accountLookupInfo = accountLookupInfo;
        this.newPassword = newPassword;
    }

    public Request(String newPassword)
    {
        this.newPassword = newPassword;
    }

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public AccountLookupInfo getAccountLookupInfo() {
        return accountLookupInfo;
    }

    public void setAccountLookupInfo(AccountLookupInfo accountLookupInfo) {
        this.accountLookupInfo = accountLookupInfo;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
