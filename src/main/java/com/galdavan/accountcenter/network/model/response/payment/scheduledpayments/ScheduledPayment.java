package com.galdavan.accountcenter.network.model.response.payment.scheduledpayments;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * A scheduled payment, sorted by tranDate. Serializable, so changing fields affects any stored or
 * passed serialized copies that lack a serialVersionUID.
 */
public class ScheduledPayment implements Serializable, Comparable<ScheduledPayment>
{
	@Expose
	private String achStatus;

	@Expose
	private Double amount;

	@Expose
	private Integer checkingAccNo;

	@Expose
	private String checkingEndingIn;

	@Expose
	private String description;

	@Expose
	private Date entryDate;

	@Expose
	private Integer glOriginCd;

	@Expose
	private String nickname;

	@Expose
	private String routingNo;

	@Expose
	private Integer routingEndingIn;

	@Expose
	private String sourceId;

	@Expose
	private Date tranDate;

	@Expose
	private String status;

	@Expose
	private String scheduledPaymentId;

    @Expose
    private String bankAccountId;

	/**
	 * No-argument constructor so Gson and deserialization can build an empty instance; every field
	 * starts null.
	 */
	public ScheduledPayment()
	{

	}

	/**
	 * Defaults scheduledPaymentId to an empty string, not null, by delegating to the full
	 * constructor.
	 */
	public ScheduledPayment(String achStatus, Double amount, String checkingEndingIn, String description,
			Date entryDate, String nickname, Integer routingEndingIn, String sourceId, Date tranDate, String status)
	{
		this("", achStatus, amount, checkingEndingIn, description, entryDate, nickname, routingEndingIn, sourceId,
				tranDate, status);
	}

	/**
	 * checkingAccNo, glOriginCd, routingNo and bankAccountId are not set here and stay null until
	 * their setters are called.
	 */
	public ScheduledPayment(String scheduledPaymentId, String achStatus, Double amount, String checkingEndingIn,
			String description, Date entryDate, String nickname, Integer routingEndingIn, String sourceId, Date tranDate,
			String status)
	{
		this.achStatus = achStatus;
		this.amount = amount;
		this.checkingEndingIn = checkingEndingIn;
		this.description = description;
		this.entryDate = entryDate;
		this.nickname = nickname;
		this.routingEndingIn = routingEndingIn;
		this.sourceId = sourceId;
		this.tranDate = tranDate;
		this.status = status;
		this.scheduledPaymentId = scheduledPaymentId;
	}

	/**
	 * @return the achStatus
	 */
	public String getAchStatus()
	{
		return achStatus;
	}

	/**
	 * @param achStatus the achStatus to set
	 */
	public void setAchStatus(String achStatus)
	{
		this.achStatus = achStatus;
	}

	/**
	 * @return the amount
	 */
	public Double getAmount()
	{
		return amount;
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(Double amount)
	{
		this.amount = amount;
	}

	/**
	 * @return the checkingAccNo
	 */
	public Integer getCheckingAccNo()
	{
		return checkingAccNo;
	}

	/**
	 * @param checkingAccNo the checkingAccNo to set
	 */
	public void setCheckingAccNo(Integer checkingAccNo)
	{
		this.checkingAccNo = checkingAccNo;
	}

	/**
	 * @return the description
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * @return the entryDate
	 */
	public Date getEntryDate()
	{
		return entryDate;
	}

	/**
	 * @param entryDate the entryDate to set
	 */
	public void setEntryDate(Date entryDate)
	{
		this.entryDate = entryDate;
	}

	/**
	 * @return the glOriginCd
	 */
	public Integer getGlOriginCd()
	{
		return glOriginCd;
	}

	/**
	 * @param glOriginCd the glOriginCd to set
	 */
	public void setGlOriginCd(Integer glOriginCd)
	{
		this.glOriginCd = glOriginCd;
	}

	/**
	 * @return the nickname
	 */
	public String getNickname()
	{
		return nickname;
	}

	/**
	 * @param nickname the nickname to set
	 */
	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	/**
	 * @return the routingNo
	 */
	public String getRoutingNo()
	{
		return routingNo;
	}

	/**
	 * @param routingNo the routingNo to set
	 */
	public void setRoutingNo(String routingNo)
	{
		this.routingNo = routingNo;
	}

	/**
	 * @return the sourceId
	 */
	public String getSourceId()
	{
		return sourceId;
	}

	/**
	 * @param sourceId the sourceId to set
	 */
	public void setSourceId(String sourceId)
	{
		this.sourceId = sourceId;
	}

	/**
	 * @return the tranDate
	 */
	public Date getTranDate()
	{
		return tranDate;
	}

	/**
	 * @param tranDate the tranDate to set
	 */
	public void setTranDate(Date tranDate)
	{
		this.tranDate = tranDate;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	/**
	 * routingEndingIn and checkingEndingIn have no setters; only a constructor or Gson fills them.
	 */
	public Integer getRoutingEndingIn()
	{
		return routingEndingIn;
	}

	public String getCheckingEndingIn()
	{
		return checkingEndingIn;
	}

	/**
	 * Orders by tranDate ascending. It throws NullPointerException if either payment has a null
	 * tranDate, e.g. one built with the no-argument constructor. It is not consistent with equals:
	 * two payments on the same date compare as 0 but are not equal, which matters for sorted sets.
	 */
	@Override
	public int compareTo(ScheduledPayment scheduledPayment)
	{
		return this.getTranDate().compareTo(scheduledPayment.getTranDate());
	}

	public String getScheduledPaymentId()
	{
		return scheduledPaymentId;
	}

	public void setScheduledPaymentId(String scheduledPaymentId)
	{
		this.scheduledPaymentId = scheduledPaymentId;
	}

    public String getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }
}
