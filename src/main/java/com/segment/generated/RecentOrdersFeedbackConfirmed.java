/*
 * Same shape as the other feedback events: chained Builder setters each store one snake_case key
 * in a Properties map, build() passes that map to the constructor, and getProperties() returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RecentOrdersFeedbackConfirmed extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RecentOrdersFeedbackConfirmed(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    /**
     * The map is passed by reference, so setters called on this builder after build() also change
     * the event just built.
     */
    public RecentOrdersFeedbackConfirmed build() {
      return new RecentOrdersFeedbackConfirmed(properties);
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
