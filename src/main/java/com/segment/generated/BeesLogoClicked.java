/*
 * Builds a BeesLogoClicked event whose Properties map holds referrer, screen_name and store_id
 * from chained Builder setters; build requires none of them.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/** This event is triggered when the user clicks on the logo */
public final class BeesLogoClicked extends BaseEvent {

  public Properties properties;

  public BeesLogoClicked(final Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return properties;
  }

  public static class Builder {

    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    /** The url on last screen */
    public Builder referrer(String referrer) {
      properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder storeId(String storeId) {
      // Unlike in AddAllProducts, store_id is optional here, so leaving it unset does not stop
      // build.
      properties.putValue("store_id", storeId);
      return this;
    }

    public BeesLogoClicked build() {
      // The event keeps the builder's map, not a copy of it.
      return new BeesLogoClicked(properties);
    }
  }
}
