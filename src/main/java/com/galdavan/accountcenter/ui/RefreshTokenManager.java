/*
 * Stores and reads two encrypted entries protected by a key derived from the user's PIN: the
 * refresh token under "PIN_REFRESH_TOKEN" and the user record under "PIN_USER_TOKEN", each scoped
 * by application, ADS key and environment through Configurator. The plugin supplies those scope
 * values and the current user, so setPlugin must be called before any storage method. A PIN can be
 * set ahead of time for the no-argument generate call, or passed in directly.
 */
package com.galdavan.accountcenter.ui;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.configuration.settings.User;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.network.model.Entry.RefreshToken;
import com.galdavan.accountcenter.utility.Utility;

import java.security.GeneralSecurityException;

public class RefreshTokenManager {
    protected ADSNACPlugin plugin;

    private String pin;

    public RefreshTokenManager() {
        Injector.inject(this);
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPlugin(ADSNACPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Returns false without touching storage when no PIN has been set or it is blank.
     */
    public boolean generateAndStoreEncryptedTokenForPIN() {
        if (!Utility.isNullOrBlank(pin)) {
            return generateAndStoreEncryptedTokenForPIN(pin);
        }
        return false;
    }

    /**
     * Order matters: the username is read from the existing user entry with the new key before
     * clearUserToken erases it, and copied onto the plugin's user, which is stored again last. The
     * old RefreshToken configuration is cleared before RefreshToken.getInstance() is stored. Any
     * exception returns false, possibly after some entries were already cleared.
     */
    public boolean generateAndStoreEncryptedTokenForPIN(String pin) {
        try {
            EncryptedKey encryptedConfigKey = getEncryptedKey(pin);

            String userName = getUserNameTokenForPIN(encryptedConfigKey);

            if (!Utility.isNullOrBlank(userName) && plugin.getUser() != null) {
                plugin.getUser().setUsername(userName);
            }

            Configurator.ClearConfiguration(plugin.getApplication(), RefreshToken.class);

            clearUserToken();

            Configurator.StoreSecureConfiguration(plugin.getApplication(), plugin.getADSKey(), "PIN_REFRESH_TOKEN", plugin.getEnvironment(), encryptedConfigKey, RefreshToken.getInstance());

            generateUserToken(encryptedConfigKey);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Replaces the user entry with the given user; failures in key derivation or storage reach the
     * caller as the declared GeneralSecurityException.
     */
    public void generateUserToken(String pin, User userToStore) throws GeneralSecurityException {
        EncryptedKey encryptedConfigKey = getEncryptedKey(pin);

        clearUserToken();

        storeUserConfiguration(encryptedConfigKey, userToStore);
    }

    /**
     * Does not clear first, and stores nothing when the plugin has no current user.
     */
    public void generateUserToken(EncryptedKey encryptedConfigKey) throws GeneralSecurityException {
        if (plugin.getUser() != null) {
            storeUserConfiguration(encryptedConfigKey, plugin.getUser());
        }
    }

    private void storeUserConfiguration(EncryptedKey encryptedConfigKey, User userToStore) throws GeneralSecurityException {
        Configurator.StoreSecureConfiguration(plugin.getApplication(), plugin.getADSKey(), "PIN_USER_TOKEN", plugin.getEnvironment(), encryptedConfigKey, userToStore);
    }

    private EncryptedKey getEncryptedKey(String pin) throws GeneralSecurityException {
        return Configurator.generateEncryptedKey(pin);
    }

    /**
     * Any exception, in key derivation or loading, yields null, the same result a caller sees for
     * a missing entry.
     */
    public RefreshToken loadTokenForPIN(String pin) {
        try {
            EncryptedKey encryptedConfigKey = getEncryptedKey(pin);
            return Configurator.LoadEncryptedConfiguration(plugin.getApplication(), plugin.getADSKey(), "PIN_REFRESH_TOKEN", plugin.getEnvironment(), encryptedConfigKey, RefreshToken.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Checks only that a refresh-token entry exists for this scope; no PIN is needed.
     */
    public boolean hasTokenForPIN() {
        return Configurator.hasConfiguration(plugin.getApplication(), "PIN_REFRESH_TOKEN", plugin.getADSKey(), plugin.getEnvironment(),
                RefreshToken.class);
    }

    public User loadUserTokenForPIN(String pin) {
        try {
            EncryptedKey encryptedConfigKey = getEncryptedKey(pin);
            return getUserTokenConfiguration(encryptedConfigKey);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike loadUserTokenForPIN, key-derivation failures are thrown; a missing user entry gives
     * null.
     */
    public String getUserNameTokenForPIN(String pin) throws GeneralSecurityException {
        EncryptedKey encryptedConfigKey = getEncryptedKey(pin);
        return getUserNameTokenForPIN(encryptedConfigKey);
    }

    private String getUserNameTokenForPIN(EncryptedKey key) {
        User securedUser = getUserTokenConfiguration(key);
        if (securedUser != null) {
            return securedUser.getUsername();
        }
        return null;
    }

    private User getUserTokenConfiguration(EncryptedKey encryptedConfigKey) {
        return Configurator.LoadEncryptedConfiguration(plugin.getApplication(), plugin.getADSKey(), "PIN_USER_TOKEN", plugin.getEnvironment(), encryptedConfigKey, User.class);
    }

    private void clearUserToken() {
        Configurator.clearConfiguration(plugin.getApplication(), "PIN_USER_TOKEN", plugin.getADSKey(), plugin.getEnvironment(),
                User.class);
    }

    private void clearRefreshToken() {
        Configurator.clearConfiguration(plugin.getApplication(), "PIN_REFRESH_TOKEN", plugin.getADSKey(), plugin.getEnvironment(),
                RefreshToken.class);
    }
}
