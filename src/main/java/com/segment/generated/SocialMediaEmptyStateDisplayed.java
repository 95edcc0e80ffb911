/*
 * Builds an event with a single value, social_media_state, stored as a String in a Properties map
 * that a one-setter Builder fills. build wraps the map in the event without checking that the
 * state was set, so the map may be empty.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialMediaEmptyStateDisplayed extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SocialMediaEmptyStateDisplayed(Properties properties,
      DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SocialMediaEmptyStateDisplayed(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SocialMediaEmptyStateDisplayed}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    /**
     * Stores the state text as given; no set of allowed values is enforced here.
     */
    public Builder socialMediaState(@NonNull String socialMediaState) {
      this.properties.putValue("social_media_state", socialMediaState);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SocialMediaEmptyStateDisplayed.
     */
    @CheckResult
    public SocialMediaEmptyStateDisplayed build() {
      return new SocialMediaEmptyStateDisplayed(this.properties, null);
    }
  }
}
