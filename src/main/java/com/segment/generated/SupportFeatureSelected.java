package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * The "Support Feature Selected" event of the support section, built through Builder.
 */
public final class SupportFeatureSelected extends BaseEvent {
    public Properties properties;

    private SupportFeatureSelected(Properties properties) {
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
        has_new_message
        See also {@link Properties#putValue}
        */
        public Builder hasNewMessage(Boolean value) {
            properties.putValue("has_new_message", value);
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
        support_feature
        See also {@link Properties#putValue}
        */
        public Builder supportFeature(String value) {
            properties.putValue("support_feature", value);
            return this;
        }

        public SupportFeatureSelected build() {
            return new SupportFeatureSelected(properties);
        }
    }
}
