/*
 * Describes an analytics event as a Properties map filled through a chained Builder. The Builder
 * owns one map from its constructor on, every setter puts one key into it, and build wraps that
 * same map in a new event without validation. The three file_ setters accept null per their
 * annotations, while screenName is marked @NonNull, a hint that nothing here enforces at run time.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SfoDownloadHistoryClicked extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SfoDownloadHistoryClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SfoDownloadHistoryClicked(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SfoDownloadHistoryClicked}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder fileDate(@Nullable String fileDate) {
      this.properties.putValue("file_date", fileDate);
      return this;
    }

    public Builder fileName(@Nullable String fileName) {
      this.properties.putValue("file_name", fileName);
      return this;
    }

    public Builder fileStatus(@Nullable String fileStatus) {
      this.properties.putValue("file_status", fileStatus);
      return this;
    }

    public Builder screenName(@NonNull String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SfoDownloadHistoryClicked.
     */
    @CheckResult
    public SfoDownloadHistoryClicked build() {
      // Reuses the Builder's map, so calling build twice yields two events that share one
      // Properties instance.
      return new SfoDownloadHistoryClicked(this.properties, null);
    }
  }
}
