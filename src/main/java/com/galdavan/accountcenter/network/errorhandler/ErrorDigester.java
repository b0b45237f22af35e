/*
 * Converts a RetrofitError into a BaseServiceError carrying a return code, a status and a
 * user-facing message. digestError resets the status to the error default and extracts the code.
 * It first reads the code from the error_description of an HTTP 400 body, otherwise from the
 * body's client return header, which also supplies the status. It then looks up a configured
 * message for the code, falls back to the generic text, substitutes "Unknown" for an empty code
 * and instantiates the requested class. Code and status live in instance fields shared by these
 * steps, so each call overwrites the previous call's values.
 */
package com.galdavan.accountcenter.network.errorhandler;

import ads.com.google.gson.Gson;
import ads.com.google.gson.GsonBuilder;
import ads.com.google.gson.JsonObject;
import ads.com.google.gson.JsonSyntaxException;
import ads.javax.inject.Inject;
import ads.retrofit.RetrofitError;

import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.ErrorDescription;
import com.galdavan.accountcenter.network.model.response.error.ErrorResponse;
import com.galdavan.accountcenter.utility.Utility;

import java.net.HttpURLConnection;

public class ErrorDigester {
    @Inject
    public ADSNACPlugin plugin;
    @Inject
    protected ConfigMapper configMapper;
    private static final String UNKNOWN_RETURN_ERROR = "Unknown";
    private static final String TAG = "ErrorDigester";
    private String returnCode;
    private String returnStatus;

    public ErrorDigester() {
        // The digester injects itself, so an instance made with plain new already has plugin and
        // configMapper set.
        Injector.inject(this);
    }

    public BaseServiceError digestError(RetrofitError retrofitError) {
        return digestError(retrofitError, BaseServiceError.class);
    }

    public BaseServiceError digestError(RetrofitError retrofitError, Class<? extends BaseServiceError> errorClass) {
        // Reset on every call because extraction sets the status only on the body path; otherwise
        // a status from an earlier call would carry over.
        returnStatus = ReturnCode.ERROR_RETURN_STATUS.getReturnCode();
        extractCodeAndStatus(retrofitError);
        // The message lookup uses the code before the "Unknown" substitution below, so a missing
        // code is looked up as it is, not as "Unknown".
        String message = configMapper.get(returnCode).toString();

        // Fall back to the generic error text when no message is configured for this code
        if(Utility.isNullOrEmpty(message)) {
            message = configMapper.get("globalGenericError").toString();
        }

        // Example: a failure with no readable body leaves returnCode null, so the error ends up
        // with code "Unknown" and the default error status.
        if (Utility.isNullOrEmpty(returnCode)) {
            returnCode = UNKNOWN_RETURN_ERROR;
        }

        return createServiceError(retrofitError, message, errorClass);
    }

    /**
     * The HTTP 400 path is tried first; only when it gives null is the whole body parsed as an
     * ErrorResponse. Exceptions are logged and swallowed, so returnCode may stay null and the
     * caller continues.
     */
    private void extractCodeAndStatus(RetrofitError retrofitError) {

        try {

            returnCode = this.getReturnCode(retrofitError);

            if(returnCode == null) {
                String response = Utility.fromStream(retrofitError.getResponse().getBody().in());
                ClientReturnHeader clientReturnHeader = new GsonBuilder().create().fromJson(response, ErrorResponse.class).getResponse().getClientReturnHeader();
                returnCode = clientReturnHeader.getReturnCode();
                returnStatus = clientReturnHeader.getReturnStatus();
            }
        }
        catch (JsonSyntaxException jsonException) {
            // Malformed JSON is logged at error level; any other failure falls through to the
            // warning below.
            Log.e(TAG, jsonException.getMessage());
        }
        catch (Exception exception) {
            Log.w(TAG, exception);
        }
    }

    /**
     * Yields a code only for status 400 with a body. The body's "error_description" member is
     * itself a JSON string, decoded a second time into ErrorDescription. Other statuses, a missing
     * response or any exception give null. Example: a 401 response returns null, so the caller
     * falls back to the client return header.
     */
    private String getReturnCode(RetrofitError error) {

        try {
            if(error.getResponse() != null) {
                Integer statusCode = error.getResponse().getStatus();
                if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    if (error.getResponse().getBody() != null) {
                        JsonObject jsonObject = (JsonObject) error.getBodyAs(JsonObject.class);
                        String errorDescriptionJson = jsonObject.get("error_description").getAsString();
                        ErrorDescription errorDescription = new Gson().fromJson(errorDescriptionJson, ErrorDescription.class);
                        return errorDescription.getReturnCode();
                    }
                }
            }
        }
        catch (Exception ex) {
            // silently fail
        }


        return null;
    }

    private BaseServiceError createServiceError(RetrofitError retrofitError, String message, Class<? extends BaseServiceError> errorClass) {

        try {
            // newInstance needs an accessible no-argument constructor on the subclass; both
            // reflection failures are rethrown as unchecked exceptions rather than returning null.
            BaseServiceError baseServiceError = errorClass.newInstance();
            baseServiceError.setRetrofitError(retrofitError);
            baseServiceError.setStatus(returnStatus);
            baseServiceError.setReturnCode(returnCode);
            baseServiceError.setMessage(message);

            return baseServiceError;

        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
