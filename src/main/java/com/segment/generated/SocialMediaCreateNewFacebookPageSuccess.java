/*
 * Builds an event holding a Facebook page id and name in a Properties map assembled by a chained
 * Builder. build passes that map by reference to the event and requires neither key.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialMediaCreateNewFacebookPageSuccess extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SocialMediaCreateNewFacebookPageSuccess(Properties properties,
      DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SocialMediaCreateNewFacebookPageSuccess(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SocialMediaCreateNewFacebookPageSuccess}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    /**
     * A later call replaces the stored id, as with any map put.
     */
    public Builder facebookPageId(@NonNull String facebookPageId) {
      this.properties.putValue("facebook_page_id", facebookPageId);
      return this;
    }

    public Builder facebookPageName(@NonNull String facebookPageName) {
      this.properties.putValue("facebook_page_name", facebookPageName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SocialMediaCreateNewFacebookPageSuccess.
     */
    @CheckResult
    public SocialMediaCreateNewFacebookPageSuccess build() {
      // The event keeps the Builder's own map, so setter calls made afterwards still alter it.
      return new SocialMediaCreateNewFacebookPageSuccess(this.properties, null);
    }
  }
}
