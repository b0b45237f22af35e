/*
 * Keeps one static overlay that blocks touches over a parent view while a GIF plays, then runs a
 * chain of closing GIFs and posts a completion event. Callers get the overlay with getInstance,
 * chain the setters, call show and later dismiss. dismiss stops the loop, waits for the remaining
 * allowance, then schedules each closing GIF on the main-thread handler after the previous one's
 * length, optionally fading the backdrop over the same span. removeFromLayout cancels pending
 * steps, leaves the bus and clears the static instance; a network error does the same for a
 * network-aware overlay.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.errorhandler.NetworkErrorResponse;
import com.galdavan.accountcenter.ui.ImageLoader;
import com.galdavan.accountcenter.ui.animation.ADSGifRequestListener;

/**
 * Full-screen overlay that plays an animation while a task runs and a sequence of closing
 * animations when it ends. One instance at a time is attached to a parent view; the settings are
 * chained, e.g. getInstance(context, root).setLoopPreferences(true).setGifLengths(950).show(gif).
 *
 * Index 0 of the lengths and placeholders belongs to the animation shown by show(); the following
 * indexes belong to the animations passed to dismiss(), in order.
 */
public class ConfirmTaskView extends RelativeLayout {

    /**
     * Alpha 230 of 255, about 90 percent opaque; show resets the backdrop to this value after a
     * fade.
     */
    private static final int BACKGROUND_ALPHA = 0xE6;

    /**
     * Shared across the process; getInstance replaces it when it is asked for a different context.
     */
    private static ConfirmTaskView instance;

    @Inject
    protected ImageLoader imageLoader;
    @Inject
    protected Bus bus;
    @Inject
    protected ConfigMapper configMapper;

    /**
     * Bound to the main looper, so every closing step runs on the UI thread, whichever thread
     * calls dismiss.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup parentView;
    private ImageView gifView;
    private TextView dismissalTextView;
    private ColorDrawable background;
    /**
     * Listener of the GIF that is playing now; dismiss uses it to stop the loop and learn how long
     * to wait.
     */
    private ADSGifRequestListener currentGif;

    private boolean loop = false;
    /**
     * Lengths are in milliseconds, because they are summed into handler delays. The array starts
     * empty, so lengthAt reads every length as 0 until setGifLengths is called.
     */
    private int[] gifLengths = new int[0];
    private Integer[] gifPlaceholders = new Integer[0];
    private boolean networkAware = false;
    /**
     * Prevents a second bus registration when show is called again on a network-aware overlay.
     */
    private boolean registeredToBus = false;
    private boolean animateBackground = false;
    private boolean removeWhenDone = false;
    private int endEventDelay = 0;
    private String dismissalText;

    private ConfirmTaskView(Context context) {
        super(context);
        Injector.inject(this);
        LayoutInflater.from(context).inflate(R.layout.ads_view_confirm_task, this);
        gifView = (ImageView) findViewById(R.id.adsnac_confirm_task_iv_gif);
        dismissalTextView = (TextView) findViewById(R.id.adsnac_confirm_task_tv_text);
        dismissalTextView.setTextColor(configMapper.get("bodyColor").toColor());

        int color = configMapper.get("bodyBackground").toColor();
        // Keeps the configured body colour's red, green and blue but replaces its alpha with
        // BACKGROUND_ALPHA.
        background = new ColorDrawable(Color.argb(BACKGROUND_ALPHA, Color.red(color), Color.green(color), Color.blue(color)));
        setBackground(background);
        // Swallows touches so the screen below cannot be used while the task runs.
        setClickable(true);
    }

    /**
     * The overlay currently in use, or null when none is attached.
     */
    public static ConfirmTaskView getInstance() {
        return instance;
    }

    /**
     * Returns the overlay for this parent, creating it when there is none yet.
     */
    public static ConfirmTaskView getInstance(Context context, ViewGroup parent) {
        // The context is compared by identity; a different context removes the old overlay from
        // its parent before a new one is built.
        if (instance == null || instance.getContext() != context) {
            if (instance != null) {
                instance.removeFromLayout();
            }
            instance = new ConfirmTaskView(context);
        }
        // The parent is updated even when the instance is reused. show attaches to it only when
        // the overlay has no parent, so an overlay that is already attached stays where it is.
        instance.parentView = parent;
        return instance;
    }

    public ConfirmTaskView setLoopPreferences(boolean loop) {
        this.loop = loop;
        return this;
    }

    public ConfirmTaskView setGifLengths(int... gifLengths) {
        this.gifLengths = gifLengths;
        return this;
    }

    public ConfirmTaskView setGifPlaceholders(Integer... gifPlaceholders) {
        this.gifPlaceholders = gifPlaceholders;
        return this;
    }

    /**
     * A network aware overlay goes away by itself when a request fails.
     */
    public ConfirmTaskView setNetworkAware(boolean networkAware) {
        this.networkAware = networkAware;
        return this;
    }

    public ConfirmTaskView setDismissalText(String dismissalText) {
        this.dismissalText = dismissalText;
        return this;
    }

    /**
     * Time between the end of the last closing animation and the posting of the event; a negative
     * delay posts it before the animation has ended.
     */
    public ConfirmTaskView setEndEventDelay(int endEventDelay) {
        this.endEventDelay = endEventDelay;
        return this;
    }

    public ConfirmTaskView setAnimateBackground(boolean animateBackground) {
        this.animateBackground = animateBackground;
        return this;
    }

    public ConfirmTaskView setRemoveFromLayout(boolean removeWhenDone) {
        this.removeWhenDone = removeWhenDone;
        return this;
    }

    /**
     * Attaches the overlay on top of its parent and starts the task animation.
     */
    public void show(int gifResource) {
        // Adding only when the overlay is unattached lets show run again on a visible overlay to
        // restart its animation without adding it twice.
        if (getParent() == null && parentView != null) {
            parentView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        bringToFront();
        // Restores the full backdrop in case an earlier animated dismiss faded its alpha to 0.
        background.setAlpha(BACKGROUND_ALPHA);
        dismissalTextView.setVisibility(INVISIBLE);
        if (networkAware && !registeredToBus) {
            bus.register(this);
            registeredToBus = true;
        }
        // Index 0 selects the first length and placeholder.
        currentGif = playGif(gifResource, 0, loop);
    }

    /**
     * Lets the task animation finish its current loop, plays the given closing animations one after
     * the other, then posts the event (when not null) on the bus.
     */
    public void dismiss(final Object event, final int... gifResources) {
        // With no GIF playing, wait stays 0 and the closing chain starts at once; otherwise wait
        // is the listener's estimate of what is left of the current loop.
        int wait = 0;
        if (currentGif != null) {
            currentGif.setApproximateLength(lengthAt(0));
            currentGif.stopLooping();
            wait = currentGif.getApproximateGifAllowance();
        }
        if (animateBackground) {
            // Example: with lengths {950, 400, 600}, two closing GIFs and an allowance of 300, the
            // fade lasts 300 + 400 + 600 = 1300 ms. endEventDelay is not included, and a negative
            // total is clamped to 0.
            int total = wait;
            for (int i = 1; i <= gifResources.length; i++) {
                total += lengthAt(i);
            }
            ObjectAnimator.ofInt(background, "alpha", BACKGROUND_ALPHA, 0).setDuration(Math.max(total, 0)).start();
        }
        playClosingGif(event, gifResources, 0, wait);
    }

    /**
     * Each step plays gifResources[position] at length index position + 1, then schedules the next
     * step after that length. The step past the last GIF calls finish. With no closing GIFs,
     * finish runs right after the wait. Negative delays are clamped to 0.
     */
    private void playClosingGif(final Object event, final int[] gifResources, final int position, int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position < gifResources.length) {
                    boolean last = position == gifResources.length - 1;
                    currentGif = playGif(gifResources[position], position + 1, false);
                    if (last && dismissalText != null) {
                        dismissalTextView.setText(dismissalText);
                        dismissalTextView.setVisibility(VISIBLE);
                    }
                    int length = lengthAt(position + 1);
                    // After the last GIF the delay includes endEventDelay. For example, a last GIF
                    // of 600 with endEventDelay -200 posts the event 400 ms after that GIF starts.
                    playClosingGif(event, gifResources, position + 1, last ? length + endEventDelay : length);
                } else {
                    finish(event);
                }
            }
        }, Math.max(delay, 0));
    }

    private void finish(Object event) {
        // A null event posts nothing; without setRemoveFromLayout(true) the overlay then stays
        // attached after the chain ends.
        if (event != null) {
            bus.post(event);
        }
        if (removeWhenDone) {
            removeFromLayout();
        }
    }

    private ADSGifRequestListener playGif(int gifResource, int index, boolean loop) {
        // Without a placeholder of its own, the animation's resource stands in until it plays.
        Integer placeholder = index < gifPlaceholders.length && gifPlaceholders[index] != null
                ? gifPlaceholders[index] : Integer.valueOf(gifResource);
        ADSGifRequestListener listener = imageLoader.loadLocalGifResource(getContext(), gifResource, gifView, loop, placeholder);
        // Stored on the listener so that a later dismiss can call stopLooping and get a remaining
        // allowance back.
        listener.setApproximateLength(lengthAt(index));
        return listener;
    }

    private int lengthAt(int index) {
        // Indexes past the array read as 0, so the lengths array may be shorter than the number of
        // GIFs.
        return index < gifLengths.length ? gifLengths[index] : 0;
    }

    /**
     * Detaches the overlay and forgets it, cancelling any pending closing step.
     */
    public void removeFromLayout() {
        // A null token removes every Runnable posted to this handler, which stops any closing
        // chain still pending.
        handler.removeCallbacksAndMessages(null);
        if (registeredToBus) {
            bus.unregister(this);
            registeredToBus = false;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The static instance is cleared only if it still refers to this overlay, so removing an
        // old, replaced overlay leaves its successor in place.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Events arrive only after show has registered a network-aware overlay with the bus.
     */
    @Subscribe
    public void onNetworkError(NetworkErrorResponse networkErrorResponse) {
        removeFromLayout();
    }
}
