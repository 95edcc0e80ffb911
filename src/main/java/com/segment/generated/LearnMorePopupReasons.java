package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Event for the learn-more popup on an insight. It carries insight, widget and category ids plus
 * POC and user context, and none of them is required.
 */
public final class LearnMorePopupReasons extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    // Returns the live map, so edits through it change this event.
    return properties;
  }

  public LearnMorePopupReasons(Properties properties, DefaultConstructorMarker marker) {
    // The marker is dropped; build() supplies null.
    this(properties);
  }

  public LearnMorePopupReasons(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link LearnMorePopupReasons}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * Label of the Category that contains the insight
     */
    public Builder categoryTitle(String category_title) {
      this.properties.putValue("category_title", category_title);
      return this;
    }

    /**
     * ID of the AVI widget
     */
    public Builder insightId(String insight_id) {
      this.properties.putValue("insight_id", insight_id);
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
     * Identifier of the POC from which user comes from. Multiple values or LG for global users. 
     */
    public Builder pocId(String poc_id) {
      // Multiple values go into this one String. The builder does not split or check them.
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
      // Stored as passed. No hashing happens here.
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
     * User time zone
     */
    public Builder userTimezone(String user_timezone) {
      this.properties.putValue("user_timezone", user_timezone);
      return this;
    }

    /**
     * ID of the widget that contains the insight
     */
    public Builder widgetId(String widget_id) {
      this.properties.putValue("widget_id", widget_id);
      return this;
    }

    public LearnMorePopupReasons build() {
      // The builder's map is passed on without a copy, so setter calls after build() change this
      // event.
      return new LearnMorePopupReasons(properties, null );
    }
  }
}
