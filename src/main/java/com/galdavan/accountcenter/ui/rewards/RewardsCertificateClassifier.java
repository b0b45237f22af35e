/*
 * Splits a certificate list once, in the constructor, into three lists that the getters then
 * return as they are. Each certificate lands in exactly one list, tested in the order redeemed,
 * expired, available.
 */
package com.galdavan.accountcenter.ui.rewards;

import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sorts certificates into redeemed (marked "Y" or with a redeem date), expired (expiry date in the
 * past) and available (all others). A null list gives three empty lists.
 */
public class RewardsCertificateClassifier {

    private final List<RewardsCertificate> available = new ArrayList<>();
    private final List<RewardsCertificate> expired = new ArrayList<>();
    private final List<RewardsCertificate> redeemed = new ArrayList<>();

    public RewardsCertificateClassifier(List<RewardsCertificate> certificates) {
        if (certificates == null) {
            return;
        }
        // One clock reading serves the whole pass, so every certificate is compared with the same
        // moment.
        Date now = new Date();
        for (RewardsCertificate certificate : certificates) {
            // Redeemed wins over expired: a certificate marked "y" whose expiry date has passed
            // still counts as redeemed. The indicator check ignores case.
            if ("Y".equalsIgnoreCase(certificate.getRedeemInd()) || certificate.getRedeemDate() != null) {
                redeemed.add(certificate);
            } else if (certificate.getExpireDate() != null && certificate.getExpireDate().before(now)) {
                expired.add(certificate);
            } else {
                available.add(certificate);
            }
        }
    }

    public List<RewardsCertificate> getAvailable() {
        return available;
    }

    public List<RewardsCertificate> getExpired() {
        return expired;
    }

    public List<RewardsCertificate> getRedeemed() {
        return redeemed;
    }
}
