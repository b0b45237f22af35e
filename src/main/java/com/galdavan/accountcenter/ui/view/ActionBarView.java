/*
 * Custom action bar that inflates its own layout, asks the injector to fill its fields, then
 * styles itself from ConfigMapper colour keys. setColor tints the title and the three icon
 * drawables with one colour and always ends by leaving cancel mode. showCancel hides whichever of
 * the left and right buttons were visible and records that in two flags, so hideCancel restores
 * exactly those buttons and re-anchors the title. The step indicator can be replaced at runtime by
 * a two- or three-step view that reuses the same view ids. Bus events then switch between the live
 * stepper and a still bitmap of its last frame.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.CancelDownstreamProcessingRequest;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.HideProgressStepperEvent;
import com.galdavan.accountcenter.bus.StepProgressIndicatorStepComplete;
import com.galdavan.accountcenter.bus.StepProgressIndicatorStepStarting;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.request.login.logout.OAuthLogoutRequest;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.ui.view.progressindicator.BaseStepIndicatorView;
import com.galdavan.accountcenter.ui.view.progressindicator.ThreeStepIndicatorView;
import com.galdavan.accountcenter.ui.view.progressindicator.TwoStepIndicatorView;
import com.galdavan.accountcenter.ui.view.tabbar.ADSPagerSlidingTabStrip;
import com.galdavan.accountcenter.utility.FragmentUtility;
import com.galdavan.accountcenter.utility.Utility;

/**
 * Custom action bar that holds the title switcher, the left and right buttons, the cancel control,
 * the tab strip and the step progress indicator. It registers itself on the bus while it is being
 * built, so it receives stepper and logout events from then on until it is detached from its window.
 */
public class ActionBarView extends RelativeLayout {

    /**
     * Length in milliseconds of both the title fade-in and fade-out.
     */
    private static final long FADE_DURATION = 300;
    /**
     * Delay in milliseconds between showing the completed-step bitmap and hiding the live stepper;
     * it is public, so callers can change it per screen.
     */
    public int hideDelay = 60;

    @Inject
    protected ADSNACPlugin plugin;
    @Inject
    protected ConfigMapper configMapper;
    @Inject
    protected Bus bus;
    @Inject
    protected Handler handler;
    @Inject
    protected SignInManager signInManager;
    @Inject
    protected FragmentUtility fragmentUtility;

    private ImageButton leftButton;
    private ImageButton rightButton;
    private Button rightTextButton;
    private Button rightTextButtonButOne;
    private TextSwitcher title;
    private ImageView background;
    /**
     * Pixel height of the indicator image, captured just before the image is removed in
     * getActionBarLayoutForStepper. It stays 0 until a stepper is set up, and is 0 as well if the
     * image had not been laid out yet.
     */
    public int stepperHeight;

    private int textColor;
    private Drawable arrow;
    private Drawable email;
    private Drawable cancel;

    private ImageView progressImageView;
    private BaseStepIndicatorView stepper;
    private ImageButton cancelButton;
    private LeftButtonOnClickListener leftListener;

    // TabView
    private ADSPagerSlidingTabStrip tabLayout;
    private RelativeLayout tabContainer;
    private Context context;
    private boolean isTransparent;

    private ADSTextView cancelTextView;

    /**
     * Both constructors run the same setup, so the view is fully built and bus-registered before
     * the constructor returns.
     */
    public ActionBarView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeActionBar(context);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeActionBar(context);
    }

    /**
     * The context must be stored first because initializeView uses it. initializeView must then
     * run before setConfiguration, which needs the title and the injected ConfigMapper.
     */
    private void initializeActionBar(Context context) {
        this.context = context;
        initializeView();
        setConfiguration();
    }

    /**
     * Injects again before reading colours so the current ConfigMapper values are used. The
     * transparent flag picks the title colour key, but the background key is always
     * titleBarBackground.
     */
    public void refreshActionBar(){
        Injector.inject(this);
        if(isTransparent())
            setColor(this.configMapper.get("titleBarNoBackgroundColor").toColor());
        else
            setColor(this.configMapper.get("titleBarColor").toColor());
        setBackgroundColor(this.configMapper.get("titleBarBackground").toColor());
    }


    public void initializeView() {

        // Injection has to come first, because the bus being registered on is itself an injected
        // field.
        Injector.inject(this);
        bus.register(this);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the layout's children here, which is what
        // lets the findViewById calls below resolve.
        inflater.inflate(R.layout.ads_view_actionbar, this);

        title = (TextSwitcher) findViewById(R.id.adsnac_actionbar_tv_title);
        Animation in = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        in.setDuration(FADE_DURATION);
        in.setInterpolator(context, android.R.anim.accelerate_interpolator);

        Animation out = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        out.setDuration(FADE_DURATION);
        out.setInterpolator(context, android.R.anim.decelerate_interpolator);

        title.setInAnimation(in);
        title.setOutAnimation(out);

        leftButton = (ImageButton)findViewById(R.id.adsnac_actionbar_ib_left);
        rightButton = (ImageButton)findViewById(R.id.adsnac_actionbar_ib_right);

        background = (ImageView)findViewById(R.id.adsnac_actionbar_iv_background);
        // Making the background clickable lets it consume touches on the bar instead of passing
        // them to views underneath.
        background.setClickable(true);

        progressImageView = (ImageView) findViewById(R.id.adsnac_progress_indicator_image);

        stepper = (BaseStepIndicatorView) findViewById(R.id.adsnac_progress_indicator);
        cancelTextView = (ADSTextView) findViewById(R.id.adsnac_actionbar_tv_cancel);
        cancelButton = (ImageButton) findViewById(R.id.adsnac_actionbar_iv_cancel);

        tabContainer = (RelativeLayout) findViewById(R.id.adsnac_actionbar_tab_container);
        tabLayout = (ADSPagerSlidingTabStrip) findViewById(R.id.adsnac_actionbar_tab_view_tab_layout);

        rightTextButton = (Button) findViewById(R.id.adsnac_actionbar_ib_text_button_right);
        rightTextButtonButOne = (Button) findViewById(R.id.adsnac_actionbar_ib_text_button_right_but_one);

        arrow = getResources().getDrawable(R.drawable.adsnac_back_arrow);
        email = getResources().getDrawable(R.drawable.ads_email);
        cancel = getResources().getDrawable(R.drawable.ads_ic_close);

        // Both text buttons get a selector built from transparent and the formHintTextColor
        // configuration colour.
        rightTextButton.setBackground(Utility.makeSelector(Color.TRANSPARENT, configMapper.get("formHintTextColor").toColor(), 80));
        rightTextButtonButOne.setBackground(Utility.makeSelector(Color.TRANSPARENT, configMapper.get("formHintTextColor").toColor(), 80));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here balances the registration made during construction, so a detached bar
        // stops receiving stepper and logout events.
        bus.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Swaps in a fresh three-step indicator in place of the current indicator views inside the
     * stepper wrapper.
     */
    public void setupThreeStepStepper(){
        RelativeLayout stepperLayout = getActionBarLayoutForStepper();
        stepper = new ThreeStepIndicatorView(getContext());
        setupStepperImageAndMargins(stepperLayout);
    }

    public void setupTwoStepStepper(){
        RelativeLayout stepperLayout = getActionBarLayoutForStepper();
        stepper = new TwoStepIndicatorView(getContext());
        setupStepperImageAndMargins(stepperLayout);
    }

    public RelativeLayout getActionBarLayoutForStepper(){
        //Pull the wrapper layout from the action bar layout view
        RelativeLayout stepperLayout = (RelativeLayout) findViewById(R.id.adsnac_stepper_progress);
        //remember the height of the indicator image
        stepperHeight = findViewById(R.id.adsnac_progress_indicator_image).getHeight();
        //remove the existing indicator views so new ones can be added
        stepperLayout.removeView(findViewById(R.id.adsnac_progress_indicator_image));
        // Removal goes by id, and replacement indicators reuse these ids, so a previously
        // installed stepper is also removed and repeated setups never stack views.
        stepperLayout.removeView(findViewById(R.id.adsnac_progress_indicator));
        return stepperLayout;
    }

    /**
     * Expects the stepper field to already hold the new indicator. It builds a new image view and
     * gives both views the original ids so later lookups and removals find them.
     */
    public void setupStepperImageAndMargins(RelativeLayout stepperLayout){
        progressImageView = new ImageView(getContext());
        stepper.setId(R.id.adsnac_progress_indicator);
        progressImageView.setId(R.id.adsnac_progress_indicator_image);
        stepperLayout.addView(progressImageView); //Adding first creates the proper positioning for Image to sit below
        stepperLayout.addView(stepper); //Adding second creates the proper positioning for stepper to sit on top of Image

        // One LayoutParams object is shared by the image and the stepper, so both sit at the same
        // spot: full width, 36 dp tall, centred, and 15 dp from the top.
        RelativeLayout.LayoutParams validLP = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utility.dpToPx(36));
        validLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        validLP.topMargin = Utility.dpToPx(15);

        progressImageView.setLayoutParams(validLP);
        stepper.setLayoutParams(validLP);
    }

    public void setConfiguration() {

        // ViewSwitcher.setFactory creates both switcher children at once. setColor relies on that
        // because it reads child 0 and child 1, so the factory must be set before setColor runs.
        title.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView myText = new TextView(context);
                myText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                myText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                return myText;
            }
        });

        setColor(configMapper.get("titleBarColor").toColor());
        setBackgroundColor(configMapper.get("titleBarBackground").toColor());

    }

    /**
     * Stores the colour for getTextColor and paints both title children so the fade in either
     * direction shows the same colour. The arrow, email and cancel icons get the colour as an
     * SRC_ATOP filter plus its alpha channel; for example 0x80FFFFFF tints them white at alpha
     * 128.
     */
    public void setColor(int secondaryTextColour) {
        textColor = secondaryTextColour;
        ((TextView)title.getChildAt(0)).setTextColor(secondaryTextColour);
        ((TextView)title.getChildAt(1)).setTextColor(secondaryTextColour);

        setArrowColor(secondaryTextColour);

        leftButton.setImageDrawable(arrow);
        email.setColorFilter(secondaryTextColour, PorterDuff.Mode.SRC_ATOP);
        email.setAlpha(Color.alpha(secondaryTextColour));
        rightButton.setImageDrawable(email);

        cancel.setColorFilter(secondaryTextColour, PorterDuff.Mode.SRC_ATOP);
        cancel.setAlpha(Color.alpha(secondaryTextColour));
        cancelButton.setImageDrawable(cancel);

        // to handle possible state of cancel button
        hideCancel();
    }

    public void setArrowColor(int color) {
        arrow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        arrow.setAlpha(Color.alpha(color));
    }

    public void setTextButtonColors(int color){
        rightTextButton.setTextColor(color);
        rightTextButtonButOne.setTextColor(color);
    }

    public void setRightButtonText(String text) {
        rightTextButton.setText(text);
    }

    public void setRightButOneButtonText(String text) {
        rightTextButtonButOne.setText(text);
    }

    public void showRightTextButton() {
        rightTextButton.setVisibility(View.VISIBLE);
    }

    public void showRightButOneTextButton() {
        rightTextButtonButOne.setVisibility(View.VISIBLE);
    }

    public void hideRightTextButton() {
        rightTextButton.setVisibility(View.GONE);
    }

    public void hideRightButOneTextButton() {
        rightTextButtonButOne.setVisibility(View.GONE);
    }

    public void setRightButtonOnClickListener(View.OnClickListener listener) {
        rightTextButton.setOnClickListener(listener);
    }

    public void setRightButOneButtonOnClickListener(View.OnClickListener listener) {
        rightTextButtonButOne.setOnClickListener(listener);
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * A null listener hides the button and pads the title by the horizontal margin. Any other
     * listener removes the title padding and shows the button.
     */
    public void setLeftListener(final LeftButtonOnClickListener listener) {
        leftListener = listener;
        leftButton.setOnClickListener(listener);
        if (listener == null) {
            hideBackButton();
        }
        else {
            title.setPadding(0, 0, 0, 0);
            leftButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set left listener to show Cancel button
     * @param listener listener for the cancel control and the left button
     * @param useCancelText true to show the cancel text, false to show the cancel image
     */
    public void showCancel(final LeftButtonOnClickListener listener, boolean useCancelText) {

        // The left button takes the listener too, so it is still wired when hideCancel later makes
        // it visible again.
        leftListener = listener;
        leftButton.setOnClickListener(listener);

        // This must run before anything is shown, because it only records buttons that are visible
        // at this moment.
        hideLeftAndRightButtonForCancel();

        if (!useCancelText) {
            // The image form is resized to a 48 dp square and the title is anchored after it. The
            // text form anchors the title after the text and adds left padding.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cancelButton.getLayoutParams();
            params.width = Utility.dpToPx(48);
            params.height = Utility.dpToPx(48);
            cancelButton.setLayoutParams(params);

            cancelButton.setVisibility(View.VISIBLE);
            changeTitleParamsWithCancelImage();
            cancelButton.setOnClickListener(listener);
        }
        else {
            cancelTextView.setVisibility(View.VISIBLE);
            changeTitleParamsWithCancelText();
            cancelTextView.setOnClickListener(listener);
        }
    }

    /**
     * Each flag is set only when cancel mode hid a button that was visible. A second showCancel
     * call finds the buttons already gone and leaves the flags set, so one hideCancel still
     * restores them.
     */
    boolean isLeftBackButtonHideForShowingCancel = false;
    boolean isRightBackButtonHideForShowingCancel = false;

    private void hideLeftAndRightButtonForCancel()
    {
        if (leftButton.getVisibility() == View.VISIBLE) {
            leftButton.setVisibility(View.GONE);
            isLeftBackButtonHideForShowingCancel = true;
        }

        if (rightButton.getVisibility() == View.VISIBLE) {
            rightButton.setVisibility(View.GONE);
            isRightBackButtonHideForShowingCancel = true;
        }
    }

    public void hideCancel() {
        if (isLeftBackButtonHideForShowingCancel) {
            leftButton.setVisibility(View.VISIBLE);
            isLeftBackButtonHideForShowingCancel = false;
        }

        if (isRightBackButtonHideForShowingCancel) {
            rightButton.setVisibility(View.VISIBLE);
            isRightBackButtonHideForShowingCancel = false;
        }

        // RelativeLayout keeps one anchor per rule verb, so these addRule calls overwrite the
        // cancel anchors set by showCancel.
        changeTitleParamsWithLeftButton();
        cancelTextView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    /**
     * Update title position to account for cancel button
     */
    private void changeTitleParamsWithCancelImage() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.addRule(RelativeLayout.END_OF, R.id.adsnac_actionbar_iv_cancel);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.adsnac_actionbar_iv_cancel);
        title.setLayoutParams(layoutParams);
    }

    private void changeTitleParamsWithCancelText() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.addRule(RelativeLayout.END_OF, R.id.adsnac_actionbar_tv_cancel);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.adsnac_actionbar_tv_cancel);
        title.setLayoutParams(layoutParams);
        // Only the text form adds left padding; the image form leaves the title padding as it was.
        title.setPadding((int) getResources().getDimension(R.dimen.ads_pin_toggle_padding_left), 0, 0, 0);
    }

    /**
     * Fix title position back to snap to left button edge
     */
    private void changeTitleParamsWithLeftButton() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.addRule(RelativeLayout.END_OF, R.id.adsnac_actionbar_ib_left);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.adsnac_actionbar_ib_left);
        title.setLayoutParams(layoutParams);
    }

    public void hideBackButton() {
        // With the button gone, the title is padded by the horizontal margin so it does not sit
        // flush with the edge.
        title.setPadding((int) getResources().getDimension(R.dimen.adsnac_horizontal_margin), 0, 0, 0);
        leftButton.setVisibility(View.GONE);
    }

    /**
     * A non-null listener that does nothing keeps the back arrow visible while ignoring taps,
     * unlike passing null, which hides the arrow.
     */
    public void disableLeftButton() {
        setLeftListener(new LeftButtonOnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Hiding only applies when a listener is given: the listener stays attached to the hidden
     * button. A null listener always falls through to the single-argument form, which hides the
     * button anyway.
     */
    public void setLeftListener(final LeftButtonOnClickListener listener, boolean hideBackButton) {
        if (hideBackButton && listener != null) {
            leftListener = listener;
            leftButton.setOnClickListener(listener);
            title.setPadding((int)getResources().getDimension(R.dimen.adsnac_horizontal_margin), 0, 0, 0);
            leftButton.setVisibility(View.GONE);
        }
        else {
            setLeftListener(listener);
        }
    }

    public void setUpLeftListenerForDismissal(final FragmentActivity activity, boolean hideBackButton) {
        setLeftListener(new LeftButtonOnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismissal request carries the activity. The keyboard is hidden using the
                // clicked view as the token source.
                bus.post(new DismissalRequest(activity));
                fragmentUtility.hideKeyboard(v);
            }
        }, hideBackButton);
    }

    public void setUpLeftListenerToCancelDownstreamProcessing() {
        setLeftListener(new LeftButtonOnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the cancellation first, then signs out, then unblocks the screen through
                // the plugin's fragment controller.
                bus.post(new CancelDownstreamProcessingRequest());
                signInManager.signOut();
                plugin.getFragmentController().unblockScreen();
            }
        });
    }

    public LeftButtonOnClickListener getLeftListener() {
        return leftListener;
    }

    public boolean canDismiss() {
        // Dismissal is possible only when the plugin has a dismissal handler set.
        return plugin.getDismissalHandler() != null;
    }

    public void setRightListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        // Same rule as the left button: null hides the right icon, and any other listener shows
        // it.
        if (listener == null)
            rightButton.setVisibility(View.GONE);
        else
            rightButton.setVisibility(View.VISIBLE);
    }

    public void setTitle(final String text) {
        // A null title, or the same text already on screen, is set in place with no fade. For
        // example, with "Sign In" showing, setTitle("Sign In") does nothing visible, while
        // setTitle("Profile") fades the old text out and the new text in over 300 ms each.
        if (text == null || text.equals(((TextView)title.getCurrentView()).getText().toString())) {
            title.setCurrentText(text); // no animation
        }
        else {
            title.setText(text);
        }
    }

    public void setCurrentTitleText(final String text) {
        title.setCurrentText(text); // no animation
    }

    public boolean isTransparent() {
        return isTransparent;
    }

    public void setIsTransparent(boolean isTransparent) {
        this.isTransparent = isTransparent;
    }

    public ImageButton getLeftButton() {
        return leftButton;
    }

    public ImageButton getRightButton() {
        return rightButton;
    }

    /**
     * The colour goes onto the background image view, not this layout, so the alpha set by
     * setBackgroundAlpha applies to it as well.
     */
    @Override
    public void setBackgroundColor(int color) {
        background.setBackgroundColor(color);
    }

    public int getBackgroundColor() {
        // The cast holds only while the background image's drawable is a ColorDrawable, as it is
        // after setBackgroundColor.
        return ((ColorDrawable)background.getBackground()).getColor();
    }

    public void setBackgroundAlpha(float alpha) {
        background.setAlpha(alpha);
    }

    public void hide() {
        hideNoAnim();
    }

    public void hideNoAnim() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hideActionBarKeepingTheSpacing(){
        // INVISIBLE keeps the bar's space in the layout, whereas hide uses GONE and lets content
        // move up.
        setVisibility(View.INVISIBLE);
    }

    /**
     * Base type for every left-button and cancel listener; isHandled reports true unless a
     * subclass overrides it.
     */
    public abstract static class LeftButtonOnClickListener implements View.OnClickListener {

        public boolean isHandled()
        {
            return true;
        }


    }

    /**
     * The tab strip takes the title's place, and hideTabView restores the title.
     */
    public void showTabView() {
        title.setVisibility(GONE);
        tabContainer.setVisibility(VISIBLE);
        tabLayout.setVisibility(VISIBLE);
    }

    public void hideTabView() {
        title.setVisibility(VISIBLE);
        tabContainer.setVisibility(GONE);
        tabLayout.setVisibility(GONE);
    }

    ///Special handling of progress indicator
    Runnable hideCanvas = new Runnable() {
        @Override
        public void run() {
            if (stepper != null) {
                stepper.setVisibility(INVISIBLE);
            }
        }
    };

    public TextSwitcher getTitle() {
        return title;
    }


    public void setTitle(TextSwitcher title) {
        this.title = title;
    }

    @Subscribe
    public void stepAnimationComplete(StepProgressIndicatorStepComplete stepperAnimationComplete) {
        // The bitmap of the finished frame is shown first, and the live stepper is hidden
        // hideDelay ms later (60 by default), so no blank frame appears between them.
        progressImageView.setImageBitmap(stepperAnimationComplete.getBitmap());
        progressImageView.setVisibility(VISIBLE);
        handler.postDelayed(hideCanvas,hideDelay);
    }

    @Subscribe
    public void stepAnimationBegin(StepProgressIndicatorStepStarting stepperAnimationStarting) {
        // Nothing is shown when no stepper exists, for example after destroyProgressIndicator.
        if (stepper != null) {
            stepper.setVisibility(VISIBLE);
            progressImageView.setVisibility(VISIBLE);
        }
    }

    @Subscribe
    public void onHideProgressStepperEvent(HideProgressStepperEvent hideProgressStepperEvent) {
        hideProgressIndicator();
    }

    public void configureMarginsAndPaddingForStepProgressIndicator(View componentContentView) {

        showProgressIndicator();
        // Top padding is stepperHeight plus dpToPx of the wide vertical margin value. If
        // stepperHeight is 108 and dpToPx returns 72, the content gets 180 px of top padding, and
        // its other three paddings are kept.
        final int stepperPadding = stepperHeight + Utility.dpToPx(getResources().getInteger(R.integer.adsnac_vertical_margin_wide));
        componentContentView.setPadding(componentContentView.getPaddingLeft(), stepperPadding, componentContentView.getPaddingRight(), componentContentView.getPaddingBottom());

    }

    /**
     * Hides the Progress Indicator, keeping the property of the progress indicator
     * so the screen display will fall into place correctly
     */
    public void hideProgressIndicator() {
        // INVISIBLE keeps both views' space, so content laid out around the indicator does not
        // move.
        if (stepper != null) {
            progressImageView.setVisibility(INVISIBLE);
            stepper.setVisibility(INVISIBLE);
        }
    }

    /**
     * Drops the action bar view's reference to the progress indicator.
     */
    public void destroyProgressIndicator() {
        // The views stay in the layout; the next get3StepProgressIndicator or
        // get2StepProgressIndicator call builds a new stepper and removes the old views by id.
        stepper = null;
    }

    /**
     * Shows the progress indicator image.
     */
    public void showProgressIndicator() {
        progressImageView.setVisibility(VISIBLE);
    }

    public BaseStepIndicatorView get3StepProgressIndicator(){
        // The existing stepper is reused only if it is the three-step kind; otherwise the current
        // indicator views are replaced with a new one.
        if(stepper != null && stepper instanceof ThreeStepIndicatorView)
            return stepper;
        else {
            setupThreeStepStepper();
            return stepper;
        }
    }
    public BaseStepIndicatorView get2StepProgressIndicator(){
        // Same reuse rule as the three-step getter, but for the two-step kind.
        if(stepper != null && stepper instanceof TwoStepIndicatorView)
            return stepper;
        else {
            setupTwoStepStepper();
            return stepper;
        }
    }

    public void hideStepperView() {
        // Hides the whole wrapper, including the image and the stepper, and frees its space.
        findViewById(R.id.adsnac_stepper_progress).setVisibility(GONE);
    }

    public void showStepperView() {
        findViewById(R.id.adsnac_stepper_progress).setVisibility(VISIBLE);
    }

    public BaseStepIndicatorView getStepIndicator() {
        return stepper;
    }

    public ADSPagerSlidingTabStrip getTabLayout() {
        return tabLayout;
    }

    public Button getRightTextButton() {
        return rightTextButton;
    }

    //hide the tab strip on logout
    @Subscribe
    public void onLogoutRequest(OAuthLogoutRequest request) {
        // The title is shown again at the same time the tabs are hidden.
        hideTabView();
    }

    public Button getRightButOneTextButton() {
        return rightTextButtonButOne;
    }
}
