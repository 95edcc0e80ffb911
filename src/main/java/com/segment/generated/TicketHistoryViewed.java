/*
 * Describes a ticket-history-viewed analytics event as a key/value Properties map. Callers create
 * a Builder and chain any of its setters, each of which writes one snake_case key and returns the
 * same builder. They finish with build(), which hands that same map to the private constructor,
 * and getProperties then exposes the map to BaseEvent consumers.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class TicketHistoryViewed extends BaseEvent {
    /**
     * Public and non-final, so code holding the event can read or replace the map directly;
     * getProperties returns whatever this field holds at call time.
     */
    public Properties properties;

    private TicketHistoryViewed(Properties properties) {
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
            // The date is stored as the caller's String; no format is checked here.
            properties.putValue("event_triggered_date", value);
            return this;
        }

        /**
        has_new_message
        See also {@link Properties#putValue}
        */
        public Builder hasNewMessage(Boolean value) {
            properties.putValue("has_new_message", value);
            return this;
        }

        /**
        has_tickets
        See also {@link Properties#putValue}
        */
        public Builder hasTickets(Boolean value) {
            properties.putValue("has_tickets", value);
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

        public TicketHistoryViewed build() {

            return new TicketHistoryViewed(properties);
        }
    }
}
