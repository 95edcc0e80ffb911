package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class CheckoutDeliveryDateStarted extends BaseEvent {

  public Properties properties;

  public CheckoutDeliveryDateStarted(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder cartId(String prop) {
      this.properties.putValue("cart_id", prop);
      return this;
    }

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    public Builder referrer(String prop) {
      this.properties.putValue("referrer", prop);
      return this;
    }

    public Builder vendorId(String prop) {
      this.properties.putValue("vendor_id", prop);
      return this;
    }

    public CheckoutDeliveryDateStarted build() {
      return new CheckoutDeliveryDateStarted(properties);
    }
  }
}
