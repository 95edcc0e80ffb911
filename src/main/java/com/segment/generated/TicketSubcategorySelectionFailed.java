/*
 * Carries the properties of a failed ticket-subcategory selection. A caller creates a Builder and
 * calls any of its nine setters, which each put one String into one Properties map and return the
 * builder. The caller ends with build(); the event returned keeps that map and exposes it through
 * getProperties. It has the same keys as the selection-completed event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class TicketSubcategorySelectionFailed extends BaseEvent {
    /**
     * Not final and public, so this reference can be swapped after construction; getProperties
     * returns the current one.
     */
    public Properties properties;

    private TicketSubcategorySelectionFailed(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public static class Builder {

        /**
         * Filled only by the setters below and never cleared.
         */
        private Properties properties = new Properties();

        public Builder() {}

        /**
        app_instance
        See also {@link Properties#putValue}
        */
        public Builder appInstance(String value) {
            // Each setter returns the builder for chaining.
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
            // No date format is enforced; the String goes into the map as passed.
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
            // The English and native names are separate keys, so setting one leaves the other
            // unset.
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

        public TicketSubcategorySelectionFailed build() {

            // The map passes by reference, so later setter calls on this builder show up in the
            // returned event.
            return new TicketSubcategorySelectionFailed(properties);
        }
    }
}
