/*
 * Wraps the channel string in its own type; the value is final and is returned unchanged, null
 * included.
 */
package com.galdavan.accountcenter.configuration.settings;

/**
 * The channel name sent with every mediation service call.
 */
public class Channel {

    private final String channel;

    public Channel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
