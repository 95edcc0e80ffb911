/*
 * Records cancellation of finances feedback. Button label, button name and screen name strings go
 * under button_label, button_name and screen_name in one Properties map, which build() wraps in
 * the event and getProperties() returns.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FinancesFeedbackCanceled extends BaseEvent {
  public FinancesFeedbackCanceled(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public FinancesFeedbackCanceled build() {
      return new FinancesFeedbackCanceled(properties);
    }

    /**
     * Label and name are stored under separate keys, and build() checks neither, so an event can
     * be built with only one of them.
     */
    public Builder buttonLabel(String buttonLabel) {
      this.properties.putValue("button_label", buttonLabel);
      return this;
    }

    public Builder buttonName(String buttonName) {
      this.properties.putValue("button_name", buttonName);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }
  }
}
