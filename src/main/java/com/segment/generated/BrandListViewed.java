/*
 * Captures a viewed brand list as a Properties map filled by the nested Builder's chained setters,
 * one key per setter. The Builder passes the map to the event on build. Keys are snake_case except
 * vendor-style keys, and brands holds a converted list of BrandsItem values. Build checks no key,
 * so any subset of setters, including none, succeeds.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ListUtils2;

public final class BrandListViewed extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public BrandListViewed(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public BrandListViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    public Builder listId(String prop) {
      this.properties.putValue("list_id", prop);
      return this;
    }

    public Builder storeId(String prop) {
      this.properties.putValue("store_id", prop);
      return this;
    }

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    public Builder referrer(String prop) {
      this.properties.putValue("referrer", prop);
      return this;
    }

    public Builder category(String prop) {
      this.properties.putValue("category", prop);
      return this;
    }

    public Builder tileName(String prop) {
      this.properties.putValue("tile_name", prop);
      return this;
    }

    public Builder brands(List<BrandsItem> prop) {
      // The BrandsItem list is handed to ListUtils2.toPropertiesList, and its result is stored
      // under brands. Each BrandsItem passed here was built separately and needed a vendorId at
      // that point.
      List list = ListUtils2.toPropertiesList(prop);
      this.properties.putValue("brands", list);
      return this;
    }

    /**
    * Constructs a BrandListViewed from the arguments
    * @return BrandListViewed
    */
    public BrandListViewed build() {
      // The same map object goes into the event, so calling setters on this builder after build
      // alters the built event as well.
      return new BrandListViewed(properties);
    }
  }

}
