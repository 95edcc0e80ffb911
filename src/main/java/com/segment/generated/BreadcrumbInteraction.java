/*
 * Records a breadcrumb interaction as a Properties map. The nested Builder writes the map one key
 * per chained setter and hands it to the event on build. Six keys are available, all snake_case
 * except vendorId. Build requires none of them, so an empty event is possible, and the event
 * shares the builder's map object.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BreadcrumbInteraction extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public BreadcrumbInteraction(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public BreadcrumbInteraction(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    public Builder storeId(String prop) {
      this.properties.putValue("store_id", prop);
      return this;
    }

    public Builder category(String prop) {
      this.properties.putValue("category", prop);
      return this;
    }

    public Builder breadcrumbName(String prop) {
      this.properties.putValue("breadcrumb_name", prop);
      return this;
    }

    public Builder referrer(String prop) {
      this.properties.putValue("referrer", prop);
      return this;
    }

    /**
     * The key is "vendorId" in camelCase, matching the other event classes that write vendorId,
     * not the snake_case used by the rest of this builder.
     */
    public Builder vendorId(String prop) {
      this.properties.putValue("vendorId", prop);
      return this;
    }

    /**
    * Constructs a BreadcrumbInteraction from the arguments
    * @return BreadcrumbInteraction
    */
    public BreadcrumbInteraction build() {
      // The event receives this builder's map directly, so the builder should not be reused for a
      // second event.
      return new BreadcrumbInteraction(properties);
    }
  }

}
