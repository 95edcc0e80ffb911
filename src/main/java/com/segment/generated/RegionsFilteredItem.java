/*
 * Wraps a single region string in a Properties map: Builder.region() stores it, build() passes the
 * map to the constructor unchecked, and getProperties() returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RegionsFilteredItem extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RegionsFilteredItem(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    /**
     * Without region() the event still builds, carrying an empty map.
     */
    public RegionsFilteredItem build() {
      return new RegionsFilteredItem(properties);
    }

    public Builder region(String region) {
      properties.putValue("region", region);
      return this;
    }
  }
}
