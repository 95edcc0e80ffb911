/*
 * Builds an event that records failure details, a request trace id and the selected page's id and
 * name in one Properties map. A chained Builder fills the map in any order, keeping failure_status
 * as a Long and the rest as Strings. build hands the map by reference to the event with no
 * required-key check.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialMediaFacebookBusinessPageConnectionFailed extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SocialMediaFacebookBusinessPageConnectionFailed(Properties properties,
      DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SocialMediaFacebookBusinessPageConnectionFailed(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SocialMediaFacebookBusinessPageConnectionFailed}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder failureReason(@NonNull String failureReason) {
      this.properties.putValue("failure_reason", failureReason);
      return this;
    }

    /**
     * Takes a boxed Long, so a status of 500 lands under failure_status as the Long 500.
     */
    public Builder failureStatus(@NonNull Long failureStatus) {
      this.properties.putValue("failure_status", failureStatus);
      return this;
    }

    public Builder requestTraceId(@NonNull String requestTraceId) {
      this.properties.putValue("request_trace_id", requestTraceId);
      return this;
    }

    public Builder selectedPageId(@NonNull String selectedPageId) {
      this.properties.putValue("selected_page_id", selectedPageId);
      return this;
    }

    public Builder selectedPageName(@NonNull String selectedPageName) {
      this.properties.putValue("selected_page_name", selectedPageName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SocialMediaFacebookBusinessPageConnectionFailed.
     */
    @CheckResult
    public SocialMediaFacebookBusinessPageConnectionFailed build() {
      // Because nothing is validated, an event missing request_trace_id or any other key still
      // builds.
      return new SocialMediaFacebookBusinessPageConnectionFailed(this.properties, null);
    }
  }
}
