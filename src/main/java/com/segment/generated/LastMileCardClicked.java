package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Card click event with button label, button name and screen. No key is required.
 */
public final class LastMileCardClicked extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public LastMileCardClicked(Properties properties, DefaultConstructorMarker marker) {
    // The marker is discarded, so the null that build() passes has no effect.
    this(properties);
  }

  public LastMileCardClicked(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link LastMileCardClicked}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * The label of the button. i.e. &quot;See More&quot;, &quot;X&quot;, &quot;&quot;
     */
    public Builder buttonLabel(String button_label) {
      this.properties.putValue("button_label", button_label);
      return this;
    }

    /**
     * The name of the button. i.e.  elements from the recommended product card & cards and modal button
     */
    public Builder buttonName(String button_name) {
      this.properties.putValue("button_name", button_name);
      return this;
    }

    /**
     * Input field with the user&#39;s current valid URL within the BO
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    public LastMileCardClicked build() {
      // Passes the builder's map without a copy, so setter calls after build() change this event.
      return new LastMileCardClicked(properties, null );
    }
  }
}
