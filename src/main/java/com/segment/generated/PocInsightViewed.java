/*
 * Gathers optional view properties into a Segment Properties map and produces an event that
 * carries that map. Chained Builder setters each put one snake_case key. build() performs no
 * validation and passes the same map instance to the constructor, and getProperties() and the
 * public field both return that instance.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PocInsightViewed extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

/**
 * Any subset of setters, including none, builds successfully. Because the map is shared rather
 * than copied, a Builder reused after build() keeps mutating the event it already produced.
 */
public PocInsightViewed build() {
return new PocInsightViewed(properties);
}

    public Builder insightId(String value) {
properties.putValue("insight_id", value);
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

public PocInsightViewed(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
