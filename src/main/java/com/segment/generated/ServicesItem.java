/*
 * Holds one entry for the services list of ServicesCenterViewed. Its Builder stores a single
 * service title in a Segment Properties map, and build() wraps that map in a ServicesItem whose
 * getProperties() returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ServicesItem extends BaseEvent {

  public ServicesItem(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder serviceTitle(String serviceTitle) {
      this.properties.putValue("service_title", serviceTitle);
      return this;
    }

    /**
     * No key is required, so an item without a title can be built.
     */
    public ServicesItem build() {
      return new ServicesItem(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
