package com.galdavan.accountcenter.analytics;

/**
 * AnalyticsMessage is the object representing a message to be sent to omniture servers.
 *
 * @hide
 * 
 */
public class AnalyticsMessage {

    /**
     * Set from stored records; zero when built with the three-argument constructor.
     */
    private int id; //Unique id for the message
    private String requestString; //Omniture formatted string
    private String aid;
    private String destination; //Destination (url) if needed
    /**
     * Counts failed sends; the dispatcher drops the message once this exceeds 10 and a send fails
     * again.
     */
    private int retries = 0; // The number of times this message has been retried

    /**
     * Default constructor. Allows access to getters and setters.
     */
    public AnalyticsMessage() {
    }

    public AnalyticsMessage(int id, String requestString, int retries, String aid, String destination) {
        this.retries = retries;
        this.requestString = requestString;
        this.id = id;
        this.aid = aid;
        this.destination = destination;
    }

    /**
     * Leaves id at 0 and retries at 0, for messages not yet stored.
     */
    public AnalyticsMessage(String requestString, String aid, String destination) {
        this.aid = aid;
        this.requestString = requestString;
        this.destination = destination;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public String getRequestString() {
        return requestString;
    }

    public void setRequestString(String requestString) {
        this.requestString = requestString;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

}
