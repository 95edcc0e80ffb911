/*
 * Builds a BankSlipNumberCopied event whose Properties map holds button_label, button_name and
 * screen_name from chained Builder setters; build checks nothing, so any subset of these keys may
 * be present.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/** This event is triggered when the user copies bank slip number */
public final class BankSlipNumberCopied extends BaseEvent {

  public Properties properties;

  public BankSlipNumberCopied(final Properties properties) {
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
      // Each setter writes one fixed key and returns the same builder; calling one twice keeps
      // only the later value.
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

    public BankSlipNumberCopied build() {
      return new BankSlipNumberCopied(properties);
    }
  }
}
