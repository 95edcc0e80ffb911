/*
 * Builds a BankSlipCanceled event from button_label, button_name and screen_name values that the
 * Builder collects into one Properties map, with no key required.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/** This event is when user stops any process of bank slip payment */
public final class BankSlipCanceled extends BaseEvent {

  public Properties properties;

  public BankSlipCanceled(final Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return properties;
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

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public BankSlipCanceled build() {
      // Each call returns a new event over the same map, so setters used after build also change
      // events built earlier.
      return new BankSlipCanceled(properties);
    }
  }
}
