package com.galdavan.accountcenter.ui.animation;

import ads.com.bumptech.glide.load.DataSource;
import ads.com.bumptech.glide.load.engine.GlideException;
import ads.com.bumptech.glide.load.resource.gif.GifDrawable;
import ads.com.bumptech.glide.request.RequestListener;
import ads.com.bumptech.glide.request.target.Target;

/**
 *
 * Listens for the request to complete
 *
 */
public class ADSGifRequestListener implements RequestListener<GifDrawable> {

    /**
     * Null until onResourceReady runs; resourceReady guards every use of it.
     */
    private GifDrawable currentGif;
    private boolean resourceReady;
    private boolean shouldLoop;
    private int approximateLength;


    // ***** CONSTRUCTOR *****
    public ADSGifRequestListener(boolean shouldLoop) {
        this.shouldLoop = shouldLoop;
    }


    // ***** CALLBACK *****

    /**
     * On resource ready, now will have access to the gif
     */
    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                   DataSource dataSource, boolean isFirstResource) {

        this.currentGif = resource;
        this.resourceReady = true;

        if (!shouldLoop) {
            this.stopLooping();
        }

        // Returning false lets Glide go on and set the drawable on the target itself.
        return false;
    }


    /**
     * On load failed
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // False leaves Glide's normal failure handling in place; resourceReady stays false.
        return false;
    }


    // ***** FUNCTIONS *****

    /**
     * Stop gif from looping, allowing current loop to end
     */
    public void stopLooping() {
        // Make sure resource ready
        if (this.resourceReady) {
            // A loop count of 1 stops further loops after the current one instead of cutting it
            // off.
            this.currentGif.setLoopCount(1);

            // Have to call start to trigger onAnimationEnd when current loop finished
            this.currentGif.start();

        // If resource not ready, stop looping once it becomes ready
        } else {
            // Remembered so onResourceReady stops the loop as soon as the gif arrives.
            this.shouldLoop = false;
        }
    }


    /**
     * Check to determine if set to loop
     */
    public boolean shouldLoop() {
        return this.shouldLoop;
    }


    /**
     * Sets the approximate time length of the gif animation; negative values are clamped to 0.
     * If gif does not represent time in any way, does not need to be called
     */
    public void setApproximateLength(int length) {
        // Example: -50 becomes 0, and 3000 stays 3000.
        this.approximateLength = length < 0 ? 0 : length;
    }


    /**
     * Returns an estimated amount of time that the current gif still has allowed to run
     * It is calculated based off the approximate length and the remaining frames
     */
    public int getApproximateGifAllowance() {
        if(!this.resourceReady) {
            return this.approximateLength;
        }

        int totalFrames = this.currentGif.getFrameCount();
        int currentFrame = this.currentGif.getFrameIndex();
        // Example: 30 frames at index 10 leaves 20 frames.
        double framesRemaining = totalFrames - currentFrame;
        // Despite the name this is frames per millisecond: 30 frames over 3000 ms gives 0.01.
        double millisecondsPerFrame = totalFrames / (double)(this.approximateLength);
        // 20 frames / 0.01 gives 2000 ms; a length of 0 makes the divisor infinite and the result
        // 0.
        int millisecondsRemaining = (int)(framesRemaining / millisecondsPerFrame);

        return millisecondsRemaining;
    }
}
