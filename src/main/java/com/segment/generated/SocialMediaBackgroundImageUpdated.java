/*
 * Records an image update event whose three values, aspect ratio, file length and resolution, are
 * all stored as Strings in one Properties map filled by a chained Builder. build passes that map
 * by reference into the event and checks none of the keys.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialMediaBackgroundImageUpdated extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SocialMediaBackgroundImageUpdated(Properties properties,
      DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SocialMediaBackgroundImageUpdated(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SocialMediaBackgroundImageUpdated}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder imageAspectRatio(@NonNull String imageAspectRatio) {
      this.properties.putValue("image_aspect_ratio", imageAspectRatio);
      return this;
    }

    /**
     * The file length is taken as a String, not a number, so it is stored exactly as the caller
     * formats it.
     */
    public Builder imageFileLength(@NonNull String imageFileLength) {
      this.properties.putValue("image_file_length", imageFileLength);
      return this;
    }

    public Builder imageResolution(@NonNull String imageResolution) {
      this.properties.putValue("image_resolution", imageResolution);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SocialMediaBackgroundImageUpdated.
     */
    @CheckResult
    public SocialMediaBackgroundImageUpdated build() {
      // Any key not set above is simply absent from the event's map.
      return new SocialMediaBackgroundImageUpdated(this.properties, null);
    }
  }
}
