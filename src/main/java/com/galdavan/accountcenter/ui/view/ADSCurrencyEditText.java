/*
 * Combines an inflated edit text, clear button and underline into a field that rewrites typed
 * digits as a currency amount. The view is its own text watcher: while userIsEditing is on, each
 * change is stripped of dollar signs, commas and dots, parsed, reformatted and written back with
 * the watcher detached. getAmount reverses the same stripping to read an int. The clear button's
 * icon comes from a drawable cached on the injected plugin, or is downloaded and stored there.
 * Focus thickens the underline, and setConfiguration applies the hint and colors from the map that
 * getViewConfiguration describes.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.picasso.Callback;
import ads.com.squareup.picasso.Picasso;
import ads.javax.inject.Inject;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.text.NumberFormat;
import java.util.Map;

/**
 * Edit text that formats its content as a whole currency amount.
 * */
public class ADSCurrencyEditText extends ADSLinearLayoutBase implements TextWatcher {

	private KeyboardObservableEditText editText;
	private View line;
	private ImageButton ibClear;
	private Context context;
	@Inject
	ADSNACPlugin plugin;
	/**
	 * Holds the last text this watcher wrote; a change whose text equals it is not reformatted
	 * again.
	 */
	private String current = "";
	/**
	 * Gates reformatting in onTextChanged. It is set by setText with non-blank text, and by
	 * beforeTextChanged or a click when formatting-while-editing is on. The clear button clears
	 * it.
	 */
	protected boolean userIsEditing = false;
	private boolean currencyFormattingWhileEditing = false;
	private String textBefore = "";

	public ADSCurrencyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initializeView(attrs);
	}

	public ADSCurrencyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initializeView(attrs);
	}

	@Override
	public void setConfiguration(Map<Integer, String> autoConfiguration) {
		// The sublabel color drives both the typed text and the underline. The hint is the prefix,
		// passed through validateIsNullOrEmpty, followed by the label.
		editText.setTextColor(Utility.parseColor(autoConfiguration.get(R.styleable.ADSFormEditText_sublabelColor)));
		editText.setHintTextColor(Utility.parseColor(autoConfiguration.get(R.styleable.ADSFormEditText_adsHintColor)));

		String prefix = validateIsNullOrEmpty(autoConfiguration.get(R.styleable.ADSFormEditText_prefix));
		editText.setHint(prefix + autoConfiguration.get(R.styleable.ADSFormEditText_label));

		line.setBackground(new ColorDrawable(Utility.parseColor(autoConfiguration.get(R.styleable.ADSFormEditText_sublabelColor))));
	}

	@Override
	public ViewConfiguration getViewConfiguration(AttributeSet attrs) {
		//Add your custom properties here
		ViewConfiguration viewConfiguration = ViewConfiguration.Builder.createViewConfiguration(attrs, R.styleable.ADSFormEditText)
				.withAttributeKeyAndDefault(R.styleable.ADSFormEditText_adsHintColor, "")
				.withAttributeKeyAndDefault(R.styleable.ADSFormEditText_label, "")
				.withAttributeKeyAndDefault(R.styleable.ADSFormEditText_labelColor, "")
				.withAttributeKeyAndDefault(R.styleable.ADSFormEditText_sublabelColor, "")
				.withAttributeKeyAndDefault(R.styleable.ADSFormEditText_prefix, "").build();

		return viewConfiguration;
	}

	private void initializeView(AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.ads_currency_edit_text, this);
		TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.ADSFormEditText);
		editText = (KeyboardObservableEditText) view.findViewById(R.id.ads_form_edit_text_input);
		ibClear = (ImageButton) view.findViewById(R.id.adsnac_edit_text_clear);
		line = findViewById(R.id.ads_line);
		editText.addTextChangedListener(this);

		// Reads plugin, so the plugin field must already hold a value by the time the constructor
		// reaches here.
		loadIconImage();

		ibClear.setBackground(Utility.makeSelector(0, configMapper.get("formHintTextColor").toColor(), 80));
		editText.setBackground(null);
		editText.setPadding(0, 0, 0, 0);
		// Only attributes actually present in the XML are visited, so each setter runs only when
		// its attribute was given.
		int N = attributes.getIndexCount();
		for (int i = 0; i < N; ++i) {
			int attr = attributes.getIndex(i);
			if (attr == R.styleable.ADSFormEditText_android_inputType) {
				editText.setInputType(attributes.getInt(attr, EditorInfo.TYPE_NULL));
			} else if (attr == R.styleable.ADSFormEditText_android_imeOptions) {
				editText.setImeOptions(attributes.getInt(attr, EditorInfo.IME_NULL));
			} else if (attr == R.styleable.ADSFormEditText_android_singleLine) {
				editText.setSingleLine(attributes.getBoolean(attr, false));
			} else if (attr == R.styleable.ADSFormEditText_android_maxLength) {
				// A maxLength of 0 installs no length filter.
				if(attributes.getInt(attr, 0) != 0){
					setMaxLength(attributes.getInt(attr, 0));
				}
			} else if (attr == R.styleable.ADSFormEditText_currencyFormattingWhileEditing) {
				// Must be read before setListeners runs below, because setListeners installs the
				// click listener only when this flag is true.
				currencyFormattingWhileEditing = attributes.getBoolean(R.styleable.ADSFormEditText_currencyFormattingWhileEditing,
						currencyFormattingWhileEditing);
			}
		}

		// getDimension returns pixels, so the size is set in PX units to avoid scaling it a second
		// time.
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.adsnac_list_buttons_text_size));

		attributes.recycle();
		setListeners();

	}

	public void setListeners() {

		ibClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				editText.setText("");
				// Clearing also turns reformatting off, so later input stays unformatted until
				// something sets the flag again.
				userIsEditing = false;
				Utility.hideSoftKeyBoard(getContext(), editText);

			}

		});

		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				shouldLineThicker(hasFocus);

			}
		});

		if (currencyFormattingWhileEditing) {
			editText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!userIsEditing) {
						userIsEditing = true;
					}
				}
			});
		}

		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					editText.clearFocus();
					Utility.hideSoftKeyBoard(getContext(), editText);

				}
				// Every editor action is consumed. Done also drops focus, which through the focus
				// listener thins the underline back to 1dp.
				return true;
			}


		});

	}

	public void shouldLineThicker(boolean hasFocus) {
		ViewGroup.LayoutParams p = line.getLayoutParams();

		if (hasFocus) {
			// performClick fires the edit text's click listener, so gaining focus turns
			// userIsEditing on when formatting-while-editing is enabled.
			editText.performClick();
			p.height = Utility.dpToPx(2);
		} else {
			p.height = Utility.dpToPx(1);
		}

		// The changed height only takes effect once the params are set back on the view.
		line.setLayoutParams(p);
	}

	public void setMaxLength(int maxLength) {
		InputFilter filters[] = new InputFilter[] { new InputFilter.LengthFilter(maxLength) };
		editText.setFilters(filters);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// s is the text before the change, so with formatting-while-editing on, the flag turns on
		// at the first edit of a non-empty field.
		if(!s.toString().equals("") && currencyFormattingWhileEditing && !userIsEditing){
			userIsEditing = true;
		}
		textBefore = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(userIsEditing && !s.toString().equals(current)){
			// Detached while writing back, because setText would otherwise call this method again
			// on its own output.
			editText.removeTextChangedListener(this);

			// Example: current "$1,234" plus a typed 5 gives "$1,2345", which strips to "12345"
			// and parses to 12345.0. Because the value is whole, a minimum of zero fraction digits
			// lets it format without decimals, and the cursor then moves to the end.
			String cleanStr = s.toString().replaceAll( "[$,.]", "");

			if (!cleanStr.isEmpty()) {
				double parsed = Double.parseDouble(cleanStr);

				NumberFormat formatter = Utility.getCurrencyInstance();
				formatter.setMinimumFractionDigits(0);
				current = formatter.format(parsed);
				editText.setText(current);
				editText.setSelection(editText.getText().length());
			} else {
				editText.setText("");
			}

			editText.addTextChangedListener(this);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		ibClear.setVisibility((TextUtils.isEmpty(s.toString())) ? View.GONE : View.VISIBLE);
	}

	public ViewConfiguration getViewConfiguration() {
		return viewConfiguration;
	}

	private void loadIconImage() {
		// Instances created while the plugin's cached drawable is empty each download the
		// configured "fieldClearImage" at 15dp square. onSuccess stores the result on plugin for
		// later instances, and onError leaves the button without an icon.
		if (plugin.getClearFormIcon() != null) {
			configureIcon();
		} else {
			final ImageView imageView = new ImageView(context);

			Picasso.with(context)
					.load(configMapper.get("fieldClearImage").toString())
					.resize(Utility.dpToPx(15), Utility.dpToPx(15))
					.into(imageView, new Callback() {
						@Override
						public void onSuccess() {
							plugin.setClearFormIcon(imageView.getDrawable());
							configureIcon();
						}

						@Override
						public void onError() {

						}
					});

		}
	}

	private void configureIcon() {
		Drawable theIcon = plugin.getClearFormIcon();
		ibClear.setImageDrawable(theIcon);
	}

	public ImageButton getIbClear() {
		return ibClear;
	}

	public EditText getEditText() {
		return editText;
	}

	protected String getHintEditText() {
		return editText.getHint().toString();
	}

	public View getLine() {
		return line;
	}

	public void setText(String text) {
		// Blank or whitespace-only text is ignored and the current text stays. Other text turns
		// userIsEditing on first, so the change it triggers is reformatted as currency.
		if (!text.trim().equals("")) {
			userIsEditing = true;
			editText.setText(text);
		}
	}

	public String getText() {
		return editText.getText().toString();
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
		editText.setOnEditorActionListener(listener);
	}

	public void addTextChangedListener(TextWatcher textWatcher) {
		editText.addTextChangedListener(textWatcher);
	}

	public int getAmount(){
		// Undoes the formatting by stripping the same characters: "$12,345" becomes "12345" and
		// then 12345. Blank text returns 0, and 0 is also passed as the parser's fallback.
		String cleanAmount = getText().replaceAll("[$,.]", "");

		if(Utility.isNullOrBlank(cleanAmount)){
			return 0;
		}

		return Utility.getIntegerFromString(cleanAmount, (int)0);
	}

}
