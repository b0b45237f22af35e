package com.galdavan.accountcenter.network.model.request;

/**
 * A request posted on the bus and sent by a network service.
 */
public interface NetworkRequest {

    /**
     * Whether a failure of this request shows the network error dialog.
     */
    boolean showsNetworkError();
}
