/*
 * Binds route names to Workflow subclasses: each constant stores a class literal, and the router
 * reads it through getWorkflowClass to build the screen's workflow. A valueOf lookup throws
 * IllegalArgumentException for a name no constant has. Java serializes enum constants by name
 * only, so the stored class is never written, and renaming or removing a constant makes a
 * serialized route unreadable.
 */
package com.galdavan.accountcenter.bus;

import com.galdavan.accountcenter.ui.ForgetPasswordWorkflow;
import com.galdavan.accountcenter.ui.Workflow;
import com.galdavan.accountcenter.ui.accountactivity.CreditSummaryWorkflow;
import com.galdavan.accountcenter.ui.accountactivity.ScrollingCalendarWorkflow;
import com.galdavan.accountcenter.ui.accountactivity.StatementSummaryWorkflow;
import com.galdavan.accountcenter.ui.accountactivity.TransactionFilterWorkflow;
import com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow;
import com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseWorkflow;
import com.galdavan.accountcenter.ui.digitalcard.DigitalCardWorkflow;
import com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow;
import com.galdavan.accountcenter.ui.link.LinkAccountsWorkflow;
import com.galdavan.accountcenter.ui.link.LinkSuccessWorkflow;
import com.galdavan.accountcenter.ui.mvc.MVCWorkflow;
import com.galdavan.accountcenter.ui.mvcenrollment.MvcEnrollmentWorkflow;
import com.galdavan.accountcenter.ui.payments.MakeAPaymentWorkflow;
import com.galdavan.accountcenter.ui.payments.PaymentOverviewWorkflow;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationWorkflow;
import com.galdavan.accountcenter.ui.register.RegistrationWorkflow;
import com.galdavan.accountcenter.ui.rewards.RewardsCertificateWorkflow;
import com.galdavan.accountcenter.ui.rewards.RewardsOverviewWorkflow;
import com.galdavan.accountcenter.ui.securehome.ConfiguredHomeWorkflow;
import com.galdavan.accountcenter.ui.securehome.SecureHomeWorkflow;
import com.galdavan.accountcenter.ui.settings.SettingsWorkFlow;
import com.galdavan.accountcenter.ui.unlink.UnlinkAccountsWorkflow;
import com.galdavan.accountcenter.ui.view.ForceResetPasswordWorkflow;

import java.io.Serializable;

/**
 * Every destination a RouteChangeRequest can name, with the workflow class the WorkflowRouter
 * builds for it. The first thirteen carry the names of the ADSFeature constants, so
 * valueOf(feature.toWorkflowRegistryName()) finds the route for a public feature; the rest are
 * reached only from inside the account center.
 */
public enum WorkflowRegistry implements Serializable {
    /**
     * Constant order matters neither to lookup nor to serialization, which both go by name; only
     * the names of this first block are bound to ADSFeature.
     */
    CONFIGURED_HOME(ConfiguredHomeWorkflow.class),
    SECURE_HOME(SecureHomeWorkflow.class),
    DIGITAL_CARD(DigitalCardWorkflow.class),
    MAKE_A_PAYMENT(MakeAPaymentWorkflow.class),
    TRANSACTION_HISTORY(TransactionHistoryWorkflow.class),
    CREDIT_SUMMARY(CreditSummaryWorkflow.class),
    REWARDS_CERTIFICATE(RewardsCertificateWorkflow.class),
    REWARDS_OVERVIEW(RewardsOverviewWorkflow.class),
    LINK_ACCOUNTS(LinkAccountsWorkflow.class),
    UNLINK_ACCOUNTS(UnlinkAccountsWorkflow.class),
    PAYMENT_OVERVIEW(PaymentOverviewWorkflow.class),
    STATEMENT_SUMMARY(StatementSummaryWorkflow.class),
    REGISTRATION(RegistrationWorkflow.class),
    /**
     * MOBILE_VIRTUAL_CARD and MVC_ENROLLMENT are separate routes with separate workflows,
     * MVCWorkflow and MvcEnrollmentWorkflow.
     */
    MOBILE_VIRTUAL_CARD(MVCWorkflow.class),
    MVC_ENROLLMENT(MvcEnrollmentWorkflow.class),
    PIN_AUTHENTICATION(PinAuthenticationWorkflow.class),
    /**
     * The class is spelled SettingsWorkFlow, with a capital F.
     */
    SETTINGS(SettingsWorkFlow.class),
    CREDIT_LIMIT_INCREASE(CreditLimitIncreaseWorkflow.class),
    /**
     * Route and class names differ: FORGOT_PASSWORD builds ForgetPasswordWorkflow.
     */
    FORGOT_PASSWORD(ForgetPasswordWorkflow.class),
    /**
     * Its workflow class sits in the ui.view package, unlike most of the others.
     */
    FORCE_RESET_PASSWORD(ForceResetPasswordWorkflow.class),
    COMPLETE_LINK_ACCOUNTS(CompleteLinkAccountsWorkflow.class),
    LINK_SUCCESS(LinkSuccessWorkflow.class),
    SCROLLING_CALENDAR(ScrollingCalendarWorkflow.class),
    TRANSACTION_FILTER(TransactionFilterWorkflow.class);

    /**
     * Holds a class, not an instance, so the enum itself keeps no screen state across routes.
     */
    private final Class<? extends Workflow> workflowClass;

    WorkflowRegistry(Class<? extends Workflow> workflowClass) {
        this.workflowClass = workflowClass;
    }

    /**
     * The router instantiates this class with its public no-argument constructor.
     */
    public Class<? extends Workflow> getWorkflowClass() {
        // Never null, since every constant passes a class literal.
        return workflowClass;
    }
}
