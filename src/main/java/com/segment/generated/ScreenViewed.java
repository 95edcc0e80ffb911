/*
 * Builds the screen-view event sent when an app screen loads. The Builder gathers account, brand,
 * credit, delivery, redesign flag, subtotal, shipping, point balance, referrer and session-link
 * values into one Properties map, and build wraps that map in a ScreenViewed without checking any
 * of them.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ScreenViewed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public ScreenViewed(Properties properties) {
    this.properties = properties;
  }

  /**
   * Triggered whenever any screen of the App is loaded
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder accountId(String accountId) {
      this.properties.putValue("account_id", accountId);
      return this;
    }

    public Builder brand(String brand) {
      this.properties.putValue("brand", brand);
      return this;
    }

    /**
     * No key is required, and the event receives the Builder's map itself, so setters called
     * afterwards still change it.
     */
    public ScreenViewed build() {
      return new ScreenViewed(properties);
    }

    /**
     * credit_available, credit_total, order_subtotal and shipping are stored as boxed Double,
     * while point_balance is stored as Long.
     */
    public Builder creditAvailable(Double creditAvailable) {
      this.properties.putValue("credit_available", creditAvailable);
      return this;
    }

    public Builder creditTotal(Double creditTotal) {
      this.properties.putValue("credit_total", creditTotal);
      return this;
    }

    public Builder deliveryDate(String deliveryDate) {
      this.properties.putValue("delivery_date", deliveryDate);
      return this;
    }

    public Builder fsSessionUrl(String fsSessionUrl) {
      // The key is "FSSessionURL", mixed case unlike every other key in this builder, so the Java
      // name fsSessionUrl differs from the stored key.
      this.properties.putValue("FSSessionURL", fsSessionUrl);
      return this;
    }

    public Builder isRedesign(Boolean isRedesign) {
      this.properties.putValue("is_redesign", isRedesign);
      return this;
    }

    public Builder orderSubtotal(Double orderSubtotal) {
      this.properties.putValue("order_subtotal", orderSubtotal);
      return this;
    }

    public Builder pointBalance(Long pointBalance) {
      this.properties.putValue("point_balance", pointBalance);
      return this;
    }

    public Builder referrer(String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    public Builder shipping(Double shipping) {
      this.properties.putValue("shipping", shipping);
      return this;
    }
  }
}
