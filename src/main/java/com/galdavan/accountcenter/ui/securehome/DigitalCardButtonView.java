package com.galdavan.accountcenter.ui.securehome;

import ads.com.squareup.otto.Subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galdavan.accountcenter.bus.ResetDigitalCardButtonViewListeners;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.view.ADSButtonView;

/**
 * Button of the secure home that opens the digital card. After a tap it ignores further taps
 * until the card screen asks for its listeners to be reset.
 */
public class DigitalCardButtonView extends ADSButtonView {

    private final OnClickListener showCardListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps are ignored until the card screen is left again, so the route is sent once.
            setOnClickListener(null);
            bus.post(new RouteChangeRequest(WorkflowRegistry.MOBILE_VIRTUAL_CARD, TransitionType.SLIDE_HORIZONTAL));
        }
    };

    public DigitalCardButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeDigitalCardButton();
    }

    public DigitalCardButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeDigitalCardButton();
    }

    private void initializeDigitalCardButton() {
        setLabel(configMapper.get("digitalCardDisplayButtonText").toUpperCaseString(""));
        setOnClickListener(showCardListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        bus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onResetDigitalCardButtonViewListeners(ResetDigitalCardButtonViewListeners event) {
        setOnClickListener(showCardListener);
    }
}
