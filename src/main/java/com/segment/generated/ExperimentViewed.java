package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class ExperimentViewed extends BaseEvent {

  public Properties properties;

  public ExperimentViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder experimentId(Object experimentId) {
      properties.putValue("experiment_id", ListUtils2.toPropertyValue(experimentId));
      return this;
    }

    public Builder experimentName(Object experimentName) {
      properties.putValue("experimentName", ListUtils2.toPropertyValue(experimentName));
      return this;
    }

    public Builder variationId(Object variationId) {
      properties.putValue("variation_id", ListUtils2.toPropertyValue(variationId));
      return this;
    }

    public Builder variationName(Object variationName) {
      properties.putValue("variation_name", ListUtils2.toPropertyValue(variationName));
      return this;
    }

    public ExperimentViewed build() {
      return new ExperimentViewed(properties);
    }
  }
}
