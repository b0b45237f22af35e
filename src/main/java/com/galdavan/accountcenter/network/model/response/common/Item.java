package com.galdavan.accountcenter.network.model.response.common;

import java.io.Serializable;

/**
 * A line item of a transaction. The app reads none of its details.
 */
public class Item implements Serializable {
}
