/*
 * Shows password strength as up to four coloured bars and a label, and is fed by a password field
 * as a TextWatcher. onTextChanged checks the text against four configurable lists of regex
 * patterns, strongest first. It passes a score of 25, 50, 75 or 100 to displayStrength, or 0 when
 * the text is empty. displayStrength turns the score into a bar count, a colour and a label. When
 * the count changes, growIndicator or shrinkIndicator either queue per-bar scale and colour
 * animators for playAnimation to run, or set the bars directly when animation is off.
 * setConfiguration must supply the colours and labels, and fill the bars array, before any
 * strength is displayed.
 */
package com.galdavan.accountcenter.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

public class StrengthIndicatorView extends ADSLinearLayout implements TextWatcher {

	private static final String TAG = "StrengthIndicatorView";

	private Context mContext;
	/**
	 * The four bar views, in order bar1 to bar4; configureBars fills this array, so it is null
	 * until setConfiguration runs.
	 */
	protected View[] bars;
	protected List<Animator> scaleAnimatorList;
	protected List<Animator> colorAnimatorList;
	protected String noBarColor;
	protected String oneBarColor;
	protected String twoBarColor;
	protected String threeBarColor;
	protected String fourBarColor;
	/**
	 * Raw comma-separated colour entries, where index n holds the colour for n bars, from 0 to 4.
	 */
	protected String[] barColors;
	protected String noBarText;
	protected String oneBarText;
	protected String twoBarText;
	protected String threeBarText;
	protected String fourBarText;
	/**
	 * Raw comma-separated label entries, indexed like barColors by bar count.
	 */
	protected String[] indicatorText;
	/**
	 * Number of bars shown, from 0 to 4; each new count is compared with it to choose between
	 * growing, shrinking or doing nothing.
	 */
	protected int currentNumberOfBarsDisplayed;
	/**
	 * Parsed colour last applied; it starts as the no-bar colour.
	 */
	protected int currentColorOfBarsDisplayed;
	protected AnimatorSet scaleAnimatorSet;
	protected AnimatorSet colorAnimatorSet;
	protected TextView indicatorTextView;
	/**
	 * Alternative patterns for each strength level, split on "://:"; a password reaches a level
	 * when any one of them matches the whole text.
	 */
	protected String[] weakConditionsRegexArray;
	protected String[] mediumConditionsRegexArray;
	protected String[] strongConditionsRegexArray;
	protected String[] veryStrongConditionsRegexArray;
	/**
	 * When the password contains this username, ignoring case, the score is fixed at weak.
	 */
	protected String currentUsername;
	protected String currentPassword;
	private boolean animationEnabled;
	private TextView hintTextView;
	private static final int NUM_BARS = 4;
	private String weakConditionsRegex;
	private String mediumConditionsRegex;
	private String strongConditionsRegex;
	private String veryStrongConditionsRegex;

	/**
	 * Duration of one animator; a sequential set takes this times the number of bars it animates.
	 */
	private final int ANIMATION_SPEED = 100; // in milliseconds
	/**
	 * The first entry is the suffix used in the hint view's generated id.
	 */
	protected String[] arrStatus = { "DEFAULT" };

	public StrengthIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	/**
	 * Inflates the bar layout into this view and prepares state; if no inflater is available, the
	 * error is logged and none of the setup below happens.
	 */
	private void init(Context context) {
		mContext = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null) {
			View view = inflater.inflate(R.layout.ads_strength_indicator_view, this, true);
			indicatorTextView = (TextView) view.findViewById(R.id.indicatorTextView);
			configureLayout();
			initializeAnimatorLists();
			configureStrengthConditionsRegexArrays();
			currentNumberOfBarsDisplayed = 0;
			animationEnabled = true;
		} else {
			Log.e(TAG, "Could not inflate view. Inflater is null.");
		}
	}

	/**
	 * The view starts hidden; only the username branch of onTextChanged or an outside
	 * setVisibility call shows it.
	 */
	private void configureLayout() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.topMargin = (int) getResources().getDimension(R.dimen.adsnac_vertical_margin_half);
		params.bottomMargin = (int) getResources().getDimension(R.dimen.adsnac_vertical_margin_half);
		params.rightMargin = (int) getResources().getDimension(R.dimen.adsnac_horizontal_margin_quarter);
		params.leftMargin = (int) getResources().getDimension(R.dimen.adsnac_horizontal_margin_quarter);

		this.setLayoutParams(params);
		this.setOrientation(VERTICAL);
		this.setVisibility(View.GONE);
	}

	private void initializeAnimatorLists() {
		scaleAnimatorList = new ArrayList<Animator>();
		colorAnimatorList = new ArrayList<Animator>();
		scaleAnimatorSet = new AnimatorSet();
		colorAnimatorSet = new AnimatorSet();
	}

	/**
	 * True only for exactly five comma-separated entries, one per bar count from 0 to 4;
	 * "a,b,c,d,e" passes, while "a,b,c,d," splits into four because String.split drops trailing
	 * empty strings.
	 */
	public boolean validateIfAllColorAreSet(String settings){
		if(settings.split(",").length == NUM_BARS + 1){
			return true;
		}
		return false;
	}

	private void configureBars(String colorSettings) {

		// The bars are looked up here rather than in init, so growIndicator and shrinkIndicator
		// depend on setConfiguration having run.
		bars = new View[NUM_BARS];
		bars[0] = findViewById(R.id.bar1);
		bars[1] = findViewById(R.id.bar2);
		bars[2] = findViewById(R.id.bar3);
		bars[3] = findViewById(R.id.bar4);

		barColors = colorSettings.split(",");

		// With fewer than five entries, assignment stops at the first missing index and the later
		// fields keep their earlier values.
		try {
			noBarColor = barColors[0].trim();
			oneBarColor = barColors[1].trim();
			twoBarColor = barColors[2].trim();
			threeBarColor = barColors[3].trim();
			fourBarColor = barColors[4].trim();
		} catch (IndexOutOfBoundsException e) {
			Log.e(TAG,
					"Bar color configuration is not set up properly. There are not enough colors in the configuration.");
		}

		// Seeds the tracked colour with the no-bar colour to match the empty state.
		currentColorOfBarsDisplayed = Utility.parseColor(noBarColor);
	}
	
	/**
	 * The same five-entry count check as for colours, applied to the label list.
	 */
	public boolean validateIfAllTextValuesAreSet(String settings){
		if(settings.split(",").length == NUM_BARS + 1){
			return true;
		}
		return false;
	}

	private void configureText(String textSettings) {

		indicatorText = textSettings.split(",");

		try {
			noBarText = indicatorText[0].trim();
			oneBarText = indicatorText[1].trim();
			twoBarText = indicatorText[2].trim();
			threeBarText = indicatorText[3].trim();
			fourBarText = indicatorText[4].trim();
		} catch (IndexOutOfBoundsException e) {
			Log.e(TAG,
					"Text configuration is not set up properly. There is not enough text in the configuration.");
		}
	}

	private void configureStrengthConditionsRegexArrays() {

		// Each level reads a configured pattern list, with the literal given to toString as its
		// default; entries are joined by "://:" and split into the array that onTextChanged
		// checks. The pieces keep their surrounding spaces, which textMatchesRegex trims.
		weakConditionsRegex =  configMapper.get("strengthIndicatorWeakPasswordRegEx").toString("(^.{1,7}$) ://: (^(((?![a-z]).)*|((?![A-Z]).)*|((?![0-9]).)*)$)");
		weakConditionsRegexArray = weakConditionsRegex.split("://:");

		mediumConditionsRegex =  configMapper.get("strengthIndicatorMediumPasswordRegEx").toString("(^((?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8})) ://: (^((?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[\\x21-\\x2F\\x3A-\\x40\\x5B-\\x60\\x7B-\\x7E]).{8,9})$) ://: (^(?=.*([a-z]))(?=.*([A-Z]))(?=.*[0-9])((?!.*[\\x21-\\x2F\\x3A-\\x40\\x5B-\\x60\\x7B-\\x7E]))(.{9,12})$)");
		mediumConditionsRegexArray = mediumConditionsRegex.split("://:");

		strongConditionsRegex =  configMapper.get("strengthIndicatorStrongPasswordRegEx").toString("(^(?=.*([a-z]))(?=.*([A-Z]))(?=.*[0-9])((?!.*[\\x21-\\x2F\\x3A-\\x40\\x5B-\\x60\\x7B-\\x7E]))(.{13,})$)");
		strongConditionsRegexArray = strongConditionsRegex.split("://:");

		veryStrongConditionsRegex =  configMapper.get("strengthIndicatorVeryStrongPasswordRegEx").toString("(^(?=.*([a-z]))(?=.*([A-Z]))(?=.*[0-9])(?=.*[\\x21-\\x2F\\x3A-\\x40\\x5B-\\x60\\x7B-\\x7E])(.{10,})$)");
		veryStrongConditionsRegexArray = veryStrongConditionsRegex.split("://:");
	}

	/**
	 * Integer division by 25 gives the bar count: 75 gives 3, so three bars with the three-bar
	 * colour and label, and 60 gives 2. Scores below 25, negative scores and scores of 125 or more
	 * all fall to the default of no bars.
	 */
	public void displayStrength(int strength) {

		int numberOfBars;
		String color;
		String text;

		switch (strength / 25) {
		case 1:
			numberOfBars = 1;
			color = oneBarColor;
			text = oneBarText;
			break;
		case 2:
			numberOfBars = 2;
			color = twoBarColor;
			text = twoBarText;
			break;
		case 3:
			numberOfBars = 3;
			color = threeBarColor;
			text = threeBarText;
			break;
		case 4:
			numberOfBars = 4;
			color = fourBarColor;
			text = fourBarText;
			break;
		default:
			numberOfBars = 0;
			color = noBarColor;
			text = noBarText;
		}

		// Nothing is redrawn when the count is unchanged, so a different label or colour for the
		// same count is not shown.
		if (currentNumberOfBarsDisplayed != numberOfBars) {
			displayStrength(numberOfBars, text, color);
		}

	}

	/**
	 * Order matters here. sanitizeAnimation first ends any running animators, so the bars hold
	 * their final scale and colour before the new animators read them as start values. State is
	 * updated before playing, so a call that arrives mid-animation compares against the target
	 * count.
	 */
	protected void displayStrength(int numberOfBars, String text, String newColor) {

		sanitizeAnimation();
		int color = Utility.parseColor(newColor);
		indicatorTextView.setText(text);

		if (numberOfBars > currentNumberOfBarsDisplayed) {
			growIndicator(color, numberOfBars);
		} else if (numberOfBars < currentNumberOfBarsDisplayed) {
			shrinkIndicator(color, numberOfBars);
		}

		currentNumberOfBarsDisplayed = numberOfBars;
		currentColorOfBarsDisplayed = color;

		// With animation off, growIndicator and shrinkIndicator have already set the bars
		// directly.
		if (animationEnabled) {
			playAnimation();
		}
	}

	/**
	 * end() jumps each running animator to its final value instead of leaving bars half-scaled.
	 * The fresh sets and cleared lists keep old animators from replaying alongside the new ones.
	 */
	private void sanitizeAnimation() {
		// remove lingering animations
		colorAnimatorSet.end();
		scaleAnimatorSet.end();

		// clear animation lists and sets
		colorAnimatorSet = new AnimatorSet();
		scaleAnimatorSet = new AnimatorSet();
		scaleAnimatorList.clear();
		colorAnimatorList.clear();
	}

	/**
	 * Scale and colour run as two independent sets started together; within each set, bars animate
	 * one after another.
	 */
	private void playAnimation() {
		scaleAnimatorSet.playSequentially(scaleAnimatorList);
		colorAnimatorSet.playSequentially(colorAnimatorList);
		scaleAnimatorSet.start();
		colorAnimatorSet.start();
	}

	/**
	 * Walks bars from 0 up to the new count. Only bars not shown before get a grow animator, while
	 * every bar walked gets a colour animator toward the new colour. Going from 1 to 3 bars queues
	 * grow animators for bars 1 and 2 (200 ms in sequence) and colour animators for bars 0 to 2
	 * (300 ms).
	 */
	private void growIndicator(final int color, int numberOfBars) {

		for (int i = 0; i < numberOfBars; i++) {
			// The id suffix is the decimal digits after the minus sign in the colour's int value.
			String subColorStr = String.valueOf(color).split("-")[1];
			final int finalI = i;
			bars[i].setId(super.setUniqueID("strength_indicator_bar", finalI, getContext(), subColorStr));

			if (i >= currentNumberOfBarsDisplayed && animationEnabled) {
				scaleAnimatorList.add(getGrowScaleAnimator(bars[i]));
			}
			if (!animationEnabled) {
				bars[i].setScaleX(1);
				bars[i].setBackgroundColor(color);
			}
			if (animationEnabled) {
				colorAnimatorList.add(getHighlightAnimator(bars[i], color));
			}
		}

	}

	/**
	 * Walks from the highest shown bar down to 0, so removal starts at the top bar. Bars at or
	 * above the new count shrink to zero width; without animation they are instead reset to full
	 * width and the no-bar colour. Every bar walked, kept or removed, gets a colour animator:
	 * going from 4 to 2 shrinks bars 3 and 2 and recolours bars 3, 2, 1 and 0.
	 */
	private void shrinkIndicator(int color, int numberOfBars) {

		for (int i = currentNumberOfBarsDisplayed - 1; i >= 0; i--) {

			if (i >= numberOfBars) {
				String subColorStr = String.valueOf(color).split("-")[1];
				final int finalI = i;
				bars[i].setId(super.setUniqueID("strength_indicator_bar", finalI, getContext(), subColorStr));
				if (animationEnabled) {
					scaleAnimatorList.add(getShrinkScaleAnimator(bars[i]));
				} else {
					bars[i].setScaleX(1);
					bars[i].setBackgroundColor(Utility.parseColor(noBarColor));
				}
			} else if (!animationEnabled) {
				bars[i].setScaleX(1);
				bars[i].setBackgroundColor(color);
			}

			if (animationEnabled) {
				colorAnimatorList.add(getHighlightAnimator(bars[i], color));
			}
		}

	}

	/**
	 * Starts from the bar's present background colour, read when the animator is built, and
	 * interpolates each ARGB channel toward newColor; the listener writes each frame's value back
	 * as the bar background.
	 */
	private ValueAnimator getHighlightAnimator(final View bar, int newColor) {

		final int currentColor = getCurrentBackgroundColor(bar);
		ValueAnimator highlightAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, newColor);
		highlightAnimator.setDuration(ANIMATION_SPEED);
		highlightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				bar.setBackgroundColor((Integer) animation.getAnimatedValue());

			}
		});
		return highlightAnimator;
	}

	/**
	 * Falls back to the no-bar colour when the background is not a plain ColorDrawable.
	 */
	protected int getCurrentBackgroundColor(View view) {

		int currentColor = Utility.parseColor(noBarColor);
		Drawable background = view.getBackground();

		if (background instanceof ColorDrawable) {
			currentColor = ((ColorDrawable) background).getColor();
		}
		return currentColor;
	}

	/**
	 * Pivot 0 anchors the bar's left edge, so scaleX collapses it toward that edge, starting from
	 * its current scaleX.
	 */
	private ValueAnimator getShrinkScaleAnimator(View bar) {
		bar.clearAnimation();
		bar.setPivotX(0);

		ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(bar, "scaleX", bar.getScaleX(),
				0);
		scaleAnimator.setDuration(ANIMATION_SPEED);

		return scaleAnimator;
	}

	/**
	 * Mirror of the shrink animator: it scales from the current width to full width around the
	 * left edge.
	 */
	private ValueAnimator getGrowScaleAnimator(View bar) {
		bar.clearAnimation();
		bar.setPivotX(0);

		ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(bar, "scaleX", bar.getScaleX(),
				1);
		scaleAnimator.setDuration(ANIMATION_SPEED);

		return scaleAnimator;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Unused interface method.
	}

	/**
	 * Checks run strongest first and the first match wins, so text that meets both the very strong
	 * and strong patterns scores 100. With the default patterns, "abc" matches only weak (25, one
	 * bar), and "Abcdefghijk12", 13 characters with no symbol, scores 75. If no pattern matches at
	 * all, the display is left unchanged.
	 */
	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

		// Empty or null text clears the bars without hiding the view, and currentPassword keeps
		// its earlier value.
		if (charSequence == null || charSequence.length() == 0) {
			displayStrength(0);
			return;
		}
		currentPassword = charSequence.toString();

		// if the password has the username inside of it, the password strength
		// is weak.
		if (!Utility.isNullOrEmpty(currentUsername)
				&& currentPassword.toLowerCase().contains(currentUsername.toLowerCase())) {
			// This is the only branch here that makes the view visible.
			if (this.getVisibility() != View.VISIBLE) {
				setVisibility(View.VISIBLE);
			}
			displayStrength(25);
			return;
		}

		// if the password is at least 10 characters long and has at least one
		// lowercase letter,
		// one uppercase letter, one number and one special character, the
		// password strength is Very Strong.
		for (String regex : veryStrongConditionsRegexArray) {
			if (textMatchesRegex(currentPassword, regex)) {
				displayStrength(100);
				return;
			}
		}

		// if the password is at least 13 characters long and has at least one
		// lowercase letter,
		// one uppercase letter, and one number, the password strength is
		// Strong.
		for (String regex : strongConditionsRegexArray) {
			if (textMatchesRegex(currentPassword, regex)) {
				displayStrength(75);
				return;
			}
		}

		// if the password is at least 8 characters long and has at least one
		// lowercase letter,
		// one uppercase letter and one number, the password strength is Medium.
		for (String regex : mediumConditionsRegexArray) {
			if (textMatchesRegex(currentPassword, regex)) {
				displayStrength(50);
				return;
			}
		}

		// if the password is at most 7 characters long or is missing one of the
		// following:
		// lowercase letter, uppercase letter, or number; the password strength
		// is Weak.
		for (String regex : weakConditionsRegexArray) {
			if (textMatchesRegex(currentPassword, regex)) {
				displayStrength(25);
				return;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Unused interface method.

	}

	/**
	 * Both branches resolve through getFallbackStyle with the key name as fallback, passing the
	 * attribute value when one is set and the key name itself otherwise. Colours are set before
	 * text, and configureBars also fills the bars array.
	 */
	@Override
	public void setConfiguration(Map<Integer, String> attrs) {

		String colors = attrs.get(R.styleable.StrengthIndicatorView_strengthIndicatorBarColor);
		if (colors != null) {
			colors = getFallbackStyle(
					attrs.get(R.styleable.StrengthIndicatorView_strengthIndicatorBarColor),
					"strengthIndicatorBarColor");
		} else {
			colors = getFallbackStyle("strengthIndicatorBarColor", "strengthIndicatorBarColor");
		}
		
		configureBars(colors);
		
		String text = attrs.get(R.styleable.StrengthIndicatorView_strengthIndicatorText);		
		if (text != null) {
			text = getFallbackStyle(
					attrs.get(R.styleable.StrengthIndicatorView_strengthIndicatorText),
					"strengthIndicatorText");
		} else {
			text = getFallbackStyle("strengthIndicatorText", "strengthIndicatorText");
		}
		
		configureText(text);
	}

	/**
	 * Declares the two styleable attributes this view reads, each paired with the key name that
	 * setConfiguration uses as its default.
	 */
	@Override
	public ViewConfiguration getViewConfiguration(AttributeSet attrs) {
		return ViewConfiguration.Builder.createViewConfiguration(attrs, R.styleable.StrengthIndicatorView).withAttributeKeyAndDefault(R.styleable.StrengthIndicatorView_strengthIndicatorBarColor,"strengthIndicatorBarColor").withAttributeKeyAndDefault(R.styleable.StrengthIndicatorView_strengthIndicatorText,"strengthIndicatorText").build();

	}

	/**
	 * Stores the username and rescores the given password at once, since the username check
	 * depends on both; a null or empty password shows no bars.
	 */
	public void setUsername(String username, String password) {
		currentUsername = username;
		onTextChanged(password, 0, 0, 0);
	}

	/**
	 * String.matches needs the whole text to match. Trimming removes the spaces left around each
	 * piece by the "://:" split. An invalid pattern is logged and counts as no match, so the
	 * caller goes on to the next pattern.
	 */
	protected boolean textMatchesRegex(String password, String regex) {

		try {
			return password.matches(regex.trim());
		} catch (PatternSyntaxException pse) {
			Log.e(TAG, "Invalid regex pattern: " + regex);
			pse.printStackTrace();
		}

		return false;
	}

	/**
	 * Created once, on first request; it is not added to this view's layout here.
	 */
	public View getHintTextView() {
		if (hintTextView == null) {
			configureHintTextView();
		}
		return hintTextView;
	}

	private void configureHintTextView() {
		hintTextView = new TextView(mContext);
		hintTextView.setText(configMapper.get("strengthIndicatorHintText").toString("Hint: For a stronger password, use 12 characters and a special character"));
		hintTextView.setTextSize(14);
		hintTextView.setTextColor(Utility.parseColor("#000000"));
		hintTextView.setId(super.setUniqueID("hint_text_view", 0, getContext(), arrStatus[0]));
		// setTextAlignment exists only from API level 17.
		if (Build.VERSION.SDK_INT >= 17) {
			hintTextView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
		}
		// Starts hidden; setVisibility keeps it in step with the indicator after that.
		hintTextView.setVisibility(View.GONE);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.topMargin = (int) getResources().getDimension(R.dimen.adsnac_vertical_margin_half);
		params.leftMargin = (int) getResources().getDimension(R.dimen.adsnac_horizontal_margin_quarter);
		params.leftMargin = (int) getResources().getDimension(R.dimen.adsnac_horizontal_margin_quarter);
		hintTextView.setLayoutParams(params);
	}

	/**
	 * Takes effect on the next strength change; with animation off, the bars are set directly
	 * instead of queuing animators.
	 */
	public void setAnimationEnabled(boolean animationEnabled) {
		this.animationEnabled = animationEnabled;
	}

	/**
	 * Copies every visibility change onto the hint view once it exists, so the hint and the bars
	 * show and hide together.
	 */
	@Override
	public void setVisibility(int visibility) {
		if (hintTextView != null) {
			hintTextView.setVisibility(visibility);
		}
		super.setVisibility(visibility);
	}

	public int getCurrentNumberOfBarsDisplayed() {
		return currentNumberOfBarsDisplayed;
	}

	/**
	 * These getters return the raw configured strings, which still contain the "://:" separators.
	 */
	public String getWeakConditionsRegex() {
		return weakConditionsRegex;
	}

	public String getMediumConditionsRegex() {
		return mediumConditionsRegex;
	}

	public String getStrongConditionsRegex() {
		return strongConditionsRegex;
	}

	public String getVeryStrongConditionsRegex() {
		return veryStrongConditionsRegex;
	}

}
