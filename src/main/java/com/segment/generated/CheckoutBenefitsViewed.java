package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * This event is triggered when an user views the Checkout Benefits widget in his checkout page.
 */
public final class CheckoutBenefitsViewed extends BaseEvent {

    /**
     * Returns the same map the event was built with.
     */
    @Override public Properties getProperties() {
        return mProperties;
    }

    public Properties mProperties;

    public CheckoutBenefitsViewed(Properties properties) {
        mProperties = properties;
    }

    /**
     * Uses the same keys as CheckoutBenefitsClicked. Setters write one key each and return the
     * builder.
     */
    public static class Builder {

        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * Shares the builder's map, so setter calls after build() change this event.
         */
        public CheckoutBenefitsViewed build() {
            return new CheckoutBenefitsViewed(properties);
        }

        /**
         * This is a two letter country code as per ISO 3166-1
         */
        public Builder country(String country) {
            // The two-letter format is not checked here.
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
