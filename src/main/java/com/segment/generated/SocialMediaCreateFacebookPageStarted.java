/*
 * Captures a button press as an analytics event. A Builder collects button_label, button_name and
 * screen_name into one Properties map, and build wraps that map in the event. The setters can be
 * called in any order and any number of times, and the last value for each key is kept.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialMediaCreateFacebookPageStarted extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SocialMediaCreateFacebookPageStarted(Properties properties,
      DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SocialMediaCreateFacebookPageStarted(Properties properties) {
    // The map is stored by reference, so the event and the Builder that produced it share state.
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SocialMediaCreateFacebookPageStarted}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder buttonLabel(@NonNull String buttonLabel) {
      this.properties.putValue("button_label", buttonLabel);
      return this;
    }

    public Builder buttonName(@NonNull String buttonName) {
      this.properties.putValue("button_name", buttonName);
      return this;
    }

    public Builder screenName(@NonNull String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SocialMediaCreateFacebookPageStarted.
     */
    @CheckResult
    public SocialMediaCreateFacebookPageStarted build() {
      // No validation happens here; the @NonNull marks on the setters are only annotations.
      return new SocialMediaCreateFacebookPageStarted(this.properties, null);
    }
  }
}
