package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class OrderSummaryItem extends BaseEvent {

  public Properties properties;

  public OrderSummaryItem(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder discounts(Object discounts) {
      properties.putValue("discounts", ListUtils2.toPropertyValue(discounts));
      return this;
    }

    public Builder shippingCharges(Object shippingCharges) {
      properties.putValue("shipping_charges", ListUtils2.toPropertyValue(shippingCharges));
      return this;
    }

    public Builder subtotal(Object subtotal) {
      properties.putValue("subtotal", ListUtils2.toPropertyValue(subtotal));
      return this;
    }

    public Builder total(Object total) {
      properties.putValue("total", ListUtils2.toPropertyValue(total));
      return this;
    }

    public OrderSummaryItem build() {
      return new OrderSummaryItem(properties);
    }
  }
}
