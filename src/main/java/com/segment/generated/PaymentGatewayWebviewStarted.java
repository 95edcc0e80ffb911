/*
 * Collects payment gateway webview details into a Properties map through chained Builder setters
 * and wraps it in a PaymentGatewayWebviewStarted event. It carries the same keys as the
 * request-failed event except failure_reason.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PaymentGatewayWebviewStarted extends BaseEvent {

  public Properties properties;

  public PaymentGatewayWebviewStarted(Properties properties) {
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

    public Builder paymentMethod(String paymentMethod) {
      properties.putValue("payment_method", paymentMethod);
      return this;
    }

    public Builder paymentProvider(String paymentProvider) {
      properties.putValue("payment_provider", paymentProvider);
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

    public Builder startDate(String startDate) {
      properties.putValue("start_date", startDate);
      return this;
    }

    /**
     * total is kept as the given Double, with no rounding or range check.
     */
    public Builder total(Double total) {
      properties.putValue("total", total);
      return this;
    }

    public Builder url(String url) {
      properties.putValue("url", url);
      return this;
    }

    public PaymentGatewayWebviewStarted build() {
      // Only payment_provider is required here, whereas the failed event also demands referrer.
      // new Builder().paymentProvider("x").build() succeeds with a one-key map.
      if (properties.get("payment_provider") == null) throw new IllegalArgumentException("PaymentGatewayWebviewStarted missing required property: payment_provider");
      return new PaymentGatewayWebviewStarted(properties);
    }
  }
}
