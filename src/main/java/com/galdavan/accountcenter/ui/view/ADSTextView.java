/*
 * Displays configurable text. The constructors read the allCaps flag and keep the layout
 * attributes, and when the base class attaches the view it passes a resolved configuration map to
 * setConfiguration. That method picks the enabled colour (a parent override wins over the
 * configuration), the disabled colour and the link colour, and then the text, falling back to the
 * layout's default text and rendering HTML through Html.fromHtml. The enabled and disabled colours
 * are stored so that changeStateColors, called from setConfiguration and setEnabled, can reapply
 * the right one whenever the enabled state changes. A link listener set before configuration is
 * installed as the movement method.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * This class represents a View capable of displaying text
 */
public class ADSTextView extends ADSTextViewBase {

    private final String TAG = ADSTextView.class.getSimpleName();
    private String url;
    private Context context;
    private static final String DEFAULT_TEXT_COLOR_KEY = "bodyColor";
    /**
     * Takes effect only if set before setConfiguration runs, because that is where the movement
     * method is installed.
     */
    protected OnTextLinkClicked listener;

    /**
     * Kept after construction so that setConfiguration can read the defaultText attribute later.
     */
    private TypedArray typedArray;

    /**
     * Both stay null until setConfiguration parses them, and a null enabledColor makes
     * changeStateColors do nothing.
     */
    private Integer disabledColor = null;
    private Integer enabledColor = null;
    private boolean allCaps = false;

    /**
     * Instantiates a new ADS text view.
     *
     * @param context the context
     */
    public ADSTextView(Context context) {
        super(context);
        // Must be assigned before setAttrs, which obtains the kept typed array through this field.
        this.context = context;
        setAttrs(null);
    }

    /**
     * Instantiates a new ADS text view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ADSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAttrs(attrs);
    }

    /**
     * Instantiates a new ADS text view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public ADSTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setAttrs(attrs);

    }

    /**
     * Reads allCaps from the theme-resolved array, which is recycled at once, and keeps a second,
     * unrecycled array for later reads.
     */
    private void setAttrs(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ADSTextView, 0, 0
        );

        try {
            allCaps = a.getBoolean(R.styleable.ADSTextView_allCaps, false);
            typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.ADSTextView);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            a.recycle();
        }
    }

    /**
     * The text and disabled colour keys fall back to "bodyColor" when the layout names none; the
     * link colour and content keys have no default.
     */
    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs) {

        return ViewConfiguration.Builder
                .createViewConfiguration(attrs, R.styleable.ADSTextView)
                .withAttributeKeyAndDefault(R.styleable.ADSTextView_textColorStyleKey, DEFAULT_TEXT_COLOR_KEY )
                .withAttributeKey(R.styleable.ADSTextView_linkTextColorStyleKey)
                .withAttributeKey(R.styleable.ADSTextView_textContentKey)
                .withAttributeKeyAndDefault(R.styleable.ADSTextView_textDisableColorStyleKey, DEFAULT_TEXT_COLOR_KEY )
                .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> config) {

        if (getParentOverrides().containsKey(R.styleable.ADSTextView_textColorStyleKey)) {
            enabledColor = Utility.parseColor(getParentOverrides().get(R.styleable.ADSTextView_textColorStyleKey));
        } else {
            enabledColor = Utility.parseColor(config.get(R.styleable.ADSTextView_textColorStyleKey));
        }

        // When the key is absent, disabledColor keeps whatever value it had before.
        if (config.containsKey(R.styleable.ADSTextView_textDisableColorStyleKey)) {
            disabledColor = Utility.parseColor(config.get(R.styleable.ADSTextView_textDisableColorStyleKey));
        }

        if (config.containsKey(R.styleable.ADSTextView_linkTextColorStyleKey)) {
            setLinkTextColor(Utility.parseColor(config.get(R.styleable.ADSTextView_linkTextColorStyleKey)));
        }

        changeStateColors();

        // A null or blank configured text falls back to the layout's defaultText attribute, so a
        // text of "  " is replaced by that attribute's value.
        String text = config.get(R.styleable.ADSTextView_textContentKey);
        if(Utility.isNullOrBlank(text)) {
            text = typedArray.getString(R.styleable.ADSTextView_defaultText);
        }

        // Upper-cased as it is shown, so HTML links and entities are parsed as written.
        if(text != null && allCaps) {
            setAllCaps(true);
        }

        // If the text is still null or empty, the current text is left as it is.
        if(!Utility.isNullOrEmpty(text)) {

            if (Utility.isHtml(text)) {

                // API 24 and later take a flags argument, and 0 selects the legacy parsing mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setText(Html.fromHtml(text, 0));
                } else {
                    setText(Html.fromHtml(text));
                }

            } else {

                this.setText(text);

            }

            if (listener != null) setMovementMethod(CustomLinkMovementMethod.getInstance(listener));
        }

    }

    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        changeStateColors();
    }

    public void changeStateColors() {
        if(enabledColor == null)
            return;

        // For example, a disabled view with no disabled colour configured falls back to
        // enabledColor, and an enabled view always uses enabledColor.
        int color = (!isEnabled() && disabledColor != null) ? disabledColor : enabledColor;
        setTextColor(color);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public void setListener(OnTextLinkClicked listener) {
        this.listener = listener;
    }
}
