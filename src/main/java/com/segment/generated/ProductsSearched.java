/*
 * Collects fields such as the search query, its characters and the trigger method into one Segment
 * Properties map through a chained Builder. build() wraps that map in an event, and getProperties
 * returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class ProductsSearched extends BaseEvent {

  public Properties properties;

  public ProductsSearched(Properties properties) {
    // Keeps the given map by reference; no copy is made.
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Each setter runs its argument through ListUtils2.toPropertyValue and writes it under a fixed
     * snake_case key, so searchQuery("shoes") sets "search_query". A repeated call replaces the
     * earlier value, and fields never set are left out of the map.
     */
    private final Properties properties = new Properties();

    /**
     * Takes Object, so any type compiles; this builder adds no check of its own.
     */
    public Builder autocompleteSuggestions(Object autocompleteSuggestions) {
      properties.putValue("autocomplete_suggestions", ListUtils2.toPropertyValue(autocompleteSuggestions));
      return this;
    }

    public Builder characters(Object characters) {
      properties.putValue("characters", ListUtils2.toPropertyValue(characters));
      return this;
    }

    public Builder position(Object position) {
      properties.putValue("position", ListUtils2.toPropertyValue(position));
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

    public Builder searchMarketplaceToggle(Object searchMarketplaceToggle) {
      properties.putValue("search_marketplace_toggle", ListUtils2.toPropertyValue(searchMarketplaceToggle));
      return this;
    }

    public Builder searchQuery(Object searchQuery) {
      properties.putValue("search_query", ListUtils2.toPropertyValue(searchQuery));
      return this;
    }

    public Builder searchTriggerMethod(Object searchTriggerMethod) {
      properties.putValue("search_trigger_method", ListUtils2.toPropertyValue(searchTriggerMethod));
      return this;
    }

    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    public ProductsSearched build() {
      // Hands over the builder's own map, so later setter calls on this Builder also alter the
      // built event.
      return new ProductsSearched(properties);
    }
  }
}
