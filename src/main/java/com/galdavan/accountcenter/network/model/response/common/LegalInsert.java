package com.galdavan.accountcenter.network.model.response.common;

import java.io.Serializable;

/**
 * A legal notice attached to the account. The app reads none of its details.
 */
public class LegalInsert implements Serializable {
}
