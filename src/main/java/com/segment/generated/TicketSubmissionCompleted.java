/*
 * Builds the properties of a completed ticket submission. A Builder gathers string values, a
 * boolean attachment flag and a list of TicketFieldsItem entries into one Properties map, each
 * setter writing one key and returning the builder. build() gives that map, not a copy, to the
 * private constructor, and getProperties returns it. The ticket_fields list is first passed
 * through ListUtils2.copyList, while every other value is stored as passed.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class TicketSubmissionCompleted extends BaseEvent {
    public Properties properties;

    /**
     * Private; Builder.build() is the only way to obtain an event.
     */
    private TicketSubmissionCompleted(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public static class Builder {

        /**
         * Shared with each event this builder builds, since build() passes the reference.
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
        has_attachments
        See also {@link Properties#putValue}
        */
        public Builder hasAttachments(Boolean value) {
            // Boxed Boolean, so null as well as true or false can be passed on.
            properties.putValue("has_attachments", value);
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
        support_feature
        See also {@link Properties#putValue}
        */
        public Builder supportFeature(String value) {
            // support_feature appears here and in TicketSubmissionFailed but not in
            // TicketSubmitted.
            properties.putValue("support_feature", value);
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
        ticket_description_free_text
        See also {@link Properties#putValue}
        */
        public Builder ticketDescriptionFreeText(String value) {
            // Free text is stored as given; no length or content check is made here.
            properties.putValue("ticket_description_free_text", value);
            return this;
        }

        /**
        ticket_fields
        See also {@link Properties#putValue}
        */
        public Builder ticketFields(List<TicketFieldsItem> value) {
            // Stores what ListUtils2.copyList returns rather than the argument, as a raw List; the
            // TicketFieldsItem element type is not part of the map's type, so readers must cast.
            List o = ListUtils2.copyList(value);
            properties.putValue("ticket_fields", o);
            return this;
        }

        /**
        ticket_id
        See also {@link Properties#putValue}
        */
        public Builder ticketId(String value) {
            // Among the submission events shown, ticket_id is set only in this one.
            properties.putValue("ticket_id", value);
            return this;
        }

        /**
        vendorId
        See also {@link Properties#putValue}
        */
        public Builder vendorId(String value) {
            // Camel-case key vendorId, unlike the rest.
            properties.putValue("vendorId", value);
            return this;
        }

        public TicketSubmissionCompleted build() {

            // No required key is checked before the event is created.
            return new TicketSubmissionCompleted(properties);
        }
    }
}
