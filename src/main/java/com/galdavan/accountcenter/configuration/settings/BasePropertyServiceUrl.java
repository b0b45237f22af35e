/*
 * A distinct BaseServiceUrl subtype that ADSPropertyClientProvider requires; it adds nothing of
 * its own.
 */
package com.galdavan.accountcenter.configuration.settings;

public class BasePropertyServiceUrl extends BaseServiceUrl {


    public BasePropertyServiceUrl(String url) {
        super(url);
    }
}
