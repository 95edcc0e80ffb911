package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Event that build() rejects unless both store_id and value_stream are set.
 */
public final class AddAllProducts extends BaseEvent {

  public Properties properties;

  public AddAllProducts(final Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return properties;
  }

  public static class Builder {

    private Properties properties;

    /**
     * Each builder starts with an empty map. Calling a setter again overwrites the earlier value
     * for that key.
     */
    public Builder() {
      properties = new Properties();
    }

    /** The name of the text on the button clicked */
    public Builder buttonLabel(String buttonLabel) {
      properties.putValue("button_label", buttonLabel);
      return this;
    }

    /** ID for the cart to add items to */
    public Builder cartId(String platformCartId) {
      properties.putValue("cart_id", platformCartId);
      return this;
    }

    public Builder currency(String currency) {
      properties.putValue("currency", currency);
      return this;
    }

    public Builder dealId(String dealId) {
      properties.putValue("deal_id", dealId);
      return this;
    }

    public Builder manufactorId(String manufactorId) {
      properties.putValue("manufactor_id", manufactorId);
      return this;
    }

    /** The id of the item that a user added to a cart */
    public Builder platformItemId(String platformItemIdBucket) {
      properties.putValue("platform_item_id", platformItemIdBucket);
      return this;
    }

    /** How the item was recommended to the user */
    public Builder recommendationType(String recommendationType) {
      properties.putValue("recommendation_type", recommendationType);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder storeId(String smStoreIdBucket) {
      properties.putValue("store_id", smStoreIdBucket);
      return this;
    }

    /** The total value of all items added to the cart */
    public Builder totalPriceAdded(Double totalPriceAdded) {
      properties.putValue("total_price_added", totalPriceAdded);
      return this;
    }

    /** The total number of unique items added to the cart */
    public Builder uniqueSkusAdded(Long uniqueSkusAdded) {
      properties.putValue("unique_skus_added", uniqueSkusAdded);
      return this;
    }

    public Builder valueStream(String valueStream) {
      properties.putValue("value_stream", valueStream);
      return this;
    }

    public Builder vendorId(String vendorId) {
      // Keys "vendorId" and "vendorItemId" are camel case, unlike the rest; receivers see them
      // exactly as written.
      properties.putValue("vendorId", vendorId);
      return this;
    }

    /** The id of a manufacturer's vendor item (catalogue) */
    public Builder vendorItemId(String vendorItemId) {
      properties.putValue("vendorItemId", vendorItemId);
      return this;
    }

    /**
     * store_id is checked first, so with both missing the message names only store_id. The
     * builder's map is passed on without copying.
     */
    public AddAllProducts build() {
      if (properties.get("store_id") == null) {
        throw new IllegalArgumentException(
            "AddAllProducts missing required property: store_id");
      }
      if (properties.get("value_stream") == null) {
        throw new IllegalArgumentException(
            "AddAllProducts missing required property: value_stream");
      }
      return new AddAllProducts(properties);
    }
  }
}
