/*
 * Records that a recommendation card was shown, using the same keys as the clicked event minus
 * button_name and button_type. A chained Builder writes each value into one Properties map,
 * build() requires position and then wraps that map, and getProperties() returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RecommendationCardViewed extends BaseEvent {

  public Properties properties;

  /**
   * Returns the field as is; it is null only if the constructor was called directly with null or
   * the field was reassigned to null.
   */
  @Override public Properties getProperties() {
    return properties;
  }

  public RecommendationCardViewed(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    /**
     * One map per builder; the built event keeps this same reference, so setter calls after
     * build() still reach it.
     */
    private Properties properties = new Properties();

    public Builder brand(String brand) {
      properties.putValue("brand", brand);
      return this;
    }

    /**
     * Fails fast with IllegalArgumentException when position reads back null, whether never set or
     * set to null; no other key is checked, so an event with only position set is valid.
     */
    public RecommendationCardViewed build() {
      if (properties.get("position") == null) {
        throw new IllegalArgumentException("RecommendationCardViewed missing required property: position");
      }
      return new RecommendationCardViewed(properties);
    }

    public Builder category(String category) {
      properties.putValue("category", category);
      return this;
    }

    public Builder currency(String currency) {
      properties.putValue("currency", currency);
      return this;
    }

    public Builder inventoryCount(Long inventoryCount) {
      properties.putValue("inventory_count", inventoryCount);
      return this;
    }

    /**
     * itemId, vendorId and vendorItemId use camelCase keys while the rest use snake_case; the
     * strings must match what downstream code reads.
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
     * A Long, stored without bounds; calling it again replaces the earlier position.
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

    /**
     * selling_stores, units_in_pack, units_in_truck and units_sold are Doubles, so fractional
     * values are kept as given.
     */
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
