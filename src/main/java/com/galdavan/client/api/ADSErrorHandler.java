/*
 * Callback that receives an error code and message and returns a boolean; the stub in
 * ADSShowConfigBase always returns false.
 */
package com.galdavan.client.api;

public interface ADSErrorHandler {
    boolean handleError(String errorCode, String errorMessage);
}
