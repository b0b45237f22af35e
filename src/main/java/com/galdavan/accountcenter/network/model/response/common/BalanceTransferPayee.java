package com.galdavan.accountcenter.network.model.response.common;

import java.io.Serializable;

/**
 * Payee of a balance transfer. The app reads none of its details.
 */
public class BalanceTransferPayee implements Serializable {
}
