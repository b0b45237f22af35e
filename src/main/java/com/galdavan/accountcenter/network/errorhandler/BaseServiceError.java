/*
 * Mutable holder filled field by field through setters after the no-argument constructor. The
 * flags start false except showError, which starts true, so an error is shown unless something
 * clears it.
 */
package com.galdavan.accountcenter.network.errorhandler;

import ads.retrofit.RetrofitError;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * A failed service call as the screens see it: the return code and status from the reply, the
 * message configured for that code, and whether a screen has already dealt with it. Every typed
 * error of the services extends this class and needs a public no-argument constructor, because
 * ErrorDigester builds them by reflection.
 */
public class BaseServiceError {

    /**
     * Return codes naming this part of their text say that the account center session is no
     * longer valid; such errors end the session instead of showing a message.
     */
    private static final String SESSION_RETURN_CODE_PART = "SESSION";

    /**
     * The Retrofit failure this error was built from; null unless setRetrofitError was called.
     */
    private RetrofitError retrofitError;
    private String status;
    private String returnCode;
    private String message;
    private String errorTitle;
    /**
     * The request whose failure produced this error; its showsNetworkError is a separate setting
     * from showError here.
     */
    private NetworkRequest originatingRequest;
    /**
     * handled can only be turned on: setHandled takes no argument, so once set it stays true for
     * the life of this object.
     */
    private boolean handled;
    private boolean networkError;
    /**
     * Starts true; only setShowError(false) turns it off.
     */
    private boolean showError = true;

    public RetrofitError getRetrofitError() {
        return retrofitError;
    }

    public void setRetrofitError(RetrofitError retrofitError) {
        this.retrofitError = retrofitError;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public NetworkRequest getOriginatingRequest() {
        return originatingRequest;
    }

    public void setOriginatingRequest(NetworkRequest originatingRequest) {
        this.originatingRequest = originatingRequest;
    }

    /**
     * A subscriber that shows its own message marks the error handled, so no generic alert
     * follows.
     */
    public boolean isHandled() {
        return handled;
    }

    public void setHandled() {
        this.handled = true;
    }

    public boolean isNetworkError() {
        return networkError;
    }

    /**
     * The setter is named setIsNetworkError while the getter is isNetworkError.
     */
    public void setIsNetworkError(boolean networkError) {
        this.networkError = networkError;
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public boolean isAccountCenterSessionError() {
        // The match ignores case and may sit anywhere in the code; for example
        // "ERR_session_expired" upper-cases to "ERR_SESSION_EXPIRED" and matches, while a null
        // return code never does.
        return returnCode != null && returnCode.toUpperCase().contains(SESSION_RETURN_CODE_PART);
    }
}
