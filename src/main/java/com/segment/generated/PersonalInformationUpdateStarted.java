/*
 * Wraps app_instance, field_name and referrer values, gathered by a chained Builder in one
 * Properties map, in a PersonalInformationUpdateStarted event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PersonalInformationUpdateStarted extends BaseEvent {

  public Properties properties;

  public PersonalInformationUpdateStarted(Properties properties) {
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

    public Builder fieldName(String fieldName) {
      properties.putValue("field_name", fieldName);
      return this;
    }

    public Builder referrer(String referrer) {
      properties.putValue("referrer", referrer);
      return this;
    }

    public PersonalInformationUpdateStarted build() {
      // No key is required. The event receives the Builder's map itself, so reusing the Builder
      // for a second build yields two events sharing one map.
      return new PersonalInformationUpdateStarted(properties);
    }
  }
}
