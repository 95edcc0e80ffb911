/*
 * Describes one brand entry as a Properties map, built with the same Builder pattern as the
 * events, one key per setter. BrandListViewed converts a list of these into its brands value.
 * vendorId is required at build, and name and position are optional.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BrandsItem extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public BrandsItem(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public BrandsItem(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    public Builder vendorId(String prop) {
      this.properties.putValue("vendorId", prop);
      return this;
    }

    public Builder position(Long prop) {
      this.properties.putValue("position", prop);
      return this;
    }

    public Builder name(String prop) {
      this.properties.putValue("name", prop);
      return this;
    }

    /**
    * Constructs a BrandsItem from the arguments
    * @return BrandsItem
    */
    public BrandsItem build() {
      // Only the presence of a non-null vendorId is tested, and an empty string would pass. For
      // example, new Builder().name("b").position(1L).build() throws IllegalArgumentException.
      if (this.properties.get("vendorId") == null) {
        throw new IllegalArgumentException(
        "BrandsItem missing required property: vendorId"
        );
      }
      return new BrandsItem(properties);
    }
  }

}
