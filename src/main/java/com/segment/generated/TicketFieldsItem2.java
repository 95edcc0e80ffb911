/*
 * Holds one ticket_fields entry as a Properties map, filled through the nested Builder and then
 * wrapped into an instance by build(); TicketSubmitted.Builder.ticketFields takes a list of these.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class TicketFieldsItem2 extends BaseEvent {
    public Properties properties;

    private TicketFieldsItem2(Properties properties) {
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
        ticket_fields
        See also {@link Properties#putValue}
        */
        public Builder ticketFields(Object value) {
            // Accepts any Object, so no type is enforced on the entry; calling again replaces the
            // earlier value under the same key.
            properties.putValue("ticket_fields", value);
            return this;
        }

        public TicketFieldsItem2 build() {

            return new TicketFieldsItem2(properties);
        }
    }
}
