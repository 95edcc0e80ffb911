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

    public Builder fifoRangeColor(Object fifoRangeColor) {
      properties.putValue("fifo_range_color", ListUtils2.toPropertyValue(fifoRangeColor));
      return this;
    }

    public Builder recommendationType(Object recommendationType) {
      properties.putValue("recommendation_type", ListUtils2.toPropertyValue(recommendationType));
      return this;
    }

    public Builder name(Object name) {
      properties.putValue("name", ListUtils2.toPropertyValue(name));
      return this;
    }

    public Builder price(Object price) {
      properties.putValue("price", ListUtils2.toPropertyValue(price));
      return this;
    }

    public Builder itemId(Object itemId) {
      properties.putValue("item_id", ListUtils2.toPropertyValue(itemId));
      return this;
    }

    public Builder daysLeft(Object daysLeft) {
      properties.putValue("days_left", ListUtils2.toPropertyValue(daysLeft));
      return this;
    }

    public Builder imageUrl(Object imageUrl) {
      properties.putValue("image_url", ListUtils2.toPropertyValue(imageUrl));
      return this;
    }

    public Builder vendorItemId(Object vendorItemId) {
      properties.putValue("vendor_item_id", ListUtils2.toPropertyValue(vendorItemId));
      return this;
    }

    public Builder vendorId(Object vendorId) {
      properties.putValue("vendor_id", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    public Builder valueStream(Object valueStream) {
      properties.putValue("value_stream", ListUtils2.toPropertyValue(valueStream));
      return this;
    }

    public Builder cartId(Object cartId) {
      properties.putValue("cart_id", ListUtils2.toPropertyValue(cartId));
      return this;
    }

    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    public CardViewed build() {
      return new CardViewed(properties);
    }
  }
}
