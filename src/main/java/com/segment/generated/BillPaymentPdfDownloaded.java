/*
 * Records a bill-payment PDF download as a Properties map. The nested Builder fills the map, one
 * key per chained setter, and hands it to the event on build. The event keeps the builder's own
 * map object rather than a copy, so setters called after build still change the built event.
 * vendorId is the only key build insists on.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BillPaymentPdfDownloaded extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public BillPaymentPdfDownloaded(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public BillPaymentPdfDownloaded(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    public Builder vendorId(String prop) {
      this.properties.putValue("vendorId", prop);
      return this;
    }

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    public Builder invoiceId(String prop) {
      this.properties.putValue("invoice_id", prop);
      return this;
    }

    /**
    * Constructs a BillPaymentPdfDownloaded from the arguments
    * @return BillPaymentPdfDownloaded
    */
    public BillPaymentPdfDownloaded build() {
      // The check reads the same "vendorId" literal the setter writes, so the two must change
      // together. For example, new Builder().invoiceId("i1").build() throws here because only
      // invoice_id is set.
      if (this.properties.get("vendorId") == null) {
        throw new IllegalArgumentException(
        "BillPaymentPdfDownloaded missing required property: vendorId"
        );
      }
      return new BillPaymentPdfDownloaded(properties);
    }
  }

}
