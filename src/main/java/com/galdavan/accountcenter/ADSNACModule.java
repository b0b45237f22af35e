/*
 * Builds the plugin's Dagger 1 object graph from the plugin object handed to the constructor.
 * Environment and configuration maps become base-URL value objects, which feed Retrofit
 * rest-client providers, which in turn create the API proxies that the services use. One shared
 * OkHttpClient carries the authorization interceptor, cookies, hostname verifier and TLS socket
 * factory, and it is cloned into a 60-second general Client and a 20-second TimeoutHttpClient.
 * Providers marked @Singleton run once per graph, while unmarked ones run again at every
 * injection, so their plugin reads and configuration loads happen again each time. Because the
 * module is declared incomplete and a library, it may use bindings from other modules and may
 * leave some providers unused, and staticInjections makes Configurator's static @Inject fields
 * fillable through the graph.
 */
package com.galdavan.accountcenter;

import ads.com.google.gson.Gson;
import ads.com.squareup.okhttp.OkHttpClient;
import ads.com.squareup.otto.Bus;
import ads.com.squareup.picasso.Picasso;
import ads.dagger.Provides;
import ads.javax.inject.Inject;
import ads.javax.inject.Named;
import ads.javax.inject.Singleton;
import ads.retrofit.ErrorHandler;
import ads.retrofit.RequestInterceptor;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Client;
import ads.retrofit.client.OkClient;
import ads.retrofit.client.Response;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v7.preference.R;
import android.support.v4.content.res.TypedArrayUtils;
import android.support.v4.app.FragmentManager;
import android.support.v7.preference.Preference;
import android.support.v7.view.ContextThemeWrapper;
import android.util.Log;
import android.util.TypedValue;

import com.galdavan.accountcenter.accountactivity.StatementsManager;
import com.galdavan.accountcenter.accountactivity.TransactionsManager;
import com.galdavan.accountcenter.analytics.ADSEventDispatcher;
import com.galdavan.accountcenter.analytics.ADSEventLogger;
import com.galdavan.accountcenter.analytics.AdobeAnalytics;
import com.galdavan.accountcenter.analytics.BaseFirebaseUrl;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.PostFromAnyThreadBus;
import com.galdavan.accountcenter.bus.WorkflowRouter;
import com.galdavan.accountcenter.configuration.ConfigurationManager;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.log.ADSFirebaseLogger;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.model.ContentMap;
import com.galdavan.accountcenter.configuration.model.Functional;
import com.galdavan.accountcenter.configuration.model.FunctionalMap;
import com.galdavan.accountcenter.configuration.model.StyleMap;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.configuration.settings.BaseOAuthServiceUrl;
import com.galdavan.accountcenter.configuration.settings.BasePingAccessServiceUrl;
import com.galdavan.accountcenter.configuration.settings.BasePingFederatedServiceUrl;
import com.galdavan.accountcenter.configuration.settings.BaseServiceUrl;
import com.galdavan.accountcenter.configuration.settings.Channel;
import com.galdavan.accountcenter.configuration.settings.DeviceToken;
import com.galdavan.accountcenter.configuration.settings.Version;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.core.GlobalBusListener;
import com.galdavan.accountcenter.core.client.TimeoutHttpClient;
import com.galdavan.accountcenter.core.logging.Logger;
import com.galdavan.accountcenter.core.provider.ADSFirebaseRestClientProvider;
import com.galdavan.accountcenter.core.provider.ADSPingAccessRestClientProvider;
import com.galdavan.accountcenter.core.provider.ADSPingFederatedRestClientProvider;
import com.galdavan.accountcenter.core.provider.ADSRestTimeoutClientProvider;
import com.galdavan.accountcenter.core.provider.ConfigurationRestClientProvider;
import com.galdavan.accountcenter.core.provider.OAuthRestClientProvider;
import com.galdavan.accountcenter.json.ADSNACGsonBuilder;
import com.galdavan.accountcenter.model.SpinnerListData;
import com.galdavan.accountcenter.network.ADSNACSSLSocketFactory;
import com.galdavan.accountcenter.network.AuthTokenRetriever;
import com.galdavan.accountcenter.network.AuthorizationInterceptor;
import com.galdavan.accountcenter.network.CertificatePinningValidation;
import com.galdavan.accountcenter.network.callback.ErrorHandlingCallback;
import com.galdavan.accountcenter.network.callback.FederatedInitiateOOBResponseCallback;
import com.galdavan.accountcenter.network.callback.InitiateOOBAuthenticationResponseCallback;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.errorhandler.ErrorDigester;
import com.galdavan.accountcenter.network.errorhandler.KillSwitchErrorHandler;
import com.galdavan.accountcenter.network.errorhandler.NetworkErrorPresenter;
import com.galdavan.accountcenter.network.exception.CertPinningException;
import com.galdavan.accountcenter.network.exception.KillSwitchException;
import com.galdavan.accountcenter.network.exception.NetworkException;
import com.galdavan.accountcenter.network.exception.UnauthorizedException;
import com.galdavan.accountcenter.network.model.Entry.LoginRequestEntry;
import com.galdavan.accountcenter.network.model.Entry.SimpleEntry;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.RequestRegistry;
import com.galdavan.accountcenter.network.model.request.account.statements.StatementsRequest;
import com.galdavan.accountcenter.network.model.request.account.transactions.OAuthTransactionsRequest;
import com.galdavan.accountcenter.network.model.request.account.transactions.TransactionsRequest;
import com.galdavan.accountcenter.network.model.request.login.getaccountdata.GetAccountDataRequest;
import com.galdavan.accountcenter.network.model.request.login.getaccountdata.OAuthGetAccountDataRequest;
import com.galdavan.accountcenter.network.model.request.login.login.LoginRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.GetRewardsCertificateRequest;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions.GetRewardsTransactionsRequest;
import com.galdavan.accountcenter.network.services.ConfigurationAPI;
import com.galdavan.accountcenter.network.services.ConfigurationService;
import com.galdavan.accountcenter.network.services.CrashLogAPI;
import com.galdavan.accountcenter.network.services.CrashLogService;
import com.galdavan.accountcenter.network.services.LoginTimeoutAPI;
import com.galdavan.accountcenter.network.services.LoginTimeoutService;
import com.galdavan.accountcenter.network.services.RewardsCertificatesCallback;
import com.galdavan.accountcenter.network.services.RewardsTransactionsCallback;
import com.galdavan.accountcenter.network.services.oauth.AccessTokenStorage;
import com.galdavan.accountcenter.network.services.oauth.InMemoryTokenStorage;
import com.galdavan.accountcenter.network.services.oauth.OAuthTokenAPI;
import com.galdavan.accountcenter.network.services.oauth.OAuthTokenService;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;
import com.galdavan.accountcenter.rewards.RewardsConfigurationManager;
import com.galdavan.accountcenter.rewards.RewardsRowGenerator;
import com.galdavan.accountcenter.rewards.RewardsTransactionManager;
import com.galdavan.accountcenter.security.PBKDF2SHA256KeyProvider;
import com.galdavan.accountcenter.services.SessionExtenderHelper;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.services.barcode.LoadBarcodeTask;
import com.galdavan.accountcenter.settings.PinAuthenticationSetting;
import com.galdavan.accountcenter.settings.SettingsManager;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.ADSTouchCaptureLayer;
import com.galdavan.accountcenter.ui.AuthTokenRetrieverCallback;
import com.galdavan.accountcenter.ui.CachedImageLoader;
import com.galdavan.accountcenter.ui.ConfigurationReloadView;
import com.galdavan.accountcenter.ui.ContainerFragment;
import com.galdavan.accountcenter.ui.ContainerFragmentProvider;
import com.galdavan.accountcenter.ui.DigitalCardProperties;
import com.galdavan.accountcenter.ui.ForgetPasswordWorkflow;
import com.galdavan.accountcenter.ui.FragmentController;
import com.galdavan.accountcenter.ui.GliderLoader;
import com.galdavan.accountcenter.ui.ImageLoader;
import com.galdavan.accountcenter.ui.LoadingFragment;
import com.galdavan.accountcenter.ui.RefreshTokenManager;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.ui.accountactivity.CreditSummaryFragment;
import com.galdavan.accountcenter.ui.accountactivity.CreditSummaryWorkflow;
import com.galdavan.accountcenter.ui.accountactivity.FilterFragmentPredefinedDateRangesAdapter;
import com.galdavan.accountcenter.ui.accountactivity.ScrollingCalendarFragment;
import com.galdavan.accountcenter.ui.accountactivity.ScrollingCalendarWorkflow;
import com.galdavan.accountcenter.ui.accountactivity.StatementContentCallback;
import com.galdavan.accountcenter.ui.accountactivity.StatementListAdapter;
import com.galdavan.accountcenter.ui.accountactivity.StatementPdfHelper;
import com.galdavan.accountcenter.ui.accountactivity.StatementSummaryWorkflow;
import com.galdavan.accountcenter.ui.accountactivity.StatementsFragment;
import com.galdavan.accountcenter.ui.accountactivity.TransactionDetailFragment;
import com.galdavan.accountcenter.ui.accountactivity.TransactionFilterFragment;
import com.galdavan.accountcenter.ui.accountactivity.TransactionFilterWorkflow;
import com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryAdapter;
import com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryFragment;
import com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow;
import com.galdavan.accountcenter.ui.animation.AnimateDialAnimationListener;
import com.galdavan.accountcenter.ui.animation.TapAnimator;
import com.galdavan.accountcenter.ui.appupdate.AppUpdateFragment;
import com.galdavan.accountcenter.ui.appupdate.AppUpdateManager;
import com.galdavan.accountcenter.ui.avatar.CropActivity;
import com.galdavan.accountcenter.ui.common.EmbeddableWebViewFragment;
import com.galdavan.accountcenter.ui.common.GenericWebViewFragment;
import com.galdavan.accountcenter.ui.common.LoadHtmlListener;
import com.galdavan.accountcenter.ui.common.TierLevelMessageBuilder;
import com.galdavan.accountcenter.ui.common.WebViewLoader;
import com.galdavan.accountcenter.ui.creditlimitincrease.ApprovedCreditLimitIncreaseFragment;
import com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager;
import com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseWorkflow;
import com.galdavan.accountcenter.ui.creditlimitincrease.DisapprovedCreditLimitIncreaseFragment;
import com.galdavan.accountcenter.ui.creditlimitincrease.RequestCreditLimitIncreaseFragment;
import com.galdavan.accountcenter.ui.digitalcard.DigitalCardWorkflow;
import com.galdavan.accountcenter.ui.digitalcard.EnrollmentBenefits;
import com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow;
import com.galdavan.accountcenter.ui.link.LinkAccountsPromoFragment;
import com.galdavan.accountcenter.ui.link.LinkAccountsSuccessFragment;
import com.galdavan.accountcenter.ui.link.LinkAccountsWorkflow;
import com.galdavan.accountcenter.ui.link.LinkNagFragment;
import com.galdavan.accountcenter.ui.link.LinkSuccessWorkflow;
import com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager;
import com.galdavan.accountcenter.ui.mvc.MVCFragment;
import com.galdavan.accountcenter.ui.mvc.MVCSlidePageFragment;
import com.galdavan.accountcenter.ui.mvc.MVCWorkflow;
import com.galdavan.accountcenter.ui.mvcenrollment.MvcEnrollmentFragment;
import com.galdavan.accountcenter.ui.mvcenrollment.MvcEnrollmentWorkflow;
import com.galdavan.accountcenter.ui.payments.BillPayAgreement;
import com.galdavan.accountcenter.ui.payments.MakeAPaymentWorkflow;
import com.galdavan.accountcenter.ui.payments.PaymentDetailFragment;
import com.galdavan.accountcenter.ui.payments.PaymentFragment;
import com.galdavan.accountcenter.ui.payments.PaymentOverviewFragment;
import com.galdavan.accountcenter.ui.payments.PaymentOverviewWorkflow;
import com.galdavan.accountcenter.ui.payments.PaymentsOverviewListsAdapter;
import com.galdavan.accountcenter.ui.pinauthentication.EnablePinFragment;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationWorkflow;
import com.galdavan.accountcenter.ui.pinauthentication.PinConfirmPasswordFragment;
import com.galdavan.accountcenter.ui.pinauthentication.PinCreateFragment;
import com.galdavan.accountcenter.ui.pinauthentication.PinEnableDialog;
import com.galdavan.accountcenter.ui.pinauthentication.PinKeyPadView;
import com.galdavan.accountcenter.ui.pinauthentication.PinOptToggleFragment;
import com.galdavan.accountcenter.ui.register.ACRegistrationStrategy;
import com.galdavan.accountcenter.ui.register.OAuthRegistrationStrategy;
import com.galdavan.accountcenter.ui.register.PaperlessEnrollmentAgreement;
import com.galdavan.accountcenter.ui.register.PaperlessEnrollmentBenefitsFragment;
import com.galdavan.accountcenter.ui.register.RegistrationAccountDetailsFragment;
import com.galdavan.accountcenter.ui.register.RegistrationCreateAccountFragment;
import com.galdavan.accountcenter.ui.register.RegistrationStrategy;
import com.galdavan.accountcenter.ui.register.RegistrationWorkflow;
import com.galdavan.accountcenter.ui.rewards.AvailableCertificateListFragment;
import com.galdavan.accountcenter.ui.rewards.ErrorCertificateListFragment;
import com.galdavan.accountcenter.ui.rewards.ExpiredCertificateListFragment;
import com.galdavan.accountcenter.ui.rewards.MVCSlidePagerAdapter;
import com.galdavan.accountcenter.ui.rewards.RedeemedCertificateListFragment;
import com.galdavan.accountcenter.ui.rewards.RewardsActivityAdapter;
import com.galdavan.accountcenter.ui.rewards.RewardsActivityDetailFragment;
import com.galdavan.accountcenter.ui.rewards.RewardsActivityFragment;
import com.galdavan.accountcenter.ui.rewards.RewardsCertificatePagerAdapter;
import com.galdavan.accountcenter.ui.rewards.RewardsCertificateWorkflow;
import com.galdavan.accountcenter.ui.rewards.RewardsDetailsFragment;
import com.galdavan.accountcenter.ui.rewards.RewardsFragmentPagerAdapter;
import com.galdavan.accountcenter.ui.rewards.RewardsListFragment;
import com.galdavan.accountcenter.ui.rewards.RewardsOverviewFragment;
import com.galdavan.accountcenter.ui.rewards.RewardsOverviewWorkflow;
import com.galdavan.accountcenter.ui.rewards.RewardsSummaryFragment;
import com.galdavan.accountcenter.ui.rewards.RewardsTermsFragment;
import com.galdavan.accountcenter.ui.securehome.ConfiguredHomeWorkflow;
import com.galdavan.accountcenter.ui.securehome.DigitalCardButtonView;
import com.galdavan.accountcenter.ui.securehome.SecureHomeFragmentProvider;
import com.galdavan.accountcenter.ui.securehome.SecureHomeWorkflow;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.settings.BooleanPreference;
import com.galdavan.accountcenter.ui.settings.SettingsFragment;
import com.galdavan.accountcenter.ui.settings.SettingsListAdapter;
import com.galdavan.accountcenter.ui.settings.SettingsView;
import com.galdavan.accountcenter.ui.settings.SettingsWorkFlow;
import com.galdavan.accountcenter.ui.signin.EULAFragment;
import com.galdavan.accountcenter.ui.signin.EncryptionTask;
import com.galdavan.accountcenter.ui.signin.ForceResetPasswordFragment;
import com.galdavan.accountcenter.ui.signin.ForgotUsernameFragment;
import com.galdavan.accountcenter.ui.signin.InitiateOOBFragment;
import com.galdavan.accountcenter.ui.signin.ResetPasswordFragment;
import com.galdavan.accountcenter.ui.signin.SignInFragment;
import com.galdavan.accountcenter.ui.signin.VerifyOOBFragment;
import com.galdavan.accountcenter.ui.signin.VerifyUsernameFragment;
import com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment;
import com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow;
import com.galdavan.accountcenter.ui.unlink.UnlinkAccountsFragment;
import com.galdavan.accountcenter.ui.unlink.UnlinkAccountsWorkflow;
import com.galdavan.accountcenter.ui.view.ADSAnimatedDialView;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSButtonView;
import com.galdavan.accountcenter.ui.view.ADSCircleView;
import com.galdavan.accountcenter.ui.view.ADSCurrencyEditText;
import com.galdavan.accountcenter.ui.view.ADSFormDropdown;
import com.galdavan.accountcenter.ui.view.ADSFormEditText;
import com.galdavan.accountcenter.ui.view.ADSFormFieldButton;
import com.galdavan.accountcenter.ui.view.ADSFrameLayout;
import com.galdavan.accountcenter.ui.view.ADSFrameLayoutBase;
import com.galdavan.accountcenter.ui.view.ADSGifImageView;
import com.galdavan.accountcenter.ui.view.ADSImageView;
import com.galdavan.accountcenter.ui.view.ADSKeyPadButtonView;
import com.galdavan.accountcenter.ui.view.ADSKeyPadImageButtonView;
import com.galdavan.accountcenter.ui.view.ADSLinearLayout;
import com.galdavan.accountcenter.ui.view.ADSLinearLayoutBase;
import com.galdavan.accountcenter.ui.view.ADSListButtonView;
import com.galdavan.accountcenter.ui.view.ADSLoginPinKeyPadView;
import com.galdavan.accountcenter.ui.view.ADSMultiSelectionDropdown;
import com.galdavan.accountcenter.ui.view.ADSMultiSelectorSpinner;
import com.galdavan.accountcenter.ui.view.ADSMultiSelectorSpinnerAdapter;
import com.galdavan.accountcenter.ui.view.ADSPaymentsOverviewScheduledList;
import com.galdavan.accountcenter.ui.view.ADSRelativeLayout;
import com.galdavan.accountcenter.ui.view.ADSRulesIndicatorItem;
import com.galdavan.accountcenter.ui.view.ADSRulesIndicatorView;
import com.galdavan.accountcenter.ui.view.ADSSwitchView;
import com.galdavan.accountcenter.ui.view.ADSSwitchViewBase;
import com.galdavan.accountcenter.ui.view.ADSTableLayout;
import com.galdavan.accountcenter.ui.view.ADSTextView;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.ADSWebView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AutoFitView.ADSAutofitTextView;
import com.galdavan.accountcenter.ui.view.BlockscreenView;
import com.galdavan.accountcenter.ui.view.CheckBox;
import com.galdavan.accountcenter.ui.view.ConfirmTaskView;
import com.galdavan.accountcenter.ui.view.DigitalCardView;
import com.galdavan.accountcenter.ui.view.FooterView;
import com.galdavan.accountcenter.ui.view.ForceResetPasswordWorkflow;
import com.galdavan.accountcenter.ui.view.ListButtonValueView;
import com.galdavan.accountcenter.ui.view.ListRowSelectableView;
import com.galdavan.accountcenter.ui.view.ListRowView;
import com.galdavan.accountcenter.ui.view.NetworkErrorView;
import com.galdavan.accountcenter.ui.view.PaymentsOverviewListRowView;
import com.galdavan.accountcenter.ui.view.RewardsActivityRow;
import com.galdavan.accountcenter.ui.view.SettingsListRowView;
import com.galdavan.accountcenter.ui.view.SignoutADSButtonView;
import com.galdavan.accountcenter.ui.view.SnackbarAlertView;
import com.galdavan.accountcenter.ui.view.StrengthIndicatorView;
import com.galdavan.accountcenter.ui.view.TextViewBody;
import com.galdavan.accountcenter.ui.view.TextViewError;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;
import com.galdavan.accountcenter.ui.view.TextViewHint;
import com.galdavan.accountcenter.ui.view.Transaction.TransactionBarView;
import com.galdavan.accountcenter.ui.view.Transaction.TransactionSearchBarView;
import com.galdavan.accountcenter.ui.view.UsernamePasswordView;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.ui.view.WebViewNavigationView;
import com.galdavan.accountcenter.ui.view.payments.PaymentAddBankAccountView;
import com.galdavan.accountcenter.ui.view.payments.PaymentAmountView;
import com.galdavan.accountcenter.ui.view.payments.PaymentBankAccountView;
import com.galdavan.accountcenter.ui.view.payments.PaymentBaseView;
import com.galdavan.accountcenter.ui.view.payments.PaymentDateView;
import com.galdavan.accountcenter.ui.view.payments.PaymentDetailRowView;
import com.galdavan.accountcenter.ui.view.payments.PaymentDetailView;
import com.galdavan.accountcenter.ui.view.payments.PaymentHelpView;
import com.galdavan.accountcenter.ui.view.payments.PaymentOtherAmountView;
import com.galdavan.accountcenter.ui.view.payments.PaymentOverviewView;
import com.galdavan.accountcenter.ui.view.payments.PaymentReceiptView;
import com.galdavan.accountcenter.ui.view.payments.PaymentReviewView;
import com.galdavan.accountcenter.ui.view.progressindicator.BaseStepIndicatorView;
import com.galdavan.accountcenter.ui.view.progressindicator.ThreeStepIndicatorView;
import com.galdavan.accountcenter.ui.view.progressindicator.TwoStepIndicatorView;
import com.galdavan.accountcenter.ui.view.registration.RegistrationWithAccountView;
import com.galdavan.accountcenter.ui.view.scrollview.SecureHomeScrollView;
import com.galdavan.accountcenter.ui.view.tabbar.ADSPagerSlidingTabStrip;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.ActionTileView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.AvailableCreditListItemView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.AvailableCreditView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.CreditLimitIncreaseListItemView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.CreditLimitView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.MakeAPaymentListItemView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.PaymentsRowDateView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.PaymentsRowListItemView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.RewardsListItemView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.RewardsPointsDialView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.RewardsPointsView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.RewardsTextPointsView;
import com.galdavan.accountcenter.ui.view.tiledsecurehome.SecureHomeActionTilesView;
import com.galdavan.accountcenter.utility.ActionsPaymentsUtility;
import com.galdavan.accountcenter.utility.ExceptionHandler;
import com.galdavan.accountcenter.utility.FragmentUtility;
import com.galdavan.accountcenter.utility.HttpServiceUtility;
import com.galdavan.accountcenter.utility.ITimeStampProvider;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.PaymentsDataCache;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.AllianceNPI;
import com.galdavan.client.api.Environment;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * This class is a dependency module for Dagger. It should be used to contain all application level
 * dependencies that need to be provided in places where injection has been defined
 * <p>
 * Once injection has been defined for a class, create a field of the injected type in your class
 * and annotate it with "@Inject". Once these pieces are in place, Dagger will take care of
 * providing the dependency for your object.
 */

@ads.dagger.Module(
        complete = false,
        injects = {
                AccessTokenStorage.class,
                ActionBarView.class,
                ActionsPaymentsUtility.class,
                ActionTileView.class,
                AdobeAnalytics.class,
                ADSAccountCenter.class,
                ADSAnimatedDialView.class,
                ADSAutofitTextView.class,
                ADSButtonStickyView.class,
                ADSButtonView.class,
                ADSCircleView.class,
                ADSEventDispatcher.class,
                ADSEventLogger.class,
                ADSFirebaseLogger.class,
                ADSFormDropdown.class,
                ADSFormEditText.class,
                ADSCurrencyEditText.class,
                ADSFormFieldButton.class,
                ADSFrameLayout.class,
                ADSFrameLayoutBase.class,
                ADSGifImageView.class,
                ADSImageView.class,
                ADSKeyPadButtonView.class,
                ADSKeyPadImageButtonView.class,
                ADSLinearLayout.class,
                ADSLinearLayoutBase.class,
                ADSListButtonView.class,
                ADSLoginPinKeyPadView.class,
                ADSMultiSelectionDropdown.class,
                ADSMultiSelectorSpinner.class,
                ADSMultiSelectorSpinnerAdapter.class,
                ADSNACFragment.class,
                ADSNACPlugin.class,
                ADSPagerSlidingTabStrip.class,
                ADSPaymentsOverviewScheduledList.class,
                ADSRelativeLayout.class,
                ADSRulesIndicatorItem.class,
                ADSRulesIndicatorView.class,
                ADSSwitchView.class,
                ADSSwitchViewBase.class,
                ADSTableLayout.class,
                ADSTextView.class,
                ADSTextViewLink.class,
                ADSTouchCaptureLayer.class,
                ADSWebView.class,
                AllianceNPI.class,
                AnimateDialAnimationListener.class,
                ApplicationConfigurationHelper.class,
                ApprovedCreditLimitIncreaseFragment.class,
                AppUpdateManager.class,
                AppUpdateFragment.class,
                AuthTokenRetriever.class,
                AuthTokenRetrieverCallback.class,
                AvailableCertificateListFragment.class,
                AvailableCreditListItemView.class,
                AvailableCreditView.class,
                BaseFirebaseUrl.class,
                BaseOAuthServiceUrl.class,
                BaseStepIndicatorView.class,
                BillPayAgreement.class,
                BlockscreenView.class,
                BooleanPreference.class,
                Bus.class,
                CachedImageLoader.class,
                CertificatePinningValidation.class,
                CheckBox.class,
                CompleteLinkAccountsWorkflow.AuthTokenRetrieverCallback.class,
                CompleteLinkAccountsWorkflow.class,
                CompleteLinkAccountsWorkflow.Presenter.class,
                ConfigMapper.class,
                ConfigurableViewRegistry.class,
                ConfigurationManager.class,
                ConfigurationReloadView.class,
                ConfigurationService.class,
                Configurator.class,
                ConfiguredHomeWorkflow.class,
                ConfirmTaskView.class,
                ContainerFragment.class,
                ContainerFragmentProvider.class,
                ContentMap.class,
                CrashLogAPI.class,
                CrashLogService.class,
                CreditLimitIncreaseListItemView.class,
                CreditLimitIncreaseManager.class,
                CreditLimitIncreaseWorkflow.class,
                CreditLimitView.class,
                CreditSummaryFragment.class,
                CreditSummaryWorkflow.class,
                CropActivity.class,
                DigitalCardButtonView.class,
                DigitalCardProperties.class,
                DigitalCardView.class,
                DigitalCardWorkflow.class,
                DigitalCardWorkflow.DigitalCardWorkflowPresenter.class,
                DisapprovedCreditLimitIncreaseFragment.class,
                EmbeddableWebViewFragment.class,
                EnablePinFragment.class,
                EnrollmentBenefits.class,
                ErrorCertificateListFragment.class,
                ErrorDigester.class,
                ErrorHandlingCallback.class,
                EULAFragment.class,
                EncryptionTask.class,
                ExpiredCertificateListFragment.class,
                FilterFragmentPredefinedDateRangesAdapter.class,
                FooterView.class,
                ForceResetPasswordFragment.class,
                ForceResetPasswordWorkflow.class,
                ForgetPasswordWorkflow.class,
                ForgotUsernameFragment.class,
                FragmentUtility.class,
                GenericWebViewFragment.class,
                GlobalBusListener.class,
                HttpServiceUtility.class,
                ImageLoader.class,
                Initializer.class,
                InitiateOOBAuthenticationResponseCallback.class,
                FederatedInitiateOOBResponseCallback.class,
                InitiateOOBFragment.class,
                LinkAccountsPromoFragment.class,
                LinkAccountsSuccessFragment.class,
                LinkAccountsWorkflow.class,
                LinkNagFragment.class,
                LinkSuccessWorkflow.class,
                ListButtonValueView.class,
                ListRowSelectableView.class,
                ListRowView.class,
                LoadBarcodeTask.class,
                LoadHtmlListener.class,
                LoadingFragment.class,
                LoginTimeoutService.class,
                LoginTimeoutService.LoginCallback.class,
                MakeAPaymentListItemView.class,
                MakeAPaymentWorkflow.class,
                MvcEnrollmentFragment.class,
                MvcEnrollmentWorkflow.class,
                MVCFragment.class,
                MVCSlidePageFragment.class,
                MVCSlidePagerAdapter.class,
                MVCWorkflow.class,
                NetworkErrorPresenter.class,
                NetworkErrorView.class,
                OAuthRestClientProvider.class,
                OAuthTokenAPI.class,
                OAuthTokenService.class,
                OAuthTokenService.ForgotUserNameResponseHandler.class,
                OAuthTokenService.LoginResponseHandler.class,
                OAuthTokenService.FederatedLoginResponseHandler.class,
                OAuthTokenService.RegisterComputerResponseHandler.class,
                OAuthTokenService.RevokeHandler.class,
                OAuthTokenService.RewardResponseHandler.class,
                OAuthTokenService.StatementsResponseHandler.class,
                OAuthTokenService.TransactionsResponseHandler.class,
                OAuthTokenService.ValidateAccountHandler.class,
                PaperlessEnrollmentAgreement.class,
                PaperlessEnrollmentBenefitsFragment.class,
                PaymentAddBankAccountView.class,
                PaymentAmountView.class,
                PaymentBankAccountView.class,
                PaymentBaseView.class,
                PaymentDateView.class,
                PaymentDetailFragment.class,
                PaymentDetailRowView.class,
                PaymentDetailView.class,
                PaymentFragment.class,
                PaymentHelpView.class,
                PaymentOtherAmountView.class,
                PaymentOverviewFragment.class,
                PaymentOverviewView.class,
                PaymentOverviewWorkflow.class,
                PaymentReceiptView.class,
                PaymentReviewView.class,
                PaymentsDataCache.class,
                PaymentsOverviewListRowView.class,
                PaymentsOverviewListsAdapter.class,
                PaymentsRowDateView.class,
                PaymentsRowDateView.class,
                PaymentsRowListItemView.class,
                PaymentsRowListItemView.class,
                Picasso.Builder.class,
                PinAuthenticationManager.class,
                PinAuthenticationSetting.class,
                PinAuthenticationWorkflow.class,
                PinConfirmPasswordFragment.class,
                PinCreateFragment.class,
                PinEnableDialog.class,
                PinKeyPadView.class,
                PinKeyPadView.class,
                PinOptToggleFragment.class,
                PluginManagers.class,
                PluginServices.class,
                RedeemedCertificateListFragment.class,
                RefreshTokenManager.class,
                MVCDigitalCardAccessManager.class,
                RegistrationAccountDetailsFragment.class,
                RegistrationCreateAccountFragment.class,
                RegistrationStrategy.class,
                RegistrationWithAccountView.class,
                RegistrationWorkflow.class,
                RequestCreditLimitIncreaseFragment.class,
                RequestFactory.class,
                RequestRegistry.class,
                ResetPasswordFragment.class,
                ResetPasswordFragment.class,
                RewardsActivityAdapter.class,
                RewardsActivityDetailFragment.class,
                RewardsActivityFragment.class,
                RewardsActivityRow.class,
                RewardsCertificatePagerAdapter.class,
                RewardsCertificatesCallback.class,
                RewardsCertificatesManager.class,
                RewardsCertificateWorkflow.class,
                RewardsConfigurationManager.class,
                RewardsDetailsFragment.class,
                RewardsFragmentPagerAdapter.class,
                RewardsListFragment.class,
                RewardsListItemView.class,
                RewardsOverviewFragment.class,
                RewardsOverviewWorkflow.class,
                RewardsOverviewWorkflow.class,
                RewardsPointsDialView.class,
                RewardsPointsView.class,
                RewardsRowGenerator.class,
                RewardsSummaryFragment.class,
                RewardsTermsFragment.class,
                RewardsTextPointsView.class,
                RewardsTransactionManager.class,
                RewardsTransactionsCallback.class,
                ScrollingCalendarFragment.class,
                ScrollingCalendarWorkflow.class,
                SecureHomeActionTilesView.class,
                SecureHomeFragmentProvider.class,
                SecureHomeScrollView.class,
                SecureHomeWorkflow.class,
                SecureHomeWorkflow.SecureHomeWorkflowPresenter.class,
                SecureWorkflow.class,
                SecureWorkflow.Presenter.class,
                SessionExtenderHelper.class,
                SettingsFragment.class,
                SettingsListAdapter.class,
                SettingsListRowView.class,
                SettingsManager.class,
                SettingsView.class,
                SettingsWorkFlow.class,
                SignInFragment.class,
                SignInManager.class,
                SignoutADSButtonView.class,
                SnackbarAlertView.class,
                SpinnerListData.class,
                SSOSignInFragment.class,
                SSOSignInWorkflow.class,
                StatementContentCallback.class,
                StatementListAdapter.class,
                StatementPdfHelper.class,
                StatementsFragment.class,
                StatementsManager.class,
                StatementSummaryWorkflow.class,
                StrengthIndicatorView.class,
                TextViewBody.class,
                TextViewError.class,
                TextViewHeadline.class,
                TextViewHint.class,
                ThreeStepIndicatorView.class,
                TierLevelMessageBuilder.class,
                TiledSecureHomeFragment.class,
                TransactionBarView.class,
                TransactionDetailFragment.class,
                TransactionFilterFragment.class,
                TransactionFilterWorkflow.class,
                TransactionHistoryAdapter.class,
                TransactionHistoryFragment.class,
                TransactionHistoryWorkflow.class,
                TransactionSearchBarView.class,
                TransactionsManager.class,
                TwoStepIndicatorView.class,
                TypedErrorHandlingCallback.class,
                UnlinkAccountsFragment.class,
                UnlinkAccountsWorkflow.class,
                UserConfigurationManager.class,
                UsernamePasswordView.class,
                ValidationEditText.class,
                VerifyOOBFragment.class,
                VerifyUsernameFragment.class,
                ViewConfiguration.class,
                ViewConfigurator.class,
                WebViewLoader.class,
                WebViewNavigationView.class,
                WorkflowRouter.class
        },
        library = true,
        staticInjections = Configurator.class
)
public class ADSNACModule {
    /**********************************************************************************************/
    /************************************************ MEMBERS *************************************/
    /**********************************************************************************************/

    @Inject
    protected ConfigMapper configMapper;

    // The module's only state besides the injected mapper. Almost every provider reads it for the
    // application, ADS key, environment, user or fragment controller, so it must be non-null
    // before Dagger calls any provider.
    private ADSNACPlugin plugin;

    /**********************************************************************************************/
    /*********************************************** LIFECYCLE ************************************/
    /**********************************************************************************************/
    public ADSNACModule(ADSNACPlugin plugin)
    {
        // The module stores this reference at construction time, and Dagger can call provider
        // methods only after that, so every provider sees the same plugin instance.
        this.plugin = plugin;
    }

    // One helper for the whole graph. The plugin comes from the module field, and Dagger resolves
    // the other four collaborators from this module: the Bus from provideBus, FragmentController
    // from provideFragmentController, ConfigMapper from provideConfigMapper and IAnalytics from
    // provideAnalytics.
    @Provides @Singleton
    public ApplicationConfigurationHelper provideApplicationConfigurationHelper(Bus bus, FragmentController fragmentController, ConfigMapper configMapper, IAnalytics iAnalytics) {
        return new ApplicationConfigurationHelper(plugin, bus, fragmentController, configMapper, iAnalytics);
    }

    // Puts the constructor's plugin into the graph so that other providers, such as
    // provideContextThemeWrapper, provideSettingsManager and the credit-limit and app-update
    // managers, can receive it as a parameter. The provider returns the module's existing
    // reference rather than a new object.
    @Provides @Singleton
    public ADSNACPlugin providePlugin() {
        return plugin;
    }

    // Creates a single PluginManagers with no constructor arguments. Because the class is listed
    // in injects, its own @Inject fields can be filled by the graph after construction.
    @Provides @Singleton
    public PluginManagers provideEagerSingletons() {
        return new PluginManagers();
    }

    // This singleton is the same instance that provideFragmentController wraps, so anything
    // injecting ContainerFragmentProvider shares it with the FragmentController.
    @Provides @Singleton
    public ContainerFragmentProvider provideContainerFragmentProviderSingletons() {
        return new ContainerFragmentProvider();
    }

    // PluginServices receives the shared Bus singleton, so it posts and listens on the same bus as
    // the other bus users built in this module.
    @Provides @Singleton
    public PluginServices provideFunctionalDependantSingletons(Bus bus)
    {
        return new PluginServices(bus);
    }

    // A single anonymous provider is shared, but the time is computed inside getCurrentTime, so
    // each call returns the moment of that call, not the moment of provision.
    @Provides @Singleton
    public ITimeStampProvider timeStamp() {
        return new ITimeStampProvider() {
            @Override
            public String getCurrentTime() {
                // Formatting happens on every call, so two calls a second apart give two different
                // ISO-8601 strings.
                return Utility.formatCurrentTimeAsIso8601();
            }
        };
    }

    // Every Bus injection gets this one PostFromAnyThreadBus. That includes PluginServices,
    // ApplicationConfigurationHelper, OAuthTokenService, CrashLogService,
    // CreditLimitIncreaseManager and RegistrationStrategy, so an event posted by any of them
    // reaches subscribers registered through any other.
    @Provides @Singleton
    Bus provideBus()
    {
        return new PostFromAnyThreadBus();
    }

    // Shared listener, created without arguments; its bus wiring happens through its own injected
    // members, which are filled because it is listed in injects.
    @Provides @Singleton
    GlobalBusListener provideGlobalBusListener()
    {
        return new GlobalBusListener();
    }

    // Unscoped, so each injection re-reads plugin.getEnvironment(). The URL providers below accept
    // a null result and handle it alongside the test environments.
    @Provides
    Environment provideEnvironment() { return plugin.getEnvironment(); }

    // Feeds provideMediation, which copies its version string into each Mediation.
    @Provides @Singleton
    Version provideVersion() {
        return new Version("1.0.0");
    }

    // A fixed channel value object, shared as a singleton.
    @Provides @Singleton
    Channel provideChannel() {
        return new Channel("native-mobile");
    }

    // Resolves the main service URL in a fixed order: a non-empty nativeBaseUrl in the functional
    // map, then a non-empty one in the content map, then an environment default. Dagger builds
    // both maps through their unscoped providers before this runs, so each injection triggers two
    // configuration loads.
    @Provides
    BaseServiceUrl provideBaseServiceUrl(Environment environment, FunctionalMap functionalMap, ContentMap contentMap) {

        String baseServiceUrl;

        // A functional map whose nativeBaseUrl is null or empty fails this check. The content map
        // is consulted next instead of the empty value being used.
        if (hasFunctional(functionalMap)) {
            baseServiceUrl = functionalMap.getFunctionalMap().get("nativeBaseUrl");
        }
        else if (hasContent(contentMap)) {
            baseServiceUrl = contentMap.getContentMap().get("nativeBaseUrl");
        }
        else if (environment == null || environment == Environment.STAGE || environment == Environment.QA)  {
            baseServiceUrl = "https://service-uat.example/axes103/rest";
        }
        else if (environment == Environment.DEV) {
            baseServiceUrl = "https://service-sit.example/axes103/rest";
        }
        else {
            // Any other environment gets the placeholder text N/A, so for those environments a
            // usable base URL has to come from one of the two maps.
            baseServiceUrl = "N/A";
        }

        return new BaseServiceUrl(baseServiceUrl);
    }

    // Chosen only from the environment. Null, STAGE, QA and DEV all resolve to the same crash-log
    // endpoint, and every other environment value uses the second endpoint.
    @Provides
    BaseFirebaseUrl provideBaseFirebaseUrl(Environment environment) {

        String baseFirebaseUrl;

        if (environment == null || environment == Environment.STAGE || environment == Environment.QA)  {
            baseFirebaseUrl = "https://crashlogs.example/crashLogs-Dev";
        }
        else if (environment == Environment.DEV) {
            baseFirebaseUrl = "https://crashlogs.example/crashLogs-Dev";
        }
        else {
            baseFirebaseUrl = "https://crashlogs.example/crashLogs";
        }

        return new BaseFirebaseUrl(baseFirebaseUrl);
    }

    // True only when the map object is non-null, the key is present and its value is non-empty.
    // The containsKey check short-circuits before get, and the cast requires the stored value to
    // be a CharSequence, or a ClassCastException is thrown.
    private boolean hasContent(ContentMap contentMap) {
        return contentMap != null
                && contentMap.getContentMap().containsKey("nativeBaseUrl")
                && !Utility.isNullOrEmpty((CharSequence)contentMap.getContentMap().get("nativeBaseUrl"));
    }

    // Same test as hasContent, applied to the functional map. It is evaluated first in
    // provideBaseServiceUrl, so a functional value wins over a content value.
    private boolean hasFunctional(FunctionalMap functionalMap) {
        return functionalMap != null
                && functionalMap.getFunctionalMap().containsKey("nativeBaseUrl")
                && !Utility.isNullOrEmpty((CharSequence) functionalMap.getFunctionalMap().get("nativeBaseUrl"));
    }

    // Unlike the service URLs, this URL never consults the configuration maps. A null environment
    // falls in with QA, STAGE and DEV each get their own host, and every other value gets the last
    // host.
    @Provides
    BaseConfigUrl provideBaseConfigUrl(Environment environment)
    {
        String url;

        if(environment == null || environment == Environment.QA)
        {
            url = "https://config-uat.example/";
        } else if(environment == Environment.STAGE)
        {
            url = "https://config-test2.example/";
        } else if(environment == Environment.DEV)
        {
            url = "https://config-dev.example/";
        } else
        {
            url = "https://config.example/";
        }

        return new BaseConfigUrl(url);
    }

    // A configured nativePingFederatedUrl takes precedence in every environment. Without it, null,
    // DEV, STAGE and QA share one default host and other environments get the text N/A. Example:
    // an environment other than these four with no configured key yields N/A.
    @Provides
    BasePingFederatedServiceUrl provideBasePingFederatedServiceUrl(Environment environment, ConfigMapper configMapper)
    {
        String url;

        if(configMapper.has("nativePingFederatedUrl", true))
        {
            // The configured entry is turned into the URL string through toString, so whatever the
            // mapper stores for this key is used verbatim.
            url = configMapper.get("nativePingFederatedUrl").toString();
        } else if (environment == null || environment == Environment.DEV || environment == Environment.STAGE || environment == Environment.QA){
            url = "https://federation-uat.example";
        } else
        {
            url = "N/A";
        }

        return new BasePingFederatedServiceUrl(url);
    }

    // Same precedence as the federated URL: a nativePingAccessUrl from ConfigMapper first, then a
    // shared default for null, DEV, STAGE and QA, and otherwise N/A.
    @Provides
    BasePingAccessServiceUrl provideBasePingAccessServiceUrl(Environment environment, ConfigMapper configMapper)
    {
        String url;

        if(configMapper.has("nativePingAccessUrl", true))
        {
            url = configMapper.get("nativePingAccessUrl").toString();
        } else if (environment == null || environment == Environment.DEV || environment == Environment.STAGE || environment == Environment.QA){
            url = "https://access-uat.example/axes103/rest";
        } else
        {
            url = "N/A";
        }

        return new BasePingAccessServiceUrl(url);
    }

    // Unscoped, so Configurator.LoadConfiguration runs again at each injection with the plugin's
    // current application, key and environment. Callers get a new load rather than a shared
    // object.
    @Provides
    Functional provideFunctional()
    {
        return Configurator.LoadConfiguration(plugin.getApplication(), plugin.getADSKey(), plugin.getEnvironment(), Functional.class);
    }

    // Loaded fresh per injection. provideBaseServiceUrl is one consumer and checks it first for
    // nativeBaseUrl.
    @Provides
    FunctionalMap provideFunctionalMap() { return Configurator.LoadConfiguration(plugin.getApplication(), plugin.getADSKey(), plugin.getEnvironment(), FunctionalMap.class); }

    // Also loaded per injection. provideBaseServiceUrl reads nativeBaseUrl here only when the
    // functional map lacks a non-empty value.
    @Provides
    ContentMap provideContentMap() { return Configurator.LoadConfiguration(plugin.getApplication(), plugin.getADSKey(), plugin.getEnvironment(), ContentMap.class); }

    @Provides
    StyleMap provideStyleMap() {
        return Configurator.LoadConfiguration(plugin.getApplication(), plugin.getADSKey(), plugin.getEnvironment(), StyleMap.class);
    }

    // The same loader is used with a different target class, so the application configuration is
    // read from the same source as the maps above.
    @Provides
    ApplicationConfiguration provideApplicationConfiguration() {
        return Configurator.LoadConfiguration(plugin.getApplication(), plugin.getADSKey(), plugin.getEnvironment(), ApplicationConfiguration.class);
    }

    // Built from the retailer name and API key on the plugin's ADS key plus the Version string. It
    // is unscoped, but RequestFactory is a singleton, so the factory keeps whichever Mediation it
    // received when it was first built.
    @Provides
    Mediation provideMediation(Version version)
    {
        return new Mediation(plugin.getADSKey().getRetailerName(), version.getVersion(), plugin.getADSKey().getApiKey());
    }

    // Retrofit's rest adapter generates an implementation of the interface. Because both this
    // binding and its rest-client provider are unscoped, each injection builds a new provider and
    // a new proxy.
    @Provides
    ConfigurationAPI provideConfigurationAPI(ConfigurationRestClientProvider configurationRestClientProvider)
    {
        return configurationRestClientProvider.getRestAdapter().create(ConfigurationAPI.class);
    }

    // The only API built on the timeout provider, so its calls use the 20-second TimeoutHttpClient
    // and KillSwitchErrorHandler.
    @Provides @Singleton
    LoginTimeoutAPI provideLoginTimeoutAPI(ADSRestTimeoutClientProvider timeoutClientProvider) {

        return timeoutClientProvider.getRestAdapter().create(LoginTimeoutAPI.class);
    }

    // The manager is created with no arguments and then given the plugin here, so every consumer
    // receives it with the plugin already set.
    @Provides @Singleton
    RefreshTokenManager provideRefreshTokenManager() {
        RefreshTokenManager refreshTokenManager = new RefreshTokenManager();
        refreshTokenManager.setPlugin(this.plugin);
        return refreshTokenManager;
    }

    // Shared access manager, created without arguments.
    @Provides @Singleton
    MVCDigitalCardAccessManager provideMVCDigitalCardAccess() {
        return new MVCDigitalCardAccessManager();
    }

    // Unscoped, so each rest-client provider built below gets its own anonymous Logger instance
    // that writes at info level.
    @Provides
    Logger provideLogger()
    {
        Logger logger = new Logger() {
            @Override
            public void log(String message) {
                // Inside the anonymous class, getClass() is the anonymous Logger subclass, not the
                // module, so that subclass's simple name becomes the log tag.
                Log.i(getClass().getSimpleName(), message);
            }
        };

        return logger;
    }

    // This provider pairs the main service URL with the 20-second TimeoutHttpClient and
    // KillSwitchErrorHandler, while the general providers use the 60-second Client and
    // ErrorHandler. It also passes the shared header interceptor.
    @Provides
    ADSRestTimeoutClientProvider provideADSRestTimeoutClientProvider(BaseServiceUrl baseServiceUrl,
                                                                     TimeoutHttpClient timeoutHttpClient,
                                                                     Gson gson,
                                                                     KillSwitchErrorHandler errorHandler,
                                                                     RequestInterceptor requestInterceptor,
                                                                     Logger logger) {

        return new ADSRestTimeoutClientProvider(baseServiceUrl, timeoutHttpClient, gson,
                errorHandler, requestInterceptor, logger);
    }

    // The parameter named firebaseHttpClient has no qualifier, so Dagger resolves it to the single
    // Client binding from provideClient. Crash-log calls therefore share the 60-second client and
    // are mapped by KillSwitchErrorHandler.
    @Provides
    ADSFirebaseRestClientProvider provideADSFirebaseRestClientProvider(BaseFirebaseUrl baseFirebaseUrl,
                                                                           Client firebaseHttpClient,
                                                                           Gson gson,
                                                                           KillSwitchErrorHandler errorHandler,
                                                                           RequestInterceptor requestInterceptor,
                                                                           Logger logger) {

        return new ADSFirebaseRestClientProvider(baseFirebaseUrl, firebaseHttpClient, gson,
                errorHandler, requestInterceptor, logger);
    }

    // The configuration endpoint uses the general Client and the ErrorHandler that distinguishes
    // token-endpoint 401s, with the JSON and no-cache header interceptor.
    @Provides
    ConfigurationRestClientProvider provideConfigurationRestClientProvider(BaseConfigUrl baseConfigUrl,
                                                                           Client client,
                                                                           Gson gson,
                                                                           ErrorHandler errorHandler,
                                                                           RequestInterceptor requestInterceptor,
                                                                           Logger logger)
    {
        return new ConfigurationRestClientProvider(baseConfigUrl, client, gson, errorHandler, requestInterceptor, logger);
    }

    // This provider takes no RequestInterceptor, unlike the configuration and access providers.
    // The base URL comes from provideBasePingFederatedServiceUrl.
    @Provides
    ADSPingFederatedRestClientProvider provideADSPingFederatedRestClientProvider(BasePingFederatedServiceUrl baseServiceUrl,
                                                                                 Client client,
                                                                                 Gson gson,
                                                                                 ErrorHandler errorHandler,
                                                                                 Logger logger)
    {
        return new ADSPingFederatedRestClientProvider(baseServiceUrl, client, gson, errorHandler, logger);
    }

    // Pairs the access URL with the general Client, ErrorHandler and the shared header
    // interceptor.
    @Provides
    ADSPingAccessRestClientProvider provideADSPingAccessRestClientProvider(BasePingAccessServiceUrl basePingAccessServiceUrl,
                                                                           Client client,
                                                                           Gson gson,
                                                                           ErrorHandler errorHandler,
                                                                           RequestInterceptor requestInterceptor,
                                                                           Logger logger)
    {
        return new ADSPingAccessRestClientProvider(basePingAccessServiceUrl, client, gson, errorHandler, requestInterceptor, logger);
    }

    // Returns null when the plugin has no user, so injection sites must handle null. The check
    // runs at each injection, so a request injected before sign-in stays null even after the user
    // signs in.
    @Provides
    GetRewardsCertificateRequest provideGetRewardsCertificateRequest(RequestFactory requestFactory)
    {
         return plugin.getUser() == null ? null : requestFactory.create(GetRewardsCertificateRequest.class);
    }


    // Same user gate as the certificate request. With a user present, RequestFactory builds the
    // request through its registry, mediation and mapper.
    @Provides
    GetRewardsTransactionsRequest provideGetRewardsTransactionsRequest(RequestFactory requestFactory)
    {
         return plugin.getUser() == null ? null : requestFactory.create(GetRewardsTransactionsRequest.class);
    }

    // The OkHttpClient parameter is the singleton from provideOkHttpClient. OkHttp's clone keeps
    // the interceptor, verifier, cookie handler and socket factory set there, so this client
    // differs only in its timeouts.
    @Provides @Singleton
    Client provideClient(OkHttpClient okhttpClient){
        // This sets the timeouts on a copy of the singleton OkHttpClient that is passed in:
        // 60000 ms, which is 60 seconds, for both connect and read.
        okhttpClient = okhttpClient.clone();
        okhttpClient.setConnectTimeout(60000, TimeUnit.MILLISECONDS);
        okhttpClient.setReadTimeout(60000, TimeUnit.MILLISECONDS);
        // OkClient adapts OkHttp to Retrofit's Client interface. This one instance serves the
        // configuration, crash-log, federated, access and OAuth rest providers.
        return new OkClient(okhttpClient);
    }

    // In this module only provideADSRestTimeoutClientProvider consumes this binding, so only the
    // LoginTimeoutAPI calls get the 20-second limits.
    @Provides @Singleton
    TimeoutHttpClient provideTimeoutHttpClient(OkHttpClient okhttpClient){
        //Timeout specifically for client HTTP requests
        okhttpClient = okhttpClient.clone();
        okhttpClient.setConnectTimeout(20000, TimeUnit.MILLISECONDS);
        // This sets 20000 ms, which is 20 seconds, on its own copy of the singleton
        // OkHttpClient, so the shared client and the general client keep their timeouts.
        okhttpClient.setReadTimeout(20000, TimeUnit.MILLISECONDS);

        return new TimeoutHttpClient(okhttpClient);
    }

    // The interceptor gets the same AccessTokenStorage singleton that OAuthTokenService receives,
    // so both work on one token store. It is added to the shared OkHttpClient, and every clone of
    // that client carries it.
    @Provides @Singleton
    AuthorizationInterceptor providesAuthorizationInterceptor(ConfigMapper configMapper, AccessTokenStorage tokenStorage) {
        return new AuthorizationInterceptor(configMapper, tokenStorage, plugin);
    }

    // Builds the base client that both timeout variants clone. It sets the hostname verifier, the
    // application interceptor and the cookie handler before the socket factory, so if the TLS
    // setup throws, those three settings are already in place.
    @Provides @Singleton
    OkHttpClient provideOkHttpClient(AuthorizationInterceptor authorizationInterceptor, ConfigMapper configMapper){
        // The CookieManager's default store lives in this object. ACCEPT_ALL keeps cookies from
        // any host, and clones share this handler, so cookies set through one client are sent by
        // the others.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        final OkHttpClient client = new OkHttpClient();
        // The verifier receives the client itself along with the mapper. OkHttp reports a rejected
        // hostname as SSLPeerUnverifiedException, which provideErrorHandler turns into
        // CertPinningException.
        client.setHostnameVerifier(new CertificatePinningValidation(configMapper, client));
        // Application interceptors run once per call, before any network work, so the
        // authorization interceptor sees every request made through this client or its clones.
        client.interceptors().add(authorizationInterceptor);
        client.setCookieHandler(cookieManager);

        try
        {
            // Asks for TLS from the provider named AndroidOpenSSL specifically. If that provider
            // is not installed, getInstance throws and the catch leaves OkHttp's default socket
            // factory in place.
            SSLContext sslContext = SSLContext.getInstance("TLS", "AndroidOpenSSL");
            // Null key managers, trust managers and random source make the context use the
            // platform defaults, so no client certificate is sent and server certificates are
            // checked against the system trust store.
            sslContext.init(null, null, null);
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // The platform factory is wrapped rather than used directly, so every socket OkHttp
            // opens passes through ADSNACSSLSocketFactory.
            ADSNACSSLSocketFactory ads_SFactory = new ADSNACSSLSocketFactory(sslSocketFactory);
            client.setSslSocketFactory(ads_SFactory);
        }
        catch (Exception exception)
        {
            // The exception is handed off and not rethrown, so the graph still gets a usable
            // client in that case, just without the custom socket factory.
            ExceptionHandler.handleException(exception);
        }

        return client;
    }

    // One Gson instance from ADSNACGsonBuilder serves every rest provider, so every API parses and
    // writes JSON with the same adapters.
    @Provides @Singleton
    Gson provideGson(){
        return ADSNACGsonBuilder.BuildGson();
    }

    // Maps RetrofitErrors for the general providers, and the order of the checks decides the
    // result. Examples: a 401 from the token path gives KillSwitchException, a 401 from any other
    // URL gives UnauthorizedException, a 403 anywhere gives UnauthorizedException, and a 500 comes
    // back as the original RetrofitError.
    @Provides @Singleton
    ErrorHandler provideErrorHandler() {
        return new ErrorHandler() {
            @Override
            public Throwable handleError(RetrofitError cause) {
                Response r = cause.getResponse();
                // Uses a substring match on the response URL, so a 401 from the token endpoint is
                // recognized whatever host or query string surrounds that path.
                if (r != null && (r.getStatus() == 401) && (r.getUrl().contains("/api/oauth/as/token.oauth2"))) {
                    return new KillSwitchException(cause);
                }
                // This check must precede the network check because Retrofit marks errors caused
                // by an IOException as network errors, and SSLPeerUnverifiedException is an
                // IOException. Swapping the two would report pinning failures as NetworkException.
                if (cause != null && cause.getCause() instanceof SSLPeerUnverifiedException)
                {
                    return new CertPinningException(cause);
                }
                // A network error has no HTTP status, so it is classified before the status-code
                // checks.
                if (cause.isNetworkError()) {
                    return new NetworkException(cause);
                }
                // Reached only for responses not caught above. A 401 here is known not to come
                // from the token endpoint, so it is treated like a 403.
                if (r != null && ((r.getStatus() == 401) || (r.getStatus() == 403))) {
                    return new UnauthorizedException(cause);
                }
                // Any other status, or a failure without a response, is returned as the unchanged
                // RetrofitError.
                return cause;
            }
        };
    }

    // Handler for the timeout and crash-log providers. Network errors are checked first and there
    // is no SSLPeerUnverifiedException check, so a certificate-verification failure comes back
    // here as NetworkException.
    @Provides @Singleton
    KillSwitchErrorHandler provideUnauthorizedErrorHandler() {
        return new KillSwitchErrorHandler() {
            @Override
            public Throwable handleError(RetrofitError cause) {
                if (cause.isNetworkError()) {
                    return new NetworkException(cause);
                }
                Response r = cause.getResponse();
                if (r != null) {
                    // Here any 401 becomes KillSwitchException, whatever the URL, where
                    // provideErrorHandler reserves that for the token endpoint.
                    if (r.getStatus() == 401) {
                        return new KillSwitchException(cause);
                    }
                    else if (r.getStatus() == 403) {
                        // A 403 is the only status mapped to UnauthorizedException by this
                        // handler. Other statuses fall through to the original error.
                        return new UnauthorizedException(cause);
                    }
                }
                return cause;
            }
        };
    }

    // These headers go on every request made by the providers that receive this interceptor: the
    // timeout, crash-log, configuration and access providers. The federated and OAuth providers
    // are built without it.
    @Provides @Singleton
    RequestInterceptor provideRequestInterceptor() {
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("Accept", "application/json");
                request.addHeader("Content-Type", "application/json");
                request.addHeader("Cache-Control", "no-cache, no-store");
                request.addHeader("Pragma", "no-cache");
            }
        };
    }

    // The service is created without arguments; its collaborators arrive through its own injected
    // fields, since it is listed in injects.
    @Provides @Singleton
    ConfigurationService provideConfigurationService()
    {

        return new ConfigurationService();
    }

    // Shared login-timeout service; LoginTimeoutAPI, which it can inject, is itself a singleton
    // built on the 20-second client.
    @Provides @Singleton
    LoginTimeoutService provideLoginTimeoutService()
    {
        return new LoginTimeoutService();
    }

    // One key provider for the whole graph.
    @Provides @Singleton
    PBKDF2SHA256KeyProvider providePBKDF2SHA256KeyProvider() { return new PBKDF2SHA256KeyProvider(); }

    // Obtains the analytics class's own getInstance object and sets the plugin on it. The method
    // runs once per graph, so the plugin is set before any consumer such as
    // ApplicationConfigurationHelper, CreditLimitIncreaseManager or AppUpdateManager receives it.
    @Provides @Singleton
    IAnalytics provideAnalytics()
    {
        AdobeAnalytics analytics = AdobeAnalytics.getInstance(plugin.getApplication());
        analytics.setPlugin(plugin);
        return analytics;
    }

    // Created with the application context, not an activity, so the logger is not tied to any one
    // screen.
    @Provides @Singleton
    ADSEventLogger provideEventLogger() {
        return new ADSEventLogger(plugin.getApplication());
    }

    // One router shared by all workflows that inject it.
    @Provides @Singleton
    WorkflowRouter provideWorkflowRouter()
    {
        return new WorkflowRouter();
    }

    // Unscoped, so each injection gets a new Calendar set to the current time in the default time
    // zone and locale, and callers never share mutable calendar state.
    @Provides
    Calendar provideCalendar()
    {
        return Calendar.getInstance();
    }

    // A new digester per injection, so no state is carried between users.
    @Provides
    ErrorDigester provideErrorDigestor()
    {
        return new ErrorDigester();
    }

    // A new presenter per injection, as with the digester above.
    @Provides
    NetworkErrorPresenter provideNetworkErrorPresenter()
    {
        return new NetworkErrorPresenter();
    }

    // A shared instance for classes that inject Utility; this module itself calls Utility's static
    // methods directly.
    @Provides @Singleton
    Utility provideUtility() {
        return new Utility();
    }

    @Provides @Singleton
    ImageLoader providePicassoLoader() {
        return new ImageLoader();
    }

    // Unscoped, so each injection site gets its own SignInManager and nothing set on one is
    // visible to another.
    @Provides
    SignInManager provideSignInManager() {
        return new SignInManager();
    }

    @Provides
    FragmentUtility provideFragmentUtility(){
        return new FragmentUtility();
    }

    // The no-argument Handler binds to the Looper of the thread doing the injection and throws if
    // that thread has none. Injections of Handler therefore need to happen on a looper thread such
    // as the main thread.
    @Provides
    Handler provideHandler() {
        return new Handler();
    }

    // A new helper per injection.
    @Provides
    SessionExtenderHelper provideSessionExtenderHelper() {
        return new SessionExtenderHelper();
    }

    // Shared configuration manager, created without arguments.
    @Provides @Singleton
    public ConfigurationManager provideConfigurationManager(){
        return new ConfigurationManager();
    }

    @Provides @Singleton
    public RewardsTransactionManager provideRewardsTransactionManager()
    {
        return new RewardsTransactionManager();
    }

    // The registry and the configurator below are both singletons, so views registered through one
    // injection site are visible to every other site that injects the registry.
    @Provides @Singleton
    public ConfigurableViewRegistry provideConfigurableViewRegistry()
    {
        return new ConfigurableViewRegistry();
    }

    @Provides @Singleton
    public ViewConfigurator provideViewConfigurator()
    {
        return new ViewConfigurator();
    }

    @Provides @Singleton
    public SecureHomeFragmentProvider provideSecureHomeFragmentProvider()
    {
        return new SecureHomeFragmentProvider();
    }

    // Wraps the ContainerFragmentProvider singleton, so the controller and anything injecting that
    // provider directly see the same provider.
    @Provides @Singleton
    public FragmentController provideFragmentController(ContainerFragmentProvider containerFragmentProvider)
    {
        return new FragmentController(containerFragmentProvider);
    }

    // A single builder bound to the application context. A builder is mutable, so settings applied
    // by one consumer are seen by the next.
    @Provides
    @Singleton
    public Picasso.Builder providePicassoBuilder()
    {
        return new Picasso.Builder(plugin.getApplication());
    }

    @Provides
    @Singleton
    public TapAnimator provideTapAnimator() { return new TapAnimator(); }

    @Provides
    @Singleton
    public RewardsConfigurationManager provideRewardsConfigurationManager()
    {
        return new RewardsConfigurationManager();
    }

    @Provides
    @Singleton
    public RewardsRowGenerator provideRewardsRowGenerator() { return new RewardsRowGenerator(); }

    @Provides
    @Singleton
    public NetworkUtility provideNetworkUtility() { return new NetworkUtility(); }

    // The adapter needs a FragmentManager that is only known at the call site, so the graph
    // supplies a factory and each createInstance call builds a new adapter.
    @Provides public MVCSlidePagerAdapter.Factory provideMVCSlidePagerAdapterFactory()
    {
        return new MVCSlidePagerAdapter.Factory()
        {
            @Override
            public MVCSlidePagerAdapter createInstance(FragmentManager fragmentManager)
            {
                return new MVCSlidePagerAdapter(fragmentManager);
            }
        };
    }

    // Same pattern as the pager factory: the Context comes from the caller, and each
    // createInstance call makes a new PDF helper.
    @Provides StatementPdfHelper.Factory provideStatementPdfHelperFactory()
    {
        return new StatementPdfHelper.Factory()
        {
            @Override
            public StatementPdfHelper createInstance(Context context)
            {
                return new StatementPdfHelper(context);
            }
        };
    }

    // Shared loader, created without arguments.
    @Provides
    @Singleton
    public GliderLoader provideGliderLoader()
    {
        return new GliderLoader();
    }

    // One user configuration manager for the graph.
    @Provides
    @Singleton
    public UserConfigurationManager provideUserConfiguration()
    {
        return new UserConfigurationManager();
    }

    // The certificates manager and the transactions manager above are both single instances, so
    // rewards screens share their state.
    @Provides
    @Singleton
    public RewardsCertificatesManager provideRewardsCertificatesManager() {return new RewardsCertificatesManager();}

    @Provides
    @Singleton
    public CachedImageLoader provideCachedImageLoader()
    {
        return new CachedImageLoader();
    }

    @Provides @Singleton
    public BarcodeManager provideBarCodeManager() {
        return new BarcodeManager();
    }

    // One transactions manager shared across the account activity screens that inject it.
    @Provides @Singleton
    public TransactionsManager provideTransactionsManager() {
        return new TransactionsManager();
    }

    // Shared PIN authentication manager.
    @Provides @Singleton
    public PinAuthenticationManager providePinAuthenticationManager() {
        return new PinAuthenticationManager();
    }

    // Holds only the PIN preference. If providePinPreference returned null, the list holds one
    // null entry, and as a singleton it keeps that content for the graph's lifetime;
    // SettingsManager receives this list.
    @Provides @Singleton
    public List<Preference> provideUserSettingsPreference(@Named("Pin") Preference pinPreference) {
        List<Preference> list = new ArrayList<>();
        list.add(pinPreference);
        return list;
    }

    // The Pin qualifier matches the parameter of provideUserSettingsPreference. The binding is
    // unscoped, but in this module only that singleton consumes it, so it is built once there.
    @Provides @Named("Pin")
    Preference providePinPreference(final PinAuthenticationSetting pinAuthenticationSetting, ContextThemeWrapper wrapper) {
        // The wrapper is null when provideContextThemeWrapper found no activity. In that case no
        // preference is built and null is returned to the list.
        if(null == wrapper){
            return null;
        }
        // The attribute set is null, so the style comes only from the default attribute chosen by
        // getDefaultAttrForPreferenceFragment and from the themed wrapper.
        BooleanPreference pinPreference = new BooleanPreference(wrapper, null, getDefaultAttrForPreferenceFragment(wrapper), pinAuthenticationSetting);
        // The key identifies this preference among the settings entries.
        pinPreference.setKey("settingsPIN");
        pinPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Starts the PIN workflow on each click. Returning false marks the click as not
                // consumed, so the Preference's own click handling still runs afterwards.
                pinAuthenticationSetting.startWorkFlow();
                return false;
            }
        });
        return pinPreference;
    }

    // TypedArrayUtils.getAttr returns its first attribute when the context's theme resolves it and
    // the second otherwise, so the preference gets a style even in a theme without the first. The
    // lint suppression is needed because TypedArrayUtils is restricted to the support library
    // group.
    @SuppressLint("RestrictedApi")
    private int getDefaultAttrForPreferenceFragment(ContextThemeWrapper context) {
        return TypedArrayUtils.getAttr(context, R.attr.preferenceStyle, android.R.attr.preferenceStyle);
    }

    @Provides @Singleton @SuppressLint("RestrictedApi")
    ContextThemeWrapper provideContextThemeWrapper(ADSNACPlugin plugin) {
        // Reads the activity through the plugin's fragment controller at the moment this singleton
        // is first requested, so the outcome depends on whether an activity exists then.
        Context activity = plugin.getFragmentController().getActivity();
        if(null == activity){
            return  null;
        }
        TypedValue typedValue = new TypedValue();
        // Looks up the preference theme attribute in the activity's theme, following references,
        // and writes its resource ID into typedValue.
        activity.getTheme().resolveAttribute(R.attr.preferenceTheme, typedValue, true);
        // Layers the preference theme over the activity, so preferences built with this wrapper
        // inflate with the preference styling.
        return new ContextThemeWrapper(activity, typedValue.resourceId);
    }

    // The preference list is the singleton holding the PIN preference, and the credit-limit
    // manager is the singleton from provideCreditLimitIncreaseManager.
    @Provides @Singleton
    public SettingsManager provideSettingsManager(ADSNACPlugin plugin, ConfigMapper configMapper, List<Preference> preferences, CreditLimitIncreaseManager creditLimitIncreaseManager) {
        return new SettingsManager(plugin, configMapper, preferences, creditLimitIncreaseManager);
    }

    @Provides @Singleton
    public ActionsPaymentsUtility provideActionsUtility()
    {
        return new ActionsPaymentsUtility();
    }

    @Provides @Singleton
    public PaymentsDataCache providePaymentsDataCache(Mediation mediation, Bus bus) {
        return new PaymentsDataCache();
    }

    // Same user gate as the rewards requests: null without a signed-in user, evaluated at each
    // injection.
    @Provides
    StatementsRequest provideStatementDataRequest(RequestFactory factory)
    {
        return plugin.getUser() == null ? null : factory.create(StatementsRequest.class);
    }

    @Provides @Singleton
    public StatementsManager provideStatementsManager(){ return new StatementsManager();}

    // One mapper, bound to the plugin. The same instance serves base-URL resolution, the hostname
    // verifier, the authorization interceptor, RequestFactory and the registration strategy
    // choice.
    @Provides@Singleton
    public  ConfigMapper provideConfigMapper() {
        return new ConfigMapper(plugin);
    }

    // Loaded per injection, using the injected Environment; provideEnvironment reads that from the
    // plugin, so the key and environment match the other loads.
    @Provides
    public  DeviceToken providesDeviceIdentifierToken(Environment environment)
    {
        return Configurator.LoadConfiguration(plugin.getApplication(), plugin.getADSKey(), environment, DeviceToken.class);
    }

    // The registry is a singleton, so the DeviceToken is loaded once and captured by the login
    // entry for the graph's lifetime. addEntry returns the registry, which allows the chained
    // calls.
    @Provides @Singleton
    public RequestRegistry provideRequestRegistry(DeviceToken deviceToken)
    {
        RequestRegistry registry = new RequestRegistry();

        // Registers three request types: LoginRequest gets an entry carrying the device token,
        // while the account-data and transactions requests each pair their base class with the
        // OAuth subclass.
        registry.addEntry(LoginRequest.class, new LoginRequestEntry(deviceToken))
                .addEntry(GetAccountDataRequest.class, new SimpleEntry<>(GetAccountDataRequest.class, OAuthGetAccountDataRequest.class))
                .addEntry(TransactionsRequest.class, new SimpleEntry<>(TransactionsRequest.class, OAuthTransactionsRequest.class));
        return registry;
    }

    @Provides @Singleton
    public CreditLimitIncreaseManager provideCreditLimitIncreaseManager(Bus bus, ADSNACPlugin plugin, IAnalytics iAnalytics, ConfigMapper configMapper)
    {
        return new CreditLimitIncreaseManager(bus, plugin, iAnalytics, configMapper);
    }

    @Provides @Singleton
    public AppUpdateManager provideAppUpdateManager(ADSNACPlugin plugin, IAnalytics iAnalytics, ConfigMapper configMapper)
    {
        return new AppUpdateManager(plugin, iAnalytics, configMapper);
    }

    // Combines the mapper, plugin, the first Mediation and the registry. The rewards, statements
    // and registration providers all build their requests through this one factory.
    @Provides @Singleton
    public RequestFactory provideRequestFactor(ConfigMapper configMapper, Mediation mediation, RequestRegistry requestRegistry)
    {
        return new RequestFactory(configMapper, plugin, mediation, requestRegistry);
    }

    // Like the federated provider, OAuth gets no RequestInterceptor. Its base URL comes from
    // providesBaseOAuthServiceUrl, and errors are mapped by the general ErrorHandler.
    @Provides
    OAuthRestClientProvider provideOAuthRestClientProvider(BaseOAuthServiceUrl baseServiceUrl,
                                                           Client client,
                                                           Gson gson,
                                                           ErrorHandler errorHandler,
                                                           Logger logger) {
        return new OAuthRestClientProvider(baseServiceUrl, client, gson, errorHandler, logger);
    }

    // Scoped, unlike ConfigurationAPI, so the unscoped OAuth rest provider and its proxy are built
    // only once for the graph.
    @Provides
    @Singleton
    public OAuthTokenAPI provideOAuthTokenAPI(OAuthRestClientProvider restClientProvider) {
        OAuthTokenAPI oAuthTokenAPI =
                restClientProvider.getRestAdapter().create(OAuthTokenAPI.class);
        return oAuthTokenAPI;
    }

    // Built once over the crash-log rest provider, which uses the general Client and
    // KillSwitchErrorHandler.
    @Provides
    @Singleton
    public CrashLogAPI provideCrashLogAPI(ADSFirebaseRestClientProvider restClientProvider) {
        CrashLogAPI crashLogAPI =
                restClientProvider.getRestAdapter().create(CrashLogAPI.class);
        return crashLogAPI;
    }

    // One storage instance is handed to both AuthorizationInterceptor and OAuthTokenService, so
    // whatever tokens one stores the other can read.
    @Provides
    @Singleton
    public AccessTokenStorage provideAccessTokenStorage() {
        return new InMemoryTokenStorage();
    }

    // Combines the single OAuth API proxy, the shared token storage, the shared Bus and the
    // plugin.
    @Provides
    @Singleton
    public OAuthTokenService provideOAuthTokenService(OAuthTokenAPI oAuthTokenAPI,
                                                      AccessTokenStorage access_tokenStorage,
                                                      Bus bus) {
        return new OAuthTokenService(oAuthTokenAPI, access_tokenStorage, bus, plugin);
    }


    // The crash-log service posts on the shared Bus and logs through the singleton event logger.
    @Provides @Singleton
    public CrashLogService provideCrashLogService(CrashLogAPI crashLogAPI,
                                                  Bus bus,
                                                  ADSEventLogger adsEventLogger) {
        return new CrashLogService(crashLogAPI, bus, plugin, adsEventLogger);
    }

    // Chosen once per graph, so later changes to the flag have no effect on it. Utility.getAppId
    // receives the activity current at first injection, taken from the plugin's fragment
    // controller.
    @Provides @Singleton
    public RegistrationStrategy provideRegistrationStrategy(Bus bus,ConfigMapper configMapper,RequestFactory requestFactory) {
        String appId = Utility.getAppId(plugin.getFragmentController().getActivity());

        // Example: with useOauthAuthentication set to true the OAuth strategy is built, and
        // otherwise the AC strategy. Both receive the same bus, factory and app ID.
        return configMapper.get("useOauthAuthentication").toBoolean() ? new OAuthRegistrationStrategy(bus,requestFactory,appId) : new ACRegistrationStrategy(bus,requestFactory,appId);
    }

    @Provides
    BaseOAuthServiceUrl providesBaseOAuthServiceUrl(Environment environment, ConfigMapper configMapper) {
        String url;
        // Null and DEV are checked before the mapper, so a configured nativeOAuthBaseUrl never
        // applies there. Example: DEV with that key set still gets the first host.
        if (environment == null || environment == Environment.DEV) {
            url = "https://api-sit.example";
        }
        else if (configMapper.has("nativeOAuthBaseUrl")) {
            url = configMapper.get("nativeOAuthBaseUrl").toString();
        }
        else if (environment == Environment.QA || environment == Environment.STAGE) {
            url = "https://api-uat.example";
        }
        else {
            url = "https://api.example";
        }
        return new BaseOAuthServiceUrl(url);
    }

    // A new utility per injection.
    @Provides public HttpServiceUtility provideHttpServiceUtility()
    {
        return new HttpServiceUtility();
    }

    // Gets the plugin and a fresh HttpServiceUtility built directly here, not the graph's binding
    // for that type. It is unscoped, so each injection creates a new logger.
    @Provides ADSFirebaseLogger provideADSFirebaseLogger() {
        return new ADSFirebaseLogger(plugin, new HttpServiceUtility());
    }
}
