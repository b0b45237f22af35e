/*
 * Thin subtype that fixes the login data type to FederatedLoginDTO and passes it, the user name
 * and the encrypted key unchanged to BaseLoginComplete, so handlers tell the login kinds apart by
 * class.
 */
package com.galdavan.accountcenter.ui;

import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.network.model.response.login.FederatedLoginDTO;

/**
 * Result of a completed single sign-on (federated) login.
 */
public class FederatedLoginComplete extends BaseLoginComplete {

    public FederatedLoginComplete(final FederatedLoginDTO loginDTO, final String userName, final EncryptedKey encryptedKey) {
        super(loginDTO, userName, encryptedKey);
    }
}
