/*
 * Collects payment gateway webview request details into a Properties map filled by a fluent
 * Builder. Each setter writes one key, and a repeat call to the same setter replaces the earlier
 * value. build requires two keys before wrapping the map in a PaymentGatewayWebviewRequestFailed
 * event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PaymentGatewayWebviewRequestFailed extends BaseEvent {

  public Properties properties;

  public PaymentGatewayWebviewRequestFailed(Properties properties) {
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

    public Builder failureReason(String failureReason) {
      properties.putValue("failure_reason", failureReason);
      return this;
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

    /**
     * startDate takes a plain String, so any date format is passed through unchecked.
     */
    public Builder startDate(String startDate) {
      properties.putValue("start_date", startDate);
      return this;
    }

    public Builder total(Double total) {
      properties.putValue("total", total);
      return this;
    }

    public Builder url(String url) {
      properties.putValue("url", url);
      return this;
    }

    public PaymentGatewayWebviewRequestFailed build() {
      // payment_provider is checked before referrer, so when both are missing the exception names
      // payment_provider only. Either one null, whether unset or set to null, aborts the build.
      if (properties.get("payment_provider") == null) throw new IllegalArgumentException("PaymentGatewayWebviewRequestFailed missing required property: payment_provider");
      if (properties.get("referrer") == null) throw new IllegalArgumentException("PaymentGatewayWebviewRequestFailed missing required property: referrer");
      return new PaymentGatewayWebviewRequestFailed(properties);
    }
  }
}
