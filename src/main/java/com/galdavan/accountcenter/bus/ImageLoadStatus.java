/*
 * Immutable flag holder: true means the image loaded and false means it did not; no error detail
 * is carried.
 */
package com.galdavan.accountcenter.bus;

/**
 * Bus event telling whether an image to crop could be loaded.
 */
public class ImageLoadStatus {

    private final boolean success;

    public ImageLoadStatus(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
