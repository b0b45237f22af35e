/*
 * Decides whether a credit limit increase may be offered and handles the server's answer to a
 * request. Eligibility requires three enabled config flags, plus a loaded account whose credit
 * limit is not yet requested and carries a true eligibility indicator. handleCliSuccessResponse
 * first writes the result into the plugin's account through updatePluginCreditLimit, then logs
 * analytics and opens the approved or the disapproved fragment. Because the credit limit is marked
 * as requested at that point, later isEligible calls on that account return false.
 */
package com.galdavan.accountcenter.ui.creditlimitincrease;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.response.common.CreditLimit;
import com.galdavan.accountcenter.network.model.response.creditlimitincrease.CreditLimitIncrease;
import com.galdavan.accountcenter.network.model.response.creditlimitincrease.CreditLimitIncreaseResponse;
import com.galdavan.accountcenter.utility.Utility;

public class CreditLimitIncreaseManager {

    protected Bus bus;
    protected IAnalytics mAnalytics;
    protected ADSNACPlugin plugin;
    protected ConfigMapper configMapper;
    /**
     * Status codes from the response are compared ignoring case; only the approved code is tested,
     * and any other status takes the review path.
     */
    protected static String CLI_REQUEST_STATUS_APPROVED = "A";
    protected static String CLI_REQUEST_STATUS_DECLINED = "D";
    protected static String CLI_REQUEST_STATUS_PENDING = "P";
    
    @Inject
    public CreditLimitIncreaseManager(Bus bus, ADSNACPlugin plugin, IAnalytics analytics, ConfigMapper configMapper) {
        this.bus = bus;
        this.plugin = plugin;
        this.mAnalytics = analytics;
        this.configMapper = configMapper;

        // Registration keeps this manager attached to the bus from construction onward.
        this.bus.register(this);
    }

    public boolean isFeatureEnable() {
        // All three flags must be true; any single false flag disables the feature.
        return configMapper.get("enableCreditLimitIncrease").toBoolean() &&
                configMapper.get("useOauthAuthentication").toBoolean() &&
                configMapper.get("nacCreditLimitIncreaseEnabled").toBoolean();
    }

    public boolean isEligible() {
        CreditLimit creditLimit = null;
        if(plugin.getAccount() != null) {
            creditLimit = plugin.getAccount().getCreditLimit();
        }
        if (creditLimit == null) {
            return false;
        }
        
        // For example, with all flags on, cliRequested false and an indicator that Utility reads
        // as true, the result is true; once a response has been handled, cliRequested is true and
        // the result is false.
        if (isFeatureEnable() && !creditLimit.getCliRequested() && Utility.getBooleanFromString(creditLimit.getEligibilityIndicator()))  {
            return true;
        }

        return false;
    }

    /**
     * This is the entry point when CreditLimitIncreaseResponse is received execute it.
     * It will parse the response and navigate to respective fragments based on CliRequestedStatus
     */
    public boolean handleCliSuccessResponse(CreditLimitIncreaseResponse response, boolean isFromSetting) {

        // A missing level anywhere in the nested response returns false without touching the
        // account or navigating.
        if (response == null || response.getResponse() == null || response.getResponse().getCreditLimitIncreaseResponse() == null ) {
            return false;
        }

    	CreditLimitIncrease creditLimitIncrease = response.getResponse().getCreditLimitIncreaseResponse();
        updatePluginCreditLimit(creditLimitIncrease);

        if (creditLimitIncrease.getCliRequestStatus().equalsIgnoreCase(CLI_REQUEST_STATUS_APPROVED)) {
            // intValue drops the fraction, so a limit of 7500.75 is passed on as 7500.
            int approvedAmount = creditLimitIncrease.getCreditLimit().intValue();
            mAnalytics.trackAction("nac.creditLimitIncreaseSubmission", "NAC:CreditLimitIncrease:SubmittedApproved");
            mAnalytics.trackAction("nac.creditLimitIncreaseApprovedAmount", String.valueOf(approvedAmount));
            mAnalytics.trackAction("nac.creditLimitIncreaseApproved");
            // The settings flag is forwarded so that the result screen's Done button returns to
            // the screen where the flow began.
            plugin.getFragmentController().changeFragments(ApprovedCreditLimitIncreaseFragment.newInstance(approvedAmount, isFromSetting), TransitionType.SLIDE_HORIZONTAL);
        }
        else {
            mAnalytics.trackAction("nac.creditLimitIncreaseSubmission", "NAC:CreditLimitIncrease:SubmittedForReview");
            plugin.getFragmentController().changeFragments(DisapprovedCreditLimitIncreaseFragment.newInstance(isFromSetting), TransitionType.SLIDE_HORIZONTAL);
        }
        return true;
    }

    protected void updatePluginCreditLimit(CreditLimitIncrease creditLimitIncrease) {
        
        if(plugin.getAccount() == null || creditLimitIncrease == null){
            return;
        }
        
        CreditLimit creditLimit = plugin.getAccount().getCreditLimit();
        // With no existing limit, a fresh one is built; the check below reads the account's limit
        // again, which is still null, so this path always takes the else branch.
        if (creditLimit == null){
       	    creditLimit = new CreditLimit();
            }

       if(plugin.getAccount().getCreditLimit() != null && plugin.getAccount().getCreditLimit().getAvailableCredit() != null && 
    		  creditLimitIncrease.getCliRequestStatus().equalsIgnoreCase(CLI_REQUEST_STATUS_APPROVED)){
    	   // The account's previous available credit is saved before the approved figures
    	   // overwrite it.
    	   creditLimit.setOldAvailableCredit(plugin.getAccount().getCreditLimit().getAvailableCredit());
    	   creditLimit.setCreditLimit(creditLimitIncrease.getCreditLimit());
    	   creditLimit.setAvailableCredit(creditLimitIncrease.getAvailableCreditLimit());
    	   creditLimit.setCashLimit(creditLimitIncrease.getCashLimit());
    	   creditLimit.setCashOpenToBuy(creditLimitIncrease.getCashOpenToBuy());
    	   creditLimit.setMaxCreditLimit(creditLimitIncrease.getMaxCreditLimit());
    	} else {
	    	 // Old available credit is set to zero when the status is not approved or the account
	    	 // had no earlier available credit.
	    	 creditLimit.setOldAvailableCredit(0d);
    	}
        // Set on every path past the null guard; this is what stops isEligible from offering
        // another request.
        creditLimit.setCliRequested(true);
        plugin.getAccount().setCreditLimit(creditLimit);
    }
}
