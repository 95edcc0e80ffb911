/*
 * Records a full-date calendar selection as a Properties map. Chained Builder setters fill the
 * map, one key per setter, and the Builder hands it to the event on build. It writes the same
 * three keys as CalendarMonthSelection. No key is required.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarFullDateSelection extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public CalendarFullDateSelection(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public CalendarFullDateSelection(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    public Builder storeId(String prop) {
      this.properties.putValue("store_id", prop);
      return this;
    }

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    /**
     * calendar_date_interaction is free-form text, and no list of allowed values is enforced here.
     */
    public Builder calendarDateInteraction(String prop) {
      this.properties.putValue("calendar_date_interaction", prop);
      return this;
    }

    /**
    * Constructs a CalendarFullDateSelection from the arguments
    * @return CalendarFullDateSelection
    */
    public CalendarFullDateSelection build() {
      // The event receives this builder's map itself, so reusing the builder changes both events.
      return new CalendarFullDateSelection(properties);
    }
  }

}
