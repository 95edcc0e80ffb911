/*
 * Wraps app_instance and contact_method values, collected by a chained Builder into one Properties
 * map, in a PersonalInformationUpdateContactVerificationSubmitted event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PersonalInformationUpdateContactVerificationSubmitted extends BaseEvent {

  public Properties properties;

  public PersonalInformationUpdateContactVerificationSubmitted(Properties properties) {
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
     * contactMethod is a free String, and no fixed set of methods is checked.
     */
    public Builder contactMethod(String contactMethod) {
      properties.putValue("contact_method", contactMethod);
      return this;
    }

    public PersonalInformationUpdateContactVerificationSubmitted build() {
      // Both keys are optional, so an empty map is accepted. Setters called after build still
      // change this event's map.
      return new PersonalInformationUpdateContactVerificationSubmitted(properties);
    }
  }
}
