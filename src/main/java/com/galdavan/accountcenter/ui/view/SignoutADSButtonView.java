/*
 * Button that records a sign-out tap to analytics and then asks the sign-in manager to sign out.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.ui.SignInManager;

/**
 * Button that signs the user out when tapped.
 */
public class SignoutADSButtonView extends ADSButtonView {

    @Inject
    protected SignInManager signInManager;
    @Inject
    protected IAnalytics mAnalytics;

    public SignoutADSButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeSignOut();
    }

    public SignoutADSButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeSignOut();
    }

    private void initializeSignOut() {
        // Set in the constructor; a later setOnClickListener call replaces this listener and with
        // it the sign-out.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is tracked before sign-out runs.
                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:SignOut");
                signInManager.signOut();
            }
        });
    }
}
