/*
 * Same two keys as the contact-information event, app_instance and contact_method, collected by a
 * chained Builder into a Properties map that build() wraps unchecked and getProperties() returns.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RegistrationContactMethodChanged extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RegistrationContactMethodChanged(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    /**
     * Shared with the built event; reuse of the builder after build() edits that event's map.
     */
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      properties.putValue("app_instance", appInstance);
      return this;
    }

    public RegistrationContactMethodChanged build() {
      return new RegistrationContactMethodChanged(properties);
    }

    public Builder contactMethod(String contactMethod) {
      properties.putValue("contact_method", contactMethod);
      return this;
    }
  }
}
