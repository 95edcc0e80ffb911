/*
 * Builds a checkout-started record as Segment properties. Each Builder setter converts its
 * argument with ListUtils2.toPropertyValue and writes it under a fixed key in one map the Builder
 * owns. build() passes that map to the event, whose getProperties returns it. Setters can run in
 * any order and any subset. No totals are computed or cross-checked here, so revenue, shipping,
 * tax and total are each stored exactly as their callers supply them.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class CheckoutStarted extends BaseEvent {

  /**
   * Public and not final, and it is the same object the Builder filled, so edits through either
   * reference are visible to both.
   */
  public Properties properties;

  public CheckoutStarted(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Created once per Builder and written by every setter. A key set twice keeps only its last
     * converted value.
     */
    private final Properties properties = new Properties();

    public Builder batchId(Object batchId) {
      properties.putValue("batch_id", ListUtils2.toPropertyValue(batchId));
      return this;
    }

    public Builder cartId(Object cartId) {
      properties.putValue("cart_id", ListUtils2.toPropertyValue(cartId));
      return this;
    }

    public Builder currency(Object currency) {
      properties.putValue("currency", ListUtils2.toPropertyValue(currency));
      return this;
    }

    public Builder deliveryDate(Object deliveryDate) {
      properties.putValue("delivery_date", ListUtils2.toPropertyValue(deliveryDate));
      return this;
    }

    public Builder emptyTotal(Object emptyTotal) {
      // Stored independently of total: emptyTotal(0) and total(0) each write their own key, and
      // neither value is derived from the other.
      properties.putValue("empty_total", ListUtils2.toPropertyValue(emptyTotal));
      return this;
    }

    public Builder isFlexibleDateAvailable(Object isFlexibleDateAvailable) {
      properties.putValue("is_flexible_date_available", ListUtils2.toPropertyValue(isFlexibleDateAvailable));
      return this;
    }

    public Builder isPoNumberRequired(Object isPoNumberRequired) {
      properties.putValue("is_po_number_required", ListUtils2.toPropertyValue(isPoNumberRequired));
      return this;
    }

    public Builder orderMinimumStatus(Object orderMinimumStatus) {
      properties.putValue("order_minimum_status", ListUtils2.toPropertyValue(orderMinimumStatus));
      return this;
    }

    public Builder products(Object products) {
      // Accepts any Object, and the conversion decides how a list of products is represented in
      // the map.
      properties.putValue("products", ListUtils2.toPropertyValue(products));
      return this;
    }

    public Builder promotionCode(Object promotionCode) {
      properties.putValue("promotion_code", ListUtils2.toPropertyValue(promotionCode));
      return this;
    }

    public Builder referrer(Object referrer) {
      properties.putValue("referrer", ListUtils2.toPropertyValue(referrer));
      return this;
    }

    public Builder revenue(Object revenue) {
      properties.putValue("revenue", ListUtils2.toPropertyValue(revenue));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder shipping(Object shipping) {
      properties.putValue("shipping", ListUtils2.toPropertyValue(shipping));
      return this;
    }

    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    public Builder tax(Object tax) {
      properties.putValue("tax", ListUtils2.toPropertyValue(tax));
      return this;
    }

    public Builder total(Object total) {
      properties.putValue("total", ListUtils2.toPropertyValue(total));
      return this;
    }

    public Builder vendorId(Object vendorId) {
      // The key is camel-case vendorId, unlike the snake_case keys around it, so readers must use
      // that spelling for this event.
      properties.putValue("vendorId", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    public CheckoutStarted build() {
      // Wraps the Builder's own map without copying it, so further setter calls on this Builder
      // alter the returned event.
      return new CheckoutStarted(properties);
    }
  }
}
