package com.galdavan.client.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;

import com.galdavan.accountcenter.ADSNACPlugin;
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
 * picks a value among the functional, style and content maps, and how callers' defaults apply.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterConfigurationTest {

    private static final String RETAILER = "retailer";

    private ADSNACPlugin plugin;
    private ConfigMapper configMapper;

    @Before
    public void startOverAStoredConfiguration() {
        Application application = RuntimeEnvironment.getApplication();
        ADSKey key = new ADSKey(RETAILER, "api-key", null, null, null);

        Map<String, String> functional = new HashMap<String, String>();
        functional.put("nativeBaseUrl", "https://functional.example");
        functional.put("showMvcDigitalCard", "true");
        Map<String, String> style = new HashMap<String, String>();
        style.put("nativeBaseUrl", "https://style.example");
        style.put("titleBarColor", "#445566");
        style.put("primaryActionBackground", "#112233");
        Map<String, String> content = new HashMap<String, String>();
        content.put("nativeBaseUrl", "https://content.example");
        content.put("titleBarColor", "#000000");
        content.put("salutationMorning", "Good morning");
        content.put("cancelButtonText", " ");

        Configurator.SaveConfiguration(application, key, Environment.QA, new FunctionalMap(functional));
        Configurator.SaveConfiguration(application, key, Environment.QA, new StyleMap(style));
        Configurator.SaveConfiguration(application, key, Environment.QA, new ContentMap(content));

        plugin = new ADSAccountCenter(application, Environment.QA, RETAILER, "api-key", null).getPlugin();
        configMapper = plugin.getConfigMapper();
    }

    @Test
    public void functionalWinsOverStyleAndStyleOverContent() {
        assertEquals("https://functional.example", configMapper.get("nativeBaseUrl").toString());
        assertEquals(Color.parseColor("#445566"), configMapper.get("titleBarColor").toColor());
        assertEquals("Good morning", configMapper.get("salutationMorning").toString());
    }

    @Test
    public void unsetOrBlankValuesFallBackToTheCallersDefaults() {
        // ADSAccountCenter.handleOffline titles its dialog buttons so when no text is configured.
        assertFalse(configMapper.has("deepLinkConnectionFailureRetry"));
        assertNull(configMapper.get("deepLinkConnectionFailureRetry").toString());
        assertEquals("Try again", configMapper.get("deepLinkConnectionFailureRetry").toString("Try again"));
        assertEquals(0, configMapper.get("nativeSessionLength").toInt(0));
        assertTrue(configMapper.get("nativeRedirectToDigitalCard").toBoolean(true));

        // The PIN screens show their Cancel button only for a configured, non-blank text.
        assertTrue(configMapper.has("cancelButtonText"));
        assertFalse(configMapper.has("cancelButtonText", true));

        // " showDigitalCard" is not configured, so showMvcDigitalCard decides.
        assertTrue(plugin.isCardEnabledInConfig());
    }

    @Test
    public void aViewWithoutItsOwnKeyTakesTheDefaultKey() {
        // ADSCircleView passes the key from its layout, null when the layout sets none.
        assertEquals("#112233", configMapper.get(null, "primaryActionBackground").toString());
        assertEquals("#445566", configMapper.get("titleBarColor", "primaryActionBackground").toString());
    }
}
