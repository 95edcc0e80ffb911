/*
 * Builds the event for a product details page being viewed, carrying pricing, deal, inventory,
 * search and variant fields. Every setter runs its argument through ListUtils2.toPropertyValue and
 * puts the result under one fixed key in the builder's single Properties map. build wraps that map
 * without copying it. Any subset of setters may be called in any order, and a second call for the
 * same key replaces the first.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class DetailsPageViewed extends BaseEvent {

  /**
   * Public and non-final, so any code can replace the map; getProperties returns the current
   * field, not the map the builder filled.
   */
  public Properties properties;

  public DetailsPageViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Shared with the built event by reference. Setters called after build change that event, and
     * building twice gives two events over one map.
     */
    private final Properties properties = new Properties();

    public Builder adjBasePrice(Object adjBasePrice) {
      // adj_base_price, base_price and price are three separate keys. No price is computed from
      // another, so each must be set on its own.
      properties.putValue("adj_base_price", ListUtils2.toPropertyValue(adjBasePrice));
      return this;
    }

    public Builder basePrice(Object basePrice) {
      properties.putValue("base_price", ListUtils2.toPropertyValue(basePrice));
      return this;
    }

    public Builder brand(Object brand) {
      properties.putValue("brand", ListUtils2.toPropertyValue(brand));
      return this;
    }

    public Builder category(Object category) {
      properties.putValue("category", ListUtils2.toPropertyValue(category));
      return this;
    }

    public Builder currency(Object currency) {
      properties.putValue("currency", ListUtils2.toPropertyValue(currency));
      return this;
    }

    public Builder daysRemaining(Object daysRemaining) {
      // Stored as passed after conversion. Nothing here counts days or checks the value against a
      // date.
      properties.putValue("days_remaining", ListUtils2.toPropertyValue(daysRemaining));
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

    public Builder imageUrl(Object imageUrl) {
      properties.putValue("image_url", ListUtils2.toPropertyValue(imageUrl));
      return this;
    }

    public Builder inventoryCount(Object inventoryCount) {
      properties.putValue("inventory_count", ListUtils2.toPropertyValue(inventoryCount));
      return this;
    }

    public Builder isSuggested(Object isSuggested) {
      properties.putValue("is_suggested", ListUtils2.toPropertyValue(isSuggested));
      return this;
    }

    public Builder itemId(Object itemId) {
      // The key is "itemId" in camelCase, unlike most keys here, and must be matched by that exact
      // spelling.
      properties.putValue("itemId", ListUtils2.toPropertyValue(itemId));
      return this;
    }

    public Builder minimumQuantity(Object minimumQuantity) {
      // minimum_quantity and recommended_quantity are independent entries. For example,
      // minimumQuantity(6).recommendedQuantity(2) is stored as is, with no check that one exceeds
      // the other.
      properties.putValue("minimum_quantity", ListUtils2.toPropertyValue(minimumQuantity));
      return this;
    }

    public Builder name(Object name) {
      properties.putValue("name", ListUtils2.toPropertyValue(name));
      return this;
    }

    public Builder packaging(Object packaging) {
      properties.putValue("packaging", ListUtils2.toPropertyValue(packaging));
      return this;
    }

    public Builder position(Object position) {
      // position and index go under different keys, so setting one leaves the other absent.
      properties.putValue("position", ListUtils2.toPropertyValue(position));
      return this;
    }

    public Builder price(Object price) {
      properties.putValue("price", ListUtils2.toPropertyValue(price));
      return this;
    }

    public Builder promotionType(Object promotionType) {
      properties.putValue("promotion_type", ListUtils2.toPropertyValue(promotionType));
      return this;
    }

    public Builder recommendedQuantity(Object recommendedQuantity) {
      properties.putValue("recommended_quantity", ListUtils2.toPropertyValue(recommendedQuantity));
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

    public Builder url(Object url) {
      properties.putValue("url", ListUtils2.toPropertyValue(url));
      return this;
    }

    public Builder vendorDealId(Object vendorDealId) {
      properties.putValue("vendor_deal_id", ListUtils2.toPropertyValue(vendorDealId));
      return this;
    }

    public Builder vendorId(Object vendorId) {
      // vendorId and vendorItemId both use camelCase keys, unlike the snake_case used for most
      // fields.
      properties.putValue("vendorId", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    public Builder vendorItemId(Object vendorItemId) {
      properties.putValue("vendorItemId", ListUtils2.toPropertyValue(vendorItemId));
      return this;
    }

    public Builder algoliaUserToken(Object algoliaUserToken) {
      properties.putValue("algolia_user_token", ListUtils2.toPropertyValue(algoliaUserToken));
      return this;
    }

    public Builder index(Object index) {
      // Kept apart from "position"; both may be set with different values, and neither is derived
      // from the other.
      properties.putValue("index", ListUtils2.toPropertyValue(index));
      return this;
    }

    public Builder isVariantAvailable(Object isVariantAvailable) {
      properties.putValue("is_variant_available", ListUtils2.toPropertyValue(isVariantAvailable));
      return this;
    }

    public Builder pageItemCount(Object pageItemCount) {
      // Any Object is accepted, and no check relates page_item_count to the page or index values.
      properties.putValue("page_item_count", ListUtils2.toPropertyValue(pageItemCount));
      return this;
    }

    public Builder page_(Object page_) {
      // The method carries a trailing underscore, but the key written is plain "page".
      properties.putValue("page", ListUtils2.toPropertyValue(page_));
      return this;
    }

    public Builder queryId(Object queryId) {
      properties.putValue("query_id", ListUtils2.toPropertyValue(queryId));
      return this;
    }

    public Builder variantSelected(Object variantSelected) {
      properties.putValue("variant_selected", ListUtils2.toPropertyValue(variantSelected));
      return this;
    }

    public Builder variantsTypes(Object variantsTypes) {
      // The argument goes through ListUtils2.toPropertyValue like every other setter, so a list
      // passed here is converted the same way.
      properties.putValue("variants_types", ListUtils2.toPropertyValue(variantsTypes));
      return this;
    }

    public DetailsPageViewed build() {
      // No field is required. With no setter called, the event holds an empty map.
      return new DetailsPageViewed(properties);
    }
  }
}
