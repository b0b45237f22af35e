/*
 * Defines what a host app supplies to the account center: two asynchronous requests that answer
 * through Callback, two synchronous queries for the current link and user state, and a
 * notification when the link state changes. The account center depends only on this interface,
 * which is why a stub can replace a missing host.
 */
package com.galdavan.client.api;

/**
 * Implemented by a host app that signs its users in itself and links them to the account center.
 * Without one, the plugin falls back to a StubSsoHost.
 */
public interface SsoHost {

    /**
     * Answers an asynchronous request of the account center: a key or assertion on success, the
     * reason on failure.
     */
    interface Callback {
        /**
         * The value is the key or the assertion, depending on which request is being answered.
         */
        void onSuccess(String value);

        void onFailure(Exception exception);
    }

    /**
     * The two link states passed to linkStateChanged and returned by getLinkState.
     */
    enum LinkState {
        LINKED,
        UNLINKED
    }

    /**
     * How far the host trusts its signed-in user; null when the host does not know.
     */
    enum UserState {
        RECOGNIZED,
        TRUSTED,
        UNTRUSTED
    }

    /**
     * Passed to getSamlAssertion so the host knows which of the two uses the assertion is for.
     */
    enum SamlAssertionReason {
        LINK,
        LOGIN
    }

    /**
     * Hands the key that protects the user's offline data to the callback.
     */
    void getAccessKey(Callback callback);

    /**
     * Hands a SAML assertion for the given reason to the callback.
     */
    void getSamlAssertion(SamlAssertionReason samlAssertionReason, Callback callback);

    LinkState getLinkState();

    UserState getUserState();

    /**
     * Told when the account center links or unlinks the user's accounts.
     */
    void linkStateChanged(LinkState linkState);
}
