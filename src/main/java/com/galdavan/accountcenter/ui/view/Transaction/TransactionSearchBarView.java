/*
 * Wires a search field with a clear button and a filter button. The filter button posts a
 * FilterClicked event on the bus for whichever subscriber handles filtering. The owning screen
 * reaches the field and the clear button through the getters, for instance to attach its own text
 * and click handling, and sets the filter count through setFilterIndicatorsView.
 */
package com.galdavan.accountcenter.ui.view.Transaction;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.FilterClicked;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

/**
 * Search field over the transaction list, with a clear button and a filter button that shows how
 * many filters are set.
 */
public class TransactionSearchBarView extends RelativeLayout {

    @Inject
    protected Bus bus;
    @Inject
    protected ConfigMapper configMapper;

    private EditText etSearch;
    private ImageButton ibClearText;
    private TextView filterIndicator;

    public TransactionSearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public TransactionSearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initializeView(Context context) {
        Injector.inject(this);
        LayoutInflater.from(context).inflate(R.layout.ads_view_transaction_search_bar, this);
        etSearch = (EditText) findViewById(R.id.adsnac_transaction_search_et_search);
        ibClearText = (ImageButton) findViewById(R.id.adsnac_transaction_search_ib_clear);
        filterIndicator = (TextView) findViewById(R.id.adsnac_transaction_search_tv_filter_count);
        ImageButton ibFilter = (ImageButton) findViewById(R.id.adsnac_transaction_search_ib_filter);

        etSearch.setTextColor(configMapper.get("bodyColor").toColor());
        etSearch.setHintTextColor(configMapper.get("formHintTextColor").toColor());
        filterIndicator.setBackgroundColor(configMapper.get("primaryActionBackground").toColor());
        filterIndicator.setTextColor(configMapper.get("primaryActionColor").toColor());

        // Hidden at start, and this class never shows it again, so making it visible is left to
        // the owner through getIbClearText.
        ibClearText.setVisibility(GONE);
        // Until the screen sets its own click handling, a touch on the clear button empties the
        // field.
        ibClearText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Clears only on ACTION_UP, so a tap empties the field once, when the finger
                // lifts, and not also on the press.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    etSearch.setText("");
                }
                // Returning false leaves the touch unconsumed, so the button's own click handling
                // and pressed state still receive it.
                return false;
            }
        });
        ibFilter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bus.post(new FilterClicked());
            }
        });
        // Starts with no filters set, which hides the count badge.
        setFilterIndicatorsView(0);
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    public ImageButton getIbClearText() {
        return ibClearText;
    }

    /**
     * Afterwards the field is emptied only by whatever handling the screen attaches itself.
     */
    public void removeOnTouchListenerFromClearButton() {
        ibClearText.setOnTouchListener(null);
    }

    /**
     * Shows the number of filters set on the filter button; none hides the count.
     */
    public void setFilterIndicatorsView(int numberOfFilters) {
        // The text is set even for zero or negative counts, but only a count above zero shows the
        // badge: 3 shows "3", while 0 or -1 hides it.
        filterIndicator.setText(String.valueOf(numberOfFilters));
        filterIndicator.setVisibility(numberOfFilters > 0 ? VISIBLE : GONE);
    }
}
