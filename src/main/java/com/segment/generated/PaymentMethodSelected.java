/*
 * Builds a PaymentMethodSelected event from a Properties map of payment choice, cart, store and
 * vendor values. Setters each write one key and return the Builder so calls chain. build demands
 * value_stream and then passes the same map into the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PaymentMethodSelected extends BaseEvent {

  public Properties properties;

  public PaymentMethodSelected(Properties properties) {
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

    public Builder accountId(String accountId) {
      properties.putValue("account_id", accountId);
      return this;
    }

    public Builder cartId(String cartId) {
      properties.putValue("cart_id", cartId);
      return this;
    }

    /**
     * paymentFee is stored as the given Double, so a fee of 0.0 is kept as a real value and not
     * treated as absent.
     */
    public Builder paymentFee(Double paymentFee) {
      properties.putValue("payment_fee", paymentFee);
      return this;
    }

    public Builder paymentMethod(String paymentMethod) {
      properties.putValue("payment_method", paymentMethod);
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

    public Builder storeId(String storeId) {
      properties.putValue("store_id", storeId);
      return this;
    }

    public Builder tagIcon(String tagIcon) {
      properties.putValue("tag_icon", tagIcon);
      return this;
    }

    public Builder valueStream(String valueStream) {
      properties.putValue("value_stream", valueStream);
      return this;
    }

    public Builder vendorId(String vendorId) {
      // Stored under vendorId in camel case, not in the snake_case form of the other keys.
      properties.putValue("vendorId", vendorId);
      return this;
    }

    public PaymentMethodSelected build() {
      // Only value_stream is required. new Builder().paymentMethod("card").build() throws
      // IllegalArgumentException, while adding valueStream("x") lets it pass.
      if (properties.get("value_stream") == null) throw new IllegalArgumentException("PaymentMethodSelected missing required property: value_stream");
      return new PaymentMethodSelected(properties);
    }
  }
}
