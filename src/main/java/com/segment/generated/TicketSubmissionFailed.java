/*
 * Captures the properties of a failed ticket submission in one Properties map. The nested
 * Builder's setters each store a single value under a fixed key and return the builder. build()
 * wraps the map, uncopied, in a new event whose getProperties returns it. Besides the category and
 * screen fields it holds failure_reason, failure_details and a list of TicketFieldsItem1 entries,
 * which is routed through ListUtils2.copyList before being stored.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class TicketSubmissionFailed extends BaseEvent {
    /**
     * Public and mutable; getProperties returns whatever map this currently references.
     */
    public Properties properties;

    private TicketSubmissionFailed(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public static class Builder {

        /**
         * One map per builder, also held by every event built from it.
         */
        private Properties properties = new Properties();

        public Builder() {}

        /**
        app_instance
        See also {@link Properties#putValue}
        */
        public Builder appInstance(String value) {
            // Each setter returns this, so calls chain in any order and a repeated key keeps the
            // last value.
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
        failure_details
        See also {@link Properties#putValue}
        */
        public Builder failureDetails(String value) {
            // Details and reason are two separate String keys; nothing here requires either or
            // links them.
            properties.putValue("failure_details", value);
            return this;
        }

        /**
        failure_reason
        See also {@link Properties#putValue}
        */
        public Builder failureReason(String value) {
            properties.putValue("failure_reason", value);
            return this;
        }

        /**
        has_attachments
        See also {@link Properties#putValue}
        */
        public Builder hasAttachments(Boolean value) {
            // Boxed Boolean, forwarded unchanged, so null may be passed.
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
            // Shares the support_feature key with TicketSubmissionCompleted.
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
            // The free text goes in unmodified; no trimming or length limit applies here.
            properties.putValue("ticket_description_free_text", value);
            return this;
        }

        /**
        ticket_fields
        See also {@link Properties#putValue}
        */
        public Builder ticketFields(List<TicketFieldsItem1> value) {
            // The value stored is the result of ListUtils2.copyList, kept as a raw List, so the
            // TicketFieldsItem1 element type is not carried into the map and readers must cast.
            List o = ListUtils2.copyList(value);
            properties.putValue("ticket_fields", o);
            return this;
        }

        /**
        vendorId
        See also {@link Properties#putValue}
        */
        public Builder vendorId(String value) {
            // Stored under camel-case vendorId.
            properties.putValue("vendorId", value);
            return this;
        }

        public TicketSubmissionFailed build() {

            // Builds even if no failure reason was set; later setter calls on this builder alter
            // the returned event's map too.
            return new TicketSubmissionFailed(properties);
        }
    }
}
