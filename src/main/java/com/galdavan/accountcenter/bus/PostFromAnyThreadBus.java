/*
 * Extends Otto's Bus with two overrides: post moves delivery onto the main thread through a
 * Handler, and unregister ignores objects that are not registered.
 */
package com.galdavan.accountcenter.bus;

import ads.com.squareup.otto.Bus;

import android.os.Handler;
import android.os.Looper;

/**
 * An Otto bus that accepts posts from any thread. Events posted off the main thread are handed to
 * the main looper and delivered there, so subscribers always run on the main thread.
 */
public class PostFromAnyThreadBus extends Bus {

    /**
     * Bound to the main looper explicitly, so the bus may be built on any thread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object event) {
        // On the main thread delivery is synchronous and finishes before post returns; from other
        // threads it runs later, after post has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    PostFromAnyThreadBus.super.post(event);
                }
            });
        }
    }

    /**
     * Screens unregister at more than one step of their life (the container and the transaction
     * history after their base fragment has), so an object that is not registered is passed over.
     */
    @Override
    public void unregister(Object object) {
        try {
            super.unregister(object);
        } catch (IllegalArgumentException notRegistered) {
            // already unregistered
        }
    }
}
