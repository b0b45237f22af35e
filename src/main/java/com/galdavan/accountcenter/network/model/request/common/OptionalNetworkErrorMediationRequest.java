package com.galdavan.accountcenter.network.model.request.common;

import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

/**
 * BaseMediationRequest that adds the transient showsNetworkError parameter.
 * NetworkTasks that accept requests that are a subclass of this request type
 * can choose whether or not to show the error dialog when this transaction
 * fails to be retrieved.
 */
public abstract class OptionalNetworkErrorMediationRequest<Request extends BaseRequest> extends BaseMediationRequest<Request> {
	
	/**
	 * transient, so it is kept out of the serialized body. It defaults to false.
	 */
	private transient boolean showsNetworkError;
	
	public OptionalNetworkErrorMediationRequest(Mediation mediation) {
		super(mediation);
	}

	@Override
	public boolean showsNetworkError() {
		return showsNetworkError;
	}
	
	/**
	 * Sets whether or not this request should show a network error.
	 * By default this value is false.  
	 */
	public void setShowsNetworkError(boolean showsNetworkError) {
		this.showsNetworkError = showsNetworkError;
	}
}
