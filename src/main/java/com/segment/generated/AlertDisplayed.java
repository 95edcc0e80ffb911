package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/** Tracked when the Alert component is displayed on screen */
public final class AlertDisplayed extends BaseEvent {

  /**
   * Public and mutable. getProperties() returns this same object, so changes made through either
   * one are seen by both.
   */
  public Properties properties;

  public AlertDisplayed(final Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return properties;
  }

  public static class Builder {

    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    /** The alert displayed */
    public Builder alertName(String alertName) {
      properties.putValue("alert_name", alertName);
      return this;
    }

    /** The type of the alert */
    public Builder alertType(String alertType) {
      properties.putValue("alert_type", alertType);
      return this;
    }

    public Builder invoiceId(String invoiceIdBucket) {
      properties.putValue("invoice_id", invoiceIdBucket);
      return this;
    }

    /** The item that the alert relates to */
    public Builder itemId(String itemId) {
      // Key "itemId" is camel case, as are "vendorId" and "vendorItemId" below; receivers see them
      // as written.
      properties.putValue("itemId", itemId);
      return this;
    }

    public Builder pocId(String pocIdBucket) {
      properties.putValue("poc_id", pocIdBucket);
      return this;
    }

    /** URL to the previous screen the user was on */
    public Builder referrer(String referrer) {
      properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    /** The unique stock keeping unit used to identify products */
    public Builder sku(String sku) {
      properties.putValue("sku", sku);
      return this;
    }

    public Builder storeId(String smStoreIdBucket) {
      properties.putValue("store_id", smStoreIdBucket);
      return this;
    }

    /** The tier associated with the store */
    public Builder tierType(String tierType) {
      properties.putValue("tier_type", tierType);
      return this;
    }

    public Builder vendorId(String vendorIdBucket) {
      properties.putValue("vendorId", vendorIdBucket);
      return this;
    }

    /** The id of a manufacturer's vendor item (catalogue) */
    public Builder vendorItemId(String vendorItemIdBucket) {
      properties.putValue("vendorItemId", vendorItemIdBucket);
      return this;
    }

    /**
     * Nothing is required here, unlike events that check keys in build(); any subset of setters is
     * accepted.
     */
    public AlertDisplayed build() {
      return new AlertDisplayed(properties);
    }
  }
}
