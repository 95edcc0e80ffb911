/*
 * Builds an analytics event from a Properties map filled by a chained Builder, whose build
 * enforces one required key. The setters store file, count, referrer and screen values under
 * snake_case keys, with the two counts kept as Long. build refuses to create the event unless
 * referrer holds a non-null value. Every other key stays optional, including screenName, which is
 * marked @NonNull.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SfoSubmissionStarted extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SfoSubmissionStarted(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SfoSubmissionStarted(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SfoSubmissionStarted}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder fileSize(@Nullable String fileSize) {
      this.properties.putValue("file_size", fileSize);
      return this;
    }

    public Builder fileType(@Nullable String fileType) {
      this.properties.putValue("file_type", fileType);
      return this;
    }

    public Builder forecastedItems(@Nullable Long forecastedItems) {
      this.properties.putValue("forecasted_items", forecastedItems);
      return this;
    }

    public Builder numberPocs(@Nullable Long numberPocs) {
      this.properties.putValue("number_pocs", numberPocs);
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
     * Returns a new instance of a com.segment.generated.SfoSubmissionStarted.
     *
     * @throws IllegalArgumentException if referrer was not set
     */
    @CheckResult
    public SfoSubmissionStarted build() {
      // The check reads the stored value, so both never calling referrer and calling
      // referrer(null) end here. For example, new Builder().screenName("home").build() throws with
      // the message naming referrer, while adding .referrer("menu") lets it return an event.
      if (properties.get("referrer") == null) {
        throw new IllegalArgumentException("SfoSubmissionStarted missing required property: referrer");
      }
      return new SfoSubmissionStarted(this.properties, null);
    }
  }
}
