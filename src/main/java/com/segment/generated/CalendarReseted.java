/*
 * Records a calendar reset as a Properties map that the nested Builder fills, one key per chained
 * setter. The map goes to the event on build. Its four keys match CalendarFilterApplied and
 * CalendarInteractionStarted. Build requires none, so an empty event is valid.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarReseted extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public CalendarReseted(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public CalendarReseted(Properties properties) {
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
     * Dates stay plain strings, and start_date and end_date are written independently with no
     * check between them.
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
    * Constructs a CalendarReseted from the arguments
    * @return CalendarReseted
    */
    public CalendarReseted build() {
      // The builder's map is handed over by reference, so setters called after this line also
      // alter the event.
      return new CalendarReseted(properties);
    }
  }

}
