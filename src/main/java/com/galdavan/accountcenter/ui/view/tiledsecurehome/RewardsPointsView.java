/*
 * Shows the account's current rewards point total with the configured plural currency label. When
 * certificate presentment is enabled in configuration, it also shows a line counting available
 * reward certificates. Content is filled at construction from the plugin's account and the
 * ConfigMapper. The certificate line is filled then only if RewardsCertificatesManager already has
 * a response, and otherwise when a RewardsCertificateDataUpdatedEvent arrives. Bus registration is
 * tied to window attachment, so events reach the view only while it is attached.
 */
package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.MosaicRewards;
import com.galdavan.accountcenter.rewards.RewardsCertificateDataUpdatedEvent;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;
import com.galdavan.accountcenter.utility.StringUtility;
import com.galdavan.accountcenter.utility.TemplateString;
import com.galdavan.accountcenter.utility.Utility;

/**
 * Displays Rewards Points on TiledSecureHome.
 */

public class RewardsPointsView extends LinearLayout {

    @Inject protected Bus bus;
    @Inject protected ConfigMapper configMapper;
    @Inject protected ADSNACPlugin plugin;
    @Inject protected RewardsCertificatesManager rewardsCertificatesManager;
    private   TextView rewardsPoints;
    private String     currencyType;
    private   TextView availableRewards;

    public RewardsPointsView(final Context context) {
        super(context);
        initializeView(context);
    }

    public RewardsPointsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public RewardsPointsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(final Context context) {
        // Injection comes first because setRewardsContent reads the injected configMapper, plugin
        // and rewardsCertificatesManager.
        Injector.inject(this);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ads_view_rewards_points, this);

        setRewardsContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so each attach registers once and events
        // stop after detach.
        bus.register(this);
        // Re-applies the certificate line on each attach when a response is already held, since
        // events posted while the view was unregistered are not delivered to it.
        if (rewardsCertificatesManager.hasReceivedResponse()) {
            findTextViews();
            configureAvailableRewardsMessage();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        bus.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Called when the rewards certificate data has been updated after rendering the view.
     * Use this opportunity to update the availableRewards field.
     *
     * @param ignore the update event
     */
    @Subscribe
    public void onRewardsCertificateDataUpdatedEvent(RewardsCertificateDataUpdatedEvent ignore) {
        findTextViews();

        configureAvailableRewardsMessage();
    }

    private void setRewardsContent() {
        StringUtility stringUtility = new StringUtility();
        // Stays empty when there is no account or no rewards, so only the currency label shows.
        String currentRewardsPoints = "";
        MosaicRewards mosaicRewardsObject = getRewardsFromPlugin();
        if (mosaicRewardsObject != null) {
            currentRewardsPoints = stringUtility.formatIntegerToWholeNumber(mosaicRewardsObject.getCurrentTotalPointsAvailable());
        }

        // Kept in a field and used in the points text below.
        currencyType = configMapper.get("currencyTypePlural").toString("");

        findTextViews();

        if (rewardsCertificatesManager.hasReceivedResponse()) {
            configureAvailableRewardsMessage();
        }

        // The point total is rendered large and the label two size steps smaller after a space: a
        // total T and label L give <big>T</big><small><small> L</small></small>.
        rewardsPoints.setText(stringUtility.formatStringAsHtml("<big>" + currentRewardsPoints + "</big>" +
                "<small><small>" + " " + currencyType + "</small></small>"));
        rewardsPoints.setTextColor(configMapper.get("bodyColor").toColor());

    }

    private MosaicRewards getRewardsFromPlugin() {
        Account account = plugin.getAccount();

        if (account != null) {
            return account.getMosaicRewards();
        }
        return null;
    }

    private void configureAvailableRewardsMessage() {
        // When presentment is disabled nothing changes, and the certificate line keeps whatever
        // visibility the layout gives it.
        if (configMapper.get("nativeEnableCertPresentment").toBoolean()) {
            // The points text gets zero height, layout weight 1 and an 8 dp top padding, so its
            // size comes from the weight once the certificate line is shown.
            LayoutParams rewardsPointsContainer = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
            rewardsPoints.setHeight(0);
            rewardsPoints.setPadding(0, Utility.dpToPx(8), 0, 0);
            rewardsPoints.setLayoutParams(rewardsPointsContainer);

            availableRewards.setVisibility(VISIBLE);
            availableRewards.setText(Html.fromHtml(getAvailableRewardsMessage()));
        }
    }

    private String getAvailableRewardsMessage() {
        String messageFormat = configMapper.get("secureHomeRewardsAvailableCertificate").toString("");
        // Formatted twice: the first String.format inserts the brand color and turns each %% into
        // %, leaving %d %s for the count and label in the second format.
        String certificateText = "<b><font color=\"%s\">%%d %%s</font></b>";
        TemplateString template = TemplateString.with(messageFormat);
        String color = configMapper.get("primaryBrandColor").toString();
        String formatCertificateText = String.format(certificateText, color);
        int totalCertificates = rewardsCertificatesManager.getAvailableRewardsCertificates().size();
        String certificateType = getCertificateLabel(totalCertificates);
        // With 2 certificates the bold colored text reads 2 followed by the plural label, and it
        // replaces the certificates placeholder in the configured message.
        return template.replace("certificates", String.format(formatCertificateText, totalCertificates, certificateType)).done();
    }

    private String getCertificateLabel(int totalCertificates) {
        String certificateLabel;
        // Only a count of exactly 1 uses the singular label; 0 and every larger count use the
        // plural.
        if (totalCertificates == 1) {
            certificateLabel = configMapper.get("secureHomeRewardsTypeSingular").toString();
        } else {
            certificateLabel = configMapper.get("secureHomeRewardsTypePlural").toString();
        }
        return certificateLabel;
    }

    private void findTextViews() {
        // Called before each use, so both fields point at the views of the inflated layout.
        rewardsPoints = (TextView) findViewById(R.id.adsnac_tiled_securehome_rewards_points);
        availableRewards = (TextView) findViewById(R.id.adsnac_tiled_securehome_available_rewards_message);
    }
}
