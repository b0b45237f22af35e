/*
 * Top-level reply for the upgrade card request: the common return header and an UpgradeCard
 * carrying agreement and progress values, both filled by Gson through the no-argument constructor.
 */
package com.galdavan.accountcenter.network.model.response.account.requestupgradecard;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

/**
 * The class Response
 */
public class Response {
    @Expose
    private ClientReturnHeader clientReturnHeader;
    /**
     * This is null when the reply lacks the key, and both nested values are boxed and can also be
     * null, so check each step before unboxing.
     */
    @Expose
    private UpgradeCard upgradeCard;

    /**
     * Create a new instance of Response
     */
    public Response() {
        super();
    }

    /**
     * @return clientReturnHeader
     */
    public ClientReturnHeader getClientReturnHeader() {
        return this.clientReturnHeader;
    }

    /**
     * @param clientReturnHeader
     */
    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }

    /**
     * @return upgradeCard
     */
    public UpgradeCard getUpgradeCard() {
        return this.upgradeCard;
    }

    /**
     * @param upgradeCard
     */
    public void setUpgradeCard(UpgradeCard upgradeCard) {
        this.upgradeCard = upgradeCard;
    }

}
