/*
 * Carries an error event's details in a Properties map assembled by a fluent Builder. Each setter
 * stores its argument under a fixed snake_case key, such as error_code, and a second call with the
 * same key overwrites the first, as a map put does. build performs no check, so the @NonNull marks
 * on errorCode, errorName, referrer and screenName are hints only. An event built without them
 * simply lacks those keys.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SfoFileError extends BaseEvent {
  /**
   * This field is public and mutable, and getProperties returns this exact object, so whatever is
   * assigned here or changed in it is what the event reports.
   */
  public Properties properties;

  // The marker argument is not used.
  public SfoFileError(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SfoFileError(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SfoFileError}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder errorCode(@NonNull String errorCode) {
      this.properties.putValue("error_code", errorCode);
      return this;
    }

    public Builder errorName(@NonNull String errorName) {
      this.properties.putValue("error_name", errorName);
      return this;
    }

    public Builder fileSize(@Nullable String fileSize) {
      this.properties.putValue("file_size", fileSize);
      return this;
    }

    public Builder fileType(@Nullable String fileType) {
      this.properties.putValue("file_type", fileType);
      return this;
    }

    public Builder referrer(@NonNull String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(@NonNull String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SfoFileError.
     */
    @CheckResult
    public SfoFileError build() {
      return new SfoFileError(this.properties, null);
    }
  }
}
