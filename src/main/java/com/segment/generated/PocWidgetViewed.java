/*
 * Builds a widget-view event from a Properties map that a chained Builder fills one snake_case key
 * at a time. Unlike the events that accept any subset, build() here rejects a map lacking
 * "position" before creating the event. The event then keeps that same map, reachable through
 * getProperties() and the public field.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PocWidgetViewed extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

public PocWidgetViewed build() {
// get returns null both when position() was never called and when it was called with null, so both
// cases throw. For example, new Builder().pocId("a").build() throws, while adding position(0L)
// passes because only null is rejected, not zero or negatives.
if (properties.get("position") == null) {
throw new IllegalArgumentException("PocWidgetViewed missing required property: position");
}
return new PocWidgetViewed(properties);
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

    /**
     * This is the only setter whose key build() demands. It must be called with a non-null Long
     * before build().
     */
    public Builder position(Long value) {
properties.putValue("position", value);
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

    public Builder widgetId(String value) {
properties.putValue("widget_id", value);
        return this;
    }

}

public PocWidgetViewed(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
