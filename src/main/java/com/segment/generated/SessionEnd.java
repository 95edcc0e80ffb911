/*
 * Builds the payload for a session end event. Builder setters put the external flag, POC country
 * and id, referrer, screen, unique user id, user country, role and timezone into one Segment
 * Properties map. build() wraps the map in a SessionEnd that returns it from getProperties(). It
 * uses the same nine keys as SessionStart, so start and end payloads line up key for key.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class SessionEnd extends BaseEvent {

  public SessionEnd(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    /**
     * is_external holds a boxed Boolean, the only non-String value in this payload.
     */
    public Builder isExternal(Boolean isExternal) {
      this.properties.putValue("is_external", isExternal);
      return this;
    }

    /**
     * poc_country and user_country are distinct keys, so the POC's country and the user's country
     * can differ within one event.
     */
    public Builder pocCountry(String pocCountry) {
      this.properties.putValue("poc_country", pocCountry);
      return this;
    }

    public Builder pocId(String pocId) {
      this.properties.putValue("poc_id", pocId);
      return this;
    }

    public Builder referrer(String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder uniqueUserId(String uniqueUserId) {
      this.properties.putValue("unique_user_id", uniqueUserId);
      return this;
    }

    public Builder userCountry(String userCountry) {
      this.properties.putValue("user_country", userCountry);
      return this;
    }

    public Builder userRole(String userRole) {
      this.properties.putValue("user_role", userRole);
      return this;
    }

    public Builder userTimezone(String userTimezone) {
      this.properties.putValue("user_timezone", userTimezone);
      return this;
    }

    /**
     * No key is validated, and the event shares the builder's map instead of copying it.
     */
    public SessionEnd build() {
      return new SessionEnd(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
