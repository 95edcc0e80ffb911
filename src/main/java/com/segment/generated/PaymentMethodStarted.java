/*
 * Wraps a Properties map of cart_id, referrer and screen_name in a PaymentMethodStarted event. The
 * map is filled through a chained Builder whose setters overwrite their key if called twice.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PaymentMethodStarted extends BaseEvent {

  public Properties properties;

  public PaymentMethodStarted(Properties properties) {
    this.properties = properties;
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {
    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    public Builder cartId(String cartId) {
      properties.putValue("cart_id", cartId);
      return this;
    }

    public Builder referrer(String referrer) {
      properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * No key is required, so build always succeeds. The event shares the Builder's map instead of
     * copying it.
     */
    public PaymentMethodStarted build() {
      return new PaymentMethodStarted(properties);
    }
  }
}
