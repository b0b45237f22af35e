package com.galdavan.accountcenter.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galdavan.accountcenter.ui.accountactivity.CreditSummaryWorkflow;
import com.galdavan.accountcenter.ui.accountactivity.StatementSummaryWorkflow;
import com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow;
import com.galdavan.accountcenter.ui.digitalcard.DigitalCardWorkflow;
import com.galdavan.accountcenter.ui.link.LinkAccountsWorkflow;
import com.galdavan.accountcenter.ui.payments.MakeAPaymentWorkflow;
import com.galdavan.accountcenter.ui.payments.PaymentOverviewWorkflow;
import com.galdavan.accountcenter.ui.register.RegistrationWorkflow;
import com.galdavan.accountcenter.ui.rewards.RewardsCertificateWorkflow;
import com.galdavan.accountcenter.ui.rewards.RewardsOverviewWorkflow;
import com.galdavan.accountcenter.ui.securehome.ConfiguredHomeWorkflow;
import com.galdavan.accountcenter.ui.securehome.SecureHomeWorkflow;
import com.galdavan.accountcenter.ui.unlink.UnlinkAccountsWorkflow;
import com.galdavan.client.api.ADSFeature;

import org.junit.Test;

import java.lang.reflect.Modifier;
import java.util.EnumMap;
import java.util.Map;

/** The routing rule of ADSNACPlugin.configureAndPresentFeature and WorkflowRouter.onRouteWillChange. */
public class WorkflowRegistryTest {

    @Test
    public void everyFeatureRoutesToItsWorkflow() {
        Map<ADSFeature, Class<?>> expected = new EnumMap<ADSFeature, Class<?>>(ADSFeature.class);
        expected.put(ADSFeature.CONFIGURED_HOME, ConfiguredHomeWorkflow.class);
        expected.put(ADSFeature.SECURE_HOME, SecureHomeWorkflow.class);
        expected.put(ADSFeature.DIGITAL_CARD, DigitalCardWorkflow.class);
        expected.put(ADSFeature.MAKE_A_PAYMENT, MakeAPaymentWorkflow.class);
        expected.put(ADSFeature.TRANSACTION_HISTORY, TransactionHistoryWorkflow.class);
        expected.put(ADSFeature.CREDIT_SUMMARY, CreditSummaryWorkflow.class);
        expected.put(ADSFeature.REWARDS_CERTIFICATE, RewardsCertificateWorkflow.class);
        expected.put(ADSFeature.REWARDS_OVERVIEW, RewardsOverviewWorkflow.class);
        expected.put(ADSFeature.LINK_ACCOUNTS, LinkAccountsWorkflow.class);
        expected.put(ADSFeature.UNLINK_ACCOUNTS, UnlinkAccountsWorkflow.class);
        expected.put(ADSFeature.PAYMENT_OVERVIEW, PaymentOverviewWorkflow.class);
        expected.put(ADSFeature.STATEMENT_SUMMARY, StatementSummaryWorkflow.class);
        expected.put(ADSFeature.REGISTRATION, RegistrationWorkflow.class);

        for (ADSFeature feature : ADSFeature.values()) {
            // The plugin resolves the feature exactly so; a name without a route throws here.
            WorkflowRegistry route = WorkflowRegistry.valueOf(feature.toWorkflowRegistryName());
            assertEquals(feature.name(), expected.get(feature), route.getWorkflowClass());
        }
    }

    @Test
    public void everyRouteCanBeBuiltByTheRouter() throws Exception {
        for (WorkflowRegistry route : WorkflowRegistry.values()) {
            Class<?> workflowClass = route.getWorkflowClass();
            // WorkflowRouter, in another package, builds it with Class.newInstance: a public,
            // concrete class with a public no-argument constructor.
            assertTrue(route.name(), Modifier.isPublic(workflowClass.getModifiers()));
            assertFalse(route.name(), Modifier.isAbstract(workflowClass.getModifiers()));
            assertTrue(route.name(), Modifier.isPublic(workflowClass.getConstructor().getModifiers()));
        }
    }
}
