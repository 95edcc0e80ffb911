/*
 * Builds the event for a click on a Search-page category tile. The Builder records position,
 * referrer, screen name, store id, tile name and a vendor list in one Properties map, with the
 * list passed through ListUtils2.copyList, and build wraps that map without checks.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class SearchCategoryTilesClicked extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public SearchCategoryTilesClicked(Properties properties) {
    this.properties = properties;
  }

  /**
   * User clicks on category tiles in the Search page.
   */
  public static class Builder {
    private Properties properties = new Properties();

    /**
     * Nothing is required, so any combination of setters, including none, yields an event.
     */
    public SearchCategoryTilesClicked build() {
      return new SearchCategoryTilesClicked(properties);
    }

    /**
     * position is a boxed Long, and no range is checked here.
     */
    public Builder position(Long position) {
      this.properties.putValue("position", position);
      return this;
    }

    public Builder referrer(String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder storeId(String storeId) {
      this.properties.putValue("store_id", storeId);
      return this;
    }

    public Builder tileName(String tileName) {
      this.properties.putValue("tile_name", tileName);
      return this;
    }

    /**
     * Stores ListUtils2.copyList's result under "vendor_list" as a raw List of VendorListItem3.
     */
    public Builder vendorList(List<VendorListItem3> vendorList) {
      List copy = ListUtils2.copyList(vendorList);
      this.properties.putValue("vendor_list", copy);
      return this;
    }
  }
}
