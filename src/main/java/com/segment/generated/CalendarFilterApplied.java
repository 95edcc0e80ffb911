/*
 * Records an applied calendar filter as a Properties map. The nested Builder writes the map one
 * key per chained setter and passes it into the event on build. It uses the same four keys as
 * CalendarInteractionStarted and CalendarReseted. None is required.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarFilterApplied extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public CalendarFilterApplied(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public CalendarFilterApplied(Properties properties) {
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
     * start_date and end_date are stored as raw strings. Nothing parses them or checks that the
     * start precedes the end.
     */
    public Builder startDate(String prop) {
      this.properties.putValue("start_date", prop);
      return this;
    }

    public Builder endDate(String prop) {
      this.properties.putValue("end_date", prop);
      return this;
    }

    /**
    * Constructs a CalendarFilterApplied from the arguments
    * @return CalendarFilterApplied
    */
    public CalendarFilterApplied build() {
      // No validation runs, and the event takes the builder's map by reference.
      return new CalendarFilterApplied(properties);
    }
  }

}
