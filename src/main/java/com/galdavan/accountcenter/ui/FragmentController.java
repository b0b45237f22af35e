package com.galdavan.accountcenter.ui;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.core.provider.InitializerProvider;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.BlockscreenView;
import com.galdavan.accountcenter.ui.view.NetworkErrorView;
import com.galdavan.accountcenter.utility.Utility;

import java.util.List;

/**
 * FragmentController facilitates the management of Fragments within Ads Nac Juice.
 */

public class FragmentController {

    /**
     * Log tag for this class; the back() overloads log under a separate literal tag, not this one.
     */
    private final String TAG = FragmentController.class.getSimpleName();

    /**
     * Delay in milliseconds between putting the securing screen on top and calling
     * SecuringScreenCallBack.onDisplay.
     */
    private static final int delayTime = 2000; // 2 sec
    private FragmentActivity activity;
    private FragmentManager fragmentManager;

    private final ContainerFragmentProvider containerFragmentProvider;
    // Keep track of the current fragment
    private Fragment currentFragment;

    // The ID of the View that contains for the container of the fragments.
    private int containerId;

    // The ID of the child fragment container inside the container fragment.
    private int childContainerId;
    // View Block Screen
    private View blockScreenView;

    // Securing screen view shown over the content
    protected View secureScreenView;
    // Container Fragment
    private ContainerFragment containerFragment;

    // Whether navigation is currently inside the plugin
    private boolean isInPlugin;

    //Network error view
    private NetworkErrorView networkErrorView;

    /**
     * The provider supplies the container fragment and holds the isRelaunch flag that decides
     * whether the child stack is cleared on the next launch.
     */
    public FragmentController(ContainerFragmentProvider containerFragmentProvider) {
        this.containerFragmentProvider = containerFragmentProvider;
    }

    /**
     * This is a container fragment which contains a child fragment container and an layout to set
     * title and navigation buttons throughout the plugin.
     *
     * @param containerFragment ContainerFragment
     */
    public void setContainerFragment(ContainerFragment containerFragment) {
        this.containerFragment = containerFragment;
    }

    /**
     * Must run before any other call here: the fragment manager is used by
     * addContainerFragmentToBackstack and dismissDialog, and the container ID by getRootView.
     */
    public void setContainer(FragmentActivity activity, int containerId, FragmentManager fragmentManager) {

        setActivity(activity);
        setContainerId(containerId);
        setFragmentManager(fragmentManager);
    }

    /**
     * Expects setContainer and a container fragment to be set first, or the transaction and
     * getClass calls throw a NullPointerException.
     */
    public void addContainerFragmentToBackstack() {

        // Place the container fragment in the activity layout
        FragmentManager childFragmentManager = fragmentManager;
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // The back stack entry is named after the container fragment's simple class name, so
        // popping by that name removes the whole plugin.
        fragmentTransaction.addToBackStack(containerFragment.getClass().getSimpleName());
        fragmentTransaction.replace(containerId, containerFragment);
        fragmentTransaction.commit();
        // The child container ID is set only here, so the change methods put children in the wrong
        // place until the container has been added once.
        setChildContainerId(R.id.adsnac_fragment_container);
        setIsInPlugin(true);
        // The container replaces everything in containerId, so any dialog tagged "pinEnableDialog"
        // is dismissed rather than left over the new content.
        dismissDialog();
    }

    /**
     * Adds the container Fragment that contains children pages to the Transaction stack. <p> If this
     * is a relaunch, the child back stack is cleared first.
     */
    public void setContainerFragmentWithBackstackEntry() {

        // Mark the initializer as finished if it is still running.
        if (InitializerProvider.hasInstance() && !InitializerProvider.isFinished()) {
            InitializerProvider.getInstance().setFinished(true);
        }

        // The first launch skips clearing because the flag is only set true after the container
        // has been added.
        if (containerFragmentProvider.isRelaunch) {
            // Runs before the provider hands out the container, while the old child manager can
            // still be reached through the old containerFragment.
            clearStack();
        }

        containerFragment = containerFragmentProvider.get(activity.getSupportFragmentManager());

        addContainerFragmentToBackstack();
        // Every launch after this one counts as a relaunch and clears the child stack first,
        // unless setRelaunch(false) resets it.
        containerFragmentProvider.isRelaunch = true;
    }


    /**
     * Returns null until the container fragment is attached, because a child manager of a detached
     * fragment cannot run transactions.
     */
    public FragmentManager getChildFragmentManager() {
        if (containerFragment != null && containerFragment.isAdded()) {
            return containerFragment.getChildFragmentManager();
        }
        return null;
    }

    public void changeFragments(Fragment newFragment) {
        changeFragments(newFragment, null);
    }


    /**
     * A null transition falls back to DEFAULT, and the same type supplies both the forward and the
     * pop animations.
     */
    public void changeFragments(Fragment newFragment, TransitionType transitionType) {
        if (transitionType == null) {
            transitionType = TransitionType.DEFAULT;
        }
        changeFragmentsWithAnimations(newFragment, transitionType, transitionType);
    }

    /**
     * Swap out the current fragment for another.
     *
     * @param newFragment The new Fragment to be displayed.
     */
    private void changeFragmentsWithAnimations(Fragment newFragment, TransitionType enterTransition,
                                               TransitionType exitTransition) {


        // If the container is not attached this does nothing: no transaction, and currentFragment
        // is not updated.
        if (containerFragment != null && containerFragment.isAdded()) {

            FragmentManager childFragmentManager = containerFragment.getChildFragmentManager();

            // The back stack entry name is the new fragment's simple class name; containsFragment
            // and back(String) match on that name.
            FragmentTransaction transaction = childFragmentManager.beginTransaction()
                    .addToBackStack(newFragment.getClass().getSimpleName())
                    .setCustomAnimations(enterTransition.getEntryAnimationResource(),
                            enterTransition.getExitAnimationResource(),
                            exitTransition.getPopEntryAnimationResource(),
                            exitTransition.getPopExitAnimationResource())
                    .replace(
                            childContainerId,
                            newFragment);
            // commit() is asynchronous, so currentFragment points at newFragment before the
            // transaction has run.
            transaction.commit();
            setCurrentFragment(newFragment);

            // Mark that navigation is now inside the plugin.
            setIsInPlugin(true);

        }

    }

    /**
     * Swap out the current fragment for another fragment and do not replace the previous fragment
     *
     * @param newFragment The new Fragment to be displayed.
     */
    public void changeFragmentsWithoutReplacingPrevious(Fragment newFragment, TransitionType transitionType) {
        if (transitionType == null) {
            transitionType = TransitionType.DEFAULT;
        }
        changeFragmentsWithoutReplacingPreviousWithAnimations(newFragment, transitionType, transitionType);
    }

    /**
     * Swap out the current fragment for another fragment and do not replace the previous fragment
     *
     * @param newFragment The new Fragment to be displayed.
     */
    private void changeFragmentsWithoutReplacingPreviousWithAnimations(Fragment newFragment,
                                                                       TransitionType enterTransition,
                                                                       TransitionType exitTransition) {
        if (containerFragment != null && containerFragment.isAdded()) {
            FragmentManager childFragmentManager = containerFragment.getChildFragmentManager();
            // Entries get no name, so these overlays cannot be found by containsFragment or popped
            // by name, only by back() or by popping a named entry below them.
            FragmentTransaction transaction = childFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .setCustomAnimations(enterTransition.getEntryAnimationResource(),
                            enterTransition.getExitAnimationResource(),
                            exitTransition.getPopEntryAnimationResource(),
                            exitTransition.getPopExitAnimationResource())
                    .add(childContainerId,
                            newFragment);
            transaction.commit();
            setCurrentFragment(newFragment);
            // Mark that navigation is now inside the plugin.
            setIsInPlugin(true);
        }
    }

    /**
     * Returns the top entry of the child back stack.
     *
     * @return null if there is no child fragment manager or the back stack is empty.
     */
    public FragmentManager.BackStackEntry getTopBackStackEntry() {
        // getChildFragmentManager() is called on each use, so if the container detaches between
        // calls a later call may be null.
        if (getChildFragmentManager() != null && getChildFragmentManager().getBackStackEntryCount() != 0) {
            return getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount() - 1);
        }
        return null;
    }

    /**
     * This will return the name of the top entry from the back stack this string is set with
     * {@link FragmentTransaction#addToBackStack(String)}
     *
     * @return an empty string if there is no top back stack entry.
     */
    @Deprecated
    public String getTopBackStackEntryName() {
        try {
            // A null top entry throws here, and the catch turns that into an empty string.
            return getTopBackStackEntry().getName();
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * Prints back stack is used for debugging.
     *
     * @param methodName
     */
    private void printBackStack(String methodName) {
        Log.d(TAG, "============Printing Back Stack===================");
        if (getChildFragmentManager() != null) {
            for (int i = 0; i < getChildFragmentManager().getBackStackEntryCount(); i++) {
                Log.i(TAG, "Method : " + methodName + " Found at id:+" + i + " position, the fragment: " +
                        getChildFragmentManager().getBackStackEntryAt(i).getName());
            }
        }
        Log.d(TAG, "============End Back Stack===================");
    }

    public StringBuilder printViewStack() {
        if (Utility.isActivityDestroyed(activity)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder("Activity: " + activity.getClass().getSimpleName() + " Fragments: ");
        if (fragmentManager != null) {
            // Lists the activity-level fragments, not the child ones; null entries in
            // getFragments() are skipped.
            for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
                if (fragmentManager.getFragments().get(i) == null) {
                    continue;
                }
                stringBuilder.append(" [ ");
                stringBuilder.append(fragmentManager.getFragments().get(i).getClass().getSimpleName());
                stringBuilder.append(" ] ");
            }
        }
        return stringBuilder;
    }

    public Boolean containsFragment(String fragmentClassName) {
        Boolean fragmentExists = false;
        if (getChildFragmentManager() != null) {
            for (int i = 0; i < getChildFragmentManager().getBackStackEntryCount(); i++) {
                // Unnamed entries from changeFragmentsWithoutReplacingPrevious give a null name
                // and are skipped here.
                String name = getChildFragmentManager().getBackStackEntryAt(i).getName();
                if (name != null && name.equals(fragmentClassName)) {
                    fragmentExists = true;
                    break;
                }
            }
        }
        return fragmentExists;
    }

    public void clearStack() {
        FragmentManager fragmentManager = getChildFragmentManager();

        // Does nothing when there is no child manager, no fragments or an empty back stack.
        if (fragmentManager != null && fragmentManager.getFragments() != null && !fragmentManager.getFragments().isEmpty() && fragmentManager.getBackStackEntryCount() > 0) {

            Utility.clearLastAlertDialog(null);

            // Popping inclusive from the bottom entry's id empties the child back stack at once,
            // so later code sees the cleared state.
            FragmentManager.BackStackEntry entry0 = fragmentManager.getBackStackEntryAt(0);

            fragmentManager.popBackStackImmediate(entry0.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    /**
     * Clears the fragment stack by item name
     *
     * @param fragmentName clears all fragment items up to this fragment id.
     */
    public void clearStack(String fragmentName) {
        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager != null && fragmentManager.getFragments() != null && !fragmentManager.getFragments().isEmpty() && fragmentManager.getBackStackEntryCount() > 0) {
            Utility.clearLastAlertDialog(null);
            // Pops synchronously down to and including the newest entry with this name; if no
            // entry has that name, nothing is popped.
            fragmentManager.popBackStackImmediate(fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private void dismissDialog() {
        // Throws a NullPointerException if no fragment manager has been set, and a
        // ClassCastException if the tagged fragment is not a DialogFragment.
        DialogFragment fragment = (DialogFragment) getFragmentManager().findFragmentByTag("pinEnableDialog");
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * Pops the top entry of the child back stack.
     */
    public void back() {
        // Any error, including a missing child manager, is logged and swallowed; the pop itself
        // runs asynchronously.
        try {
            Log.d("Stuff", "back: " + getContainerFragment());
            printBackStack("back: Before popping");
            getChildFragmentManager().popBackStack();
            printBackStack("back: After popping");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }


    /**
     * Navigates back to the specified back stack item.
     *
     * @param backStackName the name of a back stack state to retrieve
     * @return true if a matching back stack state was found and popped
     */
    public boolean back(String backStackName) {
        boolean result = false;
        try {
            Log.d("Stuff", "back: " + getContainerFragment());
            printBackStack("back with id:Before popping");
            // Flag 0 pops entries above the named one but keeps it on top; returns false if the
            // name is absent or an exception occurs.
            result = getChildFragmentManager().popBackStackImmediate(backStackName, 0);
            printBackStack("back with id:After popping");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return result;
    }

    /**
     * Navigates back to the specified back stack item inclusive.
     *
     * @param backStackId the name of the back stack entry to which we should step back.
     */
    public void backInclusiveAsynchronous(final String backStackId) {
        // Unlike the other back methods this has no null guard and throws if the container is not
        // attached.
        getChildFragmentManager().popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Navigates back to the specified back stack item inclusive.
     *
     * @param backStackId the name of the back stack entry to which we should step back.
     */

    public boolean backInclusive(String backStackId) {
        printBackStack("backInclusive:before popping");
        boolean result = getChildFragmentManager().popBackStackImmediate(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        printBackStack("backInclusive:After popping");
        return result;
    }

    /**
     * Handles the device back button inside the plugin.
     *
     * @return true if the back press was handled, false otherwise.
     */
    public boolean handleBackButton() {
        printBackStack("handleBackButton");
        // Back presses are handled only while the container is on screen; otherwise the host
        // activity gets them.
        if (containerFragment != null && containerFragment.isVisible()) {

            // currentFragment is refreshed so it follows pops made by the system rather than only
            // changeFragments calls.
            setCurrentFragment(getVisibleOrCurrentFragment());
            if (currentFragment == null) {
                return false;
            }

            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                // An open network error view takes the back press: it is hidden and nothing is
                // popped.
                if (networkErrorView != null) {
                    networkErrorView.hide();
                    return true;
                }
                ActionBarView actionBar = containerFragment.getActionBar();
                ImageButton backButton = actionBar.getLeftButton();
                final ActionBarView.LeftButtonOnClickListener leftListener = actionBar.getLeftListener();


                boolean hitButton = false;

                // Run the left button's click listener and report whether it handled the press.
                if (backButton.isClickable()) {


                    // The left action bar button stands in for the device back key, so both run
                    // the same listener logic.
                    backButton.callOnClick();


                    // The press counts as handled only if the listener reports isHandled after
                    // running; without a listener it goes back to the activity.
                    hitButton = leftListener != null && leftListener.isHandled();


                }
                if (!hitButton) {
                    return false;

                }
                return true;


            } else {

                return false;
            }
        }
        return false;
    }

    /**
     * This gets the currently visible fragment.
     *
     * @return fragment if one is visible or the last known before back.
     */
    public Fragment getVisibleOrCurrentFragment() {
        // Falls back to the last fragment set through this controller when no child is visible,
        // for example during a transition.
        if (getVisibleFragment() != null) return getVisibleFragment();
        return currentFragment;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Get the currently visible fragment.
     *
     * @return the first visible child fragment, or null if there is none.
     */
    private Fragment getVisibleFragment() {
        if (getChildFragmentManager() != null) {
            final List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.isVisible()) {
                        return fragment;
                    }
                }
            }
        }
        return null;
    }

    public void blockScreen() {
        ViewGroup root = getRootView();
        if (root != null) {
            // Any existing block screen container is removed first so only one overlay is ever
            // attached to the root.
            RelativeLayout blockScreenContainer = (RelativeLayout) root.findViewById(R.id.adsnac_blockscreen);
            if (blockScreenContainer != null) {
                Log.d(TAG, "Block Screen was already added to the view group");
                root.removeView(blockScreenContainer);
            }
            if (blockScreenView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                blockScreenView = layoutInflater.inflate(R.layout.ads_fragment_blockscreen,
                        root, false);
                // An alpha of 240 out of 255 leaves the content behind faintly visible.
                blockScreenView.getBackground().setAlpha(240);
            }
            // The view is cached across calls, so its old parent is removed before adding it
            // again; addView throws if the view still has a parent.
            if (root.findViewById(blockScreenView.getId()) == null) {
                // Only add the view if the screen is not already blocked.
                blockScreenView.bringToFront();
                if (blockScreenView.getParent() != null) {
                    ((ViewGroup) blockScreenView.getParent()).removeView(blockScreenView);
                }
                root.addView(blockScreenView);
            }
            blockScreenView.bringToFront();
        }
    }

    public void unblockScreen() {
        Log.d(TAG, "Unblocking screen");
        if (blockScreenView != null) {
            // Removal is posted to the UI thread so this can be called from background callbacks.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup root = getRootView();
                    if (root != null) {
                        // removeViewInLayout skips requesting a layout, so refreshDrawableState
                        // and invalidate are called to redraw.
                        root.removeViewInLayout(blockScreenView);
                        root.refreshDrawableState();
                        root.invalidate();
                    }
                }
            });

        }
    }


    public void showSecuringScreen(final SecuringScreenCallBack securingScreenCallBack) {

        ViewGroup rootView = getRootView();

        if (rootView != null) {
            // Same single-instance rule as blockScreen: a stale container is removed before the
            // cached view is attached.
            RelativeLayout secureScreenViewContainer = (RelativeLayout) rootView.findViewById(R.id.ads_securing_screen_view_container);

            if (secureScreenViewContainer != null) {
                Log.d(TAG, "Secure Screen was already added to the view group");
                rootView.removeView(secureScreenViewContainer);
            }
            if (secureScreenView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                secureScreenView = layoutInflater.inflate(R.layout.ads_securing_screen_view,
                        rootView, false);
            }
            if (rootView.findViewById(secureScreenView.getId()) == null) {
                // Only add the view if it is not already shown.
                secureScreenView.bringToFront();
                if (secureScreenView.getParent() != null) {
                    ((ViewGroup) secureScreenView.getParent()).removeView(secureScreenView);
                }
                rootView.addView(secureScreenView);
            }
            secureScreenView.bringToFront();

            // Gives the overlay focus and consumes back key-up events, so the user cannot leave
            // while it is shown.
            setDeviceBackButtonListener(secureScreenView);

            // This Handler uses the calling thread's looper, so the method must be called from a
            // thread that has one, normally the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    securingScreenCallBack.onDisplay();
                }
            }, delayTime);


        }

    }

    public void setDeviceBackButtonListener(View secureScreenView) {
        if (secureScreenView == null) {
            return;
        }
        secureScreenView.setFocusableInTouchMode(true);
        secureScreenView.requestFocus();
        secureScreenView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_UP of BACK is consumed; ACTION_DOWN still returns false and
                // passes on.
                return (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
    }

    public void hideSecuringScreen() {
        Log.d(TAG, "Unblocking screen");
        if (secureScreenView != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup root = getRootView();
                    if (root != null) {
                        root.removeViewInLayout(secureScreenView);
                        root.refreshDrawableState();
                        root.invalidate();
                    }
                }
            });

        }
    }

    /**
     * restart the frag
     */
    public void restartFragment() {

        try {

            // Detaching and attaching again rebuilds the fragment's view. This uses the
            // manager that holds currentFragment, usually the child
            // manager.
            FragmentManager fragmentManager = getCurrentFragment() != null ? getCurrentFragment().getFragmentManager() : getFragmentManager();
            Fragment fragment = getCurrentFragment();

            if (fragment != null && fragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .detach(fragment)
                        .attach(fragment)
                        .commit();
            }
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public View getSecureScreenView() {
        return secureScreenView;
    }

    /**
     * The root is the containerId view, so overlays are added inside the plugin container, not the
     * whole window.
     */
    public ViewGroup getRootView() {
        if (activity != null) {
            View root = activity.findViewById(containerId);
            if (root != null) {
                return (ViewGroup) root;
            }
        }
        return null;
    }

    public void toggleBlockScreenLinkContent(boolean isVisible) {
        if (blockScreenView != null) {
            // Throws a NullPointerException if the inflated block screen has no view with this ID.
            BlockscreenView blockscreenView = (BlockscreenView) blockScreenView.findViewById(R.id.adsnac_blockscreen_content);
            blockscreenView.toggleLinkContent(isVisible);
        }
    }


    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public ContainerFragment getContainerFragment() {
        return containerFragment;
    }

    public View getBlockScreenView() {
        return blockScreenView;
    }

    public void setBlockScreenView(View blockScreenView) {
        this.blockScreenView = blockScreenView;
    }

    public NetworkErrorView getNetworkErrorView() {
        return networkErrorView;
    }

    public void setNetworkErrorView(NetworkErrorView networkErrorView) {
        this.networkErrorView = networkErrorView;
    }

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getChildContainerId() {
        return childContainerId;
    }

    public void setChildContainerId(int childContainerId) {
        this.childContainerId = childContainerId;
    }

    public boolean isInPlugin() {
        return isInPlugin;
    }

    public void setIsInPlugin(boolean isInPlugin) {
        this.isInPlugin = isInPlugin;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public void setRelaunch(boolean flag) {
        containerFragmentProvider.isRelaunch = flag;
    }


    public interface SecuringScreenCallBack {
        void onDisplay();
    }

}
