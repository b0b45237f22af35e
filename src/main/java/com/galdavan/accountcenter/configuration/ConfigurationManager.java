/*
 * Keeps the current configuration as one flat key-value map and saves configuration responses.
 * requestConfiguration posts a request on the event bus. When a ConfigurationSuccess event
 * arrives, onConfigurationSuccess rebuilds the map from the response, or from the plugin's maps
 * when the response is null, then posts ConfigurationUpdatedResponse so listeners can read the new
 * values through getValue. saveConfiguration separately writes the four configuration sections
 * through Configurator.
 */
package com.galdavan.accountcenter.configuration;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.Context;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.ConfigurationSuccess;
import com.galdavan.accountcenter.configuration.model.ContentMap;
import com.galdavan.accountcenter.configuration.model.Functional;
import com.galdavan.accountcenter.configuration.model.FunctionalMap;
import com.galdavan.accountcenter.configuration.model.StyleMap;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.core.provider.ADSKey;
import com.galdavan.accountcenter.network.model.request.configuration.ConfigurationRequest;
import com.galdavan.accountcenter.network.model.response.configuration.ConfigurationResponse;
import com.galdavan.accountcenter.network.model.response.configuration.ConfigurationUpdatedResponse;
import com.galdavan.client.api.Environment;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationManager
{

    @Inject
    protected Bus bus;
    @Inject
    protected ADSNACPlugin plugin;

    /**
     * Starts empty, so getValue returns null for every key until the first ConfigurationSuccess
     * event.
     */
    private Map<String, String> configurationMap = new HashMap<String, String>();

    public ConfigurationManager()
    {
        // Injection must come first: bus is null until Injector.inject fills it, and register then
        // subscribes onConfigurationSuccess.
        Injector.inject(this);
        bus.register(this);
    }

    public void saveConfiguration(ConfigurationResponse response) {
        // Each missing section is replaced by an empty Functional or an empty map, so all four
        // Configurator writes run with a non-null value.
        Functional functional = response.getFunctional() != null ? response.getFunctional() : new Functional();
        ContentMap contentMap = new ContentMap(response.getContentMap() != null ? response.getContentMap() : new HashMap<String, String>());
        StyleMap styleMap = new StyleMap(response.getStyleMap() != null ? response.getStyleMap() : new HashMap<String, String>());
        FunctionalMap functionalMap = new FunctionalMap(response.getFunctionalMap() != null ? response.getFunctionalMap() : new HashMap<String, String>());

        Context context = plugin.getApplication().getApplicationContext();
        ADSKey key = plugin.getADSKey();
        Environment env = plugin.getEnvironment();

        Configurator.SaveConfiguration(context, key, env, functional);
        Configurator.SaveConfiguration(context, key, env, contentMap);
        Configurator.SaveConfiguration(context, key, env, styleMap);
        Configurator.SaveConfiguration(context, key, env, functionalMap);

    }

    private void updateConfiguration(ConfigurationResponse response)
    {
        // A fresh map replaces the old one, so keys absent from the new source disappear instead
        // of lingering.
        configurationMap = new HashMap<>();
        if (response != null)
        {
            // Merge order sets precedence: a key present in both the style and functional maps
            // ends with the functional value, since putAll overwrites earlier entries.
            mergeIfNotNull(response.getContentMap());
            mergeIfNotNull(response.getStyleMap());
            mergeIfNotNull(response.getFunctionalMap());
        }
        else
        {
            mergeIfNotNull(plugin.getContentConfigurationMap());
            mergeIfNotNull(plugin.getStyleConfigurationMap());
            mergeIfNotNull(plugin.getFunctionalConfigurationMap());
        }
    }

    private void mergeIfNotNull(Map<String, String> map)
    {
        if (map != null)
        {
            configurationMap.putAll(map);
        }
    }

    public String getValue(String key)
    {
        // Returns null both for unknown keys and for keys whose stored value is null.
        return configurationMap.get(key);
    }

    @Subscribe
    public void onConfigurationSuccess(ConfigurationSuccess event)
    {
        updateConfiguration(event.getResponse());
        // Posted only after the map is rebuilt, so subscribers that call getValue see the new
        // values.
        bus.post(new ConfigurationUpdatedResponse());
    }

    public void requestConfiguration()
    {
        bus.post(new ConfigurationRequest(plugin.getADSKey().getConfigurationName(), plugin.getEnvironment()));
    }
}
