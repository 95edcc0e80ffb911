/*
 * Assembles a button event as a Properties map through a chained Builder whose four setters each
 * store one String under a fixed key. build neither validates nor copies: it passes the Builder's
 * own map to the event, so any later setter call on that Builder shows up in the event.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShowMoreButton extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public ShowMoreButton(Properties properties, DefaultConstructorMarker marker) {
    // Forwards to the one-argument constructor; build reaches the event through here, passing a
    // null marker.
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public ShowMoreButton(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.ShowMoreButton}.
   */
  public static class Builder {
    /**
     * Created once per Builder and never replaced, so every setter writes into the same map.
     */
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

    public Builder moduleName(@NonNull String moduleName) {
      this.properties.putValue("module_name", moduleName);
      return this;
    }

    public Builder screenName(@NonNull String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.ShowMoreButton.
     */
    @CheckResult
    public ShowMoreButton build() {
      return new ShowMoreButton(this.properties, null);
    }
  }
}
