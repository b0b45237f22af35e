package com.galdavan.accountcenter.network.model.response.account.enrollaccountassure;

import java.io.Serializable;

/**
 * Name block of an account assure enrollment. The app reads none of its details.
 */
public class NameTO implements Serializable {
}
