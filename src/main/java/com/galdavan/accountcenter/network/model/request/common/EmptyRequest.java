package com.galdavan.accountcenter.network.model.request.common;

/**
 * A request body without fields.
 */
public class EmptyRequest extends BaseRequest {
}
