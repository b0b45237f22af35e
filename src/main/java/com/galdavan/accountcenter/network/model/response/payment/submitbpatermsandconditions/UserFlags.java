/*
 * Carries a list of UserFlag entries that starts empty rather than null.
 */
package com.galdavan.accountcenter.network.model.response.payment.submitbpatermsandconditions;

import ads.com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class UserFlags {


    @Expose
    private List<UserFlag> flags = new ArrayList<UserFlag>();

    /**
     * @return The flags
     */
    public List<UserFlag> getFlags() {
        // Returns the held list itself, so a caller's edits to it change this object.
        return flags;
    }

    /**
     * @param flags
     *            The flags
     */
    public void setFlags(List<UserFlag> flags) {
        this.flags = flags;
    }
}
