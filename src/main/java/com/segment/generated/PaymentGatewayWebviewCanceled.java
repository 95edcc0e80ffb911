/*
 * Gathers button, referrer and screen values into a Properties map via a chained Builder and wraps
 * it in a PaymentGatewayWebviewCanceled event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PaymentGatewayWebviewCanceled extends BaseEvent {

  public Properties properties;

  public PaymentGatewayWebviewCanceled(Properties properties) {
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

    public Builder buttonLabel(String buttonLabel) {
      properties.putValue("button_label", buttonLabel);
      return this;
    }

    public Builder buttonName(String buttonName) {
      properties.putValue("button_name", buttonName);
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
     * No property is checked, so build succeeds even with an empty map. The event holds the
     * Builder's own map, so setters called afterwards change the built event too.
     */
    public PaymentGatewayWebviewCanceled build() {
      return new PaymentGatewayWebviewCanceled(properties);
    }
  }
}
