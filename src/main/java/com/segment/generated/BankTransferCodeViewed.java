/*
 * Builds a BankTransferCodeViewed event whose Properties map records currency, due date, amount
 * due, invoice id and payment method as set through the Builder. build enforces no required keys,
 * and the event receives the builder's own map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class BankTransferCodeViewed extends BaseEvent {

  public Properties properties;

  public BankTransferCodeViewed(final Properties properties) {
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

    /** Currency type. */
    public Builder currency(String currency) {
      properties.putValue("currency", currency);
      return this;
    }

    /** The date that invoice is due */
    public Builder dueDate(String dueDate) {
      // The due date is stored as the given String, with no parsing or format check.
      properties.putValue("due_date", dueDate);
      return this;
    }

    /** Amount still to be collected on the invoice */
    public Builder invoiceAmountDue(Double invoiceAmountDue) {
      // Kept as a Double object, so a null argument goes to putValue as is rather than failing on
      // unboxing.
      properties.putValue("invoice_amount_due", invoiceAmountDue);
      return this;
    }

    public Builder invoiceId(String invoiceIdBucket) {
      properties.putValue("invoice_id", invoiceIdBucket);
      return this;
    }

    /** The payment method. */
    public Builder paymentMethod(String paymentMethod) {
      properties.putValue("payment_method", paymentMethod);
      return this;
    }

    public BankTransferCodeViewed build() {
      return new BankTransferCodeViewed(properties);
    }
  }
}
