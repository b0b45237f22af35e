package com.galdavan.accountcenter.network.errorhandler;

import ads.retrofit.ErrorHandler;

/**
 * The Retrofit error handler of the clients whose 401 replies switch the account center off
 * (KillSwitchException); the module supplies the rule.
 */
public interface KillSwitchErrorHandler extends ErrorHandler {
}
