/*
 * Finds a ContainerFragment already held by the support fragment manager and hands it back when it
 * can be reused, otherwise a new one. get first logs every fragment, then scans the list and sets
 * isRelaunch once a match turns up. A match is reused only if it is attached and its child manager
 * still has back-stack entries.
 */
package com.galdavan.accountcenter.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import java.util.List;

public class ContainerFragmentProvider {

    /**
     * Set to true by get whenever a container is found or reused; nothing here sets it back to
     * false, so it stays true on later calls.
     */
    boolean isRelaunch;

    private void printSupportFragments(FragmentManager supportFragmentManager) {
        List<Fragment> fragments = supportFragmentManager.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Log.d("clearStack", "printSupportFragments: " + fragments.get(i));
        }
    }

    public ContainerFragment get(FragmentManager supportFragmentManager) {

        printSupportFragments(supportFragmentManager);
        ContainerFragment result = null;
        if (!supportFragmentManager.getFragments().isEmpty()) {
            for (Fragment fragment : supportFragmentManager.getFragments()) {
                // The match is by simple class name, not instanceof. The loop does not break, so
                // the last matching fragment in the list wins.
                if (fragment != null && fragment.getClass().getSimpleName().equals("ContainerFragment")) {
                    result = (ContainerFragment) fragment;
                    isRelaunch = true;
                }
            }
        }

        // Reuse only an attached container that still has child entries on its back stack
        if (result == null || !result.isAdded() || result.getChildFragmentManager().getBackStackEntryCount() == 0) {
            result = new ContainerFragment();
        } else {
            isRelaunch = true;
        }
        return result;
    }

}
