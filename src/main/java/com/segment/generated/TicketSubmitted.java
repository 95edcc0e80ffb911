/*
 * Assembles the properties of a submitted ticket. Through the Builder, callers set string fields,
 * two boolean flags and two lists. One list holds empty mandatory fields as
 * EmptyMandatoryTicketFieldsItem1, and the other holds ticket fields as TicketFieldsItem2, each
 * entry built separately with its own builder. Both lists pass through ListUtils2.copyList before
 * being stored. build() then wraps the builder's map, not a copy, in the event that getProperties
 * exposes.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class TicketSubmitted extends BaseEvent {
    public Properties properties;

    /**
     * Reachable only through Builder.build(); the map is kept by reference.
     */
    private TicketSubmitted(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public static class Builder {

        /**
         * Every setter writes here; a second call with the same key replaces the earlier value.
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
        public Builder emptyMandatoryTicketFields(List<EmptyMandatoryTicketFieldsItem1> value) {
            // Stores the value returned by ListUtils2.copyList as a raw List; the
            // EmptyMandatoryTicketFieldsItem1 element type is lost in the map, so readers must
            // cast.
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
        has_attachments
        See also {@link Properties#putValue}
        */
        public Builder hasAttachments(Boolean value) {
            // Boxed Boolean passed straight to the map.
            properties.putValue("has_attachments", value);
            return this;
        }

        /**
        has_empty_mandatory_ticket_fields
        See also {@link Properties#putValue}
        */
        public Builder hasEmptyMandatoryTicketFields(Boolean value) {
            // Set on its own; the code does not derive it from, or check it against, the list
            // passed to emptyMandatoryTicketFields.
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
        ticket_description_free_text
        See also {@link Properties#putValue}
        */
        public Builder ticketDescriptionFreeText(String value) {
            properties.putValue("ticket_description_free_text", value);
            return this;
        }

        /**
        ticket_fields
        See also {@link Properties#putValue}
        */
        public Builder ticketFields(List<TicketFieldsItem2> value) {
            // Each element is a TicketFieldsItem2 whose own properties carry one ticket_fields
            // value. The list returned by ListUtils2.copyList goes under the same ticket_fields
            // key, so that key name appears at both levels.
            List o = ListUtils2.copyList(value);
            properties.putValue("ticket_fields", o);
            return this;
        }

        /**
        vendorId
        See also {@link Properties#putValue}
        */
        public Builder vendorId(String value) {
            // Camel-case key vendorId.
            properties.putValue("vendorId", value);
            return this;
        }

        public TicketSubmitted build() {

            // No key is required before build(), and the event shares this builder's map.
            return new TicketSubmitted(properties);
        }
    }
}
