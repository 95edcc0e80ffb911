package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class DeliveryInstructionsAdded extends BaseEvent {

  public Properties properties;

  public DeliveryInstructionsAdded(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder cartId(Object cartId) {
      properties.putValue("cart_id", ListUtils2.toPropertyValue(cartId));
      return this;
    }

    public Builder deliveryInstructionsFreeText(Object deliveryInstructionsFreeText) {
      properties.putValue("delivery_instructions_free_text", ListUtils2.toPropertyValue(deliveryInstructionsFreeText));
      return this;
    }

    public DeliveryInstructionsAdded build() {
      return new DeliveryInstructionsAdded(properties);
    }
  }
}
