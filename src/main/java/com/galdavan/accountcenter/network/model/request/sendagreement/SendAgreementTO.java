/*
 * Plain mutable holder of two strings, both null until set. When Gson is set to require the
 * annotation, only the @Expose fields are serialized.
 */
package com.galdavan.accountcenter.network.model.request.sendagreement;

import ads.com.google.gson.annotations.Expose;

/**
 * Title and content of the agreement to send.
 */
public class SendAgreementTO {

    @Expose
    private String title;

    @Expose
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
