/*
 * Builds an event with a Facebook page id, page name and social media user id, each a String under
 * its own key in one Properties map. The Builder allocates the map, the setters fill it and return
 * the Builder, and build gives the map to the event without copying.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialMediaFacebookBusinessPageConnectionSuccess extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SocialMediaFacebookBusinessPageConnectionSuccess(Properties properties,
      DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SocialMediaFacebookBusinessPageConnectionSuccess(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SocialMediaFacebookBusinessPageConnectionSuccess}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder facebookPageId(@NonNull String facebookPageId) {
      this.properties.putValue("facebook_page_id", facebookPageId);
      return this;
    }

    public Builder facebookPageName(@NonNull String facebookPageName) {
      this.properties.putValue("facebook_page_name", facebookPageName);
      return this;
    }

    /**
     * Writes social_media_user_id; like the page setters, it overwrites any earlier value for the
     * key.
     */
    public Builder socialMediaUserId(@NonNull String socialMediaUserId) {
      this.properties.putValue("social_media_user_id", socialMediaUserId);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SocialMediaFacebookBusinessPageConnectionSuccess.
     */
    @CheckResult
    public SocialMediaFacebookBusinessPageConnectionSuccess build() {
      // This build requires none of the three keys.
      return new SocialMediaFacebookBusinessPageConnectionSuccess(this.properties, null);
    }
  }
}
