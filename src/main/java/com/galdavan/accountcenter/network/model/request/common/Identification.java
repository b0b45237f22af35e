/*
 * Holds one identity number in whichever of three slots matches its kind, and keeps the kind's
 * name as a String in type. The constructor picks the slot from an IdentificationType and getValue
 * reads it back by parsing type, so the two agree as long as type keeps the constructor's value or
 * another constant name.
 */
package com.galdavan.accountcenter.network.model.request.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Identification  implements Serializable{

	@Expose
	protected String ssnValue;
	@Expose
	protected String sinValue;
	@Expose
	protected String ninValue;
	@Expose
	protected String type;

	public Identification(IdentificationType type, String id) {
		
		// A null type with a non-null id stores the id as an SSN and leaves type null. A null type
		// with a null id falls through, and type.toString() then throws NullPointerException.
		if(type == null && id != null) {
			this.ssnValue = id;
			return;
		}
		
		this.type = type.toString();
		
		switch(type) {
		case SIN:
			this.sinValue = id;
			break;
		case NIN:
			this.ninValue = id;
			break;
		// SSN has no body and falls into default, so SSN and any constant other than SIN or NIN
		// store the id in ssnValue.
		case SSN:
			
		default:
			this.ssnValue = id;
		}	
	}
	
	public String getSsnValue() {
		return ssnValue;
	}
	public void setSsnValue(String ssnValue) {
		this.ssnValue = ssnValue;
	}
	
	public Identification withSsnValue(String ssnValue) {
		this.ssnValue = ssnValue;
		return this;
	}

	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getSinValue() {
		return sinValue;
	}
	
	public void setSinValue(String sinValue) {
		this.sinValue = sinValue;
	}
	
	public String getNinValue() {
		return ninValue;
	}
	public void setNinValue(String ninValue) {
		this.ninValue = ninValue;
	}
	
	/**
	 * A null type returns ssnValue. Otherwise type must name an IdentificationType constant
	 * ignoring case, or this throws IllegalArgumentException.
	 */
	public String getValue() {
		String returnValue;
		
		if(type == null) {
			return ssnValue;
		}
		
		IdentificationType currentType = IdentificationType.valueOf(type.toUpperCase());
		
		switch(currentType) {
		case SIN:
			returnValue = sinValue;
			break;
		case NIN:
			returnValue = ninValue;
			break;
		case SSN:
			
		default:
			returnValue = ssnValue;
		}
		return returnValue;
	}
}
