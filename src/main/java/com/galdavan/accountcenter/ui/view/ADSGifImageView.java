package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.ui.ImageLoader;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * Image view that plays the animated GIF found at the configured image URL.
 */
public class ADSGifImageView extends ADSImageViewBase {

    @Inject
    protected ImageLoader imageLoader;

    public ADSGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADSGifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs) {
        return ViewConfiguration.Builder.createViewConfiguration(attrs, R.styleable.ADSImageView)
                .withAttributeKey(R.styleable.ADSImageView_imageURLContentKey)
                .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> configuration) {
        String image = configuration.get(R.styleable.ADSImageView_imageURLContentKey);
        if (!Utility.isNullOrEmpty(image)) {
            imageLoader.loadGifImage(getContext(), image, image, this);
        }
    }
}
