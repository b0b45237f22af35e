/*
 * Base for requests whose JSON body has two members, "mediation" and "request". The mediation
 * comes through the constructor or setter, while subclasses must assign the protected request
 * field themselves because there is no setter for it.
 */
package com.galdavan.accountcenter.network.model.request.common;

import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public abstract class BaseMediationRequest<Request extends BaseRequest> implements NetworkRequest {
	
	@SerializedName("mediation")
	private Mediation mediation;
	
	@SuppressWarnings("unused") //invoked through reflection while serializing body for server
	@SerializedName("request")
	protected Request request;
	
	public BaseMediationRequest(Mediation mediation) {
		super();
		this.mediation = mediation;
	}
	
	public Mediation getMediation() {
		return mediation;
	}
	
	public void setMediation(Mediation mediation) {
		this.mediation = mediation;
	}
	
	/**
	 * Returns null until a subclass assigns request.
	 */
	public Request getRequest() {
		return request;
	}
}
