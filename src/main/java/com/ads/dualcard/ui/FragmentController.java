/*
 * Drives fragment navigation inside one container of a host activity. setContainer must run first:
 * it stores the activity, container id and manager, clears any earlier card-selection entries and
 * starts an empty name set. Each forward move replaces the container's fragment, adds a back-stack
 * entry that is named and tagged with the fragment's simple class name, and records that name.
 * back removes the top name, pops the stack and works out the current fragment again from the
 * manager. Lookups such as getTopFragment and containsFragment match against those simple class
 * names.
 */
package com.ads.dualcard.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.ads.dualcard.transition.TransitionType;
import com.ads.dualcard.ui.cardselection.CardSelectionFragment;

import java.util.HashSet;
import java.util.List;

public class FragmentController
{
    private final String TAG = FragmentController.class.getSimpleName();
    public static final String NAC_VIEW_STACK = "NAC";
    private FragmentActivity activity;
    private FragmentManager fragmentManager;
    private int containerId;
    private Fragment currentFragment;

    /**
     * Holds the simple class names of the fragments shown. Because it is a set, a class pushed
     * twice is held once. It is null until setContainer runs.
     */
    protected HashSet<String> viewStack;

    public void setContainer(FragmentActivity activity, int containerId, FragmentManager fragmentManager)
    {
        setActivity(activity);
        setContainerId(containerId);
        try {
            // Pops the entry named after CardSelectionFragment and every entry above it, so a
            // repeated setup starts without leftover card screens. Any failure is only logged, and
            // setup continues.
            fragmentManager.popBackStackImmediate(CardSelectionFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
        }
        setFragmentManager(fragmentManager);
        viewStack = new HashSet<>();
    }

    public void changeFragments(Fragment fragment) {
        changeFragments(fragment, null);
    }

    public void changeFragments(Fragment fragment, TransitionType transitionType)
    {
        if (transitionType == null) {
            transitionType = TransitionType.DEFAULT;
        }
        // The same transition type supplies both the forward animations and the pop animations.
        changeFragmentsWithAnimations(fragment, transitionType, transitionType);
    }

    private void changeFragmentsWithAnimations(Fragment fragment, TransitionType transitionType,
        TransitionType popTransitionType)
    {
        // The back-stack entry name and the fragment tag are both the simple class name.
        // getTopFragment, containsFragment and backInclusiveAsynchronous later match against this
        // name.
        fragmentManager
            .beginTransaction()
            .addToBackStack(fragment.getClass().getSimpleName())
            .setCustomAnimations(transitionType.getEntryAnimationResource(),
                transitionType.getExitAnimationResource(),
                popTransitionType.getPopEntryAnimationResource(),
                popTransitionType.getPopExitAnimationResource())
            .replace(containerId, fragment, fragment.getClass().getSimpleName())
            .commit();

        setCurrentFragment(fragment);
        addToViewStack(fragment.getClass().getSimpleName());
    }

    public void back()
    {
        try {
            // The top name is read before the pop, while it still names the fragment that is
            // leaving.
            removeFromViewStack(getTopFragment());
            fragmentManager.popBackStackImmediate();
            generateCurrentFragment();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public boolean handleBackButton()
    {
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            back();
            return true;
        }

        return false;
    }

    private void generateCurrentFragment()
    {
        List<Fragment> fragments = fragmentManager.getFragments();

        // Scans from the end of the manager's list and takes the last non-null entry as current.
        // An empty list leaves the current fragment unchanged.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) != null) {
                setCurrentFragment(fragments.get(i));
                break;
            }
        }
    }

    public Fragment getCurrentFragment()
    {
        return currentFragment;
    }

    public FragmentActivity getActivity()
    {
        return activity;
    }

    public void setActivity(FragmentActivity activity)
    {
        this.activity = activity;
    }

    public FragmentManager getFragmentManager()
    {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager)
    {
        this.fragmentManager = fragmentManager;
    }

    public void setContainerId(int containerId)
    {
        this.containerId = containerId;
    }

    public int getContainerId()
    {
        return containerId;
    }

    public void setCurrentFragment(Fragment currentFragment)
    {
        this.currentFragment = currentFragment;
    }

    /**
     * Pops asynchronously down to and including the newest entry named viewName. Nothing is popped
     * when no entry has that name.
     */
    public void backInclusiveAsynchronous(String viewName) {
        fragmentManager.popBackStack(viewName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public Boolean containsFragment(String fragmentName) {
        Boolean res = false;

        // The host's own entries may have no name.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            if (fragmentName.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                res = true;
                break;
            }
        }

        return res;
    }

    public String getTopFragment() {
        // Returns null when the back stack is empty; otherwise returns the name of the newest
        // entry.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            return null;
        }
        return getFragmentManager().getBackStackEntryAt(getFragmentManager().getBackStackEntryCount() - 1).getName();
    }

    public void addToViewStack(String fragmentName) {
        if (viewStack != null) viewStack.add(fragmentName);
    }

    public void removeFromViewStack(String fragmentName) {
        if (viewStack != null) viewStack.remove(fragmentName);
    }

    public boolean isViewStackEmpty() {
        return viewStack != null ? viewStack.isEmpty() : true;
    }

    public void clearViewStack() {
        viewStack.clear();
    }
}
