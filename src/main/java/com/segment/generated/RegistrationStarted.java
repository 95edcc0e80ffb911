/*
 * Builds the registration-started event from two optional properties, app_instance and referrer,
 * which the Builder gathers in one Properties map and build passes straight to the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RegistrationStarted extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RegistrationStarted(Properties properties) {
    this.properties = properties;
  }

  /**
   * A user starts the registration flow.
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    /**
     * No check runs here, so an event with an empty map is valid.
     */
    public RegistrationStarted build() {
      return new RegistrationStarted(properties);
    }

    public Builder referrer(String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }
  }
}
