/*
 * Builds the request-failed event. The Builder records db_id, db_name, request_name, screen_name
 * and section_name in one Properties map, and build wraps that map in a RequestFailed whose
 * getProperties returns it. The keys match those of RequestSuccessful.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RequestFailed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RequestFailed(Properties properties) {
    this.properties = properties;
  }

  /**
   * A user's request returns an error.
   */
  public static class Builder {
    private Properties properties = new Properties();

    /**
     * Nothing is required, so build never throws; it passes the Builder's map itself, not a copy.
     */
    public RequestFailed build() {
      return new RequestFailed(properties);
    }

    public Builder dbId(String dbId) {
      this.properties.putValue("db_id", dbId);
      return this;
    }

    public Builder dbName(String dbName) {
      this.properties.putValue("db_name", dbName);
      return this;
    }

    public Builder requestName(String requestName) {
      this.properties.putValue("request_name", requestName);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder sectionName(String sectionName) {
      this.properties.putValue("section_name", sectionName);
      return this;
    }
  }
}
