package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class FifoMoreInformationTapped extends BaseEvent {

  public Properties properties;

  public FifoMoreInformationTapped(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder controlType(Object controlType) {
      properties.putValue("control_type", ListUtils2.toPropertyValue(controlType));
      return this;
    }

    public Builder isDrawerOpen(Object isDrawerOpen) {
      properties.putValue("is_drawer_open", ListUtils2.toPropertyValue(isDrawerOpen));
      return this;
    }

    public Builder trigger(Object trigger) {
      properties.putValue("trigger", ListUtils2.toPropertyValue(trigger));
      return this;
    }

    public Builder triggerName(Object triggerName) {
      properties.putValue("trigger_name", ListUtils2.toPropertyValue(triggerName));
      return this;
    }

    public FifoMoreInformationTapped build() {
      return new FifoMoreInformationTapped(properties);
    }
  }
}
