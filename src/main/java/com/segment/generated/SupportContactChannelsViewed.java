package com.segment.generated;

import com.segment.analytics.Properties;
import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * The "Support Contact Channels Viewed" event of the support section, built through Builder.
 */
public final class SupportContactChannelsViewed extends BaseEvent {
    public Properties properties;

    private SupportContactChannelsViewed(Properties properties) {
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
        support_contact_channels
        See also {@link Properties#putValue}
        */
        public Builder supportContactChannels(List<SupportContactChannelsItem> value) {
            properties.putValue("support_contact_channels", ListUtils2.toPropertyValue(value));
            return this;
        }

        public SupportContactChannelsViewed build() {
            return new SupportContactChannelsViewed(properties);
        }
    }
}
