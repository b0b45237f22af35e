/*
 * Horizontal strip of TextView tabs, one per page of a ViewPager, drawn over with an underline, a
 * sliding indicator and dividers. setViewPager must be called first: it hooks pageListener into
 * the pager and builds the tabs from the adapter. While the pager is swiped, pageListener stores
 * the page and fraction, scrolls the strip to follow and invalidates, and onDraw reads them to
 * place the indicator. updateStrip changes the style fields and reapplies them to the existing
 * tabs.
 */
package com.galdavan.accountcenter.ui.view.tabbar;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.OnPagerTabClicked;

/**
 * Row of tabs, one per page of a view pager, with an indicator under the selected tab that follows
 * the pager while it is swiped. A tapped tab selects its page.
 */
public class ADSPagerSlidingTabStrip extends HorizontalScrollView {

    @Inject
    protected Bus bus;

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    /**
     * Page and fraction of the swipe toward the next page, set by pageListener and read by onDraw.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;

    private int indicatorColor = 0xFF666666;
    private int indicatorHeight = 8;
    private int underlineColor = 0x1A000000;
    private int underlineHeight = 2;
    private int dividerColor = 0x1A000000;
    private int dividerWidth = 1;
    private boolean shouldExpand = false;
    private boolean textAllCaps = true;
    /**
     * Applied in pixels, not scaled points, by updateTabStyles.
     */
    private int tabTextSize = 12;
    private int tabTextColor = 0xFF666666;
    private int tabPadding = 24;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Ignores pages the strip has no tab for, so getChildAt below never returns null.
            if (position >= tabsContainer.getChildCount()) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Scrolls by the same fraction of the current tab's width: with the tab's left at 100,
            // a width of 100 and an offset of 0.5, the strip scrolls to 150.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the swipe settles, snaps the strip to the left edge of the selected tab; pager
            // is non-null here because this listener is only attached in setViewPager.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
        }
    };

    public ADSPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public ADSPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADSPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor injection is skipped, so bus stays null there; the tab click
        // handler checks for that.
        if (!isInEditMode()) {
            Injector.inject(this);
        }
        // Fill viewport stretches the container to the strip's width when the tabs are narrower,
        // so expanded tabs can share that width.
        setFillViewport(true);
        // Makes sure onDraw runs for this view, where the underline, indicator and dividers are
        // drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * Sets the colours and sizes of the strip and restyles its tabs.
     */
    public void updateStrip(int indicatorColor, int indicatorHeight, int underlineColor, boolean shouldExpand,
                            int tabTextSize, int tabTextColor, int dividerColor, boolean textAllCaps,
                            int tabPadding, int underlineHeight) {
        this.indicatorColor = indicatorColor;
        this.indicatorHeight = indicatorHeight;
        this.underlineColor = underlineColor;
        this.shouldExpand = shouldExpand;
        this.tabTextSize = tabTextSize;
        this.tabTextColor = tabTextColor;
        this.dividerColor = dividerColor;
        this.textAllCaps = textAllCaps;
        this.tabPadding = tabPadding;
        this.underlineHeight = underlineHeight;
        updateTabStyles();
        invalidate();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager with no adapter gives an empty strip; a null page title becomes an empty tab
        // label.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        // Starts the indicator under the page already shown.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the tab index captured when the tab was added, which is also its
                // page index.
                pager.setCurrentItem(position);
                if (bus != null) {
                    bus.post(new OnPagerTabClicked(position));
                }
            }
        });
        tabsContainer.addView(tab, position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Expanded tabs get zero width and weight 1, so they split the strip's width equally;
            // otherwise each is as wide as its text and padding.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            tab.setTextColor(tabTextColor);
            tab.setAllCaps(textAllCaps);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (position >= tabsContainer.getChildCount()) {
            return;
        }
        // Scrolls so the tab's left edge, moved by the offset in pixels, sits at the strip's left
        // edge.
        scrollTo(tabsContainer.getChildAt(position).getLeft() + offset, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = tabsContainer.getChildCount();
        // Returns when there are no tabs, since currentPosition 0 is then not below the count, and
        // in the layout editor.
        if (isInEditMode() || currentPosition >= tabCount) {
            return;
        }
        int height = getHeight();

        // Underline across the whole strip.
        paint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

        // Indicator under the current tab, sliding towards the next one while the pager scrolls.
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // The indicator blends between the two tabs by the offset: on tab 1 spanning 100 to 200,
        // with tab 2 spanning 200 to 320 and an offset of 0.25, it runs from 125 to 230. On the
        // last tab or at rest it matches the current tab.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, paint);

        // Dividers between the tabs.
        paint.setColor(dividerColor);
        // One divider after each tab but the last, covering the middle half of the height.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight(), height / 4f, tab.getRight() + dividerWidth, height * 3 / 4f, paint);
        }
    }
}
