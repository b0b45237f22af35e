/*
 * Builds a bar for a failed network request and attaches itself to a given root view only while
 * shown. It keeps the request and error handler passed to the constructor. Retry removes the bar
 * and posts the same request on the event bus; close removes it and runs the handler. Colours and
 * the retry label come from configuration, so injection has to happen before the layout is built.
 * Where the bar sits depends on the layout type of the root view.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.callback.ServiceErrorHandler;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Banner shown at the bottom of the root view when a request failed for lack of a network. Retry
 * sends the same request again; closing hands the error to its handler.
 */
public class NetworkErrorView extends RelativeLayout {

    @Inject
    protected Bus bus;
    @Inject
    protected ConfigMapper configMapper;

    /**
     * The view this bar adds itself to on show.
     */
    private final ViewGroup rootView;
    private final NetworkRequest request;
    private final ServiceErrorHandler serviceErrorHandler;

    public NetworkErrorView(FragmentActivity activity, AttributeSet attrs, ViewGroup rootView,
                            NetworkRequest request, ServiceErrorHandler serviceErrorHandler) {
        super(activity, attrs);
        this.rootView = rootView;
        this.request = request;
        this.serviceErrorHandler = serviceErrorHandler;
        // Must run before initializeView, which reads configMapper.
        Injector.inject(this);
        initializeView(activity);
    }

    private void initializeView(FragmentActivity activity) {
        LayoutInflater.from(activity).inflate(R.layout.ads_view_network_error, this);
        setBackgroundColor(configMapper.get("warningColor").toColor());
        // Taps on the banner must not reach the screen below it.
        setClickable(true);

        TextView message = (TextView) findViewById(R.id.adsnac_network_error_tv_message);
        message.setTextColor(configMapper.get("offlineTextColor").toColor());

        Button retry = (Button) findViewById(R.id.adsnac_network_error_bt_retry);
        // Configured retry label, falling back to the app's string resource.
        retry.setText(configMapper.get("errorAlertRetryAction").toString(getResources().getString(R.string.adsnac_network_error_retry)));
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removed before posting, so a repeated failure can attach a bar again.
                hide();
                // Posts the original request object unchanged.
                bus.post(request);
            }
        });

        ImageButton close = (ImageButton) findViewById(R.id.adsnac_network_error_ib_close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
                // The handler is optional; with none, closing only removes the bar.
                if (serviceErrorHandler != null) {
                    serviceErrorHandler.handle();
                }
            }
        });
    }

    public void show() {
        // Adding a view that already has a parent throws, so repeated show calls only bring the
        // bar forward.
        if (getParent() == null) {
            rootView.addView(this, bottomLayoutParams());
        }
        // Moves the bar to the end of the root's children so it draws above the screen content.
        bringToFront();
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Removes the bar from its actual parent, which is rootView when show added it.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private ViewGroup.LayoutParams bottomLayoutParams() {
        // Frame and relative layouts get bottom placement. Any other root gets full-width params
        // with no bottom rule, so that layout decides where the bar goes.
        if (rootView instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        }
        if (rootView instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            return params;
        }
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
