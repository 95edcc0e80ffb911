/*
 * Describes a toggle interaction as a Properties map. The Builder stores a cart id, store id,
 * points balance, screen and toggle names, vendorId and a checked flag, each under its own key.
 * build() wraps that map in the event, and getProperties returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ToggleInteraction extends BaseEvent {
    public Properties properties;

    private ToggleInteraction(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public static class Builder {

        /**
         * Shared by reference with the event that build() returns.
         */
        private Properties properties = new Properties();

        public Builder() {}

        /**
        cart_id
        See also {@link Properties#putValue}
        */
        public Builder cartId(String value) {
            properties.putValue("cart_id", value);
            return this;
        }

        /**
        is_checked
        See also {@link Properties#putValue}
        */
        public Builder isChecked(Boolean value) {
            // Boxed Boolean, so the caller may pass null as well as the checked state; it is
            // stored as passed.
            properties.putValue("is_checked", value);
            return this;
        }

        /**
        points_balance
        See also {@link Properties#putValue}
        */
        public Builder pointsBalance(String value) {
            // The balance is a String, not a number, so no arithmetic or range check happens here.
            properties.putValue("points_balance", value);
            return this;
        }

        /**
        screen_name
        See also {@link Properties#putValue}
        */
        public Builder screenName(String value) {
            properties.putValue("screen_name", value);
            return this;
        }

        /**
        store_id
        See also {@link Properties#putValue}
        */
        public Builder storeId(String value) {
            properties.putValue("store_id", value);
            return this;
        }

        /**
        toggle_name
        See also {@link Properties#putValue}
        */
        public Builder toggleName(String value) {
            properties.putValue("toggle_name", value);
            return this;
        }

        /**
        vendorId
        See also {@link Properties#putValue}
        */
        public Builder vendorId(String value) {
            // Camel-case key vendorId among snake_case ones.
            properties.putValue("vendorId", value);
            return this;
        }

        public ToggleInteraction build() {

            // Any subset of keys may be set before this call.
            return new ToggleInteraction(properties);
        }
    }
}
