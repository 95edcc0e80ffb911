/*
 * Builds a PaymentMethodConfirmed event from a Properties map holding account, cart, store and
 * vendor ids, money amounts and pay-with-points details. Callers chain any of the Builder setters,
 * each writing one key and returning the same Builder, then call build. No key is checked, so
 * every field is optional and the event gets whatever was set, possibly nothing. The event keeps
 * the Builder's map itself rather than a copy.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PaymentMethodConfirmed extends BaseEvent {

  public Properties properties;

  public PaymentMethodConfirmed(Properties properties) {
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

    public Builder currency(String currency) {
      properties.putValue("currency", currency);
      return this;
    }

    public Builder discount(Double discount) {
      properties.putValue("discount", discount);
      return this;
    }

    /**
     * The parameter is a boxed Boolean, so it accepts true, false or null.
     */
    public Builder isPayWithPointsAvailable(Boolean isPayWithPointsAvailable) {
      properties.putValue("is_pay_with_points_available", isPayWithPointsAvailable);
      return this;
    }

    public Builder originalPaymentMethod(String originalPaymentMethod) {
      properties.putValue("original_payment_method", originalPaymentMethod);
      return this;
    }

    public Builder payWithPointsMonetaryValue(Double payWithPointsMonetaryValue) {
      properties.putValue("pay_with_points_monetary_value", payWithPointsMonetaryValue);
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

    public Builder pocId(String pocId) {
      properties.putValue("poc_id", pocId);
      return this;
    }

    /**
     * The points amount is a Double, not a whole-number type, so fractional points pass through as
     * given.
     */
    public Builder pointsRedeemedPayWithPoints(Double pointsRedeemedPayWithPoints) {
      properties.putValue("points_redeemed_pay_with_points", pointsRedeemedPayWithPoints);
      return this;
    }

    public Builder referrer(String referrer) {
      properties.putValue("referrer", referrer);
      return this;
    }

    public Builder revenue(Double revenue) {
      properties.putValue("revenue", revenue);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder shipping(Double shipping) {
      properties.putValue("shipping", shipping);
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

    public Builder tax(Double tax) {
      properties.putValue("tax", tax);
      return this;
    }

    public Builder total(Double total) {
      properties.putValue("total", total);
      return this;
    }

    public Builder vendorId(String vendorId) {
      // The key is vendorId in camel case, while every other key here is snake_case, so readers of
      // the map must match that spelling.
      properties.putValue("vendorId", vendorId);
      return this;
    }

    /**
     * Because nothing is validated, a confirmation without total or payment_method still builds.
     * Callers that need those keys must set them before calling build.
     */
    public PaymentMethodConfirmed build() {
      return new PaymentMethodConfirmed(properties);
    }
  }
}
