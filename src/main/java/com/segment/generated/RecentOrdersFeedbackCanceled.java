/*
 * Packages a tracking event as a Properties map: Builder setters each write one snake_case key and
 * return the same builder for chaining, build() wraps the collected map, and getProperties() hands
 * it to BaseEvent consumers.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RecentOrdersFeedbackCanceled extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RecentOrdersFeedbackCanceled(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    /**
     * Nothing is validated, so a builder with no setters called yields an event with an empty map.
     */
    public RecentOrdersFeedbackCanceled build() {
      return new RecentOrdersFeedbackCanceled(properties);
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
  }
}
