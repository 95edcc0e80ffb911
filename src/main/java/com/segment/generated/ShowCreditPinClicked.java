/*
 * Represents an analytics event whose payload is a Properties map built step by step by the nested
 * Builder. Each of the four setters puts a String under its key and returns the Builder, so the
 * order of calls does not matter. build wraps the map in the event unchanged.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShowCreditPinClicked extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public ShowCreditPinClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  /**
   * Returns the field itself, not a snapshot.
   */
  @Override public Properties getProperties() {
    return this.properties;
  }

  /**
   * Stores the given map as is, so whoever passes it in still shares it with the event.
   */
  public ShowCreditPinClicked(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.ShowCreditPinClicked}.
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

    public Builder referrer(@NonNull String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(@NonNull String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.ShowCreditPinClicked.
     */
    @CheckResult
    public ShowCreditPinClicked build() {
      return new ShowCreditPinClicked(this.properties, null);
    }
  }
}
