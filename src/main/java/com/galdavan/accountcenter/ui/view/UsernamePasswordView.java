/*
 * Compound sign-in form that inflates a username field and a password field and reports their
 * combined validity. Every text change in either field recomputes isValid and passes the result to
 * one registered listener. Configuration supplies the field hints, the password complexity rules
 * and whether username copy/paste protection is relaxed. The AttributeSet constructors skip setup
 * in layout-editor preview, which leaves username and password null there. Every public accessor
 * therefore assumes initializeView has run.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;

/**
 * Encapsulation of a sign in view containing a username and password field
 */
public class UsernamePasswordView extends LinearLayout {

    @Inject protected Utility utility;
    @Inject protected ADSNACPlugin plugin;
    @Inject protected ConfigMapper configMapper;
    @Inject protected Bus bus;

    /**
     * Both are assigned from the inflated layout in initializeView and stay null until then.
     */
    protected ValidationEditText username;
    protected ValidationEditText password;
    
    /**
     * Only one listener is held. A later registration replaces an earlier one, and while this is
     * null, validation results are dropped.
     */
    private UsernamePasswordValidationListener validationListener;

    /**
     * Standard constructor
     *
     * @param context
     */
    public UsernamePasswordView(Context context) {
        super(context);
        // This constructor is used from code, so it always initialises, with no edit-mode check.
        initializeView(context);
    }

    /**
     * Standard constructor
     *
     * @param context
     * @param attributeSet
     */
    public UsernamePasswordView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // In layout preview the injector and configuration are not consulted at all.
        if (!isInEditMode()) {
            initializeView(context);
        }
    }

    /**
     * Standard constructor
     *
     * @param context
     * @param attributeSet
     * @param defStyle
     */
    public UsernamePasswordView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (!isInEditMode()) {
            initializeView(context);
        }
    }

    /**
     * Registers the single listener notified whenever the validity of the fields is re-evaluated.
     *
     * @param validationListener
     */
    public void registerValidationListener(UsernamePasswordValidationListener validationListener){
        this.validationListener = validationListener;
    }

    /**
     * Sets the editor action listener of the password field.
     *
     * @param onEditorActionListener
     */
    public void registerPasswordEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        // Because initializeView sets IME_ACTION_DONE on this field, pressing the keyboard's Done
        // key reaches this listener.
        password.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Set Username value
     * @param value
     */
    public void setUsername(String value) {
        username.setText(value);

    }

    /**
     * Returns String of current Username value
     * @return
     */
    public String getUsername() {
        return username.getText().toString();
    }

    /**
     * Set Password value
     * @param value
     */
    public void setPassword(String value) {
        password.setText(value);

    }

    /**
     * Returns String of current password value
     * @return
     */
    public String getPassword() {
        return password.getText().toString();
    }

    public void requestPasswordFocus() {
        password.requestFocus();
    }

    public void requestUsernameFocus() {
        username.requestFocus();
    }

    public boolean isValid() {
        // Text is not trimmed, so a single space counts as content. For example, username " " with
        // password "x" is valid, while "user" with an empty password is not.
        return !username.getText().toString().isEmpty() && !password.getText().toString().isEmpty();
    }

    /**
     * Disable the floating edit text animation used for the username and password fields
     */
    public void disableEditTextAnimation() {
        // The fields are found again by id and then by each wrapper's float_label_edittext child.
        // The casts assume the inflated layout has exactly this structure.
        final FloatLabeledEditText usernameFloatEditText = (FloatLabeledEditText)
                (((ValidationEditText)findViewById(R.id.adsnac_signin_et_username)).findViewById(R.id.float_label_edittext));
        final FloatLabeledEditText passwordFloatEditText = (FloatLabeledEditText)
                (((ValidationEditText)findViewById(R.id.adsnac_signin_et_password)).findViewById(R.id.float_label_edittext));
        usernameFloatEditText.disableTextAnimation();
        passwordFloatEditText.disableTextAnimation();
    }

    private void initializeView(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        // Injection must come before setPasswordComplexityRules and the config reads below, which
        // use utility and configMapper.
        Injector.inject(this);
        LayoutInflater.from(context).inflate(R.layout.ads_view_username_password, this);

        username = (ValidationEditText) findViewById(R.id.adsnac_signin_et_username);
        password = (ValidationEditText) findViewById(R.id.adsnac_signin_et_password);

        // This makes the password keyboard show a Done action, which is handled by
        // registerPasswordEditorActionListener.
        password.setImeOptions(EditorInfo.IME_ACTION_DONE);
        utility.setPasswordComplexityRules(password, configMapper, false);

        configureHints();
        setUpListeners();
        password.enableShowPassword(false);
        password.setSecureByDefault(true);
        checkIfCopyPasteFunctionalityShouldBeEnabled();
        // The inner edit texts are renamed last. The listeners are already attached by object
        // reference, so changing ids does not disturb them.
        setUniqueIds();
    }

    private void checkIfCopyPasteFunctionalityShouldBeEnabled(){
        // This only acts when the flag is true. Otherwise the username keeps whatever
        // transformation ValidationEditText uses by default.
        if( configMapper.get("enablePasswordType4Rules").toBoolean()) {
            username.setSecureTransformationMethod(false);
        }
    }

	private void configureHints() {
		if(!isInEditMode()) {
            username.setHint(configMapper.get("signInOnlineUsernameFieldLabelText").toString());
            password.setHint(configMapper.get("signInOnlinePasswordFieldLabelText").toString());
        }
    }

    private void setUpListeners() {
        // Watchers sit on the inner EditText, so programmatic setUsername and setPassword also
        // trigger validation. For example, setUsername("a") with an empty password calls
        // onValidate(false).
        username.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                validateFields();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        password.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                validateFields();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The focus listener goes on the ValidationEditText wrapper, and it updates the show/hide
        // button whenever focus enters or leaves.
        password.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                password.manageHideShowButtonState(hasFocus);
            }
        });
    }

    private void validateFields() {
        // Registering a listener does not trigger a call, so a new listener only learns the state
        // on the next text change.
        if (validationListener != null) {
            validationListener.onValidate(isValid());
        }
    }

    public void enableShowAndHide(){
        password.enableShowPassword(false, "Login");
    }

    public void disableShowAndHide(){
        password.disableShowAndHide();
    }

    private void setUniqueIds() {
        username.getEditText().setId(R.id.sign_in_username_edittext);
        // These fixed ids replace the inflated inner ids and let other code find the inner edit
        // texts directly.
        password.getEditText().setId(R.id.sign_in_password_edittext);
    }
    
}
