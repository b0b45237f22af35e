/*
 * Pairs a ClientReturnHeader with one VirtualCard as a single deserialized reply; Gson fills both
 * Expose fields and leaves either null if its member is missing.
 */
package com.galdavan.accountcenter.network.model.response.account.van;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

/**
 * Represents various details of a VAN.
 * 
 */
public class Response {

    @Expose
    private ClientReturnHeader clientReturnHeader;

    /**
     * The same VirtualCard type that Account can hold through withVirtualCard or setVirtualCard.
     */
    @Expose
    private VirtualCard virtualCard;


    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }


    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }


    public VirtualCard getVirtualCard() {
        return virtualCard;
    }


    public void setVirtualCard(VirtualCard virtualCard) {
        this.virtualCard = virtualCard;
    }
}
