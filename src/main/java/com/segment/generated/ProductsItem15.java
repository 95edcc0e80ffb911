package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class ProductsItem15 extends BaseEvent {

  public Properties properties;

  public ProductsItem15(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder itemId(Object itemId) {
      properties.putValue("itemId", ListUtils2.toPropertyValue(itemId));
      return this;
    }

    public Builder itemName(Object itemName) {
      properties.putValue("item_name", ListUtils2.toPropertyValue(itemName));
      return this;
    }

    public Builder variantType(Object variantType) {
      properties.putValue("variant_type", ListUtils2.toPropertyValue(variantType));
      return this;
    }

    public ProductsItem15 build() {
      return new ProductsItem15(properties);
    }
  }
}
