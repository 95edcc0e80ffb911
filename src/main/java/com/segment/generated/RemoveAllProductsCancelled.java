/*
 * Builds the event sent when removing all cart products is cancelled. The Builder collects cart
 * and product fields into one Properties map, with products passed through ListUtils2.copyList,
 * and build refuses to produce an event until cart_id holds a non-null value.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class RemoveAllProductsCancelled extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RemoveAllProductsCancelled(Properties properties) {
    this.properties = properties;
  }

  /**
   * When a user cancels removing all products from cart.
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder batchId(String batchId) {
      this.properties.putValue("batch_id", batchId);
      return this;
    }

    public RemoveAllProductsCancelled build() {
      // The message names the event class, so the thrown IllegalArgumentException shows which
      // builder failed; the map already filled stays in the Builder, so calling cartId and then
      // build again can succeed.
      if (properties.get("cart_id") == null) {
        throw new IllegalArgumentException("RemoveAllProductsCancelled missing required property: cart_id");
      }
      return new RemoveAllProductsCancelled(properties);
    }

    public Builder cartId(String cartId) {
      this.properties.putValue("cart_id", cartId);
      return this;
    }

    /**
     * Stores whatever ListUtils2.copyList returns for the given list, as a raw List of
     * ProductsItem12 items.
     */
    public Builder products(List<ProductsItem12> products) {
      List copy = ListUtils2.copyList(products);
      this.properties.putValue("products", copy);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder totalPriceRemoved(Double totalPriceRemoved) {
      this.properties.putValue("total_price_removed", totalPriceRemoved);
      return this;
    }

    public Builder uniqueSkusRemoved(Long uniqueSkusRemoved) {
      this.properties.putValue("unique_skus_removed", uniqueSkusRemoved);
      return this;
    }

    public Builder vendorId(String vendorId) {
      // Stored under camelCase "vendorId", the only key here with an uppercase letter.
      this.properties.putValue("vendorId", vendorId);
      return this;
    }
  }
}
