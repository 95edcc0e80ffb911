package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * The "Support Contact Channel Selected" event of the support section, built through Builder.
 */
public final class SupportContactChannelSelected extends BaseEvent {
    public Properties properties;

    private SupportContactChannelSelected(Properties properties) {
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
        design_version
        See also {@link Properties#putValue}
        */
        public Builder designVersion(String value) {
            properties.putValue("design_version", value);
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
        position
        See also {@link Properties#putValue}
        */
        public Builder position(Long value) {
            properties.putValue("position", value);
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
        support_contact_channel
        See also {@link Properties#putValue}
        */
        public Builder supportContactChannel(String value) {
            properties.putValue("support_contact_channel", value);
            return this;
        }

        public SupportContactChannelSelected build() {
            return new SupportContactChannelSelected(properties);
        }
    }
}
