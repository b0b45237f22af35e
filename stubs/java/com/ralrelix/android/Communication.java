package com.ralrelix.android;

/**
 * Stand-in for the location/push SDK's Communication (com.ralrelix.android; the SDK is not served here): a message
 * with a title, a description, a URL and attributes, delivered through {@link c}.
 */
public class Communication {

    private final String identifier;
    private final String title;
    private final String description;
    private final String url;
    private final a_2 attributes;

    public Communication(String identifier, String title, String description, String url, a_2 attributes) {
        this.identifier = identifier;
        this.title = title;
        this.description = description;
        this.url = url;
        this.attributes = attributes;
    }

    public a_2 getAttributes() {
        return attributes;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getURL() {
        return url;
    }
}
