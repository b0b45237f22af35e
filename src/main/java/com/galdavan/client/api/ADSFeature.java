/*
 * Features the host can ask ADSAccountCenter to present. Each constant carries a workflow registry
 * name equal to its constant name and a readable display name. ADSAccountCenter compares constants
 * to decide offline support, link rules and rewards flags.
 */
package com.galdavan.client.api;

public enum ADSFeature {
    CONFIGURED_HOME("CONFIGURED_HOME", "Configured Home"),
    SECURE_HOME("SECURE_HOME", "Secure Home"),
    DIGITAL_CARD("DIGITAL_CARD", "Digital Card"),
    MAKE_A_PAYMENT("MAKE_A_PAYMENT", "Make A Payment"),
    TRANSACTION_HISTORY("TRANSACTION_HISTORY", "Transaction History"),
    CREDIT_SUMMARY("CREDIT_SUMMARY", "Credit Summary"),
    /**
     * Its display name differs from its constant name: "Rewards Certificates List View".
     */
    REWARDS_CERTIFICATE("REWARDS_CERTIFICATE", "Rewards Certificates List View"),
    REWARDS_OVERVIEW("REWARDS_OVERVIEW", "Rewards Overview"),
    LINK_ACCOUNTS("LINK_ACCOUNTS", "Link Accounts"),
    UNLINK_ACCOUNTS("UNLINK_ACCOUNTS", "Unlink Accounts"),
    PAYMENT_OVERVIEW("PAYMENT_OVERVIEW", "Payment Overview"),
    /**
     * Displays as "Statements" while its registry name stays STATEMENT_SUMMARY.
     */
    STATEMENT_SUMMARY("STATEMENT_SUMMARY", "Statements"),
    REGISTRATION("REGISTRATION", "Registration");

    private final String workflowRegistryName;
    private final String displayName;

    private ADSFeature(String workflowRegistryName, String displayName) {
        this.workflowRegistryName = workflowRegistryName;
        this.displayName = displayName;
    }

    /**
     * Returns the display name, so string concatenation and logging show "Digital Card" rather
     * than DIGITAL_CARD; use toWorkflowRegistryName for the registry key.
     */
    @Override
    public String toString() {
        return this.displayName;
    }

    public String toWorkflowRegistryName() {
        return this.workflowRegistryName;
    }
}
