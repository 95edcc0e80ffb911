/*
 * Wraps the values of a product-list filter action in a Segment Properties map. Builder setters
 * convert each argument with ListUtils2.toPropertyValue and store it under a fixed snake_case key.
 * build() shares the builder's map with the new event rather than copying it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class ProductListFiltered extends BaseEvent {

  public Properties properties;

  public ProductListFiltered(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder algoliaUserToken(Object algoliaUserToken) {
      properties.putValue("algolia_user_token", ListUtils2.toPropertyValue(algoliaUserToken));
      return this;
    }

    public Builder filterCategoriesApplied(Object filterCategoriesApplied) {
      properties.putValue("filter_categories_applied", ListUtils2.toPropertyValue(filterCategoriesApplied));
      return this;
    }

    public Builder filterCategoriesAvailable(Object filterCategoriesAvailable) {
      properties.putValue("filter_categories_available", ListUtils2.toPropertyValue(filterCategoriesAvailable));
      return this;
    }

    public Builder index(Object index) {
      properties.putValue("index", ListUtils2.toPropertyValue(index));
      return this;
    }

    public Builder quantityType(Object quantityType) {
      properties.putValue("quantity_type", ListUtils2.toPropertyValue(quantityType));
      return this;
    }

    public Builder queryId(Object queryId) {
      properties.putValue("query_id", ListUtils2.toPropertyValue(queryId));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder searchMarketplaceToggle(Object searchMarketplaceToggle) {
      properties.putValue("search_marketplace_toggle", ListUtils2.toPropertyValue(searchMarketplaceToggle));
      return this;
    }

    /**
     * Passes the builder's map itself, so later setter calls on this builder also change the event
     * returned here. With no setters called, the event's map is empty.
     */
    public ProductListFiltered build() {
      return new ProductListFiltered(properties);
    }
  }
}
