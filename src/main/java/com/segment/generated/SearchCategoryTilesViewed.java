/*
 * Builds the event for the Search page's category tiles becoming visible. It takes the same six
 * keys as SearchCategoryTilesClicked, with vendor_list typed as VendorListItem4 instead of
 * VendorListItem3, and build passes the Builder's Properties map to the event without validation.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class SearchCategoryTilesViewed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public SearchCategoryTilesViewed(Properties properties) {
    this.properties = properties;
  }

  /**
   * User loads the Search page and the category tiles become visible.
   */
  public static class Builder {
    private Properties properties = new Properties();

    /**
     * The built event shares this map with the Builder, so a reused Builder changes earlier events
     * too.
     */
    public SearchCategoryTilesViewed build() {
      return new SearchCategoryTilesViewed(properties);
    }

    /**
     * No bounds are enforced on position, and any Long value is stored as given.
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
     * The stored value is what ListUtils2.copyList returns for the given list, and the raw List
     * drops the element type.
     */
    public Builder vendorList(List<VendorListItem4> vendorList) {
      List copy = ListUtils2.copyList(vendorList);
      this.properties.putValue("vendor_list", copy);
      return this;
    }
  }
}
