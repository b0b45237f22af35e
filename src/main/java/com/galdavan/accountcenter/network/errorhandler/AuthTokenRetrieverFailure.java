package com.galdavan.accountcenter.network.errorhandler;

/**
 * Bus event signalling that no auth token could be retrieved.
 */
public class AuthTokenRetrieverFailure {
}
