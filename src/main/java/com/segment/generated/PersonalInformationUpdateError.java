/*
 * Wraps a Properties map of app_instance, failure_reason, field_name and step_name in a
 * PersonalInformationUpdateError event. Chained Builder setters fill the map, each overwriting its
 * key on a repeat call.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PersonalInformationUpdateError extends BaseEvent {

  public Properties properties;

  public PersonalInformationUpdateError(Properties properties) {
    this.properties = properties;
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {
    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    public Builder appInstance(String appInstance) {
      properties.putValue("app_instance", appInstance);
      return this;
    }

    public Builder failureReason(String failureReason) {
      properties.putValue("failure_reason", failureReason);
      return this;
    }

    /**
     * field_name and step_name are independent keys, so either may be set without the other.
     */
    public Builder fieldName(String fieldName) {
      properties.putValue("field_name", fieldName);
      return this;
    }

    public Builder stepName(String stepName) {
      properties.putValue("step_name", stepName);
      return this;
    }

    public PersonalInformationUpdateError build() {
      // Nothing is validated, so an error event without failure_reason still builds.
      return new PersonalInformationUpdateError(properties);
    }
  }
}
