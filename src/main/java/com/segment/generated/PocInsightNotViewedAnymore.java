/*
 * Collects optional properties for one analytics event into a Segment Properties map and wraps
 * them in a BaseEvent subclass. A Builder starts with an empty map. Each setter writes one
 * snake_case key and returns the same Builder, so calls chain. build() hands that map to a new
 * event without checking any key. The event keeps the map by reference and exposes it through
 * getProperties() and the public properties field.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PocInsightNotViewedAnymore extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

/**
 * No key is required, so an untouched Builder yields an event whose map is empty. The map is
 * passed without a copy. Calling build() twice gives two events that share one map, and setter
 * calls made after build() change events already built.
 */
public PocInsightNotViewedAnymore build() {
return new PocInsightNotViewedAnymore(properties);
}

    public Builder insightId(String value) {
properties.putValue("insight_id", value);
        return this;
    }

    public Builder insightText(String value) {
properties.putValue("insight_text", value);
        return this;
    }

    public Builder isExternal(Boolean value) {
properties.putValue("is_external", value);
        return this;
    }

    public Builder pocCountry(String value) {
properties.putValue("poc_country", value);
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

    public Builder sectionId(String value) {
properties.putValue("section_id", value);
        return this;
    }

    public Builder sectionMaxPosition(Long value) {
properties.putValue("section_max_position", value);
        return this;
    }

    public Builder uniqueUserId(String value) {
properties.putValue("unique_user_id", value);
        return this;
    }

    public Builder userCountry(String value) {
properties.putValue("user_country", value);
        return this;
    }

    public Builder userRole(String value) {
properties.putValue("user_role", value);
        return this;
    }

    public Builder userTimezone(String value) {
properties.putValue("user_timezone", value);
        return this;
    }

}

public PocInsightNotViewedAnymore(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
