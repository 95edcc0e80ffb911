/*
 * Records a calendar month selection as a Properties map. Chained Builder setters fill the map,
 * one key per setter, and the map passes into the event on build. It uses the same three keys as
 * CalendarFullDateSelection, and none is required.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarMonthSelection extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public CalendarMonthSelection(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public CalendarMonthSelection(Properties properties) {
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
     * calendar_date_interaction is stored as given. A second call replaces the first value under
     * the same key.
     */
    public Builder calendarDateInteraction(String prop) {
      this.properties.putValue("calendar_date_interaction", prop);
      return this;
    }

    /**
    * Constructs a CalendarMonthSelection from the arguments
    * @return CalendarMonthSelection
    */
    public CalendarMonthSelection build() {
      // The built event holds the builder's own map object.
      return new CalendarMonthSelection(properties);
    }
  }

}
