/*
 * Declares the app's HTTP calls as a Retrofit interface. Each void method with a trailing Callback
 * runs asynchronously, and that callback receives either the reply converted to its type or a
 * RetrofitError. The token calls post form-encoded fields to the OAuth token endpoint and ask for
 * JSON without caching. Every other call posts one request object as the body, serialized by the
 * adapter's converter, to a path under /api/accountcenter or /api/singlesignon.
 */
package com.galdavan.accountcenter.network.services.oauth;

import ads.retrofit.Callback;
import ads.retrofit.client.Response;
import ads.retrofit.http.Body;
import ads.retrofit.http.Field;
import ads.retrofit.http.FieldMap;
import ads.retrofit.http.FormUrlEncoded;
import ads.retrofit.http.Headers;
import ads.retrofit.http.POST;

import com.galdavan.accountcenter.network.model.request.account.pinchange.OAuthNotifyPinChangeRequest;
import com.galdavan.accountcenter.network.model.request.account.statementcontent.OAuthStatementContentRequest;
import com.galdavan.accountcenter.network.model.request.account.statements.OAuthStatementsRequest;
import com.galdavan.accountcenter.network.model.request.account.transactions.OAuthTransactionsRequest;
import com.galdavan.accountcenter.network.model.request.creditlimitincrease.OAuthCreditLimitIncreaseRequest;
import com.galdavan.accountcenter.network.model.request.login.extendsession.OAuthExtendSessionRequest;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.OAuthForgotUsernameRequest;
import com.galdavan.accountcenter.network.model.request.login.getaccountdata.OAuthGetAccountDataRequest;
import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.OAuthInitiateOOBAuthenticationRequest;
import com.galdavan.accountcenter.network.model.request.login.recordauthfeaturestate.OAuthRecordFeatureStateRequest;
import com.galdavan.accountcenter.network.model.request.login.registercomputer.OAuthRegisterComputerRequest;
import com.galdavan.accountcenter.network.model.request.login.registerpaperless.OAuthRegisterPaperlessRequest;
import com.galdavan.accountcenter.network.model.request.login.resetpassword.OAuthResetPasswordRequest;
import com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode.OAuthVerifyIdentificationCodeRequest;
import com.galdavan.accountcenter.network.model.request.mobile.OAuthMobileEnrollmentRequest;
import com.galdavan.accountcenter.network.model.request.payment.UpdatePayment.OAuthUpdatePaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.addbankaccount.OAuthAddBankAccountRequest;
import com.galdavan.accountcenter.network.model.request.payment.deletepayment.OAuthDeletePaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.payonline.OAuthPayOnlineRequest;
import com.galdavan.accountcenter.network.model.request.payment.scheduledpayments.OAuthScheduledPaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.submitbpatermsandconditions.OAuthSubmitBPATermsAndConditionsRequest;
import com.galdavan.accountcenter.network.model.request.registration.checkwebuseravailability.OAuthCheckWebUserAvailabilityRequest;
import com.galdavan.accountcenter.network.model.request.registration.register.OAuthRegisterRequest;
import com.galdavan.accountcenter.network.model.request.registration.validateaccountnumber.OAuthValidateAccountRequest;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.OAuthGetRewardsCertificateRequest;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions.OAuthGetRewardsTransactionsRequest;
import com.galdavan.accountcenter.network.model.request.sendagreement.OAuthSendAgreementRequest;
import com.galdavan.accountcenter.network.model.request.sso.federatedlogin.OAuthFederatedLoginRequest;
import com.galdavan.accountcenter.network.model.request.sso.initiateoob.OAuthFederatedInitiateOOBRequest;
import com.galdavan.accountcenter.network.model.request.sso.link.OAuthSingleSignOnLinkRequest;
import com.galdavan.accountcenter.network.model.request.sso.unlink.OAuthUnlinkRequest;
import com.galdavan.accountcenter.network.model.request.sso.verifyoob.OAuthFederatedVerifyOOBRequest;
import com.galdavan.accountcenter.network.model.request.usagetracking.OAuthDigitalCardAccessRequest;
import com.galdavan.accountcenter.network.model.request.van.OAuthVanRequest;
import com.galdavan.accountcenter.network.model.response.account.pinchange.NotifyPinChangeResponse;
import com.galdavan.accountcenter.network.model.response.account.statements.OAuthStatementsResponse;
import com.galdavan.accountcenter.network.model.response.account.transactions.OAuthTransactionsResponse;
import com.galdavan.accountcenter.network.model.response.account.van.VanResponse;
import com.galdavan.accountcenter.network.model.response.creditlimitincrease.CreditLimitIncreaseResponse;
import com.galdavan.accountcenter.network.model.response.login.ExtendSessionResponse;
import com.galdavan.accountcenter.network.model.response.login.GetAccountDataResponse;
import com.galdavan.accountcenter.network.model.response.login.InitiateOOBAuthenticationResponse;
import com.galdavan.accountcenter.network.model.response.login.OAuthRegisterComputerResponse;
import com.galdavan.accountcenter.network.model.response.login.OAuthTokenLoginResponse;
import com.galdavan.accountcenter.network.model.response.login.OAuthTokenRevokeResponse;
import com.galdavan.accountcenter.network.model.response.login.RecordFeatureStateResponse;
import com.galdavan.accountcenter.network.model.response.login.RegisterPaperlessResponse;
import com.galdavan.accountcenter.network.model.response.login.ResetPasswordResponse;
import com.galdavan.accountcenter.network.model.response.login.VerifyIdentificationCodeResponse;
import com.galdavan.accountcenter.network.model.response.login.forgotusername.OAuthForgotResponse;
import com.galdavan.accountcenter.network.model.response.mobile.MobileEnrollmentResponse;
import com.galdavan.accountcenter.network.model.response.payment.AddBankAccountResponse;
import com.galdavan.accountcenter.network.model.response.payment.PayOnlineResponse;
import com.galdavan.accountcenter.network.model.response.payment.SubmitBPATermsAndConditionsResponse;
import com.galdavan.accountcenter.network.model.response.payment.UpdatePaymentResponse;
import com.galdavan.accountcenter.network.model.response.payment.deletepayment.DeletePaymentResponse;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPaymentResponse;
import com.galdavan.accountcenter.network.model.response.registration.CheckWebUserAvailabilityResponse;
import com.galdavan.accountcenter.network.model.response.registration.OAuthValidateAccountResponse;
import com.galdavan.accountcenter.network.model.response.registration.RegisterResponse;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsTransactionsResponse;
import com.galdavan.accountcenter.network.model.response.rewards.OAuthGetRewardsCertificateResponse;
import com.galdavan.accountcenter.network.model.response.sendagreement.SendAgreementResponse;
import com.galdavan.accountcenter.network.model.response.sso.FederatedLoginResponse;
import com.galdavan.accountcenter.network.model.response.sso.SSOUnlinkResponse;
import com.galdavan.accountcenter.network.model.response.sso.SingleSignOnLinkResponse;
import com.galdavan.accountcenter.network.model.response.usagetracking.DigitalCardAccessResponse;

import java.util.HashMap;

public interface OAuthTokenAPI
{
    // oAuth methods
    @FormUrlEncoded
    @Headers( {"Cache-Control: no-cache", "Accept: application/json"} )
    @POST("/api/oauth/as/token.oauth2")
    void authenticate(@Field("username") String username, @Field("grant_type") String grantType, @Field("client_name") String clientName, @Field("device_id") String deviceId, @Field("scope") String scope, @Field("platform") String platform, @Field("authentication_feature") String authenticationFeature, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("mfa_code") String mfaCode, @Field("id_type") String idType, @Field("id_value") String idValue, @Field("postal_code") String postalCode, @FieldMap HashMap<String, String> extraFields, Callback<OAuthTokenLoginResponse> oAuthTokenCallback);

    /**
     * Every parameter in these overloads is a String, so the compiler picks an overload only by
     * count: 15, 13 and 12 parameters, counting the map and callback. The overload above puts
     * grant_type second, where this one puts password, so an argument list written for one
     * overload shifts values into the wrong form fields if it is passed to another. This overload
     * adds mfa_code after client_secret.
     */
    @FormUrlEncoded
    @Headers( {"Cache-Control: no-cache", "Accept: application/json"} )
    @POST("/api/oauth/as/token.oauth2")
    void authenticate(@Field("username") String username, @Field("password") String password, @Field("grant_type") String grantType, @Field("client_name") String clientName, @Field("device_id") String deviceId, @Field("scope") String scope, @Field("platform") String platform, @Field("authentication_feature") String authenticationFeature, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("mfa_code") String mfaCode, @FieldMap HashMap<String, String> extraFields, Callback<OAuthTokenLoginResponse> oAuthTokenCallback);

    @FormUrlEncoded
    @Headers( {"Cache-Control: no-cache", "Accept: application/json"} )
    @POST("/api/oauth/as/token.oauth2")
    void authenticate(@Field("username") String username, @Field("password") String password, @Field("grant_type") String grantType, @Field("client_name") String clientName, @Field("device_id") String deviceId, @Field("scope") String scope, @Field("platform") String platform, @Field("authentication_feature") String authenticationFeature, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @FieldMap HashMap<String, String> extraFields, Callback<OAuthTokenLoginResponse> oAuthTokenCallback);

    // oAuth methods
    @FormUrlEncoded
    @Headers( {"Cache-Control: no-cache", "Accept: application/json"} )
    @POST("/api/oauth/as/token.oauth2")
    void refreshToken(@Field("refresh_token") String refreshToken, @Field("grant_type") String grantType, @Field("device_id") String deviceId, @Field("authentication_feature") String authenticationFeature, @Field("platform") String platform, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("client_name") String clientName, @FieldMap HashMap<String, String> extraFields, Callback<OAuthTokenLoginResponse> oAuthTokenCallback);

    // oAuth methods
    @FormUrlEncoded
    @Headers( {"Cache-Control: no-cache", "Accept: application/json"} )
    @POST("/api/oauth/as/revoke_token.oauth2")
    void revokeToken (@Field("token_type_hint") String tokenTypeHint, @Field("token") String token, @Field("client_id") String clientId, @Field("client_secret") String clientSecret,  @FieldMap HashMap<String, String> extraFields, Callback<OAuthTokenRevokeResponse> oAuthTokenRevokeCallback);

    /**
     * Has no explicit headers, so the content type comes from the converter's serialized body, and
     * the reply is converted into OAuthStatementsResponse before it reaches the callback.
     */
    @POST("/api/accountcenter/accountservice/statements")
    public void statements(@Body OAuthStatementsRequest request,
                           Callback<OAuthStatementsResponse> response);

    /**
     * Uses POST even for a removal, so the action is chosen by the path and body rather than the
     * HTTP verb.
     */
    @POST("/api/accountcenter/paymentservice/deletepayment")
    public void deletePayment(@Body OAuthDeletePaymentRequest request,
                           Callback<DeletePaymentResponse> responseCallback);

    /**
     * Fetches scheduled payments with a POST, so any selection data travels in the request body
     * rather than in the URL.
     */
    @POST("/api/accountcenter/paymentservice/scheduledpayments")
    void getScheduledPayments(@Body OAuthScheduledPaymentRequest oAuthScheduledPaymentRequest, Callback<ScheduledPaymentResponse> scheduledPaymentResponseCallback);

    /**
     * Asks for a PDF and types the callback as the raw Retrofit Response, so the body skips the
     * converter and the callback must read the bytes from the response body. Switching to a model
     * type would make the converter try to parse PDF data. The Content-Type header still marks the
     * request body as JSON.
     */
    @Headers({"Accept: application/pdf","Content-Type: application/json"})
    @POST("/api/accountcenter/accountservice/statementcontent")
    void statementContent(@Body OAuthStatementContentRequest request,
                          Callback<Response> response);


    /**
     * The path says registerdevice, while the request and reply use the register computer models.
     */
    @POST("/api/accountcenter/loginservice/registerdevice")
    void registercomputer(@Body OAuthRegisterComputerRequest request,
            Callback<OAuthRegisterComputerResponse> response);

    /**
     * The explicit Accept and Content-Type headers fix both the request and the reply to JSON.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("/api/accountcenter/accountservice/getaccountdata")
    public void getaccountdata(@Body OAuthGetAccountDataRequest request,
                               Callback<GetAccountDataResponse> response);

    /**
     * The reply arrives as an AddBankAccountResponse.
     */
    @POST("/api/accountcenter/paymentservice/addbankaccount")
    public void addbankaccount(@Body OAuthAddBankAccountRequest input, Callback<AddBankAccountResponse> callback);

    /**
     * Posted to the payment service rather than the account or registration service.
     */
    @POST("/api/accountcenter/paymentservice/submitbpatermsandconditions")
    public void submitbpatermsandconditions(@Body OAuthSubmitBPATermsAndConditionsRequest request, Callback<SubmitBPATermsAndConditionsResponse> callback);

    /**
     * Part of the registration service, alongside register and validateaccount.
     */
    @POST("/api/accountcenter/registrationservice/checkwebuseravailability")
    void checkwebuseravailability(@Body OAuthCheckWebUserAvailabilityRequest oAuthCheckWebUserAvailabilityRequest, Callback<CheckWebUserAvailabilityResponse> checkWebUserAvailabilityResponseCallback);

    /**
     * Paperless registration goes to the account service, not the registration service.
     */
    @POST("/api/accountcenter/accountservice/registerpaperless")
    void registerpaperless(@Body OAuthRegisterPaperlessRequest oAuthRegisterPaperlessRequest, Callback<RegisterPaperlessResponse> registerPaperlessResponseCallback);

    /**
     * The Java name requestCreditLimitIncrease differs from the creditlimitincrease path segment,
     * so only the annotation links this method to the path.
     */
    @POST("/api/accountcenter/accountservice/creditlimitincrease")
    void requestCreditLimitIncrease(@Body OAuthCreditLimitIncreaseRequest oAuthCreditLimitIncreaseRequest, Callback<CreditLimitIncreaseResponse> creditLimitResponseCallback);

    /**
     * Uses the same explicit JSON headers as getaccountdata.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("/api/accountcenter/accountservice/transactions")
    void transactions(@Body OAuthTransactionsRequest oAuthTransactionRequest, Callback<OAuthTransactionsResponse> oAuthTransactionsResponseCallback);

    /**
     * Posted to the digital card service, and the reply type is VanResponse.
     */
    @POST("/api/accountcenter/digitalcardservice/virtualaccountnumber")
    void virtualaccountnumber(@Body OAuthVanRequest oAuthVANRequest, Callback<VanResponse> vanResponseCallback);

    /**
     * Replies with OAuthGetRewardsCertificateResponse, while RewardsCertificatesCallback is typed
     * for GetRewardsCertificateResponse, so that callback cannot be passed here as it is. A
     * MappingResponseHandler whose mapper converts between the two types would run the mapper
     * first and then pass on the result.
     */
    @POST("/api/accountcenter/rewardsservice/rewardscertificates")
    void rewardscertificate(@Body OAuthGetRewardsCertificateRequest oAuthGetRewardsCertificateRequest, Callback<OAuthGetRewardsCertificateResponse> getRewardsCertificateResponseCallback);

    /**
     * The reply type matches RewardsTransactionsCallback, so that callback can be passed here
     * directly. Its success method reads the raw body again to fill the mosaic rewards map before
     * posting.
     */
    @POST("/api/accountcenter/rewardsservice/rewardstransactions")
    void rewardstransactions(@Body OAuthGetRewardsTransactionsRequest request, Callback<GetRewardsTransactionsResponse> getRewardsTransactionsResponseCallback);

    /**
     * The request and response models come from the usage tracking packages.
     */
    @POST("/api/accountcenter/digitalcardservice/digitalcardaccess")
    void digitalcardaccess(@Body OAuthDigitalCardAccessRequest accessCode,
                            Callback<DigitalCardAccessResponse> response);

    /**
     * Enrolls through the digital card service and replies with MobileEnrollmentResponse.
     */
    @POST("/api/accountcenter/digitalcardservice/enroll")
    void enroll(@Body OAuthMobileEnrollmentRequest accessCode,
                  Callback<MobileEnrollmentResponse> response);

    /**
     * Sits under /api/singlesignon, outside the accountcenter prefix, and sets JSON headers
     * explicitly. FederatedLoginResponse is also the reply of singleSignOnVerifyOobauthentication,
     * so one handler type can serve both calls.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("/api/singlesignon/federatedlogin")
    void federatedLogin(@Body OAuthFederatedLoginRequest oAuthFederatedLoginRequest, Callback<FederatedLoginResponse> federatedLoginCallback);

    /**
     * The path is loginservice/accountlookup even though the method is named forgotusername.
     */
    @POST("/api/accountcenter/loginservice/accountlookup")
    void forgotusername(@Body OAuthForgotUsernameRequest oAuthForgotUsernameRequest, Callback<OAuthForgotResponse> oAuthForgotResponseCallback);

    /**
     * The path is submitpayment, while the method is named payonline.
     */
    @POST("/api/accountcenter/paymentservice/submitpayment")
    void payonline(@Body OAuthPayOnlineRequest paymentRequest, Callback<PayOnlineResponse> paymentResponse);

    /**
     * Posts to the payment service's updatepayment path.
     */
    @POST("/api/accountcenter/paymentservice/updatepayment")
    void updatePayment(@Body OAuthUpdatePaymentRequest paymentRequest, Callback<UpdatePaymentResponse> updatePaymentResponseCallback);

    /**
     * Goes to the login service, like verifyidentificationcode and extendsession.
     */
    @POST("/api/accountcenter/loginservice/resetpassword")
    void resetloginpassword(@Body OAuthResetPasswordRequest resetPasswordRequest, Callback<ResetPasswordResponse> resetPasswordResponseCallback);

    /**
     * Replies with VerifyIdentificationCodeResponse.
     */
    @POST("/api/accountcenter/loginservice/verifyidentificationcode")
    void verifyidentificationcode(@Body OAuthVerifyIdentificationCodeRequest oAuthVerifyIdentificationCodeRequest, Callback<VerifyIdentificationCodeResponse> verifyIdentificationCodeResponseCallback);

    /**
     * Replies with ExtendSessionResponse.
     */
    @POST("/api/accountcenter/loginservice/extendsession")
    void extendsession(@Body OAuthExtendSessionRequest oAuthExtendSessionRequest, Callback<ExtendSessionResponse> extendSessionResponseCallback);

    /**
     * Shares the registration service with checkwebuseravailability and validateaccount.
     */
    @POST("/api/accountcenter/registrationservice/register")
    void register(@Body OAuthRegisterRequest oAuthRegisterRequest, Callback<RegisterResponse> oAuthRegisterResponseCallback);

    /**
     * The only call under messageservice.
     */
    @POST("/api/accountcenter/messageservice/notifypinchange")
    void notifypinchange(@Body OAuthNotifyPinChangeRequest notifyPinChangeRequest, Callback<NotifyPinChangeResponse> notifyPinChangeResponseCallback);

    /**
     * The path ends in sendagreementforauthenticateduser, while the method is just sendagreement.
     */
    @POST("/api/accountcenter/sendagreementservice/sendagreementforauthenticateduser")
    void sendagreement(@Body OAuthSendAgreementRequest request, Callback<SendAgreementResponse> sendAgreementResponseCallback);

    /**
     * Another call with the same last path segment sits under singlesignonservice. Both reply with
     * InitiateOOBAuthenticationResponse, so a handler bound to that type cannot tell from the type
     * alone which call answered.
     */
    @POST("/api/accountcenter/loginservice/initiateoobauthentication")
    void initiateoobauthentication(@Body OAuthInitiateOOBAuthenticationRequest oAuthInitiateOOBAuthenticationRequest, Callback<InitiateOOBAuthenticationResponse> initiateOOBAuthenticationResponseCallback);

    /**
     * Replies with OAuthValidateAccountResponse.
     */
    @POST("/api/accountcenter/registrationservice/validateaccount")
    void validateaccount(@Body OAuthValidateAccountRequest oAuthValidateAccountRequest, Callback<OAuthValidateAccountResponse> validateAccountResponseCallback);

    /**
     * Unlink goes to singlesignonservice/unlink, while link goes to /api/singlesignon/link, so the
     * two calls use different path prefixes.
     */
    @POST("/api/accountcenter/singlesignonservice/unlink")
    public void unlink(@Body OAuthUnlinkRequest singleSignOnUnlinkRequest, Callback<SSOUnlinkResponse> singleSignOnUnlinkResponse);

    /**
     * Single sign-on counterpart of initiateoobauthentication, posted under singlesignonservice.
     */
    @POST("/api/accountcenter/singlesignonservice/initiateoobauthentication")
    void singleSignOnInitiateoobauthentication(@Body OAuthFederatedInitiateOOBRequest oAuthFederatiedInitiateToken, Callback<InitiateOOBAuthenticationResponse> initiateOOBAuthenticationResponseCallback);

    /**
     * Sits under /api/singlesignon, outside the accountcenter prefix.
     */
    @POST("/api/singlesignon/link")
    void link(@Body OAuthSingleSignOnLinkRequest oAuthSingleSignOnLinkRequest, Callback<SingleSignOnLinkResponse> singleSignOnLinkResponseCallback);

    /**
     * The only call under profileservice.
     */
    @POST("/api/accountcenter/profileservice/recordauthfeaturestate")
    void recordauthfeaturestate(@Body OAuthRecordFeatureStateRequest oAuthRecordFeatureStateRequest, Callback<RecordFeatureStateResponse> recordFeatureStateResponseCallback);

    /**
     * Unlike the two initiate calls, this one replies with FederatedLoginResponse, the same type
     * as federatedLogin.
     */
    @POST("/api/singlesignon/verifyoobtoken")
    void singleSignOnVerifyOobauthentication(@Body OAuthFederatedVerifyOOBRequest oAuthFederatedVerifyOOBRequest, Callback<FederatedLoginResponse> oAuthFederatedVerifyOOBCallback);
}
