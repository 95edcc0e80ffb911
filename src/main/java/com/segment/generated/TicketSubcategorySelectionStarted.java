/*
 * Models the start of a ticket-subcategory selection as a Properties map. The Builder's eight
 * setters each write one String under a fixed key and return the builder. build() places that same
 * map in a new event, whose getProperties returns it. It sets category keys but no sub-category
 * keys.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class TicketSubcategorySelectionStarted extends BaseEvent {
    public Properties properties;

    /**
     * Stores the map reference it is given; it does not copy it.
     */
    private TicketSubcategorySelectionStarted(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public static class Builder {

        /**
         * Empty at first; a key appears only once its setter runs.
         */
        private Properties properties = new Properties();

        public Builder() {}

        /**
        app_instance
        See also {@link Properties#putValue}
        */
        public Builder appInstance(String value) {
            // Repeated calls overwrite the key; the return value allows chaining.
            properties.putValue("app_instance", value);
            return this;
        }

        /**
        entry_method
        See also {@link Properties#putValue}
        */
        public Builder entryMethod(String value) {
            properties.putValue("entry_method", value);
            return this;
        }

        /**
        event_triggered_date
        See also {@link Properties#putValue}
        */
        public Builder eventTriggeredDate(String value) {
            // The date is kept as whatever String the caller supplies.
            properties.putValue("event_triggered_date", value);
            return this;
        }

        /**
        poc_id
        See also {@link Properties#putValue}
        */
        public Builder pocId(String value) {
            properties.putValue("poc_id", value);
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
        support_category_english
        See also {@link Properties#putValue}
        */
        public Builder supportCategoryEnglish(String value) {
            properties.putValue("support_category_english", value);
            return this;
        }

        /**
        support_category_native
        See also {@link Properties#putValue}
        */
        public Builder supportCategoryNative(String value) {
            properties.putValue("support_category_native", value);
            return this;
        }

        /**
        vendorId
        See also {@link Properties#putValue}
        */
        public Builder vendorId(String value) {
            // Camel-case key vendorId; the other keys in this builder are snake_case.
            properties.putValue("vendorId", value);
            return this;
        }

        public TicketSubcategorySelectionStarted build() {

            // Nothing is validated: an event can be built with any or none of the keys set.
            return new TicketSubcategorySelectionStarted(properties);
        }
    }
}
