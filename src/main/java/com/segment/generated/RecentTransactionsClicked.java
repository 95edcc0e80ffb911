/*
 * Builds an event carrying an account id and five credit figures in a Properties map. The nested
 * Builder's setters each write one snake_case key and return the builder, build() hands over the
 * accumulated map without checks, and getProperties() exposes it to BaseEvent.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RecentTransactionsClicked extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RecentTransactionsClicked(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    /**
     * Created once per builder; every setter and the event that build() returns share this
     * instance.
     */
    private Properties properties = new Properties();

    public Builder accountId(String accountId) {
      properties.putValue("account_id", accountId);
      return this;
    }

    public RecentTransactionsClicked build() {
      return new RecentTransactionsClicked(properties);
    }

    /**
     * Credit amounts are boxed Doubles stored as given, with no range or sign check, so negative
     * values are kept unchanged.
     */
    public Builder creditAvailable(Double creditAvailable) {
      properties.putValue("credit_available", creditAvailable);
      return this;
    }

    public Builder creditBalance(Double creditBalance) {
      properties.putValue("credit_balance", creditBalance);
      return this;
    }

    public Builder creditConsumption(Double creditConsumption) {
      properties.putValue("credit_consumption", creditConsumption);
      return this;
    }

    public Builder creditOverdue(Double creditOverdue) {
      properties.putValue("credit_overdue", creditOverdue);
      return this;
    }

    public Builder creditTotal(Double creditTotal) {
      properties.putValue("credit_total", creditTotal);
      return this;
    }
  }
}
