/*
 * Turns Retrofit failures into an instance of a BaseServiceError subclass chosen by the caller,
 * then publishes it. The error class and an optional title are fixed at construction. digestError
 * passes the class to the inherited errorDigester, which instantiates it. getServiceErrorHandler
 * wraps the result in a handler whose handle() posts the error on the bus, records two analytics
 * actions and may post a follow-up HandleErrorRequest. mAnalytics and workflowRouter come from the
 * injection adapter and must be set before handle() runs.
 */
package com.galdavan.accountcenter.network.callback;

import ads.javax.inject.Inject;
import ads.retrofit.RetrofitError;

import com.galdavan.accountcenter.analytics.ADSEventLogger;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.HandleErrorRequest;
import com.galdavan.accountcenter.bus.WorkflowRouter;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.utility.Utility;

public class TypedErrorHandlingCallback<T> extends ErrorHandlingCallback<T> {

    @Inject
    protected IAnalytics mAnalytics;
    @Inject
    WorkflowRouter workflowRouter;

    private Class<? extends BaseServiceError> serviceErrorClass;
    private String errorTitle;

    public TypedErrorHandlingCallback(NetworkRequest request, Class<? extends BaseServiceError> errorClass) {
        super(request);
        serviceErrorClass = errorClass;
    }

    public TypedErrorHandlingCallback(NetworkRequest request, Class<? extends BaseServiceError> errorClass, String errorTitle) {
        this(request, errorClass);
        this.errorTitle = errorTitle;
    }

    public Class<? extends BaseServiceError> getServiceErrorClass() {
        return serviceErrorClass;
    }

    public Object getErrorTitle() {
        return errorTitle;
    }

    public BaseServiceError digestError(RetrofitError retrofitError) {
        // errorDigester is inherited, and passing serviceErrorClass makes the digester build that
        // subclass instead of the plain BaseServiceError.
        return errorDigester.digestError(retrofitError, serviceErrorClass);
    }

    protected ServiceErrorHandler getServiceErrorHandler(BaseServiceError baseServiceError) {
        return new ServiceErrorHandler(baseServiceError) {
            @Override
            public void handle() {
                bus.post(serviceError);
                // The action label has the form "NAC:<current workflow key>:<formatted return code
                // and message>".
                mAnalytics.trackAction("nac.error", String.format("NAC:%s:%s", workflowRouter.getCurrentWorkFlowOmnitureKey(),
                        Utility.formatAnalyticErrorMessage(serviceError.getReturnCode(), serviceError.getMessage())));
                mAnalytics.trackAction("nac.timeStamp", ADSEventLogger.getTimestampString());
                // A HandleErrorRequest follows when the error is not marked handled, and always
                // for a session error even when it is marked handled.
                if(!serviceError.isHandled() || serviceError.isAccountCenterSessionError()) {
                    bus.post(new HandleErrorRequest(serviceError));
                }
            }
        };
    }
}
