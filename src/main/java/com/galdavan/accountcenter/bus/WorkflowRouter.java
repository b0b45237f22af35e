/*
 * Listens on the bus for navigation events and turns them into workflow changes and back
 * navigation. Each route change builds the destination's workflow by reflection, hands the request
 * to its presenter, records on a stack where back should lead, then posts FragmentChangedEvent.
 * Dismissal requests use that stack in one of three ways: they pop an entry, unwind to a named
 * one, or on EXIT_NAC clear the stack and call the plugin's dismissal handler. While the plugin is
 * backgrounded, route and dismissal requests are held and reposted by resume().
 */
package com.galdavan.accountcenter.bus;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.model.request.login.logout.OAuthLogoutRequest;
import com.galdavan.accountcenter.ui.Workflow;

import java.util.Stack;

public class WorkflowRouter {

    public static final String PREVIOUS_KEY = "PREVIOUS";
    public static final String DESTINATION_KEY = "DESTINATION_KEY";
    public static final String EXIT_NAC = "EXIT_NAC";
    public static final String ACTION_BAR_TITLE_KEY = "ACTION_BAR_TITLE_KEY";
    @Inject
    Bus bus;

    @Inject
    ADSNACPlugin plugin;
    /**
     * Names of back destinations, most recent on top; EXIT_NAC means leaving the flow.
     */
    protected Stack<String> previousStack;

    /**
     * Holds one request only; each request that arrives while backgrounded replaces the one
     * before.
     */
    private Object lastBackgroundRequest;
    public Workflow currentWorkFlow;

    /**
     * Injection has to come before bus.register because the bus field is filled by the injector.
     */
    public WorkflowRouter() {
        Injector.inject(this);
        previousStack = new Stack<String>();
        bus.register(this);
    }

    public void resume() {
        if (lastBackgroundRequest != null) {
            bus.post(lastBackgroundRequest);
            lastBackgroundRequest = null;
        }
    }

    @Subscribe
    public void onRouteWillChange(RouteChangeRequest request) {
        if (plugin.isBackgrounded()) {
            lastBackgroundRequest = request;
        } else {
            WorkflowRegistry destination = request.getDestination();
            // A request without a destination is dropped and records nothing.
            if (destination != null) {

                pushToPreviousStack(request);

                try {
                    Log.d("MYTAG", "Workflow Router onRouteWillChange else destination = "+destination.getWorkflowClass().getSimpleName());

                    // The workflow class needs an accessible no-argument constructor; reflection
                    // failures are rethrown unchecked.
                    this.currentWorkFlow = (Workflow) destination.getWorkflowClass().newInstance();
                    this.currentWorkFlow.getPresenter().present(request);
                } catch (InstantiationException e) {
                    throw new RuntimeException(e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }

                bus.post(new FragmentChangedEvent(request));
            }

        }
    }



    private void pushToPreviousStack(RouteChangeRequest request) {
        // An explicit PREVIOUS_KEY wins, and a non-String value falls back to the empty string.
        // Otherwise the top fragment back stack entry is used if the stack has entries. Failing
        // both, EXIT_NAC is used, so the first route always records EXIT_NAC.
        String previous = EXIT_NAC;
        if (request.hasProperty(PREVIOUS_KEY)) {
            previous = request.getPropertyOrDefault(PREVIOUS_KEY, "");
        } else if (!previousStack.isEmpty()) {
            FragmentManager.BackStackEntry backstackEntry = plugin.getFragmentController().getTopBackStackEntry();
            if (backstackEntry != null) {
                previous = backstackEntry.getName();
            }
        }
        // Does not push a name equal to the top, so stack [EXIT_NAC, A] stays the same after
        // another route from A.
        if (previousStack.isEmpty() || !previous.equals(previousStack.peek())) {
            previousStack.push(previous);
        }
    }

    @Subscribe
    public void onDismissalRequest(DismissalRequest request) {

        if (plugin.isBackgrounded()) {
            lastBackgroundRequest = request;
        } else {
            // With no history, the plugin's dismissal handler runs if one is set.
            if (previousStack.isEmpty()) {
                if (plugin.getDismissalHandler() != null) {
                    plugin.getDismissalHandler().handleDismissal(request.getActivity());
                }
            } else {
                String onBackDestination = request.getOnBackDestination();
                if (onBackDestination == null) {
                    onBackDestination = previousStack.pop();
                } else if (request.isClearBackStack()) {
                    // Case-insensitive unwind that stops at the target or an EXIT_NAC marker and
                    // keeps it; [EXIT_NAC, A, B, C] with target A becomes [EXIT_NAC, A].
                    while (!previousStack.empty() && !previousStack.peek().equalsIgnoreCase(request.getOnBackDestination()) && !previousStack.peek().equalsIgnoreCase(EXIT_NAC)) {
                        previousStack.pop();
                    }
                }
                if (EXIT_NAC.equals(onBackDestination)) {
                    previousStack.clear();

                    if ((request != null && request.getActivity() != null && plugin != null) && plugin.getDismissalHandler() != null) {
                        plugin.getDismissalHandler().handleDismissal(request.getActivity());
                    }

                } else {
                    plugin.getFragmentController().back(onBackDestination);
                }
            }
        }
    }

    @Subscribe
    public void back(BackRequest request) {
        // Drops the most recent previous entry, if one has been recorded.
        if (!previousStack.isEmpty()) {
            previousStack.pop();
        }
        // The fragment controller goes back even when the stack is empty.
        plugin.getFragmentController().back();
    }

    @Subscribe
    public void onLogoutRequest(OAuthLogoutRequest request) {
        logout();
    }

    private void logout() {
        // Logout drops all back history and resets the plugin's pending-transactions flag.
        previousStack.clear();
        plugin.setPendingTransactionsSent(false);
    }

    public String getCurrentWorkFlowOmnitureKey() {
        // Needs a handled route first; until then currentWorkFlow is null.
        return currentWorkFlow.getOmnitureKey();
    }
}
