package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class PageViewed extends BaseEvent {

  public Properties properties;

  public PageViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder fieldTitle(Object fieldTitle) {
      properties.putValue("field_title", ListUtils2.toPropertyValue(fieldTitle));
      return this;
    }

    public Builder referrer(Object referrer) {
      properties.putValue("referrer", ListUtils2.toPropertyValue(referrer));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder searchQuery(Object searchQuery) {
      properties.putValue("search_query", ListUtils2.toPropertyValue(searchQuery));
      return this;
    }

    public Builder url(Object url) {
      properties.putValue("url", ListUtils2.toPropertyValue(url));
      return this;
    }

    public PageViewed build() {
      return new PageViewed(properties);
    }
  }
}
