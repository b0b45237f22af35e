/*
 * Holds styling values, mostly colour strings plus a button font, for a configuration model. Each
 * field carries Gson's @Expose annotation, so a Gson built to skip unannotated fields reads and
 * writes every one of them. Most getters return the stored field unchanged, so a key missing from
 * the input comes back as null. Seven getters substitute a fixed fallback instead: five when
 * Utility.isNullOrEmpty reports the value, and two only when it is null. Setters only overwrite
 * fields and do no checking.
 */
package com.galdavan.accountcenter.configuration.model;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.utility.Utility;

@Deprecated
public class Style {

	@Expose
	private String titleBarBackground;
	@Expose
	private String titleBarColor;
	@Expose
	private String primaryActionBackground;
	@Expose
	private String secondaryActionBackground;
	@Expose
	private String tertiaryActionBackground;
	@Expose
	private String primaryActionDisabledBackground;
	/**
	 * Neither this field nor warningButtonColor has a setter here, so within this class only a
	 * reflective reader such as Gson fills them.
	 */
	@Expose
	private String warningButtonBackground;
	@Expose
	private String buttonFont;
	@Expose
	private String primaryActionColor;
	@Expose
	private String secondaryActionColor;
	@Expose
	private String tertiaryActionColor;
	@Expose
	private String primaryActionDisabledColor;
	@Expose
	private String warningButtonColor;
	@Expose
	private String textLink;
	/**
	 * This field is read through getRewardImage, which returns a fixed colour string in place of
	 * an empty value.
	 */
	@Expose
	private String rewardImage;
	/**
	 * This field is read through getTapStateColor, which supplies its own fallback.
	 */
	@Expose
	private String tapStateColor;
	/**
	 * This field is the one getCertificatePresentmentTermsAndConditionsFontColor reads. It is
	 * separate from certificatePresentmentTermsAndConditionsColor further down, and each has its
	 * own key.
	 */
	@Expose
	private String certificatePresentmentTermsAndConditionsFontColor;

	@Expose
	private String carouselDotUnselectedColor;

	@Expose
	private String carouselDotSelectedColor;

    /**
     * There is no setter and no fallback for this field, so its getter can return null.
     */
    @Expose
    private String certificatePresentmentTitleTextColor;

	/**
	 * Plain getters like this return exactly what was stored, so callers must handle null
	 * themselves.
	 */
	public String getTitleBarBackground() {
		return titleBarBackground;
	}

	public String getTitleBarColor() {
		return titleBarColor;
	}

	public String getPrimaryActionBackground() {
		return primaryActionBackground;
	}

	public String getSecondaryActionBackground() {
		return secondaryActionBackground;
	}

	public String getTertiaryActionBackground() {
		return tertiaryActionBackground;
	}

	public String getPrimaryActionDisabledBackground() {
		return primaryActionDisabledBackground;
	}

	public String getWarningButtonBackground() {
		return warningButtonBackground;
	}

	public String getButtonFont() {
		return buttonFont;
	}

	public String getPrimaryActionColor() {
		return primaryActionColor;
	}

	public String getSecondaryActionColor() {
		return secondaryActionColor;
	}

	public String getTertiaryActionColor() {
		return tertiaryActionColor;
	}

	public String getPrimaryActionDisabledColor() {
		return primaryActionDisabledColor;
	}

	public String getWarningButtonColor() {
		return warningButtonColor;
	}

	public String getTextLink() {
		return textLink;
	}

	/**
	 * The field is passed to Utility.isNullOrEmpty; when that is true the fixed "#e6e6e6" is
	 * returned. For example, a stored "" yields "#e6e6e6", while a stored "#123456" is returned
	 * unchanged.
	 */
	public String getRewardImage() {
		if (Utility.isNullOrEmpty(rewardImage)){
			return "#e6e6e6";
		}
		return rewardImage;

	}

	/**
	 * Setters store the argument as given. Storing null or "" into a field whose getter has a
	 * fallback makes that getter return the fallback again.
	 */
	public void setTitleBarBackground(final String titleBarBackground) {
		this.titleBarBackground = titleBarBackground;
	}

	public void setTitleBarColor(final String titleBarColor) {
		this.titleBarColor = titleBarColor;
	}

	public void setPrimaryActionBackground(final String primaryActionBackground) {
		this.primaryActionBackground = primaryActionBackground;
	}

	public void setSecondaryActionBackground(final String secondaryActionBackground) {
		this.secondaryActionBackground = secondaryActionBackground;
	}

	public void setTertiaryActionBackground(final String tertiaryActionBackground) {
		this.tertiaryActionBackground = tertiaryActionBackground;
	}

	public void setPrimaryActionDisabledBackground(final String primaryActionDisabledBackground) {
		this.primaryActionDisabledBackground = primaryActionDisabledBackground;
	}

	/**
	 * The font value is stored unchecked like the colours.
	 */
	public void setButtonFont(final String buttonFont) {
		this.buttonFont = buttonFont;
	}

	public void setPrimaryActionColor(final String primaryActionColor) {
		this.primaryActionColor = primaryActionColor;
	}

	public void setSecondaryActionColor(final String secondaryActionColor) {
		this.secondaryActionColor = secondaryActionColor;
	}

	public void setTertiaryActionColor(final String tertiaryActionColor) {
		this.tertiaryActionColor = tertiaryActionColor;
	}

	public void setPrimaryActionDisabledColor(final String primaryActionDisabledColor) {
		this.primaryActionDisabledColor = primaryActionDisabledColor;
	}

	public void setTextLink(final String textLink) {

		this.textLink = textLink;
	}

	/**
	 * Storing null or "" here restores getRewardImage's fallback.
	 */
	public void setRewardImage(final String rewardImage) {
		this.rewardImage = rewardImage;
	}

	/**
	 * The fallback is "#D3D3D3" whenever Utility.isNullOrEmpty accepts the stored value.
	 */
	public String getTapStateColor() {
		if (Utility.isNullOrEmpty(tapStateColor)){
			return "#D3D3D3";
		}else {
			return tapStateColor;
		}
	}

	public void setTapStateColor(final String tapStateColor) {
		this.tapStateColor = tapStateColor;
	}

	/**
	 * The parameter name drops the certificatePresentment prefix, but the value goes into the
	 * FontColor field, not certificatePresentmentTermsAndConditionsColor.
	 */
	public void setCertificatePresentmentTermsAndConditionsFontColor(final String termsAndConditionsFontColor) {
		this.certificatePresentmentTermsAndConditionsFontColor = termsAndConditionsFontColor;
	}

	/**
	 * Only null triggers the "#0000ff" fallback. A stored "" is returned as "" because, unlike
	 * getTapStateColor, this getter does not call Utility.isNullOrEmpty.
	 */
	public String getCertificatePresentmentTermsAndConditionsFontColor() {
		return (this.certificatePresentmentTermsAndConditionsFontColor != null) ? this.certificatePresentmentTermsAndConditionsFontColor : "#0000ff";
	}

	/**
	 * The fallback is "#666666" for the unselected dot, and it pairs with
	 * getCarouselDotSelectedColor below.
	 */
	public String getCarouselDotUnselectedColor() {
		if (Utility.isNullOrEmpty(carouselDotUnselectedColor)) {
			return "#666666";
		} else {
			return carouselDotUnselectedColor;
		}
	}

	public void setCarouselDotUnselectedColor(final String carouselDotUnselectedColor) {
		this.carouselDotUnselectedColor = carouselDotUnselectedColor;
	}

	/**
	 * The fallback is "#000000" whenever Utility.isNullOrEmpty accepts the stored value.
	 */
	public String getCarouselDotSelectedColor() {
		if (Utility.isNullOrEmpty(carouselDotSelectedColor)) {
			return "#000000";
		} else {
			return carouselDotSelectedColor;
		}
	}

	public void setCarouselDotSelectedColor(final String carouselDotSelectedColor) {
		this.carouselDotSelectedColor = carouselDotSelectedColor;
	}

    /**
     * This returns the raw field and can be null.
     */
    public String getCertificatePresentmentTitleTextColor() {
        return certificatePresentmentTitleTextColor;
    }

    /**
     * This second group of fields is declared after methods. Declaration order does not matter to
     * Gson, which reads fields by name.
     */
    @Expose
	private String carouselTopBackground;
	@Expose
	private String carouselBottomTextColor;
    /**
     * This field and the next two have getters but no setters, so only a reflective reader fills
     * them.
     */
    @Expose
    private String certificatePresentmentTermsAndConditionsColor;
    @Expose
    private String certificatePresentmentCertificateBackgroundColor;
    @Expose
    private String certificatePresentmentCertificateNumberTextColor;
	/**
	 * The following colour fields have no fallback in their getters.
	 */
	@Expose
	private String standardTextColor;
	@Expose
	private String titleBarNoBackgroundColor;
	@Expose
	private String placeHolderTextColor;
	@Expose
	private String rewardCertificateOverlayBackground;
	@Expose
	private String pinConfirmMessageTextColor;
	@Expose
	private String formLabelFieldTextColor;
	@Expose
	private String transactionHistoryNoTransactionsTextColor;
	@Expose
	private String selectedStateHighlightColor;
	@Expose
	private String primaryTextLinkColor;
	@Expose
	private String certificateListTabBarTextColor;
	@Expose
	private String certificateListTabBarSubTextColor;
	@Expose
	private String certificateListExpiredTabBarTextColor;
	@Expose
	private String certificateListExpiredTabBarSubTextColor;
	@Expose
	private String certificateListRedeemedTabBarTextColor;
	@Expose
	private String certificateListRedeemedTabBarSubTextColor;
	@Expose
	private String certificateListRedemptionDisclaimerTextColor;
	/**
	 * generalAccentColor and the fields after it all have setters further down.
	 */
	@Expose
	private String generalAccentColor;
	@Expose
	private String digitalCardPageBackground;
	@Expose
	private String primaryTextColor;
	@Expose
	private String warningColor;
	@Expose
	private String tableFormBackgroundColor;
	@Expose
	private String bodyColor;
	@Expose
	private String bodyBackground;
	/**
	 * bodyHeadline has a getter but no setter.
	 */
	@Expose
	private String bodyHeadline;

	/**
	 * These getters return the stored value directly, so a missing key yields null.
	 */
	public String getCarouselBottomTextColor() {
		return carouselBottomTextColor;
	}

	public void setCarouselBottomTextColor(final String carouselBottomTextColor) {
		this.carouselBottomTextColor = carouselBottomTextColor;
	}

    public String getCertificatePresentmentTermsAndConditionsColor() {
        return certificatePresentmentTermsAndConditionsColor;
    }

    public String getCertificatePresentmentCertificateBackgroundColor() {
        return certificatePresentmentCertificateBackgroundColor;
    }

    public String getCertificatePresentmentCertificateNumberTextColor() {
        return certificatePresentmentCertificateNumberTextColor;
    }

	public String getStandardTextColor() {
		return standardTextColor;
	}

	public String getTitleBarNoBackgroundColor() {
		return titleBarNoBackgroundColor;
	}

	public String getPlaceHolderTextColor() {
		return placeHolderTextColor;
	}

	public String getRewardCertificateOverlayBackground() {
		return rewardCertificateOverlayBackground;
	}

	public String getPinConfirmMessageTextColor() {
		return pinConfirmMessageTextColor;
	}

	public String getFormLabelFieldTextColor() {
		return formLabelFieldTextColor;
	}

	/**
	 * Only null is replaced with "#000000". An empty string is returned as is, unlike the getters
	 * that call Utility.isNullOrEmpty.
	 */
	public String getTransactionHistoryNoTransactionsTextColor() {
		if (transactionHistoryNoTransactionsTextColor == null) {
			return "#000000";
		}
		return transactionHistoryNoTransactionsTextColor;
	}

	public String getSelectedStateHighlightColor() {
		return selectedStateHighlightColor;
	}

	public String getPrimaryTextLinkColor() {
		return primaryTextLinkColor;
	}

	public String getCertificateListTabBarTextColor() {
		return certificateListTabBarTextColor;
	}

	public String getCertificateListTabBarSubTextColor() {
		return certificateListTabBarSubTextColor;
	}

	public String getCertificateListExpiredTabBarTextColor() {
		return certificateListExpiredTabBarTextColor;
	}

	public String getCertificateListExpiredTabBarSubTextColor() {
		return certificateListExpiredTabBarSubTextColor;
	}

	public String getCertificateListRedeemedTabBarTextColor() {
		return certificateListRedeemedTabBarTextColor;
	}

	public String getCertificateListRedeemedTabBarSubTextColor() {
		return certificateListRedeemedTabBarSubTextColor;
	}

	public String getCertificateListRedemptionDisclaimerTextColor() {
		return certificateListRedemptionDisclaimerTextColor;
	}

	public String getGeneralAccentColor() {
		return generalAccentColor;
	}

	public String getDigitalCardPageBackground() {
		return digitalCardPageBackground;
	}

	public String getPrimaryTextColor() {
		return primaryTextColor;
	}

	public String getTableFormBackgroundColor() {
		return tableFormBackgroundColor;
	}

	public String getWarningColor() {
		return warningColor;
	}

	public String getBodyColor() {
		return bodyColor;
	}

	public String getBodyBackground() {
		return bodyBackground;
	}

	public String getBodyHeadline() {
		return bodyHeadline;
	}


	/**
	 * These setters overwrite the field directly. Setting null makes the matching getter return
	 * null.
	 */
	public void setBodyBackground(final String bodyBackground) {
		this.bodyBackground = bodyBackground;
	}

	public void setBodyColor(final String bodyColor) {
		this.bodyColor = bodyColor;
	}

	public void setWarningColor(final String warningColor) {
		this.warningColor = warningColor;
	}

	public void setTableFormBackgroundColor(final String tableFormBackgroundColor) {
		this.tableFormBackgroundColor = tableFormBackgroundColor;
	}

	public void setPrimaryTextColor(final String primaryTextColor) {
		this.primaryTextColor = primaryTextColor;
	}

	public void setDigitalCardPageBackground(final String digitalCardPageBackground) {
		this.digitalCardPageBackground = digitalCardPageBackground;
	}

	public void setGeneralAccentColor(final String generalAccentColor) {
		this.generalAccentColor = generalAccentColor;
	}

	/**
	 * This value is read back through getCarouselTopBackground at the end of the class.
	 */
	public void setCarouselTopBackground(final String carouselTopBackground) {
		this.carouselTopBackground = carouselTopBackground;
	}

	public void setFormLabelFieldTextColor(final String formLabelFieldTextColor) {
		this.formLabelFieldTextColor = formLabelFieldTextColor;
	}

	public void setPinConfirmMessageTextColor(final String pinConfirmMessageTextColor) {
		this.pinConfirmMessageTextColor = pinConfirmMessageTextColor;
	}

	public void setPrimaryTextLinkColor(final String primaryTextLinkColor) {
		this.primaryTextLinkColor = primaryTextLinkColor;
	}

	public void setSelectedStateHighlightColor(final String selectedStateHighlightColor) {
		this.selectedStateHighlightColor = selectedStateHighlightColor;
	}

	public void setTitleBarNoBackgroundColor(final String titleBarNoBackgroundColor) {
		this.titleBarNoBackgroundColor = titleBarNoBackgroundColor;
	}

	/**
	 * Storing null here restores getTransactionHistoryNoTransactionsTextColor's "#000000"
	 * fallback, but storing "" does not.
	 */
	public void setTransactionHistoryNoTransactionsTextColor(final String transactionHistoryNoTransactionsTextColor) {
		this.transactionHistoryNoTransactionsTextColor = transactionHistoryNoTransactionsTextColor;
	}

	public void setStandardTextColor(final String standardTextColor) {
		this.standardTextColor = standardTextColor;
	}

	public void setPlaceHolderTextColor(final String placeHolderTextColor) {
		this.placeHolderTextColor = placeHolderTextColor;
	}

	/**
	 * This returns the raw field, which can be null.
	 */
	public String getCarouselTopBackground() {
		return carouselTopBackground;
	}
}
