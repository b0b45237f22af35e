package com.galdavan.accountcenter.network.model.response.common;

import java.io.Serializable;

/**
 * An offer made to the account holder. The app reads none of its details.
 */
public class Offer implements Serializable {
}
