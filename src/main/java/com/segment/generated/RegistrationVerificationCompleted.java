/*
 * Builds the verification-completed event. The Builder puts app_instance and contact_method into
 * its Properties map, and build wraps that map in the event returned by getProperties.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RegistrationVerificationCompleted extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RegistrationVerificationCompleted(Properties properties) {
    this.properties = properties;
  }

  /**
   * A user correctly inputs verification code.
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    /**
     * The event keeps the Builder's own map, so setter calls made after build still change what it
     * reports.
     */
    public RegistrationVerificationCompleted build() {
      return new RegistrationVerificationCompleted(properties);
    }

    public Builder contactMethod(String contactMethod) {
      this.properties.putValue("contact_method", contactMethod);
      return this;
    }
  }
}
