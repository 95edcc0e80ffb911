/*
 * Builds a preview-card view event from optional string keys: app instance, entry method, screen
 * name and support feature. A chained Builder writes them into one Properties map, and build()
 * wraps that map in the event without checking for required keys.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PreviewCardViewed extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

public PreviewCardViewed build() {
// No key is required. The event stores the Builder's map directly, so later setter calls still
// reach it.
return new PreviewCardViewed(properties);
}

    public Builder appInstance(String value) {
properties.putValue("app_instance", value);
        return this;
    }

    public Builder entryMethod(String value) {
properties.putValue("entry_method", value);
        return this;
    }

    public Builder screenName(String value) {
properties.putValue("screen_name", value);
        return this;
    }

    public Builder supportFeature(String value) {
properties.putValue("support_feature", value);
        return this;
    }

}

public PreviewCardViewed(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
