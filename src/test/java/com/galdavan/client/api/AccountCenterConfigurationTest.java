/*
 * Saves three configuration maps (functional, style, content) for one retailer key in QA through
 * Configurator.SaveConfiguration. It then builds an ADSAccountCenter for the same retailer, key
 * and environment and takes the ConfigMapper from its plugin, so the mapper must read back what
 * was stored. The keys overlap so that each assertion checks one step of the lookup order:
 * nativeBaseUrl is in all three maps, titleBarColor in style and content, and salutationMorning
 * only in content.
 */
package com.galdavan.client.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.model.ContentMap;
import com.galdavan.accountcenter.configuration.model.FunctionalMap;
import com.galdavan.accountcenter.configuration.model.StyleMap;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.core.provider.ADSKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The account center started over a configuration stored by an earlier run: how its ConfigMapper
 * picks a value among the functional, style and content maps.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterConfigurationTest {

    /**
     * Used both for the saved ADSKey and for the account center, so both refer to one stored
     * configuration.
     */
    private static final String RETAILER = "retailer";

    private ConfigMapper configMapper;

    @Before
    public void startOverAStoredConfiguration() {
        Application application = RuntimeEnvironment.getApplication();
        ADSKey key = new ADSKey(RETAILER, "api-key", null, null, null);

        Map<String, String> functional = new HashMap<String, String>();
        functional.put("nativeBaseUrl", "https://functional.example");
        Map<String, String> style = new HashMap<String, String>();
        style.put("nativeBaseUrl", "https://style.example");
        style.put("titleBarColor", "#445566");
        Map<String, String> content = new HashMap<String, String>();
        content.put("nativeBaseUrl", "https://content.example");
        content.put("titleBarColor", "#000000");
        content.put("salutationMorning", "Good morning");

        // Functional is saved first and content last, yet functional wins in the test below, so
        // the order of saving does not decide the result; the kind of map does.
        Configurator.SaveConfiguration(application, key, Environment.QA, new FunctionalMap(functional));
        Configurator.SaveConfiguration(application, key, Environment.QA, new StyleMap(style));
        Configurator.SaveConfiguration(application, key, Environment.QA, new ContentMap(content));

        // The retailer, key and Environment.QA match the saves above, so the mapper is built over
        // the stored maps.
        configMapper = new ADSAccountCenter(application, Environment.QA, RETAILER, "api-key", null).getPlugin()
                .getConfigMapper();
    }

    @Test
    public void functionalWinsOverStyleAndStyleOverContent() {
        // nativeBaseUrl is in all three maps, so the functional value is returned.
        assertEquals("https://functional.example", configMapper.get("nativeBaseUrl").toString());
        // titleBarColor is in style and content, so style's #445566 wins over content's #000000;
        // toColor is compared with the int that Color.parseColor gives.
        assertEquals(Color.parseColor("#445566"), configMapper.get("titleBarColor").toColor());
        // salutationMorning is only in content, so the lookup falls through to it.
        assertEquals("Good morning", configMapper.get("salutationMorning").toString());
    }
}
