/*
 * Records a toggle of password visibility as a Properties map: the Builder stores app_instance,
 * journey and the password_displayed flag, and build() passes that map to the event returned by
 * getProperties.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ToggledPasswordView extends BaseEvent {
    public Properties properties;

    private ToggledPasswordView(Properties properties) {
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
        journey
        See also {@link Properties#putValue}
        */
        public Builder journey(String value) {
            properties.putValue("journey", value);
            return this;
        }

        /**
        password_displayed
        See also {@link Properties#putValue}
        */
        public Builder passwordDisplayed(Boolean value) {
            // Stores only the visibility flag as a boxed Boolean; this class writes no password
            // text.
            properties.putValue("password_displayed", value);
            return this;
        }

        public ToggledPasswordView build() {

            // The event keeps the builder's map, so later setter calls on this builder change it
            // too.
            return new ToggledPasswordView(properties);
        }
    }
}
