/*
 * Gathers the properties of a quantity interaction (cart, product, store and value fields) into a
 * Segment Properties map. Each Builder setter runs its argument through
 * ListUtils2.toPropertyValue, writes it under a fixed key and returns the Builder for chaining.
 * build() then hands that very map to the QuantityInteraction constructor, and getProperties
 * returns it unchanged. Setters may be called in any order, and none is required before build(),
 * which then yields an event with an empty map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class QuantityInteraction extends BaseEvent {

  /**
   * Holds the same instance that was passed to the constructor; getProperties returns this field,
   * so edits to it change what is reported.
   */
  public Properties properties;

  public QuantityInteraction(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Shared by all setters of one Builder; setting the same key twice overwrites the earlier
     * value, since Properties is a map.
     */
    private final Properties properties = new Properties();

    /**
     * Setters accept any Object and make no type check here, so the stored value is whatever
     * ListUtils2.toPropertyValue returns for the argument.
     */
    public Builder cartId(Object cartId) {
      properties.putValue("cart_id", ListUtils2.toPropertyValue(cartId));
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

    public Builder dealId(Object dealId) {
      properties.putValue("deal_id", ListUtils2.toPropertyValue(dealId));
      return this;
    }

    public Builder editMethod(Object editMethod) {
      properties.putValue("edit_method", ListUtils2.toPropertyValue(editMethod));
      return this;
    }

    public Builder manufactorId(Object manufactorId) {
      properties.putValue("manufactor_id", ListUtils2.toPropertyValue(manufactorId));
      return this;
    }

    public Builder monetaryValue(Object monetaryValue) {
      properties.putValue("monetary_value", ListUtils2.toPropertyValue(monetaryValue));
      return this;
    }

    public Builder originalQuantity(Object originalQuantity) {
      properties.putValue("original_quantity", ListUtils2.toPropertyValue(originalQuantity));
      return this;
    }

    public Builder productId(Object productId) {
      properties.putValue("product_id", ListUtils2.toPropertyValue(productId));
      return this;
    }

    public Builder quantity(Object quantity) {
      properties.putValue("quantity", ListUtils2.toPropertyValue(quantity));
      return this;
    }

    public Builder quantityChangeType(Object quantityChangeType) {
      properties.putValue("quantity_change_type", ListUtils2.toPropertyValue(quantityChangeType));
      return this;
    }

    public Builder recommendationType(Object recommendationType) {
      properties.putValue("recommendation_type", ListUtils2.toPropertyValue(recommendationType));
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

    public Builder sku(Object sku) {
      properties.putValue("sku", ListUtils2.toPropertyValue(sku));
      return this;
    }

    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    public Builder triggerName(Object triggerName) {
      properties.putValue("trigger_name", ListUtils2.toPropertyValue(triggerName));
      return this;
    }

    public Builder valueStream(Object valueStream) {
      properties.putValue("value_stream", ListUtils2.toPropertyValue(valueStream));
      return this;
    }

    public Builder vendorId(Object vendorId) {
      // Unlike the snake_case keys above, this key is camelCase "vendorId", the same key that
      // VariantSwitched and StorefrontBackIconClicked use.
      properties.putValue("vendorId", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    /**
     * No copy is made: the returned event and this Builder keep pointing at one map, so later
     * setter calls on the Builder also alter the event.
     */
    public QuantityInteraction build() {
      return new QuantityInteraction(properties);
    }
  }
}
