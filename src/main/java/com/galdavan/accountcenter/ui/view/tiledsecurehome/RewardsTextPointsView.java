/*
 * Shows the number of points still needed for the next reward, followed by the configured plural
 * currency label. The view registers on the bus at construction and rebuilds that text from the
 * plugin's account on every AccountChanged event. setConfiguration passes the parent's text color
 * value to both text views. It also applies a font size read from the view's attribute map,
 * stripped to digits and dots and set in sp.
 */
package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.com.squareup.otto.Subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.AccountChanged;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.MosaicRewards;
import com.galdavan.accountcenter.ui.view.ADSRelativeLayoutBase;
import com.galdavan.accountcenter.ui.view.ADSTextView;
import com.galdavan.accountcenter.utility.StringUtility;

import java.util.Map;

/**
 * Displays Rewards Points as formatted text used on TiledSecureHome.
 */
public class RewardsTextPointsView extends ADSRelativeLayoutBase {

    protected ADSTextView rewardsTextView;
    protected ADSTextView rewardsTypeTextView;

    public RewardsTextPointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public RewardsTextPointsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void initializeView(Context context) {
        // Injection runs first, and registering here means AccountChanged events reach this view
        // from construction on.
        Injector.inject(this);
        bus.register(this);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, nothing is inflated, both lookups yield null, and setContent
        // then skips the text.
        if (inflater != null) {
            inflater.inflate(R.layout.ads_view_rewards_text_points_view, this);
        }

        rewardsTextView = (ADSTextView) findViewById(R.id.adsnac_rewards_text_points_to_next_reward);
        rewardsTypeTextView = (ADSTextView) findViewById(R.id.adsnac_rewards_text_points_to_next_reward_type);

        setContent();
    }

    /**
     * Sets the Rewards content as seen in the UI setup.
     */
    private void setContent() {
        // With no points text view found, the view is left blank instead of throwing.
        if (rewardsTextView != null) {
            rewardsTextView.setText(generatePointsText());
        }
    }

    /**
     * Method used to supply the text field with content
     *
     * @return the points required for the next reward followed by the plural currency type
     */
    private String generatePointsText() {
        MosaicRewards mosaicRewards = getRewardsFromPlugin();
        // Stays null when there is no account or no rewards, and is passed to the formatter as it
        // is.
        Integer rewardsPointToNextReward = null;
        if (mosaicRewards != null) {
            rewardsPointToNextReward = mosaicRewards.getPointsRequiredNextReward();
        }
        String currencyType = configMapper.get("currencyTypePlural").toString("");
        StringUtility stringUtility = new StringUtility();

        return stringUtility.formatIntegerToWholeNumber(rewardsPointToNextReward) + " " + currencyType;
    }

    private MosaicRewards getRewardsFromPlugin() {
        Account account = plugin.getAccount();

        if (account != null) {
            return account.getMosaicRewards();
        }
        return null;
    }

    @Override
    public void setConfiguration(Map<Integer, String> parentStyleMap) {
        // Both text views receive the same parent text color value, stored under the
        // RewardsPointsDialView text color key.
        rewardsTextView.getParentOverrides()
                       .put(R.styleable.RewardsPointsDialView_textColorStyleKey, parentStyleMap.get(R.styleable.RewardsPointsDialView_textColorStyleKey));
        rewardsTypeTextView.getParentOverrides()
                       .put(R.styleable.RewardsPointsDialView_textColorStyleKey, parentStyleMap.get(R.styleable.RewardsPointsDialView_textColorStyleKey));
        // The font size is re-applied each time configuration is set, after the color overrides.
        applyFontSize();
    }

    /**
     * Sets the font size from the xml attribute in sp.
     * Non numeric characters such as a unit suffix are removed before parsing the value.
     */
    private void applyFontSize() {
        String fontSize = viewConfiguration.getAttributeMap().get(R.styleable.RewardsTextPointsView_rewardsTextPointFontSize);
        // Removes every character that is not a digit or a dot, so 14sp becomes 14 and 12 stays
        // 12. A value with no digits leaves nothing to parse, and Float.valueOf then throws
        // NumberFormatException, as it does for a value with two dots.
        fontSize = fontSize.replaceAll("[^\\d.]", "");
        // COMPLEX_UNIT_SP makes the size scale with the user's font size setting.
        rewardsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.valueOf(fontSize));
        rewardsTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.valueOf(fontSize));
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attributeSet) {
        // Font size defaults to 12, and applyFontSize reads it back from the attribute map.
        return ViewConfiguration.Builder.createViewConfiguration(attributeSet, R.styleable.ADSTextView)
                                        .withAttributeKey(R.styleable.RewardsTextPointsView_textColorStyleKey)
                                        .withAttributeKeyAndDefault(R.styleable.RewardsTextPointsView_rewardsTextPointFontSize, "12").build();
    }

    @Subscribe
    public void onAccountChanged(AccountChanged accountChanged) {
        // Only the points text is rebuilt; the bound views and their configuration are left as
        // they are.
        setContent();
    }

    public ADSTextView getRewardsTextView() {
        return rewardsTextView;
    }

    public ADSTextView getRewardsTypeTextView() {
        return rewardsTypeTextView;
    }
}
