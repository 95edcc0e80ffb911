/*
 * Builds the payload for a store search bar event. The nested Builder puts button and screen
 * values into one Segment Properties map under snake_case keys. build() wraps that same map in a
 * SearchStoreBar, and getProperties() returns it. No key is required, so build() succeeds even if
 * no setter was called.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class SearchStoreBar extends BaseEvent {

  public SearchStoreBar(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder buttonLabel(String buttonLabel) {
      this.properties.putValue("button_label", buttonLabel);
      return this;
    }

    public Builder buttonName(String buttonName) {
      this.properties.putValue("button_name", buttonName);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * The builder's map is handed to the event without a copy, so later setter calls on this
     * builder also change the built event.
     */
    public SearchStoreBar build() {
      return new SearchStoreBar(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
