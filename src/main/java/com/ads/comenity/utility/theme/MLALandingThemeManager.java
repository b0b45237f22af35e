/*
 * Applies branding from the shared data model to the four landing tabs and their list rows. Each
 * method reads text, image names and color strings through MLADataManager, loads drawables with
 * getImageFromStorage and turns color strings into ints with MLAThemeManager.parseColor. Tabs are
 * chosen by fixed positions in the content's landing item list: index 0 feeds the my card methods,
 * 1 apply now, 2 terms help and 3 rewards. Fragment-level methods set the toolbar title, top text,
 * brand logo and a background image with a theme color fallback, while item-level methods style
 * one adapter view holder. The list getters supply the rows that those item methods later style,
 * and the data model must be loaded before any method is called.
 */
package com.ads.comenity.utility.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.comenity.landing.adapter.MLAApplyNowAdapter;
import com.ads.comenity.landing.adapter.MLAMyCardAdapter;
import com.ads.comenity.landing.adapter.MLARewardsAdapter;
import com.ads.comenity.landing.adapter.MLATermsHelpAdapter;
import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.model.Content;
import com.ads.comenity.utility.model.LandingItem;
import com.ads.comenity.utility.model.LandingPageItem;
import com.ads.comenity.utility.model.Theme;
import com.ads.comenity.utility.util.MLAUtility;

import java.util.List;

public class MLALandingThemeManager {
    /**
     * Single shared instance, created lazily on the first getInstance call. The class keeps no
     * other state, so every method reads fresh values from the data model each time it runs.
     */
    private static MLALandingThemeManager mInstance = null;

    private MLALandingThemeManager() {
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * separate instances.
     */
    public synchronized static MLALandingThemeManager getInstance() {
        if (mInstance == null) {
            mInstance = new MLALandingThemeManager();
        }
        return mInstance;
    }

    /**
     * Styles one apply now row. The banner and button text are replaced only when the drawable
     * loads and the text is non-empty; otherwise the holder keeps what its layout already shows.
     * The button background and text colors come from the theme on every call, whatever the item
     * holds.
     */
    public void setApplyNowLandingItemTheme(Context context, MLAApplyNowAdapter.MLAApplyNowViewHolder holder, LandingPageItem landingPageItem) {

        String banner = landingPageItem.getImageName();
        String buttonText = landingPageItem.getLinkButtonText();

        // A null drawable leaves the holder's existing banner in place.
        Drawable bannerImage = MLADataManager.getInstance().getImageFromStorage(context, banner);

        if (bannerImage != null) {
            holder.mApplyNowBannerImage.setImageDrawable(bannerImage);
        }
        if (buttonText != null && !buttonText.isEmpty()) {
            holder.mApplyNowButton.setText(buttonText);
        }
        holder.mApplyNowButton.setBackgroundColor(MLAThemeManager.getInstance().parseColor(
                MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingApplyNowButtonBackgroundColor()));
        holder.mApplyNowButton.setTextColor(MLAThemeManager.getInstance().parseColor(
                MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingApplyNowLinkButtonTextColor()));
    }


    /**
     * Themes the apply now tab from landing item 1 and the home brand logo. The background image
     * name must be non-null, because isEmpty is called on it directly. When no image loads, the
     * root layout gets the theme's apply now background color instead, so one of the two branches
     * always sets a background.
     */
    public void setApplyNowLandingFragmentTheme(AppCompatActivity activity, TextView mTopTextView, ImageView mBrandLogo, FrameLayout rootLayout) {

        String content_logo_img = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getBrandLogoImageName();
        // Index 1 matches the entry that getApplyNowLandingItemList reads, so the tab chrome and
        // its rows come from the same landing item.
        String content_bgimage = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(1).getBackgroundImageName();

        Drawable cardImage = MLADataManager.getInstance().getImageFromStorage(activity, content_logo_img);
        Drawable bgImage = null;

        // An empty name skips the storage lookup and leaves bgImage null, which sends control to
        // the color fallback below.
        if (!content_bgimage.isEmpty()) {
            bgImage = MLADataManager.getInstance().getImageFromStorage(activity, content_bgimage);
        }


        /* Toolbar Title */
        MLAThemeManager.getInstance().setToolBarTitle(activity
                , MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(1).getTopBarTitle());
        /* Toolbar Title */

        /* Top Text */
        mTopTextView.setText(MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(1).getPageTopMessage());
        mTopTextView.setTextColor(MLAThemeManager.getInstance().parseColor(
                MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingApplyNowTopTextColor()));
        mTopTextView.setBackgroundColor(MLAThemeManager.getInstance().parseColor(
                MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingApplyNowTopTextBackgroundColor()));

        /* Top Text */

        /* Brand Logo Image Setup */

        if (cardImage != null) {
            mBrandLogo.setImageDrawable(cardImage);
        }
        /* Brand Logo Image Setup */


        /* Root Layout Background Image Setup */
        if (bgImage != null) {
            rootLayout.setBackground(bgImage);
        } else {
            // Reached when the image name was empty or the storage lookup returned null.
            rootLayout.setBackgroundColor(MLAThemeManager.getInstance().parseColor(
                    MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingApplyNowBackgroundColor()));
        }
        /* Root Layout Background Image Setup */

    }


    /**
     * Styles one my card row. Only for the row at position 0, it resizes the banner by device
     * width before setting the drawable. Sizing happens only when the banner drawable loads, and
     * rows at other positions keep the layout params their holder already has.
     */
    public void setMyCardLandingItemTheme(Context context, MLAMyCardAdapter.MLAMyCardViewHolder holder, LandingPageItem landingPageItem, int position) {

        String banner = landingPageItem.getImageName();
        String buttonText = landingPageItem.getLinkButtonText();

        // Width is read in dp so it can be compared directly against the dp constants below.
        float width = MLAUtility.getDeviceWidthInDP(context);


        Drawable bannerImage = MLADataManager.getInstance().getImageFromStorage(context, banner);
        if (bannerImage != null) {
            // Three width bands are tested in order. Below THREE_SIXTY_DP_DEVICE uses
            // MY_CARD_LANDING_BANNER_HEIGHT, above FOUR_HUNDRED_DP_DEVICE uses the four hundred
            // height, and exactly THREE_SIXTY_DP_DEVICE uses the three sixty height. A width that
            // is above THREE_SIXTY_DP_DEVICE but not above FOUR_HUNDRED_DP_DEVICE passes none of
            // the tests and leaves the params unchanged. The equality test is on a float, so it
            // matches only an exact value.
            if (position == 0 && width < MLAAppConstants.THREE_SIXTY_DP_DEVICE) {
                // The height is converted from dp to pixels and the width fills the parent. Only
                // the left and right margins are set; top and bottom stay zero.
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_BANNER_HEIGHT));
                imageParams.setMargins(MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_LEFT), 0, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_RIGHT), 0);
                holder.mMyCardBannerImage.setLayoutParams(imageParams);
            } else if (position == 0 && width > MLAAppConstants.FOUR_HUNDRED_DP_DEVICE) {
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_BANNER_HEIGHT_FOUR_HUNDRED_DP_DEVICE));
                imageParams.setMargins(MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_LEFT), 0, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_RIGHT), 0);
                holder.mMyCardBannerImage.setLayoutParams(imageParams);
            } else if (position == 0 && width == MLAAppConstants.THREE_SIXTY_DP_DEVICE) {
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_BANNER_HEIGHT_THREE_SIXTY_DP_DEVICE));
                imageParams.setMargins(MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_LEFT), 0, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_RIGHT), 0);
                holder.mMyCardBannerImage.setLayoutParams(imageParams);
            }

            holder.mMyCardBannerImage.setImageDrawable(bannerImage);
        }

        if (buttonText != null && !buttonText.isEmpty()) {
            holder.mMyCardButton.setText(buttonText);
        }

        // Only the text color is themed here; unlike the apply now row, the button background
        // stays as laid out.
        holder.mMyCardButton.setTextColor(MLAThemeManager.getInstance().parseColor(
                MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingMyCardLinkButtonTextColor()));
    }


    /**
     * Applies the same position 0 banner sizing as the my card row, with the same constants, to
     * the rewards banner. It then sets the button text, an optional note and both text colors.
     */
    public void setRewardsLandingItemTheme(Context context, MLARewardsAdapter.MLARewardsViewHolder holder, LandingPageItem landingPageItem, int position) {

        String banner = landingPageItem.getImageName();
        String note = landingPageItem.getNotesText();
        String button = landingPageItem.getLinkButtonText();

        float width = MLAUtility.getDeviceWidthInDP(context);
        Drawable bannerImage = MLADataManager.getInstance().getImageFromStorage(context, banner);
        if (bannerImage != null) {
            if (position == 0 && width < MLAAppConstants.THREE_SIXTY_DP_DEVICE) {
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_BANNER_HEIGHT));
                imageParams.setMargins(MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_LEFT), 0, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_RIGHT), 0);
                holder.rewardsBannerImage.setLayoutParams(imageParams);
            } else if (position == 0 && width > MLAAppConstants.FOUR_HUNDRED_DP_DEVICE) {
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_BANNER_HEIGHT_FOUR_HUNDRED_DP_DEVICE));
                imageParams.setMargins(MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_LEFT), 0, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_RIGHT), 0);
                holder.rewardsBannerImage.setLayoutParams(imageParams);
            } else if (position == 0 && width == MLAAppConstants.THREE_SIXTY_DP_DEVICE) {
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_BANNER_HEIGHT_THREE_SIXTY_DP_DEVICE));
                imageParams.setMargins(MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_LEFT), 0, MLAUtility.dpToPx(MLAAppConstants.MY_CARD_LANDING_MARGIN_RIGHT), 0);
                holder.rewardsBannerImage.setLayoutParams(imageParams);
            }
            holder.rewardsBannerImage.setImageDrawable(bannerImage);
        }

        if (button != null && !button.isEmpty()) {
            holder.rewardsButton.setText(landingPageItem.getLinkButtonText());
        }

        // The note is made visible only when it has text. Nothing here hides it, so an empty or
        // null note keeps whatever visibility the holder already had.
        if (note != null && !note.isEmpty()) {
            holder.rewardNote.setVisibility(View.VISIBLE);
            holder.rewardNote.setText(landingPageItem.getNotesText());
        }

        holder.rewardsButton.setTextColor(MLAThemeManager.getInstance().parseColor(
                MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingRewardsLinkButtonTextColor()));

        // The note color is applied even when the note stays hidden.
        holder.rewardNote.setTextColor(MLAThemeManager.getInstance().parseColor(
                MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingRewardsNotesTextColor()));


    }

    /**
     * Method to change the theme of my card tab items
     *
     * @param activity      Current context
     * @param mTopTextView  Top text
     * @param mBrandLogo    Brand logo
     * @param myCardContent Content root layout
     */
    public void setMyCardLandingFragmentTheme(AppCompatActivity activity
            , TextView mTopTextView, ImageView mBrandLogo, FrameLayout myCardContent) {

        // Landing item 0 drives the my card tab. The brand logo name is shared with the other tabs
        // through the home content.
        String content_logo_img = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getBrandLogoImageName();
        String content_bgiImage = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(0).getBackgroundImageName();

        Drawable cardImage = MLADataManager.getInstance().getImageFromStorage(activity, content_logo_img);
        Drawable bgImage = null;

        // As in the apply now tab, the name must be non-null, and an empty name leads to the my
        // card background color fallback.
        if (!content_bgiImage.isEmpty()) {
            bgImage = MLADataManager.getInstance().getImageFromStorage(activity, content_bgiImage);
        }

        MLAThemeManager.getInstance().setToolBarTitle(
                activity, MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(0).getTopBarTitle());

        mTopTextView.setText(MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(0).getPageTopMessage());
        mTopTextView.setTextColor(MLAThemeManager.getInstance().parseColor(
                MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingMyCardTopTextColor()));
        mTopTextView.setBackgroundColor(MLAThemeManager.getInstance().parseColor(
                MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingMyCardTopTextBackgroundColor()));

        if (cardImage != null) {
            mBrandLogo.setImageDrawable(cardImage);
        }

        if (bgImage != null) {
            myCardContent.setBackground(bgImage);
        } else {
            myCardContent.setBackgroundColor(MLAThemeManager.getInstance().parseColor(
                    MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingMyCardBackgroundColor()));
        }

    }


    /**
     * Method to change the theme of rewards tab items
     *
     * @param activity     Current context
     * @param mTopTextView Top text
     * @param mBrandLogo   Brand logo
     * @param rootLayout   Content root layout
     */
    public void setRewardsLandingFragmentTheme(AppCompatActivity activity
            , TextView mTopTextView, ImageView mBrandLogo, FrameLayout rootLayout) {

        // Content and theme are read once and reused rather than walking the model chain for each
        // value. Landing item 3 drives the rewards tab, so the list needs at least four entries,
        // or get throws IndexOutOfBoundsException.
        Content content = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent();
        Theme theme = MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme();

        String content_logo_img = content.getHome().getBrandLogoImageName();
        String content_bgimage = content.getLandingItems().get(3).getBackgroundImageName();

        Drawable cardImage = MLADataManager.getInstance().getImageFromStorage(activity, content_logo_img);
        Drawable bgImage = null;

        if (!content_bgimage.isEmpty()) {
            bgImage = MLADataManager.getInstance().getImageFromStorage(activity, content_bgimage);
        }

        /* Toolbar Title */
        MLAThemeManager.getInstance().setToolBarTitle(activity
                , content.getLandingItems().get(3).getTopBarTitle());
        /* Toolbar Title */

        /* Top Text */
        mTopTextView.setText(content.getLandingItems().get(3).getPageTopMessage());
        mTopTextView.setTextColor(MLAThemeManager.getInstance().parseColor(
                theme.getLandingRewardsTopTextColor()));
        mTopTextView.setBackgroundColor(MLAThemeManager.getInstance().parseColor(
                theme.getLandingRewardsTopTextBackgroundColor()));

        /* Top Text */

        /* Brand Logo Image Setup */
        if (cardImage != null) {
            mBrandLogo.setImageDrawable(cardImage);
        }
        /* Brand Logo Image Setup */


        /* Root Layout Background Image Setup */
        if (bgImage != null) {
            rootLayout.setBackground(bgImage);
        } else {
            rootLayout.setBackgroundColor(MLAThemeManager.getInstance().parseColor(
                    MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingRewardsBackgroundColor()));
        }
        /* Root Layout Background Image Setup */

    }


    /**
     * Styles one terms help row. The link text and its color are set together, and only for
     * non-empty text. The footer and header views both take the line separator color, and the
     * arrow icon uses the link text color, so arrow and link always match.
     */
    public void setTermsHelpLandingTheme(Context context, MLATermsHelpAdapter.MLATermsHelpViewHolder holder, LandingPageItem landingPageItem) {

        String termsHelpLinkButtonText = landingPageItem.getLinkButtonText();


        Theme theme = MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme();

        if (termsHelpLinkButtonText != null && !termsHelpLinkButtonText.isEmpty()) {
            holder.mTermsBrandTextView.setText(termsHelpLinkButtonText);
            holder.mTermsBrandTextView.setTextColor(MLAThemeManager.getInstance().parseColor(
                    theme.getLandingTermsLinkButtonTextColor()));
        }

        holder.mTermsBrandFooter.setBackgroundColor(MLAThemeManager.getInstance().parseColor(
                theme.getLandingTermsLineSeparatorColor()));


        holder.mTermsHeaderView.setBackgroundColor(MLAThemeManager.getInstance().parseColor(theme.getLandingTermsLineSeparatorColor()));

        holder.mTermsArrowIcon.setTextColor(MLAThemeManager.getInstance().parseColor(
                theme.getLandingTermsLinkButtonTextColor()));
    }


    /**
     * Method to set brand logo on terms help screen
     *
     * @param activity    Current context
     * @param mBrandLogo  Brand logo
     * @param rootLayout  Content root layout
     */
    public void setTermsHelpLandingBrandLogo(AppCompatActivity activity
            , ImageView mBrandLogo, FrameLayout rootLayout) {

        // Landing item 2 supplies the terms help background and toolbar title. Unlike the other
        // tab methods, no top text is themed here.
        String content_logo_img = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getBrandLogoImageName();
        String content_bgimage = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(2).getBackgroundImageName();

        Drawable cardImage = MLADataManager.getInstance().getImageFromStorage(activity, content_logo_img);
        Drawable bgImage = null;

        if (!content_bgimage.isEmpty()) {
            bgImage = MLADataManager.getInstance().getImageFromStorage(activity, content_bgimage);
        }

        /* Toolbar Title */
        MLAThemeManager.getInstance().setToolBarTitle(activity
                , MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(2).getTopBarTitle());
        /* Toolbar Title */

        /* Brand Logo Image Setup */
        if (cardImage != null) {
            mBrandLogo.setImageDrawable(cardImage);
        }
        /* Brand Logo Image Setup */


        /* Root Layout Background Image Setup */
        if (bgImage != null) {
            rootLayout.setBackground(bgImage);
        } else {
            // Reached when the background name was empty or no drawable loaded, so the terms
            // background color stands in.
            rootLayout.setBackgroundColor(MLAThemeManager.getInstance().parseColor(
                    MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme().getLandingTermsBackgroundColor()));
        }
        /* Root Layout Background Image Setup */

    }


    /**
     * Themes the learn more screen from the carousel learn more content. The title is set only
     * when it is non-null, and the background only when the drawable loads. There is no color
     * fallback, so a missing image leaves the layout's own background.
     */
    public void setLearnMoreTheme(AppCompatActivity activity, LinearLayout rootContentLaryout) {

        String topBarTitle = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getCarouselLearnMore().getTopBarTitle();
        if (topBarTitle != null) {
            MLAThemeManager.getInstance().setToolBarTitle(activity, topBarTitle);
        }

        String bgImage = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getCarouselLearnMore().getLearnMoreImageName();
        Drawable learnMoreImageDrawable = MLADataManager.getInstance().getImageFromStorage(activity, bgImage);
        if (learnMoreImageDrawable != null) {
            rootContentLaryout.setBackground(learnMoreImageDrawable);
        }
    }


    /**
     * Returns the rows of landing item 0 for the my card adapter. A null anywhere in the model
     * chain is caught, logged with TAG and turned into a null return, so callers must handle null.
     * An index past the end of the landing item list raises a different exception, which this
     * catch does not handle.
     */
    public List<LandingPageItem> getMyCardLandingItemList() {
        List<LandingPageItem> landingPageItems = null;
        try {
            landingPageItems = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(0).getLandingPageItems();
        } catch (NullPointerException e) {
            MLALogger.e(TAG, e.getMessage());
        }
        return landingPageItems;
    }

    /**
     * Same lookup for landing item 3, the index that setRewardsLandingFragmentTheme also uses. A
     * null in the chain gives a null result.
     */
    public List<LandingPageItem> getRewardsLandingItemList() {
        List<LandingPageItem> landingPageItems = null;
        try {
            landingPageItems = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(3).getLandingPageItems();
        } catch (NullPointerException e) {
            MLALogger.e(TAG, e.getMessage());
        }
        return landingPageItems;
    }

    /**
     * Same lookup for landing item 1, the index that setApplyNowLandingFragmentTheme uses.
     */
    public List<LandingPageItem> getApplyNowLandingItemList() {
        List<LandingPageItem> landingPageItems = null;
        try {
            landingPageItems = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(1).getLandingPageItems();
        } catch (NullPointerException e) {
            MLALogger.e(TAG, e.getMessage());
        }
        return landingPageItems;
    }

    /**
     * Same lookup for landing item 2, the index that setTermsHelpLandingBrandLogo uses.
     */
    public List<LandingPageItem> getTermsHelpLandingItemList() {
        List<LandingPageItem> landingPageItems = null;
        try {
            landingPageItems = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getLandingItems().get(2).getLandingPageItems();
        } catch (NullPointerException e) {
            MLALogger.e(TAG, e.getMessage());
        }
        return landingPageItems;
    }

    /**
     * Log tag for the list getters. As a static constant, it is usable above its declaration.
     */
    private static final String TAG = "MLALandingThemeManager";
}
