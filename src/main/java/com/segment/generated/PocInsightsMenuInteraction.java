/*
 * Builds a small event for menu interactions from a handful of optional string keys. The Builder
 * fills one Properties map through chained setters, and build() wraps it unchecked in the event,
 * which stores the map as given.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PocInsightsMenuInteraction extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

/**
 * Nothing is validated. An empty Builder still builds, and the event holds the Builder's own map.
 */
public PocInsightsMenuInteraction build() {
return new PocInsightsMenuInteraction(properties);
}

    public Builder menuCategory(String value) {
properties.putValue("menu_category", value);
        return this;
    }

    public Builder pocId(String value) {
properties.putValue("poc_id", value);
        return this;
    }

    public Builder referrer(String value) {
properties.putValue("referrer", value);
        return this;
    }

    public Builder screenName(String value) {
properties.putValue("screen_name", value);
        return this;
    }

    public Builder uniqueUserId(String value) {
properties.putValue("unique_user_id", value);
        return this;
    }

    public Builder userRole(String value) {
properties.putValue("user_role", value);
        return this;
    }

}

public PocInsightsMenuInteraction(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

/**
 * Public and mutable. getProperties() returns this same object.
 */
public Properties properties;
}
