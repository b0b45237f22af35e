/*
 * Draws a filled, anti-aliased circle behind a TextView's text, in a color resolved when the view
 * is inflated. Constructors that receive an AttributeSet inject the view's fields, read the
 * circleBackgroundColor attribute and resolve it through configMapper into colorString. draw
 * parses that string on every pass.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;

/**
 *
 * A Generic Circle Drawn on the background. Can be configured through customization and xml property.
 *
 */
public class ADSCircleView extends TextView {

    private Context Context;
    private String colorString = null;
    private String defaultBackgroundColorKey = "primaryActionBackground";

    @Inject
    protected ConfigMapper configMapper;

    @Inject
    ADSNACPlugin plugin;

    public ADSCircleView(Context context) {
        super(context);
        this.Context = context;
    }

    public ADSCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.Context = context;
        setAttributes(attrs);
    }

    public ADSCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.Context = context;
        setAttributes(attrs);
    }

    private void setAttributes(AttributeSet attrs) {

        // Must come before the configMapper lookup below, because configMapper is an injected
        // field and holds nothing until this call fills it.
        Injector.inject(this);

        TypedArray a = Context.obtainStyledAttributes(attrs, R.styleable.ADSCircleView);

        String colorValue = a.getString(R.styleable.ADSCircleView_circleBackgroundColor);

        // The attribute value and the key "primaryActionBackground" both go to configMapper, and
        // its result is kept as text to be parsed at draw time.
        String value = configMapper.get(colorValue, defaultBackgroundColorKey).toString();
        colorString = value;

    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Utility.parseColor(colorString));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        int h = this.getHeight();
        int w = this.getWidth();
        // The larger side sets the diameter, and the centre sits at (radius, radius). For an 80x40
        // view the radius is 40 and the centre is (40, 40). Drawing before super.draw keeps the
        // text on top.
        int diameter = (h > w) ? h : w;
        int radius = diameter / 2;
        canvas.drawCircle(radius, radius, radius, paint);
        super.draw(canvas);
    }

    public String getColorString() {
        return colorString;
    }


}
