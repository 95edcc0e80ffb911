/*
 * Builds the event for opening the remove-all-products modal. Setters add batch, cart, screen,
 * price, SKU count, vendor and product-list values to the Builder's Properties map, and build
 * requires cart_id to be present before wrapping that same map in the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class RemoveAllProductsOpened extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RemoveAllProductsOpened(Properties properties) {
    this.properties = properties;
  }

  /**
   * remove all product modal opened
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder batchId(String batchId) {
      this.properties.putValue("batch_id", batchId);
      return this;
    }

    public RemoveAllProductsOpened build() {
      // Only cart_id is checked; a null from get means the key is absent or holds null, and both
      // cases throw before any event is created.
      if (properties.get("cart_id") == null) {
        throw new IllegalArgumentException("RemoveAllProductsOpened missing required property: cart_id");
      }
      return new RemoveAllProductsOpened(properties);
    }

    public Builder cartId(String cartId) {
      this.properties.putValue("cart_id", cartId);
      return this;
    }

    /**
     * The ProductsItem13 list is passed through ListUtils2.copyList before it is stored.
     */
    public Builder products(List<ProductsItem13> products) {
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
      // The count is stored as a boxed Long, unlike the Double used for total_price_removed.
      this.properties.putValue("unique_skus_removed", uniqueSkusRemoved);
      return this;
    }

    public Builder vendorId(String vendorId) {
      this.properties.putValue("vendorId", vendorId);
      return this;
    }
  }
}
