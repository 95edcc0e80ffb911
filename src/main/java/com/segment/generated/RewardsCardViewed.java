/*
 * Builds the rewards-card-viewed event. The Builder gathers card_category, category, screen_name
 * and tier_type in its Properties map, which build passes to the event as is, with no required
 * keys.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RewardsCardViewed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RewardsCardViewed(Properties properties) {
    this.properties = properties;
  }

  /**
   * Tracks when a user views details for a specific rewards card.
   */
  public static class Builder {
    private Properties properties = new Properties();

    /**
     * An empty builder still produces an event, whose map then has no entries.
     */
    public RewardsCardViewed build() {
      return new RewardsCardViewed(properties);
    }

    public Builder cardCategory(String cardCategory) {
      this.properties.putValue("card_category", cardCategory);
      return this;
    }

    /**
     * category and card_category are separate keys, so setting one leaves the other untouched.
     */
    public Builder category(String category) {
      this.properties.putValue("category", category);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder tierType(String tierType) {
      this.properties.putValue("tier_type", tierType);
      return this;
    }
  }
}
