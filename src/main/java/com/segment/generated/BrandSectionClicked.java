/*
 * Describes a click on a brand section as a Properties map that the nested Builder fills, one key
 * per chained setter, and hands over on build. Its builder writes the same nine keys as
 * BrandSectionViewed's builder, so the two differ only in event type. No key is required, and the
 * built event shares the builder's map object.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BrandSectionClicked extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public BrandSectionClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public BrandSectionClicked(Properties properties) {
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

    public Builder vendorId(String prop) {
      this.properties.putValue("vendorId", prop);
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

    public Builder brand(String prop) {
      this.properties.putValue("brand", prop);
      return this;
    }

    public Builder businessModel(String prop) {
      this.properties.putValue("business_model", prop);
      return this;
    }

    /**
     * The literal manufactor_id is the key the event carries, so correcting its spelling here
     * changes the key that readers of the event see.
     */
    public Builder manufactorId(String prop) {
      this.properties.putValue("manufactor_id", prop);
      return this;
    }

    public Builder position(Long prop) {
      // position is a boxed Long and is stored as given, with no range check. For example,
      // position(-1L) is kept as -1.
      this.properties.putValue("position", prop);
      return this;
    }

    /**
    * Constructs a BrandSectionClicked from the arguments
    * @return BrandSectionClicked
    */
    public BrandSectionClicked build() {
      // Nothing is validated here, and the event receives the builder's map rather than a copy.
      return new BrandSectionClicked(properties);
    }
  }

}
