/*
 * Holds one set of color settings for the app's screens, read from and written to JSON by the Gson
 * library. Gson fills each private String field by reflection, matching the exact key in its
 * SerializedName annotation, and writes the same keys back out. The getters and setters only read
 * and replace those fields, and Gson does not call them during parsing. Any key missing from the
 * JSON leaves its field null, and nothing in the class parses or checks the text of a color value.
 * Nothing ties any two fields together, so they can be read or set in any order.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class has no explicit constructor, so Gson uses the implicit no-argument one and every field
 * starts as null until a JSON key or a setter supplies it. No field is final, no method is
 * synchronized, and each setter replaces a field in place, so one instance shared across threads
 * has no guard on its values.
 */
public class Theme {
    /**
     * Each SerializedName value is the exact, case-sensitive JSON key Gson binds to this field.
     * Renaming the Java field alone leaves the JSON contract unchanged, but editing the annotation
     * string changes which key is read and written.
     */
    @SerializedName("carousellLearnMoreBackgroundColor")
    @Expose
    private String carousellLearnMoreBackgroundColor;
    /**
     * The landing-screen fields fall into groups by prefix: MyCard, ApplyNow, Terms and Rewards.
     * Each group has a background color, and most add top-text, top-text background and
     * link-button text colors.
     */
    @SerializedName("landingMyCardBackgroundColor")
    @Expose
    private String landingMyCardBackgroundColor;
    @SerializedName("landingMyCardTopTextColor")
    @Expose
    private String landingMyCardTopTextColor;
    @SerializedName("landingMyCardTopTextBackgroundColor")
    @Expose
    private String landingMyCardTopTextBackgroundColor;
    @SerializedName("landingMyCardLinkButtonTextColor")
    @Expose
    private String landingMyCardLinkButtonTextColor;
    @SerializedName("landingApplyNowBackgroundColor")
    @Expose
    private String landingApplyNowBackgroundColor;
    @SerializedName("landingApplyNowTopTextColor")
    @Expose
    private String landingApplyNowTopTextColor;
    @SerializedName("landingApplyNowTopTextBackgroundColor")
    @Expose
    private String landingApplyNowTopTextBackgroundColor;
    @SerializedName("landingApplyNowLinkButtonTextColor")
    @Expose
    private String landingApplyNowLinkButtonTextColor;
    /**
     * Of the landing groups, only the ApplyNow group has a separate button background color
     * besides its link-button text color.
     */
    @SerializedName("landingApplyNowButtonBackgroundColor")
    @Expose
    private String landingApplyNowButtonBackgroundColor;
    @SerializedName("landingTermsBackgroundColor")
    @Expose
    private String landingTermsBackgroundColor;
    @SerializedName("landingTermsLinkButtonTextColor")
    @Expose
    private String landingTermsLinkButtonTextColor;
    /**
     * A separator color appears only in the Terms group among the landing fields, and again in the
     * contact-us group further down.
     */
    @SerializedName("landingTermsLineSeparatorColor")
    @Expose
    private String landingTermsLineSeparatorColor;
    @SerializedName("landingRewardsBackgroundColor")
    @Expose
    private String landingRewardsBackgroundColor;
    @SerializedName("landingRewardsTopTextColor")
    @Expose
    private String landingRewardsTopTextColor;
    @SerializedName("landingRewardsTopTextBackgroundColor")
    @Expose
    private String landingRewardsTopTextBackgroundColor;
    @SerializedName("landingRewardsLinkButtonTextColor")
    @Expose
    private String landingRewardsLinkButtonTextColor;
    /**
     * A notes text color appears only in the Rewards group, so it has no matching field in the
     * other landing groups.
     */
    @SerializedName("landingRewardsNotesTextColor")
    @Expose
    private String landingRewardsNotesTextColor;
    /**
     * The navigation bar and menu fields are not tied to any one screen group. Like every other
     * field they stay null if the server JSON omits their keys.
     */
    @SerializedName("navigationBarColor")
    @Expose
    private String navigationBarColor;
    @SerializedName("navigationBarTitleColor")
    @Expose
    private String navigationBarTitleColor;
    @SerializedName("menuListBackgroundColor")
    @Expose
    private String menuListBackgroundColor;
    @SerializedName("menuItemSelectionColor")
    @Expose
    private String menuItemSelectionColor;
    @SerializedName("menuItemTextColor")
    @Expose
    private String menuItemTextColor;
    /**
     * The opt-in and opt-out fields pair a text color with a background color for each button.
     * Each layout also has its own background color, declared just below the buttons.
     */
    @SerializedName("optInNoThanksButtonTextColor")
    @Expose
    private String optInNoThanksButtonTextColor;
    @SerializedName("optInNoThanksButtonBackgroundColor")
    @Expose
    private String optInNoThanksButtonBackgroundColor;
    @SerializedName("optInGetStartedButtonTextColor")
    @Expose
    private String optInGetStartedButtonTextColor;
    @SerializedName("optInGetStartedButtonBackgroundColor")
    @Expose
    private String optInGetStartedButtonBackgroundColor;
    @SerializedName("optOutButtonTextColor")
    @Expose
    private String optOutButtonTextColor;
    @SerializedName("optOutButtonBackgroundColor")
    @Expose
    private String optOutButtonBackgroundColor;
    @SerializedName("optInLayoutBackgroundColor")
    @Expose
    private String optInLayoutBackgroundColor;
    @SerializedName("optOutLayoutBackgroundColor")
    @Expose
    private String optOutLayoutBackgroundColor;
    /**
     * The home-template fields hold one background color and one label text color, separate from
     * the numbered dual-home button fields that follow.
     */
    @SerializedName("homeTemplateBackgroundColor")
    @Expose
    private String homeTemplateBackgroundColor;
    @SerializedName("homeTemplateLabelTextColor")
    @Expose
    private String homeTemplateLabelTextColor;
    /**
     * The five dual-home buttons are numbered One to Five in words, not by index, so each one has
     * its own text field here and its own background field below. Code that walks them in a loop
     * has to map each number to the matching getter itself.
     */
    @SerializedName("dualHomeButtonOneTextColor")
    @Expose
    private String dualHomeButtonOneTextColor;
    @SerializedName("dualHomeButtonTwoTextColor")
    @Expose
    private String dualHomeButtonTwoTextColor;
    @SerializedName("dualHomeButtonThreeTextColor")
    @Expose
    private String dualHomeButtonThreeTextColor;
    @SerializedName("dualHomeButtonFourTextColor")
    @Expose
    private String dualHomeButtonFourTextColor;
    @SerializedName("dualHomeButtonFiveTextColor")
    @Expose
    private String dualHomeButtonFiveTextColor;
    /**
     * Background colors for the same five dual-home buttons, in the same order as the text colors
     * above. A button whose key is absent gets null here even if its text color is set.
     */
    @SerializedName("dualHomeButtonOneBackgroundColor")
    @Expose
    private String dualHomeButtonOneBackgroundColor;
    @SerializedName("dualHomeButtonTwoBackgroundColor")
    @Expose
    private String dualHomeButtonTwoBackgroundColor;
    @SerializedName("dualHomeButtonThreeBackgroundColor")
    @Expose
    private String dualHomeButtonThreeBackgroundColor;
    @SerializedName("dualHomeButtonFourBackgroundColor")
    @Expose
    private String dualHomeButtonFourBackgroundColor;
    @SerializedName("dualHomeButtonFiveBackgroundColor")
    @Expose
    private String dualHomeButtonFiveBackgroundColor;
    /**
     * The contact-us group separates default text from highlight text and adds a line separator
     * and a page background color.
     */
    @SerializedName("contactUsTextDefaultColor")
    @Expose
    private String contactUsTextDefaultColor;
    @SerializedName("contactUsTextHighlightColor")
    @Expose
    private String contactUsTextHighlightColor;
    @SerializedName("contactUsLineSeparatorColor")
    @Expose
    private String contactUsLineSeparatorColor;
    @SerializedName("contactUsPageBackgroundColor")
    @Expose
    private String contactUsPageBackgroundColor;
    /**
     * The offline group has button text and button background colors plus a screen background
     * color, declared next.
     */
    @SerializedName("offlineButtonTextColor")
    @Expose
    private String offlineButtonTextColor;
    @SerializedName("offlineButtonBackgroundColor")
    @Expose
    private String offlineButtonBackgroundColor;
    /**
     * The JSON key and the Java field use a lowercase b here, unlike the other background fields.
     * Gson matches keys case-sensitively, so only the key "offlinebackgroundColor" fills this
     * field, and the accessor names keep the same spelling.
     */
    @SerializedName("offlinebackgroundColor")
    @Expose
    private String offlinebackgroundColor;
    /**
     * The notification banner fields separate the banner's background color from its info label
     * and action text colors.
     */
    @SerializedName("notificationBannerBackgroundColor")
    @Expose
    private String notificationBannerBackgroundColor;
    @SerializedName("notificationBannerInfoLabelColor")
    @Expose
    private String notificationBannerInfoLabelColor;
    @SerializedName("notificationBannerActionTextColor")
    @Expose
    private String notificationBannerActionTextColor;

    /**
     * Each getter returns the stored reference as is: the value Gson parsed, the last value passed
     * to the setter, or null. No default color is put in its place.
     */
    public String getNavigationBarColor() {
        return navigationBarColor;
    }

    /**
     * Each setter stores its argument with no check, so null, an empty string, or text that is not
     * a color is all kept as given. Since String is immutable, a caller can't change the stored
     * value afterwards except through the setter.
     */
    public void setNavigationBarColor(String navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
    }

    public String getNavigationBarTitleColor() {
        return navigationBarTitleColor;
    }

    public void setNavigationBarTitleColor(String navigationBarTitleColor) {
        this.navigationBarTitleColor = navigationBarTitleColor;
    }

    public String getMenuListBackgroundColor() {
        return menuListBackgroundColor;
    }

    public void setMenuListBackgroundColor(String menuListBackgroundColor) {
        this.menuListBackgroundColor = menuListBackgroundColor;
    }

    public String getMenuItemSelectionColor() {
        return menuItemSelectionColor;
    }

    public void setMenuItemSelectionColor(String menuItemSelectionColor) {
        this.menuItemSelectionColor = menuItemSelectionColor;
    }

    /**
     * The getters and setters are declared in a different order from the fields, starting with the
     * navigation bar, but Gson binds by field, so this order has no effect on serialization.
     */
    public String getMenuItemTextColor() {
        return menuItemTextColor;
    }

    public void setMenuItemTextColor(String menuItemTextColor) {
        this.menuItemTextColor = menuItemTextColor;
    }

    public String getOptInNoThanksButtonTextColor() {
        return optInNoThanksButtonTextColor;
    }

    public void setOptInNoThanksButtonTextColor(String optInNoThanksButtonTextColor) {
        this.optInNoThanksButtonTextColor = optInNoThanksButtonTextColor;
    }

    public String getOptInNoThanksButtonBackgroundColor() {
        return optInNoThanksButtonBackgroundColor;
    }

    public void setOptInNoThanksButtonBackgroundColor(String optInNoThanksButtonBackgroundColor) {
        this.optInNoThanksButtonBackgroundColor = optInNoThanksButtonBackgroundColor;
    }

    public String getOptInGetStartedButtonTextColor() {
        return optInGetStartedButtonTextColor;
    }

    public void setOptInGetStartedButtonTextColor(String optInGetStartedButtonTextColor) {
        this.optInGetStartedButtonTextColor = optInGetStartedButtonTextColor;
    }

    public String getOptInGetStartedButtonBackgroundColor() {
        return optInGetStartedButtonBackgroundColor;
    }

    public void setOptInGetStartedButtonBackgroundColor(String optInGetStartedButtonBackgroundColor) {
        this.optInGetStartedButtonBackgroundColor = optInGetStartedButtonBackgroundColor;
    }

    public String getOptOutButtonTextColor() {
        return optOutButtonTextColor;
    }

    public void setOptOutButtonTextColor(String optOutButtonTextColor) {
        this.optOutButtonTextColor = optOutButtonTextColor;
    }

    public String getOptOutButtonBackgroundColor() {
        return optOutButtonBackgroundColor;
    }

    public void setOptOutButtonBackgroundColor(String optOutButtonBackgroundColor) {
        this.optOutButtonBackgroundColor = optOutButtonBackgroundColor;
    }

    public String getOptInLayoutBackgroundColor() {
        return optInLayoutBackgroundColor;
    }

    public void setOptInLayoutBackgroundColor(String optInLayoutBackgroundColor) {
        this.optInLayoutBackgroundColor = optInLayoutBackgroundColor;
    }

    public String getOptOutLayoutBackgroundColor() {
        return optOutLayoutBackgroundColor;
    }

    public void setOptOutLayoutBackgroundColor(String optOutLayoutBackgroundColor) {
        this.optOutLayoutBackgroundColor = optOutLayoutBackgroundColor;
    }

    public String getHomeTemplateBackgroundColor() {
        return homeTemplateBackgroundColor;
    }

    public void setHomeTemplateBackgroundColor(String homeTemplateBackgroundColor) {
        this.homeTemplateBackgroundColor = homeTemplateBackgroundColor;
    }

    public String getHomeTemplateLabelTextColor() {
        return homeTemplateLabelTextColor;
    }

    public void setHomeTemplateLabelTextColor(String homeTemplateLabelTextColor) {
        this.homeTemplateLabelTextColor = homeTemplateLabelTextColor;
    }

    /**
     * For the five dual-home buttons, callers pick the getter by name. For example, the third
     * button's text color comes from getDualHomeButtonThreeTextColor and its background from
     * getDualHomeButtonThreeBackgroundColor.
     */
    public String getDualHomeButtonOneTextColor() {
        return dualHomeButtonOneTextColor;
    }

    /**
     * Setting a value after parsing changes only this object. It does not change the JSON the
     * object came from until the object is serialized again.
     */
    public void setDualHomeButtonOneTextColor(String dualHomeButtonOneTextColor) {
        this.dualHomeButtonOneTextColor = dualHomeButtonOneTextColor;
    }

    public String getDualHomeButtonTwoTextColor() {
        return dualHomeButtonTwoTextColor;
    }

    public void setDualHomeButtonTwoTextColor(String dualHomeButtonTwoTextColor) {
        this.dualHomeButtonTwoTextColor = dualHomeButtonTwoTextColor;
    }

    public String getDualHomeButtonThreeTextColor() {
        return dualHomeButtonThreeTextColor;
    }

    public void setDualHomeButtonThreeTextColor(String dualHomeButtonThreeTextColor) {
        this.dualHomeButtonThreeTextColor = dualHomeButtonThreeTextColor;
    }

    public String getDualHomeButtonFourTextColor() {
        return dualHomeButtonFourTextColor;
    }

    public void setDualHomeButtonFourTextColor(String dualHomeButtonFourTextColor) {
        this.dualHomeButtonFourTextColor = dualHomeButtonFourTextColor;
    }

    public String getDualHomeButtonFiveTextColor() {
        return dualHomeButtonFiveTextColor;
    }

    public void setDualHomeButtonFiveTextColor(String dualHomeButtonFiveTextColor) {
        this.dualHomeButtonFiveTextColor = dualHomeButtonFiveTextColor;
    }

    public String getDualHomeButtonOneBackgroundColor() {
        return dualHomeButtonOneBackgroundColor;
    }

    public void setDualHomeButtonOneBackgroundColor(String dualHomeButtonOneBackgroundColor) {
        this.dualHomeButtonOneBackgroundColor = dualHomeButtonOneBackgroundColor;
    }

    public String getDualHomeButtonTwoBackgroundColor() {
        return dualHomeButtonTwoBackgroundColor;
    }

    public void setDualHomeButtonTwoBackgroundColor(String dualHomeButtonTwoBackgroundColor) {
        this.dualHomeButtonTwoBackgroundColor = dualHomeButtonTwoBackgroundColor;
    }

    public String getDualHomeButtonThreeBackgroundColor() {
        return dualHomeButtonThreeBackgroundColor;
    }

    public void setDualHomeButtonThreeBackgroundColor(String dualHomeButtonThreeBackgroundColor) {
        this.dualHomeButtonThreeBackgroundColor = dualHomeButtonThreeBackgroundColor;
    }

    public String getDualHomeButtonFourBackgroundColor() {
        return dualHomeButtonFourBackgroundColor;
    }

    public void setDualHomeButtonFourBackgroundColor(String dualHomeButtonFourBackgroundColor) {
        this.dualHomeButtonFourBackgroundColor = dualHomeButtonFourBackgroundColor;
    }

    public String getDualHomeButtonFiveBackgroundColor() {
        return dualHomeButtonFiveBackgroundColor;
    }

    public void setDualHomeButtonFiveBackgroundColor(String dualHomeButtonFiveBackgroundColor) {
        this.dualHomeButtonFiveBackgroundColor = dualHomeButtonFiveBackgroundColor;
    }

    public String getContactUsTextDefaultColor() {
        return contactUsTextDefaultColor;
    }

    public void setContactUsTextDefaultColor(String contactUsTextDefaultColor) {
        this.contactUsTextDefaultColor = contactUsTextDefaultColor;
    }

    public String getContactUsTextHighlightColor() {
        return contactUsTextHighlightColor;
    }

    public void setContactUsTextHighlightColor(String contactUsTextHighlightColor) {
        this.contactUsTextHighlightColor = contactUsTextHighlightColor;
    }

    public String getContactUsLineSeparatorColor() {
        return contactUsLineSeparatorColor;
    }

    public void setContactUsLineSeparatorColor(String contactUsLineSeparatorColor) {
        this.contactUsLineSeparatorColor = contactUsLineSeparatorColor;
    }

    public String getContactUsPageBackgroundColor() {
        return contactUsPageBackgroundColor;
    }

    public void setContactUsPageBackgroundColor(String contactUsPageBackgroundColor) {
        this.contactUsPageBackgroundColor = contactUsPageBackgroundColor;
    }

    public String getOfflineButtonTextColor() {
        return offlineButtonTextColor;
    }

    public void setOfflineButtonTextColor(String offlineButtonTextColor) {
        this.offlineButtonTextColor = offlineButtonTextColor;
    }

    public String getOfflineButtonBackgroundColor() {
        return offlineButtonBackgroundColor;
    }

    public void setOfflineButtonBackgroundColor(String offlineButtonBackgroundColor) {
        this.offlineButtonBackgroundColor = offlineButtonBackgroundColor;
    }

    /**
     * This accessor pair keeps the lowercase b from the field name, so it is
     * getOfflinebackgroundColor and not getOfflineBackgroundColor. Code or a reflective mapper
     * that expects the usual camel case would not find it.
     */
    public String getOfflinebackgroundColor() {
        return offlinebackgroundColor;
    }

    public void setOfflinebackgroundColor(String offlinebackgroundColor) {
        this.offlinebackgroundColor = offlinebackgroundColor;
    }

    /**
     * The notification banner accessors are the last of the first run of pairs. The accessors for
     * the carousel and landing fields, which were declared first among the fields, come after
     * them.
     */
    public String getNotificationBannerBackgroundColor() {
        return notificationBannerBackgroundColor;
    }

    public void setNotificationBannerBackgroundColor(String notificationBannerBackgroundColor) {
        this.notificationBannerBackgroundColor = notificationBannerBackgroundColor;
    }

    public String getNotificationBannerInfoLabelColor() {
        return notificationBannerInfoLabelColor;
    }

    public void setNotificationBannerInfoLabelColor(String notificationBannerInfoLabelColor) {
        this.notificationBannerInfoLabelColor = notificationBannerInfoLabelColor;
    }

    public String getNotificationBannerActionTextColor() {
        return notificationBannerActionTextColor;
    }

    public void setNotificationBannerActionTextColor(String notificationBannerActionTextColor) {
        this.notificationBannerActionTextColor = notificationBannerActionTextColor;
    }

    /**
     * This pair keeps the spelling of its field, with a double l, so callers and JSON producers
     * must use that exact spelling for the key and the method.
     */
    public String getCarousellLearnMoreBackgroundColor() {
        return carousellLearnMoreBackgroundColor;
    }

    public void setCarousellLearnMoreBackgroundColor(String carousellLearnMoreBackgroundColor) {
        this.carousellLearnMoreBackgroundColor = carousellLearnMoreBackgroundColor;
    }

    /**
     * The landing accessors follow the same prefix groups as their fields: MyCard, ApplyNow, Terms
     * and then Rewards, each with its own background and text pairs.
     */
    public String getLandingMyCardBackgroundColor() {
        return landingMyCardBackgroundColor;
    }

    public void setLandingMyCardBackgroundColor(String landingMyCardBackgroundColor) {
        this.landingMyCardBackgroundColor = landingMyCardBackgroundColor;
    }

    public String getLandingMyCardTopTextColor() {
        return landingMyCardTopTextColor;
    }

    public void setLandingMyCardTopTextColor(String landingMyCardTopTextColor) {
        this.landingMyCardTopTextColor = landingMyCardTopTextColor;
    }

    public String getLandingMyCardTopTextBackgroundColor() {
        return landingMyCardTopTextBackgroundColor;
    }

    public void setLandingMyCardTopTextBackgroundColor(String landingMyCardTopTextBackgroundColor) {
        this.landingMyCardTopTextBackgroundColor = landingMyCardTopTextBackgroundColor;
    }

    public String getLandingMyCardLinkButtonTextColor() {
        return landingMyCardLinkButtonTextColor;
    }

    public void setLandingMyCardLinkButtonTextColor(String landingMyCardLinkButtonTextColor) {
        this.landingMyCardLinkButtonTextColor = landingMyCardLinkButtonTextColor;
    }

    public String getLandingApplyNowBackgroundColor() {
        return landingApplyNowBackgroundColor;
    }

    public void setLandingApplyNowBackgroundColor(String landingApplyNowBackgroundColor) {
        this.landingApplyNowBackgroundColor = landingApplyNowBackgroundColor;
    }

    public String getLandingApplyNowTopTextColor() {
        return landingApplyNowTopTextColor;
    }

    public void setLandingApplyNowTopTextColor(String landingApplyNowTopTextColor) {
        this.landingApplyNowTopTextColor = landingApplyNowTopTextColor;
    }

    public String getLandingApplyNowTopTextBackgroundColor() {
        return landingApplyNowTopTextBackgroundColor;
    }

    public void setLandingApplyNowTopTextBackgroundColor(String landingApplyNowTopTextBackgroundColor) {
        this.landingApplyNowTopTextBackgroundColor = landingApplyNowTopTextBackgroundColor;
    }

    public String getLandingApplyNowLinkButtonTextColor() {
        return landingApplyNowLinkButtonTextColor;
    }

    public void setLandingApplyNowLinkButtonTextColor(String landingApplyNowLinkButtonTextColor) {
        this.landingApplyNowLinkButtonTextColor = landingApplyNowLinkButtonTextColor;
    }

    /**
     * This is the one landing button background accessor. The MyCard, Terms and Rewards groups
     * expose only link-button text colors for their buttons.
     */
    public String getLandingApplyNowButtonBackgroundColor() {
        return landingApplyNowButtonBackgroundColor;
    }

    public void setLandingApplyNowButtonBackgroundColor(String landingApplyNowButtonBackgroundColor) {
        this.landingApplyNowButtonBackgroundColor = landingApplyNowButtonBackgroundColor;
    }

    public String getLandingTermsBackgroundColor() {
        return landingTermsBackgroundColor;
    }

    public void setLandingTermsBackgroundColor(String landingTermsBackgroundColor) {
        this.landingTermsBackgroundColor = landingTermsBackgroundColor;
    }

    public String getLandingTermsLinkButtonTextColor() {
        return landingTermsLinkButtonTextColor;
    }

    public void setLandingTermsLinkButtonTextColor(String landingTermsLinkButtonTextColor) {
        this.landingTermsLinkButtonTextColor = landingTermsLinkButtonTextColor;
    }

    /**
     * The Terms separator color is a separate field from the contact-us separator color, so
     * setting one leaves the other as it was.
     */
    public String getLandingTermsLineSeparatorColor() {
        return landingTermsLineSeparatorColor;
    }

    public void setLandingTermsLineSeparatorColor(String landingTermsLineSeparatorColor) {
        this.landingTermsLineSeparatorColor = landingTermsLineSeparatorColor;
    }

    public String getLandingRewardsBackgroundColor() {
        return landingRewardsBackgroundColor;
    }

    public void setLandingRewardsBackgroundColor(String landingRewardsBackgroundColor) {
        this.landingRewardsBackgroundColor = landingRewardsBackgroundColor;
    }

    public String getLandingRewardsTopTextColor() {
        return landingRewardsTopTextColor;
    }

    public void setLandingRewardsTopTextColor(String landingRewardsTopTextColor) {
        this.landingRewardsTopTextColor = landingRewardsTopTextColor;
    }

    public String getLandingRewardsTopTextBackgroundColor() {
        return landingRewardsTopTextBackgroundColor;
    }

    public void setLandingRewardsTopTextBackgroundColor(String landingRewardsTopTextBackgroundColor) {
        this.landingRewardsTopTextBackgroundColor = landingRewardsTopTextBackgroundColor;
    }

    public String getLandingRewardsLinkButtonTextColor() {
        return landingRewardsLinkButtonTextColor;
    }

    public void setLandingRewardsLinkButtonTextColor(String landingRewardsLinkButtonTextColor) {
        this.landingRewardsLinkButtonTextColor = landingRewardsLinkButtonTextColor;
    }

    /**
     * The notes text color is found only in the Rewards group. Like its siblings it returns null
     * when the JSON omitted the key and no setter has been called.
     */
    public String getLandingRewardsNotesTextColor() {
        return landingRewardsNotesTextColor;
    }

    /**
     * The class ends with this accessor pair, and none of the pairs has any logic beyond reading
     * or replacing a single field, so adding a color means adding a field with both annotations
     * plus a matching getter and setter.
     */
    public void setLandingRewardsNotesTextColor(String landingRewardsNotesTextColor) {
        this.landingRewardsNotesTextColor = landingRewardsNotesTextColor;
    }

}
