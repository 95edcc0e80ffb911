/*
 * Holds a single business_trends string in a Properties map. The nested Builder sets it and passes
 * the map by reference into the item on build. The value is optional, so an item with an empty map
 * can be built.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BusinessTrendsItem extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public BusinessTrendsItem(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public BusinessTrendsItem(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    /**
     * Calling this twice keeps only the last value, since both calls write the same key.
     */
    public Builder businessTrends(String prop) {
      this.properties.putValue("business_trends", prop);
      return this;
    }

    /**
    * Constructs a BusinessTrendsItem from the arguments
    * @return BusinessTrendsItem
    */
    public BusinessTrendsItem build() {
      return new BusinessTrendsItem(properties);
    }
  }

}
