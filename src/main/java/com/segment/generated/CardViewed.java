/*
 * Collects card view values, such as card, item, price and recommendation details, in one
 * Properties map under fixed snake_case keys. build wraps that map in a CardViewed whose
 * getProperties returns it. Setters chain in any order, none is required, and each accepts any
 * Object. A key appears in the map only if its setter was called.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class CardViewed extends BaseEvent {

  /**
   * Public and reassignable, so getProperties returns whatever map the field holds at that moment.
   */
  public Properties properties;

  public CardViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * The single map that every setter writes to and that build hands over without copying.
     */
    private final Properties properties = new Properties();

    /**
     * A later call to the same setter replaces the value under its key, so brand keeps only the
     * last value.
     */
    public Builder brand(Object brand) {
      properties.putValue("brand", ListUtils2.toPropertyValue(brand));
      return this;
    }

    public Builder cardId(Object cardId) {
      properties.putValue("card_id", ListUtils2.toPropertyValue(cardId));
      return this;
    }

    public Builder cardType(Object cardType) {
      properties.putValue("card_type", ListUtils2.toPropertyValue(cardType));
      return this;
    }

    public Builder categoryName(Object categoryName) {
      properties.putValue("category_name", ListUtils2.toPropertyValue(categoryName));
      return this;
    }

    /**
     * item_count and items are separate keys, and nothing ties the count to the length of items.
     */
    public Builder itemCount(Object itemCount) {
      properties.putValue("item_count", ListUtils2.toPropertyValue(itemCount));
      return this;
    }

    /**
     * items takes any Object and goes through toPropertyValue in the same way as every scalar
     * setter.
     */
    public Builder items(Object items) {
      properties.putValue("items", ListUtils2.toPropertyValue(items));
      return this;
    }

    public Builder fifoRangeColor(Object fifoRangeColor) {
      properties.putValue("fifo_range_color", ListUtils2.toPropertyValue(fifoRangeColor));
      return this;
    }

    public Builder recommendationType(Object recommendationType) {
      properties.putValue("recommendation_type", ListUtils2.toPropertyValue(recommendationType));
      return this;
    }

    public Builder name(Object name) {
      properties.putValue("name", ListUtils2.toPropertyValue(name));
      return this;
    }

    /**
     * price and adj_base_price are separate keys, and the builder neither compares nor computes
     * them.
     */
    public Builder price(Object price) {
      properties.putValue("price", ListUtils2.toPropertyValue(price));
      return this;
    }

    public Builder itemId(Object itemId) {
      properties.putValue("item_id", ListUtils2.toPropertyValue(itemId));
      return this;
    }

    /**
     * days_left gets no range or type check here.
     */
    public Builder daysLeft(Object daysLeft) {
      properties.putValue("days_left", ListUtils2.toPropertyValue(daysLeft));
      return this;
    }

    public Builder imageUrl(Object imageUrl) {
      properties.putValue("image_url", ListUtils2.toPropertyValue(imageUrl));
      return this;
    }

    public Builder vendorItemId(Object vendorItemId) {
      properties.putValue("vendor_item_id", ListUtils2.toPropertyValue(vendorItemId));
      return this;
    }

    public Builder vendorId(Object vendorId) {
      properties.putValue("vendor_id", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    public Builder valueStream(Object valueStream) {
      properties.putValue("value_stream", ListUtils2.toPropertyValue(valueStream));
      return this;
    }

    public Builder cartId(Object cartId) {
      properties.putValue("cart_id", ListUtils2.toPropertyValue(cartId));
      return this;
    }

    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    /**
     * category, category_name and card_category are three distinct keys.
     */
    public Builder category(Object category) {
      properties.putValue("category", ListUtils2.toPropertyValue(category));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder adjBasePrice(Object adjBasePrice) {
      properties.putValue("adj_base_price", ListUtils2.toPropertyValue(adjBasePrice));
      return this;
    }

    /**
     * card_category, card_id, cards_quantity and recommendation_type use the same keys as the
     * CardClicked builder, so the two events can be matched on them.
     */
    public Builder cardCategory(Object cardCategory) {
      properties.putValue("card_category", ListUtils2.toPropertyValue(cardCategory));
      return this;
    }

    public Builder cardStyle(Object cardStyle) {
      properties.putValue("card_style", ListUtils2.toPropertyValue(cardStyle));
      return this;
    }

    public Builder cardsQuantity(Object cardsQuantity) {
      properties.putValue("cards_quantity", ListUtils2.toPropertyValue(cardsQuantity));
      return this;
    }

    /**
     * currency is a separate key from price, and the builder does not pair them.
     */
    public Builder currency(Object currency) {
      properties.putValue("currency", ListUtils2.toPropertyValue(currency));
      return this;
    }

    public Builder dealId(Object dealId) {
      properties.putValue("deal_id", ListUtils2.toPropertyValue(dealId));
      return this;
    }

    /**
     * inventory_count and recommended_quantity are independent keys, and nothing limits one by the
     * other.
     */
    public Builder inventoryCount(Object inventoryCount) {
      properties.putValue("inventory_count", ListUtils2.toPropertyValue(inventoryCount));
      return this;
    }

    /**
     * is_default_recommendation and is_suggested get no Boolean check here.
     */
    public Builder isDefaultRecommendation(Object isDefaultRecommendation) {
      properties.putValue("is_default_recommendation", ListUtils2.toPropertyValue(isDefaultRecommendation));
      return this;
    }

    public Builder isSuggested(Object isSuggested) {
      properties.putValue("is_suggested", ListUtils2.toPropertyValue(isSuggested));
      return this;
    }

    public Builder packaging(Object packaging) {
      properties.putValue("packaging", ListUtils2.toPropertyValue(packaging));
      return this;
    }

    /**
     * No bounds or index base are imposed on position.
     */
    public Builder position(Object position) {
      properties.putValue("position", ListUtils2.toPropertyValue(position));
      return this;
    }

    public Builder promotionType(Object promotionType) {
      properties.putValue("promotion_type", ListUtils2.toPropertyValue(promotionType));
      return this;
    }

    public Builder recommendationId(Object recommendationId) {
      properties.putValue("recommendation_id", ListUtils2.toPropertyValue(recommendationId));
      return this;
    }

    public Builder recommendedQuantity(Object recommendedQuantity) {
      properties.putValue("recommended_quantity", ListUtils2.toPropertyValue(recommendedQuantity));
      return this;
    }

    public Builder sku(Object sku) {
      properties.putValue("sku", ListUtils2.toPropertyValue(sku));
      return this;
    }

    public Builder vendorDealId(Object vendorDealId) {
      properties.putValue("vendor_deal_id", ListUtils2.toPropertyValue(vendorDealId));
      return this;
    }

    /**
     * tier_type is also set by the CarouselInteraction builder under the same key.
     */
    public Builder tierType(Object tierType) {
      properties.putValue("tier_type", ListUtils2.toPropertyValue(tierType));
      return this;
    }

    /**
     * relevance_score is the last key. A new property needs its own setter and key string like
     * these.
     */
    public Builder relevanceScore(Object relevanceScore) {
      properties.putValue("relevance_score", ListUtils2.toPropertyValue(relevanceScore));
      return this;
    }

    /**
     * Each call wraps the same map in a new CardViewed, so events built from one Builder share
     * properties, and later setter calls change them.
     */
    public CardViewed build() {
      return new CardViewed(properties);
    }
  }
}
