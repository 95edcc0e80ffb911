/*
 * Produces a time-selection event whose payload is a Segment Properties map filled by a chained
 * Builder. Each setter maps one Java argument to a fixed snake_case key, for example selectionName
 * to "selection_name". build() accepts whatever has been set. The resulting event stores the
 * Builder's map directly and returns it from getProperties().
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PocInsightsTimeSelection extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

/**
 * No required keys here. Calling a setter twice for the same key leaves only the later value,
 * because the map replaces existing entries on put.
 */
public PocInsightsTimeSelection build() {
return new PocInsightsTimeSelection(properties);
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

    public Builder selectionName(String value) {
properties.putValue("selection_name", value);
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

public PocInsightsTimeSelection(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
