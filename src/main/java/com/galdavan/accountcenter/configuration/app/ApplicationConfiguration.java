/*
 * Holds per-application session and user state: the session cookie, the customer's name, username
 * and remember flag, card image key, accepted EULA marker, several timestamps, a registration flag
 * and an offline flag. Every field is marked @Expose for Gson. Most accessors are plain get and
 * set pairs; two getters fill in defaults lazily and store them.
 */
package com.galdavan.accountcenter.configuration.app;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.configuration.interfaces.BaseConfiguration;
import com.galdavan.accountcenter.configuration.settings.JSessionCookie;

import java.util.Date;
import java.util.HashMap;

public class ApplicationConfiguration implements BaseConfiguration
{
    @Expose
    private JSessionCookie sessionId;
    @Expose
    private String customerFirstName;
    @Expose
    private String customerLastName;
    @Expose
    private String userName;
    @Expose
    private Boolean rememberUserName;
    @Expose
    private String cardImageKey;
    @Expose
    private String lastEULAAccepted;
    @Expose
    private Date loginTime;
    @Expose
    private Date lastLinkNagTime;
    @Expose
    private Date lastSessionStartDate;
    @Expose
    private Date lastTouchEvent;
    @Expose
    private boolean registered;
    @Expose
    private Date lastTierLevelMessageDisplayedDate;
    @Expose
    private Boolean lastSessionOffline;
    @Expose
    private HashMap<String, String> avatar;

    /**
     * Wraps the raw session id string in a JSessionCookie; all other fields start null or false.
     */
    public ApplicationConfiguration(String sessionId){
        this.sessionId = new JSessionCookie(sessionId);
    }

    public JSessionCookie getSessionId()
    {
        return sessionId;
    }

    public void setSessionId(JSessionCookie sessionId)
    {
        this.sessionId = sessionId;
    }


    public String getCustomerFirstName()
    {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName)
    {
        this.customerFirstName = customerFirstName;
    }

    public String getCustomerLastName()
    {
        return customerLastName;
    }

    public void setCustomerLastName(String customerLastName)
    {
        this.customerLastName = customerLastName;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    /**
     * Boxed Boolean, so this returns null until it is set, unlike getLastSessionOffline.
     */
    public Boolean getRememberUserName()
    {
        return rememberUserName;
    }

    public void setRememberUserName(Boolean rememberUserName)
    {
        this.rememberUserName = rememberUserName;
    }

    public String getCardImageKey()
    {
        return cardImageKey;
    }

    public void setCardImageKey(String cardImageKey)
    {
        this.cardImageKey = cardImageKey;
    }

    public String getLastEULAAccepted()
    {
        return lastEULAAccepted;
    }

    /**
     * Stores the given string as is; this value is kept as text, not as a Date.
     */
    public void setLastEULAAccepted(String string)
    {
        this.lastEULAAccepted = string;
    }

    public Date getLoginTime()
    {
        return loginTime;
    }

    public void setLoginTime(Date loginTime)
    {
        this.loginTime = loginTime;
    }

    public Date getLastLinkNagTime()
    {
        // A nag time that was never set becomes the epoch (time 0) and is stored, so callers get a
        // non-null Date that sorts before any positive timestamp.
        if (lastLinkNagTime == null)
        {
            lastLinkNagTime = new Date();
            lastLinkNagTime.setTime(0);
        }
        return lastLinkNagTime;
    }

    /**
     * Takes milliseconds and updates the existing Date in place, so a Date returned earlier by
     * getLastLinkNagTime changes with it; for example, setLastLinkNagTime(5000) makes that same
     * object read 5000 ms.
     */
    public void setLastLinkNagTime(long lastLinkNagTime)
    {
        if (this.lastLinkNagTime == null)
        {
            this.lastLinkNagTime = new Date();
        }
        this.lastLinkNagTime.setTime(lastLinkNagTime);
    }

    public Boolean getLastSessionOffline()
    {
        // A null flag is written back as false, so after this call the stored field is no longer
        // null.
        if (lastSessionOffline == null)
        {
            lastSessionOffline = false;
        }
        return lastSessionOffline;
    }

    public void setLastSessionOffline(Boolean lastSessionOffline)
    {
        this.lastSessionOffline = lastSessionOffline;
    }

    public boolean isRegistered()
    {
        return registered;
    }

    /**
     * Shorthand for setRegistered(true); clearing the flag needs setRegistered(false).
     */
    public void setRegistered()
    {
        setRegistered(true);
    }

    public void setRegistered(boolean value)
    {
        registered = value;
    }

    public Date getLastTierLevelMessageDisplayedDate() {
        return lastTierLevelMessageDisplayedDate;
    }

    public void setLastTierLevelMessageDisplayedDate(Date lastTierLevelMessageDisplayedDate) {
        this.lastTierLevelMessageDisplayedDate = lastTierLevelMessageDisplayedDate;
    }
}
