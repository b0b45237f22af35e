package com.galdavan.accountcenter.network.model.response.login.logout;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Body of the logout reply. Only the client return header is carried.
 */
public class Response extends BaseResponse {
}
