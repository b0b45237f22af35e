/*
 * Keeps a list of key-value Flag entries and reads or writes them by key, ignoring case. Lookups
 * scan the list from the start. When no key matches, reads fall back to null for strings, false
 * for booleans and -1 for integers.
 */
package com.galdavan.accountcenter.network.model.response.common;

import com.galdavan.accountcenter.network.model.response.login.login.Flag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserFlags implements Serializable {

    private List<Flag> flags = new ArrayList<Flag>();

    /**
     * @return The flags
     */
    public List<Flag> getFlags() {
        return flags;
    }

    /**
     * @param flags The flags
     */
    public void setFlags(List<Flag> flags) {
        this.flags = flags;
    }

    public UserFlags withFlags(List<Flag> flags) {
        this.flags = flags;
        return this;
    }

    public String getString(String key) {
        for (Flag flag : getFlags()) {
            // The first matching flag wins, and a flag with a null key throws here.
            if (flag.getKey().equalsIgnoreCase(key)) {
                return flag.getValue();
            }
        }
        return null;
    }

    public void setString(String key, String value) {
        boolean exists = false;
        // Every flag that matches the key is updated, so duplicates stay in step; a new flag is
        // appended only when none matches.
        for (Flag flag : getFlags()) {
            if (flag.getKey().equalsIgnoreCase(key)) {
                exists = true;
                flag.setValue(value);
            }
        }
        if (!exists) {
            flags.add(new Flag().withKey(key).withValue(value));
        }
    }

    public boolean getBoolean(String key) {
        for (Flag flag : getFlags()) {
            // Returns true only for the value true in any case, such as TRUE; values like yes or 1
            // give false.
            if (flag.getKey().equalsIgnoreCase(key) && flag.getValue().toLowerCase().equals(Boolean.TRUE.toString())) {
                return true;
            }
        }
        return false;
    }

    public int getInteger(String key) {
        int i = -1;
        for (Flag flag : getFlags()) {
            if (flag.getKey().equalsIgnoreCase(key)) {
                try {
                    return Integer.parseInt(flag.getValue());
                } catch (Exception e) {
                    // value is not a number: fall back to -1
                }
                // The first match ends the search even when its value fails to parse. "42" gives
                // 42, while "4.2" gives -1, the same result as a stored -1.
                return i;
            }
        }
        return i;
    }

}
