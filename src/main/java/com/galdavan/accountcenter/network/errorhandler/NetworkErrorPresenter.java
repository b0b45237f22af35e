/*
 * Decides how to show a network failure for a request. Federated-login and OAuth requests only
 * post a SendOfflineRequest on the bus. Any other request gets a NetworkErrorView added to the
 * fragment controller's root view, unless one is already a child there. rootView is kept in a
 * field and refreshed from the plugin on each call.
 */
package com.galdavan.accountcenter.network.errorhandler;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.SendOfflineRequest;
import com.galdavan.accountcenter.network.callback.ServiceErrorHandler;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.sso.federatedlogin.FederatedLoginRequest;
import com.galdavan.accountcenter.ui.view.NetworkErrorView;

public class NetworkErrorPresenter {
    @Inject
    protected Bus bus;
    @Inject
    protected ADSNACPlugin plugin;
    ViewGroup rootView;


    public NetworkErrorPresenter() {
        Injector.inject(this);

    }

    public void presentErrorForRequest(final NetworkRequest request, ServiceErrorHandler handler) {

        // With a null plugin, rootView keeps whatever an earlier call stored, or null on the first
        // call, in which case no view is shown.
        if (plugin != null) {
            rootView = plugin.getFragmentController().getRootView();
        }

        // Exact class equality is used, so subclasses of these request types take the error-view
        // branch.
        if (request.getClass().equals(FederatedLoginRequest.class) || request.getClass().equals(OAuthRequest.class)) {

            bus.post(new SendOfflineRequest());

        }

        else {

            if (rootView != null && !networkErrorViewAlreadyDisplayed(rootView)) {
                // The view receives the request and handler, and it is stored in the fragment
                // controller before show is called on that stored instance.
                plugin.getFragmentController().setNetworkErrorView(new NetworkErrorView(plugin.getFragmentController().getActivity(), null,
                        rootView, request, handler));
                plugin.getFragmentController().getNetworkErrorView().show();
            }
        }
    }

    /**
     * Only direct children of rootView are checked, so an error view nested deeper is not
     * detected; the loop counts every match, and any count above zero means already displayed.
     */
    private boolean networkErrorViewAlreadyDisplayed(ViewGroup rootView) {
        int networkErrorDisplayedCount = 0;

         for (int i = 0; i < rootView.getChildCount(); i++) {
             View child = rootView.getChildAt(i);
             if (child instanceof NetworkErrorView) {
                 networkErrorDisplayedCount++;
             }
         }
        return (networkErrorDisplayedCount > 0) ? true : false;
    }
}
