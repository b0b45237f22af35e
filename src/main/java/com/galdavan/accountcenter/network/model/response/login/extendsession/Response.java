package com.galdavan.accountcenter.network.model.response.login.extendsession;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Body of the extend-session reply. Only the client return header is carried.
 */
public class Response extends BaseResponse {
}
