package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Landing-page view event with POC and user context. All ten keys are optional, and build() checks
 * none of them.
 */
public final class LandingPageViewed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    // Returns the live map, so edits through it change this event.
    return properties;
  }

  public LandingPageViewed(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public LandingPageViewed(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link LandingPageViewed}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * Flag that works as a discriminator between internal and external links. If it is &#39;true&#39;, the view is external to AIR
     */
    public Builder isExternal(Boolean is_external) {
      // A boxed Boolean. Leaving it unset omits the key, which is not the same as storing false.
      this.properties.putValue("is_external", is_external);
      return this;
    }

    /**
     * Identifier of the POC country. If the user is from MSS, this property is not filled
     */
    public Builder pocCountry(String poc_country) {
      // The builder does not enforce the MSS rule above. Callers must skip this setter for those
      // users.
      this.properties.putValue("poc_country", poc_country);
      return this;
    }

    /**
     * Identifier of the POC from which the user comes 
     */
    public Builder pocId(String poc_id) {
      this.properties.putValue("poc_id", poc_id);
      return this;
    }

    /**
     * URL of the previous location
     */
    public Builder referrer(String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    /**
     * Input field with the user&#39;s current valid URL within the BO
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    /**
     * Section previous location
     */
    public Builder sectionName(String section_name) {
      this.properties.putValue("section_name", section_name);
      return this;
    }

    /**
     * User unique identifier (hashed)
     */
    public Builder uniqueUserId(String unique_user_id) {
      // Stored as passed. No hashing happens here, so callers pass the value already hashed.
      this.properties.putValue("unique_user_id", unique_user_id);
      return this;
    }

    /**
     * Company country. empty string for BBO users
     */
    public Builder userCountry(String user_country) {
      this.properties.putValue("user_country", user_country);
      return this;
    }

    /**
     * Identifier of the user role name 
     */
    public Builder userRole(String user_role) {
      this.properties.putValue("user_role", user_role);
      return this;
    }

    /**
     * Timezone where the user is in
     */
    public Builder userTimezone(String user_timezone) {
      this.properties.putValue("user_timezone", user_timezone);
      return this;
    }

    public LandingPageViewed build() {
      // Hands over the builder's map, so reusing the builder shares that map.
      return new LandingPageViewed(properties, null );
    }
  }
}
