/*
 * Subscribes to rewards request events on the bus and forwards each one to the asynchronous
 * RewardsAPI overloads. It adds the session cookie, client and channel values from BaseService.
 * Certificate requests are gated on the isRewardsEnabled configuration flag; transaction requests
 * are always sent.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Subscribe;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.ACGetRewardsCertificateRequest;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions.ACGetRewardsTransactionsRequest;
import com.galdavan.accountcenter.network.model.response.error.GetRewardsCertificateError;
import com.galdavan.accountcenter.network.model.response.error.GetRewardsTransactionsError;
import com.galdavan.accountcenter.rewards.RewardsTransactionManager;

import javax.inject.Inject;

public class RewardsService extends BaseService {

  @Inject
  protected RewardsAPI rewardsAPI;

  @Inject
  protected RewardsTransactionManager rewardsTransactionManager;

  public RewardsService() {
    super();
    Injector.inject(this);
    bus.register(this);
  }

  @Subscribe
  public void getRewardsCertificates(final ACGetRewardsCertificateRequest request) {
    // The flag is looked up on every event. When it is false, nothing is sent and no callback
    // fires, so the poster gets neither a response nor an error.
    final boolean isRewardsViewEnabled = plugin.getConfigMapper().get("isRewardsEnabled").toBoolean();

    if (isRewardsViewEnabled) {
      rewardsAPI.rewardscertificate(request, getSessionId(), getClient(), getChannel(), new RewardsCertificatesCallback(request,
          GetRewardsCertificateError.class));
    }
  }

  @Subscribe
  public void getRewardsTransactions(final ACGetRewardsTransactionsRequest request) {
    // No enablement check here, unlike getRewardsCertificates.
    rewardsAPI.rewardstransactions(request, getSessionId(), getClient(), getChannel(), new RewardsTransactionsCallback(request,
        GetRewardsTransactionsError.class));
  }
}
