/*
 * Builds the payload for a secondary user delete event. Builder setters store the app instance,
 * POC id and screen name in a Segment Properties map under snake_case keys. build() passes that
 * map to the SecondaryUserDelete constructor, and getProperties() returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class SecondaryUserDelete extends BaseEvent {

  public SecondaryUserDelete(Properties properties) {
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

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * No key is checked here, so an empty map is accepted. Because the map is not copied, calling
     * setters on this builder after build() also alters the event it returned.
     */
    public SecondaryUserDelete build() {
      return new SecondaryUserDelete(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
