/*
 * Describes the end of a ticket-subcategory selection as a Properties map. The nested Builder's
 * setters each store one String under a snake_case key and return the builder, so they chain.
 * build() hands the map itself to the private constructor, and getProperties returns it. Unlike
 * TicketSubcategorySelected, this event has an event_triggered_date key and no vendorId setter.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class TicketSubcategorySelectionCompleted extends BaseEvent {
    public Properties properties;

    /**
     * Only Builder.build() can call this, so every instance starts from a builder's map.
     */
    private TicketSubcategorySelectionCompleted(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public static class Builder {

        /**
         * One map per builder; it is the map the built event keeps.
         */
        private Properties properties = new Properties();

        public Builder() {}

        /**
        app_instance
        See also {@link Properties#putValue}
        */
        public Builder appInstance(String value) {
            // Returning this lets calls chain; calling a setter twice leaves the later value.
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
            // Takes the date as a String, stored as given with no parsing.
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
            // Category and sub-category each come in an English and a native form, set by four
            // independent setters.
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
        support_sub_category_english
        See also {@link Properties#putValue}
        */
        public Builder supportSubCategoryEnglish(String value) {
            properties.putValue("support_sub_category_english", value);
            return this;
        }

        /**
        support_sub_category_native
        See also {@link Properties#putValue}
        */
        public Builder supportSubCategoryNative(String value) {
            properties.putValue("support_sub_category_native", value);
            return this;
        }

        public TicketSubcategorySelectionCompleted build() {

            // No key is required: build() succeeds with any subset of setters called.
            return new TicketSubcategorySelectionCompleted(properties);
        }
    }
}
