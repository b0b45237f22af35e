/*
 * Draws three stroked bars that morph into an arrow as a progress value runs from 0 to 1, with
 * sizes and style read once from theme attributes in the constructor. Setters change the shared
 * Paint or geometry fields and call invalidateSelf only when a value actually differs. draw
 * rebuilds the single reusable Path from those fields on every frame, around the origin. It then
 * places the path by translating the canvas to the bounds' horizontal centre and a computed
 * vertical offset, rotating it according to direction, layout direction, spin and flipped.
 */
package android.support.v7.c.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;

public class DrawerArrowDrawable extends Drawable {
    private static final float ARROW_ANGLE = ((float) Math.toRadians(45.0d));
    private float arrowHeadLength;
    private float arrowShaftLength;
    private float barGap;
    private float barLength;
    /**
     * Stays 2 in the code shown, so draw takes its default branch and flips only for right-to-left
     * layout.
     */
    private int direction = 2;
    private boolean flipped = false;
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private float progress;
    private final int size;
    private float sideOffset;
    private boolean spin;

    public DrawerArrowDrawable(Context context) {
        this.paint.setStyle(Style.STROKE);
        this.paint.setStrokeJoin(Join.MITER);
        this.paint.setStrokeCap(Cap.BUTT);
        this.paint.setAntiAlias(true);
        // Dimensions are rounded to whole pixels, except the arrow shaft length, so bar ends fall
        // on pixel edges.
        TypedArray a = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        setColor(a.getColor(R.styleable.DrawerArrowToggle_color, 0));
        setBarThickness(a.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0f));
        setSpinEnabled(a.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
        setGapBetweenBars((float) Math.round(a.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f)));
        this.size = a.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.barLength = (float) Math.round(a.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0f));
        this.arrowHeadLength = (float) Math.round(a.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.arrowShaftLength = a.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        a.recycle();
    }

    public void setColor(int color) {
        if (color != this.paint.getColor()) {
            this.paint.setColor(color);
            invalidateSelf();
        }
    }

    public void setBarThickness(float thickness) {
        if (this.paint.getStrokeWidth() != thickness) {
            this.paint.setStrokeWidth(thickness);
            // Half the stroke projected at 45 degrees; for example, a thickness of 2 gives 1 *
            // cos(45°) ≈ 0.707, used to trim and shift bars so angled ends meet cleanly.
            this.sideOffset = (float) (((double) (thickness / 2.0f)) * Math.cos((double) ARROW_ANGLE));
            invalidateSelf();
        }
    }

    public void setGapBetweenBars(float gap) {
        if (gap != this.barGap) {
            this.barGap = gap;
            invalidateSelf();
        }
    }

    public void setSpinEnabled(boolean enabled) {
        if (this.spin != enabled) {
            this.spin = enabled;
            invalidateSelf();
        }
    }

    public void setFlipped(boolean flipped) {
        if (this.flipped != flipped) {
            this.flipped = flipped;
            invalidateSelf();
        }
    }

    public void draw(Canvas canvas) {
        boolean flip;
        Rect bounds = getBounds();
        // Whether the arrow is turned around, from the direction and the layout direction
        switch (this.direction) {
            case 0:
                flip = false;
                break;
            case 1:
                flip = true;
                break;
            case 3:
                if (DrawableCompat.getLayoutDirection(this) == 0) {
                    flip = true;
                    break;
                }
                flip = false;
                break;
            default:
                if (DrawableCompat.getLayoutDirection(this) == 1) {
                    flip = true;
                    break;
                }
                flip = false;
                break;
        }
        // Length of a 45-degree bar whose horizontal and vertical legs each equal arrowHeadLength;
        // for example, 8 gives √128 ≈ 11.31.
        float arrowHeadBarLength = (float) Math.sqrt((double) ((this.arrowHeadLength * this.arrowHeadLength) * 2.0f));
        float arrowHeadBarLength2 = lerp(this.barLength, arrowHeadBarLength, this.progress);
        arrowHeadBarLength = lerp(this.barLength, this.arrowShaftLength, this.progress);
        // Despite its name, this is an inset in pixels that trims both ends of the middle bar,
        // growing from 0 to sideOffset.
        float canvasRotate = (float) Math.round(lerp(0.0f, this.sideOffset, this.progress));
        float middleBarAngle = lerp(0.0f, ARROW_ANGLE, this.progress);
        // Without flip the rotation runs from -180 to 0 degrees, and with flip from 0 to 180, so
        // halfway it is ±90.
        float canvasRotate2 = lerp(flip ? 0.0f : -180.0f, flip ? 180.0f : 0.0f, this.progress);
        // Horizontal and vertical reach of each outer bar, rounded; at progress 1 with a length of
        // 11.31 both come out as round(8.0) = 8.
        float arrowHeadOffset = (float) Math.round(((double) arrowHeadBarLength2) * Math.cos((double) middleBarAngle));
        float arrowHeadOffset2 = (float) Math.round(((double) arrowHeadBarLength2) * Math.sin((double) middleBarAngle));
        // Clears the previous frame's contours while keeping the Path allocation.
        this.path.rewind();
        // Vertical start of the outer bars: one gap plus one stroke above and below at progress 0,
        // such as 3 + 2 = 5, closing in to -sideOffset at progress 1.
        float topBottomArrowSize = lerp(this.barGap + this.paint.getStrokeWidth(), -this.sideOffset, this.progress);
        // Every bar starts at minus half the middle bar's length, so the middle bar stays centred
        // on x = 0.
        arrowHeadBarLength2 = (-arrowHeadBarLength) / 2.0f;
        this.path.moveTo(arrowHeadBarLength2 + canvasRotate, 0.0f);
        this.path.rLineTo(arrowHeadBarLength - (2.0f * canvasRotate), 0.0f);
        this.path.moveTo(arrowHeadBarLength2, topBottomArrowSize);
        this.path.rLineTo(arrowHeadOffset, arrowHeadOffset2);
        this.path.moveTo(arrowHeadBarLength2, -topBottomArrowSize);
        this.path.rLineTo(arrowHeadOffset, -arrowHeadOffset2);
        this.path.close();
        canvas.save();
        arrowHeadBarLength2 = this.paint.getStrokeWidth();
        // Centres the three-bar stack, three strokes plus two gaps tall. For height 24, stroke 2
        // and gap 3: (24-6-6)/4 = 3, doubled to 6, plus 3 + 3 gives y = 12. The int cast floors
        // the margin to whole pixels.
        arrowHeadBarLength = ((float) ((int) (((((float) bounds.height()) - (3.0f * arrowHeadBarLength2)) - (2.0f * this.barGap)) / 4.0f))) * 2.0f;
        arrowHeadBarLength += (1.5f * arrowHeadBarLength2) + this.barGap;
        canvas.translate((float) bounds.centerX(), arrowHeadBarLength);
        if (this.spin) {
            // The sign reverses when flipped differs from flip, so the spin runs the other way.
            canvas.rotate(canvasRotate2 * ((float) (this.flipped ^ flip ? -1 : 1)));
        } else if (flip) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.path, this.paint);
        // Undoes the translate and rotate so the caller's canvas is left as it was.
        canvas.restore();
    }

    public void setAlpha(int i) {
        if (i != this.paint.getAlpha()) {
            this.paint.setAlpha(i);
            invalidateSelf();
        }
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the strokes are antialiased and leave the
        // background showing.
        return -3;
    }

    public int getIntrinsicHeight() {
        return this.size;
    }

    public int getIntrinsicWidth() {
        return this.size;
    }

    /**
     * The value is used as given: 0 draws bars and 1 draws the arrow, and values outside that
     * range extrapolate every lerp.
     */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    private static float lerp(float a, float b, float t) {
        // Gives a at t = 0 and b at t = 1; for example, lerp(0, 45°, 0.5) = 22.5°.
        return ((b - a) * t) + a;
    }
}
