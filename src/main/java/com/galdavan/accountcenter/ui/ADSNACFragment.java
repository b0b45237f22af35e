/*
 * Base class for the plugin's fragments; it wires each screen to shared services and to the
 * container's action bar. It injects its fields and registers on the Otto bus in onCreateView, and
 * unregisters in onDestroyView. Action bar calls go to the ActionBarView of the container
 * fragment, which is reached through the plugin's FragmentController. Navigation and screen
 * blocking go through the injected FragmentController. Transition animations end with a
 * FragmentAnimationEndEvent on the bus. Further helpers cover runtime permission checks, storing
 * the signed-in user, and the hide-back-button argument.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.FragmentAnimationEndEvent;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.core.GlobalBusListener;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.ConfirmTaskView;
import com.galdavan.accountcenter.utility.Utility;

import java.security.GeneralSecurityException;

/**
 * Base Fragment object. Works with the FragmentController, which manages the fragment stack.
 */
public class ADSNACFragment extends Fragment {

    /**
     * Layout params for the top-margin adjustment are read from this view, so it must be set
     * before any transparency method runs; onCreateView returns it as is.
     */
    protected View view;

    // Keys and values used for passing data to fragments
    public static final String HIDE_BACK_BUTTON_BUNDLE_KEY = "hideBackButton";
    /**
     * Used when there are no arguments or the key is missing.
     */
    public static final boolean HIDE_BACK_BUTTON_DEFAULT = false;
    public static final String IS_LOG_OUT_EVENT = "LOG_OUT_EVENT";
    /**
     * Reset to false in every onCreate; it is public so other classes can read and set it.
     */
    public  boolean isOmnitureTracked;

    private static final String TAG = ADSNACFragment.class.getSimpleName();

    @Inject
    protected RequestFactory requestFactory;

    @Inject
    protected GlobalBusListener globalBusListener;

    @Inject
    protected Mediation mediation;

    @Inject
    protected IAnalytics mAnalytics;

    @Inject
    protected FragmentController fragmentController;

    @Inject
    protected Bus bus;

    /**
     * Re-read from the arguments on every onCreateView; see addHideBackButtonArgument.
     */
    protected boolean hideBackButton;

    /**
     * Chooses between the alpha 0 with titleBarNoBackgroundColor style and the alpha 1 with
     * titleBarColor style in setInitialActionBarColors.
     */
    private Boolean isActionBarTransparent = false;

    @Inject
    protected ADSNACPlugin plugin;

    @Inject
    protected ConfigMapper configMapper;

    /**
     * Starts true; only this getter and setter touch it here.
     */
    private boolean shouldAllowPrompt = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created fragment starts untracked again.
        isOmnitureTracked = false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before bus.register, since bus is an injected field.
        Injector.inject(this);
        // Paired with bus.unregister in onDestroyView, so the fragment receives bus events only
        // while it has a view.
        bus.register(this);

        /* Retrieve any arguments to dertermine display modes for the fragment */
        hideBackButton = getArguments() != null ? getArguments().getBoolean(HIDE_BACK_BUTTON_BUNDLE_KEY, HIDE_BACK_BUTTON_DEFAULT) : HIDE_BACK_BUTTON_DEFAULT;
        // Returns whatever the view field holds at this point.
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        /* Pan to give enough space  for the keyboard with Pan the bottom of the screen will be not cropped beyond the edge of the screen. */
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        /* Make sure that this particular page is tracked for omniture. Not every page is tracked as a page. */
        AnalyticsPage  analyticsPageAnnotation = this.getClass().getAnnotation(AnalyticsPage.class);
        // The annotation is looked up on the runtime class, so a subclass carrying AnalyticsPage
        // reports its own value to trackState each time it resumes; unannotated pages are not
        // tracked.
        if (analyticsPageAnnotation != null) {
            mAnalytics.trackState(analyticsPageAnnotation.value());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover a fragment whose onCreateView never ran, where injection left
        // these fields null. Resetting the colours hands the shared action bar back in the
        // configured style.
        if(plugin != null){
            setInitialActionBarColors();
        }

        if (bus != null) {
            bus.unregister(this);
        }
    }

    // ---------------------------------------------------
    // region :: ADSNACFragment Host/View Handling
    // ---------------------------------------------------
    protected void setActionBarTitle(String title) {
        // getSharedActionBar returns null when the plugin, controller or container fragment is
        // missing, so most wrappers here skip the call in that case.
        if (getSharedActionBar() != null) {
            getSharedActionBar().setTitle(title);
        }
    }

    protected void setCurrentActionBarTitle(String title) {
        if (getSharedActionBar() != null) {
            getSharedActionBar().setCurrentTitleText(title);
        }
    }

    protected void showActionBar() {
        if (getSharedActionBar() != null) {
            getSharedActionBar().show();
        }
    }

    protected void hideActionBar() {
        getSharedActionBar().hide();
    }

    protected void showCancel(ActionBarView.LeftButtonOnClickListener listener, boolean useCancelText) {
        if (getSharedActionBar() != null) {
            getSharedActionBar().showCancel(listener, useCancelText);
        }
    }

    protected void setActionBarTransparent(Boolean transparency) {
        // The order matters: the flag must be stored before setInitialActionBarColors, which reads
        // it to pick alpha and text colour. The background colour is applied last, after the
        // margin change. For example, true gives alpha 0, the titleBarNoBackgroundColor text
        // colour and a top margin of 0.
        isActionBarTransparent = transparency;
        getSharedActionBar().setIsTransparent(isActionBarTransparent);
        setInitialActionBarColors();
        int transparent = getResources().getColor(R.color.adsnac_transparent);
        // Falls back to the transparent colour resource when titleBarBackground is not configured.
        int backgroundColor = configMapper.has("titleBarBackground") ? configMapper.get("titleBarBackground").toColor() : transparent;
        configureActionbarTransparency(transparency);
        getSharedActionBar().setBackgroundColor(backgroundColor);
    }

    /* Applies the configured action bar colors for the current transparency mode */
    public void setInitialActionBarColors() {
        // The background colour is set only if titleBarBackground exists. The mode-specific colour
        // key is read without a has check, so it must be configured for whichever mode is active.
        if (getSharedActionBar() != null) {
            if (configMapper.has("titleBarBackground")) {
                getSharedActionBar().setBackgroundColor(configMapper.get("titleBarBackground").toColor());
            }
            if (isActionBarTransparent) {
                getSharedActionBar().setBackgroundAlpha(0f);  // for transparency
                getSharedActionBar().setColor(configMapper.get("titleBarNoBackgroundColor").toColor());
            } else {
                getSharedActionBar().setBackgroundAlpha(1f); // opaque
                getSharedActionBar().setColor(configMapper.get("titleBarColor").toColor());
            }
        }
    }

    public void removeProgressIndicator() {
        // Re-applies the margin for the current transparency mode once the progress indicator is
        // gone.
        getSharedActionBar().hideProgressIndicator();
        configureActionbarTransparency(isActionBarTransparent());
    }

    private void configureActionbarTransparency(boolean value) {
        // The cast requires the view's parent to use FrameLayout params. Opaque mode takes the
        // adsnac_vertical_rhythm integer, treated as dp and converted to pixels, as the top
        // margin; transparent mode uses 0 so content starts at the top.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int topMargin = Utility.dpToPx(getResources().getInteger(R.integer.adsnac_vertical_rhythm));

        if (value) {  // transparent is ON
            topMargin = 0;
        }

        // Without layout params the view is left unchanged.
        if (params != null) {
            params.topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }

    protected Boolean isActionBarTransparent() {
        return isActionBarTransparent;
    }

    protected void setLeftListener(ActionBarView.LeftButtonOnClickListener leftButtonListener) {
        if (getSharedActionBar() != null) {
            getSharedActionBar().setLeftListener(leftButtonListener);
        }
    }

    /**
     * Same as the overload above, but also passes newShowBack to the action bar.
     */
    protected void setLeftListener(ActionBarView.LeftButtonOnClickListener leftButtonListener, boolean newShowBack) {
        if (getSharedActionBar() != null) {
            getSharedActionBar().setLeftListener(leftButtonListener, newShowBack);
        }
    }

    protected void setRightListener(View.OnClickListener clickListener) {
        if (getSharedActionBar() != null) {
            getSharedActionBar().setRightListener(clickListener);
        }
    }

    protected void hideActionBarRightButton() {
        if (getSharedActionBar() != null) {
            // INVISIBLE hides the button but keeps its space, so the title layout does not shift.
            getSharedActionBar().getRightButton().setVisibility(View.INVISIBLE);
        }
    }

    protected void showActionBarRightButton() {
        if (getSharedActionBar() != null) {
            getSharedActionBar().getRightButton().setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------------
    // end region :: ADSNACFragment Host/View Handling
    // ---------------------------------------------------

    // ---------------------------------------------------
    // region :: ADSNACFragment Lifecycle Handling
    // ---------------------------------------------------
    protected void goBack() {
        // Uses the injected controller, whereas getSharedActionBar reaches its controller through
        // the plugin.
        fragmentController.back();
    }

    protected void goBack(String tag) {
        // Passes the tag through to FragmentController.back(tag).
        fragmentController.back(tag);
    }

    protected void blockScreen() {
        fragmentController.blockScreen();
    }

    protected void unblockScreen() {
        fragmentController.unblockScreen();
    }

    protected Boolean isCardRedirectEnabled() {
        // Reads the setting from the plugin on every call.
        return plugin.isCardRedirectEnabled();
    }

    // end region :: ADSNACFragment Lifecycle

    // ---------------------------------------------
    // region :: Fragment Setup
    // ---------------------------------------------

    protected void setConfiguration() {
    }

    protected void broadcastFragmentTransactionAnimationEventEnd() {
        // The event carries this fragment so subscribers can tell which transition finished.
        bus.post(new FragmentAnimationEndEvent(this));
    }

    public boolean shouldAllowPrompt() {
        return shouldAllowPrompt;
    }

    public void setShouldAllowPrompt(boolean shouldAllowPrompt) {
        this.shouldAllowPrompt = shouldAllowPrompt;
    }

    // end region :: Fragment Setup


    // ---------------------------------------------
    // region :: Fragment Animation Handling
    // ---------------------------------------------

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // If the superclass gives no animation but a resource id was supplied, the animation is
        // loaded from that id. With no animation at all, an entering fragment posts the end event
        // at once, so listeners are not left waiting; an exiting fragment posts nothing.
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);

        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        }

        if (animation != null) {
            // Routes the animation's callbacks to the overridable hooks below.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    onAnimationStarted();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Only notify if the controller's current fragment is still added
                    if (fragmentController.getCurrentFragment().isAdded()) {
                        // The check is made on the controller's current fragment, not on this one,
                        // so onAnimationEnded runs only when that fragment is attached.
                        onAnimationEnded();
                    }

                    // Posted whether or not the check above passed.
                    broadcastFragmentTransactionAnimationEventEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    onAnimationRepeated();
                }
            });
        } else if (enter) {
            broadcastFragmentTransactionAnimationEventEnd();
        }

        return animation;
    }

    /**
     * Empty hooks that subclasses override to react to their transition animation.
     */
    protected void onAnimationStarted() {
        // Stub empty
    }

    protected void onAnimationEnded() {
        // Stub Empty
    }

    protected void onAnimationRepeated() {
        // Stub Empty
    }
    // end region :: Fragment Animation Handling

    // ---------------------------------------------
    // region :: Permission Handling
    // ---------------------------------------------
    public void showDenyToast() {
        // Shows the adsnac_permission_denied string as a toast on the hosting activity.
        Utility.toast(getActivity(), getString(R.string.adsnac_permission_denied));
    }

    protected static boolean isPermissionGranted(Context context, String permission) {
        // True only when ContextCompat reports PERMISSION_GRANTED for the permission in the given
        // context.
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionsGranted(Fragment fragment,String permission) {
        Log.d(TAG, " Calling isPermissionsGranted for the fragment: " + fragment+ " and for the permission: "+permission );
        // Checks against the fragment's host activity.
        return isPermissionGranted(fragment.getActivity(),permission);
    }
    // end region :: Permission Handling


    /**
     * Store application user.
     * @param encryptedKey encrypted key
     * @param userName user name
     */
    protected void storeApplicationUser(
    		final EncryptedKey encryptedKey, final String userName)
    		throws GeneralSecurityException {
    	
        // The in-memory user is updated before the secure store is written. If
        // StoreSecureConfiguration throws a GeneralSecurityException, the user object still holds
        // the new key and name.
        plugin.getUser().setEncryptedKey(encryptedKey);
        plugin.getUser().setUsername(userName);
    	Configurator.StoreSecureConfiguration(plugin.getApplication(), plugin.getADSKey(),
    		userName, plugin.getEnvironment(), encryptedKey, plugin.getUser());
    }

    /**
     * @return
     *   The shared action bar of the container fragment, or null if it is not available.
     */
    protected ActionBarView getSharedActionBar() {
        // Each link is checked in turn, so a missing plugin, controller or container fragment
        // gives null instead of an exception.
        if (plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getContainerFragment() != null) {
            return plugin.getFragmentController().getContainerFragment().getActionBar();
        }
        return null;
    }


    // ---------------------------------------------------
    // region :: ADSNACFragment Helper Methods
    // ---------------------------------------------------

    /**
     * Add hideBackButton argument to the fragment pass through prior
     *
     * @param hideBackButton Whether or not to hide this fragment's back
     *                       button
     */
    protected void addHideBackButtonArgument(boolean hideBackButton) {
        // Keeps any existing arguments and adds the flag to them; a new Bundle is created only
        // when there are none.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        // This is the key onCreateView reads into hideBackButton.
        args.putBoolean(HIDE_BACK_BUTTON_BUNDLE_KEY, hideBackButton);
        setArguments(args);
    }

    /**
     * Returns the last screen tag name for the back stack,
     * or empty string if no screens are in backstack
     * 
     * @return the last screen tag name
     */
    protected String getLastScreen() {
        // A null plugin or a null controller ends in the NullPointerException below, which maps to
        // an empty string.
        try {
            return plugin.getFragmentController().getTopBackStackEntryName();
        } catch (NullPointerException e) {
            return "";
        }
    }

    // end region :: ADSNACFragment Helper Methods

    /**
     * Removes the ConfirmTaskView from the layout if an instance exists.
     */
    protected void checkIfConfirmTaskIsVisible(){
        // The view is reached through its static instance, and removal is skipped when that
        // instance is null.
        ConfirmTaskView confirmTaskView = ConfirmTaskView.getInstance();
        if(confirmTaskView != null){
            confirmTaskView.removeFromLayout();
        }
    }

}
