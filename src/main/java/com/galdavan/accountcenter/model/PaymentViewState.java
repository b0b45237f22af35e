/*
 * Describes one screen of the payment flow: the view to show, its state type, its headline and
 * action bar title, flags for modal display, modal transition and a back button, and a step
 * number. The four constructors each take a longer prefix of these values. Any value a constructor
 * does not take keeps the default declared on its field. The accessors expose the primitive flags
 * and step as Boolean and Integer, boxing on read and unboxing on write.
 */
package com.galdavan.accountcenter.model;

import com.galdavan.accountcenter.ui.view.TextViewHeadline;
import com.galdavan.accountcenter.ui.view.payments.PaymentBaseView;

/**
 * A bean holding the current state of the current payment screen in the payment architecture.
 *
 */
public class PaymentViewState  {
    /**
     * Field defaults apply whenever a shorter constructor skips a value: not modal, back button
     * shown, no modal transition, step 0.
     */
    boolean isModal = false;
	/**
	 * True by default, so only the seven- and eight-argument constructors or setHasBackButton can
	 * hide the back button.
	 */
	boolean hasBackButton = true;
    boolean transistionAsModal = false;
    int step = 0;
    PaymentBaseView view;
    PaymentViewStateType viewStateType;
    TextViewHeadline headline;
    String actionBarTitle;
    
	public PaymentViewState(PaymentBaseView view, PaymentViewStateType viewStateType, TextViewHeadline headline, String actionBarTitle) {
		this.view = view;
        this.viewStateType = viewStateType;
		this.headline = headline;
        this.actionBarTitle = actionBarTitle;
	}

    /**
     * The Boolean arguments are unboxed into primitive fields, so passing null for isModal or
     * transitionAsModal throws NullPointerException.
     */
    public PaymentViewState(PaymentBaseView view, PaymentViewStateType viewStateType, TextViewHeadline headline, String actionBarTitle, Boolean isModal, Boolean transitionAsModal) {
        this.view = view;
        this.viewStateType = viewStateType;
        this.headline = headline;
        this.isModal = isModal;
        this.actionBarTitle = actionBarTitle;
        this.transistionAsModal = transitionAsModal;
    }

	public PaymentViewState(PaymentBaseView view, PaymentViewStateType viewStateType, TextViewHeadline headline, String actionBarTitle, Boolean isModal, Boolean transitionAsModal, Boolean hasBackButton) {
		this.view = view;
        this.viewStateType = viewStateType;
        this.headline = headline;
        this.isModal = isModal;
		this.hasBackButton = hasBackButton;
        this.actionBarTitle = actionBarTitle;
        this.transistionAsModal = transitionAsModal;
	}

    /**
     * This is the only constructor that sets step; the others leave it at 0.
     */
    public PaymentViewState(PaymentBaseView view, PaymentViewStateType viewStateType, TextViewHeadline headline, String actionBarTitle, Boolean isModal, Boolean transitionAsModal, Boolean hasBackButton, Integer step) {
        this.view = view;
        this.viewStateType = viewStateType;
        this.headline = headline;
        this.isModal = isModal;
        this.hasBackButton = hasBackButton;
        this.step = step;
        this.actionBarTitle = actionBarTitle;
        this.transistionAsModal = transitionAsModal;
    }


    /**
     * View, state type, headline and title stay null until set.
     */
    public PaymentViewState() {}

    public PaymentBaseView getView() {
		return view;
	}
	public void setView(PaymentBaseView view) {
		this.view = view;
	}
	public TextViewHeadline getHeadline() {
		return headline;
	}
	public void setHeadline(TextViewHeadline headline) {
		this.headline = headline;
	}

	/**
	 * The field is primitive, so the boxed result is never null.
	 */
	public Boolean isModal() {
		return isModal;
	}

	/**
	 * A null argument throws NullPointerException when it is unboxed into the primitive field.
	 */
	public void setIsModal(Boolean isModal) {
		this.isModal = isModal;
	}

	public Boolean hasBackButton() {
		return hasBackButton;
	}

	public void setHasBackButton(Boolean hasBackButton) {
		this.hasBackButton = hasBackButton;
	}

	public Integer getStep() {
		return step;
	}

	/**
	 * Same unboxing rule as setIsModal: a null step throws NullPointerException.
	 */
	public void setStep(Integer step) {
		this.step = step;
	}

    public PaymentViewStateType getViewStateType() {
        return viewStateType;
    }

    public void setViewStateType(PaymentViewStateType viewStateType) {
        this.viewStateType = viewStateType;
    }

    public String getActionBarTitle() {
        return actionBarTitle;
    }

    public void setActionBarTitle(String actionBarTitle) {
        this.actionBarTitle = actionBarTitle;
    }

    public boolean getTransistionAsModal() {
        return transistionAsModal;
    }

    public void setTransistionAsModal(boolean transistionAsModal) {
        this.transistionAsModal = transistionAsModal;
    }
}
