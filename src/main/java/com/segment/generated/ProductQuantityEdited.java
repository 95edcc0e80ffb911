/*
 * Records the values of a product-quantity edit in a Segment Properties map and wraps that map in
 * an event. Each Builder setter sends its argument through ListUtils2.toPropertyValue and stores
 * the result under a fixed key, returning the builder for chaining. Setters can run in any order,
 * none is required, and repeating one overwrites its entry. build() hands the builder's own map to
 * the constructor, so the builder and every event it builds share one map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class ProductQuantityEdited extends BaseEvent {

  /**
   * Public and non-final, so callers can replace or edit the map; getProperties reflects such
   * changes.
   */
  public Properties properties;

  /**
   * Stores the given map by reference, not as a copy.
   */
  public ProductQuantityEdited(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  /**
   * No state but the map below; an unused builder builds an event with an empty map.
   */
  public static class Builder {

    /**
     * Final and created once, so every setter and every built event use this same instance.
     */
    private final Properties properties = new Properties();

    /**
     * Each setter here converts the argument with ListUtils2.toPropertyValue and stores it under
     * the quoted key. The Object parameter means no type or range check happens at this point.
     */
    public Builder adjBasePrice(Object adjBasePrice) {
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

    public Builder cartId(Object cartId) {
      properties.putValue("cart_id", ListUtils2.toPropertyValue(cartId));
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

    public Builder editMethod(Object editMethod) {
      properties.putValue("edit_method", ListUtils2.toPropertyValue(editMethod));
      return this;
    }

    public Builder expirationDate(Object expirationDate) {
      properties.putValue("expiration_date", ListUtils2.toPropertyValue(expirationDate));
      return this;
    }

    public Builder fifoRangeColor(Object fifoRangeColor) {
      properties.putValue("fifo_range_color", ListUtils2.toPropertyValue(fifoRangeColor));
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

    public Builder isDefaultRecommendation(Object isDefaultRecommendation) {
      properties.putValue("is_default_recommendation", ListUtils2.toPropertyValue(isDefaultRecommendation));
      return this;
    }

    public Builder isMandatoryDeal(Object isMandatoryDeal) {
      properties.putValue("is_mandatory_deal", ListUtils2.toPropertyValue(isMandatoryDeal));
      return this;
    }

    public Builder isRedemption(Object isRedemption) {
      properties.putValue("is_redemption", ListUtils2.toPropertyValue(isRedemption));
      return this;
    }

    public Builder isSuggested(Object isSuggested) {
      properties.putValue("is_suggested", ListUtils2.toPropertyValue(isSuggested));
      return this;
    }

    /**
     * Stored under camelCase itemId, not item_id, so lookups must use this exact spelling.
     */
    public Builder itemId(Object itemId) {
      properties.putValue("itemId", ListUtils2.toPropertyValue(itemId));
      return this;
    }

    public Builder label(Object label) {
      properties.putValue("label", ListUtils2.toPropertyValue(label));
      return this;
    }

    /**
     * max_quantity is stored alone. Nothing in this builder compares it with quantity or
     * inventory_count.
     */
    public Builder maxQuantity(Object maxQuantity) {
      properties.putValue("max_quantity", ListUtils2.toPropertyValue(maxQuantity));
      return this;
    }

    public Builder name(Object name) {
      properties.putValue("name", ListUtils2.toPropertyValue(name));
      return this;
    }

    /**
     * original_quantity and quantity are kept as separate entries, and no change is computed. For
     * example, an edit from 2 to 5 is recorded as originalQuantity(2).quantity(5), giving two keys
     * and no difference value.
     */
    public Builder originalQuantity(Object originalQuantity) {
      properties.putValue("original_quantity", ListUtils2.toPropertyValue(originalQuantity));
      return this;
    }

    public Builder packaging(Object packaging) {
      properties.putValue("packaging", ListUtils2.toPropertyValue(packaging));
      return this;
    }

    public Builder pageItemCount(Object pageItemCount) {
      properties.putValue("page_item_count", ListUtils2.toPropertyValue(pageItemCount));
      return this;
    }

    /**
     * Writes the key page; the underscore is only part of the Java method name.
     */
    public Builder page_(Object page_) {
      properties.putValue("page", ListUtils2.toPropertyValue(page_));
      return this;
    }

    public Builder pointsEarned(Object pointsEarned) {
      properties.putValue("points_earned", ListUtils2.toPropertyValue(pointsEarned));
      return this;
    }

    public Builder pointsRedeemed(Object pointsRedeemed) {
      properties.putValue("points_redeemed", ListUtils2.toPropertyValue(pointsRedeemed));
      return this;
    }

    public Builder position(Object position) {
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

    public Builder quantity(Object quantity) {
      properties.putValue("quantity", ListUtils2.toPropertyValue(quantity));
      return this;
    }

    public Builder quantityType(Object quantityType) {
      properties.putValue("quantity_type", ListUtils2.toPropertyValue(quantityType));
      return this;
    }

    public Builder recommendationId(Object recommendationId) {
      properties.putValue("recommendation_id", ListUtils2.toPropertyValue(recommendationId));
      return this;
    }

    public Builder recommendationType(Object recommendationType) {
      properties.putValue("recommendation_type", ListUtils2.toPropertyValue(recommendationType));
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

    public Builder relevanceScore(Object relevanceScore) {
      properties.putValue("relevance_score", ListUtils2.toPropertyValue(relevanceScore));
      return this;
    }

    public Builder score(Object score) {
      properties.putValue("score", ListUtils2.toPropertyValue(score));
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

    public Builder unitsPerQuantity(Object unitsPerQuantity) {
      properties.putValue("units_per_quantity", ListUtils2.toPropertyValue(unitsPerQuantity));
      return this;
    }

    public Builder url(Object url) {
      properties.putValue("url", ListUtils2.toPropertyValue(url));
      return this;
    }

    public Builder valueStream(Object valueStream) {
      properties.putValue("value_stream", ListUtils2.toPropertyValue(valueStream));
      return this;
    }

    public Builder variantSelected(Object variantSelected) {
      properties.putValue("variant_selected", ListUtils2.toPropertyValue(variantSelected));
      return this;
    }

    public Builder variantsTypes(Object variantsTypes) {
      properties.putValue("variants_types", ListUtils2.toPropertyValue(variantsTypes));
      return this;
    }

    public Builder vendorDealId(Object vendorDealId) {
      properties.putValue("vendor_deal_id", ListUtils2.toPropertyValue(vendorDealId));
      return this;
    }

    /**
     * camelCase key vendorId, unlike the snake_case vendor_deal_id above.
     */
    public Builder vendorId(Object vendorId) {
      properties.putValue("vendorId", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    /**
     * camelCase key vendorItemId; a lookup of vendor_item_id will not match it.
     */
    public Builder vendorItemId(Object vendorItemId) {
      properties.putValue("vendorItemId", ListUtils2.toPropertyValue(vendorItemId));
      return this;
    }

    public Builder tierType(Object tierType) {
      properties.putValue("tier_type", ListUtils2.toPropertyValue(tierType));
      return this;
    }

    /**
     * Passes this builder's map itself to the event. A setter called after build() changes the
     * returned event too, so build each independent event from its own Builder.
     */
    public ProductQuantityEdited build() {
      return new ProductQuantityEdited(properties);
    }
  }
}
