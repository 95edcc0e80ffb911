package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Click event on the landing page. Every key is optional.
 */
public final class LandingPageClicked extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public LandingPageClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public LandingPageClicked(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link LandingPageClicked}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    public Builder buttonName(String button_name) {
      this.properties.putValue("button_name", button_name);
      return this;
    }

    /**
     * Event flag to discriminate with internal and external links ( setting it to &#39;true&#39; means NOT internal)
     */
    public Builder isExternal(Boolean is_external) {
      // Leaving this unset leaves the key out of the map, which is not the same as storing false.
      this.properties.putValue("is_external", is_external);
      return this;
    }

    /**
     * Screen where the button is located
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    /**
     * A boxed Boolean like is_external. If it is left unset, the key is left out of the map.
     */
    public Builder scrolledRight(Boolean scrolled_right) {
      this.properties.putValue("scrolled_right", scrolled_right);
      return this;
    }

    /**
     * Section where the button is located
     */
    public Builder sectionName(String section_name) {
      this.properties.putValue("section_name", section_name);
      return this;
    }

    public LandingPageClicked build() {
      // No key is checked. The builder's own map becomes the event's map.
      return new LandingPageClicked(properties, null );
    }
  }
}
