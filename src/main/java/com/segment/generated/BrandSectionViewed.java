/*
 * Describes a viewed brand section as a Properties map built by the nested Builder's chained
 * setters, one key per setter. The map is passed to the event on build. It uses the same nine keys
 * as BrandSectionClicked, including vendorId in camelCase and manufactor_id as spelled. Build
 * requires none of them and shares the map with the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BrandSectionViewed extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public BrandSectionViewed(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public BrandSectionViewed(Properties properties) {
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
     * The key literal manufactor_id must stay identical to the one BrandSectionClicked writes if
     * both events are to be read with one key.
     */
    public Builder manufactorId(String prop) {
      this.properties.putValue("manufactor_id", prop);
      return this;
    }

    /**
     * position is stored as the boxed Long passed in. A null is forwarded to putValue unchanged,
     * since there is no check on it.
     */
    public Builder position(Long prop) {
      this.properties.putValue("position", prop);
      return this;
    }

    /**
    * Constructs a BrandSectionViewed from the arguments
    * @return BrandSectionViewed
    */
    public BrandSectionViewed build() {
      // The event takes this builder's map by reference, so later setter calls on the builder show
      // up in it.
      return new BrandSectionViewed(properties);
    }
  }

}
