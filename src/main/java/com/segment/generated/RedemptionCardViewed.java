/*
 * Reports that a redemption card was displayed, storing card, item and tier details in a
 * Properties map through a chained Builder. build() rejects a map without position and otherwise
 * wraps the same map, which getProperties() then returns.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RedemptionCardViewed extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RedemptionCardViewed(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    /**
     * The instance the built event will keep; setters called after build() still write into it.
     */
    private Properties properties = new Properties();

    /**
     * Only position is required; a builder given every other field but not position still throws
     * IllegalArgumentException.
     */
    public RedemptionCardViewed build() {
      if (properties.get("position") == null) {
        throw new IllegalArgumentException("RedemptionCardViewed missing required property: position");
      }
      return new RedemptionCardViewed(properties);
    }

    public Builder cardsQuantity(Long cardsQuantity) {
      properties.putValue("cards_quantity", cardsQuantity);
      return this;
    }

    /**
     * experimentName, itemId, vendorId and vendorItemId keep camelCase keys, while the others use
     * snake_case, so keys must be kept exactly as written.
     */
    public Builder experimentName(String experimentName) {
      properties.putValue("experimentName", experimentName);
      return this;
    }

    public Builder inventoryCount(Long inventoryCount) {
      properties.putValue("inventory_count", inventoryCount);
      return this;
    }

    public Builder itemId(String itemId) {
      properties.putValue("itemId", itemId);
      return this;
    }

    public Builder name(String name) {
      properties.putValue("name", name);
      return this;
    }

    /**
     * points_redeemed and the other counts are Longs, while score is a Double; values are stored
     * without bounds.
     */
    public Builder pointsRedeemed(Long pointsRedeemed) {
      properties.putValue("points_redeemed", pointsRedeemed);
      return this;
    }

    public Builder position(Long position) {
      properties.putValue("position", position);
      return this;
    }

    public Builder promotionType(String promotionType) {
      properties.putValue("promotion_type", promotionType);
      return this;
    }

    public Builder score(Double score) {
      properties.putValue("score", score);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder sku(String sku) {
      properties.putValue("sku", sku);
      return this;
    }

    public Builder tierType(String tierType) {
      properties.putValue("tier_type", tierType);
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
