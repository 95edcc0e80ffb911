/*
 * Builds a popup-view event from a Properties map filled by chained Builder setters, one
 * snake_case key each. This event has two required keys, "button_label" and "position", checked in
 * that order in build() before the map is passed uncopied to the new event. The built event
 * returns that same map from getProperties() and the public field.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PopupViewed extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

public PopupViewed build() {
// button_label is checked before position, so if both are missing the exception names
// button_label. Only after buttonLabel is set does a missing position get reported. A null
// argument to either setter counts as missing.
if (properties.get("button_label") == null) {
throw new IllegalArgumentException("PopupViewed missing required property: button_label");
}
if (properties.get("position") == null) {
throw new IllegalArgumentException("PopupViewed missing required property: position");
}
return new PopupViewed(properties);
}

    /**
     * Required by build(). An empty string passes the check, because only null is rejected.
     */
    public Builder buttonLabel(String value) {
properties.putValue("button_label", value);
        return this;
    }

    public Builder buttonName(String value) {
properties.putValue("button_name", value);
        return this;
    }

    public Builder dbId(String value) {
properties.putValue("db_id", value);
        return this;
    }

    public Builder executionId(String value) {
properties.putValue("execution_id", value);
        return this;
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

    public Builder pocRank(Long value) {
properties.putValue("poc_rank", value);
        return this;
    }

    public Builder popupName(String value) {
properties.putValue("popup_name", value);
        return this;
    }

    /**
     * Second required key. Any non-null Long, such as 0L, satisfies build().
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

    public Builder tabName(String value) {
properties.putValue("tab_name", value);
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

public PopupViewed(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
