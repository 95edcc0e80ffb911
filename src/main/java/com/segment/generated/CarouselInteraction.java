package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class CarouselInteraction extends BaseEvent {

  public Properties properties;

  public CarouselInteraction(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder carouselCategory(Object carouselCategory) {
      properties.putValue("carousel_category", ListUtils2.toPropertyValue(carouselCategory));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder tierType(Object tierType) {
      properties.putValue("tier_type", ListUtils2.toPropertyValue(tierType));
      return this;
    }

    public Builder valueStream(Object valueStream) {
      properties.putValue("value_stream", ListUtils2.toPropertyValue(valueStream));
      return this;
    }

    public CarouselInteraction build() {
      return new CarouselInteraction(properties);
    }
  }
}
