package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Tutorial-finished event. Its keys match the Closed and Opened events, and none of them is
 * required.
 */
public final class LeaderboardTutorialFinished extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    // Returns the live map, so edits through it change this event.
    return properties;
  }

  public LeaderboardTutorialFinished(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public LeaderboardTutorialFinished(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link LeaderboardTutorialFinished}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * Flag that works as a discriminator between internal and external links. if it is true, the view is external to AIR
     */
    public Builder isExternal(Boolean is_external) {
      // A boxed Boolean. Leaving it unset omits the key, which is not the same as storing false.
      this.properties.putValue("is_external", is_external);
      return this;
    }

    /**
     * Identifier of the POC country. If the user is from MSS, this property shall NOT be filled 
     */
    public Builder pocCountry(String poc_country) {
      // The MSS rule above is not enforced here. Callers must skip this setter for those users.
      this.properties.putValue("poc_country", poc_country);
      return this;
    }

    /**
     * Identifier of the POC from which user comes 
     */
    public Builder pocId(String poc_id) {
      this.properties.putValue("poc_id", poc_id);
      return this;
    }

    /**
     * Name of the pop up generating the event
     */
    public Builder popupName(String popup_name) {
      this.properties.putValue("popup_name", popup_name);
      return this;
    }

    /**
     * URL of the previous location.
     */
    public Builder referrer(String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    /**
     * Name of the section generating the event
     */
    public Builder sectionId(String section_id) {
      this.properties.putValue("section_id", section_id);
      return this;
    }

    /**
     * User unique identifier (hashed)
     */
    public Builder uniqueUserId(String unique_user_id) {
      // Stored as passed. No hashing happens here, so callers supply the hashed value.
      this.properties.putValue("unique_user_id", unique_user_id);
      return this;
    }

    /**
     * Company country.  Empty String for BBO users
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
     * Timezone where the user is located
     */
    public Builder userTimezone(String user_timezone) {
      this.properties.putValue("user_timezone", user_timezone);
      return this;
    }

    public LeaderboardTutorialFinished build() {
      // No key is checked. The builder's own map becomes the event's map, so reusing the builder
      // shares it.
      return new LeaderboardTutorialFinished(properties, null );
    }
  }
}
