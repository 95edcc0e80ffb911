/*
 * Builds a data-view event whose payload is a Properties map of optional String and Boolean keys.
 * Chained Builder setters each add one snake_case key, such as popupName adding "popup_name".
 * build() performs no checks and passes the map by reference. getProperties() and the public
 * properties field return that same object, so edits through either one are visible through the
 * other.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PreparationDataViewed extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

public PreparationDataViewed build() {
// Any combination of keys, or none, is accepted. Reusing this Builder after build() alters the
// already built event, since no copy is made.
return new PreparationDataViewed(properties);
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

    public Builder popupName(String value) {
properties.putValue("popup_name", value);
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

public PreparationDataViewed(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
