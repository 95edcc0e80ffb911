/*
 * Builds an event with button details, a Facebook page id and a screen name in one Properties map
 * assembled by a fluent Builder. Button label and name are marked @Nullable, while the page id and
 * screen name are marked @NonNull. Neither mark leads to a run-time check, and build wraps the map
 * in the event as is.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialMediaFacebookPageViewed extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SocialMediaFacebookPageViewed(Properties properties,
      DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SocialMediaFacebookPageViewed(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SocialMediaFacebookPageViewed}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder buttonLabel(@Nullable String buttonLabel) {
      this.properties.putValue("button_label", buttonLabel);
      return this;
    }

    public Builder buttonName(@Nullable String buttonName) {
      this.properties.putValue("button_name", buttonName);
      return this;
    }

    /**
     * Stores the page id String under facebook_page_id; the value is not parsed or checked.
     */
    public Builder facebookPageId(@NonNull String facebookPageId) {
      this.properties.putValue("facebook_page_id", facebookPageId);
      return this;
    }

    public Builder screenName(@NonNull String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SocialMediaFacebookPageViewed.
     */
    @CheckResult
    public SocialMediaFacebookPageViewed build() {
      // No key is required here, so an event can reach the caller with an empty map.
      return new SocialMediaFacebookPageViewed(this.properties, null);
    }
  }
}
