/*
 * Records which ticket subcategory a user picked, as a Properties map built up by the nested
 * Builder. Each of its nine setters writes one string value under a fixed key and returns the
 * builder. build() wraps the accumulated map in a new event without copying it, and getProperties
 * returns that map. The order of setter calls does not matter, and repeating one overwrites its
 * key.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class TicketSubcategorySelected extends BaseEvent {
    /**
     * Public field; getProperties reads it on each call, so replacing it changes what the event
     * reports.
     */
    public Properties properties;

    private TicketSubcategorySelected(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public static class Builder {

        /**
         * Starts empty, so a builder used with no setters yields an event with an empty map.
         */
        private Properties properties = new Properties();

        public Builder() {}

        /**
        app_instance
        See also {@link Properties#putValue}
        */
        public Builder appInstance(String value) {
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
        support_sub_category_english
        See also {@link Properties#putValue}
        */
        public Builder supportSubCategoryEnglish(String value) {
            // Sub-category keys sit beside the category keys in the same flat map; nothing nests
            // one under the other.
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

        /**
        vendorId
        See also {@link Properties#putValue}
        */
        public Builder vendorId(String value) {
            // Stored under the camel-case key vendorId, not vendor_id.
            properties.putValue("vendorId", value);
            return this;
        }

        public TicketSubcategorySelected build() {

            // A builder reused after this call keeps writing into the map this event already
            // holds.
            return new TicketSubcategorySelected(properties);
        }
    }
}
