/*
 * Collects button and screen values into a Properties map through a chained Builder, then wraps
 * that map in an event that BaseEvent code reads via getProperties().
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RecentOrdersFeedbackStarted extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RecentOrdersFeedbackStarted(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public RecentOrdersFeedbackStarted build() {
      return new RecentOrdersFeedbackStarted(properties);
    }

    /**
     * Calling a setter twice for the same key keeps the later value, since each call writes into
     * the one shared map.
     */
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
  }
}
