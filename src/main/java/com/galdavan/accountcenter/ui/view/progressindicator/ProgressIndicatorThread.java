/*
 * Runs the drawing loop for an IndicatorView on its own thread, aiming for one pass about every 33
 * ms while running is true. Each pass locks the surface canvas, calls doDraw while holding the
 * holder's lock and posts the canvas. It then turns the returned AnimationValues into the next
 * easing value through a cubic ease-in-out curve, or resets easing to 0.01 when doDraw returns
 * null. setRunning(false) ends the loop after the current pass.
 */
package com.galdavan.accountcenter.ui.view.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;

import com.galdavan.accountcenter.utility.ExceptionHandler;

public class ProgressIndicatorThread extends Thread {

    private static final float MULTIPLY_FACTOR = 1.0f;

    private SurfaceHolder   surfaceHolder;
    private Canvas          canvas;
    private boolean         running;
    private double          ticksPS      = 33.0;
    private double          startTime;
    private double          sleepTime;
    private double          contms       = 0;
    private double          lasttimecheck= System.currentTimeMillis();
    private Context         context;

    private int                   fps = 0;

    double easing = .01f;
    
    private AnimationValues animationValues;
    private IndicatorView paymentProgressIndicatorView ;

    public ProgressIndicatorThread(SurfaceHolder holder, Context context,IndicatorView progressIndicatorView) {
        this.surfaceHolder = holder;
        this.context = context;
        running = false;
        this.paymentProgressIndicatorView = progressIndicatorView;
    }

    void setRunning(boolean run) {
        running = run;
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            long curTime = System.currentTimeMillis();

            // contms adds up the milliseconds between passes and restarts from the latest gap once
            // it exceeds 1000. It is used only in the low-frame-rate log message.
            if (contms > 1000) {
                contms = curTime - lasttimecheck;
            } else {
                contms = contms + (curTime - lasttimecheck);

            }
            lasttimecheck = curTime;

            startTime = curTime;

            Canvas canvas = null;
            try {
                canvas = surfaceHolder.lockCanvas(null);
                synchronized (surfaceHolder) {
                    animationValues = paymentProgressIndicatorView.doDraw(canvas,easing);
                }
            } finally {
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            // This is the time left in the 33 ms frame budget. If less than 10 ms remains, the
            // thread still sleeps 10 ms, so every pass sleeps at least 10 ms.
            sleepTime = ticksPS - (System.currentTimeMillis() - startTime);
            
            if(animationValues != null){
            	easing = cubic(animationValues.getCurrentTime(), animationValues.getStartPosition(), animationValues.getEndPosition(), animationValues.getTotalLength());
            } else {
            	easing = .01f;
            }
            
            try{
                if (sleepTime > 10) {
                    SystemClock.sleep((long) sleepTime);
                } else {
                    // frame took too long; log it and sleep the minimum
                    Log.w("LOWFPS", String.valueOf(contms));
                    SystemClock.sleep(10);
                }
            }
            catch(Exception e)
            {
                ExceptionHandler.handleException(e);
            }



        }
    }

    /**
     * Cubic ease-in-out from b by c over duration d: it speeds up during the first half and slows
     * down during the second. With b = 0, c = 0.4 and d = 500, t = 125 gives 0.025, t = 250 gives
     * 0.2 and t = 500 gives 0.4. Values of t past d keep growing beyond c.
     */
    private double cubic (double t, double b, double c, double d) {
        if ((t /= d / 2) < 1)
            return c / 2 * t * t * t + b;
        return c / 2 * ((t -= 2) * t * t + 2) + b;
    }
    
}
