/*
 * Builds the rewards-hub-viewed event. The Builder puts entry_method, point_balance, store_id,
 * tier_type and vendorId into one Properties map, and build hands that map to the event, whose
 * getProperties returns the same object.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RewardsHubViewed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RewardsHubViewed(Properties properties) {
    this.properties = properties;
  }

  /**
   * The user views the Rewards Hub.
   */
  public static class Builder {
    private Properties properties = new Properties();

    public RewardsHubViewed build() {
      return new RewardsHubViewed(properties);
    }

    public Builder entryMethod(String entryMethod) {
      this.properties.putValue("entry_method", entryMethod);
      return this;
    }

    /**
     * Point balance is a boxed Long, and a repeat call overwrites the earlier balance.
     */
    public Builder pointBalance(Long pointBalance) {
      this.properties.putValue("point_balance", pointBalance);
      return this;
    }

    public Builder storeId(String storeId) {
      this.properties.putValue("store_id", storeId);
      return this;
    }

    public Builder tierType(String tierType) {
      this.properties.putValue("tier_type", tierType);
      return this;
    }

    public Builder vendorId(String vendorId) {
      // This key is camelCase, while the rest are snake_case.
      this.properties.putValue("vendorId", vendorId);
      return this;
    }
  }
}
