package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Event sent through Segment by the checkout's pickup-date step; its Builder takes each value as
 * the callers give it.
 */
public final class PickUpDateUpdated extends BaseEvent {

  public Properties properties;

  public PickUpDateUpdated(Properties properties) {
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

    public Builder vendorId(String prop) {
      this.properties.putValue("vendor_id", prop);
      return this;
    }

    public Builder pickUpDate(String prop) {
      this.properties.putValue("pick_up_date", prop);
      return this;
    }

    public PickUpDateUpdated build() {
      return new PickUpDateUpdated(properties);
    }
  }
}
