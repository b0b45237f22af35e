package com.galdavan.accountcenter.network.model.response.mobile;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.Phone;

import java.io.Serializable;

/**
 * Mobile enrollment state as sent by the server; every field is a boxed type, so any field missing
 * from the JSON is null rather than 0 or false.
 */
public class MobileData implements Serializable
{
	/**
	 * Held as an Integer, so leading zeros in a code such as 0123 are lost and it reads back as
	 * 123.
	 */
	@Expose
	private Integer accessCode;
	@Expose
	private AccessCodeLastUpdated accessCodeLastUpdated;
	@Expose
	private Integer confirmAccessCode;
	/**
	 * Boxed Boolean: unboxing it in an if or with ! throws NullPointerException when the server
	 * left it out.
	 */
	@Expose
	private Boolean enrolled;
	@Expose
	private Phone phone;
	@Expose
	private Integer progress;
	@Expose
	private Boolean termsAgreed;
	@Expose
	private String unEnrollmentReason;

	/**
	 * @return The accessCode
	 */
	public Integer getAccessCode()
	{
		return accessCode;
	}

	/**
	 * @param  accessCode The accessCode
	 * 		  
	 */
	public void setAccessCode(Integer accessCode)
	{
		this.accessCode = accessCode;
	}

	/**
	 * @return The accessCodeLastUpdated
	 */
	public AccessCodeLastUpdated getAccessCodeLastUpdated()
	{
		return accessCodeLastUpdated;
	}

	/**
	 * @param  accessCodeLastUpdated The accessCodeLastUpdated
	 * 		  
	 */
	public void setAccessCodeLastUpdated(AccessCodeLastUpdated accessCodeLastUpdated)
	{
		this.accessCodeLastUpdated = accessCodeLastUpdated;
	}

	/**
	 * @return The confirmAccessCode
	 */
	public Integer getConfirmAccessCode()
	{
		return confirmAccessCode;
	}

	/**
	 * @param  confirmAccessCode The confirmAccessCode
	 * 		  
	 */
	public void setConfirmAccessCode(Integer confirmAccessCode)
	{
		this.confirmAccessCode = confirmAccessCode;
	}

	/**
	 * @return The enrolled
	 */
	public Boolean getEnrolled()
	{
		return enrolled;
	}

	/**
	 * @param  enrolled The enrolled
	 * 		  
	 */
	public void setEnrolled(Boolean enrolled)
	{
		this.enrolled = enrolled;
	}

	/**
	 * @return The phone
	 */
	public Phone getPhone()
	{
		return phone;
	}

	/**
	 * @param  phone The phone
	 * 		  
	 */
	public void setPhone(Phone phone)
	{
		this.phone = phone;
	}

	/**
	 * @return The progress
	 */
	public Integer getProgress()
	{
		return progress;
	}

	/**
	 * @param  progress The progress
	 * 		  
	 */
	public void setProgress(Integer progress)
	{
		this.progress = progress;
	}

	/**
	 * @return The termsAgreed
	 */
	public Boolean getTermsAgreed()
	{
		return termsAgreed;
	}

	/**
	 * @param  termsAgreed The termsAgreed
	 * 		  
	 */
	public void setTermsAgreed(Boolean termsAgreed)
	{
		this.termsAgreed = termsAgreed;
	}

	/**
	 * @return The unEnrollmentReason
	 */
	public String getUnEnrollmentReason()
	{
		return unEnrollmentReason;
	}

	/**
	 * @param  unEnrollmentReason The unEnrollmentReason
	 * 		  
	 */
	public void setUnEnrollmentReason(String unEnrollmentReason)
	{
		this.unEnrollmentReason = unEnrollmentReason;
	}
}
