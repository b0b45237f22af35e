/*
 * Holds the values for one analytics event, which MLAAnalyticsManager.trackAction reads according
 * to the event type: title, position, page state and navigation type for menu and button taps,
 * title alone for alerts, opt-in and launch events, and the push token, Gimbal ids, campaign name
 * and deep link for push events. The fields have package access, so classes in this package can
 * read them without the getters.
 */
package com.ads.comenity.utility.analytics;

/**
 *<h1>MLAAnalyticsData</h1>
 *
 * This is the model class for the different analytics event.Based on the event different
 * parameters are used.
 */
public class MLAAnalyticsData {
    /**
     * Sent as the whole value for alert, opt-in and launch-option actions, and used as the first
     * part of the view id for menu and button actions.
     */
    String title;
    int position;
    int navigationType;
    String currentPageState;
    String pushToken;
    String gimbalUserId;
    String gimbalCampaignName;
    /**
     * Only set through setDeepLink; neither constructor takes it.
     */
    String deepLink;

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Leaves the push token, both Gimbal fields and the deep link null.
     */
    public MLAAnalyticsData(String title, int position,
                            int navigationType, String currentPageState) {
        this.title = title;
        this.position = position;
        this.navigationType = navigationType;
        this.currentPageState = currentPageState;
    }

    /**
     * Adds the Gimbal user id and campaign name that the push-token and push-receive actions read;
     * the push token and deep link still have to be set separately.
     */
    public MLAAnalyticsData(String title, int position,
                            int navigationType, String currentPageState, String gimbalUserId, String gimbalCampaignName) {
        this.title = title;
        this.position = position;
        this.navigationType = navigationType;
        this.currentPageState = currentPageState;
        this.gimbalUserId = gimbalUserId;
        this.gimbalCampaignName = gimbalCampaignName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getNavigationType() {
        return navigationType;
    }

    public void setNavigationType(int navigationType) {
        this.navigationType = navigationType;
    }

    public String getCurrentPageState() {
        return currentPageState;
    }

    public void setCurrentPageState(String currentPageState) {
        this.currentPageState = currentPageState;
    }

    public String getGimbalUserId() {
        return gimbalUserId;
    }

    public void setGimbalUserId(String gimbalUserId) {
        this.gimbalUserId = gimbalUserId;
    }

    public String getGimbalCampaignName() {
        return gimbalCampaignName;
    }

    public void setGimbalCampaignName(String gimbalCampaignName) {
        this.gimbalCampaignName = gimbalCampaignName;
    }
}
