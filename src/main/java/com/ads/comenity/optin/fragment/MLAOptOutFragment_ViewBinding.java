/*
 * Binds the opt-out fragment's three views and routes the OK button's clicks to onOkButtonClick,
 * undoing both on unbind.
 */
package com.ads.comenity.optin.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ads.comenity.R;

public class MLAOptOutFragment_ViewBinding implements Unbinder {
  private MLAOptOutFragment target;

  /**
   * Held only so unbind can remove the click listener from the same view.
   */
  private View okButtonView;

  public MLAOptOutFragment_ViewBinding(final MLAOptOutFragment target, View source) {
    this.target = target;

    target.mOptOutInfoImage = Utils.findRequiredViewAsType(source, R.id.mla_optin_image_background, "field 'mOptOutInfoImage'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mla_opt_out_button_layout, "field 'mLinearLayout'", LinearLayout.class);
    View view;
    // The button is fetched as a plain View first, so one lookup serves both the typed field and
    // the click listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.mla_optin_button_one, "field 'mOkButton' and method 'onOkButtonClick'");
    target.mOkButton = Utils.castView(view, R.id.mla_optin_button_one, "field 'mOkButton'", Button.class);
    okButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MLAOptOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptOutInfoImage = null;
    target.mLinearLayout = null;
    target.mOkButton = null;

    // Detaching the listener stops a late click from calling into the fragment after its fields
    // are cleared.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
