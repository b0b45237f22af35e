/*
 * A bare FragmentActivity whose onCreate only runs the base implementation and sets no content
 * view.
 */
package com.galdavan.accountcenter.ui.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class WrapperActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
