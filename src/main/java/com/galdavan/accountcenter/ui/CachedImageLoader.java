/*
 * Pre-caches three images for offline display: the spinner image whose path comes from the
 * configuration, and the digital card's front and back images. The fields are filled by
 * Injector.inject in the constructor, and cacheOfflineImages reads all of them, so it must run
 * only after injection has supplied every dependency.
 */
package com.galdavan.accountcenter.ui;

import ads.javax.inject.Inject;

import android.content.Context;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.utility.Utility;

/**
 * CachedImageLoader responsible for pre-caching the spinner image from the configuration and the
 * digital card front and back images.
 */
public class CachedImageLoader {

    @Inject protected BaseConfigUrl baseConfigUrl;
    @Inject protected ADSNACPlugin plugin;
    @Inject protected ConfigMapper configMapper;
    @Inject protected ImageLoader imageLoader;
    @Inject protected GliderLoader gliderLoader;
    @Inject protected DigitalCardProperties digitalCardProperties;

    private Utility utility;

    public CachedImageLoader(){
        Injector.inject(this);
        utility = new Utility();
    }

    /**
     * The spinner goes through gliderLoader with a URL that Utility.getImageUrl builds from
     * baseConfigUrl and the mapped digitalCardDisplaySpinner value. The card images take their
     * URLs straight from digitalCardProperties and go through imageLoader.
     */
    public void cacheOfflineImages(){
        gliderLoader.preCacheImage(plugin.getApplication().getApplicationContext(), utility.getImageUrl(baseConfigUrl, configMapper.get("digitalCardDisplaySpinner").toString()));
        imageLoader.preCacheImage(plugin.getApplication().getApplicationContext(), digitalCardProperties.getCardFrontImageUrl());
        imageLoader.preCacheImage(plugin.getApplication().getApplicationContext(), digitalCardProperties.getCardBackImageUrl());
    }
}
