/*
 * Wraps start_date and end_date strings, set by a chained Builder, in a PeriodsFilterdItem event's
 * Properties map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PeriodsFilterdItem extends BaseEvent {

  public Properties properties;

  public PeriodsFilterdItem(Properties properties) {
    this.properties = properties;
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {
    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    public Builder endDate(String endDate) {
      properties.putValue("end_date", endDate);
      return this;
    }

    public Builder startDate(String startDate) {
      properties.putValue("start_date", startDate);
      return this;
    }

    /**
     * Neither date is required and the two are not compared, so an end before the start, or either
     * date alone, still builds.
     */
    public PeriodsFilterdItem build() {
      return new PeriodsFilterdItem(properties);
    }
  }
}
