/*
 * Wraps a Properties map of cart, store, referrer, screen and pay-with-points values in a
 * PaymentMethodViewed event. The Builder fills the map by chained setters, and build checks
 * nothing.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PaymentMethodViewed extends BaseEvent {

  public Properties properties;

  public PaymentMethodViewed(Properties properties) {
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

    public Builder isPayWithPointsAvailable(Boolean isPayWithPointsAvailable) {
      properties.putValue("is_pay_with_points_available", isPayWithPointsAvailable);
      return this;
    }

    /**
     * pointsBalance is taken and stored as a String, not a number, so whatever formatting the
     * caller uses is kept as is.
     */
    public Builder pointsBalance(String pointsBalance) {
      properties.putValue("points_balance", pointsBalance);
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

    /**
     * An empty Builder still builds.
     */
    public PaymentMethodViewed build() {
      return new PaymentMethodViewed(properties);
    }
  }
}
