/*
 * Builds the payload for a failed service rating load. Builder setters put the app instance,
 * failure reason, POC id, step name, ticket id and vendor id into a Segment Properties map.
 * build() refuses to produce a ServiceRatingLoadFailed unless a vendor id is present, then wraps
 * the map for getProperties() to return.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ServiceRatingLoadFailed extends BaseEvent {

  public ServiceRatingLoadFailed(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    public Builder failureReason(String failureReason) {
      this.properties.putValue("failure_reason", failureReason);
      return this;
    }

    public Builder pocId(String pocId) {
      this.properties.putValue("poc_id", pocId);
      return this;
    }

    public Builder stepName(String stepName) {
      this.properties.putValue("step_name", stepName);
      return this;
    }

    public Builder ticketId(String ticketId) {
      this.properties.putValue("ticket_id", ticketId);
      return this;
    }

    /**
     * This key is camelCase vendorId, unlike the snake_case keys beside it. build() looks up this
     * exact spelling, so renaming either side breaks the required-key check.
     */
    public Builder vendorId(String vendorId) {
      this.properties.putValue("vendorId", vendorId);
      return this;
    }

    public ServiceRatingLoadFailed build() {
      // get("vendorId") yields null when vendorId(...) was never called, so build() throws
      // IllegalArgumentException naming the missing key instead of returning an event without it.
      // All other keys stay optional.
      if (properties.get("vendorId") == null) {
        throw new IllegalArgumentException("ServiceRatingLoadFailed missing required property: vendorId");
      }
      return new ServiceRatingLoadFailed(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
