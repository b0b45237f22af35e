package com.ads.comenity.utility.theme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.comenity.R;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.model.AppDecommission;
import com.ads.comenity.utility.model.AppOffline;
import com.ads.comenity.utility.model.ConnectionFailure;
import com.ads.comenity.utility.model.ForceUpdate;
import com.ads.comenity.utility.model.OptionalUpdate;
import com.ads.comenity.utility.model.Theme;
import com.ads.comenity.utility.navigation.MLANavigationCallBackInterface;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.util.MLALayoutSwipeListner;
import com.ads.comenity.utility.util.MLAUIUtility;

/**
 * This class manages the theme for the various presentation components-alert controller, View, etc.
 * <p/>
 */
public class MLAAlertThemeManager {
    private static final String TAG = MLAAlertThemeManager.class.getSimpleName();
    private static MLAAlertThemeManager mInstance;
    /**
     * Starts true so the optional update banner shows once; after its ten-second hide it stays
     * false and the banner is not shown again while the process lives.
     */
    private static boolean mIsPosted = true;

    /**
     * Default Constructor
     */

    private MLAAlertThemeManager() {

    }

    /**
     * To create single instance of this class
     *
     * @return MLAAlertThemeManager Instance
     */
    public static synchronized MLAAlertThemeManager getInstance() {
        if (mInstance == null) {
            mInstance = new MLAAlertThemeManager();
            return mInstance;
        }

        return mInstance;
    }

    /**
     * Method checks whether the app has been de-commissioned and, if so, shows the de-commission alert.
     *
     * @param activity          Hold the activity instance from which this method calls
     * @param callBackInterface Call back interface instanace to implement action callback methods.
     */
    public void checkAppDecommissionStatus(final AppCompatActivity activity, final MLANavigationCallBackInterface callBackInterface) {
        // De-commission Check
        boolean isAppDecommissionFeatureEnabled = MLADataManager.getMLABaseDataModel().getMLACardAppData()
                                                          .getFeatures().isAppDecommission();

        if (isAppDecommissionFeatureEnabled) {
            // Read only when the feature flag is on, so the content block is not touched
            // otherwise.
            final AppDecommission decommission = MLADataManager.getMLABaseDataModel().getMLACardAppData()
                    .getContent().getAppDecommission();
            final int navigationType = decommission.getNavigationType();
            final String deepLinkValue = decommission.getNavigationValue();
            // Analytics
            MLAAnalyticsManager.getInstance(activity).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_ALERTS,
                    new MLAAnalyticsData(decommission.getAlertTitle(), -1,
                            0, null));
            MLAUIUtility.showAlertDialogWithOKButton(activity, decommission.getAlertTitle(),
                    decommission.getAlertMessage(), decommission.getAlertButtonText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            MLAAnalyticsManager.getInstance().trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                                    new MLAAnalyticsData(decommission.getAlertButtonText(), 0,
                                            navigationType, null));

                            // Navigation types 4 and 5 with a non-empty value and a callback
                            // navigate away; every other case closes the activity and ends the
                            // process.
                            if ((navigationType == MLANavigationManager.NAVIGATION__TYPE_OS_APP || navigationType == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW_PUNCH_OUT)
                                    && (deepLinkValue != null && !deepLinkValue.isEmpty()) && callBackInterface != null) {
                                callBackInterface.navigateToView(activity, navigationType, deepLinkValue, new Bundle());

                            } else {
                                activity.finish();
                                // Ends the whole process, not just the activity, so the app cannot
                                // be used after this alert.
                                System.exit(0);
                            }

                        }
                    });
        }
    }

    /**
     * Method shows the connection failure alert dialog box
     *
     * @param activity Hold the activity instance from which this method calls
     */
    public void showConnectionFailureAlert(AppCompatActivity activity) {
        // Assumes the connection failure content is present; a missing block throws here.
        final ConnectionFailure data = MLADataManager.getMLABaseDataModel()
                                               .getMLACardAppData().getContent().getConnectionFailure();
        // Analytics
        MLAAnalyticsManager.getInstance(activity).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_ALERTS,
                new MLAAnalyticsData(data.getAlertTitle(), -1, 0, null));
        MLAUIUtility.showAlertDialogWithOKButton(activity, data.getAlertTitle(),
                data.getAlertMessage(), data.getAlertButtonText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MLAAnalyticsManager.getInstance().trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                                new MLAAnalyticsData(data.getAlertButtonText(), 0, 0, null));
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Method checks the device has rooted or not. If the device has rooted, popup alert will be shown to the user.
     * If user clicks the button, the activity is finished.
     *
     * @param activity Hold the activity instance from which this method calls
     */
    public void checkForRootedDevices(final AppCompatActivity activity) {

        if (MLAThemeManager.getInstance().isDeviceRooted(activity)) {
            MLAAnalyticsManager.getInstance(activity).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_ALERTS,
                    new MLAAnalyticsData(activity.getString(R.string.rooted_device_alert_title), -1,
                            0, null));
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getJailBroken().getAlertTitle());
            builder.setMessage(MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getJailBroken().getAlertMessage());
            // Not cancelable, so the only way out is the button, which finishes the activity.
            builder.setCancelable(false);
            builder.setPositiveButton(MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getJailBroken().getButtonText(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MLAAnalyticsManager.getInstance().trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                                    new MLAAnalyticsData(activity.getString(R.string.rooted_device_ok_btn), 0, 0, null));
                            activity.finish();
                        }
                    });

            builder.show();
        }

    }

    /**
     * Method display the optional update view
     *
     * @param context           Hold the activity instance from which this method calls
     * @param callBackInterface Hold the instance of interface used to navigate to the app store
     */
    public void showOptionalUpdate(final AppCompatActivity context, final MLANavigationCallBackInterface callBackInterface) {

        boolean isOptionalUpdateEnabled = MLADataManager.getMLABaseDataModel().getMLACardAppData()
                .getFeatures().isAndroidOptionalAppUpdate();
        if (isOptionalUpdateEnabled) {
            OptionalUpdate optionalUpdate = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getOptionalUpdate();
            final String message = optionalUpdate.getOptionalAlertMessage();
            final String buttonTitle = optionalUpdate.getOptionalAlertButtonText();
            // The views come from the activity's own layout; any of them may be absent, so each
            // use checks for null.
            final LinearLayout mOptionalUpdateLayout = (LinearLayout) context
                    .findViewById(R.id.mla_optional_update_root_layout);
            TextView mTextNotification = (TextView) context
                    .findViewById(R.id.mla_text_notification_title);
            final Button mUpdateBtn = (Button) context
                    .findViewById(R.id.mla_button_notification_link);

            // Theme setup
            if (mOptionalUpdateLayout != null) {
                mOptionalUpdateLayout.setBackgroundColor(MLAThemeManager.getInstance().parseColor(MLADataManager.getMLABaseDataModel().
                        getMLACardAppData().getTheme().getNotificationBannerBackgroundColor()));
            }

            if (mTextNotification != null) {
                mTextNotification.setTextColor(MLAThemeManager.getInstance().parseColor(MLADataManager.getMLABaseDataModel().
                        getMLACardAppData().getTheme().getNotificationBannerInfoLabelColor()));
            }

            if (mUpdateBtn != null) {
                mUpdateBtn.setTextColor(MLAThemeManager.getInstance().parseColor(MLADataManager.getMLABaseDataModel().
                        getMLACardAppData().getTheme().getNotificationBannerActionTextColor()));
            }

            // Verify the optional updates str
            if (message != null && mTextNotification != null) {
                mTextNotification.setText(message);
            }

            // Update btn text
            if (buttonTitle != null && mUpdateBtn != null) {
                mUpdateBtn.setText(buttonTitle);
            }

            // Analytics Events
            MLAAnalyticsManager.getInstance(context).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_ALERTS,
                    new MLAAnalyticsData(message, -1, 5, null));
            // Listener
            if (mUpdateBtn != null) {
                mUpdateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MLAAnalyticsManager.getInstance(context).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                                new MLAAnalyticsData(mUpdateBtn.getText().toString(), 0,
                                        5, null));
                        // The app store is reached through navigation type 5 with the fixed value
                        // "os/app_store".
                        callBackInterface.navigateToView(context, 5, "os/app_store", new Bundle());

                    }
                });
            }

            // Layout visibility
            if (mIsPosted && mOptionalUpdateLayout != null) {
                mOptionalUpdateLayout.setVisibility(View.VISIBLE);
                mOptionalUpdateLayout.setOnTouchListener(new MLALayoutSwipeListner(context));
                // Hide the banner after ten seconds
                mOptionalUpdateLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOptionalUpdateLayout
                                .setVisibility(View.GONE);
                        // Cleared once the banner hides, so later calls keep it hidden.
                        mIsPosted = false;
                    }
                }, 1000 * 10);
            }
        }
    }

    /**
     * Method display the alert dialog to inform the user to update the app using Force App update pop-up
     *
     * @param activity          Hold the activity instance from which this method calls
     * @param callBackInterface Hold the instance of interface used to navigate to the app store
     */
    public void showForcedUpdate(final AppCompatActivity activity, final MLANavigationCallBackInterface callBackInterface) {

        boolean isForceUpdate = MLADataManager.getMLABaseDataModel().getMLACardAppData()
                                        .getFeatures().isAndroidForceAppUpdate();
        if (isForceUpdate) {
            ForceUpdate forcedUpdate = MLADataManager.getMLABaseDataModel().getMLACardAppData()
                                               .getContent().getForceUpdate();
            final String alertTitle = forcedUpdate.getForceUpdateAlertTitle();
            final String forceUpdateAlertMessage = forcedUpdate.getForceUpdateAlertMessage();
            final String buttonTitle = forcedUpdate.getForceUpdateAlertButtonText();

            // Analytics Events
            MLAAnalyticsManager.getInstance(activity).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_ALERTS,
                    new MLAAnalyticsData(alertTitle, -1, 5, null));

            MLAUIUtility.showAlertDialogWithOKButton(activity, alertTitle, forceUpdateAlertMessage, buttonTitle,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Analytics Events
                            MLAAnalyticsManager.getInstance(activity).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                                    new MLAAnalyticsData(buttonTitle, 0, 5, null));

                            // With no callback the button only records analytics and the alert
                            // does nothing else.
                            if (callBackInterface != null) {
                                callBackInterface.navigateToView(activity, 5, "os/app_store", new Bundle());
                            }

                        }
                    });

        }

    }

    /**
     * Method handle the theme settings for offline capability
     *
     * @param context                Context object
     * @param notificationLayout     holds the notification layout instance
     * @param offlineNotificationMsg Holds the notification message label instance
     * @param offlineCloseBtn        Holds the close button instance
     */
    public void setOfflineCapabilityTheme(Context context, LinearLayout notificationLayout, TextView offlineNotificationMsg, Button offlineCloseBtn) {
        AppOffline appOffline = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getAppOffline();
        String offlineMsg = appOffline.getAlertMessage();
        String closeImageName = appOffline.getCloseImageName();

        Theme theme = MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme();

        // Layout theme settings
        if (theme != null) {
            notificationLayout.setBackgroundColor(MLAThemeManager.getInstance().parseColor(theme.getNotificationBannerBackgroundColor()));
            offlineNotificationMsg.setTextColor(MLAThemeManager.getInstance().parseColor(theme.getNotificationBannerInfoLabelColor()));
        }
        // Close image setting
        Drawable closeIcon = MLADataManager.getInstance().getImageFromStorage(context, closeImageName);
        // The close icon is read from stored images; if it was never downloaded the button keeps
        // its default background.
        if (closeIcon != null) {
            offlineCloseBtn.setBackground(closeIcon);
        }

        if (offlineMsg != null) {
            offlineNotificationMsg.setText(offlineMsg);
        }
    }

    /**
     * Method sets the offline capability theme for native app controller
     *
     * @param context                    Holds the activity instance
     * @param mainOfflineNotificationImg Hold the offline image view instance
     * @param offlineNotificationBtn     Hold the offline notification button instance
     */
    public void setNacOfflineCapability(Context context, ImageView mainOfflineNotificationImg, Button offlineNotificationBtn) {
        String title = MLADataManager.getMLABaseDataModel().getMLACardAppData()
                               .getContent()
                               .getAppOffline()
                               .getButtonText();

        if (title != null) {
            offlineNotificationBtn.setText(title);
        }

        // Unlike the offline banner method, this one assumes a theme is present.
        offlineNotificationBtn.setTextColor(MLAThemeManager.getInstance().parseColor(MLADataManager.getMLABaseDataModel().getMLACardAppData()
                .getTheme()
                .getOfflineButtonTextColor()));

        offlineNotificationBtn.setBackgroundColor(MLAThemeManager.getInstance().parseColor(MLADataManager.getMLABaseDataModel().getMLACardAppData()
                .getTheme()
                .getOfflineButtonBackgroundColor()));

        String imageName = MLADataManager.getMLABaseDataModel().getMLACardAppData()
                .getContent()
                .getAppOffline()
                .getImageName();

        Drawable offlineImage = MLADataManager.getInstance().getImageFromStorage(context, imageName);
        if (offlineImage != null) {
            mainOfflineNotificationImg.setBackground(offlineImage);
        }
    }

    /**
     * Setter method to set the instance for this calling
     * @param instance Instace of this class object
     */

    public static void setInstance(MLAAlertThemeManager instance) {
        // Replaces the shared instance, so every later getInstance call returns this one,
        // including null which makes the next call build a new one.
        mInstance = instance;
    }
}
