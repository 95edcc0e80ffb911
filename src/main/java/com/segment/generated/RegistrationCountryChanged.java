/*
 * Records a country change with app_instance and registration_country stored in a Properties map
 * by a chained Builder; build() wraps the map without checks and getProperties() returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RegistrationCountryChanged extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RegistrationCountryChanged(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      properties.putValue("app_instance", appInstance);
      return this;
    }

    public RegistrationCountryChanged build() {
      return new RegistrationCountryChanged(properties);
    }

    /**
     * The country is stored as the caller's string, with no format or code check.
     */
    public Builder registrationCountry(String registrationCountry) {
      properties.putValue("registration_country", registrationCountry);
      return this;
    }
  }
}
