/*
 * Turns button and screen details into one analytics event backed by a Properties map. The Builder
 * starts with an empty map, and each setter adds a key and returns the Builder. build hands the
 * filled map to the event without checks.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SkuFilterApplied extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SkuFilterApplied(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    // The returned map is the one the Builder filled, not a copy.
    return this.properties;
  }

  public SkuFilterApplied(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SkuFilterApplied}.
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

    /**
     * Calling this twice keeps only the last screen name, because the same key is written again.
     */
    public Builder screenName(@NonNull String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SkuFilterApplied.
     */
    @CheckResult
    public SkuFilterApplied build() {
      return new SkuFilterApplied(this.properties, null);
    }
  }
}
