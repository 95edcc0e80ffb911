/*
 * Captures a brand click as a Properties map that the nested Builder fills through chained setters
 * and passes by reference into the event on build. Each setter writes one key, and a later call
 * with the same key replaces the earlier value. Keys are snake_case except vendorId, which is
 * stored under "vendorId". No key is checked, so a fresh builder builds an event with an empty
 * map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ListUtils2;

public final class BrandClicked extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public BrandClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public BrandClicked(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    public Builder storeId(String prop) {
      this.properties.putValue("store_id", prop);
      return this;
    }

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    public Builder tileName(String prop) {
      this.properties.putValue("tile_name", prop);
      return this;
    }

    public Builder category(String prop) {
      this.properties.putValue("category", prop);
      return this;
    }

    public Builder vendorId(String prop) {
      this.properties.putValue("vendorId", prop);
      return this;
    }

    public Builder brandName(String prop) {
      this.properties.putValue("brand_name", prop);
      return this;
    }

    public Builder position(Long prop) {
      this.properties.putValue("position", prop);
      return this;
    }

    public Builder vendorList(List<VendorListItem> prop) {
      // The vendor items go through ListUtils2.toPropertiesList, and that helper's result is what
      // gets stored under vendor_list. The raw List type accepts whatever the helper returns.
      List list = ListUtils2.toPropertiesList(prop);
      this.properties.putValue("vendor_list", list);
      return this;
    }

    /**
    * Constructs a BrandClicked from the arguments
    * @return BrandClicked
    */
    public BrandClicked build() {
      // The builder's map is passed in as is, so reusing this builder after build changes the
      // earlier event too.
      return new BrandClicked(properties);
    }
  }

}
