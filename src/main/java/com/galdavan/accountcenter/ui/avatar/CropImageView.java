/*
 * Implements an image view that loads a picture from a file path and shows a movable crop frame of
 * a fixed aspect ratio. Loading downsamples the picture, fits it to the view, places the frame and
 * reports success on the bus. imageRect holds the picture's on-screen bounds and cropRect the
 * frame, both in view coordinates. Touch moves shift the frame, onDraw shades everything outside
 * it, and getCroppedImage maps the frame back to bitmap pixels. destroy must be called when the
 * screen closes, to release the bitmap.
 */
package com.galdavan.accountcenter.ui.avatar;

import ads.com.squareup.otto.Bus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.ImageLoadStatus;

/**
 * Shows a picture with a crop frame of a fixed aspect ratio over it. The frame can be dragged
 * across the picture; getCroppedImage returns the part of the picture inside it.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Neither decoded side exceeds this many pixels.
     */
    private static final int MAX_IMAGE_SIZE = 1024;
    /**
     * The frame covers 80% of the picture's shown width or height, whichever limits it first.
     */
    private static final float FRAME_FILL = 0.8f;

    protected Bus bus;

    /**
     * Owned by this view: destroy recycles it, after which no method may draw or crop it.
     */
    private Bitmap bitmap;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /**
     * The picture's bounds after the view's image matrix, in view pixels. It is recomputed by
     * resetCropRect and is used to clamp moves and to map the frame back.
     */
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Path shadePath = new Path();
    /**
     * The previous touch point. Moves are applied as deltas from it, so it is updated after every
     * move.
     */
    private float lastTouchX;
    private float lastTouchY;

    public CropImageView(Context context) {
        super(context);
        initialize();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // In a layout preview there is no injection graph, so the bus stays null, and
        // setImageBitmap checks for that.
        if (!isInEditMode()) {
            // The bus is taken from the graph: this view is not among the module's injection
            // targets.
            bus = Injector.resolve(Bus.class);
        }
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // Three density-independent pixels, so the stroke looks the same thickness on any screen.
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        // Semi-transparent black, which dims the picture outside the frame.
        shadePaint.setColor(0x99000000);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        // Changing the ratio moves the frame back to the centre at the largest size that fits.
        resetCropRect();
        invalidate();
    }

    /**
     * Loads the picture stored at the given path and reports on the bus whether it could be read.
     */
    public void setImageBitmap(String imagePath) {
        // The first decode reads only the size, so the sample size can be chosen without loading
        // the pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles until both sides fit. Example: 3000x2000 gives 1500x1000 at 2,
        // which is still over 1024, and 750x500 at 4, where it stops.
        while (bounds.outWidth / options.inSampleSize > MAX_IMAGE_SIZE
                || bounds.outHeight / options.inSampleSize > MAX_IMAGE_SIZE) {
            options.inSampleSize *= 2;
        }
        // A null path gives a null bitmap, which clears the view and reports failure.
        bitmap = imagePath == null ? null : BitmapFactory.decodeFile(imagePath, options);
        setImageBitmap(bitmap);
        // If the view has no size yet, this returns early, and onLayout places the frame later.
        resetCropRect();
        if (bus != null) {
            // Listeners learn whether the file could be decoded.
            bus.post(new ImageLoadStatus(bitmap != null));
        }
    }

    /**
     * After the layout: ImageView sets the matrix that shows the picture only once the view has its frame.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // A new size changes the fitted picture, so any earlier drag of the frame is lost.
            resetCropRect();
        }
    }

    /**
     * Places the frame in the middle of the shown picture, as large as the ratio allows.
     */
    private void resetCropRect() {
        // Nothing can be placed without a picture, a laid-out view and positive ratio parts. In
        // those cases the old frame stays as it is.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0 || aspectRatioX <= 0 || aspectRatioY <= 0) {
            return;
        }
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The bitmap's own bounds are mapped through the FIT_CENTER matrix to get where the
        // picture sits on screen.
        getImageMatrix().mapRect(imageRect);

        float ratio = (float) aspectRatioX / aspectRatioY;
        float width = imageRect.width() * FRAME_FILL;
        // Example: a picture shown at 1000x600 with a 1:1 ratio gives width 800 and height 800,
        // which is over 480. Height is then cut to 480 and width to 480.
        float height = width / ratio;
        if (height > imageRect.height() * FRAME_FILL) {
            height = imageRect.height() * FRAME_FILL;
            width = height * ratio;
        }
        float left = imageRect.centerX() - width / 2;
        float top = imageRect.centerY() - height / 2;
        cropRect.set(left, top, left + width, top + height);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // The gesture is taken only when it starts inside the frame; otherwise the view
                // gets no move events for it.
                return cropRect.contains(lastTouchX, lastTouchY);
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                float dy = event.getY() - lastTouchY;
                // The frame is kept inside the picture.
                dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
                dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
                cropRect.offset(dx, dy);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        shadePath.reset();
        // With even-odd filling, the area where the two rectangles overlap is left unfilled, so
        // only the picture outside the frame is shaded.
        shadePath.setFillType(Path.FillType.EVEN_ODD);
        shadePath.addRect(imageRect, Path.Direction.CW);
        shadePath.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(shadePath, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    /**
     * The part of the picture inside the frame, in the picture's own pixels.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.isEmpty()) {
            return bitmap;
        }
        // Example: a 750px-wide bitmap shown 500px wide gives scale 1.5, so a frame starting 100px
        // into the picture starts at bitmap x 150.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, (int) ((cropRect.left - imageRect.left) * scale));
        int y = Math.max(0, (int) ((cropRect.top - imageRect.top) * scale));
        // The size is clamped so rounding cannot reach past the bitmap's right or bottom edge.
        int width = Math.min(bitmap.getWidth() - x, (int) (cropRect.width() * scale));
        int height = Math.min(bitmap.getHeight() - y, (int) (cropRect.height() * scale));
        // createBitmap rejects zero sizes, so each side is at least one pixel.
        return Bitmap.createBitmap(bitmap, x, y, Math.max(width, 1), Math.max(height, 1));
    }

    /**
     * Lets go of the picture when the screen closes.
     */
    public void destroy() {
        // The drawable is detached before recycling, so the view never draws a recycled bitmap.
        setImageDrawable(null);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
