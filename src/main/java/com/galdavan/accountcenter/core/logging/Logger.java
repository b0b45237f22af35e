package com.galdavan.accountcenter.core.logging;

import ads.retrofit.RestAdapter;

/**
 * The log the REST client providers hand to their RestAdapter; the module supplies one that writes
 * to the Android log.
 */
public interface Logger extends RestAdapter.Log {
}
