package com.galdavan.accountcenter.ui;

import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.network.model.response.login.LoginDTO;

/**
 * Base result of a completed login.
 */
public abstract class BaseLoginComplete {

    protected LoginDTO loginDTO;
    protected String username;
    protected EncryptedKey encryptedKey;
    /**
     * Not set by the constructor; it stays null unless setUserPassword is called.
     */
    protected String userPassword;

    /**
     * Fields are stored as given, with no null checks or copying.
     */
    public BaseLoginComplete(final LoginDTO loginDTO, final String userName, final EncryptedKey encryptedKey) {
        this.loginDTO = loginDTO;
        this.username = userName;
        this.encryptedKey = encryptedKey;
    }

    /**
     * @return The loginDTO retrieved from the sign on
     */
    public LoginDTO getLoginDTO() {
        return loginDTO;
    }

    /**
     * @return the username used in the login attempt
     */
    public String getUsername() {
        return username;
    }

    /**
     * @return the encrypted key of the user
     */
    public EncryptedKey getEncryptedKey() {
        return encryptedKey;
    }

    /**
     * @return the user's password, if one was set
     */
    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
