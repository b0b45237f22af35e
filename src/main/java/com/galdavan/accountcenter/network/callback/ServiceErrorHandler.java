/*
 * Subclasses receive the error at construction and implement handle; handle takes no argument, so
 * everything it shows comes from serviceError.
 */
package com.galdavan.accountcenter.network.callback;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;

/**
 * Shows one service error; each callback decides how, and the network error view calls it when
 * the user closes the view instead of retrying.
 */
public abstract class ServiceErrorHandler {

  /**
   * Final and protected, so subclasses read it but cannot swap in another error.
   */
  protected final BaseServiceError serviceError;

  public ServiceErrorHandler(BaseServiceError serviceError) {
    this.serviceError = serviceError;
  }

  public abstract void handle();
}
