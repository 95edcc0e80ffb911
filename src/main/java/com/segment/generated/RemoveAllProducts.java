/*
 * Builds the remove-all-products cart event. Each of the Builder's setters puts one typed value
 * into a shared Properties map, with the products setter storing a list produced by
 * ListUtils2.copyList. Build checks that cart_id is set before wrapping the same map in a
 * RemoveAllProducts, and every other property is optional.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class RemoveAllProducts extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RemoveAllProducts(Properties properties) {
    this.properties = properties;
  }

  /**
   * When a user removes all products from cart.
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder batchId(String batchId) {
      this.properties.putValue("batch_id", batchId);
      return this;
    }

    public RemoveAllProducts build() {
      // The map's get returns null both when cartId was never called and when it was called with
      // null, so either case throws here; for example, a builder given only currency and
      // screen_name fails.
      if (properties.get("cart_id") == null) {
        throw new IllegalArgumentException("RemoveAllProducts missing required property: cart_id");
      }
      return new RemoveAllProducts(properties);
    }

    public Builder buttonLabel(String buttonLabel) {
      this.properties.putValue("button_label", buttonLabel);
      return this;
    }

    public Builder cartId(String cartId) {
      this.properties.putValue("cart_id", cartId);
      return this;
    }

    public Builder currency(String currency) {
      this.properties.putValue("currency", currency);
      return this;
    }

    /**
     * Stores the list returned by ListUtils2.copyList under "products". The raw List type drops the
     * ProductsItem11 element type.
     */
    public Builder products(List<ProductsItem11> products) {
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
      // This key is camelCase "vendorId", unlike the snake_case keys beside it, so readers of the
      // map must use that exact spelling.
      this.properties.putValue("vendorId", vendorId);
      return this;
    }
  }
}
