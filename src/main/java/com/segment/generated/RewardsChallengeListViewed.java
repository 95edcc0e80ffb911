/*
 * Builds the event sent when a list of rewards challenges is viewed. The Builder collects list
 * type, point balance, referrer, tier type and vendor id in one Properties map, and build wraps
 * that map in the event with no validation.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RewardsChallengeListViewed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RewardsChallengeListViewed(Properties properties) {
    this.properties = properties;
  }

  /**
   * Triggers when a user views a list of challenges.
   */
  public static class Builder {
    private Properties properties = new Properties();

    public RewardsChallengeListViewed build() {
      return new RewardsChallengeListViewed(properties);
    }

    public Builder challengeListType(String challengeListType) {
      this.properties.putValue("challenge_list_type", challengeListType);
      return this;
    }

    /**
     * The balance is kept as a boxed Long, so it holds whole numbers only.
     */
    public Builder pointBalance(Long pointBalance) {
      this.properties.putValue("point_balance", pointBalance);
      return this;
    }

    public Builder referrer(String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    public Builder tierType(String tierType) {
      this.properties.putValue("tier_type", tierType);
      return this;
    }

    public Builder vendorId(String vendorId) {
      // Stored under camelCase "vendorId", unlike the other keys.
      this.properties.putValue("vendorId", vendorId);
      return this;
    }
  }
}
