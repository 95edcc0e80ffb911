/*
 * Builds the payload for a section not viewed event. The Builder stores a screen name and a
 * section name in a Segment Properties map, and build() wraps that map in a SectionNotViewed that
 * returns it from getProperties().
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class SectionNotViewed extends BaseEvent {

  public SectionNotViewed(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder sectionName(String sectionName) {
      this.properties.putValue("section_name", sectionName);
      return this;
    }

    /**
     * Neither key is required, so build() with no setter calls yields an event with an empty map.
     */
    public SectionNotViewed build() {
      return new SectionNotViewed(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
