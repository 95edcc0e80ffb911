/*
 * Produces a product item event, a BaseEvent whose payload is a single Segment Properties map. The
 * Builder is filled through chained setters and then turned into the event by build(). Every
 * setter stores one value under a fixed key in the builder's map and returns that builder. The
 * event receives the builder's map by reference, so the builder, all events it creates and the map
 * returned by getProperties refer to one mutable object. Setters are all optional; if one is
 * called more than once, its key holds the last value given.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Final event type with the properties field as its only state; no code here requires any key to
 * be present.
 */
public final class ProductsItem13 extends BaseEvent {

    /**
     * Public and mutable, so callers can reassign or change the map after construction;
     * getProperties always returns the field's current value.
     */
    public Properties properties;

    /**
     * Drops the marker and delegates to the one-argument constructor; build() invokes this
     * overload with null for the marker.
     */
    public ProductsItem13(Properties properties, DefaultConstructorMarker marker) {
        this(properties);
    }

    /**
     * Returns the stored Properties instance directly, so modifying the result modifies this
     * event's data.
     */
    @Override
    public Properties getProperties() {
        return properties;
    }

    /**
     * Assigns the argument as is; passing null leaves the event with a null map that getProperties
     * will return.
     */
    public ProductsItem13(Properties properties) {
        this.properties = properties;
    }

    /**
     * Keeps one Properties map, created along with the builder, that every setter writes into and
     * every built event shares.
     */
    public static class Builder {

        /**
         * Initialised once and never reassigned, so all builder methods work on this same object.
         */
        private com.segment.analytics.Properties properties = new com.segment.analytics.Properties();

        public Builder() {
        }

        /**
         * Writes the value under a fixed key and returns this, as every setter here does. For
         * example, new Builder().sku("A1").isSuggested(true).build() yields an event whose map
         * holds sku A1 and is_suggested true. Calling a setter again for the same key replaces
         * what it held.
         */
        public ProductsItem13.Builder adjBasePrice(Double adjBasePrice) {
            properties.putValue("adj_base_price", adjBasePrice);
            return this;
        }

        public ProductsItem13.Builder basePrice(Double basePrice) {
            properties.putValue("base_price", basePrice);
            return this;
        }

        public ProductsItem13.Builder brand(String brand) {
            properties.putValue("brand", brand);
            return this;
        }

        /**
         * Hands the live builder map to the event instead of a copy, so a setter called after
         * build() changes the existing event as well, and two build() calls share one map.
         */
        public ProductsItem13 build() {
            return new ProductsItem13(properties, null);
        }

        public ProductsItem13.Builder category(String category) {
            properties.putValue("category", category);
            return this;
        }

        public ProductsItem13.Builder currency(String currency) {
            properties.putValue("currency", currency);
            return this;
        }

        /**
         * Day, count and quantity setters take a boxed Long, price and score setters a Double, and
         * flag setters a Boolean, each stored as passed.
         */
        public ProductsItem13.Builder daysLeft(Long daysLeft) {
            properties.putValue("days_left", daysLeft);
            return this;
        }

        public ProductsItem13.Builder dealDescription(String dealDescription) {
            properties.putValue("deal_description", dealDescription);
            return this;
        }

        public ProductsItem13.Builder dealId(String dealId) {
            properties.putValue("deal_id", dealId);
            return this;
        }

        public ProductsItem13.Builder dealName(String dealName) {
            properties.putValue("deal_name", dealName);
            return this;
        }

        public ProductsItem13.Builder expirationDate(String expirationDate) {
            properties.putValue("expiration_date", expirationDate);
            return this;
        }

        public ProductsItem13.Builder fifoRangeColor(String fifoRangeColor) {
            properties.putValue("fifo_range_color", fifoRangeColor);
            return this;
        }

        public ProductsItem13.Builder imageUrl(String imageUrl) {
            properties.putValue("image_url", imageUrl);
            return this;
        }

        public ProductsItem13.Builder inventoryCount(Long inventoryCount) {
            properties.putValue("inventory_count", inventoryCount);
            return this;
        }

        public ProductsItem13.Builder isDefaultRecommendation(Boolean isDefaultRecommendation) {
            properties.putValue("is_default_recommendation", isDefaultRecommendation);
            return this;
        }

        public ProductsItem13.Builder isFromMarketplace(Boolean isFromMarketplace) {
            properties.putValue("is_from_marketplace", isFromMarketplace);
            return this;
        }

        public ProductsItem13.Builder isMandatoryDeal(Boolean isMandatoryDeal) {
            properties.putValue("is_mandatory_deal", isMandatoryDeal);
            return this;
        }

        public ProductsItem13.Builder isRedemption(Boolean isRedemption) {
            properties.putValue("is_redemption", isRedemption);
            return this;
        }

        public ProductsItem13.Builder isSuggested(Boolean isSuggested) {
            properties.putValue("is_suggested", isSuggested);
            return this;
        }

        public ProductsItem13.Builder isVariantAvailable(Boolean isVariantAvailable) {
            properties.putValue("is_variant_available", isVariantAvailable);
            return this;
        }

        /**
         * Uses the camelCase key itemId rather than the snake_case style of most keys, so
         * consumers of the map must look up this exact name.
         */
        public ProductsItem13.Builder itemId(String itemId) {
            properties.putValue("itemId", itemId);
            return this;
        }

        public ProductsItem13.Builder label(String label) {
            properties.putValue("label", label);
            return this;
        }

        public ProductsItem13.Builder maxQuantity(Long maxQuantity) {
            properties.putValue("max_quantity", maxQuantity);
            return this;
        }

        public ProductsItem13.Builder name(String name) {
            properties.putValue("name", name);
            return this;
        }

        public ProductsItem13.Builder originalQuantity(Long originalQuantity) {
            properties.putValue("original_quantity", originalQuantity);
            return this;
        }

        public ProductsItem13.Builder packaging(String packaging) {
            properties.putValue("packaging", packaging);
            return this;
        }

        public ProductsItem13.Builder pageItemCount(Long pageItemCount) {
            properties.putValue("page_item_count", pageItemCount);
            return this;
        }

        /**
         * Only the method name ends in an underscore; the key stored is page.
         */
        public ProductsItem13.Builder page_(Long page) {
            properties.putValue("page", page);
            return this;
        }

        /**
         * Takes a Double, while pointsRedeemed below takes a Long, so the two point values are
         * stored with different numeric types.
         */
        public ProductsItem13.Builder pointsEarned(Double pointsEarned) {
            properties.putValue("points_earned", pointsEarned);
            return this;
        }

        public ProductsItem13.Builder pointsRedeemed(Long pointsRedeemed) {
            properties.putValue("points_redeemed", pointsRedeemed);
            return this;
        }

        public ProductsItem13.Builder position(Long position) {
            properties.putValue("position", position);
            return this;
        }

        public ProductsItem13.Builder price(Double price) {
            properties.putValue("price", price);
            return this;
        }

        public ProductsItem13.Builder productId(String productId) {
            properties.putValue("product_id", productId);
            return this;
        }

        public ProductsItem13.Builder promotionType(String promotionType) {
            properties.putValue("promotion_type", promotionType);
            return this;
        }

        public ProductsItem13.Builder quantity(Long quantity) {
            properties.putValue("quantity", quantity);
            return this;
        }

        public ProductsItem13.Builder recommendationId(String recommendationId) {
            properties.putValue("recommendation_id", recommendationId);
            return this;
        }

        public ProductsItem13.Builder recommendationType(String recommendationType) {
            properties.putValue("recommendation_type", recommendationType);
            return this;
        }

        public ProductsItem13.Builder recommendedQuantity(Long recommendedQuantity) {
            properties.putValue("recommended_quantity", recommendedQuantity);
            return this;
        }

        public ProductsItem13.Builder relevanceScore(Double relevanceScore) {
            properties.putValue("relevance_score", relevanceScore);
            return this;
        }

        public ProductsItem13.Builder sku(String sku) {
            properties.putValue("sku", sku);
            return this;
        }

        public ProductsItem13.Builder variantsTypes(List<VariantsTypesItem19> variantsTypes) {
            // The list goes through ListUtils2.serializeList first, and that call's return value,
            // not the VariantsTypesItem19 list itself, is stored under variants_types.
            List serialized = ListUtils2.serializeList(variantsTypes);
            properties.putValue("variants_types", serialized);
            return this;
        }

        public ProductsItem13.Builder vendorDealId(String vendorDealId) {
            properties.putValue("vendor_deal_id", vendorDealId);
            return this;
        }

        /**
         * As with itemId, the keys vendorId and vendorItemId below are camelCase and match the
         * method names exactly.
         */
        public ProductsItem13.Builder vendorId(String vendorId) {
            properties.putValue("vendorId", vendorId);
            return this;
        }

        public ProductsItem13.Builder vendorItemId(String vendorItemId) {
            properties.putValue("vendorItemId", vendorItemId);
            return this;
        }
    }
}
