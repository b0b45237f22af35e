/*
 * Derives the digital card's image URLs, spinner URL and number colour from injected configuration
 * and the signed-in user. getImageKey picks the key, and the front, back and colour getters use it
 * to look up values in the functional configuration. The URL getters prepend the configured web
 * base URL and retailer name.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.configuration.settings.User;
import com.galdavan.accountcenter.utility.Utility;

public class DigitalCardProperties {

    @Inject ADSNACPlugin plugin;
    @Inject BaseConfigUrl baseConfigUrl;
    @Inject Bus bus;
    @Inject protected ConfigMapper configMapper;

    public DigitalCardProperties() {
        Injector.inject(this);
    }

    /**
     * Traced cases: if the user's flags hold "card-image" = "gold", the result is "gold", which is
     * also cached and announced. If any link of the user chain is null, the result is
     * "card-image-default", unless the cache holds a key, which is then returned. If the flag
     * lookup gives null, the cache is first set to null, so the default is returned.
     */
    String getImageKey() {

        User user = plugin.getUser();
        ApplicationConfiguration applicationConfiguration = plugin.getApplicationConfiguration();
        String result;

        if (user != null
              && user.getAccount() != null
              && user.getAccount().getBusinessRules() != null
              && user.getAccount().getBusinessRules().getUserFlags() != null) {

            result = user.getAccount().getBusinessRules().getUserFlags().getString("card-image");

            // Update the application cache
            if (applicationConfiguration != null) {
                applicationConfiguration.setCardImageKey(result);
                // This posts on every call that reaches the flags. Because each URL and colour
                // getter calls getImageKey, each of those calls can post an event.
                bus.post(new ApplicationConfigurationChanged(applicationConfiguration));
            }
        } else {
            result = "card-image-default";
        }
        if (result == null) {
            result = "card-image-default";
        }

        if (result.equals("card-image-default")
              && applicationConfiguration != null
              && applicationConfiguration.getCardImageKey() != null) {
            // The application cache will have the last key that was successfully
            // retrieved
            return applicationConfiguration.getCardImageKey();
        } else {
            return result;
        }
    }

    public String getCardFrontImageUrl() {
        // The three parts are joined with no separator added, so any slashes must come from the
        // configured values or the path.
        return configMapper.get("nativeWebBaseUrl").toString()
              + configMapper.get("retailerName").toString()
              + plugin.getFunctionalConfiguration().getCardImagePath(getImageKey(), true, false);
    }

    public String getCardBackImageUrl() {
        return configMapper.get("nativeWebBaseUrl").toString()
              + configMapper.get("retailerName").toString()
              + plugin.getFunctionalConfiguration().getCardImagePath(getImageKey(), false, false);
    }

    public int getCardNumberColor() {
        return Utility.parseColor(plugin.getFunctionalConfiguration().getCardNumberColor(getImageKey()));
    }

    public String getCardSpinnerImageUrl() {
        return Utility.getImageUrl(baseConfigUrl, configMapper.get("digitalCardDisplaySpinner").toString());
    }
}
