/*
 * Builds the payload for a service rating modal view. The Builder collects the app instance, entry
 * method, POC id, screen name and vendor id in a Segment Properties map. build() demands the
 * vendor id before creating a ServiceRatingModalViewed that returns the map from getProperties().
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ServiceRatingModalViewed extends BaseEvent {

  public ServiceRatingModalViewed(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    public Builder entryMethod(String entryMethod) {
      this.properties.putValue("entry_method", entryMethod);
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
     * Stored under camelCase vendorId, the same spelling that build() checks, while the other keys
     * use snake_case.
     */
    public Builder vendorId(String vendorId) {
      this.properties.putValue("vendorId", vendorId);
      return this;
    }

    public ServiceRatingModalViewed build() {
      // For example, a builder with only pocId("p1") set has no vendorId entry, so get returns
      // null and build() throws IllegalArgumentException.
      if (properties.get("vendorId") == null) {
        throw new IllegalArgumentException("ServiceRatingModalViewed missing required property: vendorId");
      }
      return new ServiceRatingModalViewed(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
