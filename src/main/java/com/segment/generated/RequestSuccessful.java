/*
 * Builds the request-succeeded event from up to five string properties, db_id, db_name,
 * request_name, screen_name and section_name, which the Builder collects in one Properties map
 * that build hands unchanged to the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RequestSuccessful extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RequestSuccessful(Properties properties) {
    this.properties = properties;
  }

  /**
   * A user's request completes successfully.
   */
  public static class Builder {
    private Properties properties = new Properties();

    /**
     * Because the event and the Builder share the map, reusing one Builder for a second request
     * also alters the first event's properties.
     */
    public RequestSuccessful build() {
      return new RequestSuccessful(properties);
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
