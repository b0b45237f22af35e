/*
 * A tappable row with a label and submessage on the left and a value, sub-value and optional
 * detail arrow on the right. The constructor reads XML attributes, injects dependencies, inflates
 * the layout, applies the attributes through the same public setters callers use, and finally
 * applies configured text colors. Value setters format the text as an amount or a date when the
 * matching flag is set, and change the left and right layout weights to fit it. The attr fields
 * mirror what the setters last received, and their getters read back those stored values rather
 * than the views.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.utility.Utility;

import java.sql.Date;

public class ListRowView extends TappableAnimationView {
	private final String TAG = ListRowView.class.getSimpleName();

	/**
	 * Set by the members adapter's injectMembers.
	 */
	@Inject protected ADSNACPlugin plugin;

	// View references
	private RelativeLayout container;
	protected LinearLayout left;
	protected RelativeLayout right;
	protected TextView label;
	protected TextView submessage;
	protected TextView value;
	protected TextView subValue;
	private ImageView detailArrow;

	// Attributes
	private Boolean attrLastRowFlag = false;
	/**
	 * attrIsDate and attrIsAmount choose how setValue parses its text; if both are true, amount
	 * wins.
	 */
	private Boolean attrIsDate = false;
	private Boolean attrIsAmount = false;
	private Boolean attrHasDetail = false;
	private String attrLabel = null;
	private String attrSubmessage = null;
	private String attrValue = null;
	private String attrSubValue = null;

	public ListRowView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The styled array is recycled inside setupListRowView, so it must not be read after that
		// call.
		TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ListRowView, 0, 0);

		setupListRowView(context, styledAttrs);
		// Runs after setup because it writes to views that exist only once the layout is inflated.
		setConfiguration();
	}

	@Override
	protected View getBackgroundView() {
		return container;
	}

	@Override
	protected boolean shouldAnimateTapState() {
		// Every tap animates, whatever the row's state.
		return true;
	}

	private void setupListRowView(Context context, TypedArray styledAttrs) {
		Injector.inject(this);
		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater) context.getSystemService(inflater);
		if (li != null) {
			li.inflate(R.layout.ads_view_listrow, this);
		}

		container = (RelativeLayout)findViewById(R.id.adsnac_view_listrow_container);
		left = (LinearLayout)findViewById(R.id.adsnac_view_listrow_left);
		right = (RelativeLayout)findViewById(R.id.adsnac_view_listrow_right);

		label = (TextView)findViewById(R.id.adsnac_listrow_label);
		submessage = (TextView)findViewById(R.id.adsnac_listrow_submessage);
		value = (TextView)findViewById(R.id.adsnac_listrow_value);
		subValue = (TextView)findViewById(R.id.adsnac_listrow_sub_value);
		detailArrow = (ImageView)findViewById(R.id.adsnac_listrow_detailarrow);

		// Default weights of the left and right views: 0.8 and 0.2.
		LinearLayout.LayoutParams layoutParamsLeft = (LinearLayout.LayoutParams)left.getLayoutParams();
		layoutParamsLeft.weight=0.8f;
		left.setLayoutParams(layoutParamsLeft);

		LinearLayout.LayoutParams layoutParamsRight = (LinearLayout.LayoutParams)right.getLayoutParams();
		layoutParamsRight.weight=0.2f;
		right.setLayoutParams(layoutParamsRight);

		try {
			// A missing attribute falls back to false for flags and null for strings; an exception
			// is logged and the attributes not yet read keep their defaults.
			this.attrLastRowFlag = styledAttrs.getBoolean(R.styleable.ListRowView_isLastRow, false);

			this.attrIsDate = styledAttrs.getBoolean(R.styleable.ListRowView_isDate, false);
			this.attrIsAmount = styledAttrs.getBoolean(R.styleable.ListRowView_isAmount, false);
			this.attrHasDetail = styledAttrs.getBoolean(R.styleable.ListRowView_hasDetail, false);

			if (this.attrLabel == null)
				this.attrLabel = styledAttrs.getString(R.styleable.ListRowView_label);

			if (this.attrSubmessage == null)
				this.attrSubmessage = styledAttrs.getString(R.styleable.ListRowView_submessage);

			if (this.attrValue == null)
				this.attrValue = styledAttrs.getString(R.styleable.ListRowView_value);

            if (this.attrSubValue == null)
                this.attrSubValue = styledAttrs.getString(R.styleable.ListRowView_subvalue);

		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		} finally {
			// Recycling in finally releases the array even when reading failed.
			styledAttrs.recycle();
		}

		// Skipped for null or empty text, because with a flag set setValue parses the text and an
		// empty string fails to parse; the weights then stay 0.8 and 0.2.
		if(this.attrValue != null && !this.attrValue.equals("")) {
			setValue(this.attrValue);
		}

        // Called even for null, which leaves the sub-value view untouched but records null.
        setSubValue(this.attrSubValue);
		setLabel(this.attrLabel);
		setSubmessageText(this.attrSubmessage);
		setLastRow(this.attrLastRowFlag);

		// With the arrow shown the value needs no right padding; without it, the row padding
		// dimension keeps the text off the right edge, cut to whole pixels (16.75 becomes 16).
		if (this.attrHasDetail) {
			detailArrow.setVisibility(VISIBLE);
			value.setPadding(0, 0, 0, 0);
		}
		else {
			detailArrow.setVisibility(GONE);
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)value.getLayoutParams();
			value.setLayoutParams(rl);
			Float padding = getResources().getDimension(R.dimen.adsnac_row_padding);
			value.setPadding(0, 0, padding.intValue(), 0);
		}


	}

	private void setConfiguration() {
		// Label and value share one color, and only keys that are present override the layout's
		// colors.
		if (configMapper.has("formLabelFieldTextColor")) {
			label.setTextColor(configMapper.get("formLabelFieldTextColor").toColor());
			value.setTextColor(configMapper.get("formLabelFieldTextColor").toColor());
		}
		if (configMapper.has("placeHolderTextColor")) {
			submessage.setTextColor(configMapper.get("placeHolderTextColor").toColor());
		}
	}

	public TextView getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		if (this.label != null) {
			// The shown text is capitalized word by word, while the content description and
			// attrLabel keep the text as given.
			this.label.setText(Utility.capitalizeWords(label));
			this.label.setContentDescription(label);
		}

		this.attrLabel = label;
	}

    public void setLabel(String label, int maxLines){
        setLabel(label);
        // Needs the label view to exist; text beyond maxLines ends with an ellipsis.
        this.label.setMaxLines(maxLines);
        this.label.setEllipsize(TextUtils.TruncateAt.END);
    }

	public void setLabel(String label, float sizeInPx, String color) {
		if (this.label != null) {
			// This overload skips capitalization; TextView.setTextSize(float) reads the size in
			// scaled pixels (sp), and the color string goes through Utility.parseColor.
			this.label.setText(label);
			this.label.setTextSize(sizeInPx);
			this.label.setTextColor(Utility.parseColor(color));
			this.label.setContentDescription(label);
		}

		this.attrLabel = label;
	}

	public void setValue(String label) {
		if (this.value != null) {
			// Amount is tested before date; for example "12.5" goes through Double.valueOf before
			// formatting, and non-numeric text throws NumberFormatException.
			if (attrIsAmount) {
				value.setText(Utility.formatAmount(Double.valueOf(label)));
                value.setContentDescription(Utility.formatAmount(Double.valueOf(label)));
			}
			else if (attrIsDate) {
				// java.sql.Date.valueOf accepts only year-month-day text joined by dashes and
				// throws IllegalArgumentException otherwise; the result is shown as MM/dd/yyyy.
				value.setText(Utility.formatDate(Date.valueOf(label), "MM/dd/yyyy"));
                value.setContentDescription(Utility.formatDate(Date.valueOf(label), "MM/dd/yyyy"));
			}
			else {
				value.setText(label);
                value.setContentDescription(label);
			}
			value.setVisibility(VISIBLE);
            // A visible value widens the right side: weights 0.5 and 0.4 split the width the
            // parent hands out by weight 5:4.
            setLayoutWidth((float) 0.5, (float) 0.4);
		}
        else{
            setLayoutWidth((float) 0.8, (float) 0.2);
            value.setVisibility(GONE);
        }

		// Stores the raw text, so getAttrValue returns it unformatted.
		this.attrValue = label;
	}

    public void setValueForUsername(String label) {
        // Shows the text as given with no amount or date formatting, on one line, gives the right
        // side the larger share (0.4 to 0.6) and lets the text size shrink to fit.
        value.setText(label);
        value.setVisibility(VISIBLE);
        value.setMaxLines(1);
        setLayoutWidth((float) 0.4, (float) 0.6);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
                value,
                1);

        this.attrValue = label;
    }

    private void setLayoutWidth(float leftWeight, float rightWeight){
        // The casts require both sides to sit directly in a LinearLayout; the params are set back
        // so the new weight takes effect.
        LinearLayout.LayoutParams layoutParamsLeft = (LinearLayout.LayoutParams)left.getLayoutParams();
        layoutParamsLeft.weight = leftWeight;
        left.setLayoutParams(layoutParamsLeft);

        LinearLayout.LayoutParams layoutParamsRight = (LinearLayout.LayoutParams)right.getLayoutParams();
        layoutParamsRight.weight=rightWeight;
        right.setLayoutParams(layoutParamsRight);
    }

    public void setValueSize(int unitPx, float sizePx){
        // unitPx is a TypedValue unit such as COMPLEX_UNIT_SP, which setSubValue passes.
        if (this.value != null)
            this.value.setTextSize(unitPx, sizePx);
    }
    
	public TextView getSubmessageTextView() {
		return this.submessage;
	}

    public TextView getAmountValueTextView(){
        return this.value;
    }
	
	public void setSubmessageText(String submessage) {
		if (this.submessage != null) {
			// Null hides the submessage; any other text, even empty, makes it visible.
			if (submessage != null) {
				this.submessage.setVisibility(VISIBLE);
				this.submessage.setText(submessage);
                this.submessage.setContentDescription(submessage);
			} else {
				this.submessage.setVisibility(GONE);
			}
		}

		this.attrSubmessage = submessage;
	}

	public void disableTopBar() {
		// Gives the row only a bottom border; a later setLastRow call replaces this background.
		if (container != null)
			container.setBackgroundResource(R.drawable.ads_cell_borderbottom);
	}
	    
    public void setLastRow(Boolean flag) {
    	if (container != null) {
	    	// The last row gets top and bottom borders, any other row only a top border.
	    	if (flag)
	    		container.setBackgroundResource(R.drawable.ads_cell_bordertopbottom);
		    else
		    	container.setBackgroundResource(R.drawable.ads_cell_bordertop);
    	}
    	
    	this.attrLastRowFlag = flag;
    }

	public void setLabelTextColor(int color) {
		if (this.label != null)
			this.label.setTextColor(color);
	}

	public void setTextColor(int color) {
		if (this.value != null)
			this.value.setTextColor(color);
	}

	public void setSubmessageColor(int color) {
		if (this.submessage != null)
			this.submessage.setTextColor(color);
	}

	public void setDetailArrowVisibility(int visibility) {
		if (this.detailArrow != null)
			this.detailArrow.setVisibility(visibility);
	}

	public View getContainerView() {
		return this.container;
	}

    public void setSubValue(String value){
        if(this.subValue != null) {
            if (value != null) {

                this.subValue.setText(value);
                this.subValue.setContentDescription(value);

                if (configMapper.has("placeHolderTextColor")) {
                    subValue.setTextColor(configMapper.get("placeHolderTextColor").toColor());
                }
                // Showing a sub-value also sets the main value text to 16sp; a null value leaves
                // both views as they were but still records null.
                setValueSize(TypedValue.COMPLEX_UNIT_SP, 16);
                this.subValue.setVisibility(VISIBLE);
            }
        }
        this.attrSubValue = value;
    }

    public TextView getSubValue(){
        return this.subValue;
    }

    public void setSubValueVisibility(int visibility) {
        if (this.subValue != null)
            this.subValue.setVisibility(visibility);
    }

    public RelativeLayout getRightView(){
        return this.right;
    }

    public ImageView getDetailArrow() {
        return this.detailArrow;
    }

    /**
     * The attr getters return what the setters or XML last stored, not what the views currently
     * show.
     */
    public Boolean getAttrLastRowFlag() {
        return this.attrLastRowFlag;
    }

    public Boolean getAttrIsDate() {
        return this.attrIsDate;
    }

    public Boolean getAttrIsAmount() {
        return this.attrIsAmount;
    }

    public Boolean getAttrHasDetail() {
        return this.attrHasDetail;
    }

    public String getAttrLabel() {
        return this.attrLabel;
    }

    public String getAttrSubmessage() {
        return this.attrSubmessage;
    }

    public String getAttrValue() {
        return this.attrValue;
    }

    public String getAttrSubValue() {
        return this.attrSubValue;
    }

    /**
     * Swaps the stored reference only; later visibility calls act on the new view while the
     * inflated arrow keeps its current state.
     */
    public void setDetailArrow(ImageView detailArrow) {
        this.detailArrow = detailArrow;
    }

    /**
     * The attr setters below only store values and touch no view; for example
     * setAttrIsAmount(true) affects only the next setValue call.
     */
    public void setAttrLastRowFlag(Boolean attrLastRowFlag) {
        this.attrLastRowFlag = attrLastRowFlag;
    }

    public void setAttrIsDate(Boolean attrIsDate) {
        this.attrIsDate = attrIsDate;
    }

    public void setAttrIsAmount(Boolean attrIsAmount) {
        this.attrIsAmount = attrIsAmount;
    }

    public void setAttrHasDetail(Boolean attrHasDetail) {
        this.attrHasDetail = attrHasDetail;
    }

    public void setAttrLabel(String attrLabel) {
        this.attrLabel = attrLabel;
    }

    public void setAttrSubmessage(String attrSubmessage) {
        this.attrSubmessage = attrSubmessage;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public void setAttrSubValue(String attrSubValue) {
        this.attrSubValue = attrSubValue;
    }
}
