/*
 * Holds the values ninValue, sinValue and ssnValue plus a type, as a Gson bean with getters and
 * setters only. Unlike the other response classes here it does not implement Serializable, so
 * writing it alone through Java serialization fails with NotSerializableException.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

public class Identification {
        @Expose
        private String ninValue;
        @Expose
        private String sinValue;
        @Expose
        private String ssnValue;
        /**
         * A plain String; this class does not link it to whichever value field is filled.
         */
        @Expose
        private String type;

        public String getNinValue() {
            return ninValue;
        }

        public void setNinValue(String ninValue) {
            this.ninValue = ninValue;
        }

        public String getSinValue() {
            return sinValue;
        }

        public void setSinValue(String sinValue) {
            this.sinValue = sinValue;
        }

        public String getSsnValue() {
            return ssnValue;
        }

        public void setSsnValue(String ssnValue) {
            this.ssnValue = ssnValue;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
}
