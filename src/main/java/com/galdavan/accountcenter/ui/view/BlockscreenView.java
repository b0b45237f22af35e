/*
 * Layout without configuration support that inflates the block-screen content into itself in both
 * constructors. It keeps a reference only to the link text, so callers can show or hide that line.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.R;

/**
 * Content of the screen block: a progress spinner, and a line of text shown while accounts are
 * being linked.
 */
public class BlockscreenView extends RelativeLayout {

    private TextView linkContent;

    public BlockscreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public BlockscreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ads_view_blockscreen, this);
        linkContent = (TextView) findViewById(R.id.adsnac_blockscreen_tv_link_content);
        // Starts hidden, so a fresh block screen shows just the spinner until
        // toggleLinkContent(true) is called.
        linkContent.setVisibility(GONE);
    }

    public void toggleLinkContent(boolean isVisible) {
        linkContent.setVisibility(isVisible ? VISIBLE : GONE);
    }
}
