/*
 * A vertical LinearLayout that wraps a floating-label edit text with a validator, an error row and
 * a right-side image button that either toggles password masking or asks for a PIN pad.
 * Construction injects dependencies, inflates the layout, applies configured colors and reads XML
 * attributes; callers then drive validation through testValidity and the show and hide error
 * methods. imageButtonState decides what a button click does, and the click listener, the focus
 * handler and setImageButtonState keep it in step with the edit text's transformation method.
 * While a secure-by-default field shows its text, a runnable polls its screen position and
 * re-masks it once it leaves the display.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.andreabaccega.formedittextvalidator.Validator;
import ads.com.andreabaccega.widget.DefaultEditTextValidator;
import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.SessionTimeoutAlertEvent;
import com.galdavan.accountcenter.bus.TriggerPinPadEvent;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.accountcenter.validation.ADSNACValidator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * TextWatcher is implemented only for the optional currency mask; this object is added as a
 * listener only when vetMaskEditTextCurrency is true.
 */
public class ValidationEditText extends LinearLayout implements TextWatcher {

    private static final String TAG = "ValidationEditText";

    private FloatLabeledEditText floatLabeledEditText;
    private TextView validationText;
    private ImageView validationIcon;

    @Inject
    protected ADSNACPlugin plugin;
    @Inject
    protected ConfigMapper configMapper;

    private Context mContext;

    private ADSNACValidator editTextValidator;

    protected ImageButton imageButton;
    private Drawable pinTrigger;
    private String pinTriggerColor;
    private String showHideButtonIndicatorColor;

    private Drawable showPassword;
    private Drawable hidePassword;

    private SecureTransformationMethod hideTransformationMethod;
    private SecureTransformationMethod showTransformationMethod;

    private KeyboardObservableEditText keyboardObservableEditText;

    /**
     * Starts at NONE, so a first call to setImageButtonState with NONE returns early and changes
     * nothing.
     */
    protected int imageButtonState = ImageButtonState.NONE;

    private AttributeSet mAttributeSet;

    /**
     * Inserted into the analytics action names on show and hide clicks; stays empty unless the
     * two-argument enableShowPassword sets it.
     */
    private String omnitureTag = "";

    /**
     * Filled by getLocationOnScreen with x at index 0 and y at index 1.
     */
    private int[] locationOnScreen;

    final private int RUNNABLE_REFRESH_RATE = 500; //approximately .5s

    /**
     * When true, revealing the text starts the off-screen polling in trackLocationOnScreen.
     */
    private boolean isASecureFieldByDefault = false;

    /**
     * Gates manageHideShowButtonState and the bus re-registration in onAttachedToWindow.
     */
    private boolean showHideEnabled = false;

    /**
     * Guards against registering or unregistering with the bus twice.
     */
    private boolean registeredToBus = false;

    @Inject
    protected IAnalytics mAnalytics;

    @Inject
    protected Bus bus;

    /**
     * Display size in pixels, compared against locationOnScreen by isNotVisibleWithinWindow.
     */
    private DisplayMetrics window;

    protected StrengthIndicatorView strengthIndicatorView;
    protected ADSRulesIndicatorView rulesIndicatorView;

    protected FrameLayout validationContainer;

    /**
     * Runs trackLocationOnScreen, which may post this runnable again, forming a polling loop.
     */
    protected Runnable locationAwareRunnable = new Runnable() {
        @Override
        public void run() {
            trackLocationOnScreen();
        }

    };

    // Last text produced by the currency mask
    private String current = "";

    /**
     * In layout-editor preview mode initialization is skipped entirely, so child views, injected
     * fields and the validator stay null.
     */
    public ValidationEditText(final Context context) {
        super(context);
        if (!isInEditMode()) {
            initializeView(context, null);
        }
    }
    public ValidationEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initializeView(context, attrs);
        }
    }

    public ValidationEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initializeView(context, attrs);
        }
    }

    private void initializeView(final Context context, final AttributeSet attrs) {
        // Injection has to happen first because configMapper is read further down.
        Injector.inject(this);

        this.mAttributeSet = attrs;

        locationOnScreen = new int[2];

        setOrientation(LinearLayout.VERTICAL);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View editTextLayout = inflater.inflate(R.layout.ads_view_validation_edittext, this);

        configureFloatLabelEditText();

        keyboardObservableEditText = (KeyboardObservableEditText) floatLabeledEditText.findViewById(R.id.keyboard_ob_edittext);

        if(!isInEditMode()){

            String coloredString = configMapper.get("standardTextColor").toString();

            if (coloredString != null && !coloredString.isEmpty()){

                floatLabeledEditText.getEditText().setTextColor(Utility.parseColor(coloredString));

                // Keeps the RGB of the text color and forces alpha to 0x60 (96 of 255, about 38%
                // opaque); for example 0xFF333333 becomes 0x60333333 for the hint.
                floatLabeledEditText.getEditText().setHintTextColor(((Utility.parseColor(coloredString) & 0xFFFFFF) | 0x60000000));
                floatLabeledEditText.getHintTextView().setTextColor(((Utility.parseColor(coloredString) & 0xFFFFFF) | 0x60000000));

                floatLabeledEditText.setColorFilter(Utility.parseColor(coloredString), android.graphics.PorterDuff.Mode.SRC_ATOP);

            } else {

                // Without a configured text color the default color resource is used for the text,
                // the hint (at the same reduced alpha) and the tint.
                floatLabeledEditText.setColorFilter(getResources().getColor(R.color.adsnac_default_text_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
                floatLabeledEditText.getEditText().setTextColor(getResources().getColor(R.color.adsnac_default_text_color));

                floatLabeledEditText.getEditText().setHintTextColor(((getResources().getColor(R.color.adsnac_default_text_color) & 0xFFFFFF) | 0x60000000));
                floatLabeledEditText.getHintTextView().setTextColor(((getResources().getColor(R.color.adsnac_default_text_color) & 0xFFFFFF) | 0x60000000));
            }


            // The validator reads its rules from the same XML attributes as this view.
            editTextValidator = new ADSNACValidator(floatLabeledEditText.getEditText(), attrs, context);
        }
        validationContainer = (FrameLayout)editTextLayout.findViewById(R.id.validation_conatiner);
        validationText = (TextView) editTextLayout.findViewById(R.id.adsnac_view_validation_text);
        validationIcon = (ImageView) editTextLayout.findViewById(R.id.adsnac_view_validation_icon);
        validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ads_error_icon));
        imageButton = (ImageButton) findViewById(R.id.adsnac_validation_ib);
        pinTrigger = getResources().getDrawable(R.drawable.ads_dialpad);
        hidePassword = getResources().getDrawable(R.drawable.ads_hide);
        showPassword = getResources().getDrawable(R.drawable.ads_show);

        imageButton.setOnClickListener(imageButtonOnClickListener);

        // The error row stays hidden until one of the show methods makes it visible.
        validationContainer.setVisibility(GONE);

        pinTriggerColor = configMapper.get("pinReTriggerIconColor").toString();
        // Missing config falls back to black here; pinTriggerColor has no fallback, so
        // setImageButtonState skips tinting when it is empty.
        showHideButtonIndicatorColor = configMapper.get("passwordShowHideIconColor").toString("#000000");

        // Must run after the child views are looked up, because attribute handling touches
        // validationIcon and the inner edit text.
        setAttributes(attrs);

        showTransformationMethod = new SecureTransformationMethod(false);

        hideTransformationMethod = new SecureTransformationMethod(true);

        keyboardObservableEditText.setChangeFocusOnKeyboardDismiss(this, true);

        window = getResources().getDisplayMetrics();
    }

    private void configureFloatLabelEditText(){
        floatLabeledEditText = (FloatLabeledEditText) findViewById(R.id.float_label_edittext);
        // Clears any tint and text the inflated edit text might carry before colors are applied.
        floatLabeledEditText.setColorFilter(null);
        floatLabeledEditText.getEditText().setText("");
    }

    private void setAttributes(AttributeSet attrs) {
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.ValidationEditText);
        final int N = a.getIndexCount();
        // getIndexCount covers only the attributes actually set in XML, so absent ones keep the
        // inner edit text's defaults.
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.ValidationEditText_android_inputType) {
                floatLabeledEditText.getEditText().setInputType(a.getInt(attr, InputType.TYPE_NULL));
            } else if (attr == R.styleable.ValidationEditText_android_imeOptions) {
                floatLabeledEditText.getEditText().setImeOptions(a.getInt(attr, EditorInfo.IME_NULL));
            } else if (attr == R.styleable.ValidationEditText_android_singleLine) {
                floatLabeledEditText.getEditText().setSingleLine(a.getBoolean(attr, false));
            } else if (attr == R.styleable.ValidationEditText_android_maxLength) {
                // A maxLength of 0 is ignored, leaving no length filter.
                if (a.getInt(attr, 0) != 0) {
                    setMaxLength(a.getInt(attr, 0));
                }
            } else if (attr == R.styleable.ValidationEditText_android_nextFocusDown) {
                floatLabeledEditText.getEditText().setNextFocusDownId(a.getInt(attr, 0));
            } else if (attr == R.styleable.ValidationEditText_vetShowIcon){
                // The icon stays visible unless vetShowIcon is present and false.
                if (!Boolean.valueOf(a.getBoolean(R.styleable.ValidationEditText_vetShowIcon, false))){
                    validationIcon.setVisibility(GONE);
                }
            } else if (attr == R.styleable.ValidationEditText_vetMaskEditTextCurrency){
                boolean shouldMask = Boolean.valueOf(a.getBoolean(R.styleable.ValidationEditText_vetMaskEditTextCurrency, false));
                if(shouldMask) {
                    floatLabeledEditText.getEditText().addTextChangedListener(this);
                }
            } else if(attr == R.styleable.ValidationEditText_clearFocus) {
                if(floatLabeledEditText.getEditText() instanceof KeyboardObservableEditText) {
                    ((KeyboardObservableEditText) floatLabeledEditText.getEditText()).setClearFocus(a.getBoolean(R.styleable.ValidationEditText_clearFocus, true));
                }
            } else {
                // Unrecognized attributes are only logged.
                Log.d(TAG, "Unknown attribute for " + this.getClass().toString() + ": " + attr);
            }
        }

        // The TypedArray must be recycled after reading.
        a.recycle();
    }

    public void addValidator(Validator validator) throws IllegalArgumentException {
        editTextValidator.addValidator(validator);
    }

    public DefaultEditTextValidator getEditTextValidator() {
        return editTextValidator;
    }

    public void setEditTextValidator(ADSNACValidator editTextValidator) {
        this.editTextValidator = editTextValidator;
    }

    public String getValidationErrorText() {
        return validationText.getText().toString();
    }

    public void setValidationErrorText(String errorText) {
        validationText.setText(errorText);
    }

    public boolean testValidity() {
        // Only checks validity; displaying the result is done separately with
        // showValidationErrorMessage or hideValidationErrorMessage, as onKeyPreIme does.
        return editTextValidator.testValidity(false);
    }

    public void setAndShowValidationErrorMessage(String errorMessage) {
        validationText.setText(errorMessage);
        // Unlike showValidationErrorMessage, the message comes from the caller rather than the
        // validator.
        floatLabeledEditText.setColorFilter(configMapper.get("warningColor").toColor(), android.graphics.PorterDuff.Mode.SRC_ATOP);
        validationContainer.setVisibility(VISIBLE);
    }

    public void showValidationErrorMessage() {
        showValidationErrorMessage(false);
    }

    public void showValidationErrorMessage(boolean dontSetText) {
        // Passing true keeps a message set earlier via setValidationErrorText instead of the
        // validator's own message.
        if (!dontSetText) {
            validationText.setText(editTextValidator.getErrorMessage());
        }

        floatLabeledEditText.setColorFilter(configMapper.get("warningColor").toColor(), android.graphics.PorterDuff.Mode.SRC_ATOP);
        validationContainer.setVisibility(VISIBLE);
    }

    public void hideValidationErrorMessage() {
        // A null filter removes the warning tint applied when the error was shown.
        floatLabeledEditText.setColorFilter(null);
        validationContainer.setVisibility(GONE);
    }

    public Boolean isValidationMessageVisible() {
        return (validationContainer.getVisibility() == VISIBLE);
    }

    public String getHint() {
        return floatLabeledEditText.getHint().toString();
    }

    public void setHint(String hintString) {
        floatLabeledEditText.setHint(hintString);
    }

    public EditText getEditText() { return floatLabeledEditText.getEditText(); }

    public TextView getHintTextView() { return floatLabeledEditText.getHintTextView(); }

    public TextView getValidationErrorTextView(){ return validationText; }

    public Editable getText() {
        return floatLabeledEditText.getEditText().getText();
    }

    public void setText(String textString) {
        floatLabeledEditText.getEditText().setText(textString);
    }

    public void setImeOptions(int imeOptions) {
        floatLabeledEditText.getEditText().setImeOptions(imeOptions);
    }

    public void setMaxLength(int length){
        // Replaces every existing input filter with a single length filter, so any earlier filters
        // on the edit text are dropped.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        floatLabeledEditText.getEditText().setFilters(FilterArray);
    }

    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        floatLabeledEditText.getEditText().setOnFocusChangeListener(l);
    }

    public OnFocusChangeListener getOnFocusChangeListener() {
        return floatLabeledEditText.getEditText().getOnFocusChangeListener();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,  int count) {

        // The formatted text is stored in current, so the change caused by our own setText is
        // recognized here and not reformatted.
        if (!s.toString().equals(current)) {
            // Detached during setText so the call does not re-enter this method.
            floatLabeledEditText.getEditText().removeTextChangedListener(this);

            // Produces the character class "[$,.]", which strips dollar signs, commas and periods,
            // leaving only the digits.
            String replaceable = String.format("[%s,.]", "$");
            String cleanString = s.toString().replaceAll(replaceable, "");

            // If the text is cleared, nothing is reformatted and the field stays empty.
            if(!cleanString.isEmpty()) {
                double parsed = Double.parseDouble(cleanString);
                // Digits are read as cents: with "$12.34" shown and a 5 typed, "$12.345" cleans to
                // "12345", which is 123.45 and is formatted by the currency formatter, for example
                // "$123.45".
                String formatted = Utility.getCurrencyInstance().format((parsed / 100));

                current = formatted;
                floatLabeledEditText.getEditText().setText(formatted);
                // Caret moves to the end so further digits keep appending.
                floatLabeledEditText.getEditText().setSelection(formatted.length());
            }
            // Re-attached on both branches so masking continues for the next edit.
            floatLabeledEditText.getEditText().addTextChangedListener(this);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back while the keyboard is up validates the field and shows or hides the error, and the
        // event is consumed by returning true.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!testValidity()) {
                showValidationErrorMessage();
            }
            else {
                hideValidationErrorMessage();
            }
            return true;
        }
        // Other keys are passed to dispatchKeyEvent.
        return super.dispatchKeyEvent(event);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        floatLabeledEditText.setOnEditorActionListener(listener);
    }

    public void disableTextAnimation() {
        floatLabeledEditText.disableTextAnimation();
    }

    public void setRegex(String regex) {
        editTextValidator.setCustomRegexp(regex, getContext());
    }

    public void setValidatorTestString(String errorString){
        editTextValidator.setTestErrorString(errorString, getContext());
    }

    public void setSecureTransformationMethod(boolean hide) {
        // The caret position is saved and restored around the swap so it stays where it was.
        int selectionBegin = getEditText().getSelectionEnd();
        TransformationMethod transformation =
                hide ? hideTransformationMethod : showTransformationMethod;
        getEditText().setTransformationMethod(transformation);
        getEditText().setSelection(selectionBegin);
        // Revealing a secure-by-default field starts polling its screen position so it can be
        // re-masked if it scrolls away.
        if (!hide && isASecureFieldByDefault) {
            trackLocationOnScreen();
        }
    }

    protected void setImageButtonState(@ImageButtonState int state, Drawable drawable) {
        // Repeating the current state does nothing, so the drawable, tint and padding are only
        // touched on a real change.
        if (imageButtonState == state) {
            // If the button state hasn't been changed, exit early
            return;
        } else {
            imageButtonState = state;
        }
        if (state == ImageButtonState.NONE) {
            // The view id changes with the state: SHOW_TEXT and HIDE_TEXT each get their own id,
            // NONE restores the layout id, and PIN_TRIGGER keeps whichever id was last set.
            imageButton.setId(R.id.adsnac_validation_ib);
            imageButton.setVisibility(View.INVISIBLE);
        } else {
            String buttonColor = null;
            // PIN_TRIGGER uses the PIN icon color; both show and hide states use the show/hide
            // icon color.
            if (imageButtonState == ImageButtonState.PIN_TRIGGER) {
                buttonColor = pinTriggerColor;
            } else {
                if (state == ImageButtonState.SHOW_TEXT) {
                    imageButton.setId(R.id.show_password_button);
                } else if (state == ImageButtonState.HIDE_TEXT) {
                    imageButton.setId(R.id.hide_password_button);
                }
                buttonColor = showHideButtonIndicatorColor;
            }
            if (!Utility.isNullOrEmpty(buttonColor)) {
                imageButton.setColorFilter(Utility.parseColor(buttonColor));
            }
        }
        // For NONE the drawable passed in is null, which clears the image.
        imageButton.setImageDrawable(drawable);
        // Measuring with 0,0 gives an unspecified spec, so getMeasuredWidth reflects the
        // drawable's natural size.
        imageButton.measure(0,0);

        int rightView;
        if (imageButtonState == ImageButtonState.NONE) {
            // With no button, right padding is a half margin rather than the button width.
            rightView = getResources().getInteger(R.integer.adsnac_horizontal_margin_half);
        } else {
            rightView = imageButton.getMeasuredWidth();
        }

        // Right padding equals the button width so typed text does not run under the button.
        keyboardObservableEditText.setPadding(keyboardObservableEditText.getPaddingLeft(),
                keyboardObservableEditText.getPaddingTop(),
                rightView,
                keyboardObservableEditText.getPaddingBottom());
    }

    public void showImageButton() {
        imageButton.setVisibility(VISIBLE);
    }

    public void hideImageButton() {
        imageButton.setVisibility(View.INVISIBLE);
    }

    View.OnClickListener imageButtonOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Focus moves to this view before the state-specific action runs.
            requestFocus();
            switch (imageButtonState) {
                case ImageButtonState.PIN_TRIGGER:
                    bus.post(new TriggerPinPadEvent(true));
                    break;
                // SHOW_TEXT means the text is masked and the show icon is displayed, so a click
                // reveals the text and switches to HIDE_TEXT; HIDE_TEXT does the reverse.
                case ImageButtonState.SHOW_TEXT:
                    mAnalytics.trackAction("nac.buttonClick", "NAC:" + omnitureTag + ":ShowPassword");
                    enableHidePassword(true);
                    break;
                case ImageButtonState.HIDE_TEXT:
                    mAnalytics.trackAction("nac.buttonClick", "NAC:" + omnitureTag + ":HidePassword");
                    enableShowPassword(true);
                    break;
            }
        }
    };

    public void enablePinTrigger(boolean showButton) {
        setImageButtonState(ImageButtonState.PIN_TRIGGER, pinTrigger);
        if (showButton) {
            showImageButton();
        }
    }

    public void enableShowPassword(boolean showButton, String omnitureTag) {
        // The tag is kept for the analytics action names used by later button clicks.
        this.omnitureTag = omnitureTag;
        enableShowPassword(showButton);
    }

    public void disableShowAndHide() {
        // Turns off focus handling and the reveal polling, re-masks the text and removes the
        // button.
        showHideEnabled = false;
        setSecureByDefault(false);
        setSecureTransformationMethod(true);
        setImageButtonState(ImageButtonState.NONE, null);
        hideImageButton();
    }

    public void enableShowPassword(boolean showButton) {
        showHideEnabled = true;

        // Registers once, so onSessionTimeoutAlertEvent can re-mask the field.
        if (!registeredToBus) {
            bus.register(this);
            registeredToBus = true;
        }

        setSecureTransformationMethod(true);
        setImageButtonState(ImageButtonState.SHOW_TEXT, showPassword);
        // The button is shown when asked or when the field already has text; otherwise it keeps
        // its current visibility.
        if (showButton || !TextUtils.isEmpty(getText())) {
            showImageButton();
        }
    }

    public void enableHidePassword(boolean showButton) {
        setSecureTransformationMethod(false);
        setImageButtonState(ImageButtonState.HIDE_TEXT, hidePassword);
        if (showButton) {
            showImageButton();
        }
    }

    public void manageHideShowButtonState(boolean hasFocus) {

        // Does nothing unless enableShowPassword has been called since the last
        // disableShowAndHide.
        if (!showHideEnabled) return;

        if (hasFocus) {
            if (imageButtonState == ImageButtonState.SHOW_TEXT) {
                showImageButton();
            }
        } else {
            // Losing focus re-masks revealed text and resets to SHOW_TEXT; a PIN_TRIGGER button is
            // left alone.
            if (imageButtonState != ImageButtonState.PIN_TRIGGER) {
                setSecureTransformationMethod(true);
                setImageButtonState(ImageButtonState.SHOW_TEXT, showPassword);
                // An empty field gets no button after focus is lost.
                if (Utility.isNullOrEmpty(getText())) {
                    hideImageButton();
                }
            }
        }
    }

    public ImageButton getImageButton() {
        return imageButton;
    }

    /**
     * Source-only annotation over int constants, used to mark parameters and fields that hold one
     * of these states.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageButtonState {
        public static final int NONE        = 0;
        public static final int PIN_TRIGGER = 1;
        public static final int SHOW_TEXT   = 2;
        public static final int HIDE_TEXT   = 3;
    }

    public void setSecureByDefault(boolean secure) {
        this.isASecureFieldByDefault = secure;
    }

    private void trackLocationOnScreen() {
        // Refreshes the stored coordinates before each check.
        getLocationOnScreen(locationOnScreen);
        if (isNotVisibleWithinWindow()) {
            // Once the field is off screen the text is re-masked, keeping the button's current
            // visibility.
            enableShowPassword(imageButton.getVisibility() == VISIBLE);
        } else if (textIsExposed()) {
            // While the text is still revealed and on screen, the check repeats after 500 ms; the
            // loop ends when the text is masked or the field leaves the display.
            postDelayed(locationAwareRunnable, RUNNABLE_REFRESH_RATE);
        }
    }

    protected boolean textIsExposed() {
        TransformationMethod transformation = getEditText().getTransformationMethod();
        // Only a SecureTransformationMethod whose obscure flag is false counts as exposed; any
        // other transformation method returns false.
        return transformation instanceof SecureTransformationMethod
                && !((SecureTransformationMethod) transformation).getObscure();
    }

    protected boolean isNotVisibleWithinWindow() {
        // A field counts as off-window only when x exceeds the display width or y exceeds its
        // height; zero or negative coordinates never count.
        return (locationOnScreen[0] > 0 && locationOnScreen[0] > window.widthPixels)
                || (locationOnScreen[1] > 0 && locationOnScreen[1]  > window.heightPixels);
    }

    protected String passwordShowHideIconColorFallBack(){
        return configMapper.get("passwordShowHideIconColor").toString("#000000");
    }

    @Subscribe
    public void onSessionTimeoutAlertEvent(SessionTimeoutAlertEvent event) {
        // A session timeout alert re-masks the field as if it had lost focus.
        manageHideShowButtonState(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the registration dropped in onDetachedFromWindow, but only while show/hide is
        // enabled; bus is null when construction skipped injection.
        if (showHideEnabled && !registeredToBus && bus != null) {
            bus.register(this);
            registeredToBus = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before the superclass call so a detached view no longer receives bus
        // events.
        if (registeredToBus) {
            bus.unregister(this);
            registeredToBus = false;
        }
        super.onDetachedFromWindow();
    }

    // ------------------
    // Components Exposed
    // ------------------

    public void setValidationContainer(FrameLayout validationContainer) {
        this.validationContainer = validationContainer;
    }

    public SecureTransformationMethod getHideTransformationMethod() {
        return hideTransformationMethod;
    }

    public SecureTransformationMethod getShowTransformationMethod() {
        return showTransformationMethod;
    }

    public void enableRulesIndicator(int regexofRules) {
        // Created at most once; later calls do nothing.
        if(rulesIndicatorView == null ){
            rulesIndicatorView = new ADSRulesIndicatorView(this.mContext, this.mAttributeSet, regexofRules);
            int indexPosition =  getChildCount();
            // Inserted before the layout's last child, or two back when a strength indicator
            // exists (its hint view sits last); either call order ends with strength, rules, the
            // layout's former last child, then the strength hint.
            if (strengthIndicatorView == null) {
                indexPosition--;
            } else {
                indexPosition -=2;
            }
            this.addView(rulesIndicatorView, indexPosition);

            // The indicator listens to every text change in the inner edit text.
            getEditText().addTextChangedListener(rulesIndicatorView);
        }
    }

    public void enableStrengthIndicator() {
        if(strengthIndicatorView == null ){
            strengthIndicatorView = new StrengthIndicatorView(this.mContext, this.mAttributeSet);
            int indexPosition =  getChildCount();
            if (rulesIndicatorView == null) {
                indexPosition--;
            } else {
                indexPosition -=2;
            }
            // Inserted before the layout's last child, or two back when a rules indicator already
            // sits there, keeping strength ahead of rules.
            this.addView(strengthIndicatorView, indexPosition);
            // The strength hint view is always appended as the very last child.
            this.addView(strengthIndicatorView.getHintTextView());

            getEditText().addTextChangedListener(strengthIndicatorView);
        }
    }

    public void displayRulesIndicatorView()  {
        // Does nothing until enableRulesIndicator has created the view or one was set.
        if(rulesIndicatorView != null) {
            rulesIndicatorView.setVisibility(VISIBLE);
        }
    }

    public ADSRulesIndicatorView getRulesIndicatorView() {
        return rulesIndicatorView;
    }

    public void setRulesIndicatorView(ADSRulesIndicatorView rulesIndicatorView) {
        this.rulesIndicatorView = rulesIndicatorView;
    }

    public void setStrengthIndicatorView(StrengthIndicatorView strengthIndicatorView) {
        this.strengthIndicatorView = strengthIndicatorView;
    }

    public void displayStrengthIndicatorView()  {
        // Does nothing until enableStrengthIndicator has created the view or one was set.
        if(strengthIndicatorView != null) {
            strengthIndicatorView.setVisibility(VISIBLE);
        }
    }

    public StrengthIndicatorView getStrengthIndicatorView() {
        return strengthIndicatorView;
    }
}
