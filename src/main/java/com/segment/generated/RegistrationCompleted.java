/*
 * Builds an event whose only optional property is app_instance, stored by the Builder in a
 * Properties map that build() wraps and getProperties() returns.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RegistrationCompleted extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RegistrationCompleted(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      properties.putValue("app_instance", appInstance);
      return this;
    }

    /**
     * No checks, so omitting appInstance still yields an event.
     */
    public RegistrationCompleted build() {
      return new RegistrationCompleted(properties);
    }
  }
}
