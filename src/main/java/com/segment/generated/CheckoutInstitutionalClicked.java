package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class CheckoutInstitutionalClicked extends BaseEvent {

  public Properties properties;

  public CheckoutInstitutionalClicked(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder country(Object country) {
      properties.putValue("country", ListUtils2.toPropertyValue(country));
      return this;
    }

    public Builder pocId(Object pocId) {
      properties.putValue("poc_id", ListUtils2.toPropertyValue(pocId));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public CheckoutInstitutionalClicked build() {
      return new CheckoutInstitutionalClicked(properties);
    }
  }
}
