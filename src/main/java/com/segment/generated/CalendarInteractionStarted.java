/*
 * Records the start of a calendar interaction as a Properties map. The nested Builder writes the
 * map one key per chained setter and hands it over on build. Its four keys match
 * CalendarFilterApplied and CalendarReseted, and none is required.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarInteractionStarted extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public CalendarInteractionStarted(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public CalendarInteractionStarted(Properties properties) {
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
     * The date is stored exactly as passed, with no parsing, so any string, including one in an
     * unexpected format, is accepted.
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
    * Constructs a CalendarInteractionStarted from the arguments
    * @return CalendarInteractionStarted
    */
    public CalendarInteractionStarted build() {
      // Nothing is checked, and the event shares the builder's map rather than copying it.
      return new CalendarInteractionStarted(properties);
    }
  }

}
