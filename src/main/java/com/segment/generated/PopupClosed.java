/*
 * Builds a popup-close event, carrying the same keys as the click event plus button_name and
 * db_id, inside one Properties map. The Builder's setters each write a single snake_case key and
 * chain. build() insists on a non-null "position" before constructing the event, which keeps the
 * Builder's map by reference. Later setter calls on that Builder therefore show up in the built
 * event's getProperties().
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PopupClosed extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

public PopupClosed build() {
// Checked via get, so an explicit position(null) fails just like never calling position().
// Example: builder.popupName("x").build() throws with message "PopupClosed missing required
// property: position".
if (properties.get("position") == null) {
throw new IllegalArgumentException("PopupClosed missing required property: position");
}
return new PopupClosed(properties);
}

    public Builder buttonLabel(String value) {
properties.putValue("button_label", value);
        return this;
    }

    public Builder buttonName(String value) {
properties.putValue("button_name", value);
        return this;
    }

    /**
     * Key is "db_id"; it is optional and never validated.
     */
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
     * The one key build() needs. Setting it again overwrites the earlier value, since the map
     * keeps one entry per key.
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

public PopupClosed(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
