/*
 * Builds the payload for a secondary user role change event. Builder setters fill a Segment
 * Properties map with the app instance, POC id, the two role values and the screen name. build()
 * passes that map to a SecondaryUserRoleChange, whose getProperties() returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class SecondaryUserRoleChange extends BaseEvent {

  public SecondaryUserRoleChange(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    public Builder pocId(String pocId) {
      this.properties.putValue("poc_id", pocId);
      return this;
    }

    /**
     * roleChange and roleCurrent are stored under separate keys, role_change and role_current, so
     * setting one never overwrites the other. Calling the same setter twice keeps only the last
     * value.
     */
    public Builder roleChange(String roleChange) {
      this.properties.putValue("role_change", roleChange);
      return this;
    }

    public Builder roleCurrent(String roleCurrent) {
      this.properties.putValue("role_current", roleCurrent);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * build() needs no required key. It shares the builder's map rather than copying it.
     */
    public SecondaryUserRoleChange build() {
      return new SecondaryUserRoleChange(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
