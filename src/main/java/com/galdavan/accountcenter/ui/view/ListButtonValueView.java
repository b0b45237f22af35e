/*
 * Builds a tappable list row from an inflated layout and keeps handles to its parts so callers can
 * fill them. Construction applies the configured label and detail colours when present and gives
 * the row a top border. Setters then change text, visibility and borders, and getters expose the
 * parts. The base class draws its tap effect on the container returned from getBackgroundView.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.utility.Utility;

/**
 * A tappable row with a label and details on the left and a value with a chevron on the right;
 * an error line can be shown under the label.
 */
public class ListButtonValueView extends TappableAnimationView {

    /**
     * Holds the borders and the tap background.
     */
    private RelativeLayout container;
    private TextView label;
    private TextView details;
    private LinearLayout detailsExtendedWrapper;
    private TextView detailsExtended;
    /**
     * Error line under the label, shown or hidden through setTextViewErrorVisibility.
     */
    private TextViewError errorText;
    private TextView value;
    private ImageView detailArrow;

    public ListButtonValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public ListButtonValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    @Override
    protected View getBackgroundView() {
        return container;
    }

    @Override
    protected boolean shouldAnimateTapState() {
        // Always true, so every tap shows the pressed state.
        return true;
    }

    private void initializeView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ads_view_listbuttonvalue, this);
        container = (RelativeLayout) findViewById(R.id.adsnac_listbuttonvalue_container);
        label = (TextView) findViewById(R.id.adsnac_listbuttonvalue_label);
        details = (TextView) findViewById(R.id.adsnac_listbuttonvalue_details);
        detailsExtendedWrapper = (LinearLayout) findViewById(R.id.adsnac_listbuttonvalue_details_extended_wrapper);
        detailsExtended = (TextView) findViewById(R.id.adsnac_listbuttonvalue_details_extended);
        errorText = (TextViewError) findViewById(R.id.adsnac_listbuttonvalue_error_text);
        value = (TextView) findViewById(R.id.adsnac_listbuttonvalue_value);
        detailArrow = (ImageView) findViewById(R.id.adsnac_listbuttonvalue_detailarrow);

        // Makes the row itself take taps, so it shows a pressed state and handles clicks as a
        // whole.
        setClickable(true);
        // Each colour is applied only when its key exists; otherwise the colours from the layout
        // stay. The label colour also goes to the value, and the placeholder colour goes to both
        // detail lines.
        if (configMapper.has("formLabelFieldTextColor")) {
            label.setTextColor(configMapper.get("formLabelFieldTextColor").toColor());
            value.setTextColor(configMapper.get("formLabelFieldTextColor").toColor());
        }
        if (configMapper.has("placeHolderTextColor")) {
            details.setTextColor(configMapper.get("placeHolderTextColor").toColor());
            detailsExtended.setTextColor(configMapper.get("placeHolderTextColor").toColor());
        }
        // New rows start with only a top border until setRowBackground says otherwise.
        setRowBackground(false);
    }

    public void setLabel(String text) {
        label.setText(text);
        // The content description follows the text so screen readers announce the label.
        label.setContentDescription(text);
    }

    public void setLabelTextColor(int color) {
        label.setTextColor(color);
    }

    public void setDetailsText(String text) {
        details.setText(text);
        // Always made visible, even for empty text; use getDetails to hide it again.
        details.setVisibility(VISIBLE);
    }

    public void setDetailsTextColor(int color) {
        details.setTextColor(color);
        // Also colours the extended details line, so both detail lines stay the same colour.
        detailsExtended.setTextColor(color);
    }

    public void setValue(String text) {
        value.setText(text);
        value.setContentDescription(text);
        // Made visible and given a matching content description whenever a value is set.
        value.setVisibility(VISIBLE);
    }

    public void setValue(String text, String color) {
        setValue(text);
        // The colour arrives as a string and is turned into a colour by Utility.parseColor.
        value.setTextColor(Utility.parseColor(color));
    }

    /**
     * The last row of a group gets borders on both sides, any other row only on top.
     */
    public void setRowBackground(boolean isLastRow) {
        container.setBackgroundResource(isLastRow ? R.drawable.ads_cell_bordertopbottom : R.drawable.ads_cell_bordertop);
    }

    public void cleanBorders() {
        // Clears every border; calling setRowBackground puts them back.
        container.setBackground(null);
    }

    public void setChevron() {
        detailArrow.setImageResource(R.drawable.ads_listview_arrow);
        detailArrow.setVisibility(VISIBLE);
    }

    public void setDetailArrowToErrorIcon() {
        detailArrow.setImageResource(R.drawable.ads_error_icon);
        // Replaces the chevron in the same image view, so setChevron switches it back.
        detailArrow.setVisibility(VISIBLE);
    }

    public void setTextViewErrorText(String text) {
        errorText.setText(text);
    }

    public void setTextViewErrorVisibility(boolean isVisible) {
        errorText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setErrorTextViewPadding(int left, int top, int right, int bottom) {
        errorText.setPadding(left, top, right, bottom);
    }

    public void setLabelTextViewPadding(int left, int top, int right, int bottom) {
        label.setPadding(left, top, right, bottom);
    }

    public RelativeLayout getContainer() {
        return container;
    }

    public TextView getDetails() {
        return details;
    }

    public TextView getDetailsExtended() {
        return detailsExtended;
    }

    public LinearLayout getDetailsExtendedWrapper() {
        return detailsExtendedWrapper;
    }

    public TextView getValueTextView() {
        return value;
    }

    public ImageView getDetailArrowImageView() {
        return detailArrow;
    }
}
