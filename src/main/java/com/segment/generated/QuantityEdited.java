/*
 * Collects the properties of a quantity-edit event into one Segment Properties map. Each Builder
 * setter converts its argument with ListUtils2.toPropertyValue and stores it under a fixed key.
 * build() then wraps that same map in a QuantityEdited, and getProperties hands the map back for
 * sending. The map is shared, not copied, so setters called after build() still change the built
 * event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class QuantityEdited extends BaseEvent {

  /**
   * Public and non-final, so any holder can swap or mutate the map that getProperties returns.
   */
  public Properties properties;

  /**
   * Stores the given map by reference; the Builder relies on this to pass its accumulated
   * properties on without a copy.
   */
  public QuantityEdited(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * One map per Builder that every setter writes into; because Properties is a map, repeated
     * calls for the same key keep only the last value.
     */
    private final Properties properties = new Properties();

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

    public Builder currentValue(Object currentValue) {
      properties.putValue("current_value", ListUtils2.toPropertyValue(currentValue));
      return this;
    }

    public Builder editMethod(Object editMethod) {
      properties.putValue("edit_method", ListUtils2.toPropertyValue(editMethod));
      return this;
    }

    public Builder eligibleDeals(Object eligibleDeals) {
      properties.putValue("eligible_deals", ListUtils2.toPropertyValue(eligibleDeals));
      return this;
    }

    public Builder fifoRangeColor(Object fifoRangeColor) {
      properties.putValue("fifo_range_color", ListUtils2.toPropertyValue(fifoRangeColor));
      return this;
    }

    public Builder hasVariantPackages(Object hasVariantPackages) {
      properties.putValue("has_variant_packages", ListUtils2.toPropertyValue(hasVariantPackages));
      return this;
    }

    public Builder itemId(Object itemId) {
      // The key is camelCase "itemId", unlike the snake_case keys of the other setters, so readers
      // of the event must look it up under that exact spelling.
      properties.putValue("itemId", ListUtils2.toPropertyValue(itemId));
      return this;
    }

    public Builder itemName(Object itemName) {
      properties.putValue("item_name", ListUtils2.toPropertyValue(itemName));
      return this;
    }

    public Builder originalValue(Object originalValue) {
      properties.putValue("original_value", ListUtils2.toPropertyValue(originalValue));
      return this;
    }

    public Builder packaging(Object packaging) {
      properties.putValue("packaging", ListUtils2.toPropertyValue(packaging));
      return this;
    }

    public Builder position(Object position) {
      properties.putValue("position", ListUtils2.toPropertyValue(position));
      return this;
    }

    public Builder recommendationType(Object recommendationType) {
      properties.putValue("recommendation_type", ListUtils2.toPropertyValue(recommendationType));
      return this;
    }

    public Builder redeemedDeals(Object redeemedDeals) {
      properties.putValue("redeemed_deals", ListUtils2.toPropertyValue(redeemedDeals));
      return this;
    }

    public Builder trigger(Object trigger) {
      properties.putValue("trigger", ListUtils2.toPropertyValue(trigger));
      return this;
    }

    public Builder triggerName(Object triggerName) {
      properties.putValue("trigger_name", ListUtils2.toPropertyValue(triggerName));
      return this;
    }

    public Builder variantsTypes(Object variantsTypes) {
      properties.putValue("variants_types", ListUtils2.toPropertyValue(variantsTypes));
      return this;
    }

    /**
     * Calling build() twice returns two events that share this one map, so a change made through
     * either shows in both.
     */
    public QuantityEdited build() {
      return new QuantityEdited(properties);
    }
  }
}
