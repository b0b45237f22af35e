package com.galdavan.accountcenter.analytics;

/**
 * Constant names and call signatures for the analytics layer. ACTION_* strings are event keys
 * ("nac." prefix) passed to trackAction; VAR_* strings are the values sent with them; STATE_*
 * strings are page names passed to trackState. Since reports match on these literal strings,
 * changing a value changes which bucket an event lands in, even when the Java name stays the same.
 */
public interface IAnalytics {

    /*---- Actions ----*/
    String ACTION_VERSION = "nac.Plugin";
    String ACTION_SIGNIN = "nac.Login";
    String ACTION_FORGOT = "nac.ForgotSignin";
    String ACTION_REMEMBER = "nac.Checkbox";
    String ACTION_REGISTER_SIGNIN = "nac.Submit";
    String ACTION_REGISTRATION_STARTED = "nac.RegistrationStarted";
    String ACTION_REGISTRATION_COMPLETED = "nac.RegistrationCompleted";
    String ACTION_LINK = "nac.Link";
    String ACTION_LINK_FAILURE = "nac.LinkError";
    String ACTION_DEEP_LINK = "nac.DeepLink";
    String ACTION_LEFT = "nac.LeftNav";
    /**
     * Several ACTION_* constants share one key. ACTION_LEFT, ACTION_TRANS_HIST,
     * ACTION_CREDIT_SUMMARY and ACTION_MAKE_PAYMENT are all "nac.LeftNav". Only the value passed
     * with them (for example VAR_VALUE_TRANS_HIST) tells them apart, so send a value with these.
     */
    String ACTION_TRANS_HIST = "nac.LeftNav";
    String ACTION_CREDIT_SUMMARY = "nac.LeftNav";
    String ACTION_PAY = "nac.DigitalCard";
    String ACTION_REWARDS_CERTIFICATE = "nac.RewardsCertificate";
    String ACTION_REWARDS_LIST_NAV = "nac.TopNav";
    /**
     * Same key as ACTION_BUTTON. The two events can only be told apart by their value.
     */
    String ACTION_REWARDS_PAY_WITH_CARD = "nac.Button";
    String ACTION_MAKE_PAYMENT = "nac.LeftNav";
    String ACTION_UNLINK = "nac.Unlink";
    String ACTION_UNLINK_ERROR = "nac.UnlinkError";
    String ACTION_LEGAL = "nac.BottomNav";
    String ACTION_OS_VERSION = "nac.SystemOSVersion";
    String ACTION_HAVE_CODE = "nac.AlreadyHaveCode";
    String ACTION_NEW_CODE = "nac.RequestNewCodeCTATapped";
    String ACTION_FORGOT_CREDENTIAL_CREATE_NEW_PASSWORD= "nac.forgotCredentialsCreateNewPassword";
    String ACTION_FORGOT_CREDENTIAL_COMPLETED= "nac.forgotCredentialsCompleted";
    String ACTION_FORCED_PASSWORD_RESET_START = "nac.forcedPasswordResetStart";
    String ACTION_FORCED_PASSWORD_RESET_COMPLETE = "nac.forcedPasswordResetComplete";
    String ACTION_ACCEPT_PERMISSION_STORAGE = "nac.AcceptPhoneStorage";
    String ACTION_OFFLINE_ACTIVITY = "nac.offlineActivity";
    String ACTION_BUTTON = "nac.Button";
    String ACTION_ALERT = "nac.Alert";
    String ACTION_NAC_PENDING_TRANSACTIONS = "nac.pendingTransactions";
    /**
     * ACTION_RESET_SIGNIN, ACTION_SUBMIT_PASSWORD, ACTION_ACCEPT_BPA, ACTION_CONTINUE,
     * ACTION_SUBMIT_PAPERLESS_YES and ACTION_REGISTER_SIGNIN all send "nac.Submit". The value
     * distinguishes them.
     */
    String ACTION_RESET_SIGNIN = "nac.Submit";
    String ACTION_RESET_PASSWORD = "nac.ResetPassword";
    String ACTION_SUBMIT_PASSWORD = "nac.Submit";
    String ACTION_PAYMENT_ACCT_HELP = "nac.PaymentHelp";
    String ACTION_ACCEPT_BPA = "nac.Submit";
    String ACTION_DECLINE_BPA = "nac.Cancel";
    String ACTION_CONTINUE = "nac.Submit";
    String ACTION_PRINT = "nac.Print";
    String ACTION_PAYMENT_BACK_ACCT_SUMMARY = "nac.BottomNav";
    String ACTION_SEND_TEXT_EMAIL = "nac.OOB";
    String ACTION_PAPERLESS_TERMS_ACCEPT = "nac.PaperlessTermsAcceptance";
    /**
     * ACTION_CANCEL_TERMS, ACTION_PAPERLESS_CANCEL and ACTION_DECLINE_BPA all send "nac.Cancel".
     */
    String ACTION_CANCEL_TERMS = "nac.Cancel";
    String ACTION_PAPERLESS_CANCEL = "nac.Cancel";
    String ACTION_SUBMIT_PAPERLESS_YES = "nac.Submit";
    String ACTION_PAYMENT_BANK_ACCT_ADDITION = "nac.paymentBankAcctAddition";
    String ACTION_TOP_NAV_CLICK = "nac.TopNav";
    String ACTION_SIGNIN_ERR = "nac.ErrorMessage";
    String ACTION_SIGNIN_OFFLINE = "nac.LoginOffline";
    String ACTION_SIGN_OUT_OFFLINE = "nac.LogoutOffline";

    // Secure Content modal opt-in/opt-out view for Pin Security
    String ACTION_ENABLE_PIN_TOGGLE = "nac.enablePinToggle";
    String ACTION_DISABLE_PIN_TOGGLE = "nac.disablePinToggle";
    String ACTION_PIN_TOGGLE_STATE = "nac.pinToggleState";

    // Secure Content Payment Detail State
    String ACTION_PAYMENT_START = "nac.PaymentStarted";
    String ACTION_PAYMENT_COMPLETED = "nac.PaymentCompleted";
    String ACTION_PAYMENT_AMOUNT = "nac.PaymentChoice";
    String ACTION_PAYMENT_DATE = "nac.PaymentDateSelected";
    String ACTION_PAYMENT_EDIT_START = "nac.editPaymentStart";
    String ACTION_PAYMENT_EDIT = "nac.editPaymentChange";
    String ACTION_PAYMENT_COMPLETE = "nac.editPaymentComplete";
    String ACTION_PAYMENT_DELETE_START = "nac.deletePaymentStart";
    String ACTION_PAYMENT_DELETED_SUCCESS = "nac.deletePaymentSuccess";
    String ACTION_PAYMENT_OVERVIEW_BAD_BANK_ACCOUNT_ALERT = "nac.badBankAcctAlert";
    String ACTION_PAYMENT_PAST_DUE_REDIRECT = "nac.paymentPastDueRedirect";

    // Credit Limit Increase actions
    String ACTION_CREDIT_LIMIT_INCREASE_SUBMISSION = "nac.creditLimitIncreaseSubmission";
    String ACTION_CREDIT_LIMIT_INCREASE_UNDER_REVIEW = "nac.creditLimitIncreaseUnderReview";
    String ACTION_CREDIT_LIMIT_INCREASE_APPROVED = "nac.creditLimitIncreaseApproved";
    String ACTION_CREDIT_LIMIT_INCREASE_APPROVED_AMOUNT = "nac.creditLimitIncreaseApprovedAmount";

    String ACTION_PAYMENT_COMPLETED_DETAIL = "nac.completedPaymentDetail";
    String ACTION_PAYMENT_PROCESSING_DETAIL = "nac.processingPaymentDetail";
    String ACTION_PAYMENT_SCHEDULED_DETAIL = "nac.scheduledPaymentdetail";

    String ACTION_PAYMENT_ALERT = "nac.alerts";
    String ACTION_PAYMENT_ALERT_TIME_STAMP = "nac.timeStamp";

    String ACTION_LOGIN_VERIFY_METHOD = "nac.loginVerifyMethod";

    String ACTION_NAC_INT_CAMPAIGN = "nac.intCampaign";
    String ACTION_NAC_LAUNCH = "nac.launch";
    String ACTION_NAC_ENABLE_CREATE_PIN = "nac.enableCreatePin";
    String ACTION_NAC_ENABLE_CONFIRM_PIN = "nac.enableConfirmPin";
    String ACTION_NAC_CREATE_SUCCESS = "nac.pinCreateSuccess";
    String ACTION_NAC_PIN_SETTINGS_STATE = "nac.pinSettingsState";
    String ACTION_NAC_PASSWORD_STRENGTH_INDICATOR = "nac.passwordStrengthIndicator";
    String ACTION_NAC_DIGITAL_CARD_ENROLLMENT_STARTS = "nac.digitalCardEnrollmentStarts";
    String ACTION_NAC_DIGITAL_CARD_ENROLLMENT_COMPLETE = "nac.digitalCardEnrollmentComplete";
    String ACTION_NAC_FORGOT_CREDENTIAL_STARTED = "nac.forgotCredentialsStarted";
    String ACTION_NAC_FORGOT_CREDENTIAL_USER_NAME = "nac.forgotCredentialsUserName";
    String ACTION_NAC_FORGOT_CREDENTIAL_REQUEST_NEW_CODE = "nac.forgotCredentialsRequesNewCode";
    String ACTION_NAC_FORGOT_CREDENTIAL_ENTRY_VERIFY_CODE = "nac.forgotCredentialsEnterVerifyCode";
    String ACTION_NAC_FORGOT_CREDENTIAL_FIND_ACCOUNT = "nac.forgotCredentialsFindAccount";
    String ACTION_NAC_LOGIN_ENTRY_VERIFY_CODE = "nac.loginEnterVerifyCode";
    String ACTION_NAC_CONTENT_PRINT_EMAIL = "nac.contentPrintEmail";
    String ACTION_NAC_LAST_USED = "nac.lastUsed";
    String ACTION_NAC_FIRST_LAUNCH = "nac.firstLaunch";
    String ACTION_NAC_ERROR = "nac.error";
    String ACTION_NAC_CREDIT_LIMIT_UNAVAILABLE = "nac.creditLimitUnavailable";
    String ACTION_NAC_NAV_ELEMENT_SELECTED = "nac.navElementSelected";
    String ACTION_NAC_NAV_ELEMENT_DISPLAYED = "nac.navElementDisplayed";
    String ACTION_NAC_REGISTRATION_PAPERLESS_COMPLETION = "nac.registrationPaperlessCompletion";
    String ACTION_NAC_HELP_QUESTION_SELECTED = "nac.helpQuestionSelected";
    String ACTION_NAC_PAYMENT_AMOUNT = "nac.paymentAmount";
    String ACTION_NAC_PAYMENT_AMOUNT_TYPE = "nac.paymentAmountType";
    String ACTION_NAC_PAYMENT_DATE_TYPE = "nac.paymentDateType";
    String ACTION_NAC_TRANS_SEARCH = "nac.transSearch";
    String ACTION_NAC_NO_TRANS_MATCH = "nac.noTransMatch";
    String ACTION_NAC_TRANS_DETAIL = "nac.transDetail";
    String ACTION_NAC_FILTER_APPLY_CLICK = "nac.filterApplied";
    String ACTION_NAC_LOGO_TIER = "nac.logoTier";
    String ACTION_NAC_UPGRADE = "nac.upgrade";
    String ACTION_NAC_IN_APP_MESSAGE = "nac.inAppMessage";
    String ACTION_NAC_STATEMENT_CLICK = "nac.statementClick";
    String ACTION_MVC_ENROLL = "nac.mvcEnroll";
    String ACTION_NAC_CLICK_TO_CALL = "nac.clickToCall";
    String ACTION_NAC_OOB_PREFERENCE = "nac.oobPreference";
    /**
     * Same string as ACTION_OFFLINE_ACTIVITY, so either constant reports the same event.
     */
    String ACTION_NAC_OFFLINE_ACTIVITY = "nac.offlineActivity";
    String ACTION_NAC_RETURN_USER = "nac.dualCardReturn";
    String ACTION_NAC_BUTTON_CLICK = "nac.buttonClick";
    String ACTION_NAC_NEW_REPEAT = "nac.newRepeat";

    String ACTION_CARD_DISPLAYED = "nac.DigitalCardDisplayed";
    /**
     * "nac.BottomNav" is also used by ACTION_LEGAL and ACTION_PAYMENT_BACK_ACCT_SUMMARY.
     */
    String ACTION_CARD_DONE = "nac.BottomNav";
    String ACTION_LINKED_STATUS = "nac.linkedStatus";

    /*---- Actions Values ----*/
    String VAR_VALUE_HAVE_CODE = "I ALREADY HAVE CODE";
    String VAR_VALUE_DONE = "DONE";
    String VAR_VALUE_REGISTER = "REGISTER";
    String VAR_VALUE_BACK_ACCT_SUMMARY = "BACK TO ACCOUNT SUMMARY";
    String VAR_VALUE_ACCEPT_BPA = "I ACCEPT BPA";
    String VAR_VALUE_DECLINE_BPA = "I do not Accept BPA";
    String VAR_VALUE_REGISTER_PAPERLESS_YES = "Yes, Sign Me Up!";
    String VAR_VALUE_PAPERLESS_CANCEL = "Not Now";
    String VAR_VALUE_PAPERLESS_TERMS_CANCEL = "I do not Accept";
    String VAR_VALUE_EMAIL_BPA = "Email";
    String VAR_VALUE_CONTINUE = "CONTINUE";
    String VAR_VALUE_CANCEL_TERMS = "I do not Accept";
    String VAR_VALUE_ENROLL = "Enroll in Digital Card";
    String VAR_VALUE_LEGAL = "Legal, Privacy & More Information";
    String VAR_VALUE_PAY = "Pay with Digital Card";
    String VAR_VALUE_MAKE_PAYMENT = "Make a Payment";
    String VAR_VALUE_TOP_NAV_CLICK = "Sign In Help";
    String VAR_VALUE_HELPFUL_TIPS = "NAC:Public:ForgotCredentials:RequestVerificationCode:HelpfulTips";
    String VAR_VALUE_CREDIT_SUMMARY = "Credit Summary";
    String VAR_VALUE_TRANS_HIST = "Transaction History";
    String VAR_VALUE_LINKED = "Linked";
    String VAR_VALUE_UNLINKED = "Unlinked";
    String VAR_VALUE_ERROR_LOGIN_OFFLINE_TIMEOUT = "NAC:Login:ErrorLoginOfflineTimeout";
    String VAR_VALUE_LOGIN_ERROR_EXCEEDED_OFFLINE_ATTEMPTS = "NAC:Login:ErrorLoginExceededOfflineAttempts";
    String VAR_VALUE_FIRST_OFFLINE_ERROR_TEXT = "NAC:Login:FirstOfflineLoginErrorText";
    String VAR_VALUE_FIRST_OFFLINE_REMAINDER_ERROR_TEXT = "NAC:Login:ErrorLoginOfflineSignInFailed";
    String VAR_VALUE_SUBMIT_PAY = "SUBMIT PAYMENT";
    String VAR_VALUE_RESET_SIGNIN = "Sign in now";
    String VAR_VALUE_SUBMIT_PASSWORD = "SUBMIT";
    String VAR_VALUE_DUAL_CARD_RETURN_USER = "NAC:DualCardReturnUser";
    String VAR_VALUE_SEND_EMAIL = "Send Email";
    String VAR_VALUE_SEND_TEXT = "Send Text";
    /**
     * An interface may refer to VAR_VAL_NAC, declared further down, because both are compile-time
     * constants. This resolves to "NAC:EnablePinToggle:CancelSelected". Editing VAR_VAL_NAC
     * changes this value as well.
     */
    String VAR_VALUE_TOGGLE_PIN_CANCEL = IAnalytics.VAR_VAL_NAC + "EnablePinToggle:CancelSelected";
    String VAR_VALUE_PIN_TOGGLE_ENABLE = "NAC:PinToggleEnable";
    String VAR_VALUE_PIN_TOGGLE_DISABLE = "NAC:PinToggleDisable";
    String VAR_VALUE_SETTINGS_PIN_ON = "NAC:Settings:Pin:On";
    String VAR_VALUE_SETTINGS_PIN_OFF = "NAC:Settings:Pin:Off";
    String VAR_VALUE_PIN_CREATED_SUCCESSFULLY = "NAC:PinCreatedSuccessfully";
    String VAR_VALUE_CARD_DISPLAYED = "NAC:DigitalCardDisplayed";
    String VAR_VALUE_ENABLE_CREATE_PIN = "NAC:Secure:EnableCreatePin";
    String VAR_VALUE_ENABLE_CONFIRM_PIN = "NAC:Secure:EnableConfirmPin";
    String VAR_VALUE_ENABLE_CONFIRM_PIN_DONE = "NAC:EnableConfirmPin:Done";
    /**
     * Format pattern with one %s to be filled with String.format. For example, String.format(this,
     * "Mismatch") gives "NAC:EnableConfirmPin:Mismatch". Sending it without formatting would pass
     * the literal "%s".
     */
    String VAR_VALUE_ENABLE_CONFIRM_PIN_ERROR_FORMAT = "NAC:EnableConfirmPin:%s";
    /**
     * One %s, filled the same way as the confirm-pin pattern above.
     */
    String VAR_VALUE_ENABLE_CREATE_PIN_ERROR_FORMAT = "NAC:EnableCreatePin:%s";
    String VAR_VALUE_ENABLE_CREATE_PIN_CONTINUE = "NAC:EnableCreatePin:Continue";
    String VAR_VALUE_MVC_ENROLLED = "MVC Enroll";
    String VAR_VALUE_MVC_OFFLINE = "MVC Offline";

    String VAR_VALUE_LINK_SUCCESS = "Link Success";
    String VAR_VALUE_LINK_AUTH_TOKEN_FAILURE = "Link OAUTH Failure";
    String VAR_VALUE_LINK_FEDERATED_FAILURE = "Link Federated Failure";
    String VAR_VALUE_LINK_SAML_FAILURE = "Link SAML Failure";

    String VAR_VALUE_UNLINK_SUCCESS = "Unlink Success";
    String VAR_VALUE_UNLINK_FAILURE = "Unlink Failure";
    String VAR_VALUE_HELPFUL = "Helpful Tips";

    // Payments
    String VAR_VALUE_PAYMENT_BACK_BUTTON = "NAC:Secure:Payments:Back";
    String VAR_VALUE_PAYMENT_DETAILS_BACK_BUTTON = "NAC:Secure:Payments:PaymentDetails:Back";
    String VAR_VALUE_PAYMENT_MAKE_A_PAYMENT = "NAC:Payments:MakeAPayment";
    String VAR_VALUE_PAYMENT_DELETE_BUTTON = "NAC:Payments:PaymentDetails:Delete";
    String VAR_VALUE_PAYMENT_EDIT_BUTTON = "NAC:Payments:PaymentDetails:Edit";
    String VAR_VALUE_PAYMENT_PROCESSING_CLICKED = "NAC:Secure:Payments:ProcessingPaymentSelected";
    String VAR_VALUE_PAYMENT_SCHEDULED_CLICKED = "NAC:Secure:Payments:ScheduledPaymentSelected";
    String VAR_VALUE_PAYMENT_COMPLETED_CLICKED = "NAC:Secure:Payments:CompletedPaymentSelected";
    String VAR_VALUE_PAYMENT_DELETE_CUT_OFF_ALERT = "NAC:DeletePaymentCutOffAlert";
    /**
     * Uses the VAR_VAL_ prefix although it sits among VAR_VALUE_ payment constants. Search for
     * both prefixes when looking for a value.
     */
    String VAR_VAL_PAYMENT_EDIT_CUT_OFF_ALERT = "NAC:EditPaymentCutOffAlert";
    String VAR_VALUE_PAYMENT_DELETE_ALERT = "NAC:DeletePayment";
    String VAR_VALUE_PAYMENT_DELETE_CANCEL = "NAC:DeletePayment:Cancel";
    String VAR_VALUE_PAYMENT_DELETE = "NAC:DeletePayment:Delete";
    String VAR_VALUE_PAYMENT_EDIT_CANCEL_BUTTON = "NAC:EditPayment:Cancel";

    String VAR_VALUE_PAYMENT_HELP_ROUTING = "Where is my Routing Number?";
    String VAR_VALUE_SECURE_PAPERLESS_CONTINUE = "NAC:Secure:Paperless:Continue";
    String VAR_VALUE_SECURE_PAPERLESS_NOTNOW = "NAC:Secure:Paperless:NotNow";

    /**
     * Ends in ":" so a suffix can be appended. On its own it is an incomplete value.
     */
    String VAR_VALUE_PAYMENT_EDIT = "NAC:EditPayment:";
    /**
     * Also a prefix ending in ":", for a step-one suffix.
     */
    String VAR_VALUE_PAYMENT_EDIT_STEP_1 = "NAC:EditPayment:Step1:";
    String VAR_VALUE_PAYMENT_EDIT_STEP_1_CONTINUE_BUTTON = "NAC:EditPayment:Step1:Continue";
    String VAR_VALUE_PAYMENT_EDIT_STEP_2_SUBMIT_BUTTON = "NAC:EditPayment:Verification:SubmitPayment";
    String VAR_VALUE_PAYMENT_EDIT_STEP_3_VIEW_PAYMENTS = "NAC:EditPayment:Complete:ViewPayments";

    String VAR_VALUE_SECURE_PASSWORD_RESET_SUCCESS = "NAC:Secure:PasswordResetSuccess:PinEnable:Enable";
    String VAR_VALUE_SECURE_HOME__MAKE_A_PAYMENT = "NAC:Secure:Home:MakeAPayment";

    String VAR_VALUE_ENABLE_PIN_VIEW_INTERESTED = "NAC:Secure:PinEnable:Enable";
    String VAR_VALUE_ENABLE_PIN_VIEW_NOT_INTERESTED = "NAC:Secure:PinEnable:NotInterested";
    String VAR_VALUE_ENABLE_PIN_VIEW_IN_APP_MESSAGE = "NAC:EnablePinView";
    String VAR_VALUE_FORGOT_USER_NAME_OR_PASSWORD = "NAC:Public:SignIn:ForgotUserNameOrPassword";
    String VAR_VALUE_NAC_SECURE_HOME_PAYMENT_OVERVIEW_ELEMENT_DISPLAYED = "NAC:PaymentsOverviewNavTile";
    String VAR_VALUE_NAC_SECURE_HOME_PAYMENT_ELEMENT_DISPLAYED = "NAC:PaymentsNavTile";
    String VAR_VALUE_NAC_SECURE_HOME_CREDIT_SUMMARY_TILE = "NAC:CreditSummaryTile";
    String VAR_VALUE_NAC_SECURE_HOME_TRANSACTIONS_TILE = "NAC:TransactionsTile";
    String VAR_VALUE_NAC_SECURE_HOME_STATEMENTS_TILE_ELEMENT = "NAC:StatementsTile";
    String VAR_VALUE_NAC_SECURE_HOME_REWARDS_TILE = "NAC:RewardsTile";
    String VAR_VALUE_NAC_SECURE_HOME_SETTINGS_TILE = "NAC:SettingsTile";

    // Forgot Credentials Flow

    String VAR_VALUE_NAC_SECURE_DIGITAL_CARD_ENROLLMENT_I_ACCEPT = "NAC:Secure:DigitalCardEnrollment:IAccept";
    String VAR_VALUE_NAC_SECURE_DIGITAL_CARD_ENROLLMENT_I_DO_NOT_ACCEPT = "NAC:Secure:DigitalCardEnrollment:IDoNotAccept";

    String VAR_OOB_PAGENAME = "NAC:Public:ForgotCredentials:RequestVerificationCode";
    String VAR_OOB_SELECT_VERIFICATION_CODE = "NAC:Public:SignIn:SelectVerifyMethod";
    /**
     * Derived from the page name: "NAC:Public:ForgotCredentials:RequestVerificationCode:Cancel".
     * Renaming VAR_OOB_PAGENAME moves every value built from it.
     */
    String VAR_OOB_CANCEL = VAR_OOB_PAGENAME + ":Cancel";
    /**
     * Gives "NAC:Public:SignIn:SelectVerifyMethod:Cancel".
     */
    String VAR_OOB_SELECT_VERIFICATION_CODE_CANCEL = VAR_OOB_SELECT_VERIFICATION_CODE + ":Cancel";
    /**
     * Gives "NAC:Public:ForgotCredentials:RequestVerificationCode:IAlreadyHaveACode".
     */
    String VAR_VALUE_ALREADY_HAVE_CODE = VAR_OOB_PAGENAME + ":IAlreadyHaveACode";
    String VAR_VALUE_SIGN_IN_ALREADY_HAVE_CODE = VAR_OOB_SELECT_VERIFICATION_CODE + ":IAlreadyHaveACode";
    /**
     * Gives "NAC:Public:SignIn:SelectVerifyMethod:HelpfulTips". It is the sign-in counterpart of
     * VAR_VALUE_HELPFUL_TIPS, which is spelled out in full.
     */
    String VAR_VALUE_SIGN_IN_HELPFUL_TIPS = VAR_OOB_SELECT_VERIFICATION_CODE + ":HelpfulTips";
    String VAR_VALUE_FORGOT_USER_NAME_CANCEL = "NAC:Public:ForgotCredentials:EnterAccountDetails:Cancel";
    String VAR_VALUE_FORGOT_USER_NAME_CONTINUE = "NAC:Public:ForgotCredentials:EnterAccountDetails:Continue";
    String VAR_VALUE_NEW_CODE = "REQUEST NEW CODE";

    /**
     * Trailing ":" marks a prefix that takes a suffix, such as one of the row names below.
     */
    String VAR_VAL_SUGGESTED_APP_UPDATE = "NAC:SuggestedAppUpdate:";
    /**
     * Bare row names carry no "NAC:" prefix. Callers are expected to join them onto a prefix.
     */
    String VAR_VAL_NEGATIVE_BALANCE_ROW = "NegativeBalanceRow";
    String VAR_VAL_ZERO_BALANCE_ROW = "ZeroBalanceRow";
    String VAR_VAL_NO_MIN_DUE_ROW = "NoMinDueRow";
    String VAR_VAL_PAYMENTS_PAST_DUE_ROW = "PaymentPastDueRow";
    String VAR_VAL_PAYMENTS_DUE_TODAY_ROW = "PaymentDueTodayRow";
    String VAR_VAL_PAYMENTS_DUE_ROW = "PaymentDueRow";
    String VAR_VAL_PAYMENTS_SCHEDULED_ROW = "PaymentScheduledRow";

    /**
     * "Selected" variants of the row names above. They are also bare fragments.
     */
    String VAR_VAL_NEGATIVE_BALANCE_ROW_SELECTED = "NegativeBalanceRowSelected";
    String VAR_VAL_ZERO_BALANCE_ROW_SELECTED = "ZeroBalanceRowSelected";
    String VAR_VAL_NO_MIN_DUE_ROW_SELECTED = "NoMinDueRowSelected";
    String VAR_VAL_PAYMENTS_PAST_DUE_ROW_SELECTED = "PaymentPastDueRowSelected";
    String VAR_VAL_PAYMENTS_DUE_TODAY_ROW_SELECTED = "PaymentDueTodayRowSelected";
    String VAR_VAL_PAYMENTS_DUE_ROW_SELECTED = "PaymentDueRowSelected";
    String VAR_VAL_PAYMENTS_SCHEDULED_ROW_SELECTED = "PaymentScheduledRowSelected";

    String VAR_VALUE_NAC_LINK_ACCOUNT = "LinkAccount";
    String VAR_VALUE_NAC_LOGIN_APPLY_NOW = "NAC:LoginScreen:ApplyNow";

    /*---- Secure Tab Hierarchy ----*/

    String VAR_VALUE_NAC_REGISTERATION = "Registration";
    String VAR_VALUE_NAC_SSO_SIGN_IN = "SSOSignIn";
    String VAR_VALUE_NAC_PAPERLESS_IACCEPT = "NAC:PaperlessTerms:IAccept";
    String VAR_VALUE_NAC_PAPERLESS_IDONOTACCEPT = "NAC:PaperlessTerms:IDoNotAccept";
    String VAR_VALUE_NAC_PAPERLESS_EMAIL = "NAC:PaperlessTerms:Email";
    String VAR_VALUE_NAC_PIN_AUTHENTICATION = "PinAuthentication";

    /**
     * Two %s slots. String.format(this, "Gold", "Payments") gives "NAC:Gold:Payments". Both
     * arguments must be supplied, or String.format throws.
     */
    String VAR_VALUE_NAC_CLIENT_TIER_LEVEL = "NAC:%s:%s";
    String VAR_VALUE_NAC_PAYMENTS = "Payments";
    String VAR_VALUE_NAC_REWARDS_CERTIFICATE = "RewardsCertificate";
    String VAR_VALUE_NAC_TRANSACTION_HISTORY = "TransactionHistory";
    String VAR_VALUE_NAC_STATEMENT_SUMMARY = "StatementSummary";
    String VAR_VALUE_NAC_REWARDS_OVERVIEW = "RewardsOverview";
    String VAR_VALUE_NAC_CREDIT_SUMMARY = "CreditSummary";
    String VAR_VALUE_NAC_SETTINGS = "Settings";
    String VAR_VALUE_NAC_DIGITAL_CARD = "DigitalCard";

    // pin use cases

    String VAR_VALUE_NAC_CHANGE_PIN = "ChangePIN";
    String VAR_VALUE_NAC_MAX_PIN_SET_UP_ATTEMPTS = "NAC:MaxPinSetUpAttempts";
    String VAR_VALUE_NAC_MAX_PIN_SET_UP_ATTEMPTS_CONFIRM = "NAC:MaxPinSetUpAttempts:Confirm";
    /**
     * One %s for the sign-in error name. For example, "Locked" gives "NAC:PinSignIn:Locked".
     */
    String VAR_VAL_NAC_PIN_SIGN_IN_ERROR = "NAC:PinSignIn:%s";

    String VAR_VALUE_NAC_SETTINGS_PIN_MAX_ATTEMPTS = "NAC:SettingsPinMaxAttempts";
    String VAR_VALUE_NAC_SETTINGS_PIN_MAX_ATTEMPTS_CONFIRM = "NAC:SettingsPinMaxAttempts:Confirm";
    /**
     * Suffixes start with ":" so they can be appended straight after a page or prefix name. For
     * example, VAR_VAL_PENDING_TRANSACTIONS followed by a key and ":Pending".
     */
    String VAR_VAL_PENDING = ":Pending";
    String VAR_VAL_NON_PENDING = ":NonPending";
    String VAR_VALUE_NAC_OFFLINE = "NAC:Offline";

    String VAR_VALUE_NAC_LAUNCH_1ST_LAUNCH = "NAC:Launch:1stLaunch";
    String VAR_VALUE_NAC_LAUNCH_REPEAT = "NAC:Launch:Repeat";
    String VAR_VALUE_NAC_REPEAT = "NAC:Repeat";
    String VAR_VALUE_NAC_LOGIN_KEY = "Login";
    /**
     * Prefix ending in ":". VAR_VALUE_NAC_LOGIN_KEY is the bare "Login" form of the same segment.
     */
    String VAR_VALUE_NAC_LOGIN = "NAC:Login:";
    String VAR_VALUE_NAC_SECURE_HOME = "SecureHome";
    String VAR_VALUE_NAC_CONFIGURED_HOME = "ConfiguredHome";

    String VAR_VALUE_NAC_DEEP_LINK_PAYMENTS_OVERVIEW = "PaymentsOverview_DL";
    String VAR_VALUE_NAC_CREDIT_LIMIT_INCREASE_UNAVAILABLE = "NAC:CreditLimitIncrease:Unavailable";

    String VAR_VALUE_NAC_PAYMENT_CANCEL = "NAC:Payments:Cancel";

    /**
     * Shared "NAC:" prefix. VAR_VALUE_TOGGLE_PIN_CANCEL is built from it, so changing it alters
     * that value too.
     */
    String VAR_VAL_NAC = "NAC:";
    /**
     * Prefix for secure-home values. A tile name or action is appended after the trailing ":".
     */
    String VAR_VAL_NAC_SECURE_HOME = "NAC:Secure:Home:";
    String VAR_VAL_NAC_USER_NAME = "NAC:UserName";
    String VAR_VAL_NAC_SECURE_PIN_AUTHENTICATION_FAILED_OK = "NAC:Public:PinAuthenticationFailed:OK";
    String VAR_VALUE_NAC_NEW = "NAC:New";
    String VAR_VAL_NAC_PUBLIC_PIN_SIGN_IN_SIGN_IN = "NAC:Public:PinSignIn:SignIn";
    String VAR_VAL_NAC_PIN_FAILED_PROMPT = "NAC:Public:PinFailedPrompt";
    String VAR_VAL_NAC_PUBLIC_PIN_SIGN_IN_SIGN_IN_WITH_PASSWORD = "NAC:Public:PinSignIn:SignInWithPassword";
    String VAR_VAL_NAC_PUBLIC_PIN_SIGN_IN_BACK = "NAC:Public:PinSignIn:Back";
    String VAR_VAL_NAC_PIN = "NAC:Pin";
    /**
     * One %s. For example, "Pin" gives "NAC:LastUsed:Pin".
     */
    String VAR_VAL_NAC_LAST_USED = "NAC:LastUsed:%s";
    /**
     * Suffix, appended to a page name to report its back action.
     */
    String VAR_VAL_BACK = ":Back";
    String VAR_VAL_CERT_PIN_ERROR = "NAC:CertPinningError";

    /**
     * Same pattern as VAR_VALUE_NAC_CLIENT_TIER_LEVEL, but used for feature plus error message. It
     * needs two arguments.
     */
    String VAR_VALUE_NAC_FEATURE_ERROR_MESSAGE = "NAC:%s:%s";
    /**
     * One %s for the feature name. For example, "Payments" gives
     * "NAC:Payments:NetworkConnectivityIssue".
     */
    String VAR_VAL_NAC_FEATURE_NETWORK_CONNECTIVITY_ISSUE = "NAC:%s:NetworkConnectivityIssue";
    String VAR_VAL_NETWORK_CONNECTIVITY_ISSUE_TRY_AGAIN = "NAC:NetworkConnectivityIssue:TryAgain";
    String VAR_VAL_NETWORK_CONNECTIVITY_ISSUE_CANCEL = "NAC:NetworkConnectivityIssue:Cancel";


    /**
     * Suffix starting with ":", meant to follow a page name.
     */
    String VAR_VALUE_NAC_SHOW_PASSWORD = ":ShowPassword";
    String VAR_VALUE_NAC_HIDE_PASSWORD = ":HidePassword";

    String VAR_VALUE_NAC_PURGED_ACCOUNT = "NAC:PurgedAccount";

    String VAR_VALUE_NAC_MVC_ENROLLMENT = "MvcEnrollment";
    String VAR_VALUE_NAC_COMPLETE_LINK_ACCOUNTS = "CompleteLinkAccounts";
    /**
     * One %s for the version. For example, "5.2" gives "NAC:Upgrade:5.2".
     */
    String VAR_VALUE_NAC_UPGRADE_VERSION = "NAC:Upgrade:%s";

    String VAR_NAC_SIGN_IN_EMAIL = "NAC:SignIn:OOB:EmailSent";
    String VAR_NAC_SIGN_IN_TEXT = "NAC:SignIn:OOB:TextSent";
    String VAR_NAC_FORGOT_EMAIL = "NAC:ForgotCredentials:OOB:EmailSent";
    String VAR_NAC_FORGOT_TEXT = "NAC:ForgotCredentials:OOB:TextSent";
    String VAR_NAC_REQUEST_CREDIT_LIMIT_BANNER = "NAC:Secure:Home:RequestCreditLimitBanner";

    String VAR_VALUE_NAC_PAST_DUE_PAYMENT_ALERT = "NAC:PastDuePaymentAlert";
    String VAR_VALUE_NAC_YES_SIGNMEUP = "NAC:PaperlessScreen:YesSignMeUp";
    String VAR_VALUE_NAC_PAPERLESS_AGREEMENT_PROMPT = "NAC:SignUp:PaperlessAgreementPrompt";

    String VAR_VALUE_NAC_PAPERLESS_PROMPT_IACCEPT = "NAC:SignUp:PaperlessAgreementPrompt:IAccept";
    String VAR_VALUE_NAC_PAPERLESS_PROMPT_IDONOTACCEPT = "NAC:SignUp:PaperlessAgreementPrompt:IDoNotAccept";
    String VAR_VALUE_NAC_CONTENT_PRINT_EMAIL = "NAC:EnrollInDigitalCard:Email";

    String VAR_VALUE_NAC_FORGOT_USERNAME = "ForgotUsername";
    String VAR_VALUE_NAC_RESET_PASSWORD = "ResetPassword";

    String VAR_VAL_DATE = "Date";
    String VAR_VAL_AMOUNT = "Amount";
    String VAR_VAL_MONTHS = "Months";
    String VAR_VAL_YEAR_END = "YearEnd";

    /*---- Secure Tab Hierarchy ----*/

    //Secure Home
    String VAR_VALUE_NAC_SECURE_HOME_TILE_STATEMENTS = "NAC:SecureHomeTile:Statements";
    String VAR_VALUE_NAC_SECURE_HOME_TILE_SETTINGS = "NAC:SecureHomeTile:Settings";

    /**
     * Prefix with a trailing ":".
     */
    String VAR_VAL_STATEMENTS = "NAC:Statements:";
    /**
     * Same string as VAR_VALUE_NAC_SETTINGS.
     */
    String VAR_VAL_SETTINGS = "Settings";
    String VAR_VAL_RESET_PASSWORD_SUCCESS = "NAC:ForgotCredentials:ResetPasswordSuccess";
    String VAR_VAL_RESET_PASSWORD_SUCCESS_PIN_PROMPT = "NAC:PasswordResetSuccess:PinPrompt";
    String VAR_VALUE_RESET_PASSWORD = "NAC:Public:ForgotCredentials:UserNameConfirmation:ResetPassword";
    String VAR_VAL_RESET_PASSWORD_SUCCESS_PIN_PROMPT_ENABLE = "NAC:Secure:PasswordResetSuccess:PinPrompt:Enable";
    String VAR_VAL_RESET_PASSWORD_SUCCESS_PIN_PROMPT_NOTHANKS = "NAC:Secure:PasswordResetSuccess:PinEnable:NotInterested";

    String VAR_VAL_SUBMIT = "Submit";

    /*---- Secure Credit Limit Increase ----*/

    String VAR_VAL_CREDIT_LIMIT_INCREASE_SUBMITTED_APPROVED = "NAC:CreditLimitIncrease:SubmittedApproved";
    String VAR_VAL_CREDIT_LIMIT_INCREASE_SUBMITTED_FOR_REVIEW = "NAC:CreditLimitIncrease:SubmittedForReview";
    String VAR_VAL_SIGN_IN_ENTER_VERIFICATION_CODE_BACK = "NAC:Public:SignIn:EnterVerificationCode:Back";
    String VAR_VAL_SIGN_IN_ENTER_VERIFICATION_CODE_CANCEL = "NAC:Public:SignIn:EnterVerificationCode:Cancel";
    String VAR_VAL_SIGN_IN_ENTER_VERIFICATION_CODE_CONTINUE = "NAC:Public:SignIn:EnterVerificationCode:Continue";
    String VAR_VAL_SIGN_IN_ENTER_VERIFICATION_CODE_HELPFUL_TIPS = "NAC:Public:SignIn:EnterVerificationCode:HelpfulTips";
    String VAR_VAL_SIGN_IN_ENTER_VERIFICATION_CODE_REQUEST_NEW_CODE = "NAC:Public:SignIn:EnterVerificationCode:RequestNewCode";
    String VAR_VAL_SIGN_IN_SECURE_REQUEST_CREDIT_LIMIT_INCREASE = "NAC:Secure:Settings:SignIn:RequestCreditLimitIncrease";

    String VAR_VALUE_NAC_MVC = "MVC";
    String VAR_VALUE_NAC_UNLINK_ACCOUNTS = "UnlinkAccounts";
    String VAR_VALUE_NAC_LINK_SUCCESS = "LinkSuccess";
    String VAR_VAL_CLOSE = "Close";
    String VAR_VAL_CLEAR ="Clear";
    String VAR_VAL_APPLY = "Apply";
    String VAR_VAL_CHANGE = "Change";
    /**
     * One %s. For example, "Edit" gives "NAC:Payment:Edit".
     */
    String VAR_VALUE_NAC_PAYMENT = "NAC:Payment:%s";
    String VAR_VAL_TERMS_HELP = "TermsAndHelp";
    String VAR_VAL_TRANSACTIONS_FILTER = "NAC:TransactionsFilter";
    String VAR_VAL_TRANSACTION_DETAIL = "NAC:TransactionDetail";

    String VAR_VAL_REQUEST_CREDIT_LIMIT_INCREASE_SUBMIT = "NAC:Secure:RequestCreditLimitIncrease:Submit";
    String VAR_VAL_SECURE_REQUEST_CREDIT_LIMIT_INCREASE_SUBMITTED_FOR_REVIEW_OK = "NAC:Secure:RequestCreditLimitIncrease:SubmittedForReview:OK";
    String VAR_VAL_REQUEST_CREDIT_LIMIT_INCREASE_SUBMITTED_APPROVED_DONE = "NAC:Secure:RequestCreditLimitIncrease:SubmittedApproved:Done";
    /**
     * Prefix. It takes a fragment and then VAR_VAL_PENDING or VAR_VAL_NON_PENDING.
     */
    String VAR_VAL_PENDING_TRANSACTIONS = "NAC:PendingTransactions:";
    /**
     * Same string as ACTION_NAC_DIGITAL_CARD_ENROLLMENT_STARTS. The two names report one event.
     */
    String NAC_DIGITAL_CARD_ENROLLMENT_STARTS = "nac.digitalCardEnrollmentStarts";
    /**
     * Same string as ACTION_PAYMENT_ALERT_TIME_STAMP.
     */
    String NAC_TIMESTAMP = "nac.timeStamp";
    /**
     * The " | " is part of the literal value and is sent unchanged.
     */
    String VAR_VALUE_REMEMBER = "Check Box | Remember Username";
    String VAR_VALUE_SIGN_IN_NOW = "NAC:Public:ForgotCredentials:UserNameConfirmation:SignInNow";

    String VAR_VALUE_FORGOT = "Forgot User Name or Password?";

    /*---- Forgot Credentials Helpful Tips ----*/

    String VAR_VAL_FORGOT_CREDENTIALS_CREATE_NEW_PASS_HELPFUL_TIPS = "NAC:Public:ForgotCredentials:CreateNewPassword:HelpfulTips";
    String VAR_VAL_REGISTRATION_PASSWORD_INDICATOR_BARE_MINIMUM = "NAC:RegistrationPasswordIndicator:BareMinimum";
    String VAR_VAL_REGISTRATION_PASSWORD_INDICATOR_VERY_NICE = "NAC:RegistrationPasswordIndicator:VeryNice";
    String VAR_VAL_REGISTRATION_PASSWORD_INDICATOR_EXCELLENT = "NAC:RegistrationPasswordIndicator:Excellent";

    /* Force Reset Password */

    String VAR_VAL_FORCED_PASSWORD_RESET_START = "NAC:ForcedPasswordReset:Start";
    String VAR_VAL_FORCED_PASSWORD_RESET_COMPLETE = "NAC:ForcedPasswordReset:Complete";
    String VAR_VAL_FORCED_PASSWORD_RESET_CANCEL = "NAC:ForcedPasswordReset:Cancel";
    String VAR_VAL_FORCED_PASSWORD_RESET_SIGN_IN = "NAC:ForcedPasswordReset:SignIn";
    String VAR_VAL_FORCED_PASSWORD_RESET_SUCCESS = "NAC:ForcedPasswordReset:SuccessMessage";
    String VAR_VAL_FORCED_PASSWORD_RESET_OK = "NAC:ForcedPasswordReset:OK";
    String VAR_VAL_FORCED_PASSWORD_RESET_HELPFUL_TIPS = "NAC:ForcedPasswordReset:HelpfulTips";
    String VAR_VAL_FORCED_PASSWORD_INDICATOR_BARE_MINIMUM = "NAC:ForcedPasswordResetPasswordIndicator:BareMinimum";
    String VAR_VAL_FORCED_CREDENTIALS_PASSWORD_INDICATOR_VERY_NICE = "NAC:ForcedPasswordResetPasswordIndicator:VeryNice";
    String VAR_VAL_FORCED_CREDENTIALS_PASSWORD_INDICATOR_EXCELLENT = "NAC:ForcedPasswordResetPasswordIndicator:Excellent";

    /* Forgot Credentials */

    String VAR_VAL_FORGOT_CREDENTIALS = "NAC:ForgotCredentials:OK";
    String VAR_VAL_FORGOT_CREDENTIALS_PASSWORD_INDICATOR_BARE_MINIMUM = "NAC:ForgotCredentialsPasswordIndicator:BareMinimum";
    String VAR_VAL_FORGOT_CREDENTIALS_PASSWORD_INDICATOR_EXCELLENT = "NAC:ForgotCredentialsPasswordIndicator:Excellent";
    String VAR_VAL_FORGOT_CREDENTIALS_PASSWORD_INDICATOR_VERY_NICE = "NAC:ForgotCredentialsPasswordIndicator:VeryNice";

    /**
     * Prefix ending in ":", the value-side form of STATE_FORCED_APP_UPDATE.
     */
    String VAR_VAL_FORCED_APP_UPDATE = "NAC:ForcedAppUpdate:";

    String VAR_VAL_ENTER_VERIFICATION_CODE_BACK = "NAC:Public:ForgotCredentials:EnterVerificationCode:Back";
    String VAR_VAL_ENTER_VERIFICATION_CODE_CANCEL = "NAC:Public:ForgotCredentials:EnterVerificationCode:Cancel";
    String VAR_VAL_ENTER_VERIFICATION_CODE_CONTINUE = "NAC:Public:ForgotCredentials:EnterVerificationCode:Continue";
    String VAR_VAL_ENTER_VERIFICATION_CODE_HELPFUL_TIPS = "NAC:Public:ForgotCredentials:EnterVerificationCode:HelpfulTips";
    String VAR_VAL_ENTER_VERIFICATION_CODE_REQUEST_NEW_CODE = "NAC:Public:ForgotCredentials:EnterVerificationCode:RequestNewCode";

    String STATE_PUBLIC_WELCOME = "NAC:Public:Home";
    String STATE_SECURE_HOME = "NAC:Secure:AccountSummary";
    String STATE_SECURE_TILED_SECURE_HOME = "NAC:Secure:Home";

    String STATE_SIGN_IN = "NAC:Public:SignIn";
    String STATE_SIGN_IN_PIN = "NAC:Public:PinSignIn";
    String STATE_PUBLIC_SIGNIN_CONFIRM = "NAC:Public:SignIn:ChooseVerificationMethod";

    String STATE_PUBLIC_SIGNIN_VERIFY = "NAC:Public:SignIn:EnterVerificationCode";
    String STATE_PUBLIC_FORGOT_CONFIRMATION = "NAC:Public:ForgotCredentials:UserNameConfirmation";
    String STATE_PUBLIC_FORGOT_NEW_PASSWORD = "NAC:Public:ForgotCredentials:CreateNewPassword";
    String STATE_PUBLIC_APPLY = "NAC:Public:ApplyIntro";
    String STATE_PUBLIC_LINK_ACCOUNT_PROMO = "NAC:Public:LinkAccount:PromoPage";
    String STATE_PUBLIC_LINK_ACCOUNT_SIGN_IN = "NAC:Public:LinkAccount:SignIn";
    String STATE_PUBLIC_FORGOT_PASSWORD = "NAC:Public:HelpSigningIn";
    String STATE_PUBLIC_REGISTER_DETAILS_WITH_ACCOUNT = "NAC:Public:SignUp:AccountDetailsAccountNumber";
    String STATE_PUBLIC_REGISTER_PAPERLESS_ENROLL = "NAC:Public:SignUp:PaperlessEnrollment";
    String STATE_PUBLIC_REGISTER_PAPERLESS_TERMS = "NAC:Public:SignUp:PaperlessTerms";
    String STATE_PUBLIC_REGISTER_CREDENTIALS= "NAC:Public:SignUp:Credentials";
    String STATE_PAYMENT_OVERVIEW = "NAC:Secure:PaymentOverview";
    String STATE_SECURE_TRANSACTIONS = "NAC:Secure:Transactions";
    String STATE_SECURE_TRANSACTIONS_FILTER = "NAC:Secure:Transactions:Filter";
    String STATE_SECURE_TRANSACTION_DETAILS = "NAC:Secure:Transactions:Details";
    String STATE_STATEMENTS = "NAC:Secure:Statements";
    String STATE_FORCE_PASSWORD_RESET = "NAC:Public:ForcedPasswordReset";

    String STATE_SECURE_CARD = "NAC:Secure:ViewDigitalCard";

    String STATE_SECURE_ACTIVITY = "NAC:Secure:CreditSummary";
    /**
     * This is only "NAC:Secure:", a prefix rather than a complete page name. A screen segment has
     * to be appended before it is passed to trackState.
     */
    String STATE_SECURE_SETTINGS = "NAC:Secure:";
    String STATE_SECURE_TERMS = "NAC:Secure:TermsAndConditions";
    /**
     * Same string as VAR_OOB_SELECT_VERIFICATION_CODE.
     */
    String STATE_SELECT_VERIFICATION_CODE = "NAC:Public:SignIn:SelectVerifyMethod";

    String STATE_SUGGESTED_APP_UPDATE = "NAC:SuggestedAppUpdate";
    String STATE_FORCED_APP_UPDATE = "NAC:ForcedAppUpdate";

    String STATE_ENTER_VERIFICATION_CODE = "NAC:Public:ForgotCredentials:EnterVerificationCode";
    String STATE_FORGOT_CREDENTIALS_ENTER_ACCOUNT_DETAILS = "NAC:Public:ForgotCredentials:EnterAccountDetails";
    String STATE_FORGOT_CREDENTIALS_REQUEST_VERIFICATION_CODE = "NAC:Public:ForgotCredentials:RequestVerificationCode";
    String STATE_NAC_SECURE_REWARDS_TERMS_AND_CONDITIONS = "NAC:Secure:Rewards:TermsAndConditions";
    /**
     * Same string as STATE_PUBLIC_SIGNIN_VERIFY. Both names track the same page.
     */
    String STATE_SIGN_IN_ENTER_VERIFICATION_CODE = "NAC:Public:SignIn:EnterVerificationCode";
    /**
     * Named ACTION_ but shaped like a page value rather than a "nac." key. Its string is the
     * create-new-password page name plus ":Cancel".
     */
    String ACTION_CREATE_NEW_PASSWORD_CANCEL = "NAC:Public:ForgotCredentials:CreateNewPassword:Cancel";
    String ACTION_CREATE_NEW_PASSWORD_SUBMIT = "NAC:Public:ForgotCredentials:CreateNewPassword:Submit";
    String STATE_TOGGLE_PIN_ENABLE = "NAC:PinEnabled";
    String STATE_TOGGLE_PIN_DISABLE = "NAC:PinDisabled";
    String STATE_PIN_SETTINGS_STATE = "NAC:PinSettingsState";


    /*---- States ----*/
    String STATE_REQUEST_CREDIT_LIMIT_INCREASE = "NAC:Secure:RequestCreditLimitIncrease";
    String STATE_SECURE_CREDIT_LIMIT_INCREASE_SECURING = "NAC:Secure:CreditLimitIncrease:Securing";

    String STATE_SECURE_MVC_ENROLLMENT = "NAC:Secure:MVCEnrollment";
    String STATE_ENABLE_PIN = "NAC:Secure:PinEnable";
    /**
     * Name is spelled NEWWORK. Refer to it exactly as written.
     */
    String STATE_NEWWORK_CONNECTIVITY_ISSUE = "NAC:NetworkConnectivityIssue";
    String STATE_ENABLE_PIN_TOGGLE = "NAC:Secure:EnablePinToggle";

    String STATE_PAYMENT_DETAILS = "NAC:Secure:Payments:PaymentDetails";
    String STATE_PAYMENT_EDIT_STEP_1 = "NAC:Secure:EditPayment:Step1";
    String STATE_PAYMENT_EDIT_STEP_2 = "NAC:Secure:EditPayment:Verification";
    String STATE_PAYMENT_EDIT_STEP_3 = "NAC:Secure:EditPayment:Complete";

    String STATE_SECURE_PAYMENTS_STEP1 = "NAC:Secure:PayMyBill:Step1";
    String STATE_PIN_CONFIRM_PASSWORD = "NAC:Secure:EditInformation:Authentication";
    String STATE_SECURE_PAYMENTS_SELECT_AMOUNT = "NAC:Secure:PayMyBill:SelectAmount";
    String STATE_SECURE_PAYMENTS_VERIFICATION = "NAC:Secure:PayMyBill:Verification";
    String STATE_SECURE_PAYMENTS_CONFIRMATION = "NAC:Secure:PayMyBill:Confirmation";
    String STATE_SECURE_PAYMENTS_OTHER_AMOUNT = "NAC:Secure:PayMyBill:OtherAmount";
    String STATE_SECURE_PAYMENTS_SELECT_ACCOUNT = "NAC:Secure:PayMyBill:SelectBankAccount";
    String STATE_SECURE_PAYMENTS_ADD_ACCOUNT = "NAC:Secure:PayMyBill:AddBankAccount";
    String STATE_SECURE_PAYMENTS_DATE = "NAC:Secure:PayMyBill:SelectDate";
    String STATE_SECURE_PAYMENTS_AGREEMENT = "NAC:Secure:Payments:BillPayAgreement";
    String STATE_SECURE_REQUEST_CREDIT_LIMIT_INCREASED_SUBMITTED_APPROVED = "NAC:Secure:RequestCreditLimitIncreased:SubmittedApproved";

    String STATE_SECURE_REQUEST_CREDIT_LIMIT_SUBMITTED_FOR_REVIEW = "NAC:Secure:RequestCreditLimit:SubmittedForReview";
    String STATE_SECURE_UNLINK_MY_ACCOUNTS = "NAC:Secure:UnlinkAccount";
    String STATE_SECURE_LINK_ACCOUNT_SUCCESS = "NAC:Secure:LinkAccount:Success";
    String STATE_SECURE_LINK_ACCOUNT_NEED_HELP_ENTER_VERIFICATION_CODE = "NAC:Secure:LinkAccount:NeedHelp:EnterVerificationCode";
    String STATE_SECURE_LINK_ACCOUNT_NEED_HELP_ACCOUNT_DETAILS = "NAC:Secure:LinkAccount:NeedHelp:AccountDetails";
    String STATE_SECURE_LINK_ACCOUNT_NEED_HELP_IDENTIFICATION_METHOD = "NAC:Secure:LinkAccount:NeedHelp:IdentificationMethod";
    String STATE_SECURE_PASSWORD_RESET_SUCCESS = "NAC:Secure:PasswordResetSuccess:PinEnable";

    /*---- Secure Rewards ----*/
    String STATE_SECURE_REWARDS_LIST = "NAC:Secure:Rewards:RewardsList";
    String STATE_SECURE_REWARDS_DETAILS = "NAC:Secure:Rewards:RewardsDetail";
    String STATE_SECURE_REWARDS_OVERVIEW = "NAC:Secure:Rewards:RewardsOverview";
    String STATE_SECURE_REWARDS_OVERVIEW_SUMMARY_TAB = "NAC:Secure:RewardsOverview:SummaryTab";
    String STATE_SECURE_REWARDS_OVERVIEW_ACTIVITY_TAB = "NAC:Secure:RewardsOverview:ActivityTab";
    String STATE_SECURE_REWARDS_OVERVIEW_DETAILS_TAB = "NAC:Secure:RewardsOverview:DetailsTab";

    /**
     * Lifecycle entry point for an implementation. It is paired with destroy.
     */
    void start();

    void destroy();

    /**
     * Sends an event with no value. Keys that several constants share need the two-argument form
     * to be told apart.
     */
    void trackAction(String action);

    /**
     * Sends an event key together with one of the VAR_* values. Format-pattern values should be
     * formatted before they are passed.
     */
    void trackAction(String action, String value);

    /**
     * Reports a page view using a STATE_* name. Prefix constants need their suffix appended first.
     */
    void trackState(String state);

    /**
     * Takes an account id, alongside setAccountId. Its contract beyond that is set by the
     * implementation.
     */
    void reInitialize(String accountId);

    void setAccountId(String accountId);

    String getAccountId();

    void removeAccountId();

    /**
     * The campaign id is stored for later reads through getCampaignId.
     */
    void setCampaignId(String campaignId);

    String getCampaignId();

    /**
     * Called with a partner code once configuration has succeeded. The parameter name is
     * capitalised as written.
     */
    void onConfigurationSuccess(String PartnerCode);
}
