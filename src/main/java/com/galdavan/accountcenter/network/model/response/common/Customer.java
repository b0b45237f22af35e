package com.galdavan.accountcenter.network.model.response.common;

import java.io.Serializable;

/**
 * Customer named on a sub-account. The app reads none of its details.
 */
public class Customer implements Serializable {
}
