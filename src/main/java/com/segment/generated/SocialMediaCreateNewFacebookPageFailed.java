/*
 * Builds an event holding failure details, the page's input fields and a request trace id in one
 * Properties map. A Builder fills the map, holding failure_status as a Long and the page inputs
 * and trace id as Strings. build wraps the map in the event without checking or copying it.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialMediaCreateNewFacebookPageFailed extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SocialMediaCreateNewFacebookPageFailed(Properties properties,
      DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SocialMediaCreateNewFacebookPageFailed(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SocialMediaCreateNewFacebookPageFailed}.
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
     * Takes a boxed Long, so a status such as 404 is stored under failure_status as the Long 404,
     * not as a String.
     */
    public Builder failureStatus(@NonNull Long failureStatus) {
      this.properties.putValue("failure_status", failureStatus);
      return this;
    }

    /**
     * Each of the four input_page_ setters stores one String as given; none is trimmed or checked.
     */
    public Builder inputPageCity(@NonNull String inputPageCity) {
      this.properties.putValue("input_page_city", inputPageCity);
      return this;
    }

    public Builder inputPageName(@NonNull String inputPageName) {
      this.properties.putValue("input_page_name", inputPageName);
      return this;
    }

    public Builder inputPagePhone(@NonNull String inputPagePhone) {
      this.properties.putValue("input_page_phone", inputPagePhone);
      return this;
    }

    public Builder inputPageState(@NonNull String inputPageState) {
      this.properties.putValue("input_page_state", inputPageState);
      return this;
    }

    public Builder requestTraceId(@NonNull String requestTraceId) {
      this.properties.putValue("request_trace_id", requestTraceId);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SocialMediaCreateNewFacebookPageFailed.
     */
    @CheckResult
    public SocialMediaCreateNewFacebookPageFailed build() {
      // All seven setters are marked @NonNull, yet build accepts a Builder on which none of them
      // were called.
      return new SocialMediaCreateNewFacebookPageFailed(this.properties, null);
    }
  }
}
