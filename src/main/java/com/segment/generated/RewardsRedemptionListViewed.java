/*
 * Builds the event for viewing the list of rewards that can be redeemed. The Builder stores entry
 * method, point balance, referrer, tier type, vendor id and a list of applied filter categories in
 * one Properties map, with the list going through ListUtils2.copyList first. Build wraps that map
 * with no required keys.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class RewardsRedemptionListViewed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RewardsRedemptionListViewed(Properties properties) {
    this.properties = properties;
  }

  /**
   * Triggers when a user views the list of items available for redemption.
   */
  public static class Builder {
    private Properties properties = new Properties();

    /**
     * build does no checks, so it returns an event even if no setter was called.
     */
    public RewardsRedemptionListViewed build() {
      return new RewardsRedemptionListViewed(properties);
    }

    public Builder entryMethod(String entryMethod) {
      this.properties.putValue("entry_method", entryMethod);
      return this;
    }

    /**
     * Stores the list that ListUtils2.copyList returns under "filter_categories_applied". The raw
     * List loses the FilterCategoriesAppliedItem4 element type.
     */
    public Builder filterCategoriesApplied(List<FilterCategoriesAppliedItem4> filterCategoriesApplied) {
      List copy = ListUtils2.copyList(filterCategoriesApplied);
      this.properties.putValue("filter_categories_applied", copy);
      return this;
    }

    public Builder pointBalance(Long pointBalance) {
      // point_balance is a Long here, as in the other rewards events.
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
      // The key is camelCase "vendorId", not vendor_id.
      this.properties.putValue("vendorId", vendorId);
      return this;
    }
  }
}
