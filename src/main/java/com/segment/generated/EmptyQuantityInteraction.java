/*
 * Builds the event for a change to an empties quantity. Chained setters store each argument,
 * converted by ListUtils2.toPropertyValue, under a fixed key in one Properties map, and build
 * passes that same map to the event. No setter is required, and a repeated call overwrites its
 * earlier value.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class EmptyQuantityInteraction extends BaseEvent {

  public Properties properties;

  public EmptyQuantityInteraction(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Handed to the event by reference, so setters called after build still change the built
     * event.
     */
    private final Properties properties = new Properties();

    public Builder emptyBalance(Object emptyBalance) {
      properties.putValue("empty_balance", ListUtils2.toPropertyValue(emptyBalance));
      return this;
    }

    public Builder emptyName(Object emptyName) {
      properties.putValue("empty_name", ListUtils2.toPropertyValue(emptyName));
      return this;
    }

    public Builder emptyRequired(Object emptyRequired) {
      // empty_required and empty_balance are stored side by side; no shortfall or comparison
      // between them is computed here.
      properties.putValue("empty_required", ListUtils2.toPropertyValue(emptyRequired));
      return this;
    }

    public Builder originalQuantity(Object originalQuantity) {
      // For example, changing a quantity from 3 to 5 means originalQuantity(3).quantity(5), which
      // gives two entries. The difference is never derived.
      properties.putValue("original_quantity", ListUtils2.toPropertyValue(originalQuantity));
      return this;
    }

    public Builder quantity(Object quantity) {
      properties.putValue("quantity", ListUtils2.toPropertyValue(quantity));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public EmptyQuantityInteraction build() {
      return new EmptyQuantityInteraction(properties);
    }
  }
}
