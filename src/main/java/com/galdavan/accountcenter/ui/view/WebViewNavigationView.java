/*
 * Turns taps on three buttons into calls on one listener that carries which button was pressed,
 * and lets the owner dim or re-enable the back and forward buttons as the page history changes. No
 * button drives a web view directly; the listener decides what each one does. The refresh button
 * is never disabled by this class.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.view.interfaces.WebViewNavButton;
import com.galdavan.accountcenter.ui.view.interfaces.WebViewNavigationPressed;

/**
 * Back, forward and refresh buttons under an in-app web view.
 */
public class WebViewNavigationView extends RelativeLayout {

    /**
     * Alpha of a disabled button; an enabled one is drawn at full opacity.
     */
    private static final float DISABLED_ALPHA = 0.3f;

    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton refreshButton;
    /**
     * Optional, and read at click time, so it can be set or replaced after construction.
     */
    private WebViewNavigationPressed webViewNavigationPressedListener;

    public WebViewNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public WebViewNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ads_view_webview_navigation, this);
        backButton = (ImageButton) findViewById(R.id.adsnac_webnav_ib_back);
        forwardButton = (ImageButton) findViewById(R.id.adsnac_webnav_ib_forward);
        refreshButton = (ImageButton) findViewById(R.id.adsnac_webnav_ib_refresh);

        backButton.setOnClickListener(buttonListener(WebViewNavButton.BACK));
        forwardButton.setOnClickListener(buttonListener(WebViewNavButton.FORWARD));
        refreshButton.setOnClickListener(buttonListener(WebViewNavButton.REFRESH));

        // Nothing has been visited yet, so there is nowhere to go back or forward to.
        disableBackButton();
        disableForwardButton();
    }

    /**
     * One listener per button, each capturing its enum value, so a single callback can tell the
     * buttons apart.
     */
    private OnClickListener buttonListener(final WebViewNavButton button) {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are silently ignored.
                if (webViewNavigationPressedListener != null) {
                    webViewNavigationPressedListener.onWebViewNavigationPressed(button);
                }
            }
        };
    }

    public void setWebViewNavigationPressedListener(WebViewNavigationPressed listener) {
        this.webViewNavigationPressedListener = listener;
    }

    public void enableBackButton() {
        setButtonEnabled(backButton, true);
    }

    public void disableBackButton() {
        setButtonEnabled(backButton, false);
    }

    public void enableForwardButton() {
        setButtonEnabled(forwardButton, true);
    }

    public void disableForwardButton() {
        setButtonEnabled(forwardButton, false);
    }

    private void setButtonEnabled(ImageButton button, boolean enabled) {
        // Disabling stops click delivery, and the alpha change is what shows the button as
        // unavailable; both change together so the look matches the behaviour.
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }
}
