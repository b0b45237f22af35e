package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * The type Ads web view.
 */
public class ADSWebView extends ADSWebViewBase {


    /**
     * Instantiates a new Ads web view.
     *
     * @param context the context
     */
    public ADSWebView(Context context) {
        super(context, null);
        initializeWebView();
    }

    /**
     * Instantiates a new Ads web view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ADSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeWebView();
    }

    /**
     * Instantiates a new Ads web view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public ADSWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeWebView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Remove global layout listeners
        if (Build.VERSION.SDK_INT >= 19 && getViewTreeObserver().isAlive()) {
            getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs) {

        return ViewConfiguration.Builder
                .createViewConfiguration(attrs, R.styleable.ADSWebView)
                .withAttributeKey(R.styleable.ADSWebView_htmlContentKey)
                .withAttributeKey(R.styleable.ADSWebView_cssStyleKey)
                .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> config) {

        String html = config.get(R.styleable.ADSWebView_htmlContentKey);

        String css = config.get(R.styleable.ADSWebView_cssStyleKey);

        if (html != null) {

            //the content may be a URL rather than an HTML block
            if (Patterns.WEB_URL.matcher(html).matches()) {

                loadUrl(html);

            } else if (css != null) {// if we are in here we have a blob and css to use

                String resultHtml = Utility.applyTemplate(getContext(), html, css);

                loadHTMLBlob(resultHtml);

            } else {//we just have a html blob without any css

                loadHTMLBlob(html);

            }
        }

    }

    private void loadHTMLBlob(String resultHtml) {

        // loadDataWithBaseURL takes the HTML as it is, so a '#' or '%' in it is not read as URL
        // encoding, and keeps non-ASCII characters intact.
        loadDataWithBaseURL(null, resultHtml, "text/html", "UTF-8", null);

    }

    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    private RelativeLayout.LayoutParams relativeLayoutParams;
    private int usableHeightPrevious;
    private int rlWrapperHeight;


    private void initializeWebView() {
        //prioritize rendering
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        getSettings().setJavaScriptEnabled(true);


        //use a software layer on API 19
        if (Build.VERSION.SDK_INT == 19) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeChildViews();
            }
        };

    }


    /**
     * Determines whether the soft keyboard is likely open and resizes this view to the
     * remaining usable height, or back to its default height.
     */
    protected void resizeChildViews() {
        // Throws ClassCastException unless the parent is a RelativeLayout.
        relativeLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();

        // Compute usable height of screen
        int usableHeightNow = computeUsableHeight();
        // Get the rootWrapper's default height
        if (usableHeightPrevious == 0) {
            rlWrapperHeight = getHeight();
        }
        if (usableHeightNow != usableHeightPrevious) {
            int screenHeight = getHeight();
            int heightDifference = screenHeight - usableHeightNow;
            // Example: height 1600 with usable 1000 gives difference 600 over 400, so the height
            // becomes 1000. When computeUsableHeight returns 0 the difference equals the full
            // height, so the height is set to 0.
            if (heightDifference > (screenHeight / 4)) {
                // Keyboard probably just became visible - resize rootWrapper to fit the remaining screen height
                relativeLayoutParams.height = screenHeight - heightDifference;
            } else {
                // Keyboard probably just became hidden - resize rootWrapper back to default height
                relativeLayoutParams.height = rlWrapperHeight;
            }
            // Request a layout and update the usableHeightPrevious
            requestLayout();
            // Stored only after a change, so repeated layouts with the same usable height do
            // nothing.
            usableHeightPrevious = usableHeightNow;
        }
    }



    /**
     * @return the visible window height minus the action bar height, or 0 if there is no action bar.
     */
    protected int computeUsableHeight() {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);

        // Returns 0 whenever plugin, its container fragment or action bar is missing, which
        // resizeChildViews treats as the keyboard-open case.
        if (plugin == null || plugin.getFragmentController().getContainerFragment() == null
                || plugin.getFragmentController().getContainerFragment().getActionBar() == null)
            return 0;

        // Visible frame height minus action bar, e.g. 1800 minus 150 gives 1650.
        return (r.bottom - r.top) -
                plugin.getFragmentController().getContainerFragment().getActionBar().getHeight();
    }
}
