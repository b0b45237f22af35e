/*
 * Builds the settings menu from configuration strings. getListSetting reads the comma-separated
 * category keys under settingsCategories and turns each configured one into a category through
 * createCategory. createCategory recurses into nested categories and fills rows whose sub-labels
 * come from formatSubLabel. getListSetting then prunes the list by the PIN and level-mode flags.
 * Whether the PIN and credit limit increase rows appear depends on shouldShowSettingPinRow and the
 * credit limit increase manager. Account data for sub-labels is read from the plugin on each call.
 */
package com.galdavan.accountcenter.settings;

import android.support.v7.preference.Preference;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.SettingBaseModel;
import com.galdavan.accountcenter.model.SettingCategoryModel;
import com.galdavan.accountcenter.model.SettingModel;
import com.galdavan.accountcenter.network.model.response.common.Phone;
import com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.accountcenter.utility.TemplateString;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SettingsManager {

    protected ADSNACPlugin plugin;
    protected ConfigMapper configMapper;
    protected List<Preference> userSettingPreferences;
    protected CreditLimitIncreaseManager creditLimitIncreaseManager;

    public SettingsManager(ADSNACPlugin plugin, ConfigMapper configMapper, List<Preference> userSettingPreferences,
                           CreditLimitIncreaseManager creditLimitIncreaseManager) {
        this.plugin = plugin;
        this.configMapper = configMapper;
        this.userSettingPreferences = userSettingPreferences;
        this.creditLimitIncreaseManager = creditLimitIncreaseManager;
    }

    /**
     * Builds the whole list, account sub-labels included, only to test it for emptiness, so it
     * costs as much as getListSetting.
     */
    public boolean isAnySettingEnabled() {
        return getListSetting().isEmpty() ? false : true;
    }

    public ArrayList<SettingBaseModel> getListSetting() {
        ArrayList<SettingBaseModel> items = new ArrayList<>();
        if (configMapper.has("settingsCategories")) {
            // Each comma-separated entry names a category, optionally with its Label suffix;
            // entries are trimmed below, so "a, b" yields "a" and "b".
            String[] settingsCategoryKeys = configMapper.get("settingsCategories").toString().trim().split(",");

            for (String key : settingsCategoryKeys) {
                String categoryKey = key.trim();
                // A Label suffix is cut off, so "settingsCategoryAccountLabel" becomes
                // "settingsCategoryAccount"; the index must be above zero, so an entry that starts
                // with Label is kept whole.
                if (categoryKey.indexOf("Label") > 0) {
                    categoryKey = categoryKey.substring(0, categoryKey.indexOf("Label"));
                }
                String labelKey = String.format("%sLabel", categoryKey);

                // A category needs both its child list and its label configured; otherwise the
                // entry is skipped silently.
                if (configMapper.has(categoryKey) && configMapper.has(labelKey)) {
                    SettingCategoryModel settingCategoryModel = createCategory(categoryKey);
                    // Categories with no rows are dropped unless they carry a URL.
                    if (settingCategoryModel.getItems().size() != 0 || settingCategoryModel.getUrl() != null) {
                        items.add(settingCategoryModel);
                    }
                }
            }
        }

        // When pinEnabled is false, the first category whose configured child list equals
        // settingsPIN, ignoring case, is removed. The break is required, because removing from the
        // list inside its for-each loop would make the next iteration throw
        // ConcurrentModificationException, and it means at most one category is removed.
        for (SettingBaseModel item : items) {
            boolean isPinEnabled = configMapper.get("pinEnabled").toBoolean();
            if (!isPinEnabled) {
                if (configMapper.get(item.getName().toString()).toString().equalsIgnoreCase("settingsPIN")) {
                    items.remove(item);
                    break;
                }
            }
        }
//        remove settings if settingsLevelMode is not active and a settings menu wasn't defined.
        if (configMapper.has("settingsCategory") &&
                configMapper.has("settingsLevelMode") &&
                !configMapper.get("settingsLevelMode").toBoolean()) {
            // The list survives only if one of its categories is named exactly as the
            // settingsCategory value; otherwise it is emptied.
            boolean isSettingSectionExist = false;
            for (SettingBaseModel item : items) {
                if (item.getName().toString().equals(configMapper.get("settingsCategory").toString())) {
                    isSettingSectionExist = true;
                    break;
                }
            }

            if (!isSettingSectionExist) {
                items.clear();
            }
        }
        // The result may be empty, which isAnySettingEnabled reports as no settings.
        return items;
    }

    /**
     * Builds one category from the comma-separated child keys stored under key. On an empty value,
     * the returned model has no label, URL, name or items set.
     */
    private SettingCategoryModel createCategory(String key) {
        String value = configMapper.get(key).toString();

        SettingCategoryModel item = new SettingCategoryModel();
        ArrayList<SettingBaseModel> items = new ArrayList<>();
        String labelKey = String.format("%sLabel", key);
        String subLabelKey = String.format("%sSubLabel", key);
        String url = String.format("%sUrl", key);

        if (!Utility.isNullOrEmpty(value)) {
            String[] keys = value.trim().split(",");
            // Collects the labels of the kept children, so children labelled Name and Email give
            // "Name, Email". It becomes the category's sub-label only when no SubLabel of its own
            // is configured.
            String subLabel = "";
            for (String strkey : keys) {

                // Skipped children add neither a row nor a label to the combined sub-label,
                // because the continue comes before both.
                if (!shouldShowSettingPinRow() && (strkey.trim().equals("settingsPIN"))) {
                    continue;
                }
                if (!this.creditLimitIncreaseManager.isFeatureEnable() && (strkey.trim().equals("settingsCreditLimitIncrease"))) {
                    continue;
                }
                String strLablelKey = String.format("%sLabel", strkey).trim();
                String strSublablelKey = String.format("%sSubLabel", strkey).trim();

                // The separator goes before every label but the first.
                subLabel += !subLabel.equals("") ? ", " : "";
                subLabel += configMapper.get(strLablelKey).toString();


                // Trimmed, like the branch below, so a key with leading space is still
                // treated as a nested category.
                if (strkey.toLowerCase().trim().startsWith("settingscategory")) {
                    // Nested categories recurse with the same rules. This test must come before
                    // the setting test below, since every settingscategory key also starts with
                    // setting.
                    items.add(createCategory(strkey.trim()));
                } else if (strkey.toLowerCase().trim().startsWith("setting")) {
                    // Only keys starting with setting, in any case, become rows; any other key
                    // adds its label to the sub-label and nothing else.
                    SettingModel subItem = new SettingModel();
                    String strTitlePrefKey = String.format("%sTitle", strkey);
                    String strUrlFormat = String.format("%sUrl", strkey);

                    // The credit limit increase row shows no sub-label and stays enabled when the
                    // account is eligible; otherwise it shows its configured sub-label and is
                    // disabled.
                    if (strkey.toLowerCase().trim().equalsIgnoreCase("settingsCreditLimitIncrease")) {
                        subItem.setSubLabel(this.creditLimitIncreaseManager.isEligible() ?
                                "" : configMapper.get(strSublablelKey).toString());
                        subItem.setDisabled(!this.creditLimitIncreaseManager.isEligible());
                    } else {
                        subItem.setSubLabel(formatSubLabel(strkey));
                    }

                    subItem.setName(configMapper.get(strTitlePrefKey).toString());
                    subItem.setLabel(configMapper.get(strLablelKey).toString());
                    subItem.setName(strkey);
                    subItem.setURL(strUrlFormat);
                    items.add(subItem);
                }
            }

            // Category fields are set only after all children are processed, so the computed
            // sub-label is complete.
            item.setLabel(configMapper.get(labelKey).toString());
            item.setSubLabel(configMapper.has(subLabelKey, true) ? configMapper.get(subLabelKey).toString() : subLabel);
            item.setUrl(configMapper.get(url).toString());
            item.setItems(items);
            item.setName(key);
        }
        return item;
    }


    /**
     * Fills the configured SubLabel template for the keys handled below. Any other key, or a
     * profile key whose account data is missing, yields an empty string.
     */
    public String formatSubLabel(String key) {
        key = key.trim();
        String strResult = "";
        String strSubLablelKey = String.format("%sSubLabel", key).trim();
        String strSubLabelFormat = this.configMapper.get(strSubLablelKey).toString();

        switch (key) {
            case "settingsName":
                if (plugin.getAccount() != null && plugin.getAccount().getProfile().getName() != null) {
                    strResult = TemplateString.with(strSubLabelFormat)
                            .replaceWithOptionalString("prefix", plugin.getAccount().getProfile().getName().getPrefix())
                            .replaceWithOptionalString("firstName", plugin.getAccount().getProfile().getName().getFirstName())
                            .replaceWithOptionalString("middleInitial", plugin.getAccount().getProfile().getName().getMiddleInitial())
                            .replaceWithOptionalString("lastName", plugin.getAccount().getProfile().getName().getLastName())
                            .replaceWithOptionalString("suffix", plugin.getAccount().getProfile().getName().getSuffix())
                            .done();
                }
                break;
            case "settingsAddress":
                if (plugin.getAccount() != null && plugin.getAccount().getProfile().getAddress() != null) {
                    strResult = TemplateString.with(strSubLabelFormat)
                            .replaceWithOptionalString("address1", plugin.getAccount().getProfile().getAddress().getAddressLine1())
                            .replaceWithOptionalString("address2", plugin.getAccount().getProfile().getAddress().getAddressLine2())
                            .replaceWithOptionalString("city", plugin.getAccount().getProfile().getAddress().getCity())
                            .replaceWithOptionalString("state", plugin.getAccount().getProfile().getAddress().getState())
                            .replaceWithOptionalString("zipCode", plugin.getAccount().getProfile().getAddress().getZip())
                            .done();
                }
                break;
            case "settingsPhone":
                String mobileTitle = "";
                String homeTitle = "";
                String workTitle = "";
                String otherTitle = "";
                if (plugin.getAccount() != null && plugin.getAccount().getProfile().getPhoneList() != null) {
                    for (Phone phone : plugin.getAccount().getProfile().getPhoneList()) {


                        // A phone type other than CP, PC, EC or OT leaves every title unchanged,
                        // and a repeated type just sets the same title again. A null type would
                        // make this String switch throw NullPointerException.
                        switch (phone.getType()) {
                            case "CP":
                                mobileTitle = this.configMapper.get("editor_mobileTitle").toString();
                                break;
                            case "PC":
                                homeTitle = this.configMapper.get("editor_homeTitle").toString();
                                break;
                            case "EC":
                                workTitle = this.configMapper.get("editor_workTitle").toString();
                                break;
                            case "OT":
                                otherTitle = this.configMapper.get("editor_otherTitle").toString();
                                break;
                        }
                    }
                    // Titles for phone types the account lacks are filled into the template as
                    // empty strings.
                    strResult = TemplateString.with(strSubLabelFormat)
                            .replaceWithOptionalString("mobileTitle", mobileTitle)
                            .replaceWithOptionalString("homeTitle", homeTitle)
                            .replaceWithOptionalString("workTitle", workTitle)
                            .replaceWithOptionalString("otherTitle", otherTitle)
                            .removeLeadingSpacesAndCaracters(',')
                            .done();
                }
                break;
            case "settingsEmail":
                if (plugin.getAccount() != null && plugin.getAccount().getProfile().getEmail() != null) {
                    // The whole filled result is lowercased, template text included.
                    strResult = TemplateString.with(strSubLabelFormat)
                            .replaceWithOptionalString("email", plugin.getAccount().getProfile().getEmail().getEmail())
                            .done().toLowerCase();
                }
                break;
            // Shows the enable or disable label according to the stored PIN_STATE flag; with no
            // stored value, the disable label is used.
            case "settingsPIN":
//          If secure setting is enable
                if (SharedPrefUtility.getBooleanFromSharedPreferences(this.plugin.getApplication(), "PIN_STATE", false)) {
                    strResult = this.configMapper.get("settingsEnableLabel").toString();
                } else {
                    strResult = this.configMapper.get("settingsDisableLabel").toString();
                }

        }

        return strResult;
    }

    /**
     * The PIN row appears only when all three configuration flags are true.
     */
    public boolean shouldShowSettingPinRow() {
        return configMapper.get("nativeAndroidPinEnabled").toBoolean() && configMapper.get("useOauthAuthentication").toBoolean()
                && configMapper.get("pinEnabled").toBoolean();
    }
}
