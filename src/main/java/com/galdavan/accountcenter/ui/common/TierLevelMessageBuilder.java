/*
 * Builds the tier-level greeting for the signed-in account holder from a configured text template.
 * getMessage reads the account from the injected plugin and picks one of two config templates,
 * depending on whether a next level description is present. Each branch uses TemplateString to
 * fill named placeholders with the first name, a formatted point count and a tier description. The
 * result is null when no account is loaded.
 */
package com.galdavan.accountcenter.ui.common;

import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.utility.StringUtility;
import com.galdavan.accountcenter.utility.TemplateString;
import com.galdavan.accountcenter.utility.Utility;

public class TierLevelMessageBuilder {

    @Inject
    protected ConfigMapper configMapper;
    @Inject
    ADSNACPlugin plugin;

    /**
     * Injects configMapper and plugin during construction, so getMessage can be called with no
     * further setup.
     */
    public TierLevelMessageBuilder() {
        Injector.inject(this);
    }

    public String getMessage() {

        if (plugin.getAccount() == null) {
            return null;
        }

        String tierLevelDescription = plugin.getAccount().getMosaicRewards().getNextLevelDescription();
        String highestTierLevelMessage = null;
        // A null or empty next level description is treated as the top tier and selects the
        // maintain-level template; a description such as "Gold" selects the next-tier template
        // instead.
        if (Utility.isNullOrEmpty(tierLevelDescription)) {
            highestTierLevelMessage = getHighestTierMessage();
        } else {
            highestTierLevelMessage = getNonHighestTierMessage();
        }

        return highestTierLevelMessage;
    }

    private String getHighestTierMessage() {
        String highestTierTemplate = configMapper.get("maintainTierLevelMessage").toString();
        Account account = plugin.getAccount();
        String firstName = account != null ? account.getProfile().getName().getFirstName() : "";
        // The points value is formatted for display by StringUtility; when account is null, the
        // formatter is passed null.
        String pointsNeededToMaintain = new StringUtility().formatIntegerToWholeNumber(account != null ? account.getMosaicRewards().getPointsToMaintainLevel() : null);
        String currentTierLevel = account != null ? account.getMosaicRewards().getCurrentLevelDescription() : "";
        String highestTierLevelMessage = TemplateString
                .with(highestTierTemplate)
                .replace("First_Name", firstName)
                .replace("Amount_To_Maintain_Tier_Level", pointsNeededToMaintain)
                .replace("Current_Tier_Level", currentTierLevel)
                .done();
        return highestTierLevelMessage;
    }

    private String getNonHighestTierMessage() {
        String nonHighestMessageTemplate = configMapper.get("nextTierLevelMessage").toString();
        Account account = plugin.getAccount();
        String firstName = account != null ? account.getProfile().getName().getFirstName() : "";
        String pointsNeededToNextLevel = new StringUtility().formatIntegerToWholeNumber(account != null ? account.getMosaicRewards().getPointsRequiredNextLevel() : null);
        // Reads the same next level description that getMessage tested, so in this branch it is
        // non-empty unless the plugin's account changed between the two reads.
        String nextLevelDescription = account != null ? account.getMosaicRewards().getNextLevelDescription() : "";

        String nonHighestTierLevelMessage = TemplateString
                .with(nonHighestMessageTemplate)
                .replace("First_Name", firstName)
                .replace("Amount_To_Next_Tier_Level", pointsNeededToNextLevel)
                .replace("Next_Tier_Level", nextLevelDescription)
                .done();
        return nonHighestTierLevelMessage;
    }
}
