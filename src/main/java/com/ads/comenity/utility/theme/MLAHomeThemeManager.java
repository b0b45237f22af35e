/*
 * Applies the home-page look from the shared card data model in MLADataManager to views that home
 * adapters and activities pass in. It sets colours, texts, images and sizes for dual-card rows,
 * scrolling banners, the brand-logo home and the carousel home. One lazily created instance holds
 * a single piece of state: the layout params each dual-card image had before it was collapsed to
 * 0x0. Those params are put back when the same view is later bound to an item that has an image.
 * MLAThemeManager parses colours and sets toolbar titles, and MLAUtility supplies device width and
 * dp-to-pixel conversion.
 */
package com.ads.comenity.utility.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.comenity.home.adapter.MLADualCardHomeAdapter;
import com.ads.comenity.home.adapter.MLAScrollingHomeAdapter;
import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.model.HomePageItem;
import com.ads.comenity.utility.model.Theme;
import com.ads.comenity.utility.util.MLAUtility;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The Class HomeThemeManager
 * This class for theming of MLA Home Page
 */
public class MLAHomeThemeManager {

    /**
     * Tag passed to MLALogger when a lookup of the home item list throws and is caught.
     */
    private static final String TAG = "MLAHomeThemeManager";
    // instance of HomeThemeManager
    private static MLAHomeThemeManager mInstance;
    // layout params an image view had before it was collapsed to 0x0
    private final Map<View, ViewGroup.LayoutParams> mOriginalImageParams = new WeakHashMap<>();

    /**
     * private constructor is to prevent HomeThemeManager instantiation
     */
    private MLAHomeThemeManager() {

    }

    /**
     * get instance of HomeThemeManager
     *
     * @return HomeThemeManager instance
     */
    public static synchronized MLAHomeThemeManager getInstance() {
        // The method is synchronized, so concurrent first calls still create only one instance and
        // share one saved-params map.
        if (mInstance == null) {
            mInstance = new MLAHomeThemeManager();
        }
        return mInstance;
    }

    /**
     * set theme for dual home button
     *
     * @param dualCardButton - button
     * @param item           - HomePageItem
     * @param position       - position
     */
    private void setHomeScreenButton(Button dualCardButton, HomePageItem item, int position, TextView mCardText) {
        // The theme is read fresh on every call; if it is null, no colour branch runs and only the
        // button title and label text are applied.
        Theme themeName = MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme();
        String buttonTitle = item.getButtonTitle();
        // The position picks one of five colour pairs, e.g. position 2 uses the "Three" background
        // and text colours; any position outside 0..4 leaves the button's current colours
        // unchanged.
        if (themeName != null && position == 0) {
            dualCardButton.setBackgroundColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonOneBackgroundColor()));
            dualCardButton.setTextColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonOneTextColor()));
            // The label shares the button's text colour for the same position, so both read alike
            // on the card.
            mCardText.setTextColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonOneTextColor()));
        } else if (themeName != null && position == 1) {
            dualCardButton.setBackgroundColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonTwoBackgroundColor()));
            dualCardButton.setTextColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonTwoTextColor()));
            mCardText.setTextColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonTwoTextColor()));
        } else if (themeName != null && position == 2) {
            dualCardButton.setBackgroundColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonThreeBackgroundColor()));
            dualCardButton.setTextColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonThreeTextColor()));
            mCardText.setTextColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonThreeTextColor()));
        } else if (themeName != null && position == 3) {
            dualCardButton.setBackgroundColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonFourBackgroundColor()));
            dualCardButton.setTextColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonFourTextColor()));
            mCardText.setTextColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonFourTextColor()));
        } else if (themeName != null && position == 4) {
            dualCardButton.setBackgroundColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonFiveBackgroundColor()));
            dualCardButton.setTextColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonFiveTextColor()));
            mCardText.setTextColor(MLAThemeManager.getInstance().parseColor(themeName.getDualHomeButtonFiveTextColor()));
        }
        // A null or empty title keeps whatever text the button already shows instead of blanking
        // it.
        if (buttonTitle != null && !buttonTitle.isEmpty())
            dualCardButton.setText(buttonTitle);

        // The label is shown only when it has text; GONE rather than INVISIBLE lets it take no
        // space in the card.
        if (item.getLabelText() != null && !item.getLabelText().isEmpty()) {
            mCardText.setText(item.getLabelText());
            mCardText.setVisibility(View.VISIBLE);
        } else {
            mCardText.setVisibility(View.GONE);
        }
    }

    /**
     * set theme for Home Image and Home Button
     *
     * @param context          - context
     * @param homeViewHolder   - MLAHomeViewHolder
     * @param homePageItem     - HomePageItem
     * @param rowAdapIndexItem - position
     */
    public void setHomeItemTheme(Context context, MLADualCardHomeAdapter.MLAHomeViewHolder homeViewHolder, HomePageItem homePageItem, int rowAdapIndexItem) {
        Drawable myDrawable = null;
        String imageName = homePageItem.getImageName();
        // getImageName must not return null here; an empty name skips the storage lookup and falls
        // through to the collapsed-image path.
        if (!imageName.isEmpty()) {
            myDrawable = MLADataManager.getInstance().getImageFromStorage(context, imageName);
        }
        if (myDrawable != null) {
            homeViewHolder.mCardImage.setImageDrawable(myDrawable);
            // remove both returns the saved params and clears the entry, so a later collapse of
            // this view records its params afresh.
            ViewGroup.LayoutParams originalParams = mOriginalImageParams.remove(homeViewHolder.mCardImage);
            // Null when this view was never collapsed; its current params are then left as they
            // are.
            if (originalParams != null) {
                homeViewHolder.mCardImage.setLayoutParams(originalParams);
            }
            homeViewHolder.mCardImage.setVisibility(View.VISIBLE);
        } else {
            // The view is hidden and also given 0x0 params, so it takes no space even under a
            // parent that still measures GONE children.
            homeViewHolder.mCardImage.setVisibility(View.GONE);
            LinearLayout.LayoutParams image_param = new LinearLayout.LayoutParams(0, 0);
            // Only the first collapse records params; without this check a second collapse would
            // store the 0x0 params and lose the real ones.
            if (!mOriginalImageParams.containsKey(homeViewHolder.mCardImage)) {
                mOriginalImageParams.put(homeViewHolder.mCardImage, homeViewHolder.mCardImage.getLayoutParams());
            }
            homeViewHolder.mCardImage.setLayoutParams(image_param);
            // The button height depends on screen width in dp. Widths at or below
            // THREE_SIXTY_DP_DEVICE get one height, widths above FOUR_HUNDRED_DP_DEVICE get
            // another, and widths between keep the button's current params.
            float width = MLAUtility.getDeviceWidthInDP(context);
            if (width <= MLAAppConstants.THREE_SIXTY_DP_DEVICE) {
                LinearLayout.LayoutParams button_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MLAUtility.dpToPx(MLAAppConstants.HOME_DUAL_CARD_BUTTON_HEIGHT_ON_THREE_SIXTY));
                button_param.setMargins(0, 0, 0, 0);
                homeViewHolder.mCardButton.setLayoutParams(button_param);
            } else if (width > MLAAppConstants.FOUR_HUNDRED_DP_DEVICE) {
                LinearLayout.LayoutParams button_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MLAUtility.dpToPx(MLAAppConstants.HOME_DUAL_CARD_BUTTON_HEIGHT_ON_FOUR_HUNDRED));
                button_param.setMargins(0, 0, 0, 0);
                homeViewHolder.mCardButton.setLayoutParams(button_param);
            }
        }
        // The button and label are themed whether or not an image was found; the adapter row index
        // serves as the colour position.
        setHomeScreenButton(homeViewHolder.mCardButton, homePageItem, rowAdapIndexItem, homeViewHolder.mCardText);
    }

    /**
     * get home page image and button name from card cach
     *
     * @return List - list of image and buttonname
     */
    //We are getting the Home page item list object.
    public List<HomePageItem> getHomeItemList() {
        List<HomePageItem> homePageItems = null;
        try {
            // A null anywhere along this chain is caught, and the method then returns null, so
            // callers must handle a null list as well as an empty one.
            homePageItems = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getHomePageItems();
        } catch (NullPointerException ex) {
            // Only the exception message is logged; the stack trace is dropped.
            MLALogger.e(TAG, ex.getMessage());
        }
        return homePageItems;
    }

    /**
     * Theme method for setting scrolling home banner image
     */
    public void setScrollingHomeItemTheme(Context context, MLAScrollingHomeAdapter.MLAScrollingHomeHolder homeViewHolder, HomePageItem homePageItem, int position) {
        Drawable myDrawable = null;
        String imageName = homePageItem.getImageName();
        // Same empty-name rule as the dual-card path; an empty name leaves myDrawable null.
        if (!imageName.isEmpty()) {
            myDrawable = MLADataManager.getInstance().getImageFromStorage(context, imageName);
        }
        // Without a drawable the banner view is not touched at all, so it keeps the visibility and
        // image it already had.
        if (myDrawable != null) {
            homeViewHolder.mScollingHomeImage.setVisibility(View.VISIBLE);
            float width = MLAUtility.getDeviceWidthInDP(context);
            if (width <= MLAAppConstants.THREE_SIXTY_DP_DEVICE) {
                // Only the first banner, and only when the configured height type matches
                // HOME_SCROLLING_IMAGE_HEIGHT_TYPE, has its height overridden. The height is
                // written into the existing params object before the drawable is set.
                if (MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getScrollingHomeImageHeightType() == MLAAppConstants.HOME_SCROLLING_IMAGE_HEIGHT_TYPE && position == 0) {
                    homeViewHolder.mScollingHomeImage.getLayoutParams().height = MLAUtility.dpToPx(MLAAppConstants.HOME_SCROLLING_BANNER_IMAGE_ON_THREE_SIXTY);
                }
            } else if (width > MLAAppConstants.FOUR_HUNDRED_DP_DEVICE) {
                if (MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getScrollingHomeImageHeightType() == MLAAppConstants.HOME_SCROLLING_IMAGE_HEIGHT_TYPE && position == 0) {
                    homeViewHolder.mScollingHomeImage.getLayoutParams().height = MLAUtility.dpToPx(MLAAppConstants.HOME_SCROLLING_BANNER_IMAGE_ON_FOUR_HUNDRED);
                }
            }
            // The drawable is set after any height change.
            homeViewHolder.mScollingHomeImage.setImageDrawable(myDrawable);
        }
    }

    /**
     * SetTheme method for changing themes for main Home Activity.
     */
    public void setHomeBrandLogo(AppCompatActivity activity, ImageView mImageView, FrameLayout mContainerLayout) {
        // The toolbar title comes from the home content's top bar title.
        MLAThemeManager.getInstance().setToolBarTitle(activity, MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getTopBarTitle());
        String logoImage = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getBrandLogoImageName();
        String homeBackgroundImage = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getBackgroundImageName();
        // Unlike the background, the logo name is looked up without an empty-name check.
        Drawable myDrawableLogo = MLADataManager.getInstance().getImageFromStorage(activity, logoImage);
        Drawable myDrawableBackground = null;
        if (!homeBackgroundImage.isEmpty()) {
            myDrawableBackground = MLADataManager.getInstance().getImageFromStorage(activity, homeBackgroundImage);
        }
        // When no logo drawable is found, the image view keeps whatever it already shows.
        if (myDrawableLogo != null) {
            mImageView.setImageDrawable(myDrawableLogo);
        }
        // A stored background image wins; otherwise the theme's home template colour fills the
        // container, so it always gets one or the other.
        if (myDrawableBackground != null) {
            mContainerLayout.setBackground(myDrawableBackground);
        } else {
            mContainerLayout.setBackgroundColor(MLAThemeManager.getInstance().parseColor(MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getHomeTemplateBackgroundColor()));
        }
    }

    /**
     * SetTheme method for Carousal Home.
     */
    public void setThemeForCarouselHome(AppCompatActivity activity, LinearLayout activity_home, ImageView mCarouselHomeImageView1, ImageView mCarouselHomeImageView6, ImageButton mCarouselHomeImageButton2, ImageButton mCarouselHomeImageButton3, ImageButton mCarouselHomeImageButton4, ImageButton mCarouselHomeImageButton5) {
        // Read without the null guard used by getHomeItemList, so a missing part of the data model
        // throws here.
        List<HomePageItem> homePageItems = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getHomePageItems();
        // Title and background follow the same rules as setHomeBrandLogo: image first, theme
        // colour as fallback.
        MLAThemeManager.getInstance().setToolBarTitle(activity, MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getTopBarTitle());
        String homeBackgroundImage = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getBackgroundImageName();
        Drawable myDrawableBackground = null;
        if (!homeBackgroundImage.isEmpty()) {
            myDrawableBackground = MLADataManager.getInstance().getImageFromStorage(activity, homeBackgroundImage);
        }
        if (myDrawableBackground != null) {
            activity_home.setBackground(myDrawableBackground);
        } else {
            activity_home.setBackgroundColor(MLAThemeManager.getInstance().parseColor(MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getHomeTemplateBackgroundColor()));
        }
        // For carousel home imagename and image on button is same.

        String[] imageListArray = new String[homePageItems.size()];
        // Index i of the drawable array matches item i, and an entry is null when storage has no
        // image for that name; each image both fills a side icon and serves as a button
        // background.
        Drawable[] myDrawableImageList = new Drawable[homePageItems.size()];
        for (int i = 0; i < homePageItems.size(); i++) {
            imageListArray[i] = homePageItems.get(i).getImageName();
            myDrawableImageList[i] = MLADataManager.getInstance().getImageFromStorage(activity, imageListArray[i]);
        }

        //Setting Image for side of Icon
        if (myDrawableImageList[0] != null) {
            // Indices 0 to 3 are read without a size check, so the item list must hold at least
            // four items or an ArrayIndexOutOfBoundsException is thrown.
            mCarouselHomeImageView1.setImageDrawable(myDrawableImageList[0]);
        }
        if (myDrawableImageList[1] != null) {
            mCarouselHomeImageButton2.setBackground(myDrawableImageList[1]);
        }
        if (myDrawableImageList[2] != null) {
            mCarouselHomeImageButton3.setBackground(myDrawableImageList[2]);
        }
        if (myDrawableImageList[3] != null) {
            mCarouselHomeImageButton4.setBackground(myDrawableImageList[3]);
        }
        // 1 + 3 is index 4, the fifth item, used only when there are more than four items; e.g.
        // with five items button 5 is set and image view 6 is left untouched.
        if (1 + 3 < homePageItems.size()) {
            if (myDrawableImageList[1 + 3] != null) {
                mCarouselHomeImageButton5.setBackground(myDrawableImageList[1 + 3]);
            }
            //Setting Image for side of Icon
            if (1 + 4 < homePageItems.size()) {
                // 1 + 4 is index 5, the sixth item, which goes to the second side icon only when
                // there are more than five items.
                if (myDrawableImageList[1 + 4] != null) {
                    mCarouselHomeImageView6.setImageDrawable(myDrawableImageList[1 + 4]);
                }
            }

        }

    }

    /**
     * get scrolling home page image and button name from card cach
     *
     * @return List - list of image and buttonname
     */
    //We are getting the Home page item list object.
    public List<HomePageItem> getScrollingHomeItemList() {
        // Reads the same home-page item list as getHomeItemList, so both return the same list or
        // null.
        List<HomePageItem> homePageItems = null;
        try {
            homePageItems = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getHomePageItems();
        } catch (NullPointerException ex) {
            MLALogger.e(TAG, ex.getMessage());
        }
        return homePageItems;
    }

}
