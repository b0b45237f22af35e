/*
 * Lists two delivery channels; by default Gson writes the constant name.
 */
package com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication;

/**
 * How the one-time code reaches the user.
 */
public enum TokenDeliveryMethod {
    SMS,
    EMAIL
}
