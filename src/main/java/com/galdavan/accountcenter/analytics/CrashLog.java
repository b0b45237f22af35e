/*
 * Holds a stored crash record's id and its JSON request string, and turns that string back into a
 * CrashLogData object.
 */
package com.galdavan.accountcenter.analytics;

import ads.com.google.gson.GsonBuilder;

import com.galdavan.accountcenter.network.model.request.common.CrashLogData;
import com.galdavan.accountcenter.utility.Utility;

public class CrashLog {

    private int id;
    private String requestString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Default constructor. Allows access to getters and setters.
     */
    public CrashLog() {

    }

    public CrashLog(int id, String requestString) {
        this.requestString = requestString;
        this.id = id;
    }

    public String getRequestString() {
        return requestString;
    }

    public void setRequestString(String requestString) {
        this.requestString = requestString;
    }


    public CrashLogData provideCrashData() {
        // Parses with a new Gson instance on each call; a null or blank string gives null instead
        // of a parse attempt.
        return !Utility.isNullOrBlank(requestString)
                ? new GsonBuilder().create().fromJson(requestString, CrashLogData.class)
                : null;
    }
}
