/*
 * Thin subtype fixing the login data type to LoginDTO; all values go unchanged to
 * BaseLoginComplete, so only the class tells it from the federated result.
 */
package com.galdavan.accountcenter.ui;

import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.network.model.response.login.LoginDTO;

/**
 * Result of a completed username and password login.
 */
public class NonFederatedLoginComplete extends BaseLoginComplete {

    public NonFederatedLoginComplete(final LoginDTO loginDTO, final String userName, final EncryptedKey encryptedKey) {
        super(loginDTO, userName, encryptedKey);
    }
}
