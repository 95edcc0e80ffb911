/*
 * Builds an AdminLeaveAccount event from a Properties map that Builder setters fill under
 * app_instance, poc_id and screen_name. build performs no checks, so an event with none of these
 * keys set is still produced, and it holds the same map the builder filled.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class AdminLeaveAccount extends BaseEvent {

  public Properties properties;

  public AdminLeaveAccount(final Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return properties;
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

    public Builder pocId(String pocId) {
      properties.putValue("poc_id", pocId);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public AdminLeaveAccount build() {
      return new AdminLeaveAccount(properties);
    }
  }
}
