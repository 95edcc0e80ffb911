package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Card-view event. card_id, card_name, screen_name and section_name are all optional.
 */
public final class LandingPageCardViewed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public LandingPageCardViewed(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public LandingPageCardViewed(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link LandingPageCardViewed}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * Identifier of the card name. Please check the data dictionary for all possible values. Example:  banner
     */
    public Builder cardId(String card_id) {
      // Any string is taken. The builder does not check it against the data dictionary values.
      this.properties.putValue("card_id", card_id);
      return this;
    }

    /**
     * Name of the card viewed. Please check the data dictionary for all possible values. Example: jbp-dashboard-card-generic-error
     */
    public Builder cardName(String card_name) {
      // The name is not validated here either, so a misspelled value reaches the event unchanged.
      this.properties.putValue("card_name", card_name);
      return this;
    }

    /**
     * Input field with the user&#39;s current valid URL within the BO
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    /**
     * Name of the section. Please check the data dictionary for all possible values. Example: jbp-dashboard appears if card is in the JBP dashboard
     */
    public Builder sectionName(String section_name) {
      this.properties.putValue("section_name", section_name);
      return this;
    }

    public LandingPageCardViewed build() {
      // The builder's map is passed on, so later setter calls change this event.
      return new LandingPageCardViewed(properties, null );
    }
  }
}
