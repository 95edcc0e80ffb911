/*
 * Builds the name-screen-completed event by putting app_instance and contact_method into a
 * Properties map held by the Builder, and build hands that map, not a copy, to the event
 * constructor.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RegistrationNameCompleted extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RegistrationNameCompleted(Properties properties) {
    this.properties = properties;
  }

  /**
   * A user completes the name Screen.
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    /**
     * Calling build twice yields two events sharing one map, so later setter calls show up in
     * both.
     */
    public RegistrationNameCompleted build() {
      return new RegistrationNameCompleted(properties);
    }

    public Builder contactMethod(String contactMethod) {
      this.properties.putValue("contact_method", contactMethod);
      return this;
    }
  }
}
