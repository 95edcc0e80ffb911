/*
 * Builds the properties of a product-details page view as a Segment Properties map and wraps it in
 * an event. Each Builder setter converts its argument with ListUtils2.toPropertyValue and stores
 * it under a fixed key, returning the builder for chaining. No setter is required and a repeated
 * setter overwrites the earlier entry. build() gives the event the builder's own map, so the event
 * and builder share state.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class ProductDetailsPageViewed extends BaseEvent {

  /**
   * Public and mutable; getProperties returns whatever map this field holds, including any later
   * replacement.
   */
  public Properties properties;

  /**
   * Stores the reference it receives without copying, so the builder's map and this event's map
   * are one object.
   */
  public ProductDetailsPageViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder brandSelection(Object brandSelection) {
      properties.putValue("brand_selection", ListUtils2.toPropertyValue(brandSelection));
      return this;
    }

    public Builder categoryId(Object categoryId) {
      properties.putValue("category_id", ListUtils2.toPropertyValue(categoryId));
      return this;
    }

    public Builder categoryName(Object categoryName) {
      properties.putValue("category_name", ListUtils2.toPropertyValue(categoryName));
      return this;
    }

    public Builder countryCode(Object countryCode) {
      properties.putValue("country_code", ListUtils2.toPropertyValue(countryCode));
      return this;
    }

    public Builder currency(Object currency) {
      properties.putValue("currency", ListUtils2.toPropertyValue(currency));
      return this;
    }

    public Builder daysLeft(Object daysLeft) {
      properties.putValue("days_left", ListUtils2.toPropertyValue(daysLeft));
      return this;
    }

    public Builder dealDescription(Object dealDescription) {
      properties.putValue("deal_description", ListUtils2.toPropertyValue(dealDescription));
      return this;
    }

    public Builder dealId(Object dealId) {
      properties.putValue("deal_id", ListUtils2.toPropertyValue(dealId));
      return this;
    }

    public Builder dealName(Object dealName) {
      properties.putValue("deal_name", ListUtils2.toPropertyValue(dealName));
      return this;
    }

    public Builder fifoRangeColor(Object fifoRangeColor) {
      properties.putValue("fifo_range_color", ListUtils2.toPropertyValue(fifoRangeColor));
      return this;
    }

    public Builder filtersSelected(Object filtersSelected) {
      properties.putValue("filters_selected", ListUtils2.toPropertyValue(filtersSelected));
      return this;
    }

    public Builder inventoryCount(Object inventoryCount) {
      properties.putValue("inventory_count", ListUtils2.toPropertyValue(inventoryCount));
      return this;
    }

    /**
     * Written under camelCase itemId, whereas itemName uses item_name. Readers looking for item_id
     * will not find this entry.
     */
    public Builder itemId(Object itemId) {
      properties.putValue("itemId", ListUtils2.toPropertyValue(itemId));
      return this;
    }

    public Builder itemName(Object itemName) {
      properties.putValue("item_name", ListUtils2.toPropertyValue(itemName));
      return this;
    }

    public Builder originalQuantity(Object originalQuantity) {
      properties.putValue("original_quantity", ListUtils2.toPropertyValue(originalQuantity));
      return this;
    }

    public Builder price(Object price) {
      properties.putValue("price", ListUtils2.toPropertyValue(price));
      return this;
    }

    public Builder productsPageViewId(Object productsPageViewId) {
      properties.putValue("products_page_view_id", ListUtils2.toPropertyValue(productsPageViewId));
      return this;
    }

    public Builder quantity(Object quantity) {
      properties.putValue("quantity", ListUtils2.toPropertyValue(quantity));
      return this;
    }

    public Builder trigger(Object trigger) {
      properties.putValue("trigger", ListUtils2.toPropertyValue(trigger));
      return this;
    }

    /**
     * Hands over the builder's own map. Setter calls made after build() alter the returned event,
     * and calling build() twice yields two events backed by the same map.
     */
    public ProductDetailsPageViewed build() {
      return new ProductDetailsPageViewed(properties);
    }
  }
}
