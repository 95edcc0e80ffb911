/*
 * Records a completed password reset whose Properties map holds at most an app_instance string.
 * build() passes that map to the event without any checks.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ForgotPasswordCompleted extends BaseEvent {
  public ForgotPasswordCompleted(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    /**
     * Returns an event with an empty map if appInstance was never called.
     */
    public ForgotPasswordCompleted build() {
      return new ForgotPasswordCompleted(properties);
    }
  }
}
