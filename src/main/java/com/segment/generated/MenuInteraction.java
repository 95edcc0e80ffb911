package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class MenuInteraction extends BaseEvent {

  public Properties properties;

  public MenuInteraction(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder menuCategory(Object menuCategory) {
      properties.putValue("menu_category", ListUtils2.toPropertyValue(menuCategory));
      return this;
    }

    public Builder menuSubcategory(Object menuSubcategory) {
      properties.putValue("menu_subcategory", ListUtils2.toPropertyValue(menuSubcategory));
      return this;
    }

    public Builder valueStream(Object valueStream) {
      properties.putValue("value_stream", ListUtils2.toPropertyValue(valueStream));
      return this;
    }

    public MenuInteraction build() {
      return new MenuInteraction(properties);
    }
  }
}
