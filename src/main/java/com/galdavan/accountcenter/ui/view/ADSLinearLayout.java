/*
 * Colors a LinearLayout's background from a configured style value. It also gives subclasses two
 * helpers: a fallback for a few known style keys and a lookup of an id resource by a built name.
 * The base class calls getViewConfiguration during construction and setConfiguration on each
 * attach.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

public class ADSLinearLayout extends ADSLinearLayoutBase {

    //region Class Variables
    //////////////////////////////////////////////////////////////////////////////////////////////////

    private static final String DEFAULT_COLOR_BACKGROUND_KEY = "bodyBackground";

    //endregion

    //region Constructor
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public ADSLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //endregion

    //region Overridden Methods
    //////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs) {
        // This runs inside the base constructor, before this class's instance fields are set, so
        // it may use only static values such as the default key.
        return ViewConfiguration.Builder.createViewConfiguration(attrs, R.styleable.ADSLinearLayout)
                .withAttributeKeyAndDefault(R.styleable.ADSLinearLayout_backgroundColorStyleKey, DEFAULT_COLOR_BACKGROUND_KEY)
                .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> configuration) {
        String backgroundColorValue = configuration.get(R.styleable.ADSLinearLayout_backgroundColorStyleKey);
        this.setBackgroundColor(Utility.parseColor(backgroundColorValue));
    }

    /**
     * Assumes the background is a ColorDrawable, which setBackgroundColor in setConfiguration
     * provides.
     */
    public int getBackgroundColor()
    {
        return ((ColorDrawable)getBackground()).getColor();
    }

    /**
     * Returns the style value, or a default when it does not have the expected five entries
     */
    protected String getFallbackStyle(String styleValue, String styleKey) {
        String defaultStyle = "";

        switch (styleKey) {
            case "strengthIndicatorBarColor":
                // split drops trailing empty strings, so "a,b,c,d," counts 4 and is replaced by
                // the default, while "#111,#222,#333,#444,#555" counts 5 and is kept. A null
                // styleValue throws here, and so does a null styleKey at the switch.
                if (styleValue.split(",").length != 5)
                {
                    styleValue = "#EEEEEE, #D0021B, #F5A623, #7ED321, #7ED321";
                }
                defaultStyle = styleValue;
                break;
            case "strengthIndicatorText":
                if (styleValue.split(",").length != 5)
                {
                    styleValue = "Strength, Keep Going, Bare Minimum, Very Nice, Excellent!";
                }
                defaultStyle = styleValue;
                break;
            // This key ignores styleValue and always yields the fixed color. Any key not listed
            // returns an empty string.
            case "rulesIndicatorCheckIconColor":
                defaultStyle = "#eeeeee";
                break;
        }
        return defaultStyle;
    }

    protected int setUniqueID(String layoutName, int id, Context context, String prefix)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(layoutName);
        builder.append(id);
        builder.append(prefix);


        String idString = builder.toString();
        String packageName = context.getPackageName();

        // Builds the name as layoutName, then id, then prefix, and looks it up among id resources
        // in the app package. For example, "row", 3, "_icon" gives "row3_icon". getIdentifier
        // returns 0 when no such id exists.
        int rId = getResources().getIdentifier(idString, "id", packageName);

        return rId;
    }

    //endregion
}
