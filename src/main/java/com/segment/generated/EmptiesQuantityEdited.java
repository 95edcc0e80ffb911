package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class EmptiesQuantityEdited extends BaseEvent {

  public Properties properties;

  public EmptiesQuantityEdited(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder minimumRequired(Object minimumRequired) {
      properties.putValue("minimum_required", ListUtils2.toPropertyValue(minimumRequired));
      return this;
    }

    public Builder name(Object name) {
      properties.putValue("name", ListUtils2.toPropertyValue(name));
      return this;
    }

    public Builder quantity(Object quantity) {
      properties.putValue("quantity", ListUtils2.toPropertyValue(quantity));
      return this;
    }

    public EmptiesQuantityEdited build() {
      return new EmptiesQuantityEdited(properties);
    }
  }
}
