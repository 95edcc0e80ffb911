/*
 * Collects the properties of a failed ticket-subcategory load into a Properties map. A caller
 * chains Builder setters, each storing one string under a snake_case key, then calls build(),
 * which passes the same map to the private constructor. getProperties returns that map for
 * BaseEvent. Keys whose setters are never called are absent, since the map starts empty.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class TicketSubcategoryLoadingFailed extends BaseEvent {
    public Properties properties;

    /**
     * Keeps the builder's map by reference; it is not copied.
     */
    private TicketSubcategoryLoadingFailed(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public static class Builder {

        private Properties properties = new Properties();

        public Builder() {}

        /**
        app_instance
        See also {@link Properties#putValue}
        */
        public Builder appInstance(String value) {
            // Every setter returns this builder so calls can be chained in any order; only the
            // last value per key survives.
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
            // A plain String; this code neither parses nor checks the date.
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
            // This event has category setters but no sub-category setters.
            properties.putValue("support_category_native", value);
            return this;
        }

        public TicketSubcategoryLoadingFailed build() {

            return new TicketSubcategoryLoadingFailed(properties);
        }
    }
}
