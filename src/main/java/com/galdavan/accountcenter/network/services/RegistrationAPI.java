/*
 * Declares the registration endpoints as a Retrofit interface. Each method posts its request
 * object as the JSON body to a fixed path and hands the result to the callback instead of
 * returning it.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.Body;
import ads.retrofit.http.POST;

import com.galdavan.accountcenter.network.model.request.registration.checkwebuseravailability.CheckWebUserAvailabilityRequest;
import com.galdavan.accountcenter.network.model.request.registration.register.ACRegisterRequest;
import com.galdavan.accountcenter.network.model.request.registration.validateaccountnumber.ACValidateAccountRequest;
import com.galdavan.accountcenter.network.model.response.registration.CheckWebUserAvailabilityResponse;
import com.galdavan.accountcenter.network.model.response.registration.RegisterResponse;
import com.galdavan.accountcenter.network.model.response.registration.ValidateAccountResponse;

public interface RegistrationAPI {

    /**
     * Unlike the other service interfaces here, these calls carry only the request body: no
     * session cookie header and no client or channel query parameters.
     */
    @POST("/registrationservice1x/registrationservice10/validateaccount")
    public void validateaccount(@Body ACValidateAccountRequest request, Callback<ValidateAccountResponse> cb);

    @POST("/registrationservice1x/registrationservice10/register")
	public void register(@Body ACRegisterRequest request, Callback<RegisterResponse> cb);

	/**
	 * A void return with a trailing Callback makes Retrofit run the call asynchronously and
	 * deliver success or failure to cb.
	 */
	@POST("/registrationservice1x/registrationservice10/checkwebuseravailability")
	public void checkwebuseravailability(@Body CheckWebUserAvailabilityRequest request, Callback<CheckWebUserAvailabilityResponse> cb);
}
