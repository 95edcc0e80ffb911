/*
 * Same payload as the clicked variant: a Builder writes account_id and the credit_* keys into a
 * Properties map, build() wraps it without validation, and getProperties() returns the stored
 * reference.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RecentTransactionsViewed extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  /**
   * Stores the given map itself; the public field can also be reassigned later, and
   * getProperties() returns whatever it then holds.
   */
  public RecentTransactionsViewed(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder accountId(String accountId) {
      properties.putValue("account_id", accountId);
      return this;
    }

    /**
     * Because the builder keeps its map after build(), reusing it for a second event makes both
     * events share one map.
     */
    public RecentTransactionsViewed build() {
      return new RecentTransactionsViewed(properties);
    }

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
