/*
 * Collects one crash report, made up of client, OS and app version details, device, messages, a
 * timestamp and a stack trace, and renders it as JSON through toString. Every value arrives
 * through the single constructor, and every field except device can be changed afterwards through
 * setters.
 */
package com.galdavan.accountcenter.network.model.request.common;

import ads.com.google.gson.Gson;
import ads.com.google.gson.GsonBuilder;
import ads.com.google.gson.annotations.Expose;

public class CrashLogData {

	@Expose
	private String clientName;
	@Expose
	private String os;
	@Expose
	private String osVersion;
	@Expose
	private String nacVersion;
	@Expose
	private String deviceId;
	@Expose
	private String messages;
	/**
	 * device is final and has no setter, so each later toString writes the value that was passed
	 * to the constructor.
	 */
	@Expose
	private final String device;
	/**
	 * timeStamp is a primitive long, so unlike the String fields it is never null and always
	 * appears in the JSON; its unit is whatever the caller passes.
	 */
	@Expose
	private long timeStamp;
	@Expose
	private String stackTrace;

	public CrashLogData(String clientName, String os, String osVersion, String nacVersion, String deviceId,
			String messages, String device, long timeStamp, String stackTrace) {
		super();
		this.clientName = clientName;
		this.os = os;
		this.osVersion = osVersion;
		this.nacVersion = nacVersion;
		this.deviceId = deviceId;
		this.messages = messages;
		this.device = device;
		this.timeStamp = timeStamp;
		this.stackTrace = stackTrace;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getNacVersion() {
		return nacVersion;
	}

	public void setNacVersion(String nacVersion) {
		this.nacVersion = nacVersion;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getMessages() {
		return messages;
	}

	public void setMessages(String messages) {
		this.messages = messages;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getStackTrace() {
		return stackTrace;
	}

	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}


	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getDevice() {
		return device;
	}


	@Override
	public String toString() {
		// A default Gson is built on every call. It writes all non-transient fields whether or not
		// they carry @Expose, and it drops fields that are null.
		Gson gson = new GsonBuilder().create();
		return gson.toJson(this);
	}

}
