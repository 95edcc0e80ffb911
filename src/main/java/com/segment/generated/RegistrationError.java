/*
 * Builds a registration-error event. The Builder collects app_instance, failure_reason and
 * step_name into one Properties map, and build wraps that same map in a RegistrationError, whose
 * getProperties returns it unchanged.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RegistrationError extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RegistrationError(Properties properties) {
    this.properties = properties;
  }

  /**
   * A user encounters an error while registering.
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    /**
     * No property is required, so build succeeds even on an empty map, and setters called after
     * build still change the built event's map.
     */
    public RegistrationError build() {
      return new RegistrationError(properties);
    }

    public Builder failureReason(String failureReason) {
      this.properties.putValue("failure_reason", failureReason);
      return this;
    }

    public Builder stepName(String stepName) {
      this.properties.putValue("step_name", stepName);
      return this;
    }
  }
}
