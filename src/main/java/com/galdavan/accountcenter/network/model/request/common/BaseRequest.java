/*
 * Has no fields; the explicit constructor only calls Object's.
 */
package com.galdavan.accountcenter.network.model.request.common;

/**
 * Base of every request body sent under the "request" key.
 */
public class BaseRequest {

    public BaseRequest() {
        super();
    }
}
