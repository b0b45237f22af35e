/*
 * Opens the transaction history screen once the secure workflow's authentication step completes.
 * afterAuthentication passes the plugin, bus and config mapper from the superclass, plus the
 * injected mediation and PIN manager, to a new Presenter. present must run first, because it
 * stores the route request and the back-button flag. navigateToDestinationScreen then picks the
 * transition and shows the PIN enable dialog if needed. Otherwise it shows the history, first
 * fetching transactions over the bus when the account has none loaded.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;
import ads.retrofit.Callback;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.account.transactions.OAuthTransactionsRequest;
import com.galdavan.accountcenter.network.model.request.account.transactions.TransactionsRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionList;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionsResponse;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;

public class TransactionHistoryWorkflow extends SecureWorkflow
{
	@Inject
	protected Mediation mediation;

	@Inject
	protected PinAuthenticationManager pinAuthenticationManager;

	public TransactionHistoryWorkflow()
	{
		super();
		Injector.inject(this);
	}

	@Override
	public void afterAuthentication(RouteChangeRequest request)
	{
		new TransactionHistoryWorkflow.Presenter(plugin, bus, mediation, configMapper, pinAuthenticationManager).present(request);
	}

	@Override
	public String getOmnitureKey()
	{
		return "TransactionHistory";
	}

	public static class Presenter implements WorkflowPresenter
	{
		private ADSNACPlugin plugin;
		private Bus bus;
		private Mediation mediation;
		private ConfigMapper configMapper;
		private PinAuthenticationManager pinAuthenticationManager;
		private boolean hideBackButton;
		private RouteChangeRequest routeChangeRequest;

        @Inject protected RequestFactory requestFactory;
		public Presenter(ADSNACPlugin inPlugin, Bus inBus, Mediation inMediation, ConfigMapper inConfigMapper, PinAuthenticationManager inAuthManager)
		{
			plugin = inPlugin;
			bus = inBus;
			mediation = inMediation;
			configMapper = inConfigMapper;
			pinAuthenticationManager = inAuthManager;
		}

		@Override
		public void present(RouteChangeRequest request)
		{
			bus.register(this);
			routeChangeRequest = request;
			// When the "hideBackButton" property is absent it defaults to false, so the back
			// button shows.
			hideBackButton = routeChangeRequest.getPropertyOrDefault("hideBackButton", false);
			// With no account loaded this passes false, which is the non-failure case.
			navigateToDestinationScreen(plugin.getAccount() != null && plugin.getAccount().isNetworkFailure());
		}

		private void navigateToDestinationScreen(boolean isNetworkFailure)
		{
			bus.unregister(this);

			// After an earlier failed fetch, the plain horizontal slide is used instead of the
			// transactions variant.
			if (!isNetworkFailure)
				routeChangeRequest.setTransitionType(TransitionType.SLIDE_HORIZONTAL_TRANSACTIONS);
			else
				routeChangeRequest.setTransitionType(TransitionType.SLIDE_HORIZONTAL);

            // The PIN dialog takes priority: when it is shown, the history screen is not opened in
            // this call.
            if (pinAuthenticationManager.isPinEnableViewNeedsToShow())
            {
                pinAuthenticationManager.showPinEnableDialog();
            }
            else
            {
                // With no account, neither a screen nor a request is started.
                if (plugin.getAccount() != null)
                {
                    if (plugin.getAccount().getTransactions() == null)
                        getTransactionData(); // transactions not loaded yet, fetch them before showing the history
                    else
                        launchTransactionHistoryFragment();
                }
            }
		} 		//end of navigateToDestinationScreen

		private void launchTransactionHistoryFragment()
		{
			TransactionList tl = new TransactionList();
			tl.setTransactions(plugin.getAccount().getTransactions());
			// Uses the transition chosen in navigateToDestinationScreen and the flag read in
			// present.
			plugin.getFragmentController().changeFragments(TransactionHistoryFragment.newInstance(hideBackButton), routeChangeRequest.getTransitionType());

		}

		private void getTransactionData()
		{
			final TransactionsRequest request = new OAuthTransactionsRequest();
			request.initialize(new Callback<TransactionsResponse>()
			{
				@Override
				public void success(TransactionsResponse response, Response response2)
				{
					// Because the response is posted before the fragment change, bus subscribers
					// handle it before the history screen is created.
					bus.post(response);
					launchTransactionHistoryFragment();
				}

				@Override
				public void failure(RetrofitError error)
				{
					// Marks the account as failed, so the next present call picks the plain slide
					// transition.
					plugin.getFragmentController().unblockScreen();
					if (plugin.getAccount() != null)
						plugin.getAccount().setNetworkFailure(true);
				}
			}, false);

			// Posting the initialized request on the bus is the only step that starts it here; its
			// outcome comes back through the callback above.
			bus.post(request);
		}

	}
}
