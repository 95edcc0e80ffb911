/*
 * Holds the properties of a brand-performance view in a Properties map. The nested Builder writes
 * the map one key per chained setter and gives it to the event on build. The event exposes that
 * same map through getProperties. Build checks nothing, so an event may carry only some of the six
 * keys, or none.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BrandPerformanceViewed extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public BrandPerformanceViewed(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public BrandPerformanceViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    public Builder timeCategory(String prop) {
      this.properties.putValue("time_category", prop);
      return this;
    }

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    /**
     * listLength takes a boxed Long, so a null argument compiles and is passed to putValue like
     * any other value.
     */
    public Builder listLength(Long prop) {
      this.properties.putValue("list_length", prop);
      return this;
    }

    public Builder sectionName(String prop) {
      this.properties.putValue("section_name", prop);
      return this;
    }

    public Builder category(String prop) {
      this.properties.putValue("category", prop);
      return this;
    }

    public Builder vendorId(String prop) {
      this.properties.putValue("vendorId", prop);
      // Unlike the snake_case keys around it, this key is the literal "vendorId", so consumers
      // reading this event must look it up in camelCase.
      return this;
    }

    /**
    * Constructs a BrandPerformanceViewed from the arguments
    * @return BrandPerformanceViewed
    */
    public BrandPerformanceViewed build() {
      // The builder's map becomes the event's map by reference, with no copy and no validation.
      return new BrandPerformanceViewed(properties);
    }
  }

}
