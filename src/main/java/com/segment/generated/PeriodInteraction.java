/*
 * Wraps a Properties map of the chosen period, referrer and screen name in a PeriodInteraction
 * event, with a chained Builder filling the map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PeriodInteraction extends BaseEvent {

  public Properties properties;

  public PeriodInteraction(Properties properties) {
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

    /**
     * periodSelected is free text, and no allowed set of periods is enforced here.
     */
    public Builder periodSelected(String periodSelected) {
      properties.putValue("period_selected", periodSelected);
      return this;
    }

    public Builder referrer(String referrer) {
      properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * All keys are optional, so an empty Builder builds.
     */
    public PeriodInteraction build() {
      return new PeriodInteraction(properties);
    }
  }
}
