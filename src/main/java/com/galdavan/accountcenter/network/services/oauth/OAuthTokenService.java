/*
 * Turns request objects posted on an Otto bus into calls on OAuthTokenAPI. The constructor
 * registers the service on the bus, so each @Subscribe method runs when an event of its parameter
 * type is posted. Where the API takes them, it adds client id, secret and retailer name from
 * plugin.getADSKey(), plus device-token fields. Replies go to the request's own callback, to a
 * TypedErrorHandlingCallback with an error class, or to a MappingResponseHandler subclass that
 * maps the OAuth reply onto the non-OAuth response classes. Login handlers save the access and
 * refresh tokens, and the verify flows then post register-computer and get-account-data requests
 * back onto the bus.
 */
package com.galdavan.accountcenter.network.services.oauth;

import ads.com.google.gson.Gson;
import ads.com.google.gson.JsonObject;
import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;
import ads.retrofit.Callback;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.settings.DeviceToken;
import com.galdavan.accountcenter.core.provider.ADSKey;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.Entry.RefreshToken;
import com.galdavan.accountcenter.network.model.ResponseMapper;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.account.pinchange.OAuthNotifyPinChangeRequest;
import com.galdavan.accountcenter.network.model.request.account.statementcontent.OAuthStatementContentRequest;
import com.galdavan.accountcenter.network.model.request.account.statements.OAuthStatementsRequest;
import com.galdavan.accountcenter.network.model.request.account.transactions.OAuthTransactionsRequest;
import com.galdavan.accountcenter.network.model.request.creditlimitincrease.OAuthCreditLimitIncreaseRequest;
import com.galdavan.accountcenter.network.model.request.login.extendsession.OAuthExtendSessionRequest;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.OAuthForgotUsernameRequest;
import com.galdavan.accountcenter.network.model.request.login.getaccountdata.OAuthGetAccountDataRequest;
import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.OAuthInitiateOOBAuthenticationRequest;
import com.galdavan.accountcenter.network.model.request.login.login.OAuthTokenLoginRequest;
import com.galdavan.accountcenter.network.model.request.login.logout.OAuthLogoutRequest;
import com.galdavan.accountcenter.network.model.request.login.recordauthfeaturestate.OAuthRecordFeatureStateRequest;
import com.galdavan.accountcenter.network.model.request.login.refreshtoken.OAuthRefreshTokenRequest;
import com.galdavan.accountcenter.network.model.request.login.refreshtoken.RevokeRefreshTokenRequest;
import com.galdavan.accountcenter.network.model.request.login.registercomputer.OAuthRegisterComputerRequest;
import com.galdavan.accountcenter.network.model.request.login.registerpaperless.OAuthRegisterPaperlessRequest;
import com.galdavan.accountcenter.network.model.request.login.resetpassword.OAuthResetPasswordRequest;
import com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode.OAuthVerifyIdentificationCodeRequest;
import com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode.Request;
import com.galdavan.accountcenter.network.model.request.mobile.OAuthMobileEnrollmentRequest;
import com.galdavan.accountcenter.network.model.request.mobile.PhoneType;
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
import com.galdavan.accountcenter.network.model.response.account.statements.OAuthStatementsResponse;
import com.galdavan.accountcenter.network.model.response.account.statements.StatementList;
import com.galdavan.accountcenter.network.model.response.account.statements.StatementsResponse;
import com.galdavan.accountcenter.network.model.response.account.transactions.OAuthTransactionsResponse;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionList;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionsResponse;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.AccountHandleTO;
import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;
import com.galdavan.accountcenter.network.model.response.common.Email;
import com.galdavan.accountcenter.network.model.response.common.Phone;
import com.galdavan.accountcenter.network.model.response.common.Profile;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.common.WebUser;
import com.galdavan.accountcenter.network.model.response.error.AddBankAccountError;
import com.galdavan.accountcenter.network.model.response.error.CheckWebUserAvailabilityError;
import com.galdavan.accountcenter.network.model.response.error.CreditLimitIncreaseFailure;
import com.galdavan.accountcenter.network.model.response.error.DeletePaymentError;
import com.galdavan.accountcenter.network.model.response.error.ErrorDescription;
import com.galdavan.accountcenter.network.model.response.error.GetRewardsCertificateError;
import com.galdavan.accountcenter.network.model.response.error.GetRewardsTransactionsError;
import com.galdavan.accountcenter.network.model.response.error.LoginError;
import com.galdavan.accountcenter.network.model.response.error.MobileServiceError;
import com.galdavan.accountcenter.network.model.response.error.NotifyPinChangeError;
import com.galdavan.accountcenter.network.model.response.error.PaymentServiceError;
import com.galdavan.accountcenter.network.model.response.error.RecordAuthFeatureStareError;
import com.galdavan.accountcenter.network.model.response.error.RegisterComputerError;
import com.galdavan.accountcenter.network.model.response.error.RegisterFailure;
import com.galdavan.accountcenter.network.model.response.error.RegisterPaperlessError;
import com.galdavan.accountcenter.network.model.response.error.ResetPasswordError;
import com.galdavan.accountcenter.network.model.response.error.SSOUnlinkError;
import com.galdavan.accountcenter.network.model.response.error.ScheduledPaymentServiceError;
import com.galdavan.accountcenter.network.model.response.error.SendAgreementError;
import com.galdavan.accountcenter.network.model.response.error.SingleSignOnLinkError;
import com.galdavan.accountcenter.network.model.response.error.StatementsError;
import com.galdavan.accountcenter.network.model.response.error.TransactionsError;
import com.galdavan.accountcenter.network.model.response.error.UpdatePaymentServiceError;
import com.galdavan.accountcenter.network.model.response.error.ValidateAccountError;
import com.galdavan.accountcenter.network.model.response.error.VanResponseError;
import com.galdavan.accountcenter.network.model.response.error.VerifyOOBError;
import com.galdavan.accountcenter.network.model.response.error.sso.federatedlogin.FederatedLoginErrorDescription;
import com.galdavan.accountcenter.network.model.response.login.ExtendSessionResponse;
import com.galdavan.accountcenter.network.model.response.login.FederatedLoginDTO;
import com.galdavan.accountcenter.network.model.response.login.ForgotUserNameResponse;
import com.galdavan.accountcenter.network.model.response.login.GetAccountDataResponse;
import com.galdavan.accountcenter.network.model.response.login.LoginDTO;
import com.galdavan.accountcenter.network.model.response.login.LogoutResponse;
import com.galdavan.accountcenter.network.model.response.login.OAuthRegisterComputerResponse;
import com.galdavan.accountcenter.network.model.response.login.OAuthTokenLoginResponse;
import com.galdavan.accountcenter.network.model.response.login.OAuthTokenRevokeResponse;
import com.galdavan.accountcenter.network.model.response.login.RegisterComputerResponse;
import com.galdavan.accountcenter.network.model.response.login.VerifyIdentificationCodeResponse;
import com.galdavan.accountcenter.network.model.response.login.forgotusername.OAuthForgotResponse;
import com.galdavan.accountcenter.network.model.response.registration.OAuthValidateAccountResponse;
import com.galdavan.accountcenter.network.model.response.registration.ValidateAccountResponse;
import com.galdavan.accountcenter.network.model.response.registration.register.Registration;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsCertificateResponse;
import com.galdavan.accountcenter.network.model.response.rewards.OAuthGetRewardsCertificateResponse;
import com.galdavan.accountcenter.network.model.response.rewards.common.MosaicRewards;
import com.galdavan.accountcenter.network.model.response.sso.FederatedLoginResponse;
import com.galdavan.accountcenter.network.services.RewardsCertificatesCallback;
import com.galdavan.accountcenter.network.services.RewardsTransactionsCallback;
import com.galdavan.accountcenter.ui.RefreshTokenManager;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager;
import com.galdavan.accountcenter.utility.Constants;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OAuthTokenService {
    /**
     * Log tag used by LoginResponseHandler.failure, which can read it because that class is nested
     * in this one.
     */
    private static final String TAG = OAuthTokenService.class.getSimpleName();

    /**
     * Shared with the login-type handlers built below. LoginResponseHandler and
     * FederatedLoginResponseHandler write the new access token here, and revoke reads it and then
     * clears it.
     */
    private final AccessTokenStorage accessTokenStorage;
    private final OAuthTokenAPI api;
    private final Bus bus;
    private final ADSNACPlugin plugin;
    @Inject
    protected RefreshTokenManager refreshTokenManager;
    /**
     * Read only by getDeviceTokenParams, which treats a null token as having no device token, so a
     * call made while this field is unset still goes out.
     */
    @Inject
    DeviceToken token;

    /**
     * Sent as the grant type on every authenticate call, including the verify branch that sends an
     * id type instead of a password.
     */
    public static final String GRANT_TYPE = "password";
    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    /**
     * Space-separated scope list sent with every authenticate call; refreshToken does not send it.
     */
    static final String SCOPES = "ac_interactive mla ac_elevated ac_quick";
    /**
     * refreshToken sends this upper-cased ("ANDROID"), while authenticate calls send "Android" as
     * is.
     */
    static final String PLATFORM = "Android";
    /**
     * Sent on authenticate calls; refreshToken sends the literal "PIN" instead.
     */
    static final String AUTHENTICATION_FEATURE = "LOGIN";

    /**
     * Same text as the public GRANT_TYPE_REFRESH_TOKEN. It is the grant type in refreshToken and
     * the token type in revokeRefreshToken, while ACCESS_TOKEN is the token type in revoke.
     */
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String ACCESS_TOKEN = "access_token";

    @Inject
    public OAuthTokenService(OAuthTokenAPI api, AccessTokenStorage accessTokenStorage, Bus bus, ADSNACPlugin plugin) {
        this.api = api;
        this.accessTokenStorage = accessTokenStorage;
        this.plugin = plugin;
        this.bus = bus;
        // Without this registration the @Subscribe methods never receive posted requests. It
        // happens before Injector.inject, so the injected fields are still null at this point.
        this.bus.register(this);

        // refreshTokenManager and token are not constructor parameters, so they stay null up to
        // this call.
        Injector.inject(this);
    }

    /**
     * Credentials and device id come from the request and the client values from the plugin key. A
     * null from getDeviceTokenParams is passed straight through. Success and failure both land in
     * LoginResponseHandler, with LoginError as the error type.
     */
    @Subscribe
    public void login(OAuthTokenLoginRequest request) {
        ADSKey adsKey = plugin.getADSKey();

        api.authenticate(request.getUsername(), request.getPassword(), GRANT_TYPE, adsKey.getRetailerName(),
                request.getDeviceId(),SCOPES, PLATFORM, AUTHENTICATION_FEATURE, adsKey.getClientId(),
                adsKey.getClientSecret(), getDeviceTokenParams(),
                new LoginResponseHandler(accessTokenStorage, request, LoginError.class));
    }

    /**
     * Returns null unless token is set and both its account URL name and cookie value are
     * non-blank; in that case it returns a new two-entry map. For example, a token with a cookie
     * but a blank account name gives null, and that call goes out with a null map.
     */
    private HashMap<String, String> getDeviceTokenParams() {
        HashMap<String, String> params = null;
        if (token != null && !Utility.isNullOrBlank(token.getAccountUrlName()) && !Utility.isNullOrBlank(token.getCookieValue())) {
            params = new HashMap<String, String>();
            params.put("account_specific_id_1", token.getAccountUrlName());
            params.put("device_token_1", token.getCookieValue());
        }
        return params;
    }

    /**
     * Uses the refresh token carried by the request, not the one kept in RefreshToken. The
     * argument order differs from authenticate (the retailer name comes after the client secret),
     * so it must follow OAuthTokenAPI.refreshToken exactly. Replies go through
     * LoginResponseHandler, so a successful refresh saves the new tokens just as login does.
     */
    @Subscribe
    public void refreshToken(OAuthRefreshTokenRequest request) {
        ADSKey adsKey = plugin.getADSKey();
        api.refreshToken(request.getRefreshToken(), REFRESH_TOKEN, request.getDeviceId(), "PIN", PLATFORM.toUpperCase(),
                adsKey.getClientId(), adsKey.getClientSecret(), adsKey.getRetailerName(), getDeviceTokenParams(),
                new LoginResponseHandler(accessTokenStorage, request, LoginError.class));
    }

    /**
     * Logout: revokes the stored access token and clears it locally without waiting for the reply.
     * RevokeHandler turns even a failed revoke into a successful logout.
     */
    @Subscribe
    public void revoke(final OAuthLogoutRequest request) {
        ADSKey adsKey = plugin.getADSKey();
        // Read into a local before the asynchronous call, so clearing storage at the end of this
        // method cannot change the value that is sent.
        String accessToken = accessTokenStorage.getAccessToken().getValue();

        api.revokeToken(ACCESS_TOKEN, accessToken, adsKey.getClientId(), adsKey.getClientSecret(), getDeviceTokenParams(),
                new RevokeHandler(request, BaseServiceError.class, null));

        // Delete token after calling revoke request
        accessTokenStorage.setAccessToken(null);
    }

    /**
     * Revokes a refresh token supplied by the caller. The callback from getRevokeRefreshCallback
     * does nothing on either outcome, so nothing is posted back and the caller never learns the
     * result.
     */
    @Subscribe
    public void revokeRefreshToken(final RevokeRefreshTokenRequest request) {
        ADSKey adsKey = plugin.getADSKey();

        api.revokeToken( REFRESH_TOKEN, request.getRefreshToken(), adsKey.getClientId(), adsKey.getClientSecret(),
                getDeviceTokenParams(), getRevokeRefreshCallback());
    }

    /**
     * Builds a new callback on each call; both success and failure are empty, which makes the
     * refresh-token revoke fire-and-forget.
     */
    private Callback<OAuthTokenRevokeResponse> getRevokeRefreshCallback() {
        return new Callback<OAuthTokenRevokeResponse>() {
            @Override
            public void success(OAuthTokenRevokeResponse oAuthTokenRevokeResponse, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
                /* ignore this */
            }
        };
    }


    /**
     * This and the other one-line subscribers below pass the request straight to OAuthTokenAPI
     * with a TypedErrorHandlingCallback. That callback names the error class to use for failures,
     * and only the error class differs between them.
     */
    @Subscribe
    public void registerPaperless(OAuthRegisterPaperlessRequest request) {
        api.registerpaperless(request, new TypedErrorHandlingCallback<>(request, RegisterPaperlessError.class));
    }

    /**
     * A callback on the request takes precedence; that is how OAuthLoginVerifyHandler gets the raw
     * OAuthRegisterComputerResponse with its device token. Otherwise
     * RegisterComputerResponseHandler maps the reply to RegisterComputerResponse, with
     * RegisterComputerError for failures.
     */
    @Subscribe
    public void registerComputer(OAuthRegisterComputerRequest request) {
        if (request.getCallback() != null) {
            api.registercomputer(request, request.getCallback());
        } else {
            api.registercomputer(request, new RegisterComputerResponseHandler(request, RegisterComputerError.class));
        }
    }

    /**
     * Picks one of two authenticate overloads by the web user's id type. With no id type it sends
     * username and password; with one it sends username, id type, id value and postal code, and no
     * password. Both add the out-of-band token and use LoginResponseHandler with VerifyOOBError,
     * whose success branch sees an OAuthVerifyIdentificationCodeRequest and starts the
     * register-computer chain.
     */
    @Subscribe
    public void verifyIdentificationCode(OAuthVerifyIdentificationCodeRequest request) {
        com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode.Request
                requestBody = request.getRequest();
        ADSKey adsKey = plugin.getADSKey();

        // The getter chain assumes login, web user and account identifier are all present in the
        // body; if one is null, an exception is thrown before any call is made.
        if (Utility.isNullOrEmpty(requestBody.getLogin().getWebUser().getIdType())){
            api.authenticate(requestBody.getLogin().getWebUser().getUsername(),
                    requestBody.getLogin().getWebUser().getPassword(), GRANT_TYPE,
                    adsKey.getRetailerName(),
                    requestBody.getAccountIdentifier().getDeviceId(),
                    SCOPES, PLATFORM, AUTHENTICATION_FEATURE,
                    adsKey.getClientId(), adsKey.getClientSecret(),
                    requestBody.getLogin().getOutOfBandToken(),
                    getDeviceTokenParams(),
                    new LoginResponseHandler(accessTokenStorage, request, VerifyOOBError.class));
        } else {
            api.authenticate(requestBody.getLogin().getWebUser().getUsername(), GRANT_TYPE,
                    adsKey.getRetailerName(),
                    requestBody.getAccountIdentifier().getDeviceId(),
                    SCOPES, PLATFORM, AUTHENTICATION_FEATURE,
                    adsKey.getClientId(), adsKey.getClientSecret(),
                    requestBody.getLogin().getOutOfBandToken(),
                    requestBody.getLogin().getWebUser().getIdType(),
                    requestBody.getLogin().getWebUser().getIdValue(),
                    requestBody.getLogin().getWebUser().getPostalCode(),
                    getDeviceTokenParams(),
                    new LoginResponseHandler(accessTokenStorage, request, VerifyOOBError.class));
        }
    }

    /**
     * Sends the request as given. Replies go to FederatedLoginResponseHandler with VerifyOOBError,
     * which decides by the request's runtime type whether to post the mapped FederatedLoginDTO or
     * start the verify chain.
     */
    @Subscribe
    public void federatedLogin(OAuthFederatedLoginRequest request) {
        plugin.getADSKey();
        api.federatedLogin(request, new FederatedLoginResponseHandler(accessTokenStorage, request, VerifyOOBError.class));
    }

    @Subscribe
    public void resetLoginPassword(OAuthResetPasswordRequest request) {
        api.resetloginpassword(request, new TypedErrorHandlingCallback<>(request, ResetPasswordError.class));
    }

    @Subscribe
    public void recordAuthFeatureState(OAuthRecordFeatureStateRequest request) {
        api.recordauthfeaturestate(request, new TypedErrorHandlingCallback<>(request, RecordAuthFeatureStareError.class));
    }

    /**
     * Success ignores the server's reply and posts a new ExtendSessionResponse with a fixed
     * extend-session success code and success status. Failure posts the RetrofitError itself on
     * the bus instead of a typed error, so only subscribers to RetrofitError see it.
     */
    @Subscribe
    public void extendSession(OAuthExtendSessionRequest request) {
        api.extendsession(request, new Callback<ExtendSessionResponse>() {
            @Override
            public void success(ExtendSessionResponse extendSessionResponse, Response response) {
                ClientReturnHeader clientReturnHeader = new ClientReturnHeader();
                clientReturnHeader.withReturnCode(ReturnCode.EXTEND_SESSION_SUCCESS.getReturnCode())
                        .withReturnStatus(ReturnCode.SUCCESS_RETURN_STATUS.getReturnCode());

                // Create Extend session response
                com.galdavan.accountcenter.network.model.response.login.extendsession.Response extendSessionResponseInst =
                        new com.galdavan.accountcenter.network.model.response.login.extendsession.Response();
                extendSessionResponseInst.setClientReturnHeader(clientReturnHeader);

                // Create clRet response model
                extendSessionResponse = new ExtendSessionResponse();
                extendSessionResponse.withResponse(extendSessionResponseInst);

                bus.post(extendSessionResponse);

            }

            @Override
            public void failure(RetrofitError error) {
                bus.post(error);
            }
        });
    }

    @Subscribe
    public void forgotUsername(OAuthForgotUsernameRequest request) {
        api.forgotusername(request, new ForgotUserNameResponseHandler(request));
    }

    /**
     * Request and callback both come from the caller and this service adds no handling, so results
     * reach only the callback the request was built with. The same holds for the other subscribers
     * that pass request.getCallback().
     */
    @Subscribe
    public void initiateOobAuthentication(OAuthInitiateOOBAuthenticationRequest request) {
        api.initiateoobauthentication(request, request.getCallback());
    }

    @Subscribe
    public void federatedInitiateOobAuthentication(OAuthFederatedInitiateOOBRequest request) {
        api.singleSignOnInitiateoobauthentication(request, request.getCallback());
    }

    /**
     * Same handler as federatedLogin. Because the request is an OAuthFederatedVerifyOOBRequest,
     * its success starts register-computer and then get-account-data instead of posting a
     * FederatedLoginDTO.
     */
    @Subscribe
    public void federatedVerifyOobAuthentication(OAuthFederatedVerifyOOBRequest request) {
        api.singleSignOnVerifyOobauthentication(request, new FederatedLoginResponseHandler(accessTokenStorage, request, VerifyOOBError.class));
    }

    /**
     * Also the second step of OAuthLoginVerifyHandler, which posts a request that already carries
     * its own callback.
     */
    @Subscribe
    public void getAccountData(OAuthGetAccountDataRequest request) {
        api.getaccountdata(request, request.getCallback());
    }

    /**
     * TransactionsResponseHandler also hands the request's own callback to its superclass; see its
     * constructor.
     */
    @Subscribe
    public void transactions(OAuthTransactionsRequest request) {
        api.transactions(request, new TransactionsResponseHandler(request));
    }

    @Subscribe
    public void payOnline(OAuthPayOnlineRequest request) {
        api.payonline(request, new TypedErrorHandlingCallback<>(request, PaymentServiceError.class));
    }

    @Subscribe
    public void virtualAccountNumber(OAuthVanRequest request) {
        api.virtualaccountnumber(request, new TypedErrorHandlingCallback<>(request, VanResponseError.class));
    }

    @Subscribe
    public void submitBpaTermsAndConditions(OAuthSubmitBPATermsAndConditionsRequest request) {
        api.submitbpatermsandconditions(request, new TypedErrorHandlingCallback<>(
                request, PaymentServiceError.class));
    }

    @Subscribe
    public void addBankAccount(OAuthAddBankAccountRequest request) {
        api.addbankaccount(request, new TypedErrorHandlingCallback<>(
                request, AddBankAccountError.class));
    }

    @Subscribe
    public void getScheduledPayments(OAuthScheduledPaymentRequest request) {
        api.getScheduledPayments(request, new TypedErrorHandlingCallback<>(
                request, ScheduledPaymentServiceError.class));
    }

    @Subscribe
    public void deletePayment(OAuthDeletePaymentRequest request) {
        api.deletePayment(request, new TypedErrorHandlingCallback<>(
                request, DeletePaymentError.class));
    }

    @Subscribe
    public void updatePayment(OAuthUpdatePaymentRequest request){
        api.updatePayment(request, new TypedErrorHandlingCallback<>(
                request, UpdatePaymentServiceError.class
        ));
    };

    @Subscribe
    public void statements(OAuthStatementsRequest request) {
        api.statements(request, new StatementsResponseHandler(request));
    }

    @Subscribe
    public void statementContent(OAuthStatementContentRequest request) {
        api.statementContent(request, request.getCallback());
    }

    /**
     * Calls the API only when the plugin config entry "isRewardsEnabled" is true. When it is false
     * nothing is sent, and no callback or bus subscriber hears anything. The
     * RewardsCertificatesCallback is given to RewardResponseHandler as its callback argument.
     */
    @Subscribe
    public void getRewardsCertificates(OAuthGetRewardsCertificateRequest request) {
        boolean isRewardsEnabled = plugin.getConfigMapper().get("isRewardsEnabled").toBoolean();

        if(isRewardsEnabled) {
            api.rewardscertificate(
                    request,
                    new RewardResponseHandler(
                                        request,
                                        GetRewardsCertificateError.class,
                                        new RewardsCertificatesCallback(
                                                                        request,
                                                                        GetRewardsCertificateError.class
                                                                        )
                                        )
                    );
        }

    }

    /**
     * There is no isRewardsEnabled check here, unlike getRewardsCertificates, and the callback
     * receives the API reply without a mapping handler.
     */
    @Subscribe
    public void getRewardsTransactions(OAuthGetRewardsTransactionsRequest request) {
        api.rewardstransactions(request, new RewardsTransactionsCallback(request, GetRewardsTransactionsError.class));
    }

    @Subscribe
    public void mobileEnrollment(OAuthMobileEnrollmentRequest request) {
        api.enroll(request, new TypedErrorHandlingCallback<>(request, MobileServiceError.class));
    }

    @Subscribe
    public void checkWebUserAvailability(OAuthCheckWebUserAvailabilityRequest request) {
        api.checkwebuseravailability(request, new TypedErrorHandlingCallback<>(request,
                CheckWebUserAvailabilityError.class));
    }

    @Subscribe
    public void sendAgreement(OAuthSendAgreementRequest request) {
        api.sendagreement(request, new TypedErrorHandlingCallback<>(
                request, SendAgreementError.class));
    }

    @Subscribe
    public void digitalCardTracking(OAuthDigitalCardAccessRequest request) {
        api.digitalcardaccess(
                request,
                new TypedErrorHandlingCallback<>(request, BaseServiceError.class));

    }

    /**
     * ValidateAccountHandler maps the reply into the registration model; see its mapper for how a
     * missing email is handled.
     */
    @Subscribe
    public void validateAccount(OAuthValidateAccountRequest request) {
        api.validateaccount(request, new ValidateAccountHandler(request));
    }

    @Subscribe
    public void notifyPinChange(OAuthNotifyPinChangeRequest request) {
        api.notifypinchange(request, new TypedErrorHandlingCallback<>(request, NotifyPinChangeError.class));
    }

    @Subscribe
    public void register(OAuthRegisterRequest request) {
        api.register(request, new TypedErrorHandlingCallback<>(request,
                RegisterFailure.class));
    }

    /**
     * Sets creditCheckAuth to true on the body before sending, whatever the caller set. When the
     * body or its credit limit increase part is null, the request is sent unchanged.
     */
    @Subscribe
    public void requestCreditLimitIncrease(OAuthCreditLimitIncreaseRequest request) {
        if ( request.getRequest() != null &&  request.getRequest().getCreditLimitIncrease() != null) {
            request.getRequest().getCreditLimitIncrease().setCreditCheckAuth(true);
        }

        api.requestCreditLimitIncrease(request, new TypedErrorHandlingCallback<>(request,
                CreditLimitIncreaseFailure.class));
    }

    @Subscribe
    public void link(OAuthSingleSignOnLinkRequest request) {
        api.link(request, new TypedErrorHandlingCallback<>(request, SingleSignOnLinkError.class));
    }

    @Subscribe
    public void unlink(OAuthUnlinkRequest request) {
        api.unlink(request, new TypedErrorHandlingCallback<>(request,
                SSOUnlinkError.class));
    }

    // handlers

    private static class OAuthLoginToLoginDTOMapper implements ResponseMapper<OAuthTokenLoginResponse, LoginDTO> {
        /**
         * Builds a LoginDTO whose account, profile and rewards are empty placeholders and whose
         * session ID is the OAuth access token, with a fixed success status and
         * primary-login-success code. Nothing else from the token reply is copied; the refresh
         * token is stored separately by LoginResponseHandler.
         */
        @Override
        public LoginDTO map(OAuthTokenLoginResponse response) {
            LoginDTO login = new LoginDTO();
            login.setResponse((com.galdavan.accountcenter.network.model.response.login.login.Response) new com.galdavan.accountcenter.network.model.response.login.login.Response()
                    .withAccount(new Account().withProfile(new Profile())
                            .withMosaicRewards(new com.galdavan.accountcenter.network.model.response.common.MosaicRewards()))
                    .withSessionID(response.getAccessToken())
                    .withClientReturnHeader(new ClientReturnHeader()
                            .withReturnStatus(ReturnCode.SUCCESS_RETURN_STATUS.toString())
                            .withReturnCode(ReturnCode.LOGIN_PRIMARY_SUCCESS.toString())));
            return login;
        }
    }

    private static class FederatedLoginToLoginDTOMapper implements ResponseMapper<FederatedLoginResponse, FederatedLoginDTO> {
        /**
         * Same shape as OAuthLoginToLoginDTOMapper, but the access token is read one level down,
         * from getoAuthTokenLoginResponse().
         */
        @Override
        public FederatedLoginDTO map(FederatedLoginResponse response) {
            FederatedLoginDTO login = new FederatedLoginDTO();
            login.setResponse((com.galdavan.accountcenter.network.model.response.login.login.Response) new com.galdavan.accountcenter.network.model.response.login.login.Response()
                    .withAccount(new Account().withProfile(new Profile())
                            .withMosaicRewards(new com.galdavan.accountcenter.network.model.response.common.MosaicRewards()))
                    .withSessionID(response.getoAuthTokenLoginResponse().getAccessToken())
                    .withClientReturnHeader(new ClientReturnHeader()
                            .withReturnStatus(ReturnCode.SUCCESS_RETURN_STATUS.toString())
                            .withReturnCode(ReturnCode.LOGIN_PRIMARY_SUCCESS.toString())));
            return login;
        }
    }

    /**
     * Handles token replies for login, refresh and identification-code verify. Because it is a
     * static nested class, the bus, plugin and originatingRequest it uses are members inherited
     * from MappingResponseHandler, not the service's own fields.
     */
    public static class LoginResponseHandler extends MappingResponseHandler<OAuthTokenLoginResponse, LoginDTO> {
        private final AccessTokenStorage storage;

        public LoginResponseHandler(AccessTokenStorage storage, NetworkRequest originalReqeust, Class<? extends BaseServiceError> errorToReturn) {
            super(new OAuthLoginToLoginDTOMapper(), originalReqeust, errorToReturn, null);
            this.storage = storage;
        }

        @Override
        public void success(OAuthTokenLoginResponse response, Response rawResponse) {
            // Both tokens are saved before branching, so storage already holds them whichever
            // branch runs next.
            RefreshToken.getInstance().setToken(response.getRefreshToken());
            storage.setAccessToken(response.getAccessToken());
            // Verify requests skip super.success, so no LoginDTO is posted for them. Their final
            // result is the VerifyIdentificationCodeResponse that OAuthLoginVerifyHandler posts
            // after two further calls.
            if  (originatingRequest instanceof OAuthVerifyIdentificationCodeRequest) {
                Request request = ((OAuthVerifyIdentificationCodeRequest) originatingRequest).getRequest();
                OAuthLoginVerifyHandler wrapper = new OAuthLoginVerifyHandler(
                        request.getAccountIdentifier().getDeviceId(), bus, plugin, originatingRequest);
                wrapper.registerComputer();
            } else {
                super.success(response, rawResponse);
            }
        }

        /**
         * When isHandleOobSignIn returns true it has already posted the OOB response, so
         * super.failure is skipped and no LoginError is reported as well.
         */
        @Override
        public void failure(RetrofitError error) {
            Log.e(TAG, "failure: " + error.getMessage());

            if (!isHandleOobSignIn(error)) {
                super.failure(error);
            }
        }

        /**
         * Only an HTTP 400 with a body is examined, and the screen is unblocked for every such
         * 400, even when it is not the OOB case. The "error_description" value is itself a JSON
         * string and is parsed a second time into ErrorDescription. Any exception, such as a
         * missing field, a non-JSON description or a non-numeric phone ending in
         * sendOOBLoginFailure, returns false and sends the error down the normal failure path. For
         * example, status 401 returns false at once.
         */
        private boolean isHandleOobSignIn(RetrofitError error) {
            try {
                if (error.getResponse() != null
                        && 400 == error.getResponse().getStatus()
                        && error.getResponse().getBody() != null) {

                    plugin.getFragmentController().unblockScreen();

                    // The cast expects the body to be a JSON object; anything else throws and is
                    // caught below.
                    final JsonObject element = (JsonObject) error.getBodyAs(JsonObject.class);

                    String errorDesccriptionResponse = element.get("error_description").getAsString();

                    Gson gson = new Gson();
                    ErrorDescription description = gson.fromJson(errorDesccriptionResponse, ErrorDescription.class);

                    // Only the out-of-band-required code counts as handled. Any other code falls
                    // through to return false, after the screen has already been unblocked.
                    if (ReturnCode.LOGIN_OUT_OF_BAND_REQUIRED.toString().equals(description.getReturnCode())) {
                        sendOOBLoginFailure(description);
                        return true;
                    }

                }
            } catch (Exception e) {
                return false;
            }
            return false;
        }

        /**
         * Posts a LoginDTO with WARNING status and the server's return code, carrying the contact
         * details for the OOB step: email and bounce code, one cell phone entry, and the username.
         */
        private void sendOOBLoginFailure(ErrorDescription description) {
            LoginDTO login = new LoginDTO();
            com.galdavan.accountcenter.network.model.response.login.login.Response response = new com.galdavan.accountcenter.network.model.response.login.login.Response();

            ClientReturnHeader clientReturnHeader = new ClientReturnHeader();
            clientReturnHeader.setReturnStatus(ReturnCode.WARNING_RETURN_STATUS.getReturnCode());
            clientReturnHeader.setReturnCode(description.getReturnCode());

            response.setClientReturnHeader(clientReturnHeader);
            Account account = new Account();
            Profile profile = new Profile();
            Email email = new Email();
            email.withBounceCode(description.getOobEmailStatus())
                    .withEmail(description.getOobEmail());
            profile.setEmail(email);
            List<Phone> phones = new ArrayList<Phone>();
            Phone phone = new Phone();
            phone.setType(PhoneType.CELL_PHONE.toString());
            // The phone ending is stored as an int in phone3; for example, "1234" becomes 1234.
            // When it is null or empty, the phone entry is still added, only without digits.
            if(!Utility.isNullOrEmpty(description.getOobPhoneEndingIn()))
                phone.setPhone3(Integer.parseInt(description.getOobPhoneEndingIn()));
            phones.add(phone);

            profile.setPhoneList(phones);
            account.withProfile(profile);
            WebUser usr = new WebUser();
            usr.setUsername(description.getUsername());
            account.setWebUser(usr);
            response.setAccount(account);
            login.setResponse(response);
            bus.post(login);
        }
    }

    /**
     * Chains register-computer and then get-account-data over the bus, putting the device token
     * from the first step into the final verify response. A failure in either step is handled as
     * a failure of the verify request, as a VerifyOOBError.
     */
    private static class OAuthLoginVerifyHandler {
        private final String deviceId;
        private Bus bus;
        private ADSNACPlugin plugin;
        private final NetworkRequest verifyRequest;

        OAuthLoginVerifyHandler(String deviceId, Bus bus, ADSNACPlugin plugin, NetworkRequest verifyRequest) {
            this.deviceId = deviceId;
            this.bus = bus;
            this.plugin = plugin;
            this.verifyRequest = verifyRequest;
        }

        /**
         * Starts the chain by posting a register-computer request that holds this handler's own
         * callback. The registerComputer subscriber uses a request's callback when getCallback()
         * is non-null, so the reply comes back here rather than to
         * RegisterComputerResponseHandler.
         */
        void registerComputer() {
            final OAuthRegisterComputerRequest request = new OAuthRegisterComputerRequest();
            request.initialize(getRegisterComputerCallback(), deviceId);
            bus.post(request);
        }

        /**
         * The device token from step one is captured here and copied into the final response, next
         * to the account and return header from get-account-data. The posted
         * VerifyIdentificationCodeResponse is the only success event of the verify flow.
         */
        Callback<GetAccountDataResponse> getAccountDataResponseCallback(final String deviceToken) {
            return new Callback<GetAccountDataResponse>() {
                @Override
                public void success(GetAccountDataResponse getAccountData, Response response) {
                    com.galdavan.accountcenter.network.model.response.login.verifyidentificationcode.Response
                            verifyResponse = new com.galdavan.accountcenter.network.model.response.login.verifyidentificationcode.Response()
                                .withAccount(getAccountData.getResponse().getAccount());
                    verifyResponse.setDeviceIdentifierToken(deviceToken);
                    verifyResponse.setClientReturnHeader(getAccountData.getResponse().getClientReturnHeader());

                    VerifyIdentificationCodeResponse verifyResult = new VerifyIdentificationCodeResponse()
                            .withResponse(verifyResponse);

                    bus.post(verifyResult);
                }

                @Override
                public void failure(RetrofitError error) {
                    // The error is reported against the verify request with VerifyOOBError, not
                    // against the intermediate get-account-data request, so it reaches whoever
                    // started the verify flow.
                    new TypedErrorHandlingCallback<Object>(verifyRequest, VerifyOOBError.class).failure(error);
                }
            };
        }

        Callback<OAuthRegisterComputerResponse> getRegisterComputerCallback() {
            return new Callback<OAuthRegisterComputerResponse>() {
                @Override
                public void success(OAuthRegisterComputerResponse response, Response response2) {
                    // Step two runs only once the device is registered, and it carries the device
                    // token forward into getAccountDataResponseCallback.
                    OAuthGetAccountDataRequest getAccountDataRequest = new OAuthGetAccountDataRequest();
                    getAccountDataRequest.initialize(getAccountDataResponseCallback(response.getResponse().getDeviceToken()), false);
                    bus.post(getAccountDataRequest);
                }

                @Override
                public void failure(RetrofitError error) {
                    new TypedErrorHandlingCallback<Object>(verifyRequest, VerifyOOBError.class).failure(error);
                }
            };
        }
    }

    public static class FederatedLoginResponseHandler extends MappingResponseHandler<FederatedLoginResponse, FederatedLoginDTO> {
        private final AccessTokenStorage storage;
        @Inject
        public SignInManager signInManager;

        FederatedLoginResponseHandler(AccessTokenStorage storage, NetworkRequest originalRequest, Class<? extends BaseServiceError> errorToReturn) {
            super(new FederatedLoginToLoginDTOMapper(), originalRequest, errorToReturn, null);
            this.storage = storage;
        }

        @Override
        public void success(FederatedLoginResponse response, Response rawResponse) {
            // As in LoginResponseHandler, both tokens are saved before branching, here read from
            // the nested token reply.
            RefreshToken.getInstance().setToken(response.getoAuthTokenLoginResponse().getRefreshToken());
            storage.setAccessToken(response.getoAuthTokenLoginResponse().getAccessToken());
            if  (originatingRequest instanceof OAuthFederatedVerifyOOBRequest) {
                // The device id comes from Utility.getAppId on the current activity, because no
                // device id is read from the federated verify request.
                OAuthLoginVerifyHandler wrapper = new OAuthLoginVerifyHandler(Utility.getAppId(plugin.getFragmentController().getActivity()), bus, plugin, originatingRequest);
                wrapper.registerComputer();
            } else {
                super.success(response, rawResponse);
            }
        }

        /**
         * Unlike LoginResponseHandler.failure, nothing is logged here.
         */
        @Override
        public void failure(RetrofitError error) {
            if (!isHandleOobSignIn(error)) {
                super.failure(error);
            }
        }

        /**
         * Like the login version, this only examines an HTTP 400 with a body, but here the whole
         * body is parsed into FederatedLoginErrorDescription. Every such 400 that parses returns
         * true: an OOB-required code posts the OOB response, and any other code shows a "Login
         * Error" alert with the server's return message, so super.failure never sends a typed
         * error for these. Exceptions, such as a body without a response or header, return false.
         */
        private boolean isHandleOobSignIn(RetrofitError error) {
            try {
                if (error.getResponse() != null
                        && 400 == error.getResponse().getStatus()
                        && error.getResponse().getBody() != null) {

                    plugin.getFragmentController().unblockScreen();

                    final JsonObject element = (JsonObject) error.getBodyAs(JsonObject.class);

                    Gson gson = new Gson();
                    FederatedLoginErrorDescription description = gson.fromJson(element, FederatedLoginErrorDescription.class);

                    // The return code is read from the nested response's client return header, not
                    // from an error_description string as in the login handler.
                    if (ReturnCode.LOGIN_OUT_OF_BAND_REQUIRED.toString().equals(description.getResponse().getClientReturnHeader().getReturnCode())) {
                        sendOOBLoginFailure(description);
                        return true;
                    }
                    else{
                        // Falls back to an empty name when the plugin, fragment controller, top
                        // back-stack entry or that entry's name is null.
                        String currentFragment = "";
                        if (plugin!= null && plugin.getFragmentController() != null
                                && plugin.getFragmentController().getTopBackStackEntry() != null
                                && plugin.getFragmentController().getTopBackStackEntry().getName() != null) {
                            currentFragment = plugin.getFragmentController().getTopBackStackEntry().getName();
                        }

                        SecureWorkflow.AlertDisplayer.displayAlert(signInManager, "Login Error",
                                description.getResponse().getClientReturnHeader().getReturnMessage(),
                                plugin.getApplication().getString(android.R.string.ok),
                                plugin.getFragmentController().getActivity(), currentFragment);
                        return true;
                    }

                }
            } catch (Exception e) {
                return false;
            }
            return false;
        }

        private void sendOOBLoginFailure(FederatedLoginErrorDescription description) {
            // Unlike the login version, this stores the access token returned inside the error
            // body, so AccessTokenStorage holds it while the OOB step runs. The WebUser below
            // stays empty because no username is copied.
            storage.setAccessToken(description.getResponse().getAccess_token());
            FederatedLoginDTO login = new FederatedLoginDTO();
            com.galdavan.accountcenter.network.model.response.login.login.Response response = new com.galdavan.accountcenter.network.model.response.login.login.Response();

            ClientReturnHeader clientReturnHeader = new ClientReturnHeader();
            clientReturnHeader.setReturnStatus(ReturnCode.WARNING_RETURN_STATUS.getReturnCode());
            clientReturnHeader.setReturnCode(description.getResponse().getClientReturnHeader().getReturnCode());

            response.setClientReturnHeader(clientReturnHeader);
            Account account = new Account();
            Profile profile = new Profile();
            Email email = new Email();
            email.withBounceCode(description.getResponse().getMfaInfo().getBounceCode())
                    .withEmail(description.getResponse().getMfaInfo().getMaskedEmail());
            profile.setEmail(email);
            List<Phone> phones = new ArrayList<Phone>();
            Phone phone = new Phone();
            phone.setType(PhoneType.CELL_PHONE.toString());
            // Same int conversion as in LoginResponseHandler; for example, "5678" becomes 5678. A
            // non-numeric value throws here, and isHandleOobSignIn's catch turns that into false
            // and a normal failure.
            if(!Utility.isNullOrEmpty(description.getResponse().getMfaInfo().getMobilePhoneLastFour()))
                phone.setPhone3(Integer.parseInt(description.getResponse().getMfaInfo().getMobilePhoneLastFour()));
            phones.add(phone);

            profile.setPhoneList(phones);
            account.withProfile(profile);
            WebUser usr = new WebUser();
            account.setWebUser(usr);
            response.setAccount(account);
            login.setResponse(response);
            bus.post(login);
        }
    }

    /**
     * Maps the register-computer reply by copying the return header and putting the device token
     * into deviceIdentifierToken. It is used only when the request carries no callback of its own.
     */
    public static class RegisterComputerResponseHandler extends
            MappingResponseHandler<OAuthRegisterComputerResponse, RegisterComputerResponse> {

        public RegisterComputerResponseHandler(OAuthRegisterComputerRequest originatingRequest,
                                               Class<RegisterComputerError> errorToReturn) {
            super(new RegisterComputerMapper(), originatingRequest, errorToReturn, null);
        }

        private static class RegisterComputerMapper implements
                ResponseMapper<OAuthRegisterComputerResponse, RegisterComputerResponse> {

            @Override
            public RegisterComputerResponse map(OAuthRegisterComputerResponse response) {
                RegisterComputerResponse result = new RegisterComputerResponse();
                com.galdavan.accountcenter.network.model.response.login.registercomputer.Response responseBody =
                        new com.galdavan.accountcenter.network.model.response.login.registercomputer.Response();
                responseBody.setClientReturnHeader(response.getResponse().getClientReturnHeader());
                responseBody.setDeviceIdentifierToken(response.getResponse().getDeviceToken());
                result.setResponse(responseBody);
                return result;
            }
        }
    }

    /**
     * Logout handler: failures are turned into success, so the local logout always completes.
     */
    public static class RevokeHandler extends MappingResponseHandler<OAuthTokenRevokeResponse, LogoutResponse> {
        @Inject protected MVCDigitalCardAccessManager mvcDigitalCardAccessManager;

        RevokeHandler(OAuthLogoutRequest originatingRequest,
                      Class<? extends BaseServiceError> errorToReturn,
                      Callback<LogoutResponse> callback) {
            super(new LogoutMapper(), originatingRequest, errorToReturn, callback);
        }

        /**
         * LogoutMapper ignores its argument, so passing a null reply still maps to the normal
         * logout-success response.
         */
        @Override
        public void failure(RetrofitError error) {
            // We always want to succeed with logout
            success(null, null);
        }

        /**
         * Local state is reset before super.success runs, so anything that call triggers sees the
         * user already cleared.
         */
        @Override
        public void success(OAuthTokenRevokeResponse oAuthTokenRevokeResponse, Response response) {
            //Set the flag to track payments row as true
            Constants.shouldTrackPaymentsRowDisplayedAction = true;
            //reset usage tracking state
            plugin.setHasCalledUsageTrackingService(false);
            plugin.setUser(null);
            super.success(oAuthTokenRevokeResponse, response);
        }

        private static class LogoutMapper implements ResponseMapper<OAuthTokenRevokeResponse, LogoutResponse> {
            /**
             * Builds a fixed response with the logout-success return code and success status,
             * whatever the revoke reply contained.
             */
            @Override
            public LogoutResponse map(OAuthTokenRevokeResponse source) {
                LogoutResponse responseRetVal = new LogoutResponse();
                ClientReturnHeader clientCR = new ClientReturnHeader();

                clientCR.setReturnCode(ReturnCode.LOGIN_LOGOUT_SUCCESS.getReturnCode());
                clientCR.setReturnStatus(ReturnCode.SUCCESS_RETURN_STATUS.getReturnCode());

                com.galdavan.accountcenter.network.model.response.login.logout.Response response = new com.galdavan.accountcenter.network.model.response.login.logout.Response();
                response.setClientReturnHeader(clientCR);

                responseRetVal.withResponse(response);

                return responseRetVal;
            }
        }
    }

    /**
     * Maps the forgot-username reply into the non-OAuth response classes and takes no callback.
     */
    public static class ForgotUserNameResponseHandler extends
    MappingResponseHandler<OAuthForgotResponse, ForgotUserNameResponse> {

        ForgotUserNameResponseHandler(OAuthForgotUsernameRequest originatingRequest) {
            super(new ForgotUserNameResponseMapper(), originatingRequest, ValidateAccountError.class, null);
        }

private static class ForgotUserNameResponseMapper implements
        ResponseMapper<OAuthForgotResponse, ForgotUserNameResponse> {

    /**
     * Copies the username into both the WebUser and the response itself, and the email and bounce
     * code from the MFA info into the profile; the MFA info is passed through unchanged. The cell
     * phone entry is always added, but phone3 is set only when the last four digits are present.
     * For example, "9876" gives 9876, while a non-numeric value makes Integer.valueOf throw out of
     * map.
     */
    @Override
    public ForgotUserNameResponse map(OAuthForgotResponse response) {
        ForgotUserNameResponse forgotUserResponse = new ForgotUserNameResponse();
        com.galdavan.accountcenter.network.model.response.login.forgotusername.Response forgotUserNameResponse = new com.galdavan.accountcenter.network.model.response.login.forgotusername.Response();

        Account account = new Account();
        WebUser webUser = new WebUser();
        webUser.setUsername(response.getResponse().getUsername());

        Profile profile = new Profile();
        Email profileEmail = new Email();
        profileEmail.setEmail(response.getResponse().getMfaInfo().getMaskedEmail());
        profileEmail.setBounceCode(response.getResponse().getMfaInfo().getBounceCode());
        profile.setEmail(profileEmail);

        List<Phone> phoneList = new ArrayList<Phone>();
        Phone phone = new Phone();
        phone.setType(PhoneType.CELL_PHONE.toString());
        if (!Utility.isNullOrEmpty(response.getResponse().getMfaInfo().getMobilePhoneLastFour())) {
            phone.setPhone3(Integer.valueOf(response.getResponse().getMfaInfo().getMobilePhoneLastFour()));
        }
        phoneList.add(phone);

        profile.setPhoneList(phoneList);

        account.setWebUser(webUser);
        account.setProfile(profile);

        forgotUserNameResponse.setAccount(account);
        forgotUserNameResponse.setUsername(response.getResponse().getUsername());
        forgotUserNameResponse.setMfaInfo(response.getResponse().getMfaInfo());

        forgotUserResponse.setResponse(forgotUserNameResponse);

        return forgotUserResponse;
    }
}
    }

    public static class ValidateAccountHandler extends
            MappingResponseHandler<OAuthValidateAccountResponse, ValidateAccountResponse> {

        ValidateAccountHandler(NetworkRequest originatingRequest) {
            super(new ValidateAccountMapper(), originatingRequest, ValidateAccountError.class, null);
        }

        private static class ValidateAccountMapper implements
                ResponseMapper<OAuthValidateAccountResponse, ValidateAccountResponse> {

            @Override
            public ValidateAccountResponse map(OAuthValidateAccountResponse response) {
                ValidateAccountResponse validateAccountResponse = new ValidateAccountResponse();

                com.galdavan.accountcenter.network.model.response.registration.validateaccountnumber.Response legacyResponse;
                legacyResponse = new com.galdavan.accountcenter.network.model.response.registration.validateaccountnumber.Response();
                legacyResponse.setClientReturnHeader(response.getResponse().getClientReturnHeader());

                Registration registration = new Registration();
                registration.withAccountHandleTO(new AccountHandleTO().withDivision(0));
                Email email = response.getResponse().getEmail();
                if(email != null) {
                    registration.withEmail(email.getEmail());
                    registration.withEmailStatus(email.getBounceCode());
                }
                registration.withMobilePhone(response.getResponse().getMobilePhone());
                legacyResponse.setRegistration(registration);

                validateAccountResponse.setResponse(legacyResponse);

                return validateAccountResponse;
            }
        }
    }

    /**
     * Takes the caller's callback and hands it to the superclass, unlike most handlers here, which
     * pass null.
     */
    public static class RewardResponseHandler extends
    MappingResponseHandler<OAuthGetRewardsCertificateResponse, GetRewardsCertificateResponse> {

        public RewardResponseHandler(OAuthGetRewardsCertificateRequest originatingRequest,
                                     Class<? extends BaseServiceError> errorToReturn,
                                     Callback<GetRewardsCertificateResponse> callback) {
            super(new RewardMapper(), originatingRequest, errorToReturn, callback);
        }

private static class RewardMapper implements
        ResponseMapper<OAuthGetRewardsCertificateResponse, GetRewardsCertificateResponse> {

    /**
     * Wraps the certificate list in a new MosaicRewards and keeps the server's return header; no
     * other rewards fields are filled.
     */
    @Override
    public GetRewardsCertificateResponse map(OAuthGetRewardsCertificateResponse response) {
        GetRewardsCertificateResponse rewardCertificateResponse = new GetRewardsCertificateResponse();

        com.galdavan.accountcenter.network.model.response.rewards.getrewardscertificate.Response
                rewardsResponse = new com.galdavan.accountcenter.network.model.response.rewards.getrewardscertificate.Response();

        rewardsResponse.setClientReturnHeader(response.getResponse().getClientReturnHeader());

        MosaicRewards mosaic = new MosaicRewards();
        mosaic.setRewardsCertificateList(response.getResponse().getRewardsCertificateList());
        rewardsResponse.setMosaicRewards(mosaic);

        rewardCertificateResponse.setResponse(rewardsResponse);

        return rewardCertificateResponse;
    }
}
    }

    public static class StatementsResponseHandler extends
            MappingResponseHandler<OAuthStatementsResponse, StatementsResponse> {

        /**
         * Passes a null callback, unlike TransactionsResponseHandler, which forwards the request's
         * own.
         */
        public StatementsResponseHandler(OAuthStatementsRequest originatingRequest) {
            super(new StatementsResponseMapper(), originatingRequest, StatementsError.class, null);
        }

        private static class StatementsResponseMapper implements
                ResponseMapper<OAuthStatementsResponse, StatementsResponse> {

            /**
             * Wraps the reply's statements in a new StatementList and passes the return header
             * through unchanged.
             */
            @Override
            public StatementsResponse map(OAuthStatementsResponse source) {
                StatementsResponse responseWrapper = new StatementsResponse();
                com.galdavan.accountcenter.network.model.response.account.statements.Response response;
                response = new com.galdavan.accountcenter.network.model.response.account.statements.Response();
                response.setClientReturnHeader(source.getResponse().getClientReturnHeader());

                StatementList statements = new StatementList();
                statements.setStatements(source.getResponse().getStatements());
                response.setStatementList(statements);
                responseWrapper.setResponse(response);
                return responseWrapper;

            }
        }
    }

    public static class TransactionsResponseHandler extends
            MappingResponseHandler<OAuthTransactionsResponse, TransactionsResponse> {

        public TransactionsResponseHandler(OAuthTransactionsRequest originatingRequest) {
            // The request's own callback is forwarded, so a caller that built the request with one
            // gets it into MappingResponseHandler.
            super(new TransactionResponseMapper(), originatingRequest, TransactionsError.class, originatingRequest.getCallback());
        }


        private static class TransactionResponseMapper implements
                ResponseMapper<OAuthTransactionsResponse, TransactionsResponse> {

            /**
             * Wraps the reply's transactions in a new TransactionList and passes the return header
             * through unchanged.
             */
            @Override
            public TransactionsResponse map(OAuthTransactionsResponse source) {
                TransactionsResponse responseWrapper = new TransactionsResponse();
                com.galdavan.accountcenter.network.model.response.account.transactions.Response response;
                response = new com.galdavan.accountcenter.network.model.response.account.transactions.Response();
                response.setClientReturnHeader(source.getResponse().getClientReturnHeader());

                TransactionList transactions = new TransactionList();
                transactions.setTransactions(source.getResponse().getTransactions());
                response.setTransactionList(transactions);
                responseWrapper.setResponse(response);
                return responseWrapper;
            }
        }
    }
}
