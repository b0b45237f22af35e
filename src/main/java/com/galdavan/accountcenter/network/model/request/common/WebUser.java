/*
 * Mutable Gson body section in which every field carries @Expose and stays null until set. With
 * Gson's default settings null fields are left out of the JSON, so only the fields a request sets
 * get sent.
 */
package com.galdavan.accountcenter.network.model.request.common;

import ads.com.google.gson.annotations.Expose;

/**
 * Web user section of a request: the credentials and, for resets, the new password and token.
 */
public class WebUser {

	@Expose
	private String username;
	@Expose
	private String password;
	/**
	 * confirmPassword, newPassword, passwordResetSource and resetPasswordToken can only be written
	 * here: they have setters but no getters, so only the serialized JSON carries them back out.
	 */
	@Expose
	private String confirmPassword;
	@Expose
	private String newPassword;
	@Expose
	private String passwordResetSource;
	@Expose
	private String resetPasswordToken;
	/**
	 * idType is a plain String; no conversion from IdentificationType happens in this class, so
	 * callers pass the text themselves.
	 */
	@Expose
	private String idType;
	@Expose
	private String idValue;
	@Expose
	private String postalCode;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setPasswordResetSource(String passwordResetSource) {
		this.passwordResetSource = passwordResetSource;
	}

	public void setResetPasswordToken(String resetPasswordToken) {
		this.resetPasswordToken = resetPasswordToken;
	}

	public String getIdType() {
		return idType;
	}

	public String getIdValue() {
		return idValue;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public void setIdValue(String idValue) {
		this.idValue = idValue;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
}
