/*
 * Builds the password-submitted event. Each Builder setter puts one value into the Builder's
 * Properties map, and build wraps that map in the event, which getProperties later returns.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RegistrationPasswordSubmitted extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RegistrationPasswordSubmitted(Properties properties) {
    this.properties = properties;
  }

  /**
   * A user completes the password.
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    public RegistrationPasswordSubmitted build() {
      return new RegistrationPasswordSubmitted(properties);
    }

    /**
     * A later call replaces the earlier value, since each key holds one value in the map.
     */
    public Builder passwordDisplayed(Boolean passwordDisplayed) {
      this.properties.putValue("password_displayed", passwordDisplayed);
      return this;
    }
  }
}
