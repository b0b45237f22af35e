/*
 * Keeps stored user settings in step with account events from the Bus. A successful account-data
 * response records the account on the plugin, refreshes the PIN token, saves the User
 * configuration and posts AccountChanged. An SSO unlink clears the encrypted User configuration.
 * clearExpiredOfflineData wipes the User configuration once the whole days since the last login
 * reach the configured offline timeout.
 */
package com.galdavan.accountcenter;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.util.Log;

import com.galdavan.accountcenter.bus.AccountChanged;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.User;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.login.GetAccountDataResponse;
import com.galdavan.accountcenter.network.model.response.sso.SSOUnlinkResponse;
import com.galdavan.accountcenter.ui.RefreshTokenManager;
import com.galdavan.client.api.SsoHost;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;

public class UserConfigurationManager {

    private static final String TAG = UserConfigurationManager.class.getSimpleName();
    private static final int ONE_DAY_IN_MILLIS = (24 * 60 * 60 * 1000);

    @Inject
    protected ADSNACPlugin plugin;
    @Inject
    protected ConfigMapper configMapper;
    @Inject
    protected Bus bus;
    @Inject
    protected RefreshTokenManager refreshTokenManager;

    public UserConfigurationManager() {
        // Injection must come before bus.register, because bus is null until then. Once
        // registered, the @Subscribe methods below receive posted events.
        Injector.inject(this);
        bus.register(this);
    }

    @Subscribe
    public void onSSOUnlinkResponse(SSOUnlinkResponse response) {
        Configurator.ClearEncryptedConfiguration(plugin.getApplication(), plugin
                .getADSKey(), plugin.getEnvironment(), User.class);
    }

    @Subscribe
    public void onGetAccountDataSuccess(GetAccountDataResponse response) throws GeneralSecurityException {
        // A response whose return status is not the success code is ignored entirely: the account,
        // token and configuration stay unchanged and no AccountChanged event is posted.
        if (response.getResponse().getClientReturnHeader().getReturnStatus().equals(ReturnCode.SUCCESS_RETURN_STATUS.getReturnCode())) {
            plugin.setUserAccount(response.getResponse().getAccount());
            refreshTokenManager.generateAndStoreEncryptedTokenForPIN();
            // A missing scheduled-payments list is replaced with an empty one, so later readers of
            // the account get a list rather than null.
            if (plugin.getAccount() != null && plugin.getAccount().getScheduledPayments() == null) {
                plugin.getAccount().setScheduledPayments(new ArrayList<>());
            }
            final User user = plugin.getUser();
            if (plugin.getSsoHost().getLinkState() == SsoHost.LinkState.LINKED) {
                // When linked, the encrypted key is derived from the SSO access key, which may
                // arrive later. AccountChanged is posted only after the store succeeds. After
                // onFailure or a GeneralSecurityException, nothing is stored and no event is
                // posted.
                plugin.getSsoHost().getAccessKey(new SsoHost.Callback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            Configurator.StoreSecureConfiguration(plugin.getApplication(),
                                    plugin.getADSKey(), plugin.getEnvironment(),
                                    Configurator.generateEncryptedKey(s), user);
                            bus.post(new AccountChanged());
                        } catch (GeneralSecurityException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "Could not save user configuration.", e);
                    }
                });
            } else {
                // When not linked, the configuration is saved only if the user has both a username
                // and a stored encrypted key, and it is saved under that username. AccountChanged
                // is posted either way.
                if (user.getEncryptedKey() != null && user.getUsername() != null) {
                    Configurator.StoreSecureConfiguration(plugin.getApplication(), plugin
                            .getADSKey(), user.getUsername(), plugin.getEnvironment(), user.getEncryptedKey(), user);
                }
                bus.post(new AccountChanged());
            }
        }
    }

    /**
     * This just clears the user config settings.
     */
    public boolean clearExpiredOfflineData() {
        boolean isExpired = false;
        ApplicationConfiguration config = plugin.getApplicationConfiguration();
        if (config != null && config.getLoginTime() != null) {
            isExpired = isConfigIsExpired(config);
            if (isExpired) {
                // Clearing the login time makes the next call return false instead of expiring the
                // same session again. The posted event tells subscribers that the configuration
                // changed.
                Configurator.ClearConfiguration(plugin.getApplication().getApplicationContext(), User.class);
                config.setLoginTime(null);
                bus.post(new ApplicationConfigurationChanged(config));
            }
        }
        return isExpired;
    }

    private boolean isConfigIsExpired(ApplicationConfiguration config) {
        if (config == null || config.getLoginTime() == null) return false;

        Calendar lastLogin = getLastLoginTime(config);
        // The configuration counts as expired once the whole days since login reach
        // nativeOfflineTimeout. With a timeout of 3, a login 3 days and 2 hours ago gives 3, so it
        // is expired; a login 2 days and 23 hours ago gives 2, so it is not.
        return calculateDifferenceInDays(lastLogin, Calendar.getInstance()) >= configMapper.get("nativeOfflineTimeout").toInt(0);
    }

    private Calendar getLastLoginTime(ApplicationConfiguration config) {
        Calendar login = Calendar.getInstance();
        login.setTime(config.getLoginTime());
        return login;
    }

    private long calculateDifferenceInDays(Calendar lastLogin, Calendar today) {
        // Days are a fixed 86,400,000 ms, and integer division truncates toward zero. For example,
        // 47 hours is 169,200,000 ms, which gives 1. A login time in the future gives zero or a
        // negative count.
        return (today.getTimeInMillis() - lastLogin.getTimeInMillis()) / ONE_DAY_IN_MILLIS;
    }
}
