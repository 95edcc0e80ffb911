/*
 * Records a calendar day selection as a Properties map filled by chained Builder setters, one key
 * per setter. Dates are kept as plain strings. build refuses to create the event unless
 * has_campaign holds a non-null Boolean. The built event shares the builder's map object.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarDaySelection extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public CalendarDaySelection(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public CalendarDaySelection(Properties properties) {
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

    /**
     * hasCampaign takes a boxed Boolean, so it can carry true, false or null, and only the
     * non-null values satisfy build.
     */
    public Builder hasCampaign(Boolean prop) {
      this.properties.putValue("has_campaign", prop);
      return this;
    }

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    public Builder startDate(String prop) {
      this.properties.putValue("start_date", prop);
      return this;
    }

    public Builder endDate(String prop) {
      this.properties.putValue("end_date", prop);
      return this;
    }

    /**
    * Constructs a CalendarDaySelection from the arguments
    * @return CalendarDaySelection
    */
    public CalendarDaySelection build() {
      // Presence is what counts, not truth. For example, hasCampaign(false) passes because
      // Boolean.FALSE is non-null, while omitting the call throws IllegalArgumentException.
      if (this.properties.get("has_campaign") == null) {
        throw new IllegalArgumentException(
        "CalendarDaySelection missing required property: has_campaign"
        );
      }
      return new CalendarDaySelection(properties);
    }
  }

}
