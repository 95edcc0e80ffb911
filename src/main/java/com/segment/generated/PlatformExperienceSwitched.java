/*
 * Collects the values of one platform-experience switch into a single Segment Properties map and
 * wraps that map in an event. Callers chain Builder setters in any order. Each setter passes its
 * argument through ListUtils2.toPropertyValue and stores the result under a fixed key. build()
 * then hands the builder's own map to the constructor, and getProperties returns that same map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class PlatformExperienceSwitched extends BaseEvent {

  /**
   * Public and non-final, so any holder can replace this map or change its entries after build().
   * getProperties returns whatever this field holds at the time of the call.
   */
  public Properties properties;

  public PlatformExperienceSwitched(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder countryCode(Object countryCode) {
      properties.putValue("country_code", ListUtils2.toPropertyValue(countryCode));
      return this;
    }

    public Builder destinationUrl(Object destinationUrl) {
      properties.putValue("destination_url", ListUtils2.toPropertyValue(destinationUrl));
      return this;
    }

    /**
     * Writes the key destionation_url, which is a different key from destination_url. Calling both
     * this setter and destinationUrl therefore leaves two separate entries in the map.
     */
    public Builder destionationUrl(Object destionationUrl) {
      properties.putValue("destionation_url", ListUtils2.toPropertyValue(destionationUrl));
      return this;
    }

    public Builder directedExperience(Object directedExperience) {
      properties.putValue("directed_experience", ListUtils2.toPropertyValue(directedExperience));
      return this;
    }

    public Builder originalExperience(Object originalExperience) {
      properties.putValue("original_experience", ListUtils2.toPropertyValue(originalExperience));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    public PlatformExperienceSwitched build() {
      return new PlatformExperienceSwitched(properties);
    }
  }
}
