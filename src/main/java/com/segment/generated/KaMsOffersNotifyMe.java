package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Event with the same keys as KaMsOffersCommentary except user_comment_free_text. None of them is
 * required.
 */
public final class KaMsOffersNotifyMe extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    // Returns the live map, so callers that edit it change this event.
    return properties;
  }

  public KaMsOffersNotifyMe(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public KaMsOffersNotifyMe(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link KaMsOffersNotifyMe}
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
     * Input field with the user's current valid URL within the BO
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    public KaMsOffersNotifyMe build() {
      // Builder and event share one map. Use a fresh Builder for each event to keep them apart.
      return new KaMsOffersNotifyMe(properties, null );
    }
  }
}
