/*
 * Records the start of a product search with screen_name as its only data. The single setter
 * writes into the builder's map, and build() hands that map, uncopied, to the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LastMileProductSearchStarted extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public LastMileProductSearchStarted(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public LastMileProductSearchStarted(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link LastMileProductSearchStarted}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * Input field with the user&#39;s current valid URL within the BO
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    /**
     * Each call returns a new event, but all of them share the builder's single map.
     */
    public LastMileProductSearchStarted build() {
      return new LastMileProductSearchStarted(properties, null );
    }
  }
}
