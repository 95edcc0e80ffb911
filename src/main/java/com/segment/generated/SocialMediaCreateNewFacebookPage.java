/*
 * Builds an event from a Properties map filled by a fluent Builder; button label and name are
 * marked @Nullable and screen name is marked @NonNull. Each setter stores its argument under a
 * snake_case key and returns the Builder, and build passes the map to the event as is.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialMediaCreateNewFacebookPage extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SocialMediaCreateNewFacebookPage(Properties properties,
      DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SocialMediaCreateNewFacebookPage(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SocialMediaCreateNewFacebookPage}.
   */
  public static class Builder {
    /**
     * Each Builder has one map, so building twice from the same Builder gives events that share
     * it.
     */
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

    public Builder screenName(@NonNull String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SocialMediaCreateNewFacebookPage.
     */
    @CheckResult
    public SocialMediaCreateNewFacebookPage build() {
      // Nothing enforces that screenName was called.
      return new SocialMediaCreateNewFacebookPage(this.properties, null);
    }
  }
}
