/*
 * A plain mutable holder for one card's nine text fields: type, name, title, description, two
 * image URLs, client name, button text and disclaimer. It has only getters and setters, with no
 * validation or derived values.
 */
package com.ads.dualcard.model;

public class CardInfo {

    /**
     * Every field starts null, and the setters accept null or empty strings unchanged.
     */
    private String cardType;
    private String cardName;
    private String cardTitle;
    /**
     * Despite the plural name, the description is held as one string.
     */
    private String cardDescriptions;
    /**
     * The default image URL and the loading image URL are kept as separate fields.
     */
    private String cardDefaultImageUrl;
    private String cardLoadImageUrl;
    private String clientName;
    private String cardSelectionButtonText;
    private String cardDisclaimer;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getCardDescriptions() {
        return cardDescriptions;
    }

    public void setCardDescriptions(String cardDescriptions) {
        this.cardDescriptions = cardDescriptions;
    }

    public String getCardDefaultImageUrl() {
        return cardDefaultImageUrl;
    }

    public void setCardDefaultImageUrl(String cardDefaultImageUrl) {
        this.cardDefaultImageUrl = cardDefaultImageUrl;
    }

    public String getCardLoadImageUrl() {
        return cardLoadImageUrl;
    }

    public void setCardLoadImageUrl(String cardLoadImageUrl) {
        this.cardLoadImageUrl = cardLoadImageUrl;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getCardSelectionButtonText() {
        return cardSelectionButtonText;
    }

    public void setCardSelectionButtonText(String cardSelectionButtonText) {
        this.cardSelectionButtonText = cardSelectionButtonText;
    }

    public String getCardDisclaimer() {
        return cardDisclaimer;
    }

    public void setCardDisclaimer(String cardDisclaimer) {
        this.cardDisclaimer = cardDisclaimer;
    }
}
