/*
 * Picks the four strings shown in the session extension dialog (title, message and two button
 * labels) from a ConfigMapper, according to one of three Configs modes. Configs values travel
 * between components as their name bytes, so toBytes and fromBytes must be used as a pair. Callers
 * turn those bytes back into an enum before calling build. Built instances never change, since
 * only the private constructor sets the fields.
 */
package com.galdavan.accountcenter.services;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;

/**
 * Container for strings to be used with session extension. Content differs based on whether
 * window is displayed from deep linking or user inactivity
 */
public class SessionExtenderConfiguration {
    /**
     * The UNLINKED mode always uses this fixed title instead of reading one from configuration.
     */
    public static final String DEFAULT_UNLINKED_TITLE = "Extend Session";

    public enum Configs {LINKING, UNLINKED, LINKED;
        public byte[] toBytes() {
            return name().getBytes();
        }

        /**
         * valueOf throws IllegalArgumentException unless the decoded text exactly matches a
         * constant name; for example, "linking" fails and "LINKING" works.
         */
        public static Configs fromBytes(final byte[] bytes) {
            return Configs.valueOf(new String(bytes));
        }
    }

    private String title;
    private String message;
    private String button1;
    private String button2;

    private SessionExtenderConfiguration(final String title, final String message,
                                         final String button1, final String button2) {
        this.title = title;
        this.message = message;
        this.button1 = button1;
        this.button2 = button2;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getButton1() {
        return button1;
    }

    public String getButton2() {
        return button2;
    }

    public static SessionExtenderConfiguration build(ConfigMapper configMapper, final Configs configs) {
        String title;
        String message;
        String button1;
        String button2;

        // A null configs throws NullPointerException here, because Java cannot switch on a null
        // enum.
        switch (configs) {
            case LINKING:
                // LINKING reads the "linkSession" keys, while LINKED below reads the
                // "deepLinkSession" keys.
                title = configMapper.get("linkSessionWarningTitle").toString();
                message = configMapper.get("linkSessionWarningMessage").toString();
                button1 = configMapper.get("linkSessionWarningButton1").toString();
                button2 = configMapper.get("linkSessionWarningButton2").toString();
                break;
            case LINKED:
                title = configMapper.get("deepLinkSessionWarningTitle").toString();
                message = configMapper.get("deepLinkSessionWarningMessage").toString();
                button1 = configMapper.get("deepLinkSessionWarningButton1").toString();
                button2 = configMapper.get("deepLinkSessionWarningButton2").toString();
                break;
            case UNLINKED:
            // default shares the UNLINKED branch, so any constant without its own case gets the
            // inactivity texts.
            default:
                title = DEFAULT_UNLINKED_TITLE;
                message = configMapper.get("sessionExpirationWarningMessage").toString();
                button1 = configMapper.get("globalSecureSignOutButtonText").toString();
                button2 = configMapper.get("errorGlobalSessionContinue").toString();
                break;
        }

        return new SessionExtenderConfiguration(title, message, button1, button2);
    }
}
