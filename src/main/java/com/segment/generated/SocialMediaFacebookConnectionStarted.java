/*
 * Builds a button event that may also name a selected page, storing all five values in one
 * Properties map filled by a chained Builder. Button label, button name and screen name are marked
 * @NonNull, and the selected page id and name are marked @Nullable. build checks none of them and
 * passes the map to the event by reference.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialMediaFacebookConnectionStarted extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SocialMediaFacebookConnectionStarted(Properties properties,
      DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SocialMediaFacebookConnectionStarted(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SocialMediaFacebookConnectionStarted}.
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
     * The selected page id and name can be left unset, and then their keys are absent from the
     * event's map.
     */
    public Builder selectedPageId(@Nullable String selectedPageId) {
      this.properties.putValue("selected_page_id", selectedPageId);
      return this;
    }

    public Builder selectedPageName(@Nullable String selectedPageName) {
      this.properties.putValue("selected_page_name", selectedPageName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SocialMediaFacebookConnectionStarted.
     */
    @CheckResult
    public SocialMediaFacebookConnectionStarted build() {
      // Building again from this Builder reuses the same map, so both events see later changes.
      return new SocialMediaFacebookConnectionStarted(this.properties, null);
    }
  }
}
