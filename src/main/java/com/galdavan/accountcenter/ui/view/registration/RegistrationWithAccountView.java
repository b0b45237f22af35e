/*
 * Android form section where a user enters an account number and one identification value, with a
 * spinner choosing which identification field is shown. Construction injects the bus, plugin and
 * config mapper, inflates the layout, fills the spinner labels and colors from config, then wires
 * the spinner and the focus-loss validators. Labels, error messages and dual-card rules are read
 * from the config mapper by key each time they are needed. Each validator shows or hides its
 * field's error and then notifies the registered listener, and isValid lets the host check the
 * whole form at once.
 */
package com.galdavan.accountcenter.ui.view.registration;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.OnRedirectToSecureHome;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;
import com.galdavan.accountcenter.ui.view.FloatLabeledSpinner;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.ui.view.interfaces.EditTextValidationChangeRequest;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class RegistrationWithAccountView extends LinearLayout {
  private static final String TAG = RegistrationWithAccountView.class.getSimpleName();
  @Inject
  protected ADSNACPlugin plugin;
  @Inject
  protected Bus bus;
  @Inject
  protected ConfigMapper configMapper;
  private ValidationEditText accountNo;
  private ValidationEditText ssn_sin;
  private ValidationEditText nin;
  private FloatLabeledSpinner formOfId;
  /**
   * Holds the three identification labels in spinner order.
   */
  private ArrayAdapter<String> adapter;
  private Context context;
  private TextView maskedId;
  private LinearLayout ssnSinContainer;
  private TextView ssnLabel;
  /**
   * Optional listener told after each focus-loss validation; while it is null the notifications
   * are skipped.
   */
  private EditTextValidationChangeRequest validationChangeRequest;
  private Utility utility;
  /**
   * Kept for the host through isCardValidated and setCardValidated; no logic in this view reads
   * it.
   */
  boolean isCardValidated = false;

  public RegistrationWithAccountView(Context context) {
    super(context);
    initializeView(context);
  }

  public RegistrationWithAccountView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initializeView(context);
  }

  protected void initializeView(Context context) {
    Log.d(TAG, "initializeView: ");
    // Fills plugin, bus and configMapper, which stay null until this runs; setContent,
    // setConfiguration and the validators below all read configMapper, so this call must come
    // first.
    Injector.inject(this);
    utility = new Utility();
    this.context = context;
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.ads_view_registration_withaccount, this);
    maskedId = (TextView) findViewById(R.id.adsnac_registration_account_details_tv_maskedssn);
    accountNo = (ValidationEditText) findViewById(R.id.adsnac_registration_account_details_vet_account_no);
    accountNo.setNextFocusDownId(R.id.adsnac_registration_account_details_vet_last4ssn_sin);
    ssn_sin = (ValidationEditText) findViewById(R.id.adsnac_registration_account_details_vet_last4ssn_sin);
    ssn_sin.setNextFocusDownId(R.id.adsnac_registration_account_details_vet_zip);
    // Narrows the identification input to a fixed width of Utility.dpToPx(80) pixels, with a
    // content-sized height.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Utility.dpToPx(80), LayoutParams.WRAP_CONTENT);
    ssn_sin.getEditText().setLayoutParams(layoutParams);
    nin = (ValidationEditText) findViewById(R.id.adsnac_registration_account_details_vet_nin);
    nin.setNextFocusDownId(R.id.adsnac_registration_account_details_vet_zip);
    ssnLabel = (TextView) findViewById(R.id.adsnac_registration_last4_label);
    formOfId = (FloatLabeledSpinner) findViewById(R.id.adsnac_registration_account_details_fls_formofid);
    ssnSinContainer = (LinearLayout) findViewById(R.id.adsnac_registration_account_details_rl_maskedssn_sin_container);
    setUniqueId();
    setContent();
    setConfiguration();
    setSpinnerOnChangeListeners();
    setValidation();
  }

  /**
   * Method to add unique ids to EditText view's components.
   */
  private void setUniqueId() {
    // Gives the inner hint, input and error views of each compound field their own ids so they can
    // be found separately; the nin field takes the zip ids.
    accountNo.getHintTextView().setId(R.id.account_number_hint_tv);
    accountNo.getEditText().setId(R.id.account_number_edit_text);
    accountNo.getValidationErrorTextView().setId(R.id.account_number_error_tv);
    ssn_sin.getHintTextView().setId(R.id.ssn_hint_tv);
    ssn_sin.getEditText().setId(R.id.ssn_edit_text);
    ssn_sin.getValidationErrorTextView().setId(R.id.ssn_error_tv);
    nin.getHintTextView().setId(R.id.zip_hint_tv);
    nin.getEditText().setId(R.id.zip_edit_text);
    nin.getValidationErrorTextView().setId(R.id.zip_error_tv);
  }

  private void setContent() {
    // Options are added in the fixed order SSN, SIN, NIN, so positions 0, 1 and 2 map to those
    // labels when a position is read or set through the selected-position accessors.
    List<String> list = new ArrayList<String>();

    // The same label keys are matched again in onIdTypeSelected, getIdentificationType and
    // isValid, so the type can only be told apart while the configured labels differ from one
    // another.
    String ssn = configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldOptionSsn").toString();
    ssn = ssn != null ? ssn : "";
    list.add(ssn);
    String sin = configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldOptionSin").toString();
    sin = sin != null ? sin : "";
    list.add(sin);
    String nin = configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldOptionNin").toString();
    nin = nin != null ? nin : "";
    list.add(nin);
    adapter = new ArrayAdapter<String>(context, R.layout.ads_item_form_of_id, android.R.id.text1, list);
    adapter.setDropDownViewResource(R.layout.ads_item_simple_spinner_dropdown);
    formOfId.getSpinner().setAdapter(adapter);
  }

  private void setConfiguration() {
    // The empty-string arguments are the fallbacks passed to toString for these hint keys.
    accountNo.setHint(configMapper.get("enterAccountDetailsKnowAccountAccountFieldFillerText").toString(""));
    ssnLabel.setText(configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldFillerText").toString(""));
    // A configured standardTextColor replaces the default resource color for both the label and
    // the masked id text.
    if (configMapper.has("standardTextColor")) {
      int colorCode = configMapper.get("standardTextColor").toColor();
      ssnLabel.setTextColor(colorCode);
      ssnLabel.setHintTextColor(colorCode);
      maskedId.setTextColor(colorCode);
    } else {
      ssnLabel.setTextColor(getResources().getColor(R.color.adsnac_default_text_color));
      ssnLabel.setHintTextColor(getResources().getColor(R.color.adsnac_default_text_color));
      maskedId.setTextColor(getResources().getColor(R.color.adsnac_default_text_color));
    }
  }

  /**
   * It associate the spinner change listener, to handle the spinner item change.
   */
  private void setSpinnerOnChangeListeners() {
    formOfId.setSpinnerOnChangeListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(final AdapterView<?> spinner, final View view, final int position, final long resourceId) {
        // The spinner holds the label strings, so the selected item is cast back to String and
        // matched against config.
        String selectedItem = (String) spinner.getSelectedItem();
        onIdTypeSelected(selectedItem);

      }

      @Override
      public void onNothingSelected(final AdapterView<?> spinner) {
        //not needed
      }
    });
  }

  /**
   * Method to show edittext according to spinner item selected.
   *
   * @param type the selected identification option text
   */
  public void onIdTypeSelected(final String type) {
    // The SSN and SIN labels share the ssn_sin field; any other label, including the NIN one,
    // switches to nin. type must not be null, since equals is called on it.
    if ((type.equals(configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldOptionSsn").toString())) || (type.equals(configMapper.get(
        "enterAccountDetailsKnowAccountIndentificationFieldOptionSin").toString()))) {
      showSSN();
    } else {
      show_SIN_NIN();
    }

  }

  /**
   * Each switch clears the newly shown field and moves focus to it, so a value typed for one id
   * type does not carry over to the other field.
   */
  private void showSSN() {
    ssnSinContainer.setVisibility(VISIBLE);
    ssn_sin.hideValidationErrorMessage();
    nin.setVisibility(GONE);
    ssn_sin.setText("");
    ssn_sin.requestFocus();
  }

  private void show_SIN_NIN() {
    nin.setVisibility(VISIBLE);
    ssn_sin.hideValidationErrorMessage();
    ssnSinContainer.setVisibility(GONE);
    nin.setText("");
    nin.requestFocus();
  }

  private void setValidation() {
    Log.d(TAG, "setValidation: ");
    accountNo.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        Log.d(TAG, "onFocusChange: ");
        // Validation runs only when the field loses focus, not while typing.
        if (!hasFocus) {
          // With dual card enabled, only the configured length is checked; otherwise the field's
          // own validity rule applies.
          if (isDualCard() && !isDualCardAccountNumberValid()) {
            showAccountNumberErrorMessage(configMapper.get("accountNumberLengthErrorForDualCard").toString("Please enter your credit card number."));
          } else if (!isDualCard() && !accountNo.testValidity()) {
            showAccountNumberErrorMessage(configMapper.get("registrationAccountDetailsKnowAccountValidateAccountNumber").toString());
          } else {
            accountNo.hideValidationErrorMessage();
            // Once the number passes and the dual-card check is on, it is also tested against a
            // configured card-type pattern that can post a redirect to the secure home screen.
            if (isDualCard() && utility.validateCardNumber(accountNo.getText().toString())) {
              String regExp = configMapper.get("dualCardTypeRegularExpression").toString();
              String isEqual = configMapper.get("dualCardTypeRegularExpressionMatch").toString();
              // The pattern check runs only when both the expression and the match flag are
              // configured as non-empty strings.
              if (!regExp.equals("") && !isEqual.equals("")) {
                Pattern pattern = Pattern.compile(regExp);
                boolean isEqualValue = Utility.getBooleanFromString(isEqual);
                // Redirects when the full-match result differs from the flag. With the flag parsed
                // as true, a number that does not match redirects; with it false, a matching
                // number redirects.
                if ((!isEqualValue && pattern.matcher(accountNo.getText().toString()).matches()) ||
                    (isEqualValue && !pattern.matcher(accountNo.getText().toString()).matches())) {
                  bus.post(new OnRedirectToSecureHome());
                }
              }
            }
          }
          // Fires after every blur, pass or fail, so the host can re-evaluate the form.
          fireValidationChangeRequest();
        }
      }
    });

    accountNo.getEditText().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Clearing the field drops the password mask set by maskAccountId, so newly typed digits
        // show in plain text.
        if (s.length() == 0) {
          accountNo.getEditText().setTransformationMethod(SingleLineTransformationMethod.getInstance());
        }
      }
    });

    ssn_sin.setOnFocusChangeListener(new OnFocusChangeListener() {

      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
          if (!ssn_sin.testValidity()) {
            IdentificationType identificationType = IdentificationType.SSN;
            // SSN gets the SSN message; any other selected type gets the SIN message.
            if (getIdentificationType() == identificationType)
              ssn_sin.setValidationErrorText(configMapper.get("registrationAccountDetailsKnowAccountValidateSsn").toString());
            else
              ssn_sin.setValidationErrorText(configMapper.get("registrationAccountDetailsKnowAccountValidateSin").toString());
            ssn_sin.showValidationErrorMessage(true);
          } else {
            ssn_sin.hideValidationErrorMessage();
          }
          fireValidationChangeRequest();
        }
      }
    });

    nin.setOnFocusChangeListener(new OnFocusChangeListener() {

      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
          if (!nin.testValidity()) {
            // The nin field has one error message whatever type is selected.
            nin.setValidationErrorText(configMapper.get("registrationAccountDetailsKnowAccountValidateSinNin").toString());
            nin.showValidationErrorMessage(true);
          } else {
            nin.hideValidationErrorMessage();
          }
          fireValidationChangeRequest();
        }
      }

    });
  }

  private void fireValidationChangeRequest() {
    if (validationChangeRequest != null) {
      validationChangeRequest.onValidationChangeRequest();
    }
  }

  public EditTextValidationChangeRequest getValidationChangeRequest() {
    return validationChangeRequest;
  }

  /**
   * Replaces any earlier listener; passing null stops notifications.
   */
  public void setOnValidationChangeRequest(EditTextValidationChangeRequest validationChangeRequest) {
    this.validationChangeRequest = validationChangeRequest;
  }

  public String getAccountNumber() {
    return accountNo.getText().toString();
  }

  public void setAccountNumber(String accountNumber) {
    accountNo.setText(accountNumber);
  }

  public IdentificationType getIdentificationType() {
    // Requires a selected spinner item, because the lookup calls equals on the label.
    return getIdentificationType((String) formOfId.getSpinner().getSelectedItem());
  }

  public int getIdentificationTypeSelectedPosition() {
    return formOfId.getSpinner().getSelectedItemPosition();
  }

  public void setIdentificationTypeSelectedPosition(int position) {
    // The false argument asks the spinner not to animate the change.
    formOfId.getSpinner().setSelection(position, false);
  }

  private IdentificationType getIdentificationType(String identificationType) {
    // Anything that is neither the SSN nor the NIN label maps to SIN. Example: the second option,
    // SIN, fails both tests and returns SIN.
    if (identificationType.equals(configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldOptionSsn").toString())) {
      return IdentificationType.SSN;
    } else if (identificationType.equals(configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldOptionNin").toString())) {
      return IdentificationType.NIN;
    } else {
      return IdentificationType.SIN;
    }
  }

  public ValidationEditText getSsn_sin() {
    return ssn_sin;
  }

  public ValidationEditText getNin() {
    return nin;
  }

  public ValidationEditText getAccountNo() {
    return accountNo;
  }

  public String getSsnSinValue() {
    return ssn_sin.getText().toString();
  }

  public void setSsnSinValue(String text) {
    ssn_sin.setText(text);
  }

  public String getNinValue() {
    return nin.getText().toString();
  }

  public void setNinValue(String text) {
    nin.setText(text);
  }

  public String getIdentificationValue() {
    // Reads only the field that matches the current type, so a value left in the hidden field is
    // ignored.
    IdentificationType identificationType = getIdentificationType();
    if (identificationType == IdentificationType.SSN || identificationType == IdentificationType.SIN)
      return getSsnSinValue();
    else
      return getNinValue();
  }

  /**
   * Repeats the blur-time checks without touching the error displays, testing only the
   * identification field that the selected type uses. Every check runs even after one fails, and
   * the result is false if any of them fails.
   */
  public Boolean isValid() {
    Boolean testValidity = true;
    if ((isDualCard() && !isDualCardAccountNumberValid()) || (!isDualCard() && !accountNo.testValidity())) {
      testValidity = false;
    }
    String selectType = (String) formOfId.getSpinner().getSelectedItem();
    String sin = configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldOptionSin").toString();
    if ((selectType.equals(configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldOptionSsn").toString())) || (selectType.equals(
        sin))) {
      if (!ssn_sin.testValidity()) {
        testValidity = false;
      }
    } else {
      if (!nin.testValidity()) {
        testValidity = false;
      }
    }
    return testValidity;
  }

  public boolean isCardValidated() {
    return isCardValidated;
  }

  public void setCardValidated(boolean cardValidated) {
    isCardValidated = cardValidated;
  }

  public void maskAccountId() {
    // Posted to the view's queue so the mask is applied later on the UI thread rather than during
    // the current call.
    post(new Runnable() {
      public void run() {
        accountNo.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
    });
  }

  private void showAccountNumberErrorMessage(String message) {
    // The text is set before the error is shown, so the message displayed is always the new one.
    accountNo.setValidationErrorText(message);
    accountNo.showValidationErrorMessage(true);
  }

  public boolean isDualCard() {
    // Re-read from config on every call, with false as the fallback argument.
    return configMapper.get("isDualCardEnabled").toBoolean(false);
  }

  public boolean isDualCardAccountNumberValid() {
    boolean isValidDualCard = false;
    if (isDualCard()) {
      // -1 is the fallback when no length is configured; in that case any non-empty number passes.
      // Otherwise the length must match exactly: with 16 configured, a 15-digit entry fails and a
      // 16-digit one passes. Only the length is checked, not the characters.
      int accountNumberLength = configMapper.get("accountNumberLengthForDualCard").toInt(-1);
      if (accountNo != null && ((accountNumberLength == -1 && accountNo.getText().length() > 0) || (accountNo.getText().length() == accountNumberLength))) {
        isValidDualCard = true;
      }
    }
    return isValidDualCard;
  }
}
