/*
 * Records completion of the contact-information step of a password reset. The Builder puts app
 * instance and contact method strings into one Properties map, and build() wraps that map,
 * unchecked, in the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ForgotPasswordContactInformationCompleted extends BaseEvent {
  public ForgotPasswordContactInformationCompleted(Properties properties) {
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

    public ForgotPasswordContactInformationCompleted build() {
      return new ForgotPasswordContactInformationCompleted(properties);
    }

    /**
     * Stored under contact_method, and build() does not require it.
     */
    public Builder contactMethod(String contactMethod) {
      this.properties.putValue("contact_method", contactMethod);
      return this;
    }
  }
}
