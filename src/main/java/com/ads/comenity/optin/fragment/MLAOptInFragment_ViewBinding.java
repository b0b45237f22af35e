/*
 * Assigns the four @BindView fields of MLAOptInFragment from the inflated view and clears them
 * again on unbind.
 */
package com.ads.comenity.optin.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ads.comenity.R;

public class MLAOptInFragment_ViewBinding implements Unbinder {
  private MLAOptInFragment target;

  public MLAOptInFragment_ViewBinding(MLAOptInFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, and the quoted field name goes into that error message.
    target.mOptInInfoImage = Utils.findRequiredViewAsType(source, R.id.mla_optin_image_background, "field 'mOptInInfoImage'", ImageView.class);
    target.mOptInInfoGetStartedButton = Utils.findRequiredViewAsType(source, R.id.mla_optin_button_two, "field 'mOptInInfoGetStartedButton'", Button.class);
    target.mOptInInfoNoThanksButton = Utils.findRequiredViewAsType(source, R.id.mla_optin_button_one, "field 'mOptInInfoNoThanksButton'", Button.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mla_opt_in_button_layout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MLAOptInFragment target = this.target;
    // The target reference doubles as the bound state, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptInInfoImage = null;
    target.mOptInInfoGetStartedButton = null;
    target.mOptInInfoNoThanksButton = null;
    target.mLinearLayout = null;
  }
}
