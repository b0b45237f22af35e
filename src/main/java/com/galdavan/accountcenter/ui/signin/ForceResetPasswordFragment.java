/*
 * Reuses the reset password screen for a forced change. newInstance stores the username under the
 * parent's key, onResume turns the back arrow into a no-op, and the response and error handlers
 * delegate to ResetPasswordFragment. When ResetPasswordSuccess arrives, the forced-password flag
 * on the web user is cleared and the user is routed to the initial route, or to secure home, with
 * withPreviousAsExitNAC set on the route.
 */
package com.galdavan.accountcenter.ui.signin;

import ads.com.squareup.otto.Subscribe;

import android.os.Bundle;
import android.view.View;

import com.galdavan.accountcenter.bus.ResetPasswordSuccess;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.login.resetpassword.OAuthResetPasswordRequest;
import com.galdavan.accountcenter.network.model.response.error.ResetPasswordError;
import com.galdavan.accountcenter.network.model.response.login.ResetPasswordResponse;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;

/**
 * The password reset a signed-in user must make when the account asks for a new password. It is
 * the reset password screen without a way back; once the password is changed the user goes on to
 * the feature the account center was opened for.
 */
@AnalyticsPage(value = "NAC:Secure:ForceResetPassword")
public class ForceResetPasswordFragment extends ResetPasswordFragment {

    public static ForceResetPasswordFragment newInstance(String userName) {
        ForceResetPasswordFragment fragment = new ForceResetPasswordFragment();
        Bundle bundle = new Bundle();
        // Stored under the key ResetPasswordFragment defines, so the username lands where the
        // parent screen keeps it.
        bundle.putSerializable(RESETPWD_USERNAME_KEY, userName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTitle(configMapper.get("resetPasswordBodyTitle").toString(""));
        // Set after super.onResume, so any left listener installed there is replaced by this empty
        // one.
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View v) {
                // The new password is required; there is nothing to go back to.
            }
        }, false);
    }

    // The bus only finds the subscribers a class declares itself, so the reset screen's handlers
    // are declared here again.

    @Override
    @Subscribe
    public void onResetPasswordSuccess(ResetPasswordResponse event) {
        // Delegation only; the behaviour stays in ResetPasswordFragment.
        super.onResetPasswordSuccess(event);
    }

    @Override
    @Subscribe
    public void onOAuthResetPasswordRequest(OAuthResetPasswordRequest event) {
        super.onOAuthResetPasswordRequest(event);
    }

    @Override
    @Subscribe
    public void onResetPasswordFailure(ResetPasswordError event) {
        super.onResetPasswordFailure(event);
    }

    /**
     * The forced flag is cleared so the secured route is not sent back here, then the route the
     * account center was opened with is taken up again.
     */
    @Override
    @Subscribe
    public void onResetPasswordSuccess(ResetPasswordSuccess event) {
        // With no account or web user loaded, the flag is left alone and the route still goes
        // ahead.
        if (plugin.getAccount() != null && plugin.getAccount().getWebUser() != null) {
            plugin.getAccount().getWebUser().setLoginForcedPassword(false);
        }
        // An initial route that is this screen itself also falls back; for example, when the app
        // was opened straight at FORCE_RESET_PASSWORD, the user lands on SECURE_HOME rather than
        // on the reset again.
        WorkflowRegistry destination = plugin.getInitialRoute() != null && plugin.getInitialRoute() != WorkflowRegistry.FORCE_RESET_PASSWORD
                ? plugin.getInitialRoute() : WorkflowRegistry.SECURE_HOME;
        bus.post(new RouteChangeRequest(destination, TransitionType.SLIDE_HORIZONTAL).withPreviousAsExitNAC());
    }
}
