/*
 * Two initialize overloads let callers build the request with or without an access token.
 */
package com.galdavan.accountcenter.network.model.request.sso.unlink;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Removes the single sign-on link.
 */
public interface UnlinkRequest extends NetworkRequest {

    UnlinkRequest initialize();

    UnlinkRequest initialize(String accessToken);
}
