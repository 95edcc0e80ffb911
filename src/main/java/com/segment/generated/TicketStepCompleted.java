/*
 * Assembles the properties of a ticket-step-completed event. Each Builder setter writes one key
 * into a single Properties map and returns the builder for chaining. build() gives that map to the
 * private constructor, and getProperties returns it. Most values are passed straight through,
 * while the list of empty mandatory fields first goes through ListUtils2.copyList. Setting a key
 * twice keeps only the last value.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class TicketStepCompleted extends BaseEvent {
    public Properties properties;

    private TicketStepCompleted(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public static class Builder {

        /**
         * Created once per builder and never replaced, so every setter and the event from build()
         * work on this same map.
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
        empty_mandatory_ticket_fields
        See also {@link Properties#putValue}
        */
        public Builder emptyMandatoryTicketFields(List<EmptyMandatoryTicketFieldsItem> value) {
            // The result of ListUtils2.copyList is stored, not the caller's list itself, and it is
            // held as a raw List, so anyone reading this key back must cast it.
            List o = ListUtils2.copyList(value);
            properties.putValue("empty_mandatory_ticket_fields", o);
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
        has_empty_mandatory_ticket_fields
        See also {@link Properties#putValue}
        */
        public Builder hasEmptyMandatoryTicketFields(Boolean value) {
            // Set independently of emptyMandatoryTicketFields; nothing here keeps the flag
            // consistent with the list.
            properties.putValue("has_empty_mandatory_ticket_fields", value);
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
            // The English and native variants of the category and sub-category are four separate
            // keys, each set only when its own setter is called.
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

        /**
        vendorId
        See also {@link Properties#putValue}
        */
        public Builder vendorId(String value) {
            // Camel-case key vendorId, spelled exactly as the other event builders spell it.
            properties.putValue("vendorId", value);
            return this;
        }

        public TicketStepCompleted build() {

            return new TicketStepCompleted(properties);
        }
    }
}
