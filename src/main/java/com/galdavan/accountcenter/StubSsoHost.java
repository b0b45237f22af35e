/*
 * Stands in for an SsoHost with no linked account: it reports UNLINKED, returns no user state and
 * fails every credential request at once through the callback.
 */
package com.galdavan.accountcenter;

import com.galdavan.client.api.SsoHost;

public class StubSsoHost implements SsoHost {
    @Override
    public void getAccessKey(Callback callback) {
        // onFailure runs synchronously, before getAccessKey returns.
        callback.onFailure(new Exception(new AssertionError("Can't do this on a Stub SsoHost")));
    }

    @Override
    public void getSamlAssertion(SamlAssertionReason samlAssertionReason, Callback callback) {
        callback.onFailure(new Exception(new AssertionError("Can't do this on a Stub SsoHost")));
    }

    @Override
    public LinkState getLinkState() {
        return LinkState.UNLINKED;
    }

    @Override
    public UserState getUserState() {
        return null;
    }

    @Override
    public void linkStateChanged(LinkState linkState) {

    }
}
