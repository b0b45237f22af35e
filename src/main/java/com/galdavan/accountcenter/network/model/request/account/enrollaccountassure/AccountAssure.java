/*
 * Plain data holder for the account-assure enrollment section, with an agreement flag and a
 * progress number.
 */
package com.galdavan.accountcenter.network.model.request.account.enrollaccountassure;

public class AccountAssure {

        /**
         * Both fields are boxed, so either can stay null when unset.
         */
        private Boolean agreement;
        /**
         * Integer rather than int, so an unset progress stays null instead of defaulting to zero.
         */
        private Integer progress;

        /**
         *
         * @return The agreement
         */
        public Boolean getAgreement() {
            return agreement;
        }

        /**
         *
         * @param agreement
         *            The agreement
         */
        public void setAgreement(Boolean agreement) {
            this.agreement = agreement;
        }

        /**
         *
         * @return The progress
         */
        public Integer getProgress() {
            return progress;
        }

        /**
         *
         * @param progress
         *            The progress
         */
        public void setProgress(Integer progress) {
            this.progress = progress;
        }


}
