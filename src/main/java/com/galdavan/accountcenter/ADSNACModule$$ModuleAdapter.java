/*
 * Wires ADSNACModule into Dagger 1. getBindings registers one ProvidesBinding per provided key.
 * When the linker calls attach, each nested adapter looks up and holds the Binding objects of the
 * keys its module method takes. It reports them in getDependencies for graph validation, and in
 * get() pulls their values and calls the method on the shared module instance. Adapters marked
 * IS_SINGLETON are built once per graph, while NOT_SINGLETON ones call the module method on every
 * request. Linking happens before use, so attach always precedes get; an adapter whose attach has
 * not run holds null Binding fields.
 */
package com.galdavan.accountcenter;

import ads.com.google.gson.Gson;
import ads.com.squareup.okhttp.OkHttpClient;
import ads.com.squareup.otto.Bus;
import ads.com.squareup.picasso.Picasso;
import ads.dagger.internal.Binding;
import ads.dagger.internal.BindingsGroup;
import ads.dagger.internal.Linker;
import ads.dagger.internal.ModuleAdapter;
import ads.dagger.internal.ProvidesBinding;
import ads.javax.inject.Provider;
import ads.retrofit.ErrorHandler;
import ads.retrofit.RequestInterceptor;
import ads.retrofit.client.Client;

import android.os.Handler;
import android.support.v7.preference.Preference;
import android.support.v7.view.ContextThemeWrapper;

import com.galdavan.accountcenter.accountactivity.StatementsManager;
import com.galdavan.accountcenter.accountactivity.TransactionsManager;
import com.galdavan.accountcenter.analytics.ADSEventLogger;
import com.galdavan.accountcenter.analytics.BaseFirebaseUrl;
import com.galdavan.accountcenter.analytics.IAnalytics;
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
import com.galdavan.accountcenter.network.AuthorizationInterceptor;
import com.galdavan.accountcenter.network.errorhandler.ErrorDigester;
import com.galdavan.accountcenter.network.errorhandler.KillSwitchErrorHandler;
import com.galdavan.accountcenter.network.errorhandler.NetworkErrorPresenter;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.RequestRegistry;
import com.galdavan.accountcenter.network.model.request.account.statements.StatementsRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.GetRewardsCertificateRequest;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions.GetRewardsTransactionsRequest;
import com.galdavan.accountcenter.network.services.ConfigurationAPI;
import com.galdavan.accountcenter.network.services.ConfigurationService;
import com.galdavan.accountcenter.network.services.CrashLogAPI;
import com.galdavan.accountcenter.network.services.CrashLogService;
import com.galdavan.accountcenter.network.services.LoginTimeoutAPI;
import com.galdavan.accountcenter.network.services.LoginTimeoutService;
import com.galdavan.accountcenter.network.services.oauth.AccessTokenStorage;
import com.galdavan.accountcenter.network.services.oauth.OAuthTokenAPI;
import com.galdavan.accountcenter.network.services.oauth.OAuthTokenService;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;
import com.galdavan.accountcenter.rewards.RewardsConfigurationManager;
import com.galdavan.accountcenter.rewards.RewardsRowGenerator;
import com.galdavan.accountcenter.rewards.RewardsTransactionManager;
import com.galdavan.accountcenter.security.PBKDF2SHA256KeyProvider;
import com.galdavan.accountcenter.services.SessionExtenderHelper;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.settings.PinAuthenticationSetting;
import com.galdavan.accountcenter.settings.SettingsManager;
import com.galdavan.accountcenter.ui.CachedImageLoader;
import com.galdavan.accountcenter.ui.ContainerFragmentProvider;
import com.galdavan.accountcenter.ui.FragmentController;
import com.galdavan.accountcenter.ui.GliderLoader;
import com.galdavan.accountcenter.ui.ImageLoader;
import com.galdavan.accountcenter.ui.RefreshTokenManager;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.ui.accountactivity.StatementPdfHelper;
import com.galdavan.accountcenter.ui.animation.TapAnimator;
import com.galdavan.accountcenter.ui.appupdate.AppUpdateManager;
import com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager;
import com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;
import com.galdavan.accountcenter.ui.register.RegistrationStrategy;
import com.galdavan.accountcenter.ui.rewards.MVCSlidePagerAdapter;
import com.galdavan.accountcenter.ui.securehome.SecureHomeFragmentProvider;
import com.galdavan.accountcenter.utility.ActionsPaymentsUtility;
import com.galdavan.accountcenter.utility.FragmentUtility;
import com.galdavan.accountcenter.utility.HttpServiceUtility;
import com.galdavan.accountcenter.utility.ITimeStampProvider;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.PaymentsDataCache;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.Environment;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

/**
 * Hands Dagger the bindings of ADSNACModule: one adapter for each @Provides method, plus the
 * module's injects, static injections and flags. Dagger 1 loads it by name when a graph is
 * created from the module; keys are the fully qualified type names, with the relocated
 * "ads.javax.inject" form for qualifiers.
 */
public final class ADSNACModule$$ModuleAdapter extends ModuleAdapter<ADSNACModule> {
  /**
   * Keys of the types this module may inject. An entry prefixed members/ asks for members
   * injection of that class, and an entry without the prefix asks for a provided instance. Dagger
   * treats these as roots when it validates the graph.
   */
  private static final String[] INJECTS = {
    "com.galdavan.accountcenter.network.services.oauth.AccessTokenStorage",
    "members/com.galdavan.accountcenter.ui.view.ActionBarView",
    "members/com.galdavan.accountcenter.utility.ActionsPaymentsUtility",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.ActionTileView",
    "members/com.galdavan.accountcenter.analytics.AdobeAnalytics",
    "members/com.galdavan.client.api.ADSAccountCenter",
    "members/com.galdavan.accountcenter.ui.view.ADSAnimatedDialView",
    "members/com.galdavan.accountcenter.ui.view.AutoFitView.ADSAutofitTextView",
    "members/com.galdavan.accountcenter.ui.view.ADSButtonStickyView",
    "members/com.galdavan.accountcenter.ui.view.ADSButtonView",
    "members/com.galdavan.accountcenter.ui.view.ADSCircleView",
    "members/com.galdavan.accountcenter.analytics.ADSEventDispatcher",
    "members/com.galdavan.accountcenter.analytics.ADSEventLogger",
    "members/com.galdavan.accountcenter.configuration.log.ADSFirebaseLogger",
    "members/com.galdavan.accountcenter.ui.view.ADSFormDropdown",
    "members/com.galdavan.accountcenter.ui.view.ADSFormEditText",
    "members/com.galdavan.accountcenter.ui.view.ADSCurrencyEditText",
    "members/com.galdavan.accountcenter.ui.view.ADSFormFieldButton",
    "members/com.galdavan.accountcenter.ui.view.ADSFrameLayout",
    "members/com.galdavan.accountcenter.ui.view.ADSFrameLayoutBase",
    "members/com.galdavan.accountcenter.ui.view.ADSGifImageView",
    "members/com.galdavan.accountcenter.ui.view.ADSImageView",
    "members/com.galdavan.accountcenter.ui.view.ADSKeyPadButtonView",
    "members/com.galdavan.accountcenter.ui.view.ADSKeyPadImageButtonView",
    "members/com.galdavan.accountcenter.ui.view.ADSLinearLayout",
    "members/com.galdavan.accountcenter.ui.view.ADSLinearLayoutBase",
    "members/com.galdavan.accountcenter.ui.view.ADSListButtonView",
    "members/com.galdavan.accountcenter.ui.view.ADSLoginPinKeyPadView",
    "members/com.galdavan.accountcenter.ui.view.ADSMultiSelectionDropdown",
    "members/com.galdavan.accountcenter.ui.view.ADSMultiSelectorSpinner",
    "members/com.galdavan.accountcenter.ui.view.ADSMultiSelectorSpinnerAdapter",
    "members/com.galdavan.accountcenter.ui.ADSNACFragment",
    "members/com.galdavan.accountcenter.ADSNACPlugin",
    "members/com.galdavan.accountcenter.ui.view.tabbar.ADSPagerSlidingTabStrip",
    "members/com.galdavan.accountcenter.ui.view.ADSPaymentsOverviewScheduledList",
    "members/com.galdavan.accountcenter.ui.view.ADSRelativeLayout",
    "members/com.galdavan.accountcenter.ui.view.ADSRulesIndicatorItem",
    "members/com.galdavan.accountcenter.ui.view.ADSRulesIndicatorView",
    "members/com.galdavan.accountcenter.ui.view.ADSSwitchView",
    "members/com.galdavan.accountcenter.ui.view.ADSSwitchViewBase",
    "members/com.galdavan.accountcenter.ui.view.ADSTableLayout",
    "members/com.galdavan.accountcenter.ui.view.ADSTextView",
    "members/com.galdavan.accountcenter.ui.view.ADSTextViewLink",
    "members/com.galdavan.accountcenter.ui.ADSTouchCaptureLayer",
    "members/com.galdavan.accountcenter.ui.view.ADSWebView",
    "members/com.galdavan.client.api.AllianceNPI",
    "members/com.galdavan.accountcenter.ui.animation.AnimateDialAnimationListener",
    "members/com.galdavan.accountcenter.ApplicationConfigurationHelper",
    "members/com.galdavan.accountcenter.ui.creditlimitincrease.ApprovedCreditLimitIncreaseFragment",
    "members/com.galdavan.accountcenter.ui.appupdate.AppUpdateManager",
    "members/com.galdavan.accountcenter.ui.appupdate.AppUpdateFragment",
    "members/com.galdavan.accountcenter.network.AuthTokenRetriever",
    "members/com.galdavan.accountcenter.ui.AuthTokenRetrieverCallback",
    "members/com.galdavan.accountcenter.ui.rewards.AvailableCertificateListFragment",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.AvailableCreditListItemView",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.AvailableCreditView",
    "members/com.galdavan.accountcenter.analytics.BaseFirebaseUrl",
    "members/com.galdavan.accountcenter.configuration.settings.BaseOAuthServiceUrl",
    "members/com.galdavan.accountcenter.ui.view.progressindicator.BaseStepIndicatorView",
    "members/com.galdavan.accountcenter.ui.payments.BillPayAgreement",
    "members/com.galdavan.accountcenter.ui.view.BlockscreenView",
    "members/com.galdavan.accountcenter.ui.settings.BooleanPreference",
    "members/ads.com.squareup.otto.Bus",
    "members/com.galdavan.accountcenter.ui.CachedImageLoader",
    "members/com.galdavan.accountcenter.network.CertificatePinningValidation",
    "members/com.galdavan.accountcenter.ui.view.CheckBox",
    "members/com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow$AuthTokenRetrieverCallback",
    "members/com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow",
    "members/com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow$Presenter",
    "members/com.galdavan.accountcenter.configuration.model.ConfigMapper",
    "members/com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry",
    "members/com.galdavan.accountcenter.configuration.ConfigurationManager",
    "members/com.galdavan.accountcenter.ui.ConfigurationReloadView",
    "members/com.galdavan.accountcenter.network.services.ConfigurationService",
    "members/com.galdavan.accountcenter.core.Configurator",
    "members/com.galdavan.accountcenter.ui.securehome.ConfiguredHomeWorkflow",
    "members/com.galdavan.accountcenter.ui.view.ConfirmTaskView",
    "members/com.galdavan.accountcenter.ui.ContainerFragment",
    "members/com.galdavan.accountcenter.ui.ContainerFragmentProvider",
    "members/com.galdavan.accountcenter.configuration.model.ContentMap",
    "com.galdavan.accountcenter.network.services.CrashLogAPI",
    "members/com.galdavan.accountcenter.network.services.CrashLogService",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.CreditLimitIncreaseListItemView",
    "members/com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager",
    "members/com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseWorkflow",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.CreditLimitView",
    "members/com.galdavan.accountcenter.ui.accountactivity.CreditSummaryFragment",
    "members/com.galdavan.accountcenter.ui.accountactivity.CreditSummaryWorkflow",
    "members/com.galdavan.accountcenter.ui.avatar.CropActivity",
    "members/com.galdavan.accountcenter.ui.securehome.DigitalCardButtonView",
    "members/com.galdavan.accountcenter.ui.DigitalCardProperties",
    "members/com.galdavan.accountcenter.ui.view.DigitalCardView",
    "members/com.galdavan.accountcenter.ui.digitalcard.DigitalCardWorkflow",
    "members/com.galdavan.accountcenter.ui.digitalcard.DigitalCardWorkflow$DigitalCardWorkflowPresenter",
    "members/com.galdavan.accountcenter.ui.creditlimitincrease.DisapprovedCreditLimitIncreaseFragment",
    "members/com.galdavan.accountcenter.ui.common.EmbeddableWebViewFragment",
    "members/com.galdavan.accountcenter.ui.pinauthentication.EnablePinFragment",
    "members/com.galdavan.accountcenter.ui.digitalcard.EnrollmentBenefits",
    "members/com.galdavan.accountcenter.ui.rewards.ErrorCertificateListFragment",
    "members/com.galdavan.accountcenter.network.errorhandler.ErrorDigester",
    "members/com.galdavan.accountcenter.network.callback.ErrorHandlingCallback",
    "members/com.galdavan.accountcenter.ui.signin.EULAFragment",
    "members/com.galdavan.accountcenter.ui.signin.EncryptionTask",
    "members/com.galdavan.accountcenter.ui.rewards.ExpiredCertificateListFragment",
    "members/com.galdavan.accountcenter.ui.accountactivity.FilterFragmentPredefinedDateRangesAdapter",
    "members/com.galdavan.accountcenter.ui.view.FooterView",
    "members/com.galdavan.accountcenter.ui.signin.ForceResetPasswordFragment",
    "members/com.galdavan.accountcenter.ui.view.ForceResetPasswordWorkflow",
    "members/com.galdavan.accountcenter.ui.ForgetPasswordWorkflow",
    "members/com.galdavan.accountcenter.ui.signin.ForgotUsernameFragment",
    "members/com.galdavan.accountcenter.utility.FragmentUtility",
    "members/com.galdavan.accountcenter.ui.common.GenericWebViewFragment",
    "members/com.galdavan.accountcenter.core.GlobalBusListener",
    "members/com.galdavan.accountcenter.utility.HttpServiceUtility",
    "members/com.galdavan.accountcenter.ui.ImageLoader",
    "members/com.galdavan.accountcenter.Initializer",
    "members/com.galdavan.accountcenter.network.callback.InitiateOOBAuthenticationResponseCallback",
    "members/com.galdavan.accountcenter.network.callback.FederatedInitiateOOBResponseCallback",
    "members/com.galdavan.accountcenter.ui.signin.InitiateOOBFragment",
    "members/com.galdavan.accountcenter.ui.link.LinkAccountsPromoFragment",
    "members/com.galdavan.accountcenter.ui.link.LinkAccountsSuccessFragment",
    "members/com.galdavan.accountcenter.ui.link.LinkAccountsWorkflow",
    "members/com.galdavan.accountcenter.ui.link.LinkNagFragment",
    "members/com.galdavan.accountcenter.ui.link.LinkSuccessWorkflow",
    "members/com.galdavan.accountcenter.ui.view.ListButtonValueView",
    "members/com.galdavan.accountcenter.ui.view.ListRowSelectableView",
    "members/com.galdavan.accountcenter.ui.view.ListRowView",
    "members/com.galdavan.accountcenter.services.barcode.LoadBarcodeTask",
    "members/com.galdavan.accountcenter.ui.common.LoadHtmlListener",
    "members/com.galdavan.accountcenter.ui.LoadingFragment",
    "members/com.galdavan.accountcenter.network.services.LoginTimeoutService",
    "members/com.galdavan.accountcenter.network.services.LoginTimeoutService$LoginCallback",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.MakeAPaymentListItemView",
    "members/com.galdavan.accountcenter.ui.payments.MakeAPaymentWorkflow",
    "members/com.galdavan.accountcenter.ui.mvcenrollment.MvcEnrollmentFragment",
    "members/com.galdavan.accountcenter.ui.mvcenrollment.MvcEnrollmentWorkflow",
    "members/com.galdavan.accountcenter.ui.mvc.MVCFragment",
    "members/com.galdavan.accountcenter.ui.mvc.MVCSlidePageFragment",
    "members/com.galdavan.accountcenter.ui.rewards.MVCSlidePagerAdapter",
    "members/com.galdavan.accountcenter.ui.mvc.MVCWorkflow",
    "members/com.galdavan.accountcenter.network.errorhandler.NetworkErrorPresenter",
    "members/com.galdavan.accountcenter.ui.view.NetworkErrorView",
    "members/com.galdavan.accountcenter.core.provider.OAuthRestClientProvider",
    "com.galdavan.accountcenter.network.services.oauth.OAuthTokenAPI",
    "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService",
    "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService$ForgotUserNameResponseHandler",
    "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService$LoginResponseHandler",
    "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService$FederatedLoginResponseHandler",
    "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService$RegisterComputerResponseHandler",
    "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService$RevokeHandler",
    "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService$RewardResponseHandler",
    "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService$StatementsResponseHandler",
    "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService$TransactionsResponseHandler",
    "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService$ValidateAccountHandler",
    "members/com.galdavan.accountcenter.ui.register.PaperlessEnrollmentAgreement",
    "members/com.galdavan.accountcenter.ui.register.PaperlessEnrollmentBenefitsFragment",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentAddBankAccountView",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentAmountView",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentBankAccountView",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentBaseView",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentDateView",
    "members/com.galdavan.accountcenter.ui.payments.PaymentDetailFragment",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentDetailRowView",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentDetailView",
    "members/com.galdavan.accountcenter.ui.payments.PaymentFragment",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentHelpView",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentOtherAmountView",
    "members/com.galdavan.accountcenter.ui.payments.PaymentOverviewFragment",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentOverviewView",
    "members/com.galdavan.accountcenter.ui.payments.PaymentOverviewWorkflow",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentReceiptView",
    "members/com.galdavan.accountcenter.ui.view.payments.PaymentReviewView",
    "members/com.galdavan.accountcenter.utility.PaymentsDataCache",
    "members/com.galdavan.accountcenter.ui.view.PaymentsOverviewListRowView",
    "members/com.galdavan.accountcenter.ui.payments.PaymentsOverviewListsAdapter",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.PaymentsRowDateView",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.PaymentsRowDateView",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.PaymentsRowListItemView",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.PaymentsRowListItemView",
    "members/ads.com.squareup.picasso.Picasso$Builder",
    "members/com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager",
    "members/com.galdavan.accountcenter.settings.PinAuthenticationSetting",
    "members/com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationWorkflow",
    "members/com.galdavan.accountcenter.ui.pinauthentication.PinConfirmPasswordFragment",
    "members/com.galdavan.accountcenter.ui.pinauthentication.PinCreateFragment",
    "members/com.galdavan.accountcenter.ui.pinauthentication.PinEnableDialog",
    "members/com.galdavan.accountcenter.ui.pinauthentication.PinKeyPadView",
    "members/com.galdavan.accountcenter.ui.pinauthentication.PinKeyPadView",
    "members/com.galdavan.accountcenter.ui.pinauthentication.PinOptToggleFragment",
    "members/com.galdavan.accountcenter.PluginManagers",
    "members/com.galdavan.accountcenter.PluginServices",
    "members/com.galdavan.accountcenter.ui.rewards.RedeemedCertificateListFragment",
    "members/com.galdavan.accountcenter.ui.RefreshTokenManager",
    "members/com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager",
    "members/com.galdavan.accountcenter.ui.register.RegistrationAccountDetailsFragment",
    "members/com.galdavan.accountcenter.ui.register.RegistrationCreateAccountFragment",
    "com.galdavan.accountcenter.ui.register.RegistrationStrategy",
    "members/com.galdavan.accountcenter.ui.view.registration.RegistrationWithAccountView",
    "members/com.galdavan.accountcenter.ui.register.RegistrationWorkflow",
    "members/com.galdavan.accountcenter.ui.creditlimitincrease.RequestCreditLimitIncreaseFragment",
    "members/com.galdavan.accountcenter.network.model.RequestFactory",
    "members/com.galdavan.accountcenter.network.model.RequestRegistry",
    "members/com.galdavan.accountcenter.ui.signin.ResetPasswordFragment",
    "members/com.galdavan.accountcenter.ui.signin.ResetPasswordFragment",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsActivityAdapter",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsActivityDetailFragment",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsActivityFragment",
    "members/com.galdavan.accountcenter.ui.view.RewardsActivityRow",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsCertificatePagerAdapter",
    "members/com.galdavan.accountcenter.network.services.RewardsCertificatesCallback",
    "members/com.galdavan.accountcenter.rewards.RewardsCertificatesManager",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsCertificateWorkflow",
    "members/com.galdavan.accountcenter.rewards.RewardsConfigurationManager",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsDetailsFragment",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsFragmentPagerAdapter",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsListFragment",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.RewardsListItemView",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsOverviewFragment",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsOverviewWorkflow",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsOverviewWorkflow",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.RewardsPointsDialView",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.RewardsPointsView",
    "members/com.galdavan.accountcenter.rewards.RewardsRowGenerator",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsSummaryFragment",
    "members/com.galdavan.accountcenter.ui.rewards.RewardsTermsFragment",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.RewardsTextPointsView",
    "members/com.galdavan.accountcenter.rewards.RewardsTransactionManager",
    "members/com.galdavan.accountcenter.network.services.RewardsTransactionsCallback",
    "members/com.galdavan.accountcenter.ui.accountactivity.ScrollingCalendarFragment",
    "members/com.galdavan.accountcenter.ui.accountactivity.ScrollingCalendarWorkflow",
    "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.SecureHomeActionTilesView",
    "members/com.galdavan.accountcenter.ui.securehome.SecureHomeFragmentProvider",
    "members/com.galdavan.accountcenter.ui.view.scrollview.SecureHomeScrollView",
    "members/com.galdavan.accountcenter.ui.securehome.SecureHomeWorkflow",
    "members/com.galdavan.accountcenter.ui.securehome.SecureHomeWorkflow$SecureHomeWorkflowPresenter",
    "members/com.galdavan.accountcenter.ui.SecureWorkflow",
    "members/com.galdavan.accountcenter.ui.SecureWorkflow$Presenter",
    "members/com.galdavan.accountcenter.services.SessionExtenderHelper",
    "members/com.galdavan.accountcenter.ui.settings.SettingsFragment",
    "members/com.galdavan.accountcenter.ui.settings.SettingsListAdapter",
    "members/com.galdavan.accountcenter.ui.view.SettingsListRowView",
    "members/com.galdavan.accountcenter.settings.SettingsManager",
    "members/com.galdavan.accountcenter.ui.settings.SettingsView",
    "members/com.galdavan.accountcenter.ui.settings.SettingsWorkFlow",
    "members/com.galdavan.accountcenter.ui.signin.SignInFragment",
    "members/com.galdavan.accountcenter.ui.SignInManager",
    "members/com.galdavan.accountcenter.ui.view.SignoutADSButtonView",
    "members/com.galdavan.accountcenter.ui.view.SnackbarAlertView",
    "members/com.galdavan.accountcenter.model.SpinnerListData",
    "members/com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment",
    "members/com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow",
    "members/com.galdavan.accountcenter.ui.accountactivity.StatementContentCallback",
    "members/com.galdavan.accountcenter.ui.accountactivity.StatementListAdapter",
    "members/com.galdavan.accountcenter.ui.accountactivity.StatementPdfHelper",
    "members/com.galdavan.accountcenter.ui.accountactivity.StatementsFragment",
    "members/com.galdavan.accountcenter.accountactivity.StatementsManager",
    "members/com.galdavan.accountcenter.ui.accountactivity.StatementSummaryWorkflow",
    "members/com.galdavan.accountcenter.ui.view.StrengthIndicatorView",
    "members/com.galdavan.accountcenter.ui.view.TextViewBody",
    "members/com.galdavan.accountcenter.ui.view.TextViewError",
    "members/com.galdavan.accountcenter.ui.view.TextViewHeadline",
    "members/com.galdavan.accountcenter.ui.view.TextViewHint",
    "members/com.galdavan.accountcenter.ui.view.progressindicator.ThreeStepIndicatorView",
    "members/com.galdavan.accountcenter.ui.common.TierLevelMessageBuilder",
    "members/com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment",
    "members/com.galdavan.accountcenter.ui.view.Transaction.TransactionBarView",
    "members/com.galdavan.accountcenter.ui.accountactivity.TransactionDetailFragment",
    "members/com.galdavan.accountcenter.ui.accountactivity.TransactionFilterFragment",
    "members/com.galdavan.accountcenter.ui.accountactivity.TransactionFilterWorkflow",
    "members/com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryAdapter",
    "members/com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryFragment",
    "members/com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow",
    "members/com.galdavan.accountcenter.ui.view.Transaction.TransactionSearchBarView",
    "members/com.galdavan.accountcenter.accountactivity.TransactionsManager",
    "members/com.galdavan.accountcenter.ui.view.progressindicator.TwoStepIndicatorView",
    "members/com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback",
    "members/com.galdavan.accountcenter.ui.unlink.UnlinkAccountsFragment",
    "members/com.galdavan.accountcenter.ui.unlink.UnlinkAccountsWorkflow",
    "members/com.galdavan.accountcenter.UserConfigurationManager",
    "members/com.galdavan.accountcenter.ui.view.UsernamePasswordView",
    "members/com.galdavan.accountcenter.ui.view.ValidationEditText",
    "members/com.galdavan.accountcenter.ui.signin.VerifyOOBFragment",
    "members/com.galdavan.accountcenter.ui.signin.VerifyUsernameFragment",
    "members/com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration",
    "members/com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator",
    "members/com.galdavan.accountcenter.ui.common.WebViewLoader",
    "members/com.galdavan.accountcenter.ui.view.WebViewNavigationView",
    "members/com.galdavan.accountcenter.bus.WorkflowRouter"
  };
  private static final Class<?>[] STATIC_INJECTIONS = { Configurator.class };
  /**
   * Empty, so this module pulls in no other modules, and every key not bound here must come from
   * elsewhere in the graph.
   */
  private static final Class<?>[] INCLUDES = { };

  /**
   * Must stay public and take no arguments, because Dagger creates it reflectively after loading
   * it by name.
   */
  public ADSNACModule$$ModuleAdapter() {
    // Not an overriding module, not complete, and a library: unused bindings are allowed.
    super(ADSNACModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Dagger calls this with the module instance, and every adapter shares that instance, so all
   * module methods run on the same object. Registering a key creates nothing yet; an instance
   * exists only after a binding's get() runs. Each key appears once in this method.
   */
  @Override
  public void getBindings(BindingsGroup bindings, ADSNACModule module) {
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ApplicationConfigurationHelper", new ProvideApplicationConfigurationHelperProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ADSNACPlugin", new ProvidePluginProvidesAdapter(module));
    // PluginManagers is registered like any other singleton, so nothing in this line or its
    // adapter creates it before it is first requested.
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.PluginManagers", new ProvideEagerSingletonsProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.ContainerFragmentProvider", new ProvideContainerFragmentProviderSingletonsProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.PluginServices", new ProvideFunctionalDependantSingletonsProvidesAdapter(module));
    // The adapter is named after the module method timeStamp, not after the provided type
    // ITimeStampProvider; several adapters below follow their method names in the same way.
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.utility.ITimeStampProvider", new TimeStampProvidesAdapter(module));
    bindings.contributeProvidesBinding("ads.com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.core.GlobalBusListener", new ProvideGlobalBusListenerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.client.api.Environment", new ProvideEnvironmentProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.settings.Version", new ProvideVersionProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.settings.Channel", new ProvideChannelProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.settings.BaseServiceUrl", new ProvideBaseServiceUrlProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.analytics.BaseFirebaseUrl", new ProvideBaseFirebaseUrlProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.settings.BaseConfigUrl", new ProvideBaseConfigUrlProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.settings.BasePingFederatedServiceUrl", new ProvideBasePingFederatedServiceUrlProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.settings.BasePingAccessServiceUrl", new ProvideBasePingAccessServiceUrlProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.model.Functional", new ProvideFunctionalProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.model.FunctionalMap", new ProvideFunctionalMapProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.model.ContentMap", new ProvideContentMapProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.model.StyleMap", new ProvideStyleMapProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.app.ApplicationConfiguration", new ProvideApplicationConfigurationProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.model.request.mediation.Mediation", new ProvideMediationProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.services.ConfigurationAPI", new ProvideConfigurationAPIProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.services.LoginTimeoutAPI", new ProvideLoginTimeoutAPIProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.RefreshTokenManager", new ProvideRefreshTokenManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager", new ProvideMVCDigitalCardAccessProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.core.logging.Logger", new ProvideLoggerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.core.provider.ADSRestTimeoutClientProvider", new ProvideADSRestTimeoutClientProviderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.core.provider.ADSFirebaseRestClientProvider", new ProvideADSFirebaseRestClientProviderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.core.provider.ConfigurationRestClientProvider", new ProvideConfigurationRestClientProviderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.core.provider.ADSPingFederatedRestClientProvider", new ProvideADSPingFederatedRestClientProviderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.core.provider.ADSPingAccessRestClientProvider", new ProvideADSPingAccessRestClientProviderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.GetRewardsCertificateRequest", new ProvideGetRewardsCertificateRequestProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions.GetRewardsTransactionsRequest", new ProvideGetRewardsTransactionsRequestProvidesAdapter(module));
    bindings.contributeProvidesBinding("ads.retrofit.client.Client", new ProvideClientProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.core.client.TimeoutHttpClient", new ProvideTimeoutHttpClientProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.AuthorizationInterceptor", new ProvidesAuthorizationInterceptorProvidesAdapter(module));
    bindings.contributeProvidesBinding("ads.com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    bindings.contributeProvidesBinding("ads.com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    bindings.contributeProvidesBinding("ads.retrofit.ErrorHandler", new ProvideErrorHandlerProvidesAdapter(module));
    // KillSwitchErrorHandler comes from provideUnauthorizedErrorHandler. It is a separate key from
    // ads.retrofit.ErrorHandler, so each rest client provider gets one or the other according to
    // its parameter type.
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.errorhandler.KillSwitchErrorHandler", new ProvideUnauthorizedErrorHandlerProvidesAdapter(module));
    bindings.contributeProvidesBinding("ads.retrofit.RequestInterceptor", new ProvideRequestInterceptorProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.services.ConfigurationService", new ProvideConfigurationServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.services.LoginTimeoutService", new ProvideLoginTimeoutServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.security.PBKDF2SHA256KeyProvider", new ProvidePBKDF2SHA256KeyProviderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.analytics.IAnalytics", new ProvideAnalyticsProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.analytics.ADSEventLogger", new ProvideEventLoggerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.bus.WorkflowRouter", new ProvideWorkflowRouterProvidesAdapter(module));
    bindings.contributeProvidesBinding("java.util.Calendar", new ProvideCalendarProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.errorhandler.ErrorDigester", new ProvideErrorDigestorProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.errorhandler.NetworkErrorPresenter", new ProvideNetworkErrorPresenterProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.utility.Utility", new ProvideUtilityProvidesAdapter(module));
    // ImageLoader is bound through providePicassoLoader; CachedImageLoader and GliderLoader are
    // separate keys with singletons of their own.
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.ImageLoader", new ProvidePicassoLoaderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.SignInManager", new ProvideSignInManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.utility.FragmentUtility", new ProvideFragmentUtilityProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.os.Handler", new ProvideHandlerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.services.SessionExtenderHelper", new ProvideSessionExtenderHelperProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.ConfigurationManager", new ProvideConfigurationManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.rewards.RewardsTransactionManager", new ProvideRewardsTransactionManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry", new ProvideConfigurableViewRegistryProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator", new ProvideViewConfiguratorProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.securehome.SecureHomeFragmentProvider", new ProvideSecureHomeFragmentProviderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.FragmentController", new ProvideFragmentControllerProvidesAdapter(module));
    // A nested type is keyed by its binary name with $, here Picasso$Builder; the same holds for
    // the two $Factory keys below.
    bindings.contributeProvidesBinding("ads.com.squareup.picasso.Picasso$Builder", new ProvidePicassoBuilderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.animation.TapAnimator", new ProvideTapAnimatorProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.rewards.RewardsConfigurationManager", new ProvideRewardsConfigurationManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.rewards.RewardsRowGenerator", new ProvideRewardsRowGeneratorProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.utility.NetworkUtility", new ProvideNetworkUtilityProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.rewards.MVCSlidePagerAdapter$Factory", new ProvideMVCSlidePagerAdapterFactoryProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.accountactivity.StatementPdfHelper$Factory", new ProvideStatementPdfHelperFactoryProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.GliderLoader", new ProvideGliderLoaderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.UserConfigurationManager", new ProvideUserConfigurationProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.rewards.RewardsCertificatesManager", new ProvideRewardsCertificatesManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.CachedImageLoader", new ProvideCachedImageLoaderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.services.barcode.BarcodeManager", new ProvideBarCodeManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.accountactivity.TransactionsManager", new ProvideTransactionsManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", new ProvidePinAuthenticationManagerProvidesAdapter(module));
    // A generic type keeps its type argument in the key, so List<Preference> is distinct from any
    // other List binding.
    bindings.contributeProvidesBinding("java.util.List<android.support.v7.preference.Preference>", new ProvideUserSettingsPreferenceProvidesAdapter(module));
    // Qualified key: the @Named annotation with the value Pin, a slash, then the type. A request
    // must spell it exactly this way to match.
    bindings.contributeProvidesBinding("@ads.javax.inject.Named(value=Pin)/android.support.v7.preference.Preference", new ProvidePinPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.support.v7.view.ContextThemeWrapper", new ProvideContextThemeWrapperProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.settings.SettingsManager", new ProvideSettingsManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.utility.ActionsPaymentsUtility", new ProvideActionsUtilityProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.utility.PaymentsDataCache", new ProvidePaymentsDataCacheProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.model.request.account.statements.StatementsRequest", new ProvideStatementDataRequestProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.accountactivity.StatementsManager", new ProvideStatementsManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", new ProvideConfigMapperProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.settings.DeviceToken", new ProvidesDeviceIdentifierTokenProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.model.RequestRegistry", new ProvideRequestRegistryProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager", new ProvideCreditLimitIncreaseManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.appupdate.AppUpdateManager", new ProvideAppUpdateManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.model.RequestFactory", new ProvideRequestFactorProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.core.provider.OAuthRestClientProvider", new ProvideOAuthRestClientProviderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.services.oauth.OAuthTokenAPI", new ProvideOAuthTokenAPIProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.services.CrashLogAPI", new ProvideCrashLogAPIProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.services.oauth.AccessTokenStorage", new ProvideAccessTokenStorageProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.services.oauth.OAuthTokenService", new ProvideOAuthTokenServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.network.services.CrashLogService", new ProvideCrashLogServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.ui.register.RegistrationStrategy", new ProvideRegistrationStrategyProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.settings.BaseOAuthServiceUrl", new ProvidesBaseOAuthServiceUrlProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.utility.HttpServiceUtility", new ProvideHttpServiceUtilityProvidesAdapter(module));
    // ADSFirebaseLogger is provided here and is also a members-injection root in INJECTS; the
    // provided key and the members/ key are separate entries.
    bindings.contributeProvidesBinding("com.galdavan.accountcenter.configuration.log.ADSFirebaseLogger", new ProvideADSFirebaseLoggerProvidesAdapter(module));
  }

  /**
   * Provides the singleton ApplicationConfigurationHelper from four graph values. Its
   * FragmentController in turn needs ContainerFragmentProvider, so the first request for the
   * helper builds that provider first, then the controller, then the helper.
   */
  public static final class ProvideApplicationConfigurationHelperProvidesAdapter extends ProvidesBinding<ApplicationConfigurationHelper> implements Provider<ApplicationConfigurationHelper> {
    /**
     * The module instance handed in by getBindings; get() calls the provides method on it.
     */
    private final ADSNACModule module;
    private Binding<Bus> bus;
    private Binding<FragmentController> fragmentController;
    private Binding<ConfigMapper> configMapper;
    /**
     * Each Binding field is null until attach runs, and get() reads all of them.
     */
    private Binding<IAnalytics> iAnalytics;

    public ProvideApplicationConfigurationHelperProvidesAdapter(ADSNACModule module) {
      // Arguments: the key provided, whether Dagger should keep one instance, and the module class
      // and method name, which Dagger uses to name this binding in its messages.
      super("com.galdavan.accountcenter.ApplicationConfigurationHelper", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideApplicationConfigurationHelper");
      this.module = module;
      // Marks the binding as part of a library, so Dagger does not report it when nothing in the
      // graph uses it.
      setLibrary(true);
    }

    /**
     * The linker calls attach to look up each parameter's binding by key. ADSNACModule.class names
     * the requester in errors about unresolved keys, and this class's loader is used to load the
     * generated adapters for those keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The unchecked casts hold only while each key string names the same type as its field; a
      // key that names another type fails later with ClassCastException in get().
      bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ADSNACModule.class, getClass().getClassLoader());
      fragmentController = (Binding<FragmentController>) linker.requestBinding("com.galdavan.accountcenter.ui.FragmentController", ADSNACModule.class, getClass().getClassLoader());
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class, getClass().getClassLoader());
      iAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", ADSNACModule.class, getClass().getClassLoader());
    }

    /**
     * Lists the same four bindings that attach requested, so graph validation sees every edge. The
     * members set stays empty because a provides method only takes parameters.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
      getBindings.add(fragmentController);
      getBindings.add(configMapper);
      getBindings.add(iAnalytics);
    }

    @Override
    public ApplicationConfigurationHelper get() {
      // Arguments are read in the order of the module method's parameters. For a singleton this
      // runs once and Dagger keeps the result.
      return module.provideApplicationConfigurationHelper(bus.get(), fragmentController.get(), configMapper.get(), iAnalytics.get());
    }
  }

  /**
   * Singleton ADSNACPlugin with no graph dependencies, so it overrides neither attach nor
   * getDependencies, and the base class versions add nothing. ContextThemeWrapper,
   * SettingsManager, CreditLimitIncreaseManager and AppUpdateManager all receive this one
   * instance.
   */
  public static final class ProvidePluginProvidesAdapter extends ProvidesBinding<ADSNACPlugin> implements Provider<ADSNACPlugin> {
    private final ADSNACModule module;

    public ProvidePluginProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ADSNACPlugin", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "providePlugin");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ADSNACPlugin get() {
      // Runs at most once per graph, because the binding is a singleton.
      return module.providePlugin();
    }
  }

  /**
   * PluginManagers comes from provideEagerSingletons, but nothing in this adapter makes it eager:
   * get() runs only when something first requests the key.
   */
  public static final class ProvideEagerSingletonsProvidesAdapter extends ProvidesBinding<PluginManagers> implements Provider<PluginManagers> {
    private final ADSNACModule module;

    public ProvideEagerSingletonsProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.PluginManagers", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideEagerSingletons");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PluginManagers get() {
      // Dagger guards a singleton's first build, so this runs once per graph even if two threads
      // ask for it at the same time.
      return module.provideEagerSingletons();
    }
  }

  /**
   * Singleton ContainerFragmentProvider; FragmentController takes this instance, so both share one
   * provider.
   */
  public static final class ProvideContainerFragmentProviderSingletonsProvidesAdapter extends ProvidesBinding<ContainerFragmentProvider> implements Provider<ContainerFragmentProvider> {
    private final ADSNACModule module;

    public ProvideContainerFragmentProviderSingletonsProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.ContainerFragmentProvider", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideContainerFragmentProviderSingletons");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ContainerFragmentProvider get() {
      return module.provideContainerFragmentProviderSingletons();
    }
  }

  /**
   * PluginServices singleton, built from the Bus by provideFunctionalDependantSingletons.
   */
  public static final class ProvideFunctionalDependantSingletonsProvidesAdapter extends ProvidesBinding<PluginServices> implements Provider<PluginServices> {
    private final ADSNACModule module;
    private Binding<Bus> bus;

    public ProvideFunctionalDependantSingletonsProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.PluginServices", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideFunctionalDependantSingletons");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Bus is a singleton, so PluginServices and every other Bus consumer here receive the same
      // bus.
      bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
    }

    @Override
    public PluginServices get() {
      // The bus is resolved before the module method runs, so a first request for PluginServices
      // may also create the Bus.
      return module.provideFunctionalDependantSingletons(bus.get());
    }
  }

  /**
   * ITimeStampProvider singleton from the module method timeStamp.
   */
  public static final class TimeStampProvidesAdapter extends ProvidesBinding<ITimeStampProvider> implements Provider<ITimeStampProvider> {
    private final ADSNACModule module;

    public TimeStampProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.utility.ITimeStampProvider", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "timeStamp");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ITimeStampProvider get() {
      // Called once; every later injection of ITimeStampProvider returns this same instance.
      return module.timeStamp();
    }
  }

  /**
   * The one event Bus of the graph. Several adapters below take it, so events posted by one
   * consumer reach subscribers registered by another.
   */
  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
    private final ADSNACModule module;

    public ProvideBusProvidesAdapter(ADSNACModule module) {
      super("ads.com.squareup.otto.Bus", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideBus");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Bus get() {
      // If provideBus throws, nothing is stored, and the next request calls it again.
      return module.provideBus();
    }
  }

  /**
   * GlobalBusListener singleton. provideGlobalBusListener takes no parameters, so this adapter
   * passes no Bus to it.
   */
  public static final class ProvideGlobalBusListenerProvidesAdapter extends ProvidesBinding<GlobalBusListener> implements Provider<GlobalBusListener> {
    private final ADSNACModule module;

    public ProvideGlobalBusListenerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.core.GlobalBusListener", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideGlobalBusListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public GlobalBusListener get() {
      return module.provideGlobalBusListener();
    }
  }

  /**
   * Environment is NOT_SINGLETON, so provideEnvironment runs again for every binding that reads
   * it. The URL and DeviceToken bindings below therefore see the module's current answer each time
   * they are rebuilt.
   */
  public static final class ProvideEnvironmentProvidesAdapter extends ProvidesBinding<Environment> implements Provider<Environment> {
    private final ADSNACModule module;

    public ProvideEnvironmentProvidesAdapter(ADSNACModule module) {
      // NOT_SINGLETON here means Dagger hands out the result of a fresh get() call on each request
      // instead of caching it.
      super("com.galdavan.client.api.Environment", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideEnvironment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Environment get() {
      return module.provideEnvironment();
    }
  }

  /**
   * Version singleton, read by the non-singleton Mediation binding each time a Mediation is built.
   */
  public static final class ProvideVersionProvidesAdapter extends ProvidesBinding<Version> implements Provider<Version> {
    private final ADSNACModule module;

    public ProvideVersionProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.settings.Version", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideVersion");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Version get() {
      return module.provideVersion();
    }
  }

  /**
   * Channel singleton with no graph dependencies.
   */
  public static final class ProvideChannelProvidesAdapter extends ProvidesBinding<Channel> implements Provider<Channel> {
    private final ADSNACModule module;

    public ProvideChannelProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.settings.Channel", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideChannel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Channel get() {
      return module.provideChannel();
    }
  }

  /**
   * BaseServiceUrl is rebuilt on every request from Environment, FunctionalMap and ContentMap,
   * which are all NOT_SINGLETON as well. One request therefore makes four module calls: three for
   * the inputs and one for the URL.
   */
  public static final class ProvideBaseServiceUrlProvidesAdapter extends ProvidesBinding<BaseServiceUrl> implements Provider<BaseServiceUrl> {
    private final ADSNACModule module;
    private Binding<Environment> environment;
    private Binding<FunctionalMap> functionalMap;
    private Binding<ContentMap> contentMap;

    public ProvideBaseServiceUrlProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.settings.BaseServiceUrl", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideBaseServiceUrl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // These three keys are bound in this same module, so the linker finds them among the
      // bindings getBindings registered.
      environment = (Binding<Environment>) linker.requestBinding("com.galdavan.client.api.Environment", ADSNACModule.class, getClass().getClassLoader());
      functionalMap = (Binding<FunctionalMap>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.FunctionalMap", ADSNACModule.class, getClass().getClassLoader());
      contentMap = (Binding<ContentMap>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ContentMap", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported so validation sees that this URL depends on Environment and on both configuration
      // maps.
      getBindings.add(environment);
      getBindings.add(functionalMap);
      getBindings.add(contentMap);
    }

    @Override
    public BaseServiceUrl get() {
      // Only the timeout rest client provider consumes this URL. That provider is also
      // NOT_SINGLETON, but LoginTimeoutAPI above it is a singleton, so login-timeout calls keep
      // the URL computed on LoginTimeoutAPI's first request.
      return module.provideBaseServiceUrl(environment.get(), functionalMap.get(), contentMap.get());
    }
  }

  /**
   * BaseFirebaseUrl, derived from Environment on each request. Its one consumer is the Firebase
   * rest client provider, which the singleton CrashLogAPI reads once.
   */
  public static final class ProvideBaseFirebaseUrlProvidesAdapter extends ProvidesBinding<BaseFirebaseUrl> implements Provider<BaseFirebaseUrl> {
    private final ADSNACModule module;
    private Binding<Environment> environment;

    public ProvideBaseFirebaseUrlProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.analytics.BaseFirebaseUrl", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideBaseFirebaseUrl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      environment = (Binding<Environment>) linker.requestBinding("com.galdavan.client.api.Environment", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(environment);
    }

    @Override
    public BaseFirebaseUrl get() {
      // Two module calls per request: provideEnvironment, then provideBaseFirebaseUrl with its
      // result.
      return module.provideBaseFirebaseUrl(environment.get());
    }
  }

  /**
   * BaseConfigUrl, computed from Environment on every request. Because ConfigurationAPI is also
   * NOT_SINGLETON, each new ConfigurationAPI recomputes the whole chain down to this URL.
   */
  public static final class ProvideBaseConfigUrlProvidesAdapter extends ProvidesBinding<BaseConfigUrl> implements Provider<BaseConfigUrl> {
    private final ADSNACModule module;
    private Binding<Environment> environment;

    public ProvideBaseConfigUrlProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.settings.BaseConfigUrl", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideBaseConfigUrl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      environment = (Binding<Environment>) linker.requestBinding("com.galdavan.client.api.Environment", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(environment);
    }

    @Override
    public BaseConfigUrl get() {
      // Each call here follows a fresh provideEnvironment call, so a change in the module's
      // environment shows up in the next ConfigurationAPI built.
      return module.provideBaseConfigUrl(environment.get());
    }
  }

  /**
   * Federated service URL from Environment and ConfigMapper, recomputed on each request.
   * ConfigMapper is a singleton, so only Environment can differ between requests.
   */
  public static final class ProvideBasePingFederatedServiceUrlProvidesAdapter extends ProvidesBinding<BasePingFederatedServiceUrl> implements Provider<BasePingFederatedServiceUrl> {
    private final ADSNACModule module;
    private Binding<Environment> environment;
    private Binding<ConfigMapper> configMapper;

    public ProvideBasePingFederatedServiceUrlProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.settings.BasePingFederatedServiceUrl", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideBasePingFederatedServiceUrl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      environment = (Binding<Environment>) linker.requestBinding("com.galdavan.client.api.Environment", ADSNACModule.class, getClass().getClassLoader());
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(environment);
      getBindings.add(configMapper);
    }

    @Override
    public BasePingFederatedServiceUrl get() {
      // The only reader is the federated rest client provider, itself NOT_SINGLETON, so this runs
      // for every provider built.
      return module.provideBasePingFederatedServiceUrl(environment.get(), configMapper.get());
    }
  }

  /**
   * Access service URL, built the same way as the federated one, from Environment and the shared
   * ConfigMapper.
   */
  public static final class ProvideBasePingAccessServiceUrlProvidesAdapter extends ProvidesBinding<BasePingAccessServiceUrl> implements Provider<BasePingAccessServiceUrl> {
    private final ADSNACModule module;
    private Binding<Environment> environment;
    private Binding<ConfigMapper> configMapper;

    public ProvideBasePingAccessServiceUrlProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.settings.BasePingAccessServiceUrl", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideBasePingAccessServiceUrl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      environment = (Binding<Environment>) linker.requestBinding("com.galdavan.client.api.Environment", ADSNACModule.class, getClass().getClassLoader());
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(environment);
      getBindings.add(configMapper);
    }

    @Override
    public BasePingAccessServiceUrl get() {
      // The only reader is the access rest client provider, which is rebuilt per request as well.
      return module.provideBasePingAccessServiceUrl(environment.get(), configMapper.get());
    }
  }

  /**
   * Functional, produced afresh on every request by provideFunctional.
   */
  public static final class ProvideFunctionalProvidesAdapter extends ProvidesBinding<Functional> implements Provider<Functional> {
    private final ADSNACModule module;

    public ProvideFunctionalProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.model.Functional", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideFunctional");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Functional get() {
      return module.provideFunctional();
    }
  }

  /**
   * FunctionalMap, rebuilt on each request; BaseServiceUrl reads it anew every time it is built.
   */
  public static final class ProvideFunctionalMapProvidesAdapter extends ProvidesBinding<FunctionalMap> implements Provider<FunctionalMap> {
    private final ADSNACModule module;

    public ProvideFunctionalMapProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.model.FunctionalMap", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideFunctionalMap");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FunctionalMap get() {
      return module.provideFunctionalMap();
    }
  }

  /**
   * ContentMap, rebuilt on each request and read by BaseServiceUrl together with FunctionalMap.
   */
  public static final class ProvideContentMapProvidesAdapter extends ProvidesBinding<ContentMap> implements Provider<ContentMap> {
    private final ADSNACModule module;

    public ProvideContentMapProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.model.ContentMap", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideContentMap");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ContentMap get() {
      return module.provideContentMap();
    }
  }

  /**
   * StyleMap, produced afresh per request by provideStyleMap.
   */
  public static final class ProvideStyleMapProvidesAdapter extends ProvidesBinding<StyleMap> implements Provider<StyleMap> {
    private final ADSNACModule module;

    public ProvideStyleMapProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.model.StyleMap", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideStyleMap");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public StyleMap get() {
      return module.provideStyleMap();
    }
  }

  /**
   * ApplicationConfiguration, produced afresh per request; Dagger caches nothing for this key.
   */
  public static final class ProvideApplicationConfigurationProvidesAdapter extends ProvidesBinding<ApplicationConfiguration> implements Provider<ApplicationConfiguration> {
    private final ADSNACModule module;

    public ProvideApplicationConfigurationProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.app.ApplicationConfiguration", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideApplicationConfiguration");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ApplicationConfiguration get() {
      return module.provideApplicationConfiguration();
    }
  }

  /**
   * Mediation is NOT_SINGLETON and built from the Version singleton. Its two consumers,
   * PaymentsDataCache and RequestFactory, are singletons, and each keeps what its own
   * provideMediation call returned at its first build.
   */
  public static final class ProvideMediationProvidesAdapter extends ProvidesBinding<Mediation> implements Provider<Mediation> {
    private final ADSNACModule module;
    private Binding<Version> version;

    public ProvideMediationProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.model.request.mediation.Mediation", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideMediation");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      version = (Binding<Version>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.Version", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(version);
    }

    @Override
    public Mediation get() {
      // Called once per Mediation request; Version itself is built only on the first of these
      // calls.
      return module.provideMediation(version.get());
    }
  }

  /**
   * ConfigurationAPI is NOT_SINGLETON, so each injection calls the configuration rest client
   * provider method and its URL chain again before provideConfigurationAPI.
   */
  public static final class ProvideConfigurationAPIProvidesAdapter extends ProvidesBinding<ConfigurationAPI> implements Provider<ConfigurationAPI> {
    private final ADSNACModule module;
    private Binding<ConfigurationRestClientProvider> configurationRestClientProvider;

    public ProvideConfigurationAPIProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.services.ConfigurationAPI", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideConfigurationAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      configurationRestClientProvider = (Binding<ConfigurationRestClientProvider>) linker.requestBinding("com.galdavan.accountcenter.core.provider.ConfigurationRestClientProvider", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(configurationRestClientProvider);
    }

    @Override
    public ConfigurationAPI get() {
      // Per request: provideEnvironment, provideBaseConfigUrl, provideLogger,
      // provideConfigurationRestClientProvider, then this call. The Client, Gson, ErrorHandler and
      // RequestInterceptor singletons are reused.
      return module.provideConfigurationAPI(configurationRestClientProvider.get());
    }
  }

  /**
   * LoginTimeoutAPI singleton over the timeout rest client provider. The provider and its
   * BaseServiceUrl are fixed at the first request.
   */
  public static final class ProvideLoginTimeoutAPIProvidesAdapter extends ProvidesBinding<LoginTimeoutAPI> implements Provider<LoginTimeoutAPI> {
    private final ADSNACModule module;
    private Binding<ADSRestTimeoutClientProvider> timeoutClientProvider;

    public ProvideLoginTimeoutAPIProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.services.LoginTimeoutAPI", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideLoginTimeoutAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The timeout provider is the only rest client provider here built on TimeoutHttpClient
      // rather than on the shared Client.
      timeoutClientProvider = (Binding<ADSRestTimeoutClientProvider>) linker.requestBinding("com.galdavan.accountcenter.core.provider.ADSRestTimeoutClientProvider", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(timeoutClientProvider);
    }

    @Override
    public LoginTimeoutAPI get() {
      // Runs once; the provider passed in is not requested again for this API.
      return module.provideLoginTimeoutAPI(timeoutClientProvider.get());
    }
  }

  /**
   * RefreshTokenManager singleton with no graph dependencies.
   */
  public static final class ProvideRefreshTokenManagerProvidesAdapter extends ProvidesBinding<RefreshTokenManager> implements Provider<RefreshTokenManager> {
    private final ADSNACModule module;

    public ProvideRefreshTokenManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.RefreshTokenManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideRefreshTokenManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RefreshTokenManager get() {
      return module.provideRefreshTokenManager();
    }
  }

  /**
   * MVCDigitalCardAccessManager singleton; its module method is provideMVCDigitalCardAccess.
   */
  public static final class ProvideMVCDigitalCardAccessProvidesAdapter extends ProvidesBinding<MVCDigitalCardAccessManager> implements Provider<MVCDigitalCardAccessManager> {
    private final ADSNACModule module;

    public ProvideMVCDigitalCardAccessProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideMVCDigitalCardAccess");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MVCDigitalCardAccessManager get() {
      return module.provideMVCDigitalCardAccess();
    }
  }

  /**
   * Logger is NOT_SINGLETON, so each of the six rest client providers gets the result of its own
   * provideLogger call.
   */
  public static final class ProvideLoggerProvidesAdapter extends ProvidesBinding<Logger> implements Provider<Logger> {
    private final ADSNACModule module;

    public ProvideLoggerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.core.logging.Logger", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideLogger");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Logger get() {
      return module.provideLogger();
    }
  }

  /**
   * Rest client provider for the main service URL, rebuilt per request. The module method's
   * parameters are BaseServiceUrl, TimeoutHttpClient, Gson, the KillSwitchErrorHandler,
   * RequestInterceptor and Logger, in that order.
   */
  public static final class ProvideADSRestTimeoutClientProviderProvidesAdapter extends ProvidesBinding<ADSRestTimeoutClientProvider> implements Provider<ADSRestTimeoutClientProvider> {
    private final ADSNACModule module;
    private Binding<BaseServiceUrl> baseServiceUrl;
    private Binding<TimeoutHttpClient> timeoutHttpClient;
    private Binding<Gson> gson;
    /**
     * Typed as KillSwitchErrorHandler, so it binds to that key and not to the plain ErrorHandler
     * that the configuration and OAuth providers use.
     */
    private Binding<KillSwitchErrorHandler> errorHandler;
    private Binding<RequestInterceptor> requestInterceptor;
    private Binding<Logger> logger;

    public ProvideADSRestTimeoutClientProviderProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.core.provider.ADSRestTimeoutClientProvider", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideADSRestTimeoutClientProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      baseServiceUrl = (Binding<BaseServiceUrl>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.BaseServiceUrl", ADSNACModule.class, getClass().getClassLoader());
      // TimeoutHttpClient, not Client: this provider's calls go through the timeout client built
      // on the shared OkHttpClient.
      timeoutHttpClient = (Binding<TimeoutHttpClient>) linker.requestBinding("com.galdavan.accountcenter.core.client.TimeoutHttpClient", ADSNACModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("ads.com.google.gson.Gson", ADSNACModule.class, getClass().getClassLoader());
      errorHandler = (Binding<KillSwitchErrorHandler>) linker.requestBinding("com.galdavan.accountcenter.network.errorhandler.KillSwitchErrorHandler", ADSNACModule.class, getClass().getClassLoader());
      requestInterceptor = (Binding<RequestInterceptor>) linker.requestBinding("ads.retrofit.RequestInterceptor", ADSNACModule.class, getClass().getClassLoader());
      logger = (Binding<Logger>) linker.requestBinding("com.galdavan.accountcenter.core.logging.Logger", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(baseServiceUrl);
      getBindings.add(timeoutHttpClient);
      getBindings.add(gson);
      getBindings.add(errorHandler);
      getBindings.add(requestInterceptor);
      getBindings.add(logger);
    }

    @Override
    public ADSRestTimeoutClientProvider get() {
      // One request builds BaseServiceUrl (four module calls) and a Logger, and reuses the
      // TimeoutHttpClient, Gson, KillSwitchErrorHandler and RequestInterceptor singletons.
      return module.provideADSRestTimeoutClientProvider(baseServiceUrl.get(), timeoutHttpClient.get(), gson.get(), errorHandler.get(), requestInterceptor.get(), logger.get());
    }
  }

  /**
   * Firebase rest client provider, rebuilt per request from BaseFirebaseUrl, the shared Client,
   * Gson, KillSwitchErrorHandler, RequestInterceptor and Logger.
   */
  public static final class ProvideADSFirebaseRestClientProviderProvidesAdapter extends ProvidesBinding<ADSFirebaseRestClientProvider> implements Provider<ADSFirebaseRestClientProvider> {
    private final ADSNACModule module;
    private Binding<BaseFirebaseUrl> baseFirebaseUrl;
    /**
     * Named firebaseHttpClient, but its key is the same Client singleton that every other
     * Client-based provider gets.
     */
    private Binding<Client> firebaseHttpClient;
    private Binding<Gson> gson;
    private Binding<KillSwitchErrorHandler> errorHandler;
    private Binding<RequestInterceptor> requestInterceptor;
    private Binding<Logger> logger;

    public ProvideADSFirebaseRestClientProviderProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.core.provider.ADSFirebaseRestClientProvider", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideADSFirebaseRestClientProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      baseFirebaseUrl = (Binding<BaseFirebaseUrl>) linker.requestBinding("com.galdavan.accountcenter.analytics.BaseFirebaseUrl", ADSNACModule.class, getClass().getClassLoader());
      firebaseHttpClient = (Binding<Client>) linker.requestBinding("ads.retrofit.client.Client", ADSNACModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("ads.com.google.gson.Gson", ADSNACModule.class, getClass().getClassLoader());
      errorHandler = (Binding<KillSwitchErrorHandler>) linker.requestBinding("com.galdavan.accountcenter.network.errorhandler.KillSwitchErrorHandler", ADSNACModule.class, getClass().getClassLoader());
      requestInterceptor = (Binding<RequestInterceptor>) linker.requestBinding("ads.retrofit.RequestInterceptor", ADSNACModule.class, getClass().getClassLoader());
      logger = (Binding<Logger>) linker.requestBinding("com.galdavan.accountcenter.core.logging.Logger", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(baseFirebaseUrl);
      getBindings.add(firebaseHttpClient);
      getBindings.add(gson);
      getBindings.add(errorHandler);
      getBindings.add(requestInterceptor);
      getBindings.add(logger);
    }

    @Override
    public ADSFirebaseRestClientProvider get() {
      // Its only consumer, CrashLogAPI, is a singleton, so in practice this runs once per graph
      // through that path.
      return module.provideADSFirebaseRestClientProvider(baseFirebaseUrl.get(), firebaseHttpClient.get(), gson.get(), errorHandler.get(), requestInterceptor.get(), logger.get());
    }
  }

  /**
   * Configuration rest client provider over BaseConfigUrl, the shared Client and the plain
   * ErrorHandler, together with Gson, RequestInterceptor and Logger.
   */
  public static final class ProvideConfigurationRestClientProviderProvidesAdapter extends ProvidesBinding<ConfigurationRestClientProvider> implements Provider<ConfigurationRestClientProvider> {
    private final ADSNACModule module;
    private Binding<BaseConfigUrl> baseConfigUrl;
    private Binding<Client> client;
    private Binding<Gson> gson;
    private Binding<ErrorHandler> errorHandler;
    private Binding<RequestInterceptor> requestInterceptor;
    private Binding<Logger> logger;

    public ProvideConfigurationRestClientProviderProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.core.provider.ConfigurationRestClientProvider", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideConfigurationRestClientProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      baseConfigUrl = (Binding<BaseConfigUrl>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.BaseConfigUrl", ADSNACModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("ads.retrofit.client.Client", ADSNACModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("ads.com.google.gson.Gson", ADSNACModule.class, getClass().getClassLoader());
      // The plain retrofit ErrorHandler key; this provider does not get the
      // KillSwitchErrorHandler.
      errorHandler = (Binding<ErrorHandler>) linker.requestBinding("ads.retrofit.ErrorHandler", ADSNACModule.class, getClass().getClassLoader());
      requestInterceptor = (Binding<RequestInterceptor>) linker.requestBinding("ads.retrofit.RequestInterceptor", ADSNACModule.class, getClass().getClassLoader());
      logger = (Binding<Logger>) linker.requestBinding("com.galdavan.accountcenter.core.logging.Logger", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(baseConfigUrl);
      getBindings.add(client);
      getBindings.add(gson);
      getBindings.add(errorHandler);
      getBindings.add(requestInterceptor);
      getBindings.add(logger);
    }

    @Override
    public ConfigurationRestClientProvider get() {
      // Reached on every ConfigurationAPI request, since neither this provider nor that API is a
      // singleton.
      return module.provideConfigurationRestClientProvider(baseConfigUrl.get(), client.get(), gson.get(), errorHandler.get(), requestInterceptor.get(), logger.get());
    }
  }

  /**
   * Federated rest client provider with five dependencies. It takes no RequestInterceptor, so the
   * shared RequestInterceptor is not passed to it.
   */
  public static final class ProvideADSPingFederatedRestClientProviderProvidesAdapter extends ProvidesBinding<ADSPingFederatedRestClientProvider> implements Provider<ADSPingFederatedRestClientProvider> {
    private final ADSNACModule module;
    /**
     * Named baseServiceUrl, but bound to the BasePingFederatedServiceUrl key, not to
     * BaseServiceUrl.
     */
    private Binding<BasePingFederatedServiceUrl> baseServiceUrl;
    private Binding<Client> client;
    private Binding<Gson> gson;
    private Binding<ErrorHandler> errorHandler;
    private Binding<Logger> logger;

    public ProvideADSPingFederatedRestClientProviderProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.core.provider.ADSPingFederatedRestClientProvider", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideADSPingFederatedRestClientProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      baseServiceUrl = (Binding<BasePingFederatedServiceUrl>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.BasePingFederatedServiceUrl", ADSNACModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("ads.retrofit.client.Client", ADSNACModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("ads.com.google.gson.Gson", ADSNACModule.class, getClass().getClassLoader());
      errorHandler = (Binding<ErrorHandler>) linker.requestBinding("ads.retrofit.ErrorHandler", ADSNACModule.class, getClass().getClassLoader());
      logger = (Binding<Logger>) linker.requestBinding("com.galdavan.accountcenter.core.logging.Logger", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(baseServiceUrl);
      getBindings.add(client);
      getBindings.add(gson);
      getBindings.add(errorHandler);
      getBindings.add(logger);
    }

    @Override
    public ADSPingFederatedRestClientProvider get() {
      // Five arguments, in the module method's parameter order; the URL and Logger are new on each
      // call.
      return module.provideADSPingFederatedRestClientProvider(baseServiceUrl.get(), client.get(), gson.get(), errorHandler.get(), logger.get());
    }
  }

  /**
   * Access rest client provider. Like the configuration provider, it takes six dependencies, the
   * RequestInterceptor included.
   */
  public static final class ProvideADSPingAccessRestClientProviderProvidesAdapter extends ProvidesBinding<ADSPingAccessRestClientProvider> implements Provider<ADSPingAccessRestClientProvider> {
    private final ADSNACModule module;
    private Binding<BasePingAccessServiceUrl> basePingAccessServiceUrl;
    private Binding<Client> client;
    private Binding<Gson> gson;
    private Binding<ErrorHandler> errorHandler;
    private Binding<RequestInterceptor> requestInterceptor;
    private Binding<Logger> logger;

    public ProvideADSPingAccessRestClientProviderProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.core.provider.ADSPingAccessRestClientProvider", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideADSPingAccessRestClientProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      basePingAccessServiceUrl = (Binding<BasePingAccessServiceUrl>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.BasePingAccessServiceUrl", ADSNACModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("ads.retrofit.client.Client", ADSNACModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("ads.com.google.gson.Gson", ADSNACModule.class, getClass().getClassLoader());
      errorHandler = (Binding<ErrorHandler>) linker.requestBinding("ads.retrofit.ErrorHandler", ADSNACModule.class, getClass().getClassLoader());
      requestInterceptor = (Binding<RequestInterceptor>) linker.requestBinding("ads.retrofit.RequestInterceptor", ADSNACModule.class, getClass().getClassLoader());
      logger = (Binding<Logger>) linker.requestBinding("com.galdavan.accountcenter.core.logging.Logger", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(basePingAccessServiceUrl);
      getBindings.add(client);
      getBindings.add(gson);
      getBindings.add(errorHandler);
      getBindings.add(requestInterceptor);
      getBindings.add(logger);
    }

    @Override
    public ADSPingAccessRestClientProvider get() {
      // The URL is recomputed from Environment and ConfigMapper on each call, and the Logger is
      // new each time.
      return module.provideADSPingAccessRestClientProvider(basePingAccessServiceUrl.get(), client.get(), gson.get(), errorHandler.get(), requestInterceptor.get(), logger.get());
    }
  }

  /**
   * A new GetRewardsCertificateRequest per injection, each made from the one RequestFactory
   * singleton.
   */
  public static final class ProvideGetRewardsCertificateRequestProvidesAdapter extends ProvidesBinding<GetRewardsCertificateRequest> implements Provider<GetRewardsCertificateRequest> {
    private final ADSNACModule module;
    private Binding<RequestFactory> requestFactory;

    public ProvideGetRewardsCertificateRequestProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.GetRewardsCertificateRequest", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideGetRewardsCertificateRequest");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      requestFactory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(requestFactory);
    }

    @Override
    public GetRewardsCertificateRequest get() {
      // The factory is built only on the first of these requests; later requests reuse it.
      return module.provideGetRewardsCertificateRequest(requestFactory.get());
    }
  }

  /**
   * A new GetRewardsTransactionsRequest per injection, made from the same RequestFactory.
   */
  public static final class ProvideGetRewardsTransactionsRequestProvidesAdapter extends ProvidesBinding<GetRewardsTransactionsRequest> implements Provider<GetRewardsTransactionsRequest> {
    private final ADSNACModule module;
    private Binding<RequestFactory> requestFactory;

    public ProvideGetRewardsTransactionsRequestProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions.GetRewardsTransactionsRequest", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideGetRewardsTransactionsRequest");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      requestFactory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(requestFactory);
    }

    @Override
    public GetRewardsTransactionsRequest get() {
      return module.provideGetRewardsTransactionsRequest(requestFactory.get());
    }
  }

  /**
   * The retrofit Client singleton over the one OkHttpClient; five rest client providers share it.
   */
  public static final class ProvideClientProvidesAdapter extends ProvidesBinding<Client> implements Provider<Client> {
    private final ADSNACModule module;
    private Binding<OkHttpClient> okhttpClient;

    public ProvideClientProvidesAdapter(ADSNACModule module) {
      super("ads.retrofit.client.Client", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      okhttpClient = (Binding<OkHttpClient>) linker.requestBinding("ads.com.squareup.okhttp.OkHttpClient", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(okhttpClient);
    }

    @Override
    public Client get() {
      // The first Client request also builds OkHttpClient, AuthorizationInterceptor, ConfigMapper
      // and AccessTokenStorage, unless something has already built them.
      return module.provideClient(okhttpClient.get());
    }
  }

  /**
   * TimeoutHttpClient singleton, built over the same OkHttpClient instance as Client.
   */
  public static final class ProvideTimeoutHttpClientProvidesAdapter extends ProvidesBinding<TimeoutHttpClient> implements Provider<TimeoutHttpClient> {
    private final ADSNACModule module;
    private Binding<OkHttpClient> okhttpClient;

    public ProvideTimeoutHttpClientProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.core.client.TimeoutHttpClient", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideTimeoutHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      okhttpClient = (Binding<OkHttpClient>) linker.requestBinding("ads.com.squareup.okhttp.OkHttpClient", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(okhttpClient);
    }

    @Override
    public TimeoutHttpClient get() {
      return module.provideTimeoutHttpClient(okhttpClient.get());
    }
  }

  /**
   * AuthorizationInterceptor singleton from ConfigMapper and AccessTokenStorage. OkHttpClient is
   * its only consumer here, so it is built on the first OkHttpClient request.
   */
  public static final class ProvidesAuthorizationInterceptorProvidesAdapter extends ProvidesBinding<AuthorizationInterceptor> implements Provider<AuthorizationInterceptor> {
    private final ADSNACModule module;
    private Binding<ConfigMapper> configMapper;
    private Binding<AccessTokenStorage> tokenStorage;

    public ProvidesAuthorizationInterceptorProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.AuthorizationInterceptor", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "providesAuthorizationInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class, getClass().getClassLoader());
      tokenStorage = (Binding<AccessTokenStorage>) linker.requestBinding("com.galdavan.accountcenter.network.services.oauth.AccessTokenStorage", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(configMapper);
      getBindings.add(tokenStorage);
    }

    @Override
    public AuthorizationInterceptor get() {
      // AccessTokenStorage is a singleton, so this interceptor and OAuthTokenService hold the same
      // storage.
      return module.providesAuthorizationInterceptor(configMapper.get(), tokenStorage.get());
    }
  }

  /**
   * OkHttpClient singleton. A first request for any rest client provider walks down to it: Client
   * or TimeoutHttpClient, then OkHttpClient, then AuthorizationInterceptor, then ConfigMapper and
   * AccessTokenStorage.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    private final ADSNACModule module;
    private Binding<AuthorizationInterceptor> authorizationInterceptor;
    private Binding<ConfigMapper> configMapper;

    public ProvideOkHttpClientProvidesAdapter(ADSNACModule module) {
      super("ads.com.squareup.okhttp.OkHttpClient", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      authorizationInterceptor = (Binding<AuthorizationInterceptor>) linker.requestBinding("com.galdavan.accountcenter.network.AuthorizationInterceptor", ADSNACModule.class, getClass().getClassLoader());
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authorizationInterceptor);
      getBindings.add(configMapper);
    }

    @Override
    public OkHttpClient get() {
      // Runs once per graph; Client and TimeoutHttpClient both wrap the instance returned here.
      return module.provideOkHttpClient(authorizationInterceptor.get(), configMapper.get());
    }
  }

  /**
   * Gson singleton, shared by all six rest client providers.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    private final ADSNACModule module;

    public ProvideGsonProvidesAdapter(ADSNACModule module) {
      super("ads.com.google.gson.Gson", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Gson get() {
      return module.provideGson();
    }
  }

  /**
   * Plain retrofit ErrorHandler singleton, given to the configuration, federated, access and OAuth
   * providers.
   */
  public static final class ProvideErrorHandlerProvidesAdapter extends ProvidesBinding<ErrorHandler> implements Provider<ErrorHandler> {
    private final ADSNACModule module;

    public ProvideErrorHandlerProvidesAdapter(ADSNACModule module) {
      super("ads.retrofit.ErrorHandler", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideErrorHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ErrorHandler get() {
      return module.provideErrorHandler();
    }
  }

  /**
   * KillSwitchErrorHandler singleton from provideUnauthorizedErrorHandler, given to the timeout
   * and Firebase providers.
   */
  public static final class ProvideUnauthorizedErrorHandlerProvidesAdapter extends ProvidesBinding<KillSwitchErrorHandler> implements Provider<KillSwitchErrorHandler> {
    private final ADSNACModule module;

    public ProvideUnauthorizedErrorHandlerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.errorhandler.KillSwitchErrorHandler", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideUnauthorizedErrorHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public KillSwitchErrorHandler get() {
      return module.provideUnauthorizedErrorHandler();
    }
  }

  /**
   * RequestInterceptor singleton. Four providers take it; the federated and OAuth providers do
   * not.
   */
  public static final class ProvideRequestInterceptorProvidesAdapter extends ProvidesBinding<RequestInterceptor> implements Provider<RequestInterceptor> {
    private final ADSNACModule module;

    public ProvideRequestInterceptorProvidesAdapter(ADSNACModule module) {
      super("ads.retrofit.RequestInterceptor", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideRequestInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RequestInterceptor get() {
      return module.provideRequestInterceptor();
    }
  }

  /**
   * ConfigurationService singleton. provideConfigurationService takes no parameters, so this
   * adapter wires no ConfigurationAPI into it.
   */
  public static final class ProvideConfigurationServiceProvidesAdapter extends ProvidesBinding<ConfigurationService> implements Provider<ConfigurationService> {
    private final ADSNACModule module;

    public ProvideConfigurationServiceProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.services.ConfigurationService", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideConfigurationService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ConfigurationService get() {
      return module.provideConfigurationService();
    }
  }

  /**
   * LoginTimeoutService singleton; as with ConfigurationService, nothing from the graph is passed
   * to its module method.
   */
  public static final class ProvideLoginTimeoutServiceProvidesAdapter extends ProvidesBinding<LoginTimeoutService> implements Provider<LoginTimeoutService> {
    private final ADSNACModule module;

    public ProvideLoginTimeoutServiceProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.services.LoginTimeoutService", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideLoginTimeoutService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public LoginTimeoutService get() {
      return module.provideLoginTimeoutService();
    }
  }

  /**
   * PBKDF2SHA256KeyProvider singleton with no graph dependencies.
   */
  public static final class ProvidePBKDF2SHA256KeyProviderProvidesAdapter extends ProvidesBinding<PBKDF2SHA256KeyProvider> implements Provider<PBKDF2SHA256KeyProvider> {
    private final ADSNACModule module;

    public ProvidePBKDF2SHA256KeyProviderProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.security.PBKDF2SHA256KeyProvider", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "providePBKDF2SHA256KeyProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PBKDF2SHA256KeyProvider get() {
      return module.providePBKDF2SHA256KeyProvider();
    }
  }

  /**
   * IAnalytics singleton. ApplicationConfigurationHelper, CreditLimitIncreaseManager and
   * AppUpdateManager receive this one instance.
   */
  public static final class ProvideAnalyticsProvidesAdapter extends ProvidesBinding<IAnalytics> implements Provider<IAnalytics> {
    private final ADSNACModule module;

    public ProvideAnalyticsProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.analytics.IAnalytics", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideAnalytics");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IAnalytics get() {
      return module.provideAnalytics();
    }
  }

  /**
   * ADSEventLogger singleton, which is also passed to CrashLogService.
   */
  public static final class ProvideEventLoggerProvidesAdapter extends ProvidesBinding<ADSEventLogger> implements Provider<ADSEventLogger> {
    private final ADSNACModule module;

    public ProvideEventLoggerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.analytics.ADSEventLogger", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideEventLogger");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ADSEventLogger get() {
      return module.provideEventLogger();
    }
  }

  /**
   * WorkflowRouter singleton with no graph dependencies.
   */
  public static final class ProvideWorkflowRouterProvidesAdapter extends ProvidesBinding<WorkflowRouter> implements Provider<WorkflowRouter> {
    private final ADSNACModule module;

    public ProvideWorkflowRouterProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.bus.WorkflowRouter", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideWorkflowRouter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public WorkflowRouter get() {
      return module.provideWorkflowRouter();
    }
  }

  /**
   * Calendar is NOT_SINGLETON, so provideCalendar runs for each injection and holders of a
   * Calendar do not share one through this binding.
   */
  public static final class ProvideCalendarProvidesAdapter extends ProvidesBinding<Calendar> implements Provider<Calendar> {
    private final ADSNACModule module;

    public ProvideCalendarProvidesAdapter(ADSNACModule module) {
      super("java.util.Calendar", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideCalendar");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Calendar get() {
      // A mutable Calendar comes from a fresh call each time, so changing one holder's instance
      // does not go through the graph to another.
      return module.provideCalendar();
    }
  }

  /**
   * ErrorDigester from provideErrorDigestor, called again for every injection.
   */
  public static final class ProvideErrorDigestorProvidesAdapter extends ProvidesBinding<ErrorDigester> implements Provider<ErrorDigester> {
    private final ADSNACModule module;

    public ProvideErrorDigestorProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.errorhandler.ErrorDigester", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideErrorDigestor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ErrorDigester get() {
      return module.provideErrorDigestor();
    }
  }

  /**
   * NetworkErrorPresenter, produced afresh for each injection.
   */
  public static final class ProvideNetworkErrorPresenterProvidesAdapter extends ProvidesBinding<NetworkErrorPresenter> implements Provider<NetworkErrorPresenter> {
    private final ADSNACModule module;

    public ProvideNetworkErrorPresenterProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.errorhandler.NetworkErrorPresenter", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideNetworkErrorPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public NetworkErrorPresenter get() {
      return module.provideNetworkErrorPresenter();
    }
  }

  /**
   * Utility singleton with no graph dependencies.
   */
  public static final class ProvideUtilityProvidesAdapter extends ProvidesBinding<Utility> implements Provider<Utility> {
    private final ADSNACModule module;

    public ProvideUtilityProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.utility.Utility", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideUtility");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Utility get() {
      return module.provideUtility();
    }
  }

  /**
   * ImageLoader singleton produced by providePicassoLoader.
   */
  public static final class ProvidePicassoLoaderProvidesAdapter extends ProvidesBinding<ImageLoader> implements Provider<ImageLoader> {
    private final ADSNACModule module;

    public ProvidePicassoLoaderProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.ImageLoader", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "providePicassoLoader");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ImageLoader get() {
      return module.providePicassoLoader();
    }
  }

  /**
   * SignInManager is NOT_SINGLETON, so two injections get the results of two separate
   * provideSignInManager calls.
   */
  public static final class ProvideSignInManagerProvidesAdapter extends ProvidesBinding<SignInManager> implements Provider<SignInManager> {
    private final ADSNACModule module;

    public ProvideSignInManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.SignInManager", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideSignInManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SignInManager get() {
      return module.provideSignInManager();
    }
  }

  /**
   * FragmentUtility, produced afresh for each injection.
   */
  public static final class ProvideFragmentUtilityProvidesAdapter extends ProvidesBinding<FragmentUtility> implements Provider<FragmentUtility> {
    private final ADSNACModule module;

    public ProvideFragmentUtilityProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.utility.FragmentUtility", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideFragmentUtility");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FragmentUtility get() {
      return module.provideFragmentUtility();
    }
  }

  /**
   * Handler, produced afresh for each injection by provideHandler.
   */
  public static final class ProvideHandlerProvidesAdapter extends ProvidesBinding<Handler> implements Provider<Handler> {
    private final ADSNACModule module;

    public ProvideHandlerProvidesAdapter(ADSNACModule module) {
      super("android.os.Handler", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Handler get() {
      return module.provideHandler();
    }
  }

  /**
   * SessionExtenderHelper, produced afresh for each injection.
   */
  public static final class ProvideSessionExtenderHelperProvidesAdapter extends ProvidesBinding<SessionExtenderHelper> implements Provider<SessionExtenderHelper> {
    private final ADSNACModule module;

    public ProvideSessionExtenderHelperProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.services.SessionExtenderHelper", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideSessionExtenderHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SessionExtenderHelper get() {
      return module.provideSessionExtenderHelper();
    }
  }

  /**
   * ConfigurationManager singleton with no graph dependencies.
   */
  public static final class ProvideConfigurationManagerProvidesAdapter extends ProvidesBinding<ConfigurationManager> implements Provider<ConfigurationManager> {
    private final ADSNACModule module;

    public ProvideConfigurationManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.ConfigurationManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideConfigurationManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ConfigurationManager get() {
      return module.provideConfigurationManager();
    }
  }

  /**
   * RewardsTransactionManager singleton with no graph dependencies.
   */
  public static final class ProvideRewardsTransactionManagerProvidesAdapter extends ProvidesBinding<RewardsTransactionManager> implements Provider<RewardsTransactionManager> {
    private final ADSNACModule module;

    public ProvideRewardsTransactionManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.rewards.RewardsTransactionManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideRewardsTransactionManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RewardsTransactionManager get() {
      return module.provideRewardsTransactionManager();
    }
  }

  /**
   * ConfigurableViewRegistry singleton with no graph dependencies.
   */
  public static final class ProvideConfigurableViewRegistryProvidesAdapter extends ProvidesBinding<ConfigurableViewRegistry> implements Provider<ConfigurableViewRegistry> {
    private final ADSNACModule module;

    public ProvideConfigurableViewRegistryProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideConfigurableViewRegistry");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ConfigurableViewRegistry get() {
      return module.provideConfigurableViewRegistry();
    }
  }

  /**
   * ViewConfigurator singleton with no graph dependencies.
   */
  public static final class ProvideViewConfiguratorProvidesAdapter extends ProvidesBinding<ViewConfigurator> implements Provider<ViewConfigurator> {
    private final ADSNACModule module;

    public ProvideViewConfiguratorProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideViewConfigurator");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ViewConfigurator get() {
      return module.provideViewConfigurator();
    }
  }

  /**
   * SecureHomeFragmentProvider singleton with no graph dependencies.
   */
  public static final class ProvideSecureHomeFragmentProviderProvidesAdapter extends ProvidesBinding<SecureHomeFragmentProvider> implements Provider<SecureHomeFragmentProvider> {
    private final ADSNACModule module;

    public ProvideSecureHomeFragmentProviderProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.securehome.SecureHomeFragmentProvider", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideSecureHomeFragmentProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SecureHomeFragmentProvider get() {
      return module.provideSecureHomeFragmentProvider();
    }
  }

  /**
   * FragmentController singleton, built from the ContainerFragmentProvider singleton;
   * ApplicationConfigurationHelper depends on it.
   */
  public static final class ProvideFragmentControllerProvidesAdapter extends ProvidesBinding<FragmentController> implements Provider<FragmentController> {
    private final ADSNACModule module;
    private Binding<ContainerFragmentProvider> containerFragmentProvider;

    public ProvideFragmentControllerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.FragmentController", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideFragmentController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      containerFragmentProvider = (Binding<ContainerFragmentProvider>) linker.requestBinding("com.galdavan.accountcenter.ui.ContainerFragmentProvider", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(containerFragmentProvider);
    }

    @Override
    public FragmentController get() {
      // Both this controller and its provider are singletons, so the pair is fixed at the first
      // request.
      return module.provideFragmentController(containerFragmentProvider.get());
    }
  }

  /**
   * Picasso.Builder singleton, registered under the binary name Picasso$Builder.
   */
  public static final class ProvidePicassoBuilderProvidesAdapter extends ProvidesBinding<Picasso.Builder> implements Provider<Picasso.Builder> {
    private final ADSNACModule module;

    public ProvidePicassoBuilderProvidesAdapter(ADSNACModule module) {
      super("ads.com.squareup.picasso.Picasso$Builder", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "providePicassoBuilder");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Picasso.Builder get() {
      return module.providePicassoBuilder();
    }
  }

  /**
   * TapAnimator singleton with no graph dependencies.
   */
  public static final class ProvideTapAnimatorProvidesAdapter extends ProvidesBinding<TapAnimator> implements Provider<TapAnimator> {
    private final ADSNACModule module;

    public ProvideTapAnimatorProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.animation.TapAnimator", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideTapAnimator");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public TapAnimator get() {
      return module.provideTapAnimator();
    }
  }

  /**
   * RewardsConfigurationManager singleton with no graph dependencies.
   */
  public static final class ProvideRewardsConfigurationManagerProvidesAdapter extends ProvidesBinding<RewardsConfigurationManager> implements Provider<RewardsConfigurationManager> {
    private final ADSNACModule module;

    public ProvideRewardsConfigurationManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.rewards.RewardsConfigurationManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideRewardsConfigurationManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RewardsConfigurationManager get() {
      return module.provideRewardsConfigurationManager();
    }
  }

  /**
   * RewardsRowGenerator singleton with no graph dependencies.
   */
  public static final class ProvideRewardsRowGeneratorProvidesAdapter extends ProvidesBinding<RewardsRowGenerator> implements Provider<RewardsRowGenerator> {
    private final ADSNACModule module;

    public ProvideRewardsRowGeneratorProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.rewards.RewardsRowGenerator", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideRewardsRowGenerator");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RewardsRowGenerator get() {
      return module.provideRewardsRowGenerator();
    }
  }

  /**
   * NetworkUtility singleton with no graph dependencies.
   */
  public static final class ProvideNetworkUtilityProvidesAdapter extends ProvidesBinding<NetworkUtility> implements Provider<NetworkUtility> {
    private final ADSNACModule module;

    public ProvideNetworkUtilityProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.utility.NetworkUtility", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideNetworkUtility");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public NetworkUtility get() {
      return module.provideNetworkUtility();
    }
  }

  /**
   * MVCSlidePagerAdapter.Factory, produced afresh for each injection under the key
   * MVCSlidePagerAdapter$Factory.
   */
  public static final class ProvideMVCSlidePagerAdapterFactoryProvidesAdapter extends ProvidesBinding<MVCSlidePagerAdapter.Factory> implements Provider<MVCSlidePagerAdapter.Factory> {
    private final ADSNACModule module;

    public ProvideMVCSlidePagerAdapterFactoryProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.rewards.MVCSlidePagerAdapter$Factory", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideMVCSlidePagerAdapterFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MVCSlidePagerAdapter.Factory get() {
      return module.provideMVCSlidePagerAdapterFactory();
    }
  }

  /**
   * StatementPdfHelper.Factory, produced afresh for each injection.
   */
  public static final class ProvideStatementPdfHelperFactoryProvidesAdapter extends ProvidesBinding<StatementPdfHelper.Factory> implements Provider<StatementPdfHelper.Factory> {
    private final ADSNACModule module;

    public ProvideStatementPdfHelperFactoryProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.accountactivity.StatementPdfHelper$Factory", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideStatementPdfHelperFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public StatementPdfHelper.Factory get() {
      return module.provideStatementPdfHelperFactory();
    }
  }

  /**
   * GliderLoader singleton, separate from the ImageLoader binding.
   */
  public static final class ProvideGliderLoaderProvidesAdapter extends ProvidesBinding<GliderLoader> implements Provider<GliderLoader> {
    private final ADSNACModule module;

    public ProvideGliderLoaderProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.GliderLoader", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideGliderLoader");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public GliderLoader get() {
      return module.provideGliderLoader();
    }
  }

  /**
   * UserConfigurationManager singleton from provideUserConfiguration.
   */
  public static final class ProvideUserConfigurationProvidesAdapter extends ProvidesBinding<UserConfigurationManager> implements Provider<UserConfigurationManager> {
    private final ADSNACModule module;

    public ProvideUserConfigurationProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.UserConfigurationManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideUserConfiguration");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UserConfigurationManager get() {
      return module.provideUserConfiguration();
    }
  }

  /**
   * RewardsCertificatesManager singleton with no graph dependencies.
   */
  public static final class ProvideRewardsCertificatesManagerProvidesAdapter extends ProvidesBinding<RewardsCertificatesManager> implements Provider<RewardsCertificatesManager> {
    private final ADSNACModule module;

    public ProvideRewardsCertificatesManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.rewards.RewardsCertificatesManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideRewardsCertificatesManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RewardsCertificatesManager get() {
      return module.provideRewardsCertificatesManager();
    }
  }

  /**
   * CachedImageLoader singleton, a key of its own apart from ImageLoader.
   */
  public static final class ProvideCachedImageLoaderProvidesAdapter extends ProvidesBinding<CachedImageLoader> implements Provider<CachedImageLoader> {
    private final ADSNACModule module;

    public ProvideCachedImageLoaderProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.CachedImageLoader", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideCachedImageLoader");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CachedImageLoader get() {
      return module.provideCachedImageLoader();
    }
  }

  /**
   * BarcodeManager singleton from provideBarCodeManager.
   */
  public static final class ProvideBarCodeManagerProvidesAdapter extends ProvidesBinding<BarcodeManager> implements Provider<BarcodeManager> {
    private final ADSNACModule module;

    public ProvideBarCodeManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.services.barcode.BarcodeManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideBarCodeManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BarcodeManager get() {
      return module.provideBarCodeManager();
    }
  }

  /**
   * TransactionsManager singleton with no graph dependencies.
   */
  public static final class ProvideTransactionsManagerProvidesAdapter extends ProvidesBinding<TransactionsManager> implements Provider<TransactionsManager> {
    private final ADSNACModule module;

    public ProvideTransactionsManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.accountactivity.TransactionsManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideTransactionsManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public TransactionsManager get() {
      return module.provideTransactionsManager();
    }
  }

  /**
   * PinAuthenticationManager singleton with no graph dependencies.
   */
  public static final class ProvidePinAuthenticationManagerProvidesAdapter extends ProvidesBinding<PinAuthenticationManager> implements Provider<PinAuthenticationManager> {
    private final ADSNACModule module;

    public ProvidePinAuthenticationManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "providePinAuthenticationManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PinAuthenticationManager get() {
      return module.providePinAuthenticationManager();
    }
  }

  /**
   * The settings Preference list, a singleton that takes the Pin-qualified Preference. Since the
   * Pin binding is NOT_SINGLETON, the list keeps the Preference from its first build, and later
   * Pin requests produce new Preference objects that are not in this list.
   */
  public static final class ProvideUserSettingsPreferenceProvidesAdapter extends ProvidesBinding<List<Preference>> implements Provider<List<Preference>> {
    private final ADSNACModule module;
    private Binding<Preference> pinPreference;

    public ProvideUserSettingsPreferenceProvidesAdapter(ADSNACModule module) {
      super("java.util.List<android.support.v7.preference.Preference>", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideUserSettingsPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Must use the qualified key; the bare Preference type is not bound in this module.
      pinPreference = (Binding<Preference>) linker.requestBinding("@ads.javax.inject.Named(value=Pin)/android.support.v7.preference.Preference", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(pinPreference);
    }

    @Override
    public List<Preference> get() {
      // Runs once; its first call also builds PinAuthenticationSetting, the plugin and the theme
      // wrapper for the Pin Preference.
      return module.provideUserSettingsPreference(pinPreference.get());
    }
  }

  /**
   * Pin Preference, rebuilt per request from PinAuthenticationSetting and the ContextThemeWrapper
   * singleton.
   */
  public static final class ProvidePinPreferenceProvidesAdapter extends ProvidesBinding<Preference> implements Provider<Preference> {
    private final ADSNACModule module;
    private Binding<PinAuthenticationSetting> pinAuthenticationSetting;
    private Binding<ContextThemeWrapper> wrapper;

    public ProvidePinPreferenceProvidesAdapter(ADSNACModule module) {
      super("@ads.javax.inject.Named(value=Pin)/android.support.v7.preference.Preference", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "providePinPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // PinAuthenticationSetting has no provides binding in this module, so the linker resolves it
      // from elsewhere in the graph, such as an @Inject constructor.
      pinAuthenticationSetting = (Binding<PinAuthenticationSetting>) linker.requestBinding("com.galdavan.accountcenter.settings.PinAuthenticationSetting", ADSNACModule.class, getClass().getClassLoader());
      wrapper = (Binding<ContextThemeWrapper>) linker.requestBinding("android.support.v7.view.ContextThemeWrapper", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(pinAuthenticationSetting);
      getBindings.add(wrapper);
    }

    @Override
    public Preference get() {
      // The wrapper is the same singleton on every call; only the setting binding may differ per
      // call.
      return module.providePinPreference(pinAuthenticationSetting.get(), wrapper.get());
    }
  }

  /**
   * ContextThemeWrapper singleton, built from the ADSNACPlugin singleton.
   */
  public static final class ProvideContextThemeWrapperProvidesAdapter extends ProvidesBinding<ContextThemeWrapper> implements Provider<ContextThemeWrapper> {
    private final ADSNACModule module;
    private Binding<ADSNACPlugin> plugin;

    public ProvideContextThemeWrapperProvidesAdapter(ADSNACModule module) {
      super("android.support.v7.view.ContextThemeWrapper", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideContextThemeWrapper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(plugin);
    }

    @Override
    public ContextThemeWrapper get() {
      return module.provideContextThemeWrapper(plugin.get());
    }
  }

  /**
   * SettingsManager singleton. A first request also builds the Preference list (and with it a Pin
   * Preference and the theme wrapper) and the CreditLimitIncreaseManager.
   */
  public static final class ProvideSettingsManagerProvidesAdapter extends ProvidesBinding<SettingsManager> implements Provider<SettingsManager> {
    private final ADSNACModule module;
    private Binding<ADSNACPlugin> plugin;
    private Binding<ConfigMapper> configMapper;
    private Binding<List<Preference>> preferences;
    private Binding<CreditLimitIncreaseManager> creditLimitIncreaseManager;

    public ProvideSettingsManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.settings.SettingsManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideSettingsManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ADSNACModule.class, getClass().getClassLoader());
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class, getClass().getClassLoader());
      // The generic key needs the unchecked cast to Binding<List<Preference>>, and its text must
      // match the key registered in getBindings character for character.
      preferences = (Binding<List<Preference>>) linker.requestBinding("java.util.List<android.support.v7.preference.Preference>", ADSNACModule.class, getClass().getClassLoader());
      creditLimitIncreaseManager = (Binding<CreditLimitIncreaseManager>) linker.requestBinding("com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(plugin);
      getBindings.add(configMapper);
      getBindings.add(preferences);
      getBindings.add(creditLimitIncreaseManager);
    }

    @Override
    public SettingsManager get() {
      // Four singletons are passed, so this manager and CreditLimitIncreaseManager share the same
      // plugin and ConfigMapper.
      return module.provideSettingsManager(plugin.get(), configMapper.get(), preferences.get(), creditLimitIncreaseManager.get());
    }
  }

  /**
   * ActionsPaymentsUtility singleton from provideActionsUtility.
   */
  public static final class ProvideActionsUtilityProvidesAdapter extends ProvidesBinding<ActionsPaymentsUtility> implements Provider<ActionsPaymentsUtility> {
    private final ADSNACModule module;

    public ProvideActionsUtilityProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.utility.ActionsPaymentsUtility", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideActionsUtility");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ActionsPaymentsUtility get() {
      return module.provideActionsUtility();
    }
  }

  /**
   * PaymentsDataCache singleton. It holds the Mediation made at its first build and the shared
   * Bus.
   */
  public static final class ProvidePaymentsDataCacheProvidesAdapter extends ProvidesBinding<PaymentsDataCache> implements Provider<PaymentsDataCache> {
    private final ADSNACModule module;
    private Binding<Mediation> mediation;
    private Binding<Bus> bus;

    public ProvidePaymentsDataCacheProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.utility.PaymentsDataCache", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "providePaymentsDataCache");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      mediation = (Binding<Mediation>) linker.requestBinding("com.galdavan.accountcenter.network.model.request.mediation.Mediation", ADSNACModule.class, getClass().getClassLoader());
      bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(mediation);
      getBindings.add(bus);
    }

    @Override
    public PaymentsDataCache get() {
      // Mediation is requested here once, and that single provideMediation result is what this
      // cache keeps.
      return module.providePaymentsDataCache(mediation.get(), bus.get());
    }
  }

  /**
   * StatementsRequest, produced afresh for each injection from RequestFactory by
   * provideStatementDataRequest.
   */
  public static final class ProvideStatementDataRequestProvidesAdapter extends ProvidesBinding<StatementsRequest> implements Provider<StatementsRequest> {
    private final ADSNACModule module;
    private Binding<RequestFactory> factory;

    public ProvideStatementDataRequestProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.model.request.account.statements.StatementsRequest", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideStatementDataRequest");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      factory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(factory);
    }

    @Override
    public StatementsRequest get() {
      return module.provideStatementDataRequest(factory.get());
    }
  }

  /**
   * StatementsManager singleton with no graph dependencies.
   */
  public static final class ProvideStatementsManagerProvidesAdapter extends ProvidesBinding<StatementsManager> implements Provider<StatementsManager> {
    private final ADSNACModule module;

    public ProvideStatementsManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.accountactivity.StatementsManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideStatementsManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public StatementsManager get() {
      return module.provideStatementsManager();
    }
  }

  /**
   * The ConfigMapper singleton. AuthorizationInterceptor, OkHttpClient, several URL bindings,
   * RequestFactory and several managers all take this one instance.
   */
  public static final class ProvideConfigMapperProvidesAdapter extends ProvidesBinding<ConfigMapper> implements Provider<ConfigMapper> {
    private final ADSNACModule module;

    public ProvideConfigMapperProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.model.ConfigMapper", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideConfigMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ConfigMapper get() {
      return module.provideConfigMapper();
    }
  }

  /**
   * DeviceToken from Environment, rebuilt per request. Its consumer, RequestRegistry, is a
   * singleton, so the registry keeps the token made at its first build.
   */
  public static final class ProvidesDeviceIdentifierTokenProvidesAdapter extends ProvidesBinding<DeviceToken> implements Provider<DeviceToken> {
    private final ADSNACModule module;
    private Binding<Environment> environment;

    public ProvidesDeviceIdentifierTokenProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.settings.DeviceToken", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "providesDeviceIdentifierToken");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      environment = (Binding<Environment>) linker.requestBinding("com.galdavan.client.api.Environment", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(environment);
    }

    @Override
    public DeviceToken get() {
      return module.providesDeviceIdentifierToken(environment.get());
    }
  }

  /**
   * RequestRegistry singleton, built from DeviceToken.
   */
  public static final class ProvideRequestRegistryProvidesAdapter extends ProvidesBinding<RequestRegistry> implements Provider<RequestRegistry> {
    private final ADSNACModule module;
    private Binding<DeviceToken> deviceToken;

    public ProvideRequestRegistryProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.model.RequestRegistry", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideRequestRegistry");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      deviceToken = (Binding<DeviceToken>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.DeviceToken", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(deviceToken);
    }

    @Override
    public RequestRegistry get() {
      // One call per graph: provideEnvironment and providesDeviceIdentifierToken run just before
      // it, and never again through this path.
      return module.provideRequestRegistry(deviceToken.get());
    }
  }

  /**
   * CreditLimitIncreaseManager singleton from the Bus, the plugin, IAnalytics and ConfigMapper;
   * SettingsManager receives it.
   */
  public static final class ProvideCreditLimitIncreaseManagerProvidesAdapter extends ProvidesBinding<CreditLimitIncreaseManager> implements Provider<CreditLimitIncreaseManager> {
    private final ADSNACModule module;
    private Binding<Bus> bus;
    private Binding<ADSNACPlugin> plugin;
    private Binding<IAnalytics> iAnalytics;
    private Binding<ConfigMapper> configMapper;

    public ProvideCreditLimitIncreaseManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideCreditLimitIncreaseManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ADSNACModule.class, getClass().getClassLoader());
      plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ADSNACModule.class, getClass().getClassLoader());
      iAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", ADSNACModule.class, getClass().getClassLoader());
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
      getBindings.add(plugin);
      getBindings.add(iAnalytics);
      getBindings.add(configMapper);
    }

    @Override
    public CreditLimitIncreaseManager get() {
      return module.provideCreditLimitIncreaseManager(bus.get(), plugin.get(), iAnalytics.get(), configMapper.get());
    }
  }

  /**
   * AppUpdateManager singleton from the plugin, IAnalytics and ConfigMapper.
   */
  public static final class ProvideAppUpdateManagerProvidesAdapter extends ProvidesBinding<AppUpdateManager> implements Provider<AppUpdateManager> {
    private final ADSNACModule module;
    private Binding<ADSNACPlugin> plugin;
    private Binding<IAnalytics> iAnalytics;
    private Binding<ConfigMapper> configMapper;

    public ProvideAppUpdateManagerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.appupdate.AppUpdateManager", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideAppUpdateManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ADSNACModule.class, getClass().getClassLoader());
      iAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", ADSNACModule.class, getClass().getClassLoader());
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(plugin);
      getBindings.add(iAnalytics);
      getBindings.add(configMapper);
    }

    @Override
    public AppUpdateManager get() {
      return module.provideAppUpdateManager(plugin.get(), iAnalytics.get(), configMapper.get());
    }
  }

  /**
   * RequestFactory singleton from the method provideRequestFactor. A first request builds a
   * Mediation, and a RequestRegistry with its DeviceToken; the three request bindings and
   * RegistrationStrategy then share this factory.
   */
  public static final class ProvideRequestFactorProvidesAdapter extends ProvidesBinding<RequestFactory> implements Provider<RequestFactory> {
    private final ADSNACModule module;
    private Binding<ConfigMapper> configMapper;
    private Binding<Mediation> mediation;
    private Binding<RequestRegistry> requestRegistry;

    public ProvideRequestFactorProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.model.RequestFactory", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideRequestFactor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class, getClass().getClassLoader());
      mediation = (Binding<Mediation>) linker.requestBinding("com.galdavan.accountcenter.network.model.request.mediation.Mediation", ADSNACModule.class, getClass().getClassLoader());
      requestRegistry = (Binding<RequestRegistry>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestRegistry", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(configMapper);
      getBindings.add(mediation);
      getBindings.add(requestRegistry);
    }

    @Override
    public RequestFactory get() {
      // ConfigMapper, Mediation and RequestRegistry are passed in that order; of the three, only
      // Mediation comes from a non-singleton binding.
      return module.provideRequestFactor(configMapper.get(), mediation.get(), requestRegistry.get());
    }
  }

  /**
   * OAuth rest client provider, rebuilt per request, with the plain ErrorHandler and no
   * RequestInterceptor.
   */
  public static final class ProvideOAuthRestClientProviderProvidesAdapter extends ProvidesBinding<OAuthRestClientProvider> implements Provider<OAuthRestClientProvider> {
    private final ADSNACModule module;
    private Binding<BaseOAuthServiceUrl> baseServiceUrl;
    private Binding<Client> client;
    private Binding<Gson> gson;
    private Binding<ErrorHandler> errorHandler;
    private Binding<Logger> logger;

    public ProvideOAuthRestClientProviderProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.core.provider.OAuthRestClientProvider", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideOAuthRestClientProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      baseServiceUrl = (Binding<BaseOAuthServiceUrl>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.BaseOAuthServiceUrl", ADSNACModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("ads.retrofit.client.Client", ADSNACModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("ads.com.google.gson.Gson", ADSNACModule.class, getClass().getClassLoader());
      errorHandler = (Binding<ErrorHandler>) linker.requestBinding("ads.retrofit.ErrorHandler", ADSNACModule.class, getClass().getClassLoader());
      logger = (Binding<Logger>) linker.requestBinding("com.galdavan.accountcenter.core.logging.Logger", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(baseServiceUrl);
      getBindings.add(client);
      getBindings.add(gson);
      getBindings.add(errorHandler);
      getBindings.add(logger);
    }

    @Override
    public OAuthRestClientProvider get() {
      // Each call computes a fresh BaseOAuthServiceUrl and Logger; the Client, Gson and
      // ErrorHandler singletons are reused.
      return module.provideOAuthRestClientProvider(baseServiceUrl.get(), client.get(), gson.get(), errorHandler.get(), logger.get());
    }
  }

  /**
   * OAuthTokenAPI singleton. The OAuth rest client provider and its BaseOAuthServiceUrl are fixed
   * at its first build.
   */
  public static final class ProvideOAuthTokenAPIProvidesAdapter extends ProvidesBinding<OAuthTokenAPI> implements Provider<OAuthTokenAPI> {
    private final ADSNACModule module;
    private Binding<OAuthRestClientProvider> restClientProvider;

    public ProvideOAuthTokenAPIProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.services.oauth.OAuthTokenAPI", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideOAuthTokenAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restClientProvider = (Binding<OAuthRestClientProvider>) linker.requestBinding("com.galdavan.accountcenter.core.provider.OAuthRestClientProvider", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restClientProvider);
    }

    @Override
    public OAuthTokenAPI get() {
      // Runs once per graph, so the OAuth URL in effect at that moment is the one this API keeps.
      return module.provideOAuthTokenAPI(restClientProvider.get());
    }
  }

  /**
   * CrashLogAPI singleton over the Firebase rest client provider that is built at its first
   * request.
   */
  public static final class ProvideCrashLogAPIProvidesAdapter extends ProvidesBinding<CrashLogAPI> implements Provider<CrashLogAPI> {
    private final ADSNACModule module;
    private Binding<ADSFirebaseRestClientProvider> restClientProvider;

    public ProvideCrashLogAPIProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.services.CrashLogAPI", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideCrashLogAPI");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restClientProvider = (Binding<ADSFirebaseRestClientProvider>) linker.requestBinding("com.galdavan.accountcenter.core.provider.ADSFirebaseRestClientProvider", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restClientProvider);
    }

    @Override
    public CrashLogAPI get() {
      return module.provideCrashLogAPI(restClientProvider.get());
    }
  }

  /**
   * AccessTokenStorage singleton; AuthorizationInterceptor and OAuthTokenService get the same
   * storage instance.
   */
  public static final class ProvideAccessTokenStorageProvidesAdapter extends ProvidesBinding<AccessTokenStorage> implements Provider<AccessTokenStorage> {
    private final ADSNACModule module;

    public ProvideAccessTokenStorageProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.services.oauth.AccessTokenStorage", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideAccessTokenStorage");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AccessTokenStorage get() {
      return module.provideAccessTokenStorage();
    }
  }

  /**
   * OAuthTokenService singleton from OAuthTokenAPI, AccessTokenStorage and Bus.
   */
  public static final class ProvideOAuthTokenServiceProvidesAdapter extends ProvidesBinding<OAuthTokenService> implements Provider<OAuthTokenService> {
    private final ADSNACModule module;
    private Binding<OAuthTokenAPI> oAuthTokenAPI;
    private Binding<AccessTokenStorage> access_tokenStorage;
    private Binding<Bus> bus;

    public ProvideOAuthTokenServiceProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.services.oauth.OAuthTokenService", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideOAuthTokenService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      oAuthTokenAPI = (Binding<OAuthTokenAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.oauth.OAuthTokenAPI", ADSNACModule.class, getClass().getClassLoader());
      access_tokenStorage = (Binding<AccessTokenStorage>) linker.requestBinding("com.galdavan.accountcenter.network.services.oauth.AccessTokenStorage", ADSNACModule.class, getClass().getClassLoader());
      bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(oAuthTokenAPI);
      getBindings.add(access_tokenStorage);
      getBindings.add(bus);
    }

    @Override
    public OAuthTokenService get() {
      // A first request may build the whole OAuth chain: the URL, the rest client provider, Client
      // with OkHttpClient, and then the API.
      return module.provideOAuthTokenService(oAuthTokenAPI.get(), access_tokenStorage.get(), bus.get());
    }
  }

  /**
   * CrashLogService singleton from CrashLogAPI, Bus and ADSEventLogger. Its first request also
   * builds the Firebase URL and rest client provider through CrashLogAPI.
   */
  public static final class ProvideCrashLogServiceProvidesAdapter extends ProvidesBinding<CrashLogService> implements Provider<CrashLogService> {
    private final ADSNACModule module;
    private Binding<CrashLogAPI> crashLogAPI;
    private Binding<Bus> bus;
    private Binding<ADSEventLogger> adsEventLogger;

    public ProvideCrashLogServiceProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.network.services.CrashLogService", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideCrashLogService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      crashLogAPI = (Binding<CrashLogAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.CrashLogAPI", ADSNACModule.class, getClass().getClassLoader());
      bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ADSNACModule.class, getClass().getClassLoader());
      adsEventLogger = (Binding<ADSEventLogger>) linker.requestBinding("com.galdavan.accountcenter.analytics.ADSEventLogger", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(crashLogAPI);
      getBindings.add(bus);
      getBindings.add(adsEventLogger);
    }

    @Override
    public CrashLogService get() {
      return module.provideCrashLogService(crashLogAPI.get(), bus.get(), adsEventLogger.get());
    }
  }

  /**
   * RegistrationStrategy singleton from Bus, ConfigMapper and RequestFactory.
   */
  public static final class ProvideRegistrationStrategyProvidesAdapter extends ProvidesBinding<RegistrationStrategy> implements Provider<RegistrationStrategy> {
    private final ADSNACModule module;
    private Binding<Bus> bus;
    private Binding<ConfigMapper> configMapper;
    private Binding<RequestFactory> requestFactory;

    public ProvideRegistrationStrategyProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.ui.register.RegistrationStrategy", IS_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideRegistrationStrategy");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ADSNACModule.class, getClass().getClassLoader());
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class, getClass().getClassLoader());
      requestFactory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
      getBindings.add(configMapper);
      getBindings.add(requestFactory);
    }

    @Override
    public RegistrationStrategy get() {
      // All three arguments are singletons, so this strategy shares its bus, mapper and factory
      // with the other bindings that take them.
      return module.provideRegistrationStrategy(bus.get(), configMapper.get(), requestFactory.get());
    }
  }

  /**
   * BaseOAuthServiceUrl from Environment and ConfigMapper, rebuilt per request; only the OAuth
   * rest client provider reads it.
   */
  public static final class ProvidesBaseOAuthServiceUrlProvidesAdapter extends ProvidesBinding<BaseOAuthServiceUrl> implements Provider<BaseOAuthServiceUrl> {
    private final ADSNACModule module;
    private Binding<Environment> environment;
    private Binding<ConfigMapper> configMapper;

    public ProvidesBaseOAuthServiceUrlProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.settings.BaseOAuthServiceUrl", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "providesBaseOAuthServiceUrl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      environment = (Binding<Environment>) linker.requestBinding("com.galdavan.client.api.Environment", ADSNACModule.class, getClass().getClassLoader());
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(environment);
      getBindings.add(configMapper);
    }

    @Override
    public BaseOAuthServiceUrl get() {
      return module.providesBaseOAuthServiceUrl(environment.get(), configMapper.get());
    }
  }

  /**
   * HttpServiceUtility, produced afresh for each injection.
   */
  public static final class ProvideHttpServiceUtilityProvidesAdapter extends ProvidesBinding<HttpServiceUtility> implements Provider<HttpServiceUtility> {
    private final ADSNACModule module;

    public ProvideHttpServiceUtilityProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.utility.HttpServiceUtility", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideHttpServiceUtility");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public HttpServiceUtility get() {
      return module.provideHttpServiceUtility();
    }
  }

  /**
   * ADSFirebaseLogger, produced afresh for each injection by provideADSFirebaseLogger.
   */
  public static final class ProvideADSFirebaseLoggerProvidesAdapter extends ProvidesBinding<ADSFirebaseLogger> implements Provider<ADSFirebaseLogger> {
    private final ADSNACModule module;

    public ProvideADSFirebaseLoggerProvidesAdapter(ADSNACModule module) {
      super("com.galdavan.accountcenter.configuration.log.ADSFirebaseLogger", NOT_SINGLETON, "com.galdavan.accountcenter.ADSNACModule", "provideADSFirebaseLogger");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ADSFirebaseLogger get() {
      return module.provideADSFirebaseLogger();
    }
  }
}
