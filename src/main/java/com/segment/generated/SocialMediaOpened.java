/*
 * Builds the Segment properties of a social-media-opened event. Unlike the sibling builders, its
 * setters take Strings and store them directly with putValue, with no ListUtils2 conversion, and
 * build() wraps that same map in the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Event sent when the social-media page is opened from a deeplink.
 */
public final class SocialMediaOpened extends BaseEvent {

  public Properties properties;

  public SocialMediaOpened(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Shared with the built event by reference; each key holds the last value set for it.
     */
    private final Properties properties = new Properties();

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder linkLabel(String linkLabel) {
      properties.putValue("link_label", linkLabel);
      return this;
    }

    public Builder linkName(String linkName) {
      properties.putValue("link_name", linkName);
      return this;
    }

    public Builder socialMediaReferrer(String socialMediaReferrer) {
      properties.putValue("social_media_referrer", socialMediaReferrer);
      return this;
    }

    public SocialMediaOpened build() {
      return new SocialMediaOpened(properties);
    }
  }
}
