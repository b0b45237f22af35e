/*
 * Reuses the link invitation screen and adds a way to carry on: the route the user was taking is
 * stored in the fragment's arguments, read back in onCreate and posted again when the user
 * declines. Linking starts the complete-link flow instead.
 */
package com.galdavan.accountcenter.ui.link;

import android.os.Bundle;

import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;

/**
 * The link invitation shown now and then after sign-in to a trusted user whose accounts are not
 * linked. "Not now" goes on to the screen the user signed in for.
 */
@AnalyticsPage(value = "NAC:LinkAccounts:Nag")
public class LinkNagFragment extends LinkAccountsPromoFragment {

    private static final String ROUTE_KEY = "ROUTE_KEY";

    private RouteChangeRequest routeChangeRequest;

    public static LinkNagFragment newInstance(RouteChangeRequest routeChangeRequest) {
        LinkNagFragment fragment = new LinkNagFragment();
        Bundle args = new Bundle();
        // Kept in the arguments rather than only in a field, so it comes back when the system
        // recreates the fragment.
        args.putSerializable(ROUTE_KEY, routeChangeRequest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            routeChangeRequest = (RouteChangeRequest) getArguments().getSerializable(ROUTE_KEY);
        }
    }

    @Override
    protected void onLinkClicked() {
        bus.post(new RouteChangeRequest(WorkflowRegistry.COMPLETE_LINK_ACCOUNTS, TransitionType.SLIDE_HORIZONTAL)
                .withPreviousAsExitNAC());
    }

    @Override
    protected void onNotNowClicked() {
        if (routeChangeRequest != null) {
            bus.post(routeChangeRequest);
        } else {
            // With no stored route, for example when the fragment was created without arguments,
            // the promo screen's own Not now behaviour applies.
            super.onNotNowClicked();
        }
    }
}
