/*
 * Builds a click event whose only possible property is screen_name. The setter puts it into the
 * builder's Properties map, and build() wraps that same map in the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LastMileAccordionClicked extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public LastMileAccordionClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public LastMileAccordionClicked(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link LastMileAccordionClicked}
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
     * Nothing is checked, so skipping screenName() gives an event whose map is empty.
     */
    public LastMileAccordionClicked build() {
      return new LastMileAccordionClicked(properties, null );
    }
  }
}
