/*
 * Opens settings from the dashboard and compares the whole list of visible rows, in order, against
 * the configured categories and against a category's rows filled from the account. openSettings
 * signs in, taps the settings row, waits for SettingsFragment and idles, so the list is laid out
 * before rows reads it. Each configuration change is made through StubServers before openSettings,
 * because openSettings is what opens the app. rows turns each bound row into "label: sub label",
 * so an assertion fails on any change in order, count or text.
 */
package com.galdavan.accountcenter.ui.settings;

import android.support.v7.widget.RecyclerView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.view.SettingsListRowView;
import com.galdavan.accountcenter.utility.SharedPrefUtility;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings from the secure home: the configured categories, each a list of rows filled from the account, and the
 * configuration's rules for which rows and which level show.
 */
public class SettingsFlowTest extends NacTest {

    @Test
    public void settingsListTheCategoriesAndACategoryListsItsRowsFromTheAccount() {
        openSettings();
        assertEquals(Arrays.asList("Profile: Name, Address, Phone, Email", "Security: Sign in with PIN",
                "Account: Request a credit limit increase", "Help: Terms and help"), rows());

        // settingsRow finds a category row by its label, so the tap does not depend on the row's
        // position.
        NacSession.click(NacSession.settingsRow(home, "Profile"));
        NacSession.waitFor(() -> rows().get(0).startsWith("Name"));
        assertEquals(Arrays.asList("Name: Jordan A Rivers", "Address: 100 Main Street, Apt 4, Columbus, OH 43215",
                "Phone: Mobile, Home", "Email: jordan.rivers@example.com"), rows());

        // Back leaves the category for the list of categories.
        home.onBackPressed();
        NacSession.waitFor(() -> rows().get(0).startsWith("Profile"));

        // The PIN row tells whether signing in with a PIN is on.
        SharedPrefUtility.saveBooleanToSharedPreferences(home.getApplication(), "PIN_STATE", true);
        NacSession.click(NacSession.settingsRow(home, "Security"));
        NacSession.waitFor(() -> rows().get(0).startsWith("Sign In With Pin"));
        assertEquals(Arrays.asList("Sign In With Pin: On"), rows());
    }

    @Test
    public void theRowsFollowThePinAndCreditLimitIncreaseSettings() {
        StubServers.accountCenterConfig("pinEnabled", "false");
        StubServers.accountCenterConfig("nacCreditLimitIncreaseEnabled", "false");
        openSettings();
        // No PIN row and no credit limit increase row: their categories have nothing to show.
        assertEquals(Arrays.asList("Profile: Name, Address, Phone, Email", "Help: Terms and help"), rows());
    }

    @Test
    public void withoutLevelModeTheConfiguredCategoryOpensDirectly() {
        StubServers.accountCenterConfig("settingsLevelMode", "false");
        openSettings();
        // The first row is also passed as the assertion message, so a failure shows what was
        // listed in its place.
        assertTrue(rows().get(0), rows().get(0).startsWith("Name: Jordan A Rivers"));
        assertEquals("Settings", ((SettingsFragment) NacSession.screen(home)).title);

        // A configured category that no longer shows leaves nothing to list.
        NacSession.plugin().getFunctionalConfigurationMap().put("settingsCategory", "settingsCategoryGone");
        assertFalse(NacSession.plugin().getConfigMapper().has("settingsCategoryGone"));
        // The settings manager is taken from the Injector and read directly, without the screen,
        // so the check is about the list it builds from the changed map.
        assertTrue(Injector.resolve(com.galdavan.accountcenter.settings.SettingsManager.class).getListSetting().isEmpty());
    }

    private void openSettings() {
        NacSession.openSignedIn(home, "My account");
        NacSession.click(home.findViewById(R.id.adsnac_tiled_securehome_lb_settings));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SettingsFragment);
        // Waiting for the fragment alone doesn't ensure the RecyclerView has attached its rows;
        // the idle call gives it that chance before rows reads its children.
        NacSession.idle();
    }

    /**
     * The rows shown, "label: sub label" each.
     */
    private List<String> rows() {
        // getChildCount counts only the row views that are laid out, so rows that are off screen
        // are not part of the result.
        RecyclerView list = NacSession.screen(home).getView().findViewById(R.id.ads_settings_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            SettingsListRowView row = (SettingsListRowView) list.getChildAt(i);
            // The label and the sub label are CharSequences joined by string concatenation; an
            // empty sub label still leaves the ": " separator.
            rows.add(row.getLabel().getText() + ": " + row.getSubmessageTextView().getText());
        }
        return rows;
    }
}
