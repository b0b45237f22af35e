/*
 * Applies colours, images and texts from the card app data model to the views of the toolbar,
 * navigation drawer, contact us, opt-in, opt-out and web view screens, and finds positions of
 * items in the drawer's menu list. Each method reads the Theme and content from
 * MLADataManager.getMLABaseDataModel() at the moment it runs, so it uses the data loaded at that
 * time; apart from the shared instance, the class keeps no state between calls. Every colour
 * string goes through parseColor, which turns an empty or unreadable code into 0. Only the two
 * list getters catch a missing link in the data chain; every other method needs the model, its
 * card app data, its theme and the content parts it reads to be present before it is called.
 */
package com.ads.comenity.utility.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.comenity.contactus.MLAContactUsViewHolder;
import com.ads.comenity.hamburgermenu.adapter.MLANavigationDrawerAdapter;
import com.ads.comenity.hamburgermenu.view.MLANavDrawerItemViewHolder;
import com.ads.comenity.nac.MLANacManager;
import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.model.ContactUsItem;
import com.ads.comenity.utility.model.MLACardAppData;
import com.ads.comenity.utility.model.MenuItem;
import com.ads.comenity.utility.model.OptIn;
import com.ads.comenity.utility.model.OptOut;
import com.ads.comenity.utility.model.Theme;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.util.MLAUtility;

import java.util.List;

public class MLAThemeManager {

    /**
     * Shared instance, created on first use by getInstance or replaced through setInstance.
     */
    private static MLAThemeManager mInstance;
    private final static String TAG = MLAThemeManager.class.getSimpleName();
    private static boolean mIsPosted = true;

    private MLAThemeManager() {
    }

    /**
     * Synchronized so that two threads calling this at the same time cannot each create their own
     * instance.
     */
    public static synchronized MLAThemeManager getInstance() {
        if (mInstance == null) {
            mInstance = new MLAThemeManager();
        }
        return mInstance;
    }

    /**
     * Replaces the instance that getInstance returns from then on; passing null makes the next
     * getInstance call create a fresh one.
     */
    public static void setInstance(MLAThemeManager themeManager) {
        mInstance = themeManager;
    }


    /**
     * set the theme/colors for toolbar
     *
     * @param mlaBaseActivity : the base activity reference
     * @param toolbar         :the toolbar view
     * @param setAsActionBar  : boolean value to indicate whether the toolbar is installed as the
     *                        support action bar with the home icon shown (the home activity's
     *                        drawer toggle decides when the up button shows)
     */
    public void setToolBarTheme(AppCompatActivity mlaBaseActivity, Toolbar toolbar, boolean setAsActionBar) {
        // The colours are applied to the toolbar whether or not it becomes the action bar.
        Theme theme = MLADataManager.getMLABaseDataModel().getMLACardAppData().
                getTheme();
        toolbar.setBackgroundColor(parseColor(theme.getNavigationBarColor()));
        toolbar.setTitleTextColor(parseColor(theme.getNavigationBarTitleColor()));
        if (setAsActionBar) {
            // setSupportActionBar must come first, because getSupportActionBar only returns this
            // toolbar's action bar after it is installed.
            mlaBaseActivity.setSupportActionBar(toolbar);
            mlaBaseActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * set the toolbar title from JSON
     *
     * @param mlaBaseActivity
     * @param navBarTitle
     */
    public void setToolBarTitle(AppCompatActivity mlaBaseActivity, String navBarTitle) {
        // A missing action bar or a null title leaves the current title unchanged, but an empty
        // title is still set.
        if (mlaBaseActivity.getSupportActionBar() != null && navBarTitle != null)
            mlaBaseActivity.getSupportActionBar().setTitle(navBarTitle);
    }


    /**
     * set the theme/colors for hamburger menu items
     *
     * @param context          :Context
     * @param holder           : ViewHolder object
     * @param menuItem         :menuItem
     * @param isSelectedColour :boolean value to indicate selected
     */
    public void setNavMenuItemTheme(Context context, MLANavDrawerItemViewHolder holder,
                                    MenuItem menuItem, boolean isSelectedColour) {
        // The icon is looked up in local storage under the file name taken from the item's image
        // URL.
        Drawable drawable = MLADataManager.getInstance()
                .getImageFromStorage(context, MLADataManager.getInstance().
                        getFileNameFromUrl(menuItem.getItemImageURL()));
        // If the stored image cannot be found, the icon view keeps whatever drawable it already
        // had.
        if (drawable != null)
            holder.drawerItemIconIV.setImageDrawable(drawable);
        Theme theme = MLADataManager.getMLABaseDataModel().getMLACardAppData().
                getTheme();
        // The selected row takes the selection colour and the others take the list background
        // colour, so the highlighted row stands out against the list behind it.
        String strColor = "";
        if (isSelectedColour) {
            strColor = theme.getMenuItemSelectionColor();
        } else {
            strColor = theme.getMenuListBackgroundColor();
        }
        holder.itemView.setBackgroundColor(parseColor(strColor));
        holder.drawerItemTitleTV.setTextColor(parseColor(theme.getMenuItemTextColor()));
        holder.drawerItemTitleTV.setText(menuItem.getItemTitle());
    }

    /**
     * get the list of menu items from JSON
     *
     * @return List<MenuItem>
     */
    public List<MenuItem> getNavMenuItemList() {
        // Stays null when any link in the chain is missing, so callers must handle a null list as
        // well as an empty one.
        List<MenuItem> menuItemsList = null;
        try {
            menuItemsList = MLADataManager.getMLABaseDataModel().
                    getMLACardAppData().getContent().getMenuItems();
        } catch (NullPointerException ex) {
            MLALogger.e(TAG, ex.getMessage());
        }
        return menuItemsList;
    }

    /**
     * set the hamburgerMenuList's background colour
     *
     * @param menuList
     */
    public void setHamburgerTheme(RecyclerView menuList) {
        // Uses the same list background colour as unselected rows in setNavMenuItemTheme, so
        // unselected rows blend into the list.
        String strColor = MLADataManager.getMLABaseDataModel().
                getMLACardAppData().getTheme().getMenuListBackgroundColor();
        menuList.setBackgroundColor(parseColor(strColor));
    }

    /**
     * set the theme to contactUs element by pasing color code from themes(json)
     *
     * @param holder     reference to the ViewHolder
     * @param contactUs
     */
    public void setContactUsItemTheme(MLAContactUsViewHolder holder, ContactUsItem contactUs) {
        // All colours are parsed before the null check, so they are computed even when contactUs
        // is null.
        Theme theme = MLADataManager.getMLABaseDataModel().
                getMLACardAppData().getTheme();
        int headerTextColor = parseColor
                (theme.getContactUsTextDefaultColor());
        int firstPhoneColorTextValue = parseColor
                (theme.getContactUsTextHighlightColor());
        int secondPhoneColorValue = parseColor
                (theme.getContactUsTextHighlightColor());
        int lineColor = parseColor
                (theme.getContactUsLineSeparatorColor());
        // When contactUs is null no text or visibility is touched and the separator keeps its
        // colour, but the margins below are still applied.
        if (contactUs != null) {
            // Both branches set visibility explicitly, so a holder that is bound again for a
            // different item does not keep a field shown or hidden from the earlier item.
            if (contactUs.getHeaderText() != null && !contactUs.getHeaderText().isEmpty()) {
                holder.headerTextTV.setVisibility(View.VISIBLE);
                holder.headerTextTV.setText(contactUs.getHeaderText());
                holder.headerTextTV.setTextColor(headerTextColor);
            } else {
                holder.headerTextTV.setVisibility(View.GONE);
            }
            // A label and its value appear only as a pair: if either is null or empty, both views
            // are hidden, so a label is never shown without its value.
            if (contactUs.getFirstPhoneNoText() == null ||
                    contactUs.getFirstPhoneNoTextValue() == null ||
                    contactUs.getFirstPhoneNoText().isEmpty() ||
                    contactUs.getFirstPhoneNoTextValue().isEmpty()) {
                holder.firstPhoneTextTV.setVisibility(View.GONE);
                holder.firstPhoneNoTextValueTV.setVisibility(View.GONE);
            } else {
                holder.firstPhoneTextTV.setVisibility(View.VISIBLE);
                holder.firstPhoneNoTextValueTV.setVisibility(View.VISIBLE);
                holder.firstPhoneTextTV.setText(contactUs.getFirstPhoneNoText());
                holder.firstPhoneNoTextValueTV.setText(contactUs.getFirstPhoneNoTextValue());
                holder.firstPhoneTextTV.setTextColor(headerTextColor);
                // The phone value uses the highlight colour while its label uses the default text
                // colour.
                holder.firstPhoneNoTextValueTV.setTextColor(firstPhoneColorTextValue);
            }
            if (contactUs.getSecondPhoneNoText() == null ||
                    contactUs.getSecondPhoneNoTextValue() == null ||
                    contactUs.getSecondPhoneNoText().isEmpty() ||
                    contactUs.getSecondPhoneNoTextValue().isEmpty()) {
                holder.secondPhoneNoTextTV.setVisibility(View.GONE);
                holder.secondPhoneNoTextValueTV.setVisibility(View.GONE);
            } else {
                holder.secondPhoneNoTextTV.setVisibility(View.VISIBLE);
                holder.secondPhoneNoTextValueTV.setVisibility(View.VISIBLE);
                holder.secondPhoneNoTextTV.setText(contactUs.getSecondPhoneNoText());
                holder.secondPhoneNoTextValueTV.setText(contactUs.getSecondPhoneNoTextValue());
                holder.secondPhoneNoTextTV.setTextColor(headerTextColor);
                holder.secondPhoneNoTextValueTV.setTextColor(secondPhoneColorValue);
            }
            if (contactUs.getContactHoursText() == null ||
                    contactUs.getContactHoursTextValue() == null ||
                    contactUs.getContactHoursText().isEmpty() ||
                    contactUs.getContactHoursTextValue().isEmpty()) {
                holder.contactHoursTextTV.setVisibility(View.GONE);
                holder.contactHoursTextValueTV.setVisibility(View.GONE);
            } else {
                holder.contactHoursTextTV.setVisibility(View.VISIBLE);
                holder.contactHoursTextValueTV.setVisibility(View.VISIBLE);
                holder.contactHoursTextTV.setText(contactUs.getContactHoursText());
                holder.contactHoursTextValueTV.setText(contactUs.getContactHoursTextValue());
                holder.contactHoursTextTV.setTextColor(headerTextColor);
                // Unlike the phone rows, both the hours label and its value use the default text
                // colour.
                holder.contactHoursTextValueTV.setTextColor(headerTextColor);
            }
            // The note stands alone, so only its own text decides whether it shows.
            if (contactUs.getContactHoursNoteText() == null ||
                    contactUs.getContactHoursNoteText().isEmpty()) {
                holder.contactHoursNoteTextTV.setVisibility(View.GONE);
            } else {
                holder.contactHoursNoteTextTV.setVisibility(View.VISIBLE);
                holder.contactHoursNoteTextTV.setText(contactUs.getContactHoursNoteText());
                holder.contactHoursNoteTextTV.setTextColor(headerTextColor);
            }

            if (contactUs.getAddressText() == null ||
                    contactUs.getAddressTextValue() == null ||
                    contactUs.getAddressText().isEmpty() ||
                    contactUs.getAddressTextValue().isEmpty()) {
                holder.addressTextTV.setVisibility(View.GONE);
                holder.addressTextValueTV.setVisibility(View.GONE);
            } else {
                holder.addressTextTV.setVisibility(View.VISIBLE);
                holder.addressTextValueTV.setVisibility(View.VISIBLE);
                holder.addressTextTV.setText(contactUs.getAddressText());
                holder.addressTextValueTV.setText(contactUs.getAddressTextValue());
                holder.addressTextTV.setTextColor(headerTextColor);
                holder.addressTextValueTV.setTextColor(headerTextColor);
            }
            // drawing line separator in between the layouts

            holder.lineSeparatorTV.setBackgroundColor(lineColor);

        }
        // adding space on left and right sides of the contact us header and each element
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are converted from dp to pixels; for example on a screen whose density is 2.0
        // the 15 dp right margin becomes 30 pixels, while the top and bottom margins stay 0.
        layoutParams.setMargins(MLAUtility.dpToPx(MLAAppConstants.CONTACT_US_ROW_MARGIN_LEFT), 0,
                MLAUtility.dpToPx
                        (15),
                0);
        // Replaces the item's layout parameters with full-width, wrap-content ones each time the
        // item is themed.
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * get the ContactUsItem model object from the JSON for contactUS screen
     *
     * @return List<ContactUsItem>
     */
    public List<ContactUsItem> getContactUsItemList() {
        List<ContactUsItem> contactUsList = null;
        try {
            contactUsList = MLADataManager.getMLABaseDataModel().
                    getMLACardAppData().getContent().getContactUs().getContactUsItem();
        } catch (NullPointerException ex) {
            MLALogger.e(TAG, ex.getMessage());
        }
        return contactUsList;
    }

    /**
     * set the theme/colors to contact us view
     *
     * @param mlaBaseActivity : the base activity reference
     */
    public void setContactUsBackground(AppCompatActivity mlaBaseActivity, FrameLayout contactUsLayout) {
        // The contact us content is read without null checks, so it must be present in the data
        // model before this runs.
        MLACardAppData mlaCardAppData = MLADataManager.getMLABaseDataModel().
                getMLACardAppData();
        // setting contact us screen title in tool bar
        setToolBarTitle(mlaBaseActivity, mlaCardAppData.getContent().getContactUs().getTopBarTitle());
        // setting the contact us background image from JSON
        if (mlaCardAppData.getContent().getContactUs().getBackgroundImageName() != null) {
            Drawable contactUsBackgroundDrawable = MLADataManager.getInstance().
                    getImageFromStorage(mlaBaseActivity, mlaCardAppData.getContent().getContactUs().getBackgroundImageName());
            if (contactUsBackgroundDrawable != null) {
                contactUsLayout.setBackground(contactUsBackgroundDrawable);
            } else {
                contactUsLayout.setBackgroundColor(parseColor(mlaCardAppData.getTheme().getContactUsPageBackgroundColor()));
            }
        } else {
            contactUsLayout.setBackgroundColor(parseColor(mlaCardAppData.getTheme().getContactUsPageBackgroundColor()));
        }

    }

    /**
     * Method to set theme of all views in OptIn screen.
     *
     * @param mlaBaseActivity : reference to activity.
     * @param optInImageIV :  reference to ImageView
     *
     * @param layout : reference to background layout
     * @param noThanksButton :  reference to button
     * @param getStartedButton : reference to button
     */
    public void setOptInScreenTheme(AppCompatActivity mlaBaseActivity,
                                    ImageView optInImageIV,
                                    LinearLayout layout,
                                    Button noThanksButton,
                                    Button getStartedButton) {
        // Both the opt-in content and the theme are read without null checks, so they must be
        // loaded before the screen is themed.
        OptIn optIn = MLADataManager.
                getMLABaseDataModel().getMLACardAppData().
                getContent().getOptIn();
        Theme theme = MLADataManager.
                getMLABaseDataModel().getMLACardAppData().
                getTheme();
        Drawable optInDrawableImage = MLADataManager.getInstance()
                .getImageFromStorage(mlaBaseActivity, optIn.getInfoImageName());
        // If no stored image is found under the info image name, the image view keeps its current
        // drawable.
        if (optInDrawableImage != null) {
            optInImageIV.setImageDrawable(optInDrawableImage);

        }
        // background of optin layout
        layout.setBackgroundColor(parseColor(theme.
                getOptInLayoutBackgroundColor()));
        // setting background colour of NoThanks button
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(parseColor(theme.getOptInNoThanksButtonBackgroundColor()));
        // The No Thanks outline uses the Get Started background colour, giving it a 2 pixel border
        // in that colour around its own fill.
        drawable.setStroke(2, parseColor(theme.getOptInGetStartedButtonBackgroundColor()));
        noThanksButton.setBackground(drawable);
        // setting text and text colour
        noThanksButton.setText(optIn.getNoThanksButtonText());
        noThanksButton.setTextColor(parseColor(theme.getOptInNoThanksButtonTextColor()));
        // setting background colour of get started button
        GradientDrawable getStartedDrawable = new GradientDrawable();
        getStartedDrawable.setShape(GradientDrawable.RECTANGLE);
        getStartedDrawable.setColor(parseColor(theme.getOptInGetStartedButtonBackgroundColor()));
        // Fill and outline share one colour, so the 2 pixel stroke blends into the fill.
        getStartedDrawable.setStroke(2, parseColor(theme.getOptInGetStartedButtonBackgroundColor()));
        getStartedButton.setBackground(getStartedDrawable);
        //setting text and text colour
        getStartedButton.setText(optIn.getGetStartedButtonText());
        getStartedButton.setTextColor(parseColor(theme.getOptInGetStartedButtonTextColor()));

    }

    /**
     * get the info image navigation value
     *
     * @return InfoImageNavigationValue : the screen's unique value/id through which it can be
     * recognized
     */
    public String getOptInScreenInfoImageNavigationValue() {
        // A missing link in the chain is not caught here and the exception reaches the caller.
        String infoImgNavigationValue =
                MLADataManager.
                        getMLABaseDataModel().getMLACardAppData().
                        getContent().getOptIn().getInfoImageNavigationValue();
        return infoImgNavigationValue;
    }

    /**
     * Returns the top bar title that goes with the info image navigation value; a missing link in
     * the chain is not caught here either.
     */
    public String getOptInScreenInfoImageTopBarTitle() {
        String topBarTitle =
                MLADataManager.
                        getMLABaseDataModel().getMLACardAppData().
                        getContent().getOptIn().getInfoImageNavigationTopBarTitle();
        return topBarTitle;
    }
    /**
     * Method to set theme of all views in OptOut screen.
     *
     * @param mlaBaseActivity : reference to activity.
     * @param optOutImageIV : Reference to OptOut ImageView
     * @param optOutLayout : Reference to OptOut layout background.
     * @param button : Reference to ok button
     *
     */
    public void setOptOutScreenTheme(AppCompatActivity mlaBaseActivity,
                                     ImageView optOutImageIV,
                                     LinearLayout optOutLayout,
                                     Button button) {

        // Follows the same steps as setOptInScreenTheme, with a single button.
        OptOut optOut = MLADataManager.
                getMLABaseDataModel().getMLACardAppData().
                getContent().getOptOut();
        Theme theme = MLADataManager.
                getMLABaseDataModel().getMLACardAppData().
                getTheme();
        Drawable optOutDrawableImage = MLADataManager.getInstance()
                .getImageFromStorage(mlaBaseActivity, optOut.getInfoImageName());
        // The image view keeps its current drawable when no stored image is found.
        if (optOutDrawableImage != null) {
            optOutImageIV.setImageDrawable(optOutDrawableImage);
        }
        // background of optout layout
        optOutLayout.setBackgroundColor(parseColor(theme.
                getOptOutLayoutBackgroundColor()));
        // setting background colour of ok button
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(parseColor(theme.getOptOutButtonBackgroundColor()));
        // Stroke and fill use the same colour, so the 2 pixel outline does not show as a separate
        // border.
        drawable.setStroke(2, parseColor(theme.getOptOutButtonBackgroundColor()));
        button.setBackground(drawable);
        // setting text and text colour
        button.setText(optOut.getButtonText());
        button.setTextColor(parseColor(theme.getOptOutButtonTextColor()));
    }

    /**
     * Returns the index of the first menu item whose navigation type equals navigationType and
     * whose navigation value matches navigationId ignoring case, or -1 when no item matches.
     */
    public int getMenuItemPositionForNavigationValue(int navigationType, String navigationId) {
        List<MenuItem> menuItemList = getNavMenuItemList();
        for (int itemCount = 0; itemCount < menuItemList.size(); itemCount++) {
            MenuItem menuItem = menuItemList.get(itemCount);
            // The type is compared first, so an item with the right value but another type is
            // skipped; for example type 2 with "nac/secure_home" does not match a search for type
            // 1.
            if (menuItem.getNavigationType() == navigationType)
                if (menuItem.getNavigationValue().equalsIgnoreCase(navigationId)) {
                    return itemCount;
                }
        }

        return -1;
    }

    /**
     * Returns the index of the home screen in the menu list, or HOME_NOT_FOUND when the home item
     * is missing or is not one of the known home screens.
     */
    public int getHomePosition() {
        boolean isFound = false;
        // The home navigation value comes from the content's home section and is matched against
        // each menu item's navigation value ignoring case.
        String homeId = MLADataManager
                .getMLABaseDataModel()
                .getMLACardAppData()
                .getContent()
                .getHome()
                .getNavigationValue();
        int homeItemIndex;
        // getNavMenuItemList is called again on each pass and each access, reading the same data
        // model every time.
        for (homeItemIndex = 0; homeItemIndex < MLAThemeManager.getInstance().
                getNavMenuItemList().size(); homeItemIndex++) {
            if (homeId.equalsIgnoreCase(MLAThemeManager.getInstance()
                    .getNavMenuItemList().get(homeItemIndex).getNavigationValue())) {
                int type = MLAThemeManager.getInstance().getNavMenuItemList()
                        .get(homeItemIndex).getNavigationType();
                String navValue = MLAThemeManager.getInstance().getNavMenuItemList().
                        get(homeItemIndex).getNavigationValue();
                // type 1 is a native screen, type 2 is a NAC screen
                isFound = ((type == MLANavigationManager.NAVIGATION_TYPE_NATIVE &&
                        (navValue.equalsIgnoreCase("native/home/carousel") ||
                                navValue.equalsIgnoreCase("native/home/scrolling") ||
                                navValue.equalsIgnoreCase("native/home/dual"))) ||

                        type == MLANavigationManager.NAVIGATION_TYPE_NAC &&
                                (navValue.equalsIgnoreCase("nac/secure_home") ||
                                        navValue.equalsIgnoreCase("nac/configured_home")));

                // The loop stops at the first item whose value matches, so only that item is
                // checked; a later item with the same value is never tried. For example, with home
                // value "native/home/dual" matching item 3 of type 1, the method returns 3.
                break;
            }
        }
        // If no item matches, the loop ends with the index equal to the list size and isFound
        // still false, so HOME_NOT_FOUND is returned in place of an index.
        return isFound ? homeItemIndex : MLAAppConstants.HOME_NOT_FOUND;
    }

    /**
     * method to set selected position.
     *
     * @param navigationDrawerAdapter :  Reference to NavigationDrawerAdapter.
     * @param selectedPosition        :  position.
     */
    public void setSelectedMenuItemPosition(MLANavigationDrawerAdapter navigationDrawerAdapter,
                                            int selectedPosition) {
        // A null adapter makes the call do nothing.
        if (navigationDrawerAdapter != null) {
            try {
                // The position is stored before notifyDataSetChanged, so the rows are redrawn with
                // the new selection.
                navigationDrawerAdapter.setSelectedPosition(selectedPosition);
                navigationDrawerAdapter.notifyDataSetChanged();
            } catch (ArrayIndexOutOfBoundsException ex) {
                MLALogger.d(TAG, ex.getMessage());
            }

        }
    }

    /**
     * The toolbar and the layout around it both take the navigation bar colour, so the web view
     * header reads as one block; all text views, including the back and forward ones, take the
     * title colour.
     */
    public void setThemeForWebViewActivity(Toolbar webViewToolbar,
                                           LinearLayout toolbarLayout,
                                           TextView loadingTV,
                                           TextView changeInformationTV,
                                           TextView back_button,
                                           TextView forward_button,
                                           String title) {
        Theme theme = MLADataManager
                .getMLABaseDataModel()
                .getMLACardAppData()
                .getTheme();
        String bgColorCode = theme.getNavigationBarColor();
        webViewToolbar.setBackgroundColor(parseColor(bgColorCode));
        toolbarLayout.setBackgroundColor(parseColor(bgColorCode));
        loadingTV.setTextColor(parseColor(theme.getNavigationBarTitleColor()));
        // The title is shown in the loading text view, not set on the toolbar itself.
        loadingTV.setText(title);
        back_button.setTextColor(parseColor(theme.getNavigationBarTitleColor()));
        forward_button.setTextColor(parseColor(theme.getNavigationBarTitleColor()));
        changeInformationTV.setTextColor(parseColor(theme.getNavigationBarTitleColor()));


    }

    /**
     * Themes the web view fragment's header and sets its refresh image; the title text is not
     * changed here, only its colour.
     */
    public void setThemeForWebViewFragment(Activity mlaBaseActivity,
                                           LinearLayout toolbarLayout,
                                           TextView titleTV,
                                           TextView changeInformationTV,
                                           ImageView refreshImageView) {
        Theme theme = MLADataManager
                .getMLABaseDataModel()
                .getMLACardAppData()
                .getTheme();
        String bgColorCode = theme.getNavigationBarColor();
        toolbarLayout.setBackgroundColor(parseColor(bgColorCode));
        titleTV.setTextColor(parseColor(theme.getNavigationBarTitleColor()));
        changeInformationTV.setTextColor(parseColor(theme.getNavigationBarTitleColor()));
        // The refresh image name is read from the home content, so the home section must be
        // present even on web view screens.
        String imageName = MLADataManager.
                getMLABaseDataModel().getMLACardAppData().getContent().getHome().
                getWebViewRefreshImage();
        Drawable refreshDrawable = MLADataManager.getInstance().getImageFromStorage(mlaBaseActivity,
                imageName);
        // The refresh image is set as the view's background, not its image drawable, and is left
        // unchanged if no stored image is found.
        if (refreshDrawable != null) {
            refreshImageView.setBackground(refreshDrawable);
        }

    }

    /**
     * Combines the two steps above: header and toolbar colours as in setThemeForWebViewActivity
     * and the refresh image as in setThemeForWebViewFragment.
     */
    public void setThemeForInnerWebViewFragment(Activity mlaBaseActivity,
                                                LinearLayout webViewToolbar,
                                                TextView titleTV,
                                                TextView changeInformationTV,
                                                RelativeLayout toolbarLayout,
                                                TextView backTV,
                                                TextView forwardTV,
                                                ImageView refreshImageView) {
        Theme theme = MLADataManager
                .getMLABaseDataModel()
                .getMLACardAppData()
                .getTheme();
        String bgColorCode = theme.getNavigationBarColor();
        webViewToolbar.setBackgroundColor(parseColor(bgColorCode));
        toolbarLayout.setBackgroundColor(parseColor(bgColorCode));
        titleTV.setTextColor(parseColor(theme.getNavigationBarTitleColor()));
        changeInformationTV.setTextColor(parseColor(theme.getNavigationBarTitleColor()));
        backTV.setTextColor(parseColor(theme.getNavigationBarTitleColor()));
        forwardTV.setTextColor(parseColor(theme.getNavigationBarTitleColor()));
        String imageName = MLADataManager.
                getMLABaseDataModel().getMLACardAppData().getContent().getHome().
                getWebViewRefreshImage();
        Drawable refreshDrawable = MLADataManager.getInstance().getImageFromStorage(mlaBaseActivity,
                imageName);
        if (refreshDrawable != null) {
            refreshImageView.setBackground(refreshDrawable);
        }

    }


    /**
     * Asks the account center plugin, fetched for the application, whether the device is rooted.
     */
    public boolean isDeviceRooted(AppCompatActivity mlaBaseActivity) {
        try {
            return MLANacManager.getInstance()
                    .getADSAccountCenterPlugin(mlaBaseActivity.getApplication())
                    .isDeviceRootedInProd();
        } catch (Exception e) {
            MLALogger.log("isDeviceRooted", e.getMessage());
            return false;
        }
    }

    /**
     * Turns a colour code into an ARGB int through Color.parseColor; for example "#FF0000" becomes
     * 0xFFFF0000 and "#80FF0000" keeps the 0x80 alpha.
     */
    public static int parseColor(String colorCode) {
        int color = 0;
        try {
            // Null and empty codes skip parsing and give 0, which is a fully transparent colour.
            if (!TextUtils.isEmpty(colorCode)) {
                color = Color.parseColor(colorCode);
            }
        } catch (Exception e) {
            MLALogger.log(TAG, e.getMessage());
            color = 0;
        }
        return color;
    }
}
