package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * This event is triggered when a user clicks in the Checkout Benefits widget.
 */
public final class CheckoutBenefitsClicked extends BaseEvent {

    /**
     * Returns the stored map itself, not a copy.
     */
    @Override public Properties getProperties() {
        return mProperties;
    }

    public Properties mProperties;

    public CheckoutBenefitsClicked(Properties properties) {
        mProperties = properties;
    }

    /**
     * Each setter writes one key and returns the builder; unset keys are absent.
     */
    public static class Builder {

        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * The event shares the builder's map, so later setter calls alter it.
         */
        public CheckoutBenefitsClicked build() {
            return new CheckoutBenefitsClicked(properties);
        }

        /**
         * This is a two letter country code as per ISO 3166-1
         */
        public Builder country(String country) {
            // Two letters are expected, but neither length nor code is checked here.
            properties.putValue("country", country);
            return this;
        }

        /**
         * UUID of the Point of Contact
         */
        public Builder pocId(String pocId) {
            properties.putValue("poc_id", pocId);
            return this;
        }

        /**
         * Holds whether the user arrived to the page via a push notification or dashboard page.
         */
        public Builder referrer(String referrer) {
            properties.putValue("referrer", referrer);
            return this;
        }

        public Builder screenName(String screenName) {
            properties.putValue("screen_name", screenName);
            return this;
        }

        /**
         * ID of the store
         */
        public Builder storeId(String storeId) {
            properties.putValue("store_id", storeId);
            return this;
        }
    }
}
