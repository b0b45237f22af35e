/*
 * Image view that shows a picture fetched from a configured URL. getViewConfiguration declares the
 * imageURLContentKey attribute, and unlike the layout classes it gives no default key. On every
 * configuration pass, setConfiguration picks the URL and hands it to the injected ImageLoader,
 * which loads it into this view.
 */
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
 * Image view whose picture is loaded from the configured image URL.
 */
public class ADSImageView extends ADSImageViewBase {

    /**
     * Filled when the base constructor injects this instance, before the first attach calls
     * setConfiguration.
     */
    @Inject
    protected ImageLoader imageLoader;

    public ADSImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADSImageView(Context context, AttributeSet attrs, int defStyle) {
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
        // A URL put into the parent overrides wins over the configured one.
        String imageUrl = getParentOverrides().containsKey(R.styleable.ADSImageView_imageURLContentKey)
                ? getParentOverrides().get(R.styleable.ADSImageView_imageURLContentKey)
                : configuration.get(R.styleable.ADSImageView_imageURLContentKey);
        // A null or empty URL starts no load, so the view keeps whatever image it already shows.
        if (!Utility.isNullOrEmpty(imageUrl)) {
            imageLoader.loadImage(imageUrl, this);
        }
    }
}
