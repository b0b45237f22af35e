package com.galdavan.accountcenter.network.model.response.common;

import java.io.Serializable;

/**
 * An authorized buyer on the account. The app reads none of its details.
 */
public class AuthBuyer implements Serializable {
}
