/*
 * Records a click on a recommendation card as a Properties payload. The nested Builder's setters
 * each store one value under a fixed key and return the builder for chaining; build() then insists
 * that position was supplied before passing the same map to the constructor, and getProperties()
 * returns it to BaseEvent code. All other keys are optional, and most follow snake_case while
 * itemId, vendorId and vendorItemId are written in camelCase, exactly as consumers must look them
 * up.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RecommendationCardClicked extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RecommendationCardClicked(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder brand(String brand) {
      properties.putValue("brand", brand);
      return this;
    }

    /**
     * Checks only position: get returns null both for a key never set and for one set to null, so
     * builder.position(null).build() throws just as an untouched builder does, while position(0L)
     * passes.
     */
    public RecommendationCardClicked build() {
      if (properties.get("position") == null) {
        throw new IllegalArgumentException("RecommendationCardClicked missing required property: position");
      }
      return new RecommendationCardClicked(properties);
    }

    public Builder buttonName(String buttonName) {
      properties.putValue("button_name", buttonName);
      return this;
    }

    public Builder buttonType(String buttonType) {
      properties.putValue("button_type", buttonType);
      return this;
    }

    public Builder category(String category) {
      properties.putValue("category", category);
      return this;
    }

    public Builder currency(String currency) {
      properties.putValue("currency", currency);
      return this;
    }

    /**
     * Count-like fields such as inventory_count, item_ranking and recommended_quantity take Long,
     * whereas unit and store figures take Double; the boxed type fixes the number type stored in
     * the map.
     */
    public Builder inventoryCount(Long inventoryCount) {
      properties.putValue("inventory_count", inventoryCount);
      return this;
    }

    /**
     * This key is camelCase, unlike its snake_case neighbours, so renaming it would change what
     * readers of the map find.
     */
    public Builder itemId(String itemId) {
      properties.putValue("itemId", itemId);
      return this;
    }

    public Builder itemRanking(Long itemRanking) {
      properties.putValue("item_ranking", itemRanking);
      return this;
    }

    public Builder packaging(String packaging) {
      properties.putValue("packaging", packaging);
      return this;
    }

    /**
     * Setting this is the precondition for build(); the value itself is not range-checked, so
     * negative positions are accepted.
     */
    public Builder position(Long position) {
      properties.putValue("position", position);
      return this;
    }

    public Builder price(Double price) {
      properties.putValue("price", price);
      return this;
    }

    public Builder recommendationType(String recommendationType) {
      properties.putValue("recommendation_type", recommendationType);
      return this;
    }

    public Builder recommendedQuantity(Long recommendedQuantity) {
      properties.putValue("recommended_quantity", recommendedQuantity);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder sectionName(String sectionName) {
      properties.putValue("section_name", sectionName);
      return this;
    }

    public Builder sellingStores(Double sellingStores) {
      properties.putValue("selling_stores", sellingStores);
      return this;
    }

    public Builder sku(String sku) {
      properties.putValue("sku", sku);
      return this;
    }

    public Builder storeId(String storeId) {
      properties.putValue("store_id", storeId);
      return this;
    }

    public Builder unitsInPack(Double unitsInPack) {
      properties.putValue("units_in_pack", unitsInPack);
      return this;
    }

    public Builder unitsInTruck(Double unitsInTruck) {
      properties.putValue("units_in_truck", unitsInTruck);
      return this;
    }

    public Builder unitsSold(Double unitsSold) {
      properties.putValue("units_sold", unitsSold);
      return this;
    }

    public Builder vendorDealId(String vendorDealId) {
      properties.putValue("vendor_deal_id", vendorDealId);
      return this;
    }

    public Builder vendorId(String vendorId) {
      properties.putValue("vendorId", vendorId);
      return this;
    }

    public Builder vendorItemId(String vendorItemId) {
      properties.putValue("vendorItemId", vendorItemId);
      return this;
    }
  }
}
