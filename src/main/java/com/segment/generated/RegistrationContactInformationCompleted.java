/*
 * Carries app_instance and contact_method in a Properties map: chained Builder setters fill the
 * map in any order, build() wraps it without validation, and getProperties() returns the stored
 * reference.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RegistrationContactInformationCompleted extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RegistrationContactInformationCompleted(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      properties.putValue("app_instance", appInstance);
      return this;
    }

    public RegistrationContactInformationCompleted build() {
      return new RegistrationContactInformationCompleted(properties);
    }

    /**
     * contact_method is free text here; nothing limits it to a set of methods.
     */
    public Builder contactMethod(String contactMethod) {
      properties.putValue("contact_method", contactMethod);
      return this;
    }
  }
}
