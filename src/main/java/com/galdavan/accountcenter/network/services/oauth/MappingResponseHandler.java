package com.galdavan.accountcenter.network.services.oauth;

import ads.retrofit.Callback;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.ResponseMapper;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Converts a service-specific response to another response type using the given
 * {@link ResponseMapper}.  If a wrapped {@link Callback} is passed, it is invoked with the mapped
 * object; otherwise the mapped object is posted to the bus.
 */
public class MappingResponseHandler<From, To> extends TypedErrorHandlingCallback<From>
{
    protected final ResponseMapper<From, To> mapper;
    /**
     * May be null; null means mapped results and failures go to the bus instead.
     */
    private final Callback<To> callback;

    public MappingResponseHandler(ResponseMapper<From, To> mapper, NetworkRequest request, Class<? extends BaseServiceError> errorClass, Callback<To> callback)
    {
        super(request, errorClass);
        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public void success(From output, Response response)
    {
        // Mapping happens before dispatch, so both the wrapped callback and the bus only ever see
        // the mapped type.
        To input = mapper.map(output);

        if (callback != null)
        {
            callback.success(input, response);
        }
        else
        {
            bus.post(input);
        }
    }

    @Override
    public void failure(RetrofitError error)
    {
        // Failure routing mirrors success. A wrapped callback gets the raw error, otherwise the
        // superclass's typed error handling runs.
        if (callback != null)
        {
            callback.failure(error);
        }
        else
        {
            super.failure(error);
        }
    }

}
