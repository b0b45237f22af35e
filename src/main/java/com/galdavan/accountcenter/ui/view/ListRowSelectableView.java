/*
 * A tappable list row that shows a label, a description and a checkmark, and acts as one choice
 * among sibling rows. Construction injects dependencies, inflates the row layout, tints the
 * checkmark with the configured highlight color, hides it and registers the row as its own click
 * listener. A click on an unchecked row unchecks every sibling row of this type in a parent
 * RadioGroup, checks this row and passes the row and its value to the listener. A click on a
 * checked row reaches the listener only when repeated clicks are allowed and a listener is set.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.view.interfaces.ListRowSelectableOnClickListener;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Date;

public class ListRowSelectableView extends TappableAnimationView implements View.OnClickListener, Checkable {

	private RelativeLayout container;
	private TextView label;
	private ADSTextView desc;
	protected ImageView checkedImage;
	/**
	 * Tracks whether the checkmark is shown; setChecked keeps this flag and the image's visibility
	 * in step.
	 */
	private Boolean checked = false;
	private Object value;
	private ListRowSelectableOnClickListener onClickListener;
	private Boolean allowMultipleClicks = false;
    private TextViewError errorText;

	public ListRowSelectableView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setupListRowView(context);
	}

	/**
	 * Stores the given date as the row's value before setup, so getValue returns it even if
	 * setValue is never called.
	 */
	public ListRowSelectableView(Context context, AttributeSet attrs, Date value) {
		super(context, attrs);

		this.value = value;

		setupListRowView(context);
	}

	@Override
	protected View getBackgroundView() {
		return container;
	}
	@Override
	protected boolean shouldAnimateTapState() {
		// True while unchecked, or when repeated clicks are allowed and a listener is set; these
		// are exactly the cases in which onClick does anything.
		return !checked || (allowMultipleClicks && onClickListener != null);
	}
	
	private void setupListRowView(Context context) {
		// Injection runs first, ahead of the configMapper reads further down.
		Injector.inject(this);

		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li;
		li = (LayoutInflater)context.getSystemService(inflater);

		li.inflate(R.layout.ads_view_listrow_selectable, this);

		container = (RelativeLayout)findViewById(R.id.adsnac_view_listrow_selectable_container);

		label = (TextView)findViewById(R.id.adsnac_listrow_selectable_label);

		desc = (ADSTextView)findViewById(R.id.adsnac_listrow_selectable_desc);

		checkedImage = (ImageView)findViewById(R.id.adsnac_listrow_selectable_check);
		Drawable d = getResources().getDrawable(R.drawable.ads_checkmark);
        // SRC_ATOP paints the highlight color over the checkmark's opaque pixels only, and the
        // alpha copies that color's own alpha, so a half-transparent highlight gives a
        // half-transparent check.
        d.setColorFilter(configMapper.get("selectedStateHighlightColor").toColor(), PorterDuff.Mode.SRC_ATOP);
        d.setAlpha(Color.alpha(configMapper.get("selectedStateHighlightColor").toColor()));
		checkedImage.setImageDrawable(d);
		// INVISIBLE rather than GONE keeps the checkmark's space in the layout while it is hidden.
		checkedImage.setVisibility(INVISIBLE);
        errorText = (TextViewError)findViewById(R.id.adsnac_listrow_selectable_error_text);
		setClickListeners();
	}

	private void setClickListeners() {
		setClickable(true);
        setOnClickListener(this);
	}
	
	public void setLabelVisibility(int visibility) {
        if(label != null) {
            label.setVisibility(visibility);
        }
    }

	public void setLabel(String text) {
        if(label != null) {
		
            label.setText(text);
            label.setContentDescription(text);
            // Each call resets the color to textLink, so a color from setDisabledTextColor must be
            // applied after the last setLabel.
            label.setTextColor(configMapper.get("textLink").toColor());
        }
    }
	
	public String getLabel() {
        if(label != null) {
            return label.getText().toString();
        }else
            return "";
    }
	
	public void setDesc(String text) {
        if(desc != null) {
		
            desc.setText(text);
            desc.setContentDescription(text);
        }
    }
	
	public String getDesc() {
        if(desc != null) {
            return desc.getText().toString();
        }else
            return "";
	}
	
	public void setLastRow(Boolean isLastRow) {
        if(container != null) {
            if (isLastRow)
                container.setBackgroundResource(R.drawable.ads_listbutton_last_background);
            else
                container.setBackgroundResource(R.drawable.ads_listbutton_background);
        }
    }
	
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		
		if (this.checked) {
			checkedImage.setVisibility(VISIBLE);
		} else {
			checkedImage.setVisibility(INVISIBLE);
		}
	}
	
	public boolean isChecked() {
		return checked;
	}

	public void toggle() {
		setChecked(!checked);
	}

	public void onClick(View v)
	{
		// A click never unchecks a checked row; only a click on another row in the same group
		// clears it.
		if (!checked) {
			// Siblings are cleared before this row is checked; the loop also unchecks this row,
			// which the next line checks again.
			updateParentGroup(v);
			setChecked(true);
			if (this.onClickListener != null) {
				this.onClickListener.onClick(this, value);
			}
		}
		else if(allowMultipleClicks && this.onClickListener != null)
			this.onClickListener.onClick(this, value);
	}

	public <T> void setListRowSelectableOnClickListener(ListRowSelectableOnClickListener<T> listener) {		
		this.onClickListener = listener;
	}

	/**
	 * Only a direct RadioGroup parent is searched; rows outside a RadioGroup clear nothing, and
	 * children of other types are skipped.
	 */
	private void updateParentGroup(View v) {
		RadioGroup radioGroup = null;
		if(v.getParent() instanceof RadioGroup) {
			radioGroup = (RadioGroup)v.getParent();

		}
		if (radioGroup != null) {
			for (int i = 0; i < radioGroup.getChildCount(); i++) {
				View view = radioGroup.getChildAt(i);
				if (view instanceof ListRowSelectableView) {
					((ListRowSelectableView)radioGroup.getChildAt(i)).setChecked(false);
				}
			}
		}

	}

	public Boolean getAllowMultipleClicks() {
		return allowMultipleClicks;
	}

	public void setAllowMultipleClicks(Boolean allowMultipleClicks) {
		this.allowMultipleClicks = allowMultipleClicks;
	}

    public String getErrorMessage() {
        return configMapper.get("paymentAccountInvalid").toString();
    }

    public void setTextViewErrorVisibility(boolean isVisible){
        errorText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    public void setTextViewErrorText(String text){
        errorText.setText(text);
    }

    public void setDisabledTextColor(String color){
        label.setTextColor(Utility.parseColor(color));
    }
    @Override
    public void setEnabled(boolean enabled){
        super.setEnabled(enabled);
        // The enabled state is passed on to the label and the description as well as the row
        // itself.
        label.setEnabled(enabled);
        desc.setEnabled(enabled);
    }
}
