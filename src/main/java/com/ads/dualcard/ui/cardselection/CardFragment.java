/*
 * Shows one card choice as a page of the card-selection pager. newInstance packs the page's
 * position, its title and the full title list into arguments, and onCreate reads them back. Once
 * the plugin from the base class is set, onActivityCreated fetches the ADSDualCard and the image
 * loader, then calls setContent. setContent fills a CardInfo from configuration keys built from
 * the card name. setCardInfo builds a CardSelectionRowView from that CardInfo, wires two click
 * targets to analytics and goToNAC, and adds the row to the container inflated in onCreateView.
 * checkFixedHeight then sets the title's line count by testing every title in the list.
 */
package com.ads.dualcard.ui.cardselection;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ads.dualcard.R;
import com.ads.dualcard.client.api.ADSDualCard;
import com.ads.dualcard.model.CardInfo;
import com.ads.dualcard.ui.BaseDualCardFragment;
import com.ads.dualcard.ui.ImageLoader;
import com.ads.dualcard.ui.view.CardSelectionRowView;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.RootedDeviceException;

public class CardFragment extends BaseDualCardFragment
{
    private static final String ARR_TITLES = "arrTitles";
    private static final String POSITION = "position";
    private static final String CARD_NAME = "cardName";
    private static final String TAG = "CardFragment";
    private CardSelectionRowView cardView;
    private int titleTvLines;
    /**
     * Index of this page in arrTitles. It is also the suffix of the resource ids given to the
     * row's views.
     */
    protected int position;
    protected String cardName;
    private String[] arrTitles;
    protected CardInfo cardInfo;
    protected ImageLoader imageLoader;
    private LinearLayout cardContainer;
    protected ADSDualCard adsDualCard;

    /**
     * position must be a valid index into arrTitles, because the card name is read from that index
     * here.
     */
    public static CardFragment newInstance(int position, String[]arrTitles) {
        CardFragment fragment = new CardFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putString(CARD_NAME, arrTitles[position]);
        args.putStringArray(ARR_TITLES, arrTitles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(POSITION);
            cardName = getArguments().getString(CARD_NAME);
            arrTitles = getArguments().getStringArray(ARR_TITLES);
        }
        // A retained instance keeps its fields across configuration changes instead of being
        // recreated.
        setRetainInstance(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_card, container, false);
        cardContainer = rootView.findViewById(R.id.ads_dual_card_container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so cardContainer already exists when setContent adds the row.
        // adsDualCardPlugin comes from the base class's onCreate.
        adsDualCard = adsDualCardPlugin.getAdsDualCard();
        imageLoader = ImageLoader.getInstance(getContext());
        setContent();
    }

    public void setContent() {

        // The name is trimmed before keys are built, so a title such as " dualCardCobrand" looks
        // up dualCardCobrandCardTitleText. The trimmed value also becomes the card type.
        cardName = cardName.trim();
        cardInfo = new CardInfo();
        cardInfo.setCardType(cardName);
        cardInfo.setCardTitle(adsDualCardPlugin.getConfiguration()
                .getString(cardName + "CardTitleText", "Credit Card"));
        cardInfo.setCardName(adsDualCardPlugin.getConfiguration()
                .getString(cardName + "clientName", "Credit Card"));
        // Falls back to a text chosen by card type. Types other than the two known ones get an
        // empty description.
        cardInfo.setCardDescriptions(adsDualCardPlugin.getConfiguration()
                .getString(cardName + "CardDescriptionText",
                        getDefaultCardDescription(cardInfo.getCardType())));
        cardInfo.setCardDefaultImageUrl(adsDualCardPlugin.getConfiguration()
                .getString(cardName + "DefaultCardImage"));
        cardInfo.setCardLoadImageUrl(adsDualCardPlugin.getConfiguration()
                .getString(cardName + "LoadingImage"));
        // The click handlers pass this value, read from the ClientName key, to goToNAC, and the
        // image analytics string includes it.
        cardInfo.setClientName(adsDualCardPlugin.getConfiguration()
                .getString(cardName + "ClientName"));
        cardInfo.setCardSelectionButtonText(adsDualCardPlugin.getConfiguration()
                .getString(cardName + "SignInButtonText", "Select"));
        cardInfo.setCardDisclaimer(adsDualCardPlugin.getConfiguration()
                .getString(cardName + "LegalDisclosureText"));
        setCardInfo(cardInfo);
    }

    private void setCardInfo(final CardInfo cardInfo) {
        cardView = new CardSelectionRowView(getContext());
        setUniqueIdToElement(cardView, position);
        cardView.getTvCardTitle().setText(cardInfo.getCardTitle());
        cardView.getTvCardDescription()
                .setText(utility.formatStringAsHtml(cardInfo.getCardDescriptions()));
        cardView.getTvCardDisClaimer().setText(cardInfo.getCardDisclaimer());
        cardView.getTvCardDisClaimer().setTextColor(
                Utility.parseColor(adsDualCardPlugin.getConfiguration().getString("bodyColor"),
                        Color.MAGENTA));
        cardView.getFlCardImageContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only while the pager marks this page visible, so clicks on neighbouring
                // pages that the pager keeps created do nothing.
                if (getUserVisibleHint()) {
                    try {
                        if (adsDualCard != null) {
                            adsDualCard.getAnalytics().trackActionWithAnalyticsConfiguration(
                                    "nac.buttonClick",
                                    getImageOnClickAnalyticsContextData(cardInfo),
                                    adsDualCard.getOmnitureConfigUrl());
                            // Tracking is sent before the navigation call. Both steps are skipped
                            // when adsDualCard is null.
                            adsDualCard.goToNAC(adsDualCardPlugin.getAdsDualCard().getFeature(),
                                    cardInfo.getClientName());
                        }
                    } catch (RootedDeviceException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        imageLoader.loadImage(cardInfo.getCardDefaultImageUrl(), cardView.getCardImageView(),
                R.drawable.card_place_holder);
        // The tag carries the card type in lower case, for example dualcardcobrand for
        // dualCardCobrand.
        cardView.getCardImageView().setTag(cardInfo.getCardType().toLowerCase());
        cardView.getCardSectionButton().setText(cardInfo.getCardSelectionButtonText());
        cardView.getCardSectionButton().setTextColor(Utility
                .parseColor(adsDualCardPlugin.getConfiguration().getString("primaryActionColor")));
        cardView.getCardSectionButton().setBackgroundColor(Utility.parseColor(
                adsDualCardPlugin.getConfiguration().getString("primaryActionBackground")));

        // The select button does the same as tapping the image, but it reports a different
        // analytics string.
        cardView.getCardSectionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getUserVisibleHint()) {
                    try {
                        if (adsDualCard != null) {
                            adsDualCard.getAnalytics().trackActionWithAnalyticsConfiguration(
                                    "nac.buttonClick",
                                    getSelectButtonOnClickAnalyticsContextData(cardInfo),
                                    adsDualCard.getOmnitureConfigUrl());
                            adsDualCard.goToNAC(adsDualCardPlugin.getAdsDualCard().getFeature(),
                                    cardInfo.getClientName());
                        }
                    } catch (RootedDeviceException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        cardContainer.addView(cardView);
        checkFixedHeight();
    }

    private void setUniqueIdToElement(CardSelectionRowView cardSelectionRowView, int position) {
        try {
            Resources resources = getResources();
            // Looks up ids by name with the position appended, for example card_title_tv1 at
            // position 1. getIdentifier returns 0 when no such id exists. An exception stops the
            // id assignment where it occurs and is ignored.
            int cardTitleViewId = resources.getIdentifier("card_title_tv" + position, "id",
                    getContext().getPackageName());
            int cardDescriptionId =
                    resources.getIdentifier("card_description_tv" + position, "id",
                            getContext().getPackageName());
            int cardImageContainerId =
                    resources.getIdentifier("card_image_container" + position, "id",
                            getContext().getPackageName());
            int cardImageViewId = resources.getIdentifier("card_image_view" + position, "id",
                    getContext().getPackageName());

            int cardSelectBtnId = resources.getIdentifier("card_select_btn" + position, "id",
                    getContext().getPackageName());

            int legalDisclosureId = resources.getIdentifier("legal_disclosure" + position, "id",
                    getContext().getPackageName());

            cardSelectionRowView.getTvCardTitle().setId(cardTitleViewId);
            cardSelectionRowView.getTvCardDescription().setId(cardDescriptionId);
            cardSelectionRowView.getFlCardImageContainer().setId(cardImageContainerId);
            cardSelectionRowView.getCardImageView().setId(cardImageViewId);
            cardSelectionRowView.getCardSectionButton().setId(cardSelectBtnId);
            cardSelectionRowView.getTvCardDisClaimer().setId(legalDisclosureId);
        } catch (Exception e) {
        }
    }

    protected String getSelectButtonOnClickAnalyticsContextData(CardInfo cardInfo) {

        // Builds NAC:Public:DualCardPage, then the analytics form of the card type from Utility,
        // then :Select.
        return "NAC:Public:DualCardPage" + utility.getCardTypeForAnalyticsContextData(
                cardInfo.getCardType()) + ":" + "Select";
    }

    protected String getImageOnClickAnalyticsContextData(CardInfo cardInfo) {
        // Builds NAC:Public:DualCardPage, a colon and the client name, the card-type text, then
        // cardImage. For client name X, the string begins NAC:Public:DualCardPage:X.
        String clientNameStr = ":" + cardInfo.getClientName();
        return "NAC:Public:DualCardPage" + clientNameStr + utility.getCardTypeForAnalyticsContextData(
                cardInfo.getCardType()) + "cardImage";
    }

    @Override
    public void goBack() {
        // Back navigation goes through the plugin's shared FragmentController, which pops the top
        // back-stack entry.
        adsDualCardPlugin.getFragmentController().back();
    }

    public void checkFixedHeight() {
        // Every title in the list, not only this card's, is put into this card's title view and
        // tested with isTextTooLarge, so pages whose title views match reach the same line count.
        // Once one title is too large, titleTvLines stays 2 for the rest of the loop. For titles
        // A, B and C where only B is too large, A leaves one line, and B and C leave two.
        for (int i = 0; i < arrTitles.length; i++) {
            cardView.getTvCardTitle().setText(adsDualCardPlugin.getConfiguration()
                    .getString(arrTitles[i].trim() + "CardTitleText", "Credit Card"));
            if (utility.isTextTooLarge(cardView.getTvCardTitle(), adsDualCardPlugin
                    .getConfiguration()
                    .getString(arrTitles[i].trim() + "CardTitleText", "Credit Card"))) {
                titleTvLines = 2;
                cardView.getTvCardTitle().setLines(2);
                cardView.getTvCardTitle().setText(cardInfo.getCardTitle());
            } else {
                cardView.getTvCardTitle().setLines(titleTvLines == 2 ? 2 : 1);
            }
        }
        // The loop leaves the last tested title in the view, so this card's own title is put back
        // afterwards.
        cardView.getTvCardTitle().setText(cardInfo.getCardTitle());
    }

    public CardSelectionRowView getCardView() {
        return cardView;
    }

    public int getTitleTvLines() {
        return titleTvLines;
    }

    protected String getDefaultCardDescription(String key) {
        // Keys are matched exactly and case-sensitively. Any other key returns the empty string.
        String cardDescription = "";
        switch (key) {
            case "dualCardCobrand":

                cardDescription = "Can be used anywhere.";
                break;

            case "dualCardPrivateLabel":

                cardDescription = "Used exclusively at the brand.";
                break;
        }

        return cardDescription;
    }
}
