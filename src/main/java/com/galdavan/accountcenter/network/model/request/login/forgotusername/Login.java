/*
 * Holds the login part of the forgot-username Request: the username or account number, a zip
 * string, and an Identification built from an IdentificationType and a subtype string. All three
 * fields are marked @Expose and are serialized under their own field names, since none of them has
 * a SerializedName.
 */
package com.galdavan.accountcenter.network.model.request.login.forgotusername;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.common.Identification;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;

public class Login {
	
	 @Expose
	 private String userNameOrAccountNumber;
	 /**
	  * The constructor builds this once from the type and the subtype, and setIdentification
	  * replaces the whole object.
	  */
	 @Expose
	 private Identification identification;
	 @Expose
	 private String zip;

	    /**
	     * The identification type is kept as the enum value here. OAuthForgotUsernameRequest
	     * instead passes an upper-cased string form of it to AccountLookupInfo.
	     */
	    public Login(String userNameOrAccountNumber, IdentificationType identificationType, String identificationSubType, String zip) {
	        this.userNameOrAccountNumber = userNameOrAccountNumber;
	        this.identification = new Identification(identificationType, identificationSubType);
	        this.zip = zip;
	    }


	    /**
	     *
	     * @return
	     *     The identification
	     */
	    public Identification getIdentification() {
	        return identification;
	    }

	    /**
	     *
	     * @param identification
	     *     The identification
	     */
	    public void setIdentification(Identification identification) {
	        this.identification = identification;
	    }

	    /**
	     *
	     * @return
	     *     The userNameOrAccountNumber
	     */
	    public String getUserNameOrAccountNumber() {
	        return userNameOrAccountNumber;
	    }

	    /**
	     *
	     * @param userNameOrAccountNumber
	     *     The userNameOrAccountNumber
	     */
	    public void setUserNameOrAccountNumber(String userNameOrAccountNumber) {
	        this.userNameOrAccountNumber = userNameOrAccountNumber;
	    }

	    /**
	     *
	     * @return
	     *     The zip
	     */
	    public String getZip() {
	        return zip;
	    }

	    /**
	     *
	     * @param zip
	     *     The zip
	     */
	    public void setZip(String zip) {
	        this.zip = zip;
	    }

}
