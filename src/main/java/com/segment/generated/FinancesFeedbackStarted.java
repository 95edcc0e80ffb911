/*
 * Records the start of finances feedback. Chained setters place button label, button name and
 * screen name strings into one Properties map, and build() wraps that same map in the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FinancesFeedbackStarted extends BaseEvent {
  public FinancesFeedbackStarted(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public FinancesFeedbackStarted build() {
      return new FinancesFeedbackStarted(properties);
    }

    /**
     * A second call replaces the stored button_label, and build() never requires this key.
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
