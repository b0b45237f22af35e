/*
 * Lays this header over a RecyclerView and keeps the list's first row below it. attachTo adds an
 * item decoration that pads only the first row by the header's height, and a scroll listener that
 * shifts the header up by the list's scroll offset. onSizeChanged re-runs the decoration when the
 * header's height changes.
 */
package com.ads.comenity.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Header laid over the top of a RecyclerView. attachTo makes room for it above the first row and
 * moves it with the list as the list scrolls, so it reads as the list's first item.
 */
public class RecyclerViewHeader extends RelativeLayout {

    /**
     * Stays null until attachTo runs, which also keeps onSizeChanged from acting before then.
     */
    private RecyclerView mRecyclerView;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachTo(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The header is measured before the list is laid out, so its measured height is known here.
                int top = parent.getChildAdapterPosition(view) == 0 ? getMeasuredHeight() : 0;
                // With a header 120 px tall, row 0 gets a 120 px gap at the top and every other
                // row gets none.
                outRect.set(0, top, 0, 0);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // After a 50 px scroll the offset is 50 and the header moves to -50, so it keeps
                // pace with row 0.
                setTranslationY(-recyclerView.computeVerticalScrollOffset());
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a height change matters, because the gap uses the height alone.
        if (mRecyclerView != null && h != oldh) {
            // Posted, because the list may not take a new layout request while this layout pass runs.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.invalidateItemDecorations();
                }
            });
        }
    }
}
