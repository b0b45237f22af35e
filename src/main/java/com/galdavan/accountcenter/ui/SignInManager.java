/*
 * Drives the shared steps of signing in and out for the sign-in screens: it posts login and logout
 * requests on the event bus, turns a failed login into the matching alert, analytics event and
 * stored flags, and finishes a completed login directly, through an EULA screen, or through an
 * out-of-band step. showEula decides whether handleLoginComplete runs at once or only after the
 * user accepts, and eulaAccepted records the accepted EULA value before handing over. The
 * isPinConfirmPassword flag, set by callers, changes which branches handleLoginError takes and
 * whether it signs out. Several methods share the PIN_REFRESH_TOKEN_REVOKED preference: successful
 * logins clear it, while lockouts during PIN confirmation and the revoked-token dialog set it.
 */
package com.galdavan.accountcenter.ui;

import ads.com.google.gson.JsonObject;
import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;
import ads.retrofit.RetrofitError;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.User;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.Entry.RefreshToken;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.login.login.LoginRequest;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.network.model.request.login.refreshtoken.OAuthRefreshTokenRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.LoginError;
import com.galdavan.accountcenter.ui.signin.EULAFragment;
import com.galdavan.accountcenter.ui.signin.InitiateOOBFragment;
import com.galdavan.accountcenter.ui.signin.RefreshTokenRevokedHandler;
import com.galdavan.accountcenter.ui.signin.SignInFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.accountcenter.utility.Utility;

/**
 * The SignInManager class encapsulates all the logic and helper methods that the sign in
 * fragment methods needed to share.
 */
public class SignInManager {

   /**
    * These fields are assigned by SignInManager$$InjectAdapter.injectMembers, which reads each one
    * from its binding; most methods below read them without null checks.
    */
   @Inject
   protected ADSNACPlugin plugin;
   @Inject
   protected ConfigMapper configMapper;
   @Inject
   protected Bus bus;
   @Inject
   protected Mediation mediation;
   @Inject
   protected IAnalytics analytics;
   @Inject
   protected RequestFactory factory;
   @Inject
   protected RefreshTokenManager refreshTokenManager;
   /**
    * A per-instance Utility, used only by showEula to read the last accepted EULA value; the
    * static Utility helpers are called directly on the class.
    */
   Utility utility;

   /**
    * Constant for the Login Error String.
    */
   public static final String LOGIN_ERROR_MESSAGE = "Login Error";

   private static final String TAG = "SignInManager";

   /**
    * When true, an invalid password shows the confirm-password alert, and a cycle-30 or locked
    * account also marks the PIN refresh token revoked and signs out; it starts false and is
    * changed only through setPinConfirmPassword.
    */
   private boolean isPinConfirmPassword;

   /**
    * Creates a SignInManager.
    */
   public SignInManager() {
      Injector.inject(this);
      isPinConfirmPassword = false;
      utility = new Utility();
   }

   /**
    * Sets if the user is only on the confirm password part of PIN or not.
    * 
    * @param isPinConfirmPassword
    *           boolean indicating whether or not the user only is on the PIN confirm password.
    */
   public void setPinConfirmPassword(boolean isPinConfirmPassword) {
      this.isPinConfirmPassword = isPinConfirmPassword;
   }

   /**
    * User is redirected to the Sign In fragment.
    */
   public void goToSignInFragment() {

      Log.d(TAG, "User is being redirected to the sign in fragment");

      // Popping back to an existing sign-in fragment keeps a single copy on the stack; only when
      // none is present is the stack cleared and a new one pushed, with the embedded flag taken
      // from the plugin.
      if (plugin.getFragmentController().containsFragment(SignInFragment.class.getSimpleName())) {
         plugin.getFragmentController().back(SignInFragment.class.getSimpleName());
      } else {
         plugin.getFragmentController().clearStack();
         plugin.getFragmentController().changeFragments(
               SignInFragment.newInstance(plugin.isEmbedded()));
      }

   }

   /**
    * Disables the screen, usually called by the presenter.
    * 
    * @param button
    *           the button that is currently getting pressed.
    */
   public void disableScreen(ADSButtonStickyView button) {
      // Clearing the listener stops repeated taps on the same button while the screen is blocked;
      // enableScreen must be given a listener again, because this call does not keep the old one.
      plugin.getFragmentController().blockScreen();
      button.setOnClickListener(null);
   }

   /**
    * Enables the screen, usually called by the presenter.
    * 
    * @param button
    *           the button that should be re-enabled.
    * @param listener
    *           listener to set on the button which is re-enabled.
    */
   public void enableScreen(ADSButtonStickyView button, View.OnClickListener listener) {
      plugin.getFragmentController().unblockScreen();
      button.setOnClickListener(listener);
   }

   /**
    * Sets up the ApplicationConfiguration after a successful login.
    * 
    * @param account
    *           account returned from response.
    * @param configuration
    *           configuration that needs to be saved.
    */
   public void afterSuccessfulLoginConfiguration(Account account, ApplicationConfiguration configuration) {
      // The first and last name are copied only when the account, its profile and its name are all
      // non-null; otherwise the configuration keeps whatever names it had.
      if (null != account && null != account.getProfile() && null != account.getProfile().getName()) {
         configuration.setCustomerFirstName(account.getProfile().getName().getFirstName());
         configuration.setCustomerLastName(account.getProfile().getName().getLastName());
      }

      // A successful login ends offline mode and clears the PIN revoked flag that lockouts and the
      // revoked-token dialog set.
      plugin.setIsOffline(false);
      configuration.setLastSessionOffline(false);
      SharedPrefUtility.saveBooleanToSharedPreferences(plugin.getApplication(),
            "PIN_REFRESH_TOKEN_REVOKED", false);

      plugin.getFragmentController().getContainerFragment().setDigitalCardImages();
      // The change event is posted last, after the names and offline flags are set, so listeners
      // receive the updated configuration.
      bus.post(new ApplicationConfigurationChanged(configuration));
   }

   /**
    * Handles a login error, setting of error messages and handles flows
    * 
    * @param error
    *           Login error that was returned from response
    * @param userName
    *           username used for login
    * @param activity
    *           activity calling this.
    * @return error message.
    */
   public String handleLoginError(LoginError error, String userName, FragmentActivity activity) {

      // Branches are tried in a fixed order: invalid password, cycle-30 account, locked account,
      // revoked refresh token, then a generic error; the first match decides the alert, and
      // errorMessage is replaced by that branch's configured text before it is returned.
      String returnCode = error.getReturnCode();
      String errorMessage = error.getMessage();

      // This runs before any branch, so a 400 response that carries a new refresh token updates
      // the stored token even though the login itself failed.
      updateRefreshToken(error.getRetrofitError());

      // The default title and close label, used by the branches that do not load their own.
      String alert = configMapper.get("errorLoginTitle").toString();
      String okbutton = configMapper.get("errorGlobalCloseButtonLabel").toString();

      if (isInvalidPassword(returnCode)) {
         // Dual-card first sign-in applies when dual card is enabled in the configuration and no
         // successful dual-card login has been stored yet; a dedicated message and title are
         // shown, with default texts passed to toString.
         if (configMapper.get("isDualCardEnabled").toBoolean(false)
               && !SharedPrefUtility.getBooleanFromSharedPreferences(plugin.getApplication(),
                     "DUAL_CARD_LOGIN_SUCCESS", false)) {
            errorMessage = configMapper
                  .get("dualCardFirstTimeSignInErrorMessageDescription")
                  .toString(
                        "User name or password not found. Go back and check your selection, then try again.");
            // A final copy is needed because the anonymous listener below captures the message for
            // its analytics event, and errorMessage itself is reassigned elsewhere.
            final String enteredErrorMessage = errorMessage;
            String title = configMapper.get("dualCardFirstTimeSignInErrorMessageTitle").toString(
                  "Sign In Error");
            String closeButtonLabel = configMapper.get("errorAlertOkAction").toString();

            // The last argument to each alert here and below is the name of the top back-stack
            // entry, or an empty string if the plugin, the fragment controller, the entry or its
            // name is null.
            com.galdavan.accountcenter.utility.Utility.lastAlertDialog = com.galdavan.accountcenter.utility.Utility
                  .alertOneButtonTitle(activity, title, errorMessage, closeButtonLabel,
                        new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int id) {
                              // Tapping the button records a click event of the form
                              // NAC:message:label before dismissing; for message Bad and label OK
                              // it reads NAC:Bad:OK.
                              analytics.trackAction("nac.buttonClick", String.format("NAC:%s:%s",
                                    enteredErrorMessage, configMapper.get("errorAlertOkAction").toString()));
                              dialog.dismiss();
                           }
                        }, (plugin != null) && (plugin.getFragmentController() != null)
                              && (plugin.getFragmentController().getTopBackStackEntry() != null)
                              && (plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                              .getFragmentController().getTopBackStackEntry().getName() : "");
            error.setHandled();
         } else if (isPinConfirmPassword) {
            alert = configMapper.get("confirmPasswordErrorTitle").toString();
            errorMessage = configMapper.get("confirmPasswordMessageText").toString();
            com.galdavan.accountcenter.utility.Utility.lastAlertDialog = com.galdavan.accountcenter.utility.Utility
                  .alertOneButtonTitle(activity, alert, errorMessage, okbutton, null, (plugin != null)
                        && (plugin.getFragmentController() != null)
                        && (plugin.getFragmentController().getTopBackStackEntry() != null)
                        && (plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                        .getFragmentController().getTopBackStackEntry().getName() : "");
            error.setHandled();
         } else if (plugin.isFirstAttempt()) {
            // Clearing the first-attempt flag shows the reminder text for this invalid password
            // only, so later ones fall through to the invalid-account message unless the flag is
            // set again.
            plugin.setIsFirstAttempt(false);
            errorMessage = configMapper.get("linkAccountSignInReminderErrorMessage").toString();
            com.galdavan.accountcenter.utility.Utility.lastAlertDialog = com.galdavan.accountcenter.utility.Utility
                  .alertOneButtonTitle(activity, LOGIN_ERROR_MESSAGE, errorMessage, configMapper
                        .get("errorAlertOkAction").toString(), null, (plugin != null)
                        && (plugin.getFragmentController() != null)
                        && (plugin.getFragmentController().getTopBackStackEntry() != null)
                        && (plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                        .getFragmentController().getTopBackStackEntry().getName() : "");
            error.setHandled();
         } else {
            errorMessage = configMapper.get("errorLoginInvalidAccount").toString();
            com.galdavan.accountcenter.utility.Utility.lastAlertDialog = com.galdavan.accountcenter.utility.Utility
                  .alertOneButtonTitle(activity, LOGIN_ERROR_MESSAGE, errorMessage, okbutton, null,
                        (plugin != null) && (plugin.getFragmentController() != null)
                              && (plugin.getFragmentController().getTopBackStackEntry() != null)
                              && (plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                              .getFragmentController().getTopBackStackEntry().getName() : "");
            error.setHandled();
         }

         // One error event is tracked for whichever invalid-password sub-branch ran, carrying the
         // message that branch chose.
         analytics.trackAction("nac.error", getLoginAnalyticsErrorMessage(returnCode, errorMessage));
      } else if (ReturnCode.LOGIN_CYCLE_30_ACCOUNT.toString().equals(returnCode)) {
         error.setHandled();
         // In PIN confirm mode the revoked flag is stored and a logout request is posted before
         // the alert appears; outside that mode only the alert and analytics follow.
         if (isPinConfirmPassword) {
            SharedPrefUtility.saveBooleanToSharedPreferences(plugin.getApplication(),
                  "PIN_REFRESH_TOKEN_REVOKED", true);
            signOut();
         }

         errorMessage = configMapper.get("errorLoginCycleThirty").toString();
         com.galdavan.accountcenter.utility.Utility.lastAlertDialog = com.galdavan.accountcenter.utility.Utility
               .alertOneButtonTitle(activity, alert, errorMessage, okbutton, null, (plugin != null)
                     && (plugin.getFragmentController() != null)
                     && (plugin.getFragmentController().getTopBackStackEntry() != null)
                     && (plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                     .getFragmentController().getTopBackStackEntry().getName() : "");

         analytics.trackAction("nac.error", getLoginAnalyticsErrorMessage(returnCode, errorMessage));
      } else if (isAccountLocked(returnCode)) {
         error.setHandled();

         // The encrypted User configuration stored for this user name, under the plugin key and
         // environment, is cleared before any flag, logout or alert in this branch.
         Configurator.ClearEncryptedConfiguration(plugin.getApplication(), plugin.getADSKey(),
               userName, plugin.getEnvironment(), User.class);

         if (isPinConfirmPassword) {
            SharedPrefUtility.saveBooleanToSharedPreferences(plugin.getApplication(),
                  "PIN_REFRESH_TOKEN_REVOKED", true);
            signOut();
         }

         errorMessage = configMapper.get("errorLoginAccountLocked").toString();
         com.galdavan.accountcenter.utility.Utility.lastAlertDialog = com.galdavan.accountcenter.utility.Utility
               .alertOneButtonTitle(activity, alert, errorMessage, okbutton, null, (plugin != null)
                     && (plugin.getFragmentController() != null)
                     && (plugin.getFragmentController().getTopBackStackEntry() != null)
                     && (plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                     .getFragmentController().getTopBackStackEntry().getName() : "");

         analytics.trackAction("nac.error", getLoginAnalyticsErrorMessage(returnCode, errorMessage));
      } else if (isRefreshTokenRevoked(error)) {
         // The revoked token is not acted on here: the dialog's okay listener stores the revoked
         // flag and posts RefreshTokenRevokedHandler, and this branch tracks no error event.
         error.setHandled();
         String newAlertTitle = configMapper.get("pinAuthenticationLoginErrorTitleText").toString();
         errorMessage = configMapper.get("pinAuthenticationLoginErrorMessageText").toString();
         com.galdavan.accountcenter.utility.Utility.lastAlertDialog = com.galdavan.accountcenter.utility.Utility
               .alertOneButtonTitle(activity, newAlertTitle, errorMessage, configMapper
                     .get("errorAlertOkayAction").toString(), getRefreshTokenRevokeOkayListener(), (plugin != null)
                     && (plugin.getFragmentController() != null)
                     && (plugin.getFragmentController().getTopBackStackEntry() != null)
                     && (plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                     .getFragmentController().getTopBackStackEntry().getName() : "");
      } else {
         // Any case not matched above gets the generic message and the default login error title.
         errorMessage = configMapper.get("globalGenericError").toString();
         com.galdavan.accountcenter.utility.Utility.lastAlertDialog = com.galdavan.accountcenter.utility.Utility
               .alertOneButtonTitle(activity, LOGIN_ERROR_MESSAGE, errorMessage, okbutton, null,
                     (plugin != null) && (plugin.getFragmentController() != null)
                           && (plugin.getFragmentController().getTopBackStackEntry() != null)
                           && (plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                           .getFragmentController().getTopBackStackEntry().getName() : "");
         error.setHandled();
         analytics.trackAction("nac.error", getLoginAnalyticsErrorMessage(returnCode, errorMessage));
      }

      return errorMessage;
   }

   /**
    * Updates the refresh token from the body of a 400 error response, if it carries one.
    * 
    * @param retrofitError
    *           error that came from retrofit.
    */
   public void updateRefreshToken(RetrofitError retrofitError) {
      // Only a 400 response with a body is examined; a missing error, response or body, or any
      // other status, leaves the stored token as it is.
      if ((retrofitError != null) && (retrofitError.getResponse() != null)
            && (retrofitError.getResponse().getStatus() == 400) && (retrofitError.getResponse().getBody() != null)) {

         try {
            // Any failure here, such as a body that is not a JSON object or a refresh_token that
            // is not a string, is caught below and leaves the token unchanged.
            JsonObject errorJson = (JsonObject) retrofitError.getBodyAs(JsonObject.class);
            if (errorJson.has("refresh_token")) {
               String refreshToken = errorJson.get("refresh_token").getAsString();

               // The RefreshToken instance is updated first, then the refresh-token manager is
               // asked to generate and store the encrypted token for PIN.
               RefreshToken.getInstance().setToken(refreshToken);
               refreshTokenManager.generateAndStoreEncryptedTokenForPIN();
            }
         } catch (Exception e) {
            // an unreadable error body leaves the token unchanged
         }
      }
   }

   private boolean isAccountLocked(String returnCode) {
      // Calling equals on the constants makes a null return code give false instead of throwing.
      return ReturnCode.LOGIN_ACCOUNT_LOCKED.toString().equals(returnCode)
            || ReturnCode.LOGIN_ACCOUNT_JUST_LOCKED.toString().equals(returnCode);
   }

   private android.content.DialogInterface.OnClickListener getRefreshTokenRevokeOkayListener() {
      return new android.content.DialogInterface.OnClickListener() {
         // Runs when the user taps okay; the revoked flag is stored before
         // RefreshTokenRevokedHandler is posted.
         public void onClick(DialogInterface dialog, int id) {
            SharedPrefUtility.saveBooleanToSharedPreferences(plugin.getApplication(),
                  "PIN_REFRESH_TOKEN_REVOKED", true);
            bus.post(new RefreshTokenRevokedHandler());
         }
      };
   }

   private boolean isRefreshTokenRevoked(LoginError error) {
      // True only for a 400 response with a body whose originating request was an
      // OAuthRefreshTokenRequest; a 400 from a plain login does not count.
      return (error.getRetrofitError() != null)
            && (error.getRetrofitError().getResponse() != null)
            && (error.getRetrofitError().getResponse().getStatus() == 400)
            && (error.getRetrofitError().getResponse().getBody() != null)
            && (error.getOriginatingRequest() instanceof OAuthRefreshTokenRequest);
   }

   String getLoginAnalyticsErrorMessage(String returnCode, String errorMessage) {
      // For return code 123 and message Bad this gives NAC:Login:123|Bad; a null return code
      // appears as the text null.
      return "NAC:Login:" + returnCode + "|" + errorMessage;
   }

   /**
    * Helper method that returns if the given return code is one of the return codes corresponding to an
    * invalid password.
    * 
    * @param returnCode
    *           the return code for the login attempt.
    * @return true if we match an invalid password, false otherwise.
    */
   public boolean isInvalidPassword(String returnCode) {
      // Three return codes count as an invalid password; a null code matches none of them.
      return ReturnCode.LOGIN_PASSWORD_NO_MATCH.toString().equals(returnCode)
            || ReturnCode.DATA_VALIDATION_FAILED_TWO.toString().equals(returnCode)
            || ReturnCode.LOGIN_PASSWORD_BAD_FORMAT.toString().equals(returnCode);
   }

   /**
    * Fires a bus request for an online sign in.
    * 
    * @param activity
    *           FragmentActivity activity.
    * @param username
    *           username used for login.
    * @param password
    *           password used for login.
    */
   public void signInOnline(FragmentActivity activity, String username, String password) {
      // The request is only posted on the bus; no result comes back from this method.
      LoginRequest request = factory.create(LoginRequest.class)
            .initialize(username, password, Utility.getAppId(activity));

      bus.post(request);
   }

   /**
    * Helper method to determine if we need to display an EULA modal.
    *
    * @param loginComplete
    *           The event sent from login.
    * @param authenticationSuccessListener
    *           The listener to notify of an authentication success
    * @return true if the EULA was shown, false otherwise.
    */
   public boolean showEula(final BaseLoginComplete loginComplete,
         final AuthenticationSuccessListener authenticationSuccessListener) {
      /* Determine if we need to show the EULA user acknowledgement dialog */
      boolean didShowEULA = false;

      // Any difference between the last accepted value and the configured eulaLastUpdatedV2, not
      // only an older one, shows the agreement screen.
      String lastAcceptedEULAVersionDate = utility.getLastEULAAccepted(plugin.getApplication(),
            bus, plugin.getApplicationConfiguration());
      if (!(lastAcceptedEULAVersionDate.equals(configMapper.get("eulaLastUpdatedV2").toString()))) {
         EULAFragment eulaFragment = EULAFragment.newInstance(new EULAFragment.AgreementAcknowledgementCallback() {

            @Override
            public void onAccept() {
               // Acceptance resumes the deferred login through eulaAccepted, using the application
               // configuration as read when the user accepts rather than when the screen opened.
               eulaAccepted(loginComplete,
                     plugin.getApplicationConfiguration(), authenticationSuccessListener);
            }

            @Override
            public void onDecline() {
               analytics.trackAction("nac.Cancel", "I do not Accept");
               // Declining posts a logout request, and handleLoginComplete is not called for this
               // login.
               bus.post(factory.create(LogoutRequest.class));
            }
         });
         plugin.getFragmentController().changeFragments(eulaFragment, TransitionType.SLIDE_VERTICAL_FADE_POP);
         // Returning true tells the caller that finishing the login now waits on the user's
         // choice.
         didShowEULA = true;
      }
      return didShowEULA;
   }

   /**
    * Having presented or bypassed the EULA user acknowledgement modal handle login complete.
    * 
    * @param loginComplete
    *           The login complete event
    * @param configuration
    *           application configuration to modify.
    */
   public void handleLoginComplete(BaseLoginComplete loginComplete, ApplicationConfiguration configuration,
         AuthenticationSuccessListener authenticationSuccessListener) {
      // The primary return code picks the path: success counts the login, updates the
      // configuration and notifies the listener; out-of-band releases the screen and opens the
      // out-of-band fragment; any other code only posts the configuration change below.
      String primaryReturnCode = loginComplete.getLoginDTO().getResponse().getClientReturnHeader().getReturnCode();
      Account account = loginComplete.getLoginDTO().getResponse().getAccount();
      boolean isFederatedLogin = loginComplete.getLoginDTO().isFederatedLogin();

      // figure out whether we logged on with some form of success, or need to do OOB
      if (ReturnCode.LOGIN_PRIMARY_SUCCESS.toString().equals(primaryReturnCode)) {

         // count only fully completed logins, not ones still waiting on out of band
         updateLoginCount();
         // afterSuccessfulLoginConfiguration posts its own configuration change, so on success the
         // event is posted twice, once there and once at the end of this method.
         afterSuccessfulLoginConfiguration(account, configuration);

         authenticationSuccessListener.onAuthenticationSuccess(new AuthenticationSuccess());
      } else if (ReturnCode.LOGIN_OUT_OF_BAND_REQUIRED.toString().equals(primaryReturnCode)) {
         // The screen blocked during sign-in is released before switching to the out-of-band
         // fragment.
         plugin.getFragmentController().unblockScreen();
         // The out-of-band fragment receives the encrypted key, account, user name and password
         // from the login event, the help section title from the configuration, and the federated
         // flag.
         InitiateOOBFragment initiateFragment = InitiateOOBFragment.newInstance(
               loginComplete.getEncryptedKey(), account, loginComplete.getUsername(),
               loginComplete.getUserPassword(), "SECURED_DESTINATION", false, configMapper
                     .get("signInHelpSectionTitle").toString(), false, isFederatedLogin);
         plugin.getFragmentController().changeFragments(initiateFragment, TransitionType.SLIDE_HORIZONTAL);
      }

      bus.post(new ApplicationConfigurationChanged(configuration));
   }

   private void eulaAccepted(BaseLoginComplete loginComplete,
         ApplicationConfiguration configuration, AuthenticationSuccessListener authenticationSuccessListener) {

      // The accepted value is written to shared preferences and to the configuration before the
      // login is finished, so both match eulaLastUpdatedV2 afterwards.
      SharedPrefUtility.saveStringToSharedPreferences(plugin.getApplication(), "eulaLastUpdatedV2",
            configMapper.get("eulaLastUpdatedV2").toString());
      configuration.setLastEULAAccepted(configMapper.get("eulaLastUpdatedV2").toString());
      handleLoginComplete(loginComplete, configuration, authenticationSuccessListener);
   }

   /**
    * Sends a request to logout the plugin.
    */
   public void signOut() {
      // The logout request is only posted; callers such as handleLoginError carry on at once
      // without waiting for it.
      bus.post(factory.create(LogoutRequest.class));
   }

   protected void updateLoginCount() {
      // The count moves only when useOauthAuthentication is true; for example a stored count of 2
      // becomes 3, and a missing value, read as 0, becomes 1.
      if (Utility.getBooleanFromString(plugin.getContentConfigurationMap().get(
            "useOauthAuthentication"))) {
         int noOfLogins = SharedPrefUtility.getIntegerFromSharedPreferences(
               plugin.getApplication(), "noOfLogins", 0) + 1;
         SharedPrefUtility.saveIntegerToSharedPreferences(plugin.getApplication(), "noOfLogins",
               noOfLogins);
      }
   }
}
