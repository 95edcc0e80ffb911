/*
 * Builds the properties of a ticket-request-started event: a Builder collects five string fields
 * in a Properties map, and build() wraps that map in a new event whose getProperties returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class TicketRequestStarted extends BaseEvent {
    public Properties properties;

    /**
     * Private, so instances come only from Builder.build(), which passes its own map rather than a
     * copy.
     */
    private TicketRequestStarted(Properties properties) {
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
        vendorId
        See also {@link Properties#putValue}
        */
        public Builder vendorId(String value) {
            // The key is the camel-case vendorId, unlike the snake_case keys beside it; readers of
            // the map must use this exact spelling.
            properties.putValue("vendorId", value);
            return this;
        }

        public TicketRequestStarted build() {

            // Because the map is shared, setters called on this builder after build() also change
            // the event returned here.
            return new TicketRequestStarted(properties);
        }
    }
}
