/*
 * Records a filter click. The Builder stores the screen name and tier type under screen_name and
 * tier_type in a Properties map, and build() wraps that map in the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FilterClicked extends BaseEvent {
  public FilterClicked(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public FilterClicked build() {
      return new FilterClicked(properties);
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * A repeated call overwrites the earlier tier_type value rather than adding a second one.
     */
    public Builder tierType(String tierType) {
      this.properties.putValue("tier_type", tierType);
      return this;
    }
  }
}
