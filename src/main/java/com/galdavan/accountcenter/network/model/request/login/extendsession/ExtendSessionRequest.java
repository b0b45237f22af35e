/*
 * Sets up a request that keeps a session alive from a single token, and lets the caller choose
 * whether a failure shows the network error.
 */
package com.galdavan.accountcenter.network.model.request.login.extendsession;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Tells the service that the user's session goes on.
 */
public interface ExtendSessionRequest extends NetworkRequest {

    ExtendSessionRequest initialize(String extendSessionToken);

    void setShowsNetworkError(boolean showsNetworkError);
}
