/*
 * Wraps a Properties map holding at most app_instance, set by a chained Builder, in a
 * PersonalInformationUpdateCompleted event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PersonalInformationUpdateCompleted extends BaseEvent {

  public Properties properties;

  public PersonalInformationUpdateCompleted(Properties properties) {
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

    /**
     * No key is required, so build never throws. The built event shares the Builder's map.
     */
    public PersonalInformationUpdateCompleted build() {
      return new PersonalInformationUpdateCompleted(properties);
    }
  }
}
