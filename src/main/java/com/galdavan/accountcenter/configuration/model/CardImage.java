/*
 * Plain Gson model of one configuration entry; its boolean flags decide how Functional reads the
 * key and the path.
 */
package com.galdavan.accountcenter.configuration.model;

import ads.com.google.gson.annotations.Expose;

/**
 * One "card-image" entry of the functional configuration: the card key without its suffix, the
 * value (an image path or a colour) and flags telling which side or colour the entry is for.
 */
public class CardImage {
    /**
     * Matched with equals, so case must agree exactly; a null key makes Functional's lookups throw
     * NullPointerException.
     */
    @Expose
    private String key;
    @Expose
    private String path;
    /**
     * An image path, or a colour string when textColor is set; Functional reads both through
     * getPath.
     */
    @Expose
    private boolean front;
    @Expose
    private boolean back;
    /**
     * Must equal the requested size exactly, so a full-size lookup never falls back to a mini
     * image.
     */
    @Expose
    private boolean mini;
    @Expose
    private boolean textColor;
    /**
     * When set, getCardImagePath skips the entry.
     */
    @Expose
    private boolean cardColor;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isFront() {
        return front;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public boolean isBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public boolean isMini() {
        return mini;
    }

    public void setMini(boolean mini) {
        this.mini = mini;
    }

    public boolean isTextColor() {
        return textColor;
    }

    public void setTextColor(boolean textColor) {
        this.textColor = textColor;
    }

    public boolean isCardColor() {
        return cardColor;
    }

    public void setCardColor(boolean cardColor) {
        this.cardColor = cardColor;
    }
}
