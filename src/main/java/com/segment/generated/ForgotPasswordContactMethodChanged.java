/*
 * Records a change of contact method during a password reset. App instance and contact method
 * strings are collected in one Properties map, which build() passes uncopied to the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ForgotPasswordContactMethodChanged extends BaseEvent {
  public ForgotPasswordContactMethodChanged(Properties properties) {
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

    public ForgotPasswordContactMethodChanged build() {
      return new ForgotPasswordContactMethodChanged(properties);
    }

    /**
     * A later call overwrites the earlier contact_method value.
     */
    public Builder contactMethod(String contactMethod) {
      this.properties.putValue("contact_method", contactMethod);
      return this;
    }
  }
}
