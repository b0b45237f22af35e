/*
 * Holds a list of rewards certificates as part of a base response, and derives from it the subset
 * that the classifier reports as available.
 */
package com.galdavan.accountcenter.network.model.response.rewards.getrewardscertificate;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;
import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;
import com.galdavan.accountcenter.ui.rewards.RewardsCertificateClassifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OAuthResponse extends BaseResponse implements Serializable {

    /**
     * Starts as an empty list, so the getters return an empty list rather than null until a setter
     * or Gson replaces it.
     */
    private List<RewardsCertificate> rewardsCertificateList = new ArrayList<RewardsCertificate>();

    public List<RewardsCertificate> getRewardsCertificateList() {
        return rewardsCertificateList;
    }

    public List<RewardsCertificate> getAvailableCertificateList() {
        // Builds a new classifier over the current list on every call, so the result follows any
        // later change to the list.
        return new RewardsCertificateClassifier(rewardsCertificateList).getAvailable();
    }

    public void setRewardsCertificateList(List<RewardsCertificate> rewardsCertificateList) {
        this.rewardsCertificateList = rewardsCertificateList;
    }
}
