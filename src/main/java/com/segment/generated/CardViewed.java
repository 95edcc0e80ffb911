package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class CardViewed extends BaseEvent {

  public Properties properties;

  public CardViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder brand(Object brand) {
      properties.putValue("brand", ListUtils2.toPropertyValue(brand));
      return this;
    }

    public Builder cardId(Object cardId) {
      properties.putValue("card_id", ListUtils2.toPropertyValue(cardId));
      return this;
    }

    public Builder cardType(Object cardType) {
      properties.putValue("card_type", ListUtils2.toPropertyValue(cardType));
      return this;
    }

    public Builder categoryName(Object categoryName) {
      properties.putValue("category_name", ListUtils2.toPropertyValue(categoryName));
      return this;
    }

    public Builder itemCount(Object itemCount) {
      properties.putValue("item_count", ListUtils2.toPropertyValue(itemCount));
      return this;
    }

    public Builder items(Object items) {
      properties.putValue("items", ListUtils2.toPropertyValue(items));
      return this;
    }

    public CardViewed build() {
      return new CardViewed(properties);
    }
  }
}
