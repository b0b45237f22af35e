/*
 * Carries a mailbox indicator string and an unread-message count as a serializable data object,
 * with Expose-marked fields, plain getters and setters, and no logic of its own.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SecureMailBox implements Serializable{

    @Expose private String mailBoxIndicator;
    /**
     * A boxed Integer, so a count absent from the JSON stays null rather than 0; check for null
     * before treating it as a number.
     */
    @Expose private Integer unreadMessageCount;

    /**
     *
     * @return
     *     The mailBoxIndicator
     */
    public String getMailBoxIndicator() {
        return mailBoxIndicator;
    }

    /**
     *
     * @param mailBoxIndicator
     *     The mailBoxIndicator
     */
    public void setMailBoxIndicator(String mailBoxIndicator) {
        this.mailBoxIndicator = mailBoxIndicator;
    }

    /**
     *
     * @return
     *     The unreadMessageCount
     */
    public Integer getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /**
     *
     * @param unreadMessageCount
     *     The unreadMessageCount
     */
    public void setUnreadMessageCount(Integer unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

}
