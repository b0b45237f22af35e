/*
 * Holds screen texts, links, numbers and feature flags for the app's screens and returns them
 * through getters. Many getters substitute built-in text when a value is absent. The private
 * fields carry Gson @Expose annotations, so when Gson maps a JSON object onto this class, each
 * field takes the value of the key with its name; one field reads a differently spelled key
 * through @SerializedName. Setters cover only some fields and let code overwrite values after
 * parsing. Each getter reads its field at call time, so a fallback applies whenever the field is
 * null, whether the key was never sent or null was set later.
 */
package com.galdavan.accountcenter.configuration.model;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.utility.Utility;

/*
* This class is used to manage the configuration deliverable, which is used to configure screen texts values.
* */

@Deprecated
public class Content {
    @Expose
    private String enrollTitle;
    @Expose
    private String enrollBodyContent;
    @Expose
    private String enrollButtonText;
    @Expose
    private String globalGenericError;
    @Expose
    private String spinnerMessage;
    @Expose
    private String spinnerPopupText;
    @Expose
    private String globalSecureSignOutButtonText;
    @Expose
    private String secureHomeAvailableCreditFieldLabelText;
    @Expose
    private String secureHomeLastTransactionFieldLabelText;
    @Expose
    private String secureHomePayWithCardButtonText;
    @Expose
    private String secureHomeRewardsAvailableCertificate;
    @Expose
    private String secureHomeRewardsFieldLabelText;
    @Expose
    private String secureHomeRewardsTypeSingular;
    @Expose
    private String secureHomeRewardsTypePlural;
    @Expose
    private String secureHomePointsToMaintainLevel;
    @Expose
    private String secureHomePointsToNextLevel;
    /**
     * Declared as a Boolean wrapper, not a primitive, so it stays null when the key is absent. Its
     * getter passes that null through unchanged.
     */
    @Expose
    private Boolean showDigitalCard;
    @Expose
    private String rewardsTermsUrl;
    @Expose
    private String rewardCertificateImage;
    /**
     * Stored as a raw String and only turned into a Boolean inside the isRewardsRowEnabled method.
     * That method has the same name as this field, which Java allows because fields and methods
     * use separate namespaces. Because the field name is also the JSON key, renaming it to avoid
     * the clash would change which key is read.
     */
    @Expose
    private String isRewardsRowEnabled;
    @Expose
    private String eulaUrl;
    @Expose
    private String eulaTitle;
    @Expose
    private String globalContinueButtonText;
    @Expose
    private String onlineCommAgreeUrl;
    @Expose
    private String bpaUrl;
    @Expose
    private String esignUrl;
    @Expose
    private String signInOnlineTitle;
    @Expose
    private String signInOnlineUsernameFieldLabelText;
    @Expose
    private String signInOnlinePasswordFieldLabelText;
    @Expose
    private String signInOnlineSigninButtonText;
    @Expose
    private String signInOnlineForgotUserNamePasswordButtonText;
    @Expose
    private String oobEnterCodeBodyTitle;
    @Expose
    private String oobEnterCodeBodyContent;
    @Expose
    private String oobEnterCodeIdentificationFieldLabelText;
    @Expose
    private String oobEnterCodeContinueButton;
    @Expose
    private String oobEnterCodeRequestCodeButtonText;
    @Expose
    private String retailerName;
    @Expose
    private String unlinkTitle;
    @Expose
    private String unlinkBodyText;
    @Expose
    private String unlinkConfirmButtonTitle;
    @Expose
    private String verifyIdentityAccountFieldFillerText;
    @Expose
    private String verifyIdentityZipCodeFieldLabelText;
    @Expose
    private String enterAccountDetailsKnowAccountBodyTitle;
    @Expose
    private String enterAccountDetailsKnowAccountAccountFieldFillerText;
    @Expose
    private String enterAccountDetailsKnowAccountZipcodeFieldLabelText;
    @Expose
    private String enterAccountDetailsKnowAccountContinueButtonText;
    @Expose
    private String enterAccountDetailsKnowAccountIndentificationFieldFillerText;
    @Expose
    private String enterAccountDetailsKnowAccountIndentificationFieldOptionSsn;
    @Expose
    private String enterAccountDetailsKnowAccountIndentificationFieldOptionSin;
    @Expose
    private String enterAccountDetailsKnowAccountIndentificationFieldOptionNin;
    @Expose
    private String legalFooter;
    @Expose
    private String legalFooterUrl;
    @Expose
    private String legalFooterTitle;
    @Expose
    private String salutationMorning;
    @Expose
    private String salutationAfternoon;
    @Expose
    private String salutationEvening;
    @Expose
    private String creditSummaryTitle;
    @Expose
    private String creditSummaryAccountSummaryLabelText;
    @Expose
    private String creditSummaryCurrentBalanceFieldLabelText;
    @Expose
    private String creditSummaryCreditLimitFieldLabelText;
    @Expose
    private String creditSummaryAvailableCreditFieldLabelText;
    @Expose
    private String creditSummaryLastPaymentFieldLabelText;
    @Expose
    private String creditSummaryLastPaymentFieldDescription;
    @Expose
    private String creditSummaryMinimumPaymentFieldLabelText;
    @Expose
    private String creditSummaryStatementBalanceFieldLabelText;
    @Expose
    private String creditSummaryStatementBalanceFieldDescription;
    @Expose
    private String creditSummaryCreditSummaryLabelText;
    @Expose
    private String footerCopyrightText;
    @Expose
    private String paymentReceiptAccountNumberFieldLabelText;
    @Expose
    private String paymentReceiptBodyTitle;
    @Expose
    private String paymentReceiptDoneButtonText;
    @Expose
    private String paymentReceiptInstructions;
    @Expose
    private String paymentReceiptPaymentAmountFieldLabelText;
    @Expose
    private String paymentReceiptPaymentDateFieldLabelText;
    @Expose
    private String paymentReceiptRoutingNumberFieldLabelText;
    @Expose
    private String paymentReceiptTitle;
    @Expose
    private String transactionDetailsAmountFieldLabelText;
    @Expose
    private String transactionDetailsDateFieldLabelText;
    @Expose
    private String transactionDetailsDescriptionFieldLabelText;
    @Expose
    private String transactionDetailsInstructions;
    /**
     * The field name here is what Gson matches against the JSON key, so it must keep this exact
     * spelling even though its getter and setter spell the word differently. Renaming the field to
     * match the accessors would stop the configured value from being read, and the getter would
     * then always return null.
     */
    @Expose
    private String transactionDetailsLcoationFieldLabelText;
    @Expose
    private String transactionDetailsTitle;
    @Expose
    private String transactionHistoryMoreButtonText;
    @Expose
    private String transactionHistoryRecentActivityFieldLabelText;
    @Expose
    private String transactionHistoryTitle;
    @Expose
    private String paymentDetailsTitle;
    @Expose
    private String paymentDetailsBodyTitle;
    @Expose
    private String paymentDetailsInstructions;
    @Expose
    private String paymentDetailsFormattedInstructions;
    @Expose
    private String paymentDetailsCancelButtonText;
    @Expose
    private String paymentDetailsContinueButtonText;
    @Expose
    private String reviewPaymentBodyTitle;
    @Expose
    private String reviewPaymentAccountNumberFieldLabelText;
    @Expose
    private String reviewPaymentRoutingNumberFieldLabelText;
    @Expose
    private String reviewPaymentPaymentAmountFieldLabelText;
    @Expose
    private String reviewPaymentPaymentDateFieldLabelText;
    @Expose
    private String reviewPaymentSubmitButtonText;
    @Expose
    private String paymentChooseDateTitle;
    @Expose
    private String paymentChooseAccountTitle;
    @Expose
    private String paymentChooseAmountTitle;
    @Expose
    private String paymentAmountSelectAmountCurrentBalanceFieldNameTitle;
    @Expose
    private String paymentAmountSelectAmountStatementBalanceFieldNameTitle;
    @Expose
    private String paymentAmountSelectAmountMinimumPaymentFieldNameTitle;
    @Expose
    private String paymentAmountSelectAmountChooseAmountFieldNameTitle;
    @Expose
    private String paymentAmountSubmitButtonText;
    @Expose
    private String paymentAddAccountSubmitButtonText;
    @Expose
    private String paymentAddAccountTitle;
    @Expose
    private String paymentAddAccountBankFieldLabelText;
    @Expose
    private String paymentAddAccountAccountFieldLabelText;
    @Expose
    private String paymentAddAccountConfirmFieldLabelText;
    @Expose
    private String paymentAddAccountRoutingFieldLabelText;
    @Expose
    private String paymentAddAccountRoutingFieldErrorLabelText;
    @Expose
    private String paymentAddAccountAccountInstructionsTitle;
    @Expose
    private String paymentAddAccountRoutingInstructionsTitle;
    @Expose
    private String paymentAddAccountRoutingInstructionsBodyTitle;
    @Expose
    private String paymentAddAccountRoutingImage;
    @Expose
    private String resetPasswordBodyTitle;
    @Expose
    private String resetPasswordNewFieldFillerText;
    @Expose
    private String resetPasswordConfirmFieldFillerText;
    @Expose
    private String resetPasswordInstructions;
    @Expose
    private String resetPasswordConfirmSuccess;
    @Expose
    private String applyTitle;
    @Expose
    private String phoneNumberFormattingError;
    @Expose
    private String cancelButton;
    @Expose
    private String paymentBankAccountAlreadyOnFile;
    @Expose
    private String errorAlertTitle;
    @Expose
    private String errorAlertOkAction;
    @Expose
    private String errorLoginOffline;
    @Expose
    private String errorOOBInvalidCode;
    @Expose
    private String errorGlobalServerError;
    /**
     * Kept as one unparsed String. This class does not interpret it, and its getter returns it
     * unchanged.
     */
    @Expose
    private String styles;
    @Expose
    private String registrationCycleThirty;
    @Expose
    private String errorLoginInvalidAccount;
    @Expose
    private String errorLoginTokenInvalid;
    @Expose
    private String errorLoginTokenExpired;
    @Expose
    private String errorLoginTokenLocked;
    @Expose
    private String errorLoginExceededOfflineAttempts;
    @Expose
    private String agreementDontAcceptWarningTitle;
    @Expose
    private String eulaDontAcceptWarning;
    @Expose
    private String eulaDontAcceptWarningActionAccept;
    @Expose
    private String eulaDontAcceptWarningActionDecline;
    @Expose
    private String eulaDontAcceptWarningTitle;
    @Expose
    private String paymentOneTimeFailure;
    @Expose
    private String paymentOneTimeDuplicate;
    @Expose
    private String paymentAddAccountValidateAccountNumber;
    @Expose
    private String paymentAddAccountValidateConfirmAccountNumber;
    @Expose
    private String paymentAddAccountValidateAccountNumberWithConfirmAccountNumber;
    @Expose
    private String paymentAccountInvalid;
    @Expose
    private String enrollBanner;
    @Expose
    private String globalSecureCardProgramNameTitle;
    @Expose
    private String certificatesListTitle;
    @Expose
    private String certificatePresentmentTitle;
    @Expose
    private String certificatePresentmentBannerImage;
    @Expose
    private String certificatePresentmentDisclaimer;
    @Expose
    private String certificatePresentmentDigitalCardButtonText;
    @Expose
    private String certificatePresentmentDoneWithCertificateButtonText;
    @Expose
    private String certificateListNoAvailableCertificates;
    @Expose
    private String certificatePresentmentDenominationSymbol;
    @Expose
    private String certificateListDenominationSymbol;
    @Expose
    private String paperlessAgreementAcceptButton;
    @Expose
    private String paperlessAgreementDontAcceptButtonText;
    @Expose
    private String paperlessAgreementAcceptConfirmPopup;
    /**
     * The annotation makes Gson read the JSON key spelled as in the quotes into this differently
     * spelled field. Changing either spelling breaks the mapping. Removing the annotation would
     * make Gson look for a key named after the field, which the configuration does not send under
     * that spelling.
     */
    @Expose
    @SerializedName("paperelessBodyContent")
    private String paperlessBodyContent;
    @Expose
    private String tooManyBankAccounts;
    @Expose
    private String registrationAccountInvalid;
    @Expose
    private String registrationAccountDerogatory;
    @Expose
    private String registrationCreateAccountValidateEmail;
    @Expose
    private String registrationCreateAccountValidateUsername;
    @Expose
    private String registrationCreateAccountValidatePassword;
    @Expose
    private String registrationCreateAccountValidateConfirmPassword;
    @Expose
    private String registrationCreateAccountValidatePasswordsMatch;
    @Expose
    private String registrationPasswordContainsUsername;
    @Expose
    private String registrationSuccessTitle;
    @Expose
    private String registrationSuccessMessage;
    @Expose
    private String registrationSuccessConfirmation;

    @Expose
    private String registrationAccountDetailsInvalidAccountPositiveButtonLabel;
    @Expose
    private String unlinkFailureMessage;
    @Expose
    private String unlinkFailureTitle;
    @Expose
    private String linkSuccessBodyText;
    @Expose
    private String linkSuccessBodyTitle;
    @Expose
    private String linkSuccessDoneButtonTitle;
    /**
     * The field starts at the value of a constant declared further down. This compiles because the
     * constant is a static compile-time constant, which an instance initializer may reference
     * before its declaration. The starting value survives only while Gson finds no key of this
     * name. Unlike the getters with fallbacks, the getter for this field applies no default of its
     * own.
     */
    @Expose
    private String eulaLastUpdatedV2 = DEFAULT_EULA_LAST_UPDATED_V2_KEY;
    @Expose
    private String unlinkConfirmAlertTitle;
    @Expose
    private String unlinkConfirmAlertMessage;
    @Expose
    private String unlinkConfirmAlertAcceptButtonTitle;
    @Expose
    private String unlinkConfirmAlertRejectButtonTitle;
    @Expose
    private String killSwitchBodyContent;
    /**
     * A feature flag held as text. It is converted on every call to isUseSSOSecureHome through
     * Utility.getBooleanFromString. The String type lets the configuration send the flag in
     * whatever text form that helper accepts.
     */
    @Expose
    private String useSSOSecureHome;
    @Expose
    private String linkSessionWarningTitle;
    @Expose
    private String linkSessionWarningMessage;
    @Expose
    private String linkSessionWarningButton1;
    @Expose
    private String linkSessionWarningButton2;
    @Expose
    private String deepLinkSessionWarningTitle;
    @Expose
    private String deepLinkSessionWarningMessage;
    @Expose
    private String deepLinkSessionWarningButton1;
    @Expose
    private String deepLinkSessionWarningButton2;

    @Expose
    private String oobSendCodeHaveCodeButtonText;
    @Expose
    private String oobEnterCodeAlreadyHaveCodeBodyContent;
    @Expose
    private String certificatePresentmentTitleText;
    @Expose
    private String certificatePresentmentTermsAndConditionsText;
    @Expose
    private String certificatePresentmentDismisTermsAndConditionsButtonText;
    @Expose
    private String certificateListAvailableButtonText;
    @Expose
    private String certificateListExpiredButtonText;
    @Expose
    private String certificateListRedeemedButtonText;
    @Expose
    private String certificateListTabBarText;
    @Expose
    private String oobSendCodeBodyContent;
    @Expose
    private String oobSendCodeBodyTitle;
    @Expose
    private String certificateListNoRedeemedCertificates;
    @Expose
    private String certificateListNoExpiredCertificates;
    @Expose
    private String digitalCardMessage;
    @Expose
    private String digitalCardLandingButtonText;
    @Expose
    private String digitalCardDisplayButtonText;
    @Expose
    private String digitalCardSecondaryActionButtonText;
    @Expose
    private String certificateRedemptionDisclaimer;
    @Expose
    private String oobSendCodeLegalCopy;
    @Expose
    private String errorPaymentAddAccountInvalidChecking;
    @Expose
    private String oobSendCodeNoMobilePhone;
    @Expose
    private String errorRegistrationAccountDuplicate;
    @Expose
    private String registrationAccountDetailsValidateZip;
    @Expose
    private String oobEnterCodeEmpty;
    @Expose
    private String oobEnterCodeInvalid;
    @Expose
    private String errorPaymentAddAccountInvalidRouting;
    @Expose
    private String errorPaymentAddAccountUpdateFailure;
    @Expose
    private String makeAPaymentZeroBalanceErrorMsg;
    @Expose
    private String linkAccountPromoImageKey;
    @Expose
    private String linkAccountPromoCopy;
    @Expose
    private String linkAccountPromoLink;
    @Expose
    private String transactionHistoryNoTransactionsLabelText;
    @Expose
    private String registrationAccountDetailsKnowAccountValidateAccountNo;
    @Expose
    private String registrationAccountDetailsKnowAccountValidateSsn;
    @Expose
    private String registrationAccountDetailsKnowAccountValidateSin;
    @Expose
    private String linkAccountPromoNotNow;
    @Expose
    private String paperlessEnrollmentBanner;
    @Expose
    private String paperlessEnrollmentBodyContent;
    @Expose
    private String paperlessEnrollmentSignupButtonText;
    @Expose
    private String paperlessEnrollmentNotnowButtonText;

    @Expose
    private String errorLoginPasswordLocked;
    @Expose
    private String linkAccountSignInReminderErrorMessage;
    @Expose
    private String linkAccountSignInHeaderText;
    @Expose
    private String linkAccountSignInHeaderCopyText;
    @Expose
    private String linkAccountSignInNeedHelpSignInText;
    @Expose
    private String linkAccountSignInRegisterMyCardText;
    @Expose
    private String linkAccountSignInLinkButtonText;
    /**
     * Holds a count as a String, not a number. Its getter returns the literal "10" when the key is
     * absent, and any parsing into a number happens in the caller.
     */
    @Expose
    private String tierLevelMessageAutoDismissDurationSeconds;
    /**
     * Stores only the base part of an address. The getter appends a fixed path suffix on every
     * read, so this field and the getter's result differ whenever the field is non-null.
     */
    @Expose
    private String nativePingAccessUrl;
    @Expose
    private String applyUrl;
    /**
     * This and the next field are Integer wrappers whose getters return null when the key is
     * absent. Unlike linkNagFrequency and tierLevelMessageDelay, they get no zero default, so a
     * caller that unboxes them to int without a null check throws NullPointerException.
     */
    @Expose
    private Integer pinDisplayEnableAlertIntervalNumberOfLogins;
    @Expose
    private Integer pinDisplayEnableIntervalFirstTimePrompted;
    @Expose
    private String errorLoginRecoverPasswordFail;
    @Expose
    private String errorLoginPasswordLockedTwo;
    @Expose
    private String errorLoginAccountLocked;
    @Expose
    private String maintainTierLevelMessage;
    @Expose
    private String nextTierLevelMessage;
    @Expose
    private String sessionExpirationWarningMessage;
    @Expose
    private String nativePingFederatedUrl;
    @Expose
    private String signInOfflineIndicatorBanner;
    @Expose
    private String errorGlobalSessionContinue;
    @Expose
    private String registerSectionTitle;
    @Expose
    private String analyticsConfigProd;
    @Expose
    private String analyticsConfigUAT;
    @Expose
    private String usernameBodyTitle;
    @Expose
    private String usernameBodyCopy;
    @Expose
    private String usernameSignInNowButtonText;
    @Expose
    private String signInHelpSectionTitle;
    @Expose
    private String errorRegistrationTitle;
    @Expose
    private String errorRegistrationUsernameTaken;
    @Expose
    private String killSwitchURL;
    @Expose
    private String killSwitchPositiveButtonLabel;
    @Expose
    private String killSwitchNegativeButtonLabel;
    /**
     * Null here is hidden from callers: the getter returns 0 instead. Code that needs to tell "not
     * configured" from an explicit 0 cannot do so through the getter.
     */
    @Expose
    private Integer tierLevelMessageDelay;
    @Expose
    private String helpfulTipsSectionTitle;
    @Expose
    private String resetPasswordHelpfulTipsContent;
    @Expose
    private String identityVerificationHelpfulTipsContent;
    @Expose
    private String identityConfirmationHelpfulTipsContent;
    /**
     * Same pattern as tierLevelMessageDelay: an absent key reads as 0 through the getter, while
     * the setter can still store null.
     */
    @Expose
    private Integer linkNagFrequency;
    @Expose
    private String errorLoginPasswordChangeFailure;
    @Expose
    private String errorLoginCycleThirty;
    @Expose
    private String errorFaultySamlTitle;
    @Expose
    private String errorFaultySamlMessage;
    @Expose
    private String errorGlobalExtendSessionFail;
    @Expose
    private String errorGlobalCloseButtonLabel;
    @Expose
    private String avatarChooseTitle;
    @Expose
    private String avatarCancel;
    @Expose
    private String avatarChooseGallery;
    @Expose
    private String avatarChooseCamera;
    @Expose
    private String avatarCropTitle;
    @Expose
    private String avatarCropAccept;
    @Expose
    private String avatarCropCancel;
    @Expose
    private String avatarImageLoadError;
    @Expose
    private String certificatePresentmentEmailTitle;
    @Expose
    private String certificatePresentmentEmailTermsAndConditionsSuccessMessage;
    @Expose
    private String certificatePresentmentEmailTermsAndConditionsFailureMessage;
    /**
     * The only field besides eulaLastUpdatedV2 with a declared starting value. The text stays in
     * place when the JSON omits this key, so the getter needs no null fallback for that case. A
     * later call that stores null is not undone, because the getter reads the field directly.
     */
    @Expose
    private String certificatePresentmentPinTitle = "Online Redemption Code";
    @Expose
    private String networkFailureBodyText;
    @Expose
    private String networkFailureBodyTitle;
    @Expose
    private String networkFailureImage;
    @Expose
    private String networkFailureTryAgainButtonTitle;
    /**
     * This field and the next two are feature flags held as Strings. Each is turned into a
     * primitive boolean by its getter through Utility.getBooleanFromString, in the same way as
     * useSSOSecureHome.
     */
    @Expose
    private String nativeEnableTierLevelMessage;
    @Expose
    private String nativeLinkingNeedHelp;
    @Expose
    private String nativeLinkingRegistration;

    @Expose
    private String errorLoginTitle;
    @Expose
    private String deepLinkConnectionFailureTitle;
    @Expose
    private String deepLinkConnectionFailureMessage;
    @Expose
    private String deepLinkConnectionFailureDismiss;
    @Expose
    private String deepLinkConnectionFailureRetry;
    @Expose
    private String phoneNumberCS;
    @Expose
    private String oobSendCodeFailureText;
    @Expose
    private String forgotUsernamePasswordValidateAccountNo;
    @Expose
    private String rewardsNumberLabel;
    @Expose
    private String agreementDownloadFailedErrorText;
    @Expose
    private String bpaAcceptConfirmPopup;
    @Expose
    private String cardAgreementTitle;
    @Expose
    private String certificatePresentmentCertificateBackgroundImage;
    @Expose
    private String createCredentialsBodyTitle;
    @Expose
    private String createCredentialsConfirmFieldFillerText;
    @Expose
    private String createCredentialsConfirmFieldInstructions;
    @Expose
    private String createCredentialsEmailFieldFillerText;
    @Expose
    private String createCredentialsMobileFieldInstructions;
    @Expose
    private String createCredentialsMobileFieldLabelText;
    @Expose
    private String createCredentialsPasswordFieldFillerText;
    @Expose
    private String createCredentialsUsernameFieldFillerText;
    @Expose
    private String createCredentialsUsernameInstructions;
    @Expose
    private String digitalCardAgreementAcceptConfirmPopup;
    @Expose
    private String digitalCardAgreementDeclineWarningMessageBody;
    @Expose
    private String digitalCardDisplaySpinner;
    @Expose
    private String errorOOBTitle;
    @Expose
    private String identificationMethodDontKnowAccountError;
    @Expose
    private String paperlessSectionTitle;
    @Expose
    private String registrationAccountDetailsKnowAccountValidateSinNin;
    @Expose
    private String ssoDisabledBody;
    @Expose
    private String ssoDisabledButton;
    @Expose
    private String ssoDisabledHeader;
    @Expose
    private String viewPaymentDetailsTitle;

    /**
     * The only setter placed among the getters. Its getter turns null into an empty string, so
     * storing null here makes the label read as empty, not null.
     */
    public void setRewardsNumberLabel(String rewardsNumberLabel) {
        this.rewardsNumberLabel = rewardsNumberLabel;
    }

    /**
     * Returns built-in error text when the key is absent. Only null triggers the fallback, so an
     * empty configured string is returned as the empty string.
     */
    public String getForgotUsernamePasswordValidateAccountNo() {
        return forgotUsernamePasswordValidateAccountNo == null ? "Invalid User Name or Account Number" : forgotUsernamePasswordValidateAccountNo;
    }

    /**
     * No fallback: returns null when the configuration omits the number, so callers must handle a
     * missing value themselves.
     */
    public String getPhoneNumberCS() {
        return phoneNumberCS;
    }

    /**
     * Falls back to a fixed retry message on null. A value stored through the setter replaces it
     * until null is stored again.
     */
    public String getOobSendCodeFailureText() {
        return oobSendCodeFailureText == null ? "Failed to generate Identification Code, please try again." : oobSendCodeFailureText;
    }

    /**
     * These constants supply fallbacks to individual getters: the OK label for the error alert,
     * the link-account sign-in reminder, and the reset-password instructions. The last one is the
     * field initializer for eulaLastUpdatedV2. Changing one of them affects only the getter or
     * field that refers to it, not other getters that happen to hold the same literal text.
     */
    private static final String ERROR_ALERT_OK_ACTION = "Ok";
    private static final String LINK_ACCOUNT_SIGN_IN_REMINDER_ERROR_MESSAGE = "Use your Credit Card account to Sign In.";
    private static final String DEFAULT_RESET_PASSWORD_INSTRUCTION = "Your password must be at least eight characters, and include a number, uppercase letter, and lowercase letter";
    /**
     * Used only as the initial value of eulaLastUpdatedV2. Because it is a compile-time constant,
     * its value is inlined into that initializer.
     */
    private static final String DEFAULT_EULA_LAST_UPDATED_V2_KEY = "";

    /**
     * Getters without a fallback, like this one, return the field as stored: null when the key was
     * absent, and the empty string when it was sent empty.
     */
    public String getEnrollTitle() {
        return enrollTitle;
    }

    public String getEnrollBodyContent() {
        return enrollBodyContent;
    }

    public String getEnrollButtonText() {
        return enrollButtonText;
    }

    /**
     * Falls back to a generic retry message on null. getUnlinkFailureMessage and
     * getErrorFaultySamlMessage write out the same text as their own literal, so editing the text
     * here does not change theirs.
     */
    public String getGlobalGenericError() {
        return globalGenericError == null ? "We're sorry. There was a problem with the request. Please try again." : globalGenericError;
    }

    /**
     * Null becomes a fixed waiting message. A configured empty string is returned as the empty
     * string.
     */
    public String getSpinnerMessage() {
        return spinnerMessage == null ? "Please wait while we are linking your accounts" : spinnerMessage;
    }

    /**
     * Never returns null: absent becomes an empty string, so callers can concatenate or set it on
     * a view without a null check.
     */
    public String getRewardsNumberLabel(){
        return rewardsNumberLabel == null ? "" : rewardsNumberLabel;
    }

    public String getSpinnerPopupText() {
        return spinnerPopupText;
    }

    /**
     * Returns "Sign Out" when the key is absent. The matching setter can restore this default by
     * storing null.
     */
    public String getGlobalSecureSignOutButtonText() {
        return globalSecureSignOutButtonText == null ? "Sign Out" : globalSecureSignOutButtonText;
    }

    public String getSecureHomeAvailableCreditFieldLabelText() {
        return secureHomeAvailableCreditFieldLabelText;
    }

    public String getSecureHomeLastTransactionFieldLabelText() {
        return secureHomeLastTransactionFieldLabelText;
    }

    public String getSecureHomePayWithCardButtonText() {
        return secureHomePayWithCardButtonText;
    }

    /**
     * The default contains the placeholder {{certificates}}, and this getter returns it
     * unreplaced. Filling in the placeholder is left to the caller, so a configured value must use
     * whatever token that caller replaces.
     */
    public String getSecureHomeRewardsAvailableCertificate() {
        return secureHomeRewardsAvailableCertificate == null ? "{{certificates}} available" : secureHomeRewardsAvailableCertificate;

    }

    public String getSecureHomeRewardsFieldLabelText() {
        return secureHomeRewardsFieldLabelText;
    }

    /**
     * This getter and the plural one below fall back to "certificate" and "certificates"
     * independently. The class itself never chooses between the two forms.
     */
    public String getSecureHomeRewardsTypeSingular() {
        return secureHomeRewardsTypeSingular == null ? "certificate" : secureHomeRewardsTypeSingular;
    }

    public String getSecureHomeRewardsTypePlural() {
        return secureHomeRewardsTypePlural == null ? "certificates" : secureHomeRewardsTypePlural;
    }

    /**
     * The default contains the placeholders {{units_total}}, {{units}} and {{tier}}, returned
     * unreplaced. For example, with the key absent, the caller receives the whole template text
     * and must substitute all three placeholders.
     */
    public String getSecureHomePointsToMaintainLevel() {
        return secureHomePointsToMaintainLevel == null ? "You need {{units_total}} {{units}} to maintain your {{tier}} status" : secureHomePointsToMaintainLevel;
    }

    /**
     * Uses the same three placeholders as the maintain-level text, in a shorter default sentence.
     * The substitution again happens outside this class.
     */
    public String getSecureHomePointsToNextLevel() {
        return secureHomePointsToNextLevel == null ? "{{units_total}} {{units}} to get to {{tier}} status" : secureHomePointsToNextLevel;
    }

    /**
     * May return null as well as true or false, because the field is a wrapper with no default.
     * Using the result directly in an if statement unboxes it and throws NullPointerException when
     * the key was absent.
     */
    public Boolean getShowDigitalCard() {
        return showDigitalCard;
    }

    /**
     * Links like this one are returned exactly as configured. Unlike getNativePingAccessUrl,
     * nothing is appended, and null is not replaced.
     */
    public String getRewardsTermsUrl() {
        return rewardsTermsUrl;
    }

    public String getRewardCertificateImage() {
        return rewardCertificateImage;
    }

    public String getEulaUrl() {
        return eulaUrl;
    }

    public String getEulaTitle() {
        return eulaTitle;
    }

    public String getGlobalContinueButtonText() {
        return globalContinueButtonText;
    }

    public String getOnlineCommAgreeUrl() {
        return onlineCommAgreeUrl;
    }

    public String getBpaUrl() {
        return bpaUrl;
    }

    public String getEsignUrl() {
        return esignUrl;
    }

    public String getSignInOnlineTitle() {
        return signInOnlineTitle;
    }

    public String getSignInOnlineUsernameFieldLabelText() {
        return signInOnlineUsernameFieldLabelText;
    }

    public String getSignInOnlinePasswordFieldLabelText() {
        return signInOnlinePasswordFieldLabelText;
    }

    public String getSignInOnlineSigninButtonText() {
        return signInOnlineSigninButtonText;
    }

    /**
     * Null becomes a fixed question-style label. A value stored by the setter is returned
     * verbatim.
     */
    public String getSignInOnlineForgotUserNamePasswordButtonText() {
        return signInOnlineForgotUserNamePasswordButtonText == null ? "Forgot User Name or Password?" : signInOnlineForgotUserNamePasswordButtonText;
    }

    public String getOobEnterCodeBodyTitle() {
        return oobEnterCodeBodyTitle;
    }

    public String getOobEnterCodeBodyContent() {
        return oobEnterCodeBodyContent;
    }

    public String getOobEnterCodeIdentificationFieldLabelText() {
        return oobEnterCodeIdentificationFieldLabelText;
    }

    public String getOobEnterCodeContinueButton() {
        return oobEnterCodeContinueButton;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getOobEnterCodeRequestCodeButtonText() {
        return oobEnterCodeRequestCodeButtonText;
    }

    public String getUnlinkTitle() {
        return unlinkTitle;
    }

    public String getUnlinkBodyText() {
        return unlinkBodyText;
    }

    public String getUnlinkConfirmButtonTitle() {
        return unlinkConfirmButtonTitle;
    }

    public String getVerifyIdentityAccountFieldFillerText() {
        return verifyIdentityAccountFieldFillerText;
    }

    public String getVerifyIdentityZipCodeFieldLabelText() {
        return verifyIdentityZipCodeFieldLabelText;
    }

    public String getEnterAccountDetailsKnowAccountBodyTitle() {
        return enterAccountDetailsKnowAccountBodyTitle;
    }

    public String getEnterAccountDetailsKnowAccountAccountFieldFillerText() {
        return enterAccountDetailsKnowAccountAccountFieldFillerText;
    }

    public String getEnterAccountDetailsKnowAccountZipcodeFieldLabelText() {
        return enterAccountDetailsKnowAccountZipcodeFieldLabelText;
    }

    public String getEnterAccountDetailsKnowAccountContinueButtonText() {
        return enterAccountDetailsKnowAccountContinueButtonText;
    }

    public String getEnterAccountDetailsKnowAccountIndentificationFieldFillerText() {
        return enterAccountDetailsKnowAccountIndentificationFieldFillerText;
    }

    /**
     * The SSN, SIN and NIN option getters here test for non-null instead of null, but the effect
     * is the same: absent becomes an empty string, and any configured text, including an empty
     * one, passes through.
     */
    public String getEnterAccountDetailsKnowAccountIndentificationFieldOptionSsn() {
        return enterAccountDetailsKnowAccountIndentificationFieldOptionSsn != null ? enterAccountDetailsKnowAccountIndentificationFieldOptionSsn : "";
    }

    public String getEnterAccountDetailsKnowAccountIndentificationFieldOptionSin() {
        return enterAccountDetailsKnowAccountIndentificationFieldOptionSin != null ? enterAccountDetailsKnowAccountIndentificationFieldOptionSin : "";
    }

    public String getEnterAccountDetailsKnowAccountIndentificationFieldOptionNin() {
        return enterAccountDetailsKnowAccountIndentificationFieldOptionNin != null ? enterAccountDetailsKnowAccountIndentificationFieldOptionNin : "";
    }

    /**
     * The legal footer text, link and title are three independent keys. None of them has a
     * fallback, so each can be null on its own.
     */
    public String getLegalFooter() {
        return legalFooter;
    }

    public String getLegalFooterUrl() {
        return legalFooterUrl;
    }

    public String getLegalFooterTitle() {
        return legalFooterTitle;
    }

    /**
     * The three greetings are stored separately with no fallback. This class does not decide which
     * one applies; each getter only returns its key.
     */
    public String getSalutationMorning() {
        return salutationMorning;
    }

    public String getSalutationAfternoon() {
        return salutationAfternoon;
    }

    public String getSalutationEvening() {
        return salutationEvening;
    }

    public String getCreditSummaryTitle() {
        return creditSummaryTitle;
    }

    public String getCreditSummaryAccountSummaryLabelText() {
        return creditSummaryAccountSummaryLabelText;
    }

    public String getCreditSummaryCurrentBalanceFieldLabelText() {
        return creditSummaryCurrentBalanceFieldLabelText;
    }

    public String getCreditSummaryCreditLimitFieldLabelText() {
        return creditSummaryCreditLimitFieldLabelText;
    }

    public String getCreditSummaryAvailableCreditFieldLabelText() {
        return creditSummaryAvailableCreditFieldLabelText;
    }

    public String getCreditSummaryLastPaymentFieldLabelText() {
        return creditSummaryLastPaymentFieldLabelText;
    }

    public String getCreditSummaryLastPaymentFieldDescription() {
        return creditSummaryLastPaymentFieldDescription;
    }

    public String getCreditSummaryMinimumPaymentFieldLabelText() {
        return creditSummaryMinimumPaymentFieldLabelText;
    }

    public String getCreditSummaryStatementBalanceFieldLabelText() {
        return creditSummaryStatementBalanceFieldLabelText;
    }

    public String getCreditSummaryStatementBalanceFieldDescription() {
        return creditSummaryStatementBalanceFieldDescription;
    }

    public String getCreditSummaryCreditSummaryLabelText() {
        return creditSummaryCreditSummaryLabelText;
    }

    public String getFooterCopyrightText() {
        return footerCopyrightText;
    }

    /**
     * The payment receipt texts that follow are returned as configured, with no defaults. An
     * omitted key leaves its label null.
     */
    public String getPaymentReceiptAccountNumberFieldLabelText() {
        return paymentReceiptAccountNumberFieldLabelText;
    }

    public String getPaymentReceiptBodyTitle() {
        return paymentReceiptBodyTitle;
    }

    public String getPaymentReceiptDoneButtonText() {
        return paymentReceiptDoneButtonText;
    }

    public String getPaymentReceiptInstructions() {
        return paymentReceiptInstructions;
    }

    public String getPaymentReceiptPaymentAmountFieldLabelText() {
        return paymentReceiptPaymentAmountFieldLabelText;
    }

    public String getPaymentReceiptPaymentDateFieldLabelText() {
        return paymentReceiptPaymentDateFieldLabelText;
    }

    public String getPaymentReceiptRoutingNumberFieldLabelText() {
        return paymentReceiptRoutingNumberFieldLabelText;
    }

    public String getPaymentReceiptTitle() {
        return paymentReceiptTitle;
    }

    /**
     * The transaction detail labels below have no defaults, so each one is null whenever the
     * configuration omits it.
     */
    public String getTransactionDetailsAmountFieldLabelText() {
        return transactionDetailsAmountFieldLabelText;
    }

    public String getTransactionDetailsDateFieldLabelText() {
        return transactionDetailsDateFieldLabelText;
    }

    public String getTransactionDetailsDescriptionFieldLabelText() {
        return transactionDetailsDescriptionFieldLabelText;
    }

    public String getTransactionDetailsInstructions() {
        return transactionDetailsInstructions;
    }

    /**
     * The accessor name is spelled differently from the field it returns. Callers use this
     * spelling, while the field keeps the spelling that matches the JSON key.
     */
    public String getTransactionDetailsLocationFieldLabelText() {
        return transactionDetailsLcoationFieldLabelText;
    }

    public String getTransactionDetailsTitle() {
        return transactionDetailsTitle;
    }

    public String getTransactionHistoryMoreButtonText() {
        return transactionHistoryMoreButtonText;
    }

    public String getTransactionHistoryRecentActivityFieldLabelText() {
        return transactionHistoryRecentActivityFieldLabelText;
    }

    public String getTransactionHistoryTitle() {
        return transactionHistoryTitle;
    }

    public String getPaymentDetailsTitle() {
        return paymentDetailsTitle;
    }

    public String getPaymentDetailsBodyTitle() {
        return paymentDetailsBodyTitle;
    }

    public String getPaymentDetailsInstructions() {
        return paymentDetailsInstructions;
    }

    public String getPaymentDetailsFormattedInstructions() {
        return paymentDetailsFormattedInstructions;
    }

    public String getPaymentDetailsCancelButtonText() {
        return paymentDetailsCancelButtonText;
    }

    public String getPaymentDetailsContinueButtonText() {
        return paymentDetailsContinueButtonText;
    }

    public String getReviewPaymentBodyTitle() {
        return reviewPaymentBodyTitle;
    }

    public String getReviewPaymentAccountNumberFieldLabelText() {
        return reviewPaymentAccountNumberFieldLabelText;
    }

    public String getReviewPaymentRoutingNumberFieldLabelText() {
        return reviewPaymentRoutingNumberFieldLabelText;
    }

    public String getReviewPaymentPaymentAmountFieldLabelText() {
        return reviewPaymentPaymentAmountFieldLabelText;
    }

    public String getReviewPaymentPaymentDateFieldLabelText() {
        return reviewPaymentPaymentDateFieldLabelText;
    }

    public String getReviewPaymentSubmitButtonText() {
        return reviewPaymentSubmitButtonText;
    }

    /**
     * The payment selection titles below pass their configured values straight through, with no
     * defaults.
     */
    public String getPaymentChooseDateTitle() {
        return paymentChooseDateTitle;
    }

    public String getPaymentChooseAccountTitle() {
        return paymentChooseAccountTitle;
    }

    public String getPaymentChooseAmountTitle() {
        return paymentChooseAmountTitle;
    }

    public String getPaymentAmountSelectAmountCurrentBalanceFieldNameTitle() {
        return paymentAmountSelectAmountCurrentBalanceFieldNameTitle;
    }

    public String getPaymentAmountSelectAmountStatementBalanceFieldNameTitle() {
        return paymentAmountSelectAmountStatementBalanceFieldNameTitle;
    }

    public String getPaymentAmountSelectAmountMinimumPaymentFieldNameTitle() {
        return paymentAmountSelectAmountMinimumPaymentFieldNameTitle;
    }

    public String getPaymentAmountSelectAmountChooseAmountFieldNameTitle() {
        return paymentAmountSelectAmountChooseAmountFieldNameTitle;
    }

    public String getPaymentAmountSubmitButtonText() {
        return paymentAmountSubmitButtonText;
    }

    public String getPaymentAddAccountSubmitButtonText() {
        return paymentAddAccountSubmitButtonText;
    }

    /**
     * The add-account texts that follow have no fallbacks. The routing error label also has a
     * setter, so it can be replaced after parsing.
     */
    public String getPaymentAddAccountTitle() {
        return paymentAddAccountTitle;
    }

    public String getPaymentAddAccountBankFieldLabelText() {
        return paymentAddAccountBankFieldLabelText;
    }

    public String getPaymentAddAccountAccountFieldLabelText() {
        return paymentAddAccountAccountFieldLabelText;
    }

    public String getPaymentAddAccountConfirmFieldLabelText() {
        return paymentAddAccountConfirmFieldLabelText;
    }

    public String getPaymentAddAccountRoutingFieldLabelText() {
        return paymentAddAccountRoutingFieldLabelText;
    }

    public String getPaymentAddAccountRoutingFieldErrorLabelText() {
        return paymentAddAccountRoutingFieldErrorLabelText;
    }

    public String getPaymentAddAccountAccountInstructionsTitle() {
        return paymentAddAccountAccountInstructionsTitle;
    }

    public String getPaymentAddAccountRoutingInstructionsTitle() {
        return paymentAddAccountRoutingInstructionsTitle;
    }

    public String getPaymentAddAccountRoutingInstructionsBodyTitle() {
        return paymentAddAccountRoutingInstructionsBodyTitle;
    }

    public String getPaymentAddAccountRoutingImage() {
        return paymentAddAccountRoutingImage;
    }

    public String getResetPasswordBodyTitle() {
        return resetPasswordBodyTitle;
    }

    public String getResetPasswordNewFieldFillerText() {
        // Defaults to "New Password" on null, and the confirm-field getter below defaults to
        // "Confirm New Password". Both test only for null.
        return resetPasswordNewFieldFillerText == null ? "New Password" : resetPasswordNewFieldFillerText;
    }

    public String getResetPasswordConfirmFieldFillerText() {
        return resetPasswordConfirmFieldFillerText == null ? "Confirm New Password" : resetPasswordConfirmFieldFillerText;
    }

    /**
     * Uses the shared constant as its fallback and tests for non-null first. Storing null through
     * the setter brings the constant's text back on the next read.
     */
    public String getResetPasswordInstructions() {
        return resetPasswordInstructions != null ? resetPasswordInstructions : DEFAULT_RESET_PASSWORD_INSTRUCTION;
    }

    public String getResetPasswordConfirmSuccess() {
        return resetPasswordConfirmSuccess;
    }

    /**
     * Defaults to "Apply". For example, calling setApplyTitle(null) after parsing makes this
     * return "Apply" again, because the fallback runs on every read.
     */
    public String getApplyTitle() {
        return applyTitle == null ? "Apply" : applyTitle;
    }

    public String getPhoneNumberFormattingError() {
        return phoneNumberFormattingError;
    }

    /**
     * Defaults to "Cancel". getDeepLinkConnectionFailureDismiss writes the same word as its own
     * literal, so the two defaults change independently.
     */
    public String getCancelButton() {
        return cancelButton == null ? "Cancel" : cancelButton;
    }

    public String getPaymentBankAccountAlreadyOnFile() {
        return paymentBankAccountAlreadyOnFile;
    }

    public String getErrorAlertTitle() {
        return errorAlertTitle;
    }

    /**
     * Falls back to the ERROR_ALERT_OK_ACTION constant. getSsoDisabledButton also defaults to "Ok"
     * through its own literal, so changing the constant does not affect it.
     */
    public String getErrorAlertOkAction() {
        return errorAlertOkAction == null ? ERROR_ALERT_OK_ACTION : errorAlertOkAction;
    }

    public String getErrorLoginOffline() {
        return errorLoginOffline;
    }

    public String getErrorOOBInvalidCode() {
        return errorOOBInvalidCode;
    }

    public String getErrorGlobalServerError() {
        return errorGlobalServerError;
    }

    public String getStyles() {
        return styles;
    }

    public String getRegistrationCycleThirty() {
        return registrationCycleThirty;
    }

    /**
     * The login error texts below have no defaults and may be null when omitted. Each has a setter
     * that can replace it after parsing.
     */
    public String getErrorLoginInvalidAccount() {
        return errorLoginInvalidAccount;
    }

    public String getErrorLoginTokenInvalid() {
        return errorLoginTokenInvalid;
    }

    public String getErrorLoginTokenExpired() {
        return errorLoginTokenExpired;
    }

    public String getErrorLoginTokenLocked() {
        return errorLoginTokenLocked;
    }

    public String getErrorLoginExceededOfflineAttempts() {
        return errorLoginExceededOfflineAttempts;
    }

    public String getAgreementDontAcceptWarningTitle() {
        return agreementDontAcceptWarningTitle;
    }

    /**
     * The accessor and its setter use a longer name than the field they touch. The JSON key is
     * still the field's name, not the accessor's.
     */
    public String getEulaAgreementDontAcceptWarning() {
        return eulaDontAcceptWarning;
    }

    public String getEulaDontAcceptWarningActionAccept() {
        return eulaDontAcceptWarningActionAccept;
    }

    public String getEulaDontAcceptWarningActionDecline() {
        return eulaDontAcceptWarningActionDecline;
    }

    public String getEulaDontAcceptWarningTitle() {
        return eulaDontAcceptWarningTitle;
    }

    public String getPaymentOneTimeFailure() {
        return paymentOneTimeFailure;
    }

    public String getPaymentOneTimeDuplicate() {
        return paymentOneTimeDuplicate;
    }

    public String getErrorPaymentAddAccountUpdateFailure() {
        return errorPaymentAddAccountUpdateFailure;
    }

    public String getPaymentAddAccountValidateAccountNumber() {
        return paymentAddAccountValidateAccountNumber;
    }

    public String getPaymentAddAccountValidateConfirmAccountNumber() {
        return paymentAddAccountValidateConfirmAccountNumber;
    }

    public String getPaymentAddAccountValidateAccountNumberWithConfirmAccountNumber() {
        return paymentAddAccountValidateAccountNumberWithConfirmAccountNumber;
    }

    public String getErrorPaymentAddAccountInvalidRouting() {
        return errorPaymentAddAccountInvalidRouting;
    }

    public String getPaymentAccountInvalid() {
        return paymentAccountInvalid;
    }

    public String getEnrollBanner() {
        return enrollBanner;
    }

    public String getGlobalSecureCardProgramNameTitle() {
        return globalSecureCardProgramNameTitle;
    }

    /**
     * The certificate list and presentment texts below are returned raw. An absent key yields
     * null.
     */
    public String getCertificatesListTitle() {
        return certificatesListTitle;
    }

    public String getCertificatePresentmentTitle() {
        return certificatePresentmentTitle;
    }

    public String getCertificatePresentmentBannerImage() {
        return certificatePresentmentBannerImage;
    }

    /**
     * The name adds "Text" compared with the field it reads. No setter exists for this field, so
     * only the configuration can supply it.
     */
    public String getCertificatePresentmentDisclaimerText() {
        return certificatePresentmentDisclaimer;
    }

    public String getCertificatePresentmentDigitalCardButtonText() {
        return certificatePresentmentDigitalCardButtonText;
    }

    public String getCertificatePresentmentDoneWithCertificateButtonText() {
        return certificatePresentmentDoneWithCertificateButtonText;
    }

    /**
     * Returns the raw wrapper, which is null when the key is absent. Compare getLinkNagFrequency,
     * which maps null to 0.
     */
    public Integer getPinDisplayEnableAlertIntervalNumberOfLogins() {
        return pinDisplayEnableAlertIntervalNumberOfLogins;
    }

    public Integer getPinDisplayEnableIntervalFirstTimePrompted() {
        return pinDisplayEnableIntervalFirstTimePrompted;
    }

    public String getCertificateListNoAvailableCertificates() {
        return certificateListNoAvailableCertificates;
    }

    public String getErrorLoginPasswordLocked() {
        return errorLoginPasswordLocked;
    }

    public String getCertificatePresentmentDenominationSymbol() {
        return certificatePresentmentDenominationSymbol;
    }

    public String getCertificateListDenominationSymbol() {
        return certificateListDenominationSymbol;
    }

    public String getPaperlessAgreementAcceptButton() {
        return paperlessAgreementAcceptButton;
    }

    public String getPaperlessAgreementDontAcceptButtonText() {
        return paperlessAgreementDontAcceptButtonText;
    }

    public String getPaperlessAgreementAcceptConfirmPopup() {
        return paperlessAgreementAcceptConfirmPopup;
    }

    public String getPaperlessBodyContent() {
        return paperlessBodyContent;
    }

    public String getTooManyBankAccounts() {
        return tooManyBankAccounts;
    }

    public String getRegistrationAccountInvalid() {
        return registrationAccountInvalid;
    }

    public String getRegistrationAccountDerogatory() {
        // The only getter that also treats an empty string as absent: both null and "" return the
        // built-in customer-care message. A string of just a space is not empty, so it is returned
        // unchanged.
        return registrationAccountDerogatory != null && !registrationAccountDerogatory.isEmpty() ? registrationAccountDerogatory : "We are not able to process your request at this time. Please call our Customer Care team for help.";
    }

    public String getRegistrationCreateAccountValidateEmail() {
        return registrationCreateAccountValidateEmail;
    }

    public String getRegistrationCreateAccountValidateUsername() {
        return registrationCreateAccountValidateUsername;
    }

    public String getRegistrationCreateAccountValidatePassword() {
        return registrationCreateAccountValidatePassword;
    }

    public String getRegistrationCreateAccountValidateConfirmPassword() {
        return registrationCreateAccountValidateConfirmPassword;
    }

    public String getRegistrationCreateAccountValidatePasswordsMatch() {
        return registrationCreateAccountValidatePasswordsMatch;
    }

    public String getRegistrationPasswordContainsUsername() {
        return registrationPasswordContainsUsername;
    }

    /**
     * This getter and the next two default to "Success", a registration confirmation sentence and
     * "Continue". Each has a setter, and storing null restores its default.
     */
    public String getRegistrationSuccessTitle() {
        return registrationSuccessTitle == null ? "Success" : registrationSuccessTitle;
    }

    public String getRegistrationSuccessMessage() {
        return registrationSuccessMessage == null ? "You are now registered for Account Center" : registrationSuccessMessage;
    }

    public String getRegistrationSuccessConfirmation() {
        return registrationSuccessConfirmation == null ? "Continue" : registrationSuccessConfirmation;
    }

    public String getRegistrationAccountDetailsInvalidAccountPositiveButtonLabel() {
        return registrationAccountDetailsInvalidAccountPositiveButtonLabel;
    }

    /**
     * Writes out the same generic retry text as getGlobalGenericError, but as a separate literal.
     * Editing one default does not update the other.
     */
    public String getUnlinkFailureMessage() {
        return unlinkFailureMessage == null ? "We're sorry. There was a problem with the request. Please try again." : unlinkFailureMessage;
    }

    public String getUnlinkFailureTitle() {
        return unlinkFailureTitle == null ? "An Error Has Occurred" : unlinkFailureTitle;
    }

    public String getLinkSuccessBodyText() {
        return linkSuccessBodyText;
    }

    public String getLinkSuccessBodyTitle() {
        return linkSuccessBodyTitle;
    }

    public String getLinkSuccessDoneButtonTitle() {
        return linkSuccessDoneButtonTitle;
    }

    /**
     * No fallback here, so a null stored through the setter is returned as null. The declared
     * initial value only covers the case where parsing never set the field.
     */
    public String getEulaLastUpdatedV2() {
        return eulaLastUpdatedV2;
    }

    /**
     * The four unlink-confirmation getters default to a title, a question, "Yes, Unlink" and "Not
     * Now". Each falls back on its own, so a partial configuration mixes configured and built-in
     * text.
     */
    public String getUnlinkConfirmAlertTitle() {
        return unlinkConfirmAlertTitle == null ? "Unlink Accounts" : unlinkConfirmAlertTitle;
    }

    public String getUnlinkConfirmAlertMessage() {
        return unlinkConfirmAlertMessage == null ? "Are you sure you want to unlink?" : unlinkConfirmAlertMessage;
    }

    public String getUnlinkConfirmAlertAcceptButtonTitle() {
        return unlinkConfirmAlertAcceptButtonTitle == null ? "Yes, Unlink" : unlinkConfirmAlertAcceptButtonTitle;
    }

    public String getUnlinkConfirmAlertRejectButtonTitle() {
        return unlinkConfirmAlertRejectButtonTitle == null ? "Not Now" : unlinkConfirmAlertRejectButtonTitle;
    }

    public String getKillSwitchBodyContent() {
        return killSwitchBodyContent;
    }

    /**
     * Parses the stored text on every call through Utility.getBooleanFromString and returns a
     * primitive. How null or unexpected text maps to true or false is decided by that helper, not
     * here.
     */
    public boolean isUseSSOSecureHome() {
        return Utility.getBooleanFromString(useSSOSecureHome);
    }

    /**
     * The link-session warning getters and the deep-link ones below use separate keys and separate
     * default literals. Configuring one set does not change the other.
     */
    public String getLinkSessionWarningTitle() {
        return linkSessionWarningTitle == null ? "Still there?" : linkSessionWarningTitle;
    }

    public String getLinkSessionWarningMessage() {
        return linkSessionWarningMessage == null ? "Your secure session is about to expire due to inactivity. Would you like to continue." : linkSessionWarningMessage;
    }

    public String getLinkSessionWarningButton1() {
        return linkSessionWarningButton1 == null ? "End" : linkSessionWarningButton1;
    }

    public String getLinkSessionWarningButton2() {
        return linkSessionWarningButton2 == null ? "Continue" : linkSessionWarningButton2;
    }

    /**
     * These defaults are independent of the link-session warning texts above, even where the
     * wording is close.
     */
    public String getDeepLinkSessionWarningTitle() {
        return deepLinkSessionWarningTitle == null ? "Still There?" : deepLinkSessionWarningTitle;
    }

    public String getDeepLinkSessionWarningMessage() {
        return deepLinkSessionWarningMessage == null ? "Your secure session is about to expire due to inactivity. Would you like to continue?" : deepLinkSessionWarningMessage;
    }

    public String getDeepLinkSessionWarningButton1() {
        return deepLinkSessionWarningButton1 == null ? "End" : deepLinkSessionWarningButton1;
    }

    public String getDeepLinkSessionWarningButton2() {
        return deepLinkSessionWarningButton2 == null ? "Continue" : deepLinkSessionWarningButton2;
    }

    public String getOobSendCodeHaveCodeButtonText() {
        return oobSendCodeHaveCodeButtonText;
    }

    public String getOobEnterCodeAlreadyHaveCodeBodyContent() {
        return oobEnterCodeAlreadyHaveCodeBodyContent;
    }

    /**
     * The send-code texts below have no fallbacks, except the failure text near the top of the
     * class.
     */
    public String getOobSendCodeBodyContent() {
        return oobSendCodeBodyContent;
    }

    public String getOobSendCodeBodyTitle() {
        return oobSendCodeBodyTitle;
    }

    public String getCertificatePresentmentTitleText() {
        return certificatePresentmentTitleText;
    }

    public String getCertificatePresentmentTermsAndConditionsText() {
        return certificatePresentmentTermsAndConditionsText;
    }

    public String getCertificatePresentmentDismisTermsAndConditionsButtonText() {
        return certificatePresentmentDismisTermsAndConditionsButtonText;
    }

    public String getCertificateListAvailableButtonText() {
        return certificateListAvailableButtonText;
    }

    public String getCertificateListExpiredButtonText() {
        return certificateListExpiredButtonText;
    }

    public String getCertificateListRedeemedButtonText() {
        return certificateListRedeemedButtonText;
    }

    public String getCertificateListTabBarText() {
        return certificateListTabBarText;
    }

    public String getCertificateListNoRedeemedCertificates() {
        return certificateListNoRedeemedCertificates;
    }

    public String getCertificateListNoExpiredCertificates() {
        return certificateListNoExpiredCertificates;
    }

    /**
     * Defaults to "An Error Has Occurred", the same literal that getUnlinkFailureTitle uses. The
     * two do not share a constant.
     */
    public String getErrorFaultySamlTitle() {
        return errorFaultySamlTitle == null ? "An Error Has Occurred" : errorFaultySamlTitle;
    }

    public String getErrorFaultySamlMessage() {
        return errorFaultySamlMessage == null ? "We're sorry. There was a problem with the request. Please try again." : errorFaultySamlMessage;
    }

    /**
     * The digital card texts that follow are returned as configured, with no defaults.
     */
    public String getDigitalCardMessage() {
        return digitalCardMessage;
    }

    public String getDigitalCardLandingButtonText() {
        return digitalCardLandingButtonText;
    }

    public String getDigitalCardDisplayButtonText() {
        return digitalCardDisplayButtonText;
    }

    public String getDigitalCardSecondaryActionButtonText() {
        return digitalCardSecondaryActionButtonText;
    }

    /**
     * Never returns null: an absent value reads as 0. For example, a configuration without this
     * key and one that sends 0 behave the same for callers.
     */
    public Integer getLinkNagFrequency() {
        return linkNagFrequency != null ? linkNagFrequency : 0;
    }

    /**
     * Defaults to a fixed "no transactions" sentence on null. An empty configured string is
     * returned as empty.
     */
    public String getTransactionHistoryNoTransactionsLabelText() {
        return transactionHistoryNoTransactionsLabelText == null ? "You have no transactional data" : transactionHistoryNoTransactionsLabelText;
    }

    public String getCertificateRedemptionDisclaimer() {
        return certificateRedemptionDisclaimer;
    }

    /**
     * The promo image key, copy and link are separate raw values, and each may be null on its own.
     */
    public String getLinkAccountPromoImageKey() {
        return linkAccountPromoImageKey;
    }

    public String getLinkAccountPromoCopy() {
        return linkAccountPromoCopy;
    }

    public String getLinkAccountPromoLink() {
        return linkAccountPromoLink;
    }

    public String getRegistrationAccountDetailsKnowAccountValidateAccountNo() {
        return registrationAccountDetailsKnowAccountValidateAccountNo;
    }

    public String getRegistrationAccountDetailsKnowAccountValidateSsn() {
        return registrationAccountDetailsKnowAccountValidateSsn;
    }

    public String getRegistrationAccountDetailsKnowAccountValidateSin() {
        return registrationAccountDetailsKnowAccountValidateSin;
    }

    public String getLinkAccountPromoNotNow() {
        return linkAccountPromoNotNow;
    }

    public String getPaperlessEnrollmentBanner() {
        return paperlessEnrollmentBanner;
    }

    public String getPaperlessEnrollmentBodyContent() {
        return paperlessEnrollmentBodyContent;
    }

    public String getPaperlessEnrollmentSignupButtonText() {
        return paperlessEnrollmentSignupButtonText;
    }

    public String getPaperlessEnrollmentNotnowButtonText() {
        return paperlessEnrollmentNotnowButtonText;
    }

    public String getOobSendCodeLegalCopy() {
        return oobSendCodeLegalCopy;
    }

    public String getErrorPaymentAddAccountInvalidChecking() {
        return errorPaymentAddAccountInvalidChecking;
    }

    public String getOobSendCodeNoMobilePhone() {
        return oobSendCodeNoMobilePhone;
    }

    public String getErrorLoginPasswordLockedTwo() {
        return errorLoginPasswordLockedTwo;
    }

    public String getErrorLoginAccountLocked() {
        return errorLoginAccountLocked;
    }

    /**
     * Uses the class constant for its default. The other link-account sign-in getters below write
     * their defaults inline.
     */
    public String getLinkAccountSignInReminderErrorMessage() {
        return linkAccountSignInReminderErrorMessage == null ? LINK_ACCOUNT_SIGN_IN_REMINDER_ERROR_MESSAGE : linkAccountSignInReminderErrorMessage;
    }

    /**
     * The header, copy, help, register and link-button getters each supply their own English
     * default when their key is null.
     */
    public String getLinkAccountSignInHeaderText() {
        return linkAccountSignInHeaderText == null ? "Link Accounts" : linkAccountSignInHeaderText;
    }

    public String getLinkAccountSignInHeaderCopyText() {
        return linkAccountSignInHeaderCopyText == null ? "Please sign in with your account center credentials." : linkAccountSignInHeaderCopyText;
    }

    public String getLinkAccountSignInNeedHelpSignInText() {
        return linkAccountSignInNeedHelpSignInText == null ? "Need Help Signing In?" : linkAccountSignInNeedHelpSignInText;
    }

    public String getLinkAccountSignInRegisterMyCardText() {
        return linkAccountSignInRegisterMyCardText == null ? "REGISTER MY CREDIT CARD" : linkAccountSignInRegisterMyCardText;
    }

    public String getLinkAccountSignInLinkButtonText() {
        return linkAccountSignInLinkButtonText == null ? "LINK MY ACCOUNTS" : linkAccountSignInLinkButtonText;
    }

    /**
     * Returns the text "10" when absent, so callers always get a non-null string to parse. A
     * configured non-numeric value is returned unchanged and must be handled by the caller.
     */
    public String getTierLevelMessageAutoDismissDurationSeconds() {
        return tierLevelMessageAutoDismissDurationSeconds == null ? "10" : tierLevelMessageAutoDismissDurationSeconds;
    }

    /**
     * Null yields an empty string, not the bare suffix. Otherwise the path is appended on each
     * call. For example, a stored base "h" gives "h/axes103/rest", a stored "" gives
     * "/axes103/rest", and a base ending in "/" gives two slashes. Passing this getter's result
     * back to the setter would append the suffix a second time.
     */
    public String getNativePingAccessUrl() {
        return nativePingAccessUrl == null ? "" : nativePingAccessUrl + "/axes103/rest";
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public String getErrorLoginRecoverPasswordFail() {
        return errorLoginRecoverPasswordFail;
    }

    public String getMaintainTierLevelMessage() {
        return maintainTierLevelMessage;
    }

    public String getNextTierLevelMessage() {
        return nextTierLevelMessage;
    }

    /**
     * Falls back to a fixed session-expiry sentence. The text is returned as is, with no
     * formatting.
     */
    public String getSessionExpirationWarningMessage() {
        return sessionExpirationWarningMessage == null ? "For your security, your session is about to expire. Select continue to extend your session." : sessionExpirationWarningMessage;
    }

    public String getNativePingFederatedUrl() {
        return nativePingFederatedUrl;
    }


    /**
     * The defaults below are "Device Offline", "Continue", "Register" and, a little further on,
     * "Sign In Help". Each is used only when its field is null.
     */
    public String getSignInOfflineIndicatorBanner() {
        return signInOfflineIndicatorBanner == null ? "Device Offline" : signInOfflineIndicatorBanner;
    }

    public String getErrorGlobalSessionContinue() {
        return errorGlobalSessionContinue == null ? "Continue" : errorGlobalSessionContinue;
    }

    public String getRegisterSectionTitle() {
        return registerSectionTitle == null ? "Register" : registerSectionTitle;
    }

    /**
     * The two analytics values are returned raw. This class does not choose between them.
     */
    public String getAnalyticsConfigProd() {
        return analyticsConfigProd;
    }

    public String getAnalyticsConfigUAT() {
        return analyticsConfigUAT;
    }

    public String getUsernameBodyTitle() {
        return usernameBodyTitle;
    }

    public String getUsernameBodyCopy() {
        return usernameBodyCopy;
    }

    public String getUsernameSignInNowButtonText() {
        return usernameSignInNowButtonText;
    }

    public String getSignInHelpSectionTitle() {
        return signInHelpSectionTitle == null ? "Sign In Help" : signInHelpSectionTitle;
    }

    public String getErrorRegistrationTitle() {
        return errorRegistrationTitle;
    }

    public String getErrorRegistrationUsernameTaken() {
        return errorRegistrationUsernameTaken;
    }

    /**
     * The kill-switch address and button labels have no fallbacks. Their setters replace them
     * directly.
     */
    public String getKillSwitchURL() {
        return killSwitchURL;
    }

    public String getKillSwitchPositiveButtonLabel() {
        return killSwitchPositiveButtonLabel;
    }

    public String getKillSwitchNegativeButtonLabel() {
        return killSwitchNegativeButtonLabel;
    }

    /**
     * Same null-to-0 rule as getLinkNagFrequency, so callers can unbox the result without a check.
     */
    public Integer getTierLevelMessageDelay() {
        return tierLevelMessageDelay != null ? tierLevelMessageDelay : 0;
    }

    public String getHelpfulTipsSectionTitle() {
        return helpfulTipsSectionTitle;
    }

    /**
     * The helpful-tips texts below are raw and may be null.
     */
    public String getResetPasswordHelpfulTipsContent() {
        return resetPasswordHelpfulTipsContent;
    }

    public String getIdentityVerificationHelpfulTipsContent() {
        return identityVerificationHelpfulTipsContent;
    }

    public String getIdentityConfirmationHelpfulTipsContent() {
        return identityConfirmationHelpfulTipsContent;
    }

    public String getErrorLoginPasswordChangeFailure() {
        return errorLoginPasswordChangeFailure;
    }

    public String getErrorLoginCycleThirty() {
        return errorLoginCycleThirty;
    }

    public String getErrorGlobalExtendSessionFail() {
        return errorGlobalExtendSessionFail;
    }

    public String getErrorGlobalCloseButtonLabel() {
        return errorGlobalCloseButtonLabel;
    }

    /**
     * Avatar texts mostly pass through unchanged. Only the gallery and camera choices have
     * defaults.
     */
    public String getAvatarChooseTitle() {
        return avatarChooseTitle;
    }

    public String getAvatarCancel() {
        return avatarCancel;
    }

    /**
     * Uses a non-null test, with "Pick from Gallery" as the fallback. The camera getter below uses
     * "Use the Camera" in the same way.
     */
    public String getAvatarChooseGallery() {
        return avatarChooseGallery != null ? avatarChooseGallery : "Pick from Gallery";
    }

    public String getAvatarChooseCamera() {
        return avatarChooseCamera != null ? avatarChooseCamera : "Use the Camera";
    }

    public String getAvatarCropTitle() {
        return avatarCropTitle;
    }

    public String getAvatarCropAccept() {
        return avatarCropAccept;
    }

    public String getAvatarCropCancel() {
        return avatarCropCancel;
    }

    public String getAvatarImageLoadError() {
        return avatarImageLoadError;
    }


    /**
     * The email title and its success and failure messages are returned raw. All three have
     * setters.
     */
    public String getCertificatePresentmentEmailTitle() {
        return certificatePresentmentEmailTitle;
    }

    public String getCertificatePresentmentEmailTermsAndConditionsSuccessMessage() {
        return certificatePresentmentEmailTermsAndConditionsSuccessMessage;
    }

    public String getCertificatePresentmentEmailTermsAndConditionsFailureMessage() {
        return certificatePresentmentEmailTermsAndConditionsFailureMessage;
    }

    /**
     * Reads the field that has a declared starting text, so this returns that text when the JSON
     * omits the key. It returns null only if null was sent or stored later.
     */
    public String getCertificatePresentmentPinFieldLabelText() {
        return certificatePresentmentPinTitle;
    }

    /**
     * The network-failure texts and image below have no defaults.
     */
    public String getNetworkFailureBodyText() {
        return networkFailureBodyText;
    }

    public String getNetworkFailureBodyTitle() {
        return networkFailureBodyTitle;
    }

    public String getNetworkFailureImage() {
        return networkFailureImage;
    }

    public String getNetworkFailureTryAgainButtonTitle() {
        return networkFailureTryAgainButtonTitle;
    }

    /**
     * Returns a Boolean wrapper, while the other string-backed flags return primitive boolean. The
     * value comes from the same Utility.getBooleanFromString helper.
     */
    public Boolean isRewardsRowEnabled() {
        return Utility.getBooleanFromString(isRewardsRowEnabled);
    }

    /**
     * This getter and the next two convert their stored text to a primitive boolean on every call.
     * Their setters store raw text, so no parsing happens at assignment.
     */
    public boolean getNativeEnableTierLevelMessage() {
        return Utility.getBooleanFromString(nativeEnableTierLevelMessage);
    }

    public boolean getNativeLinkingNeedHelp() {
        return Utility.getBooleanFromString(nativeLinkingNeedHelp);
    }

    public boolean getNativeLinkingRegistration() {
        return Utility.getBooleanFromString(nativeLinkingRegistration);
    }

    public String getErrorLoginTitle() {
        return errorLoginTitle;
    }

    /**
     * The four deep-link connection-failure getters default to "Connection Failed", a connectivity
     * message, "Cancel" and "Try Again".
     */
    public String getDeepLinkConnectionFailureTitle() {
        return deepLinkConnectionFailureTitle == null ? "Connection Failed" : deepLinkConnectionFailureTitle;
    }

    public String getDeepLinkConnectionFailureMessage() {
        return deepLinkConnectionFailureMessage == null ? "The feature you are accessing requires connectivity.  Please connect and try again.  Thank you." : deepLinkConnectionFailureMessage;
    }

    public String getDeepLinkConnectionFailureDismiss() {
        return deepLinkConnectionFailureDismiss == null ? "Cancel" : deepLinkConnectionFailureDismiss;
    }

    public String getDeepLinkConnectionFailureRetry() {
        return deepLinkConnectionFailureRetry == null ? "Try Again" : deepLinkConnectionFailureRetry;
    }

    /**
     * Defaults to a short download failure message on null.
     */
    public String getAgreementDownloadFailedErrorText() {
        return agreementDownloadFailedErrorText == null ? "Failed to download agreement" : agreementDownloadFailedErrorText;
    }

    public String getBpaAcceptConfirmPopup() {
        return bpaAcceptConfirmPopup;
    }

    /**
     * The agreement and credential-creation texts below are returned raw.
     */
    public String getCardAgreementTitle() {
        return cardAgreementTitle;
    }

    public String getCertificatePresentmentCertificateBackgroundImage() {
        return certificatePresentmentCertificateBackgroundImage;
    }

    public String getCreateCredentialsBodyTitle() {
        return createCredentialsBodyTitle;
    }

    public String getCreateCredentialsConfirmFieldFillerText() {
        return createCredentialsConfirmFieldFillerText;
    }

    public String getCreateCredentialsConfirmFieldInstructions() {
        return createCredentialsConfirmFieldInstructions;
    }

    public String getCreateCredentialsEmailFieldFillerText() {
        return createCredentialsEmailFieldFillerText;
    }

    public String getCreateCredentialsMobileFieldInstructions() {
        return createCredentialsMobileFieldInstructions;
    }

    public String getCreateCredentialsMobileFieldLabelText() {
        return createCredentialsMobileFieldLabelText;
    }

    public String getCreateCredentialsPasswordFieldFillerText() {
        return createCredentialsPasswordFieldFillerText;
    }

    public String getCreateCredentialsUsernameFieldFillerText() {
        return createCredentialsUsernameFieldFillerText;
    }

    public String getCreateCredentialsUsernameInstructions() {
        return createCredentialsUsernameInstructions;
    }

    public String getDigitalCardAgreementAcceptConfirmPopup() {
        return digitalCardAgreementAcceptConfirmPopup;
    }

    public String getDigitalCardAgreementDeclineWarningMessageBody() {
        return digitalCardAgreementDeclineWarningMessageBody;
    }

    public String getDigitalCardDisplaySpinner() {
        return digitalCardDisplaySpinner;
    }

    public String getErrorOOBTitle() {
        return errorOOBTitle;
    }

    /**
     * The registration and one-time-code error texts here have no defaults, except
     * getOobEnterCodeInvalid.
     */
    public String getErrorRegistrationAccountDuplicate() {
        return errorRegistrationAccountDuplicate;
    }

    public String getIdentificationMethodDontKnowAccountError() {
        return identificationMethodDontKnowAccountError;
    }

    public String getMakeAPaymentZeroBalanceErrorMsg() {
        return makeAPaymentZeroBalanceErrorMsg;
    }

    public String getOobEnterCodeEmpty() {
        return oobEnterCodeEmpty;
    }

    /**
     * Defaults to a fixed invalid-code message. The related empty-code getter above has no
     * default.
     */
    public String getOobEnterCodeInvalid() {
        return oobEnterCodeInvalid == null ? "Invalid Identification Code." : oobEnterCodeInvalid;
    }

    public String getPaperlessSectionTitle() {
        return paperlessSectionTitle;
    }

    public String getRegistrationAccountDetailsKnowAccountValidateSinNin() {
        return registrationAccountDetailsKnowAccountValidateSinNin;
    }

    public String getRegistrationAccountDetailsValidateZip() {
        return registrationAccountDetailsValidateZip;
    }

    /**
     * The three SSO-disabled getters default to a body sentence, "Ok" and a header. None shares a
     * constant with other getters.
     */
    public String getSsoDisabledBody() {
        return ssoDisabledBody == null ? "Please sign in using your Account Center credentials to view or manage your account." : ssoDisabledBody;
    }

    public String getSsoDisabledButton() {
        return ssoDisabledButton == null ? "Ok" : ssoDisabledButton;
    }

    public String getSsoDisabledHeader() {
        return ssoDisabledHeader == null ? "Account Link Temporarily Disabled" : ssoDisabledHeader;
    }

    /**
     * The last getter. The setters that follow cover only some fields.
     */
    public String getViewPaymentDetailsTitle() {
        return viewPaymentDetailsTitle;
    }

    /**
     * Setters assign directly, with no validation and no fallback. Any default is applied later by
     * the getter, so storing null makes the next read return the built-in text where the getter
     * has one, and null where it has none.
     */
    public void setAgreementDontAcceptWarningTitle(String agreementDontAcceptWarningTitle) {
        this.agreementDontAcceptWarningTitle = agreementDontAcceptWarningTitle;
    }

    public void setApplyTitle(String applyTitle) {
        this.applyTitle = applyTitle;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    public void setAvatarChooseCamera(String avatarChooseCamera) {
        this.avatarChooseCamera = avatarChooseCamera;
    }

    public void setAvatarChooseGallery(String avatarChooseGallery) {
        this.avatarChooseGallery = avatarChooseGallery;
    }

    public void setAvatarChooseTitle(String avatarChooseTitle) {
        this.avatarChooseTitle = avatarChooseTitle;
    }

    public void setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
    }

    public void setCertificateListAvailableButtonText(String certificateListAvailableButtonText) {
        this.certificateListAvailableButtonText = certificateListAvailableButtonText;
    }

    public void setCertificateListDenominationSymbol(String certificateListDenominationSymbol) {
        this.certificateListDenominationSymbol = certificateListDenominationSymbol;
    }

    public void setCertificateListExpiredButtonText(String certificateListExpiredButtonText) {
        this.certificateListExpiredButtonText = certificateListExpiredButtonText;
    }

    public void setCertificateListRedeemedButtonText(String certificateListRedeemedButtonText) {
        this.certificateListRedeemedButtonText = certificateListRedeemedButtonText;
    }

    public void setCertificateListTabBarText(String certificateListTabBarText) {
        this.certificateListTabBarText = certificateListTabBarText;
    }

    public void setCertificatePresentmentDenominationSymbol(String certificatePresentmentDenominationSymbol) {
        this.certificatePresentmentDenominationSymbol = certificatePresentmentDenominationSymbol;
    }

    public void setCertificatePresentmentEmailTermsAndConditionsFailureMessage(String certificatePresentmentEmailTermsAndConditionsFailureMessage) {
        this.certificatePresentmentEmailTermsAndConditionsFailureMessage = certificatePresentmentEmailTermsAndConditionsFailureMessage;
    }

    public void setCertificatePresentmentEmailTermsAndConditionsSuccessMessage(String certificatePresentmentEmailTermsAndConditionsSuccessMessage) {
        this.certificatePresentmentEmailTermsAndConditionsSuccessMessage = certificatePresentmentEmailTermsAndConditionsSuccessMessage;
    }

    public void setCertificatePresentmentEmailTitle(String certificatePresentmentEmailTitle) {
        this.certificatePresentmentEmailTitle = certificatePresentmentEmailTitle;
    }

    public void setCertificatePresentmentTitleText(String certificatePresentmentTitleText) {
        this.certificatePresentmentTitleText = certificatePresentmentTitleText;
    }

    public void setDeepLinkConnectionFailureDismiss(String deepLinkConnectionFailureDismiss) {
        this.deepLinkConnectionFailureDismiss = deepLinkConnectionFailureDismiss;
    }

    public void setDeepLinkConnectionFailureMessage(String deepLinkConnectionFailureMessage) {
        this.deepLinkConnectionFailureMessage = deepLinkConnectionFailureMessage;
    }

    public void setDeepLinkConnectionFailureRetry(String deepLinkConnectionFailureRetry) {
        this.deepLinkConnectionFailureRetry = deepLinkConnectionFailureRetry;
    }

    public void setDeepLinkConnectionFailureTitle(String deepLinkConnectionFailureTitle) {
        this.deepLinkConnectionFailureTitle = deepLinkConnectionFailureTitle;
    }

    public void setDeepLinkSessionWarningButton1(String deepLinkSessionWarningButton1) {
        this.deepLinkSessionWarningButton1 = deepLinkSessionWarningButton1;
    }

    public void setDeepLinkSessionWarningButton2(String deepLinkSessionWarningButton2) {
        this.deepLinkSessionWarningButton2 = deepLinkSessionWarningButton2;
    }

    public void setDeepLinkSessionWarningMessage(String deepLinkSessionWarningMessage) {
        this.deepLinkSessionWarningMessage = deepLinkSessionWarningMessage;
    }

    public void setDeepLinkSessionWarningTitle(String deepLinkSessionWarningTitle) {
        this.deepLinkSessionWarningTitle = deepLinkSessionWarningTitle;
    }

    public void setDigitalCardAgreementDeclineWarningMessageBody(String digitalCardAgreementDeclineWarningMessageBody) {
        this.digitalCardAgreementDeclineWarningMessageBody = digitalCardAgreementDeclineWarningMessageBody;
    }

    public void setDigitalCardDisplayButtonText(String digitalCardDisplayButtonText) {
        this.digitalCardDisplayButtonText = digitalCardDisplayButtonText;
    }

    public void setDigitalCardDisplaySpinner(String digitalCardDisplaySpinner) {
        this.digitalCardDisplaySpinner = digitalCardDisplaySpinner;
    }

    public void setDigitalCardMessage(String digitalCardMessage) {
        this.digitalCardMessage = digitalCardMessage;
    }

    public void setEnrollTitle(String enrollTitle) {
        this.enrollTitle = enrollTitle;
    }

    public void setEnterAccountDetailsKnowAccountContinueButtonText(String enterAccountDetailsKnowAccountContinueButtonText) {
        this.enterAccountDetailsKnowAccountContinueButtonText = enterAccountDetailsKnowAccountContinueButtonText;
    }

    public void setEnterAccountDetailsKnowAccountIndentificationFieldOptionNin(String enterAccountDetailsKnowAccountIndentificationFieldOptionNin) {
        this.enterAccountDetailsKnowAccountIndentificationFieldOptionNin = enterAccountDetailsKnowAccountIndentificationFieldOptionNin;
    }

    public void setEnterAccountDetailsKnowAccountIndentificationFieldOptionSin(String enterAccountDetailsKnowAccountIndentificationFieldOptionSin) {
        this.enterAccountDetailsKnowAccountIndentificationFieldOptionSin = enterAccountDetailsKnowAccountIndentificationFieldOptionSin;
    }

    /**
     * Storing null makes the getter return an empty string, not null.
     */
    public void setEnterAccountDetailsKnowAccountIndentificationFieldOptionSsn(String enterAccountDetailsKnowAccountIndentificationFieldOptionSsn) {
        this.enterAccountDetailsKnowAccountIndentificationFieldOptionSsn = enterAccountDetailsKnowAccountIndentificationFieldOptionSsn;
    }

    /**
     * For example, setErrorAlertOkAction(null) makes getErrorAlertOkAction return the
     * ERROR_ALERT_OK_ACTION constant again.
     */
    public void setErrorAlertOkAction(String errorAlertOkAction) {
        this.errorAlertOkAction = errorAlertOkAction;
    }

    public void setErrorAlertTitle(String errorAlertTitle) {
        this.errorAlertTitle = errorAlertTitle;
    }

    public void setErrorFaultySamlMessage(String errorFaultySamlMessage) {
        this.errorFaultySamlMessage = errorFaultySamlMessage;
    }

    public void setErrorFaultySamlTitle(String errorFaultySamlTitle) {
        this.errorFaultySamlTitle = errorFaultySamlTitle;
    }

    public void setErrorGlobalCloseButtonLabel(String errorGlobalCloseButtonLabel) {
        this.errorGlobalCloseButtonLabel = errorGlobalCloseButtonLabel;
    }

    public void setErrorGlobalExtendSessionFail(String errorGlobalExtendSessionFail) {
        this.errorGlobalExtendSessionFail = errorGlobalExtendSessionFail;
    }

    public void setErrorGlobalServerError(String errorGlobalServerError) {
        this.errorGlobalServerError = errorGlobalServerError;
    }

    public void setErrorGlobalSessionContinue(String errorGlobalSessionContinue) {
        this.errorGlobalSessionContinue = errorGlobalSessionContinue;
    }

    public void setErrorLoginCycleThirty(String errorLoginCycleThirty) {
        this.errorLoginCycleThirty = errorLoginCycleThirty;
    }

    public void setErrorLoginInvalidAccount(String errorLoginInvalidAccount) {
        this.errorLoginInvalidAccount = errorLoginInvalidAccount;
    }

    public void setErrorLoginOffline(String errorLoginOffline) {
        this.errorLoginOffline = errorLoginOffline;
    }

    public void setErrorLoginPasswordChangeFailure(String errorLoginPasswordChangeFailure) {
        this.errorLoginPasswordChangeFailure = errorLoginPasswordChangeFailure;
    }

    public void setErrorLoginPasswordLocked(String errorLoginPasswordLocked) {
        this.errorLoginPasswordLocked = errorLoginPasswordLocked;
    }

    public void setErrorLoginPasswordLockedTwo(String errorLoginPasswordLockedTwo) {
        this.errorLoginPasswordLockedTwo = errorLoginPasswordLockedTwo;
    }

    public void setErrorLoginRecoverPasswordFail(String errorLoginRecoverPasswordFail) {
        this.errorLoginRecoverPasswordFail = errorLoginRecoverPasswordFail;
    }

    public void setErrorLoginTitle(String errorLoginTitle) {
        this.errorLoginTitle = errorLoginTitle;
    }

    public void setErrorLoginTokenExpired(String errorLoginTokenExpired) {
        this.errorLoginTokenExpired = errorLoginTokenExpired;
    }

    public void setErrorLoginTokenInvalid(String errorLoginTokenInvalid) {
        this.errorLoginTokenInvalid = errorLoginTokenInvalid;
    }

    public void setErrorLoginTokenLocked(String errorLoginTokenLocked) {
        this.errorLoginTokenLocked = errorLoginTokenLocked;
    }

    public void setErrorOOBInvalidCode(String errorOOBInvalidCode) {
        this.errorOOBInvalidCode = errorOOBInvalidCode;
    }

    public void setErrorOOBTitle(String errorOOBTitle) {
        this.errorOOBTitle = errorOOBTitle;
    }

    public void setErrorRegistrationTitle(String errorRegistrationTitle) {
        this.errorRegistrationTitle = errorRegistrationTitle;
    }

    public void setErrorRegistrationUsernameTaken(String errorRegistrationUsernameTaken) {
        this.errorRegistrationUsernameTaken = errorRegistrationUsernameTaken;
    }

    /**
     * Writes the field eulaDontAcceptWarning, even though the method name uses the longer form.
     */
    public void setEulaAgreementDontAcceptWarning(String eulaDontAcceptWarning) {
        this.eulaDontAcceptWarning = eulaDontAcceptWarning;
    }

    public void setEulaDontAcceptWarningActionAccept(String eulaDontAcceptWarningActionAccept) {
        this.eulaDontAcceptWarningActionAccept = eulaDontAcceptWarningActionAccept;
    }

    public void setEulaDontAcceptWarningActionDecline(String eulaDontAcceptWarningActionDecline) {
        this.eulaDontAcceptWarningActionDecline = eulaDontAcceptWarningActionDecline;
    }

    /**
     * Overwrites the declared initial value. Passing null here leaves the getter returning null,
     * because that getter has no fallback.
     */
    public void setEulaLastUpdatedV2(String eulaLastUpdatedV2) {
        this.eulaLastUpdatedV2 = eulaLastUpdatedV2;
    }

    public void setEulaUrl(String eulaUrl) {
        this.eulaUrl = eulaUrl;
    }

    public void setForgotUsernamePasswordValidateAccountNo(String forgotUsernamePasswordValidateAccountNo) {
        this.forgotUsernamePasswordValidateAccountNo = forgotUsernamePasswordValidateAccountNo;
    }

    public void setGlobalContinueButtonText(String globalContinueButtonText) {
        this.globalContinueButtonText = globalContinueButtonText;
    }

    public void setGlobalGenericError(String globalGenericError) {
        this.globalGenericError = globalGenericError;
    }

    public void setGlobalSecureCardProgramNameTitle(String globalSecureCardProgramNameTitle) {
        this.globalSecureCardProgramNameTitle = globalSecureCardProgramNameTitle;
    }

    public void setGlobalSecureSignOutButtonText(String globalSecureSignOutButtonText) {
        this.globalSecureSignOutButtonText = globalSecureSignOutButtonText;
    }

    public void setHelpfulTipsSectionTitle(String helpfulTipsSectionTitle) {
        this.helpfulTipsSectionTitle = helpfulTipsSectionTitle;
    }

    public void setIdentificationMethodDontKnowAccountError(String identificationMethodDontKnowAccountError) {
        this.identificationMethodDontKnowAccountError = identificationMethodDontKnowAccountError;
    }

    /**
     * Stores the flag text unparsed. isRewardsRowEnabled parses it on each read.
     */
    public void setIsRewardsRowEnabled(String isRewardsRowEnabled) {
        this.isRewardsRowEnabled = isRewardsRowEnabled;
    }

    public void setKillSwitchBodyContent(String killSwitchBodyContent) {
        this.killSwitchBodyContent = killSwitchBodyContent;
    }

    public void setKillSwitchNegativeButtonLabel(String killSwitchNegativeButtonLabel) {
        this.killSwitchNegativeButtonLabel = killSwitchNegativeButtonLabel;
    }

    public void setKillSwitchPositiveButtonLabel(String killSwitchPositiveButtonLabel) {
        this.killSwitchPositiveButtonLabel = killSwitchPositiveButtonLabel;
    }

    public void setKillSwitchURL(String killSwitchURL) {
        this.killSwitchURL = killSwitchURL;
    }

    public void setLinkAccountPromoCopy(String linkAccountPromoCopy) {
        this.linkAccountPromoCopy = linkAccountPromoCopy;
    }

    public void setLinkAccountPromoImageKey(String linkAccountPromoImageKey) {
        this.linkAccountPromoImageKey = linkAccountPromoImageKey;
    }

    public void setLinkAccountPromoLink(String linkAccountPromoLink) {
        this.linkAccountPromoLink = linkAccountPromoLink;
    }

    public void setLinkAccountPromoNotNow(String linkAccountPromoNotNow) {
        this.linkAccountPromoNotNow = linkAccountPromoNotNow;
    }

    public void setLinkAccountSignInHeaderCopyText(String linkAccountSignInHeaderCopyText) {
        this.linkAccountSignInHeaderCopyText = linkAccountSignInHeaderCopyText;
    }

    public void setLinkAccountSignInHeaderText(String linkAccountSignInHeaderText) {
        this.linkAccountSignInHeaderText = linkAccountSignInHeaderText;
    }

    public void setLinkAccountSignInLinkButtonText(String linkAccountSignInLinkButtonText) {
        this.linkAccountSignInLinkButtonText = linkAccountSignInLinkButtonText;
    }

    public void setLinkAccountSignInRegisterMyCardText(String linkAccountSignInRegisterMyCardText) {
        this.linkAccountSignInRegisterMyCardText = linkAccountSignInRegisterMyCardText;
    }

    public void setLinkAccountSignInReminderErrorMessage(String linkAccountSignInReminderErrorMessage) {
        this.linkAccountSignInReminderErrorMessage = linkAccountSignInReminderErrorMessage;
    }

    /**
     * Null is accepted and stored, but getLinkNagFrequency still reads it as 0.
     */
    public void setLinkNagFrequency(Integer linkNagFrequency) {
        this.linkNagFrequency = linkNagFrequency;
    }

    public void setLinkSessionWarningButton1(String linkSessionWarningButton1) {
        this.linkSessionWarningButton1 = linkSessionWarningButton1;
    }

    public void setLinkSessionWarningButton2(String linkSessionWarningButton2) {
        this.linkSessionWarningButton2 = linkSessionWarningButton2;
    }

    public void setLinkSessionWarningMessage(String linkSessionWarningMessage) {
        this.linkSessionWarningMessage = linkSessionWarningMessage;
    }

    public void setLinkSessionWarningTitle(String linkSessionWarningTitle) {
        this.linkSessionWarningTitle = linkSessionWarningTitle;
    }

    public void setLinkSuccessBodyText(String linkSuccessBodyText) {
        this.linkSuccessBodyText = linkSuccessBodyText;
    }

    public void setLinkSuccessBodyTitle(String linkSuccessBodyTitle) {
        this.linkSuccessBodyTitle = linkSuccessBodyTitle;
    }

    public void setLinkSuccessDoneButtonTitle(String linkSuccessDoneButtonTitle) {
        this.linkSuccessDoneButtonTitle = linkSuccessDoneButtonTitle;
    }

    public void setMaintainTierLevelMessage(String maintainTierLevelMessage) {
        this.maintainTierLevelMessage = maintainTierLevelMessage;
    }

    public void setMakeAPaymentZeroBalanceErrorMsg(String makeAPaymentZeroBalanceErrorMsg) {
        this.makeAPaymentZeroBalanceErrorMsg = makeAPaymentZeroBalanceErrorMsg;
    }

    /**
     * This setter and the next two store raw flag text for the boolean getters to parse.
     */
    public void setNativeEnableTierLevelMessage(String nativeEnableTierLevelMessage) {
        this.nativeEnableTierLevelMessage = nativeEnableTierLevelMessage;
    }

    public void setNativeLinkingNeedHelp(String nativeLinkingNeedHelp) {
        this.nativeLinkingNeedHelp = nativeLinkingNeedHelp;
    }

    public void setNativeLinkingRegistration(String nativeLinkingRegistration) {
        this.nativeLinkingRegistration = nativeLinkingRegistration;
    }

    /**
     * Expects the bare base. The getter adds the path suffix, so a value that already ends with
     * that suffix ends up with it twice.
     */
    public void setNativePingAccessUrl(String nativePingAccessUrl) {
        this.nativePingAccessUrl = nativePingAccessUrl;
    }

    public void setNetworkFailureBodyText(String networkFailureBodyText) {
        this.networkFailureBodyText = networkFailureBodyText;
    }

    public void setNetworkFailureBodyTitle(String networkFailureBodyTitle) {
        this.networkFailureBodyTitle = networkFailureBodyTitle;
    }

    public void setNetworkFailureImage(String networkFailureImage) {
        this.networkFailureImage = networkFailureImage;
    }

    public void setNetworkFailureTryAgainButtonTitle(String networkFailureTryAgainButtonTitle) {
        this.networkFailureTryAgainButtonTitle = networkFailureTryAgainButtonTitle;
    }

    public void setNextTierLevelMessage(String nextTierLevelMessage) {
        this.nextTierLevelMessage = nextTierLevelMessage;
    }

    public void setOnlineCommAgreeUrl(String onlineCommAgreeUrl) {
        this.onlineCommAgreeUrl = onlineCommAgreeUrl;
    }

    public void setOobEnterCodeBodyContent(String oobEnterCodeBodyContent) {
        this.oobEnterCodeBodyContent = oobEnterCodeBodyContent;
    }

    public void setOobEnterCodeContinueButton(String oobEnterCodeContinueButton) {
        this.oobEnterCodeContinueButton = oobEnterCodeContinueButton;
    }

    public void setOobEnterCodeEmpty(String oobEnterCodeEmpty) {
        this.oobEnterCodeEmpty = oobEnterCodeEmpty;
    }

    public void setOobEnterCodeInvalid(String oobEnterCodeInvalid) {
        this.oobEnterCodeInvalid = oobEnterCodeInvalid;
    }

    public void setOobEnterCodeRequestCodeButtonText(String oobEnterCodeRequestCodeButtonText) {
        this.oobEnterCodeRequestCodeButtonText = oobEnterCodeRequestCodeButtonText;
    }

    public void setOobSendCodeFailureText(String oobSendCodeFailureText) {
        this.oobSendCodeFailureText = oobSendCodeFailureText;
    }

    public void setOobSendCodeHaveCodeButtonText(String oobSendCodeHaveCodeButtonText) {
        this.oobSendCodeHaveCodeButtonText = oobSendCodeHaveCodeButtonText;
    }

    public void setOobSendCodeNoMobilePhone(String oobSendCodeNoMobilePhone) {
        this.oobSendCodeNoMobilePhone = oobSendCodeNoMobilePhone;
    }

    public void setPaperlessAgreementAcceptButton(String paperlessAgreementAcceptButton) {
        this.paperlessAgreementAcceptButton = paperlessAgreementAcceptButton;
    }

    public void setPaperlessAgreementDontAcceptButtonText(String paperlessAgreementDontAcceptButtonText) {
        this.paperlessAgreementDontAcceptButtonText = paperlessAgreementDontAcceptButtonText;
    }

    public void setPaperlessEnrollmentNotnowButtonText(String paperlessEnrollmentNotnowButtonText) {
        this.paperlessEnrollmentNotnowButtonText = paperlessEnrollmentNotnowButtonText;
    }

    public void setPaperlessEnrollmentSignupButtonText(String paperlessEnrollmentSignupButtonText) {
        this.paperlessEnrollmentSignupButtonText = paperlessEnrollmentSignupButtonText;
    }

    public void setPaymentAccountInvalid(String paymentAccountInvalid) {
        this.paymentAccountInvalid = paymentAccountInvalid;
    }

    public void setPaymentAddAccountRoutingFieldErrorLabelText(String paymentAddAccountRoutingFieldErrorLabelText) {
        this.paymentAddAccountRoutingFieldErrorLabelText = paymentAddAccountRoutingFieldErrorLabelText;
    }

    public void setPaymentAddAccountSubmitButtonText(String paymentAddAccountSubmitButtonText) {
        this.paymentAddAccountSubmitButtonText = paymentAddAccountSubmitButtonText;
    }

    public void setPaymentAmountSubmitButtonText(String paymentAmountSubmitButtonText) {
        this.paymentAmountSubmitButtonText = paymentAmountSubmitButtonText;
    }

    public void setPaymentDetailsContinueButtonText(String paymentDetailsContinueButtonText) {
        this.paymentDetailsContinueButtonText = paymentDetailsContinueButtonText;
    }

    public void setPaymentDetailsFormattedInstructions(String paymentDetailsFormattedInstructions) {
        this.paymentDetailsFormattedInstructions = paymentDetailsFormattedInstructions;
    }

    public void setPaymentDetailsInstructions(String paymentDetailsInstructions) {
        this.paymentDetailsInstructions = paymentDetailsInstructions;
    }

    public void setPaymentOneTimeFailure(String paymentOneTimeFailure) {
        this.paymentOneTimeFailure = paymentOneTimeFailure;
    }

    public void setPaymentReceiptDoneButtonText(String paymentReceiptDoneButtonText) {
        this.paymentReceiptDoneButtonText = paymentReceiptDoneButtonText;
    }

    public void setPhoneNumberCS(String phoneNumberCS) {
        this.phoneNumberCS = phoneNumberCS;
    }

    /**
     * This setter and the next accept null, which their getters return unchanged. Callers that
     * unbox the result would then throw NullPointerException.
     */
    public void setPinDisplayEnableAlertIntervalNumberOfLogins(Integer pinDisplayEnableAlertIntervalNumberOfLogins) {
        this.pinDisplayEnableAlertIntervalNumberOfLogins = pinDisplayEnableAlertIntervalNumberOfLogins;
    }

    public void setPinDisplayEnableIntervalFirstTimePrompted(Integer pinDisplayEnableIntervalFirstTimePrompted) {
        this.pinDisplayEnableIntervalFirstTimePrompted = pinDisplayEnableIntervalFirstTimePrompted;
    }

    public void setRegisterSectionTitle(String registerSectionTitle) {
        this.registerSectionTitle = registerSectionTitle;
    }

    public void setRegistrationAccountDetailsInvalidAccountPositiveButtonLabel(String registrationAccountDetailsInvalidAccountPositiveButtonLabel) {
        this.registrationAccountDetailsInvalidAccountPositiveButtonLabel = registrationAccountDetailsInvalidAccountPositiveButtonLabel;
    }

    public void setRegistrationAccountDetailsKnowAccountValidateAccountNo(String registrationAccountDetailsKnowAccountValidateAccountNo) {
        this.registrationAccountDetailsKnowAccountValidateAccountNo = registrationAccountDetailsKnowAccountValidateAccountNo;
    }

    public void setRegistrationAccountDetailsKnowAccountValidateSin(String registrationAccountDetailsKnowAccountValidateSin) {
        this.registrationAccountDetailsKnowAccountValidateSin = registrationAccountDetailsKnowAccountValidateSin;
    }

    public void setRegistrationAccountDetailsKnowAccountValidateSsn(String registrationAccountDetailsKnowAccountValidateSsn) {
        this.registrationAccountDetailsKnowAccountValidateSsn = registrationAccountDetailsKnowAccountValidateSsn;
    }

    public void setRegistrationCreateAccountValidatePasswordsMatch(String registrationCreateAccountValidatePasswordsMatch) {
        this.registrationCreateAccountValidatePasswordsMatch = registrationCreateAccountValidatePasswordsMatch;
    }

    public void setRegistrationCreateAccountValidateUsername(String registrationCreateAccountValidateUsername) {
        this.registrationCreateAccountValidateUsername = registrationCreateAccountValidateUsername;
    }

    public void setRegistrationCycleThirty(String registrationCycleThirty) {
        this.registrationCycleThirty = registrationCycleThirty;
    }

    public void setRegistrationSuccessConfirmation(String registrationSuccessConfirmation) {
        this.registrationSuccessConfirmation = registrationSuccessConfirmation;
    }

    public void setRegistrationSuccessMessage(String registrationSuccessMessage) {
        this.registrationSuccessMessage = registrationSuccessMessage;
    }

    public void setRegistrationSuccessTitle(String registrationSuccessTitle) {
        this.registrationSuccessTitle = registrationSuccessTitle;
    }

    public void setResetPasswordBodyTitle(String resetPasswordBodyTitle) {
        this.resetPasswordBodyTitle = resetPasswordBodyTitle;
    }

    public void setResetPasswordConfirmFieldFillerText(String resetPasswordConfirmFieldFillerText) {
        this.resetPasswordConfirmFieldFillerText = resetPasswordConfirmFieldFillerText;
    }

    public void setResetPasswordConfirmSuccess(String resetPasswordConfirmSuccess) {
        this.resetPasswordConfirmSuccess = resetPasswordConfirmSuccess;
    }

    /**
     * Storing null brings back DEFAULT_RESET_PASSWORD_INSTRUCTION on the next read.
     */
    public void setResetPasswordInstructions(String resetPasswordInstructions) {
        this.resetPasswordInstructions = resetPasswordInstructions;
    }

    public void setResetPasswordNewFieldFillerText(String resetPasswordNewFieldFillerText) {
        this.resetPasswordNewFieldFillerText = resetPasswordNewFieldFillerText;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public void setReviewPaymentSubmitButtonText(String reviewPaymentSubmitButtonText) {
        this.reviewPaymentSubmitButtonText = reviewPaymentSubmitButtonText;
    }

    public void setRewardsTermsUrl(String rewardsTermsUrl) {
        this.rewardsTermsUrl = rewardsTermsUrl;
    }

    public void setSalutationAfternoon(String salutationAfternoon) {
        this.salutationAfternoon = salutationAfternoon;
    }

    public void setSalutationEvening(String salutationEvening) {
        this.salutationEvening = salutationEvening;
    }

    public void setSalutationMorning(String salutationMorning) {
        this.salutationMorning = salutationMorning;
    }

    public void setSecureHomeLastTransactionFieldLabelText(String secureHomeLastTransactionFieldLabelText) {
        this.secureHomeLastTransactionFieldLabelText = secureHomeLastTransactionFieldLabelText;
    }

    public void setSecureHomePointsToMaintainLevel(String secureHomePointsToMaintainLevel) {
        this.secureHomePointsToMaintainLevel = secureHomePointsToMaintainLevel;
    }

    public void setSecureHomePointsToNextLevel(String secureHomePointsToNextLevel) {
        this.secureHomePointsToNextLevel = secureHomePointsToNextLevel;
    }

    public void setSecureHomeRewardsAvailableCertificate(String secureHomeRewardsAvailableCertificate) {
        this.secureHomeRewardsAvailableCertificate = secureHomeRewardsAvailableCertificate;
    }

    public void setSecureHomeRewardsFieldLabelText(String secureHomeRewardsFieldLabelText) {
        this.secureHomeRewardsFieldLabelText = secureHomeRewardsFieldLabelText;
    }

    public void setSecureHomeRewardsTypePlural(String secureHomeRewardsTypePlural) {
        this.secureHomeRewardsTypePlural = secureHomeRewardsTypePlural;
    }

    public void setSecureHomeRewardsTypeSingular(String secureHomeRewardsTypeSingular) {
        this.secureHomeRewardsTypeSingular = secureHomeRewardsTypeSingular;
    }

    public void setSessionExpirationWarningMessage(String sessionExpirationWarningMessage) {
        this.sessionExpirationWarningMessage = sessionExpirationWarningMessage;
    }

    /**
     * Accepts null, true or false. The getter returns whichever was stored, so null reaches
     * callers unchanged.
     */
    public void setShowDigitalCard(Boolean showDigitalCard) {
        this.showDigitalCard = showDigitalCard;
    }

    public void setSignInHelpSectionTitle(String signInHelpSectionTitle) {
        this.signInHelpSectionTitle = signInHelpSectionTitle;
    }

    public void setSignInOfflineIndicatorBanner(String signInOfflineIndicatorBanner) {
        this.signInOfflineIndicatorBanner = signInOfflineIndicatorBanner;
    }

    public void setSignInOnlineForgotUserNamePasswordButtonText(String signInOnlineForgotUserNamePasswordButtonText) {
        this.signInOnlineForgotUserNamePasswordButtonText = signInOnlineForgotUserNamePasswordButtonText;
    }

    public void setSignInOnlinePasswordFieldLabelText(String signInOnlinePasswordFieldLabelText) {
        this.signInOnlinePasswordFieldLabelText = signInOnlinePasswordFieldLabelText;
    }

    public void setSignInOnlineSigninButtonText(String signInOnlineSigninButtonText) {
        this.signInOnlineSigninButtonText = signInOnlineSigninButtonText;
    }

    public void setSignInOnlineTitle(String signInOnlineTitle) {
        this.signInOnlineTitle = signInOnlineTitle;
    }

    public void setSignInOnlineUsernameFieldLabelText(String signInOnlineUsernameFieldLabelText) {
        this.signInOnlineUsernameFieldLabelText = signInOnlineUsernameFieldLabelText;
    }

    public void setSpinnerMessage(String spinnerMessage) {
        this.spinnerMessage = spinnerMessage;
    }

    public void setSpinnerPopupText(String spinnerPopupText) {
        this.spinnerPopupText = spinnerPopupText;
    }

    public void setSsoDisabledBody(String ssoDisabledBody) {
        this.ssoDisabledBody = ssoDisabledBody;
    }

    public void setSsoDisabledButton(String ssoDisabledButton) {
        this.ssoDisabledButton = ssoDisabledButton;
    }

    public void setSsoDisabledHeader(String ssoDisabledHeader) {
        this.ssoDisabledHeader = ssoDisabledHeader;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

    /**
     * Stores any text, numeric or not. The getter only replaces null, with "10".
     */
    public void setTierLevelMessageAutoDismissDurationSeconds(String tierLevelMessageAutoDismissDurationSeconds) {
        this.tierLevelMessageAutoDismissDurationSeconds = tierLevelMessageAutoDismissDurationSeconds;
    }

    /**
     * Null is stored as is, and the getter turns it into 0.
     */
    public void setTierLevelMessageDelay(Integer tierLevelMessageDelay) {
        this.tierLevelMessageDelay = tierLevelMessageDelay;
    }

    public void setTransactionDetailsAmountFieldLabelText(String transactionDetailsAmountFieldLabelText) {
        this.transactionDetailsAmountFieldLabelText = transactionDetailsAmountFieldLabelText;
    }

    public void setTransactionDetailsDateFieldLabelText(String transactionDetailsDateFieldLabelText) {
        this.transactionDetailsDateFieldLabelText = transactionDetailsDateFieldLabelText;
    }

    public void setTransactionDetailsDescriptionFieldLabelText(String transactionDetailsDescriptionFieldLabelText) {
        this.transactionDetailsDescriptionFieldLabelText = transactionDetailsDescriptionFieldLabelText;
    }

    public void setTransactionDetailsInstructions(String transactionDetailsInstructions) {
        this.transactionDetailsInstructions = transactionDetailsInstructions;
    }

    /**
     * The parameter and method name use one spelling, while the field assigned keeps the spelling
     * of its JSON key.
     */
    public void setTransactionDetailsLocationFieldLabelText(String transactionDetailsLcoationFieldLabelText) {
        this.transactionDetailsLcoationFieldLabelText = transactionDetailsLcoationFieldLabelText;
    }

    public void setTransactionDetailsTitle(String transactionDetailsTitle) {
        this.transactionDetailsTitle = transactionDetailsTitle;
    }

    public void setTransactionHistoryNoTransactionsLabelText(String transactionHistoryNoTransactionsLabelText) {
        this.transactionHistoryNoTransactionsLabelText = transactionHistoryNoTransactionsLabelText;
    }

    public void setUnlinkBodyText(String unlinkBodyText) {
        this.unlinkBodyText = unlinkBodyText;
    }

    public void setUnlinkConfirmAlertAcceptButtonTitle(String unlinkConfirmAlertAcceptButtonTitle) {
        this.unlinkConfirmAlertAcceptButtonTitle = unlinkConfirmAlertAcceptButtonTitle;
    }

    public void setUnlinkConfirmAlertMessage(String unlinkConfirmAlertMessage) {
        this.unlinkConfirmAlertMessage = unlinkConfirmAlertMessage;
    }

    public void setUnlinkConfirmAlertRejectButtonTitle(String unlinkConfirmAlertRejectButtonTitle) {
        this.unlinkConfirmAlertRejectButtonTitle = unlinkConfirmAlertRejectButtonTitle;
    }

    public void setUnlinkConfirmAlertTitle(String unlinkConfirmAlertTitle) {
        this.unlinkConfirmAlertTitle = unlinkConfirmAlertTitle;
    }

    public void setUnlinkConfirmButtonTitle(String unlinkConfirmButtonTitle) {
        this.unlinkConfirmButtonTitle = unlinkConfirmButtonTitle;
    }

    public void setUnlinkFailureMessage(String unlinkFailureMessage) {
        this.unlinkFailureMessage = unlinkFailureMessage;
    }

    public void setUnlinkFailureTitle(String unlinkFailureTitle) {
        this.unlinkFailureTitle = unlinkFailureTitle;
    }

    public void setUnlinkTitle(String unlinkTitle) {
        this.unlinkTitle = unlinkTitle;
    }

    /**
     * Stores the text unparsed, so a malformed value is only interpreted when isUseSSOSecureHome
     * runs Utility.getBooleanFromString.
     */
    public void setUseSSOSecureHome(String useSSOSecureHome) {
        this.useSSOSecureHome = useSSOSecureHome;
    }

    public void setUsernameBodyCopy(String usernameBodyCopy) {
        this.usernameBodyCopy = usernameBodyCopy;
    }

    public void setUsernameBodyTitle(String usernameBodyTitle) {
        this.usernameBodyTitle = usernameBodyTitle;
    }

    /**
     * The last setter. Like the others, it replaces the field with no check, and the getter
     * returns the new value from then on.
     */
    public void setUsernameSignInNowButtonText(String usernameSignInNowButtonText) {
        this.usernameSignInNowButtonText = usernameSignInNowButtonText;
    }
}
