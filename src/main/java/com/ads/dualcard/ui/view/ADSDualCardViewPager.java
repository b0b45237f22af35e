/*
 * Extends the support ViewPager so each page is inset by equal side padding, 38 dp by default.
 * With clipping to padding turned off, neighbouring pages are still drawn inside that padding.
 */
package com.ads.dualcard.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.galdavan.accountcenter.utility.Utility;

public class ADSDualCardViewPager extends ViewPager {
    public static final String TAG = "ADSDualCardViewPager";
    private int pageMargin;

    public ADSDualCardViewPager(Context context) {
        this(context, null);
        setProperty();
    }

    public ADSDualCardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProperty();
    }

    private void setProperty() {
        setClipToPadding(false);
        pageMargin = Utility.dpToPx(38);
        setPadding(pageMargin, 0, pageMargin, 0);
    }

    @Override
    public void setPageMargin(int marginPixels) {
        // Reuses the margin as left and right padding without calling super, so ViewPager's own
        // gap between pages is not set.
        pageMargin = marginPixels;
        setPadding(pageMargin, 0, pageMargin, 0);
    }
}
