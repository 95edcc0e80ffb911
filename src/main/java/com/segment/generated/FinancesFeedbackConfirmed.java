/*
 * Records confirmation of finances feedback. Button label, button name and screen name strings go
 * into one Properties map under snake_case keys, and build() passes that map uncopied to the
 * event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FinancesFeedbackConfirmed extends BaseEvent {
  public FinancesFeedbackConfirmed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public FinancesFeedbackConfirmed build() {
      return new FinancesFeedbackConfirmed(properties);
    }

    /**
     * build() checks no key, so leaving this unset still yields an event, just without
     * button_label.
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
