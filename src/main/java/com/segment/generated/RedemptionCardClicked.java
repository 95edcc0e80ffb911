/*
 * Captures a click on a redemption card as a Properties map filled by a chained Builder. build()
 * requires two keys, button_label and then position, before wrapping the map, and getProperties()
 * returns it to BaseEvent code.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RedemptionCardClicked extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RedemptionCardClicked(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    /**
     * Held by the builder and then shared with the event that build() returns.
     */
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      properties.putValue("app_instance", appInstance);
      return this;
    }

    /**
     * Checks run in order, so with both keys missing the exception names button_label; a value set
     * to null counts as missing.
     */
    public RedemptionCardClicked build() {
      if (properties.get("button_label") == null) {
        throw new IllegalArgumentException("RedemptionCardClicked missing required property: button_label");
      }
      if (properties.get("position") == null) {
        throw new IllegalArgumentException("RedemptionCardClicked missing required property: position");
      }
      return new RedemptionCardClicked(properties);
    }

    public Builder buttonLabel(String buttonLabel) {
      properties.putValue("button_label", buttonLabel);
      return this;
    }

    public Builder buttonName(String buttonName) {
      properties.putValue("button_name", buttonName);
      return this;
    }

    /**
     * cards_quantity and position are Longs; neither is range-checked.
     */
    public Builder cardsQuantity(Long cardsQuantity) {
      properties.putValue("cards_quantity", cardsQuantity);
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

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder tierType(String tierType) {
      properties.putValue("tier_type", tierType);
      return this;
    }

    /**
     * vendorId is the one camelCase key here; the rest are snake_case.
     */
    public Builder vendorId(String vendorId) {
      properties.putValue("vendorId", vendorId);
      return this;
    }
  }
}
