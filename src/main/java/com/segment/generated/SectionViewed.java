/*
 * Builds the payload for a section viewed event. It uses the same eight keys and setter types as
 * SectionLoaded: the Builder fills a Segment Properties map, and build() wraps it in a
 * SectionViewed returned by getProperties(). Only the event class differs, so the two payloads can
 * be built side by side.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class SectionViewed extends BaseEvent {

  public SectionViewed(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder brand(String brand) {
      this.properties.putValue("brand", brand);
      return this;
    }

    public Builder category(String category) {
      this.properties.putValue("category", category);
      return this;
    }

    public Builder container(String container) {
      this.properties.putValue("container", container);
      return this;
    }

    /**
     * list_length holds a boxed Long, such as 5L, while every other key here holds a String.
     */
    public Builder listLength(Long listLength) {
      this.properties.putValue("list_length", listLength);
      return this;
    }

    public Builder listName(String listName) {
      this.properties.putValue("list_name", listName);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder sectionName(String sectionName) {
      this.properties.putValue("section_name", sectionName);
      return this;
    }

    public Builder timeCategory(String timeCategory) {
      this.properties.putValue("time_category", timeCategory);
      return this;
    }

    /**
     * No key is validated. The built event shares the builder's map, so reusing the builder after
     * this call edits the earlier event as well.
     */
    public SectionViewed build() {
      return new SectionViewed(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
