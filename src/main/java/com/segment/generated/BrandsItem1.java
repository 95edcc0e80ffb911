/*
 * Describes a brand entry with exactly the same three keys and vendorId check as BrandsItem. Only
 * the type name and the error message differ. The nested Builder fills a Properties map one key
 * per setter and passes that map by reference to the item on build.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BrandsItem1 extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public BrandsItem1(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public BrandsItem1(Properties properties) {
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
    * Constructs a BrandsItem1 from the arguments
    * @return BrandsItem1
    */
    public BrandsItem1 build() {
      // The literal "vendorId" here must match the setter's key. For example, new
      // Builder().vendorId("v1").build() succeeds, while a builder with only name set throws.
      if (this.properties.get("vendorId") == null) {
        throw new IllegalArgumentException(
        "BrandsItem1 missing required property: vendorId"
        );
      }
      return new BrandsItem1(properties);
    }
  }

}
