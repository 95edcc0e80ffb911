/*
 * Builds a checkout delivery-date update record as Segment properties. Its setters take typed
 * String, Double or Boolean arguments and store them directly under fixed snake_case keys, with no
 * conversion step. All of them write into one map owned by the Builder, which build() gives to the
 * event for getProperties to return. Keys never set stay absent.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class CheckoutDeliveryDateUpdated extends BaseEvent {

  /**
   * Holds the same map the Builder populated. It is public and reassignable by any holder.
   */
  public Properties properties;

  public CheckoutDeliveryDateUpdated(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Shared by every setter and every build of this Builder. A second call to a setter replaces
     * its earlier entry.
     */
    private final Properties properties = new Properties();

    public Builder cartId(String prop) {
      this.properties.putValue("cart_id", prop);
      return this;
    }

    public Builder currency(String prop) {
      this.properties.putValue("currency", prop);
      return this;
    }

    public Builder deliveryDate(String prop) {
      this.properties.putValue("delivery_date", prop);
      return this;
    }

    public Builder deliveryDateMinimumOrder(Double prop) {
      // Takes a Double, so callers must pass a floating value such as 50.0. An int argument like
      // 50 does not compile here.
      this.properties.putValue("delivery_date_minimum_order", prop);
      return this;
    }

    public Builder deliveryFee(Double prop) {
      this.properties.putValue("delivery_fee", prop);
      return this;
    }

    public Builder deliveryType(String prop) {
      this.properties.putValue("delivery_type", prop);
      return this;
    }

    public Builder isExpressDateAvailable(Boolean prop) {
      this.properties.putValue("is_express_date_available", prop);
      return this;
    }

    public Builder isFlexibleDateAvailable(Boolean prop) {
      this.properties.putValue("is_flexible_date_available", prop);
      return this;
    }

    public Builder isRegularDate(Boolean prop) {
      this.properties.putValue("is_regular_date", prop);
      return this;
    }

    public Builder originalDeliveryDate(String prop) {
      // Stored exactly as the String given. No parsing or comparison with the value set through
      // deliveryDate takes place.
      this.properties.putValue("original_delivery_date", prop);
      return this;
    }

    public Builder pocId(String prop) {
      this.properties.putValue("poc_id", prop);
      return this;
    }

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    public Builder vendorId(String prop) {
      this.properties.putValue("vendor_id", prop);
      return this;
    }

    public Builder referrer(String prop) {
      this.properties.putValue("referrer", prop);
      return this;
    }

    public CheckoutDeliveryDateUpdated build() {
      // No copy is taken, so the built event keeps seeing any later writes through this Builder.
      return new CheckoutDeliveryDateUpdated(properties);
    }
  }
}
