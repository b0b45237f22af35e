/*
 * Binds and releases MLAHomeActivity's toolbar field. One constructor searches the window's decor
 * view and the other a given root. unbind nulls the field and throws if the bindings are already
 * cleared.
 */
package com.ads.comenity.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ads.comenity.R;

/**
 * @name : MLAHomeActivity_ViewBinding
 * @brief : Binds the views of MLAHomeActivity
 */

public class MLAHomeActivity_ViewBinding implements Unbinder {
  private MLAHomeActivity target;

  public MLAHomeActivity_ViewBinding(MLAHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MLAHomeActivity_ViewBinding(MLAHomeActivity target, View source) {
    this.target = target;

    // Throws if the root lacks this id.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mla_toolbar_navigation_top_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MLAHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
