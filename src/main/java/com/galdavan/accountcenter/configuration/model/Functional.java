/*
 * Both lookups scan the card image list in order and return the first match, so when two entries
 * share a key and flags the earlier one wins.
 */
package com.galdavan.accountcenter.configuration.model;

import ads.com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The typed part of the functional configuration: the card images, which FunctionalDeserializer
 * collects from the "card-image" keys.
 */
public class Functional {
    /**
     * Starts empty, so a configuration without card-image keys makes both lookups return null
     * instead of failing.
     */
    @Expose
    private List<CardImage> cardImages = new ArrayList<CardImage>();

    public List<CardImage> getCardImages() {
        return cardImages;
    }

    /**
     * Returns the image path of the front or back side of the given card, in its mini or full
     * size, or null when the configuration has no such image.
     */
    public String getCardImagePath(String key, boolean front, boolean mini) {
        for (CardImage cardImage : cardImages) {
            // Example: front true and mini false match only an entry with that key, front set,
            // mini unset and both colour flags unset; an entry flagged both front and back serves
            // either side.
            if (cardImage.getKey().equals(key) && !cardImage.isTextColor() && !cardImage.isCardColor()
                    && cardImage.isMini() == mini && (front ? cardImage.isFront() : cardImage.isBack())) {
                return cardImage.getPath();
            }
        }
        return null;
    }

    /**
     * Returns the colour of the card number printed on the given card, or null when none is
     * configured.
     */
    public String getCardNumberColor(String key) {
        for (CardImage cardImage : cardImages) {
            // Ignores the side and size flags; the first text-colour entry for the key is used.
            if (cardImage.getKey().equals(key) && cardImage.isTextColor()) {
                return cardImage.getPath();
            }
        }
        return null;
    }
}
