/*
 * Shows how far the account's rewards points are toward the next reward as a filled dial, with a
 * rewards icon drawn over it at 45 percent of the dial's size. The view registers on the event bus
 * when it is built. Each SetRewardsDialRequest reads the account's rewards from the plugin and
 * turns the points into a 0 to 100 fill percentage with calculateFillPercentage. It then either
 * runs a DialAnimation or sets the fill angle directly. Icon sizing is redone on every measure
 * pass, and the dial colors and icon URL arrive through setConfiguration from the parent style
 * map.
 */
package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.com.squareup.otto.Subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.SetRewardsDialRequest;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.MosaicRewards;
import com.galdavan.accountcenter.ui.animation.DialAnimation;
import com.galdavan.accountcenter.ui.view.ADSAnimatedDialView;
import com.galdavan.accountcenter.ui.view.ADSImageView;
import com.galdavan.accountcenter.ui.view.ADSRelativeLayoutBase;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * Displays reward Points in a dial like view with an animation used on TiledSecureHome.
 */
public class RewardsPointsDialView extends ADSRelativeLayoutBase {

    /**
     * Fraction of the dial's measured width and height given to the overlaid icon; a 200 by 200
     * dial gets a 90 by 90 icon.
     */
    private final static Double DIAL_ICON_SCALE = 0.45;
    /**
     * Lower and upper clamp bounds for the fill percentage, also used as the fixed results of
     * calculateFillPercentage for its special cases.
     */
    private final static float MINIMUM_VALUE = 0;
    private final static float MAXIMUM_VALUE = 100;
    private ADSAnimatedDialView dialView;
    private ADSImageView iconView;
    /**
     * Length of the dial fill animation in milliseconds, passed to setDuration before the
     * animation starts.
     */
    private static final int ANIMATION_DURATION = 1250;

    public RewardsPointsDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public RewardsPointsDialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Icon size depends on the dial's measured size, so scaling has to run after
        // super.onMeasure has measured the children.
        scaleRewardsIcon();
    }

    /**
     * A Rewards Icon is required to be overlaid on top of the dial.
     * This method will scale it to a smaller size than the dial.
     */
    private void scaleRewardsIcon() {
        // The layout params are replaced first, so the height and width written below land on the
        // new params object instead of being thrown away with the old one.
        setImagePosition();
        Double scaledHeight = DIAL_ICON_SCALE * ((double) dialView.getMeasuredHeight());
        Double scaledWidth = DIAL_ICON_SCALE * ((double) dialView.getMeasuredWidth());
        // intValue truncates toward zero, so a 201 pixel dial gives 90.45 and an icon 90 pixels
        // tall.
        iconView.getLayoutParams().height = scaledHeight.intValue();
        iconView.getLayoutParams().width = scaledWidth.intValue();
    }

    private void setImagePosition() {
        // Each call builds new wrap-content params with a 20 dp top margin, replacing whatever
        // params the icon had before.
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageLayoutParams.setMargins(0, Utility.dpToPx(20), 0, 0); //left,top,right,bottom
        iconView.setLayoutParams(imageLayoutParams);
    }

    /**
     * Calculates the dial fill percentage from pointsRequiredNextReward and currentTotalPoints.
     * If success, return percentage clamped to 0..100
     * If pointsRequiredNextReward is negative, return 100
     * If failure, return 0
     *
     * @param pointsRequiredNextReward points still required for the next reward
     * @param currentTotalPoints       points currently available
     * @return the fill percentage
     */
    protected float calculateFillPercentage(Integer pointsRequiredNextReward, Integer currentTotalPoints) {
        float result;
        try {
            // A negative remaining count is treated as the reward already reached, so the dial
            // shows full without dividing.
            if (pointsRequiredNextReward < 0) {
                result = MAXIMUM_VALUE;
            } else {
                // Share of points held out of held plus still required; 90 held with 30 required
                // gives 90 / 120 * 100 = 75. Zero held with zero required gives 0 / 0, which is
                // NaN in float arithmetic and becomes 0 at the next clamp, because every
                // comparison with NaN is false.
                result = (float) currentTotalPoints / ((float) pointsRequiredNextReward + currentTotalPoints) * 100;
                result = (result > MINIMUM_VALUE) ? result : MINIMUM_VALUE;
                result = (result < MAXIMUM_VALUE) ? result : MAXIMUM_VALUE;
            }
        } catch (Exception e) {
            // A null Integer in either argument throws NullPointerException on unboxing, which
            // lands here and leaves the dial empty.
            result = MINIMUM_VALUE;
        }
        return result;
    }


    private MosaicRewards getRewardsFromPlugin() {
        // Yields null when the plugin has no account; callers check for null before reading
        // points.
        Account account = plugin.getAccount();

        if (account != null) {
            return account.getMosaicRewards();
        }
        return null;
    }

    private void initializeView(Context context) {
        // Injection runs first, and bus registration at construction lets dial requests reach this
        // view from then on.
        Injector.inject(this);
        bus.register(this);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, nothing is inflated and both lookups below yield null.
        if (inflater != null) {
            inflater.inflate(R.layout.ads_view_rewards_points_dial, this);
        }

        dialView = (ADSAnimatedDialView) findViewById(R.id.adsnac_rewards_animated_dial);
        iconView = (ADSImageView) findViewById(R.id.adsnac_rewards_dial_icon);
    }

    /**
     * Sets to Rewards Points value as an animated percentage on the dial.
     */
    private void animateDial() {
        MosaicRewards mosaicRewards = getRewardsFromPlugin();

        // Without account rewards the dial keeps its current fill and no animation starts.
        if (mosaicRewards != null) {
            Integer pointsRequiredNextReward = mosaicRewards.getPointsRequiredNextReward();
            Integer currentTotalPoints = getRewardsFromPlugin().getCurrentTotalPointsAvailable();
            float rewardsInPercentage = calculateFillPercentage(pointsRequiredNextReward, currentTotalPoints);
            // The animation receives the target percentage rather than an angle, and its duration
            // is set before startAnimation is called.
            DialAnimation animation = new DialAnimation(dialView, rewardsInPercentage);
            animation.setDuration(ANIMATION_DURATION);
            dialView.startAnimation(animation);
        }

    }

    /**
     * Sets to Rewards Points value as an percentage on the dial without animating.
     */
    private void setDialWithoutAnimating() {
        MosaicRewards mosaicRewards = getRewardsFromPlugin();

        if (mosaicRewards != null) {
            Integer pointsRequiredNextReward = mosaicRewards.getPointsRequiredNextReward();
            Integer currentTotalPoints = getRewardsFromPlugin().getCurrentTotalPointsAvailable();
            float rewardsInPercentage = calculateFillPercentage(pointsRequiredNextReward, currentTotalPoints);
            // Converts the percentage into part of the dial's arc; with a container angle of 270
            // and 75 percent, the fill angle is 202.5.
            float fillAngle = dialView.getContainerAngle() * (rewardsInPercentage / 100);
            dialView.setFillAngle(fillAngle);
        }
    }

    /**
     * Toggles whether or not the dial will be animated based on the request made.
     *
     * @param setRewardsDialRequest request that requires the animation or the disablement of the animation,
     */
    @Subscribe
    public void onAnimateRewardsDialRequest(SetRewardsDialRequest setRewardsDialRequest) {
        // Both paths recompute the percentage from the plugin's account at the time the request is
        // handled.
        if (setRewardsDialRequest.shouldAnimate()) {
            animateDial();
        } else {
            setDialWithoutAnimating();
        }
    }

    @Override
    public void setConfiguration(Map<Integer, String> parentStyleMap) {
        // The dial color key supplies the first DialColors argument and the background key the
        // second; a key absent from the map passes null.
        dialView.setColors(new ADSAnimatedDialView.DialColors(parentStyleMap.get(R.styleable.RewardsPointsDialView_dialColorStyleKey), parentStyleMap.get(R.styleable.RewardsPointsDialView_dialBackgroundStyleKey)));
        // The icon's image URL is handed over as a parent override under the ADSImageView key, so
        // the icon view finds it under its own attribute key.
        iconView.getParentOverrides().put(R.styleable.ADSImageView_imageURLContentKey, parentStyleMap.get(R.styleable.RewardsPointsDialView_imageURLContentKey));
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attributeSet) {
        // Declares which attributes of the RewardsPointsDialView styleable this view reads, with
        // font size defaulting to 12 when unset.
        return ViewConfiguration.Builder.createViewConfiguration(attributeSet, R.styleable.RewardsPointsDialView)
                                        .withAttributeKey(R.styleable.RewardsPointsDialView_dialBackgroundStyleKey)
                                        .withAttributeKey(R.styleable.RewardsPointsDialView_dialColorStyleKey)
                                        .withAttributeKey(R.styleable.RewardsPointsDialView_imageURLContentKey)
                                        .withAttributeKey(R.styleable.RewardsPointsDialView_textColorStyleKey)
                                        .withAttributeKeyAndDefault(R.styleable.RewardsPointsDialView_fontSize, "12").build();
    }

}
