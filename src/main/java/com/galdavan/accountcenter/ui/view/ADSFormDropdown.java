/*
 * Builds a labeled spinner row from an inflated layout, with an underline and an error text
 * beneath it. The constructors store the context and inflate the children. setConfiguration then
 * takes the label, prefix and label color from the map described by getViewConfiguration, and
 * applies the color to both the label and the underline. The remaining methods pass straight
 * through to the spinner, label or error text.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

public class ADSFormDropdown extends ADSLinearLayoutBase {

	private Context context;
	private TextView tvLabel;
	private Spinner sData;
	private String label;
	private static final String DEFAULT_TEXT_COLOR_KEY = "primaryActionColor";
	private static final String TAG = "ADSFormDropdown";
	private static final long FADE_DURATION = 600;
	private TextViewError errorText;

	private View line;

	public ADSFormDropdown(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeButtonView(context, attrs);
	}

	public ADSFormDropdown(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeButtonView(context, attrs);
	}


	@Override
	public ViewConfiguration getViewConfiguration(AttributeSet attrs) {
		// Label and prefix default to empty. The label color defaults to the string
		// "primaryActionColor", which setConfiguration hands to Utility.parseColor as it is.
		return ViewConfiguration.Builder.createViewConfiguration(attrs, R.styleable.ADSFormDropdown)
				.withAttributeKeyAndDefault(R.styleable.ADSFormDropdown_label, "")
				.withAttributeKeyAndDefault(R.styleable.ADSFormDropdown_labelColor, DEFAULT_TEXT_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.ADSFormDropdown_prefix, "").build();
	}

	@Override
	public void setConfiguration(Map<Integer, String> autoConfiguration) {
        String prefix = validateIsNullOrEmpty(autoConfiguration.get(R.styleable.ADSFormDropdown_prefix));
        // This local shadows the field; the field is updated only through setLabel below.
        String label = prefix + autoConfiguration.get(R.styleable.ADSFormDropdown_label);

		String labelColor = autoConfiguration.get(R.styleable.ADSFormDropdown_labelColor);

		line.setBackground(new ColorDrawable(Utility.parseColor(labelColor)));

		setLabel(label);

		setLabelColor(Utility.parseColor(labelColor));
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Forwarded so the spinner's enabled state matches the row's, since disabling a parent
		// view does not disable its children.
		super.setEnabled(enabled);
		sData.setEnabled(enabled);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
		tvLabel.setText(label);
	}

	public int getLabelColor() {
		return tvLabel.getCurrentTextColor();
	}

	public void setLabelColor(int color) {
		tvLabel.setTextColor(color);
	}

	private void initializeButtonView(Context context, AttributeSet attrs) {
		// Assigned before initializeView, which needs the context to obtain the layout inflater.
		this.context = context;
		initializeView(attrs);
	}


	private void initializeView(AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the children, so the findViewById calls below
		// search this view's own subtree.
		inflater.inflate(R.layout.ads_form_dropdown, this);
		tvLabel = (TextView) findViewById(R.id.ads_enac_form_dropdown_tv_label);
		sData = (Spinner) findViewById(R.id.ads_enac_form_dropdown_spinner_data);
		errorText = (TextViewError) findViewById(R.id.adsnac_listbuttonvalue_error_text);
		line = findViewById(R.id.ads_line);

	}

	public Spinner getsData() {
		return sData;
	}

	public SpinnerAdapter getAdapter() {
		return sData.getAdapter();
	}

	public void setAdapter(SpinnerAdapter adapter) {
		sData.setAdapter(adapter);
	}

	public void setSelection(int position) {
		sData.setSelection(position);
	}

	public void setTextViewErrorText(String text) {
		errorText.setText(text);
	}

	public void setTextViewErrorVisibility(boolean visibility) {
		// false uses GONE, so a hidden error takes no space.
		errorText.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}

	public ViewConfiguration getViewConfiguration() {
		// Returns the inherited configuration field; unlike the overload above, it builds nothing
		// from attributes.
		return viewConfiguration;
	}
}
