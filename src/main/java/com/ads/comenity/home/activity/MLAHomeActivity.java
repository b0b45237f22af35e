/*
 * Hosts the navigation drawer and a fragment container, and turns menu taps, notification payloads
 * and back presses into navigation calls. onCreate binds views, runs the update checks and toolbar
 * theming in setUIComponent, shows the home item or only its title, handles any notification
 * extras in the launch intent, and then installs the drawer toggle. A menu position resolves
 * through MLADataManager to a MenuItem. Menu and notification paths both end in the four-argument
 * displayView, which builds a bundle and hands it to the MLANavigationCallBackInterface. Otto
 * events reach the @Subscribe methods only between onStart and onStop, and a back-stack listener
 * sets the drawer lock mode and the toolbar icon's behaviour.
 */
package com.ads.comenity.home.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ads.comenity.R;
import com.ads.comenity.hamburgermenu.adapter.MLANavigationDrawerAdapter;
import com.ads.comenity.hamburgermenu.fragment.MLANavigationDrawerFragment;
import com.ads.comenity.landing.fragment.MLAInnerWebViewFragment;
import com.ads.comenity.nac.MLANacDualCardManager;
import com.ads.comenity.nac.MLANacManager;
import com.ads.comenity.optin.gimbal.MLAGimbalIntegration;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLABaseActivity;
import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.event.MLABusProvider;
import com.ads.comenity.utility.event.MLAOnJsonConfigChanged;
import com.ads.comenity.utility.model.MenuItem;
import com.ads.comenity.utility.navigation.MLANavigationCallBackInterface;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.ads.comenity.utility.util.MLASharedPreferancesUtility;
import com.ads.comenity.utility.util.MLAUIUtility;
import com.ads.comenity.utility.util.MLAUtility;
import com.galdavan.accountcenter.ui.view.NetworkErrorView;
import com.ralrelix.android.Communication;
import com.squareup.otto.Subscribe;

/**
 * @brief The MLAHomeActivity class hosts the navigation drawer and the content fragments
 */
public class MLAHomeActivity extends MLABaseActivity implements MLANavigationDrawerFragment.FragmentDrawerListener {

    private String TAG = MLAHomeActivity.class.getSimpleName();

    /**
     * Drawer fragment declared in the layout. initializeViews must set it before any method reads
     * it, and its adapter is copied lazily into mNavigationDrawerAdapter.
     */
    private MLANavigationDrawerFragment mDrawerFragment;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout mRelativeLayout;
    /**
     * Taken from the MLANavigationManager singleton. It serves both the decommission and update
     * alerts and the routing done in displayView.
     */
    private MLANavigationCallBackInterface callBackInterface;
    private android.support.v7.app.ActionBarDrawerToggle mDrawerToggle;
    /**
     * Null until a notification Go tap, a back press at one entry, or a permission result first
     * needs it; each of those fetches it from mDrawerFragment.
     */
    private MLANavigationDrawerAdapter mNavigationDrawerAdapter;
    /**
     * Static, so one flag is shared by every instance of this activity. onBackPressed sets it, and
     * the back-stack listener clears it after resyncing the toggle icon.
     */
    private static boolean isBackPressed;

    @BindView(R.id.mla_toolbar_navigation_top_bar)
    Toolbar mToolbar;

    /**
     * @param savedInstanceState : instance state for recovering activity
     * @name : onCreate
     * @brief :  method is used to set up the home screen
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mla_activity_home);
        // Must follow setContentView so mToolbar is bound before initializeViews and
        // setUIComponent pass it to the theme manager.
        ButterKnife.bind(this);

        initializeViews();
        // When no menu item is the home item, no fragment is shown and only the config's home
        // top-bar title is set. Otherwise the home item is opened exactly as if it were tapped in
        // the drawer.
        if (MLAThemeManager.getInstance().getHomePosition() == MLAAppConstants.HOME_NOT_FOUND)
            MLAThemeManager.getInstance().setToolBarTitle(this, MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getTopBarTitle());
        else
            displayView(MLAThemeManager.getInstance().getHomePosition());

        // getExtras may be null; proceedWithGimbalNotificationClick treats that as a plain app
        // launch.
        proceedWithGimbalNotificationClick(getIntent().getExtras());

        // Relies on mToolbar and mDrawerLayout, both set during initializeViews above.
        setUpDrawerToggle();

    }

    /**
     * @name : initializeViews
     * @brief : this method is used to initialize the views
     */
    private void initializeViews() {

        // Must be assigned before setUIComponent, which passes it to the three alert checks.
        callBackInterface = MLANavigationManager.getInstance();
        // true is the home-background flag for setToolBarTheme; later config-change events pass
        // false.
        setUIComponent(true);

        mDrawerFragment = (MLANavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.mla_fragment_hamburger_menu);
        // Initializing Drawer Layout and ActionBarToggle
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mRelativeLayout = findViewById(R.id.mla_frame_parent);

        // Hands the drawer its container id, layout and toolbar, and registers this activity to
        // receive onDrawerItemSelected.
        mDrawerFragment.setUp(R.id.mla_fragment_hamburger_menu, mDrawerLayout, mToolbar);
        mDrawerFragment.setDrawerListener(this);

        final ViewGroup.LayoutParams layoutParams = mDrawerFragment.getView().getLayoutParams();
        // Replaces the layout's drawer width with the pixel width computed by MLAUtility for this
        // activity.
        layoutParams.width = MLAUtility.getNavigationDrawerWidthInPixel(this);
        mDrawerFragment.getView().setLayoutParams(layoutParams);
    }

    /**
     * @param isUpdate : event posted when the json app config data changes
     * @name : onJsonAppConfigDataChanged
     * @brief : This OTTO event is received after json app config data is updated/inserted successfully
     */
    @Subscribe
    public void onJsonAppConfigDataChanged(MLAOnJsonConfigChanged isUpdate) {
        // Each posted config change re-runs the decommission and update checks and re-themes the
        // toolbar with the non-home background flag.
        setUIComponent(false);
    }

    /**
     * @param communication : Gimbal object received from broadcast
     * @name : onGimbalServiceNotificationReceived
     * @brief : This OTTO event is received when Gimbal service receives notification
     */
    @Subscribe
    public void onGimbalServiceNotificationReceived(Communication communication) {
        // Stays 0 when there are no attributes or the navigationType value does not parse, e.g.
        // "abc".
        int navigationType = 0;
        com.ralrelix.android.a_2 attributes = communication.getAttributes();
        if (attributes != null) {
            try {
                navigationType = Integer.parseInt(attributes.a("navigationType"));
            } catch (NumberFormatException e) {
                navigationType = 0;

            }
        }
        // Title, description and URL go straight to the same alert used for notifications that
        // arrive through an intent.
        showGimbalAlert(communication.getTitle(), communication.getDescription(), navigationType, communication.getURL());
    }

    /**
     * @param finalNavigationType :Navigation type of Gimbal notification deep link
     * @param finalDeepLink       :Navigation value of Gimbal notification deep link
     * @param alertTitle          :Alert message title to be shown on alert popup
     * @param alertMessage        :Alert message body to be shown on alert popup
     * @name : showGimbalAlert
     * @brief : This method shows the Gimbal notification alert
     */
    public void showGimbalAlert(String alertTitle, String alertMessage, final int finalNavigationType, final String finalDeepLink) {

        // Only these four routable types with a non-empty link get the Go/Cancel dialog. Any other
        // type, or a null or empty link, gets an OK-only dialog that never navigates.
        if ((finalNavigationType == MLANavigationManager.NAVIGATION_TYPE_NATIVE
                || finalNavigationType == MLANavigationManager.NAVIGATION_TYPE_NAC
                || finalNavigationType == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW
                || finalNavigationType == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW_PUNCH_OUT)
                && (null != finalDeepLink && !finalDeepLink.isEmpty())) {
            MLAUIUtility.showGimbalAlertDialogWithOKAndCancelButton(this, alertTitle, alertMessage, getResources().getString(R.string.gimbal_alert_button_go), getResources().getString(R.string.gimbal_alert_button_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    boolean isNavigationToHome = true;
                    // A negative result means no drawer item matches this type and link; the
                    // branches below use it to pick between selecting a drawer item and navigating
                    // directly.
                    int menuItemPositionForNavigationValue = MLAThemeManager.getInstance().getMenuItemPositionForNavigationValue(finalNavigationType, finalDeepLink);

                    // With an inner web view on screen, a web-view link whose match position is <=
                    // 0 is reloaded in that same fragment and nothing else runs. Every other case
                    // pops the web view before navigating.
                    if (getSupportFragmentManager().findFragmentById(R.id.mla_frame_layout_fragment_container) instanceof MLAInnerWebViewFragment) {
                        if (menuItemPositionForNavigationValue <= 0 && finalNavigationType == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {
                            isNavigationToHome = false;
                            ((MLAInnerWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.mla_frame_layout_fragment_container)).reload(finalDeepLink);
                        } else
                            getSupportFragmentManager().popBackStackImmediate();
                    }

                    if (isNavigationToHome) {
                        if (null != mDrawerLayout) {
                            // Closes an open drawer so it does not cover the destination.
                            if (mDrawerLayout.isDrawerOpen(8388611))
                                mDrawerLayout.closeDrawer(8388611);
                        }

                        if (null != getSupportActionBar()) {
                            // The action bar is re-shown before navigating in case the current
                            // screen hid it.
                            if (!getSupportActionBar().isShowing()) {
                                getSupportActionBar().show();
                            }
                        }

                        // Logs the Go tap together with the link's navigation type.
                        MLAAnalyticsManager.getInstance(MLAHomeActivity.this).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON, new MLAAnalyticsData(getResources().getString(R.string.gimbal_alert_button_go), 1, finalNavigationType, null));

                        // With a matching item, the drawer highlight moves to it, one back-stack
                        // entry is popped, and fromMenu is true so the link is used unchanged;
                        // web-view links also take that item's title. Without a match, fromMenu is
                        // false, so displayView routes a web-view link through the generic inner
                        // web view with the URL in the bundle.
                        if (menuItemPositionForNavigationValue >= 0) {
                            if (null == mNavigationDrawerAdapter)
                                mNavigationDrawerAdapter = mDrawerFragment.getNavigationDrawerAdapter();
                            MLAThemeManager.getInstance().setSelectedMenuItemPosition(mNavigationDrawerAdapter, menuItemPositionForNavigationValue);

                            getSupportFragmentManager().popBackStackImmediate();
                            String itemTitle = null;
                            if (finalNavigationType == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {
                                itemTitle = MLAThemeManager.getInstance().getNavMenuItemList().get(menuItemPositionForNavigationValue).getItemTitle();
                            }
                            displayView(finalNavigationType, finalDeepLink, itemTitle, true);
                        } else {
                            displayView(finalNavigationType, finalDeepLink, null, false);
                        }
                    }
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only logs the tap and resets the dialog state held by MLAUIUtility.
                    MLAAnalyticsManager.getInstance(MLAHomeActivity.this).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON, new MLAAnalyticsData(getResources().getString(R.string.gimbal_alert_button_cancel), 1, finalNavigationType, null));

                    MLAUIUtility.resetAlertDialog();
                }
            });
        } else {
            // Informational path: OK logs the tap and resets the dialog; nothing navigates.
            MLAUIUtility.showAlertDialogWithOKButton(this, alertTitle, alertMessage, getResources().getString(R.string.gimbal_alert_button_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MLAAnalyticsManager.getInstance(MLAHomeActivity.this).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON, new MLAAnalyticsData(getResources().getString(R.string.gimbal_alert_button_ok), 1, finalNavigationType, null));

                    MLAUIUtility.resetAlertDialog();
                }
            });
        }
    }

    /**
     * @param isHomeBackground : passed on to the tool bar theme
     * @name : setUIComponent
     * @brief : this method is used to initialize all theme components
     */
    private void setUIComponent(boolean isHomeBackground) {
        // The checks run in order: decommission, forced update, then optional update, each given
        // callBackInterface for any navigation it triggers.
        MLAAlertThemeManager.getInstance().checkAppDecommissionStatus(this, callBackInterface);
        MLAAlertThemeManager.getInstance().showForcedUpdate(this, callBackInterface);
        MLAAlertThemeManager.getInstance().showOptionalUpdate(this, callBackInterface);
        // Theme is applied last, to the bound toolbar.
        MLAThemeManager.getInstance().setToolBarTheme(this, mToolbar, isHomeBackground);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration enables the @Subscribe handlers. The unregister in onStop pairs with it, so
        // no events reach a stopped activity.
        MLABusProvider.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MLABusProvider.getInstance().unregister(this);
    }

    /**
     * @name : onDrawerItemSelected
     * @brief :  method is used to handle drawerSelectedEvent
     * @param view : selected drawer item view
     * @param position : position of the selected menu item
     */
    @Override
    public void onDrawerItemSelected(View view, int position) {
        // The drawer reports an adapter position, which is routed the same way as the home
        // position in onCreate.
        displayView(position);

    }

    /**
     * @param position : position of the menu item
     * @name : displayView
     * @brief :  method is used to display view
     */
    private void displayView(int position) {
        // The MenuItem is read through MLADataManager, and the calls below dereference it without
        // a null check.
        MenuItem menuItem = MLADataManager.getInstance().getMenuItemForPosition(position);
        //Tracking of Menu item
        MLAAnalyticsManager.getInstance(this).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_MENU, new MLAAnalyticsData(menuItem.getItemTitle(), position, menuItem.getNavigationType(), null));

        // The re-initiate opt-in item does not navigate when the device runs API 23 or later and
        // the preference is set. In that case it clears the preference so this happens once, asks
        // for location permission, and logs opt-in and push-token events; the permission answer
        // returns in onRequestPermissionsResult. Otherwise it navigates like any other item.
        if (menuItem.getNavigationValue().equalsIgnoreCase("native/re_initiate_opt_in")
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && MLASharedPreferancesUtility.isReInitiateOptInEnabled(this)) {
            MLASharedPreferancesUtility.setReInitiateOptInFlag(this, false);

            MLAUtility.requestLocationPermission(this);

            //Create instance of MLAAnalyticsData to store parameters for 'Push-Token' request
            MLAAnalyticsManager.getInstance(this).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_OPT_IN_NOTICE, new MLAAnalyticsData("location", 2, 1, "CardApp:Opt-InScreen"));
            MLAAnalyticsData mlaAnalyticsData = new MLAAnalyticsData(menuItem.getItemTitle(), -1, 1, null, MLAUtility.getGimbalUserId(), null);
            mlaAnalyticsData.setPushToken(MLAUtility.getPushToken());
            MLAAnalyticsManager.getInstance().trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_PUSH_TOKEN, mlaAnalyticsData);
        } else {
            // Clears the whole back stack so the chosen item becomes the only content.
            // onBackPressed's single-entry case depends on this.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Menu items always pass their link title and fromMenu true, so web-view values are
            // used as given.
            displayView(menuItem.getNavigationType(), menuItem.getNavigationValue(), menuItem.getLinkTitle(), true);
        }
    }

    /**
     * @name : onBackPressed
     * @brief :  method is used handle back button press
     */
    @Override
    public void onBackPressed() {

        // Stays false when the account-center plugin consumes the press; in that case the activity
        // does nothing further.
        boolean handleBackEvent = false;
        if ("nac".equalsIgnoreCase("nacDual")) {
            if (MLANavigationManager.isNavigationDualCard) {
                handleBackEvent = !MLANacDualCardManager.getInstance().getDualCardInstance(this.getApplication()).backPressed();
            } else {
                handleBackEvent = true;
            }
        } else {
            // backPressed returning true means the plugin handled it, so the result is negated.
            handleBackEvent = !MLANacManager.getInstance().getADSAccountCenterPlugin(this.getApplication()).backPressed("");
        }
        if (handleBackEvent) {
            // Lets the back-stack listener resync the drawer icon when the stack returns to one
            // entry.
            isBackPressed=true;
            // An open drawer is closed first, and nothing else happens on that press.
            if (mDrawerLayout.isDrawerOpen(8388611)) {
                mDrawerLayout.closeDrawer(8388611);
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                // At exactly one entry, back first returns to the home item if another item is
                // selected, and only a back press while home is selected finishes the activity.
                // Example: selected 3 and home 0 highlights 0 and shows home; the next back
                // finishes.
                if (null == mNavigationDrawerAdapter)
                    mNavigationDrawerAdapter = mDrawerFragment.getNavigationDrawerAdapter();
                int homePosition = MLAThemeManager.getInstance().getHomePosition();
                if (mNavigationDrawerAdapter.getSelectedPosition() != homePosition) {
                    mNavigationDrawerAdapter.setSelectedPosition(homePosition);
                    mNavigationDrawerAdapter.notifyDataSetChanged();
                    // With no home item, the stack is cleared and only the title is restored,
                    // which matches the state onCreate leaves.
                    if (homePosition == MLAAppConstants.HOME_NOT_FOUND) {
                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        MLAThemeManager.getInstance().setToolBarTitle(this, MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getTopBarTitle());
                    } else
                        displayView(homePosition);
                } else {
                    finish();
                }
            } else {
                if (getSupportActionBar() != null) {
                    // If the fragment being left is an inner web view, the action bar is shown
                    // before the pop.
                    if (getSupportFragmentManager().findFragmentById(R.id.mla_frame_layout_fragment_container) instanceof MLAInnerWebViewFragment) {
                        getSupportActionBar().show();
                    }
                }
                // Deeper stacks use the default pop.
                super.onBackPressed();
            }
        }
    }

    /**
     * @param intent : new intent delivered to the activity
     * @name : onNewIntent
     * @brief : This method handles a new intent delivered to the running activity
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Notifications delivered while the activity is already running get the same handling as
        // the launch intent in onCreate.
        proceedWithGimbalNotificationClick(intent.getExtras());
    }

    /**
     * @param bundle : Bundle carries the parameter of notification data
     * @name : proceedWithGimbalNotificationClick
     * @brief : This method is invoked when user click notification received from gimbal server
     */
    private void proceedWithGimbalNotificationClick(final Bundle bundle) {

        // Reported as "user" for ordinary launches and switched to "message" for notification
        // taps.
        String launchType = "user";
        if (null != bundle) {
            // Any value under this key marks a notification tap. A missing navigationType reads as
            // 0 from getInt.
            if (null != bundle.get("KEY_IS_FROM_GIMBAL_SERVICE")) {
                //From Gimbal Service
                int finalNavigationType = bundle.getInt("navigationType");
                String finalDeepLink = bundle.getString("deepLinkUri");
                String alertTitle = bundle.getString("KEY_GIMBAL_ALERT_TITLE");
                String alertMessage = bundle.getString("KEY_GIMBAL_ALERT_MESSAGE");
                launchType = "message";
                MLAAnalyticsManager.getInstance(this).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_LAUNCH_OPTIONS, new MLAAnalyticsData(launchType, -1, finalNavigationType, null));

                // The dialog is shown immediately, even when this runs from onCreate before the
                // drawer toggle exists.
                showGimbalAlert(alertTitle, alertMessage, finalNavigationType, finalDeepLink);
            } else {
                //From User Action
                MLAAnalyticsManager.getInstance(this).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_LAUNCH_OPTIONS, new MLAAnalyticsData(launchType, -1, 0, null));
            }
        } else {
            //From App launch.
            MLAAnalyticsManager.getInstance(this).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_LAUNCH_OPTIONS, new MLAAnalyticsData(launchType, -1, 0, null));
        }
    }

    /**
     * @param navigationType  :Navigation type of deep link
     * @param navigationValue :Navigation value of deep link
     * @param linkTitle       :link title of deep link
     * @param fromMenu        :from menu data of deep link
     * @name : displayView
     * @brief : This is common method for navigating different fragment
     */
    private void displayView(final int navigationType, final String navigationValue, final String linkTitle, final boolean fromMenu) {
        // Any other navigation type is ignored without feedback.
        if (navigationType == MLANavigationManager.NAVIGATION_TYPE_NATIVE || navigationType == MLANavigationManager.NAVIGATION_TYPE_NAC ||
                navigationType == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW
                || navigationType == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW_PUNCH_OUT) {
            // An empty bundle is used for native and punch-out types and for an empty value.
            Bundle bundle = new Bundle();
            String navigationValueL = navigationValue;
            if (navigationType == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW || navigationType == MLANavigationManager.NAVIGATION_TYPE_NAC) {
                if (null != navigationValue && !navigationValue.isEmpty())
                    bundle = MLAUIUtility.getFragmentBundle(linkTitle, navigationValue);
                // Links not opened from the menu go to the generic inner web view route, with the
                // real URL carried in the bundle.
                if (navigationType == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW && !fromMenu)
                    navigationValueL = "webview/inner_web_view";
            }

            // Only a NetworkErrorView at child index 2 of the parent layout is removed before
            // navigating; any other view at that index stays.
            if (mRelativeLayout.getChildAt(2) instanceof NetworkErrorView) {
                mRelativeLayout.removeViewAt(2);
            }
            callBackInterface.navigateToView(this, navigationType, navigationValueL, bundle);
        }
    }

    /**
     * @name : setUpDrawerToggle
     * @brief :  method is used to setup drawer toggle icon
     */
    private void setUpDrawerToggle() {
        if (null != mToolbar) {
            // Only set up when the toolbar is bound; otherwise no back-stack listener is
            // registered either.
            mDrawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.drawer_open, R.string.drawer_close);

            mDrawerToggle.syncState();
            // Lets the toggle icon follow drawer slides.
            mDrawerLayout.setDrawerListener(mDrawerToggle);

            //Add OnBackStackChangedListener event to handle back button
            if (null != getSupportActionBar())
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            // Resynced after turning off home-as-up so the drawer icon shows again.
            mDrawerToggle.syncState();

            // Runs on every back-stack change and keeps the drawer lock and the toolbar icon in
            // step with stack depth.
            getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    int backStackEntries = getSupportFragmentManager().getBackStackEntryCount();
                    // Swipe-open is blocked while an inner web view is on screen or more than one
                    // entry is stacked.
                    if (getSupportFragmentManager().findFragmentById(R.id.mla_frame_layout_fragment_container) instanceof MLAInnerWebViewFragment || backStackEntries > 1) {
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    } else {
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    }
                    final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
                    // Deeper than one entry, the toolbar icon becomes an Up arrow that routes
                    // through onBackPressed, so plugin and drawer checks still apply.
                    if (backStackEntries > 1 && "nac".equals("nac")) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onBackPressed();
                            }
                        });
                    } else if (backStackEntries == 1) {
                        // At exactly one entry, the icon opens the drawer again; a stack of zero
                        // leaves the previous icon behaviour in place.
                        actionBar.setDisplayHomeAsUpEnabled(false);
                        if(isBackPressed)
                        {
                            // The extra sync happens only after a back press, then the flag is
                            // cleared.
                            mDrawerToggle.syncState();
                            isBackPressed=false;
                        }
                        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Hide the keyboard, then open the drawer after a short delay
                                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                View focusedView = getCurrentFocus();
                                if (focusedView != null) {
                                    // Hides the keyboard for whatever view has focus before the
                                    // drawer opens.
                                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                                }
                                // Opening is deferred by 300 ms after the keyboard is hidden.
                                mDrawerLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDrawerLayout.openDrawer(Gravity.START);
                                    }
                                }, 300L);
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * @param requestCode  : Unique request code
     * @param permissions  : Array of permissions required for the app
     * @param grantResults : Granted permission values
     * @name : onRequestPermissionsResult
     * @brief : This method is overridden method to receive permission requested by this class
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 0 is the only one handled. The allow or dontallow label comes from the
        // current permission state, not grantResults; monitoring is then enabled and the drawer
        // list is redrawn.
        if (requestCode == 0) {
            String context_name = !MLAUtility.isLocationPermissionGranted(this) ? "dontallow" : "allow";
            MLAAnalyticsManager.getInstance(this).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_OPT_IN_LOCATION, new MLAAnalyticsData(context_name, 1, 1, "CardApp:Opt-InScreen"));
            MLAGimbalIntegration.enableGimbalMonitoring();
            if (null == mNavigationDrawerAdapter)
                mNavigationDrawerAdapter = mDrawerFragment.getNavigationDrawerAdapter();
            mNavigationDrawerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the superclass; bus unregistration already happens in onStop.
        super.onDestroy();
    }
}
