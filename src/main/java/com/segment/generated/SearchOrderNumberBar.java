/*
 * Builds the event for a click on the Search page's order number bar. The Builder stores
 * button_label, button_name and screen_name in one Properties map, and build wraps that map in the
 * event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class SearchOrderNumberBar extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public SearchOrderNumberBar(Properties properties) {
    this.properties = properties;
  }

  /**
   * The order number bar is clicked on the Search page.
   */
  public static class Builder {
    private Properties properties = new Properties();

    /**
     * No key is required, so build never throws and may wrap an empty map.
     */
    public SearchOrderNumberBar build() {
      return new SearchOrderNumberBar(properties);
    }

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
