/*
 * Immutable holder of a tab index; the value is stored unchecked, so range checking falls to
 * subscribers.
 */
package com.galdavan.accountcenter.bus;

/**
 * Bus event carrying the index of the pager tab that was clicked.
 */
public class OnPagerTabClicked {

    private final int page;

    public OnPagerTabClicked(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
