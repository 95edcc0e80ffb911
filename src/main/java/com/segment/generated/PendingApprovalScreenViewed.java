/*
 * Wraps a Properties map that can hold only app_instance, set through a chained Builder, in a
 * PendingApprovalScreenViewed event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PendingApprovalScreenViewed extends BaseEvent {

  public Properties properties;

  public PendingApprovalScreenViewed(Properties properties) {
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

    public Builder appInstance(String appInstance) {
      properties.putValue("app_instance", appInstance);
      return this;
    }

    /**
     * Nothing is required, so build succeeds even if appInstance was never called, yielding an
     * empty map.
     */
    public PendingApprovalScreenViewed build() {
      return new PendingApprovalScreenViewed(properties);
    }
  }
}
