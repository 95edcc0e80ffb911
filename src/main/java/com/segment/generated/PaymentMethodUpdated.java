/*
 * Builds a PaymentMethodUpdated event with the same key set and the same single required key as
 * PaymentMethodSelected. Each Builder setter writes one snake_case key (vendorId excepted) into
 * one Properties map and returns the Builder. build checks value_stream and passes that map,
 * uncopied, to the event constructor.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PaymentMethodUpdated extends BaseEvent {

  public Properties properties;

  public PaymentMethodUpdated(Properties properties) {
    // The constructor stores the map as given without checks, so building directly with new
    // PaymentMethodUpdated(props) skips the value_stream rule.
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
      properties.putValue("vendorId", vendorId);
      return this;
    }

    public PaymentMethodUpdated build() {
      // A missing or null value_stream throws IllegalArgumentException, so no update event is
      // built through the Builder without it. For example, new Builder().storeId("s").build()
      // fails here.
      if (properties.get("value_stream") == null) throw new IllegalArgumentException("PaymentMethodUpdated missing required property: value_stream");
      return new PaymentMethodUpdated(properties);
    }
  }
}
