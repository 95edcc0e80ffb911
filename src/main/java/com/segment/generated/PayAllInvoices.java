/*
 * Collects bank, invoice-count, screen and vendor values into a Properties map through a fluent
 * Builder and wraps that map in a PayAllInvoices event. No key is required, so an empty Builder
 * still builds.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PayAllInvoices extends BaseEvent {

  public Properties properties;

  public PayAllInvoices(Properties properties) {
    this.properties = properties;
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {
    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    public Builder bankName(String bankName) {
      properties.putValue("bank_name", bankName);
      return this;
    }

    public Builder closedInvoicesQuantity(Long closedInvoicesQuantity) {
      properties.putValue("closed_invoices_quantity", closedInvoicesQuantity);
      return this;
    }

    public Builder openInvoicesQuantity(Long openInvoicesQuantity) {
      properties.putValue("open_invoices_quantity", openInvoicesQuantity);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder vendorId(String vendorId) {
      // This key is spelled vendorId in camel case, unlike the snake_case keys beside it, so
      // anything reading the map must use that exact string.
      properties.putValue("vendorId", vendorId);
      return this;
    }

    public PayAllInvoices build() {
      return new PayAllInvoices(properties);
    }
  }
}
