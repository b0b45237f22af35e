/*
 * Has one constant only, so any comparison is against BAD.
 */
package com.galdavan.accountcenter.network.model.response.common;

/**
 * Bounce state of an e-mail address; BAD means mail to it does not arrive.
 */
public enum BounceCode {
    BAD
}
