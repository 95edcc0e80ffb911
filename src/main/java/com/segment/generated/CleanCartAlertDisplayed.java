/*
 * Builds a clean-cart alert record as Segment properties. Each setter converts its value with
 * ListUtils2.toPropertyValue and stores it under a fixed snake_case key in the Builder's one map.
 * build() hands that map to the event, and getProperties returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class CleanCartAlertDisplayed extends BaseEvent {

  /**
   * Same reference the Builder filled. It is public and reassignable.
   */
  public Properties properties;

  public CleanCartAlertDisplayed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Shared by every setter and every build. A repeated setter overwrites its earlier entry.
     */
    private final Properties properties = new Properties();

    public Builder alertName(Object alertName) {
      properties.putValue("alert_name", ListUtils2.toPropertyValue(alertName));
      return this;
    }

    public Builder alertType(Object alertType) {
      properties.putValue("alert_type", ListUtils2.toPropertyValue(alertType));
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

    public Builder storeSwitchMethod(Object storeSwitchMethod) {
      properties.putValue("store_switch_method", ListUtils2.toPropertyValue(storeSwitchMethod));
      return this;
    }

    public CleanCartAlertDisplayed build() {
      // The event keeps the live map, not a copy, so later setter calls on this Builder change it.
      return new CleanCartAlertDisplayed(properties);
    }
  }
}
