/*
 * Click callback for selectable list rows, passing the row's typed value.
 */
package com.galdavan.accountcenter.ui.view.interfaces;

import android.view.View;

/**
 * Told when a selectable list row is clicked, with the value the row holds.
 */
public interface ListRowSelectableOnClickListener<T> {

    void onClick(View view, T value);
}
