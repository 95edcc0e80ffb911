/*
 * Captures a view of an accounts-payable page. The Builder stores a serialized invoice list, the
 * page number, the per-page item count and the screen name in one Properties map, and build()
 * wraps that map in the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class FinancialAccountsPayableViewed extends BaseEvent {
  public FinancialAccountsPayableViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public FinancialAccountsPayableViewed build() {
      return new FinancialAccountsPayableViewed(properties);
    }

    /**
     * Stores the result of ListUtils2.serializeList rather than the InvoicesItem1 objects
     * themselves.
     */
    public Builder invoices(List<InvoicesItem1> invoices) {
      List serializedList = ListUtils2.serializeList(invoices);
      this.properties.putValue("invoices", serializedList);
      return this;
    }

    public Builder pageItemCount(Long pageItemCount) {
      this.properties.putValue("page_item_count", pageItemCount);
      return this;
    }

    /**
     * The trailing underscore is only in the Java name; the value is stored under the plain key
     * page.
     */
    public Builder page_(Long page_) {
      this.properties.putValue("page", page_);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }
  }
}
