/*
 * Collects offer-commentary fields into one Segment Properties map through a chained Builder, then
 * wraps that map in a BaseEvent subclass whose getProperties() hands it back. build() passes the
 * builder's own map rather than a copy, so later setter calls on the same builder still change the
 * built event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KaMsOffersCommentary extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  /**
   * The marker parameter is ignored; build() passes null for it and only the map is kept.
   */
  public KaMsOffersCommentary(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public KaMsOffersCommentary(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link KaMsOffersCommentary}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * Point of Sale Identifier 
     */
    public Builder pocId(String poc_id) {
      this.properties.putValue("poc_id", poc_id);
      return this;
    }

    /**
     * Point of Sale Name
     */
    public Builder pocName(String poc_name) {
      this.properties.putValue("poc_name", poc_name);
      return this;
    }

    /**
     * The email of the requester
     */
    public Builder requesterEmail(String requester_email) {
      this.properties.putValue("requester_email", requester_email);
      return this;
    }

    /**
     * The phone number of the requester
     */
    public Builder requesterPhoneNumber(String requester_phone_number) {
      this.properties.putValue("requester_phone_number", requester_phone_number);
      return this;
    }

    /**
     * Input field that hold the user's current valid URL within the BO
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    /**
     * Stores the comment text under user_comment_free_text as given, with no trimming or length
     * limit applied here.
     */
    public Builder userCommentFreeText(String user_comment_free_text) {
      this.properties.putValue("user_comment_free_text", user_comment_free_text);
      return this;
    }

    /**
     * No property is required, so an unused builder yields an event with an empty map.
     */
    public KaMsOffersCommentary build() {
      return new KaMsOffersCommentary(properties, null );
    }
  }
}
