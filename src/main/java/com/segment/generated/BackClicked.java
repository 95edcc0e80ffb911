package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/** User clicks on back button */
public final class BackClicked extends BaseEvent {

  public Properties properties;

  public BackClicked(final Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return properties;
  }

  public static class Builder {

    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    /** The name of the text on the button clicked */
    public Builder buttonName(String buttonName) {
      properties.putValue("button_name", buttonName);
      return this;
    }

    /** The destination screen name */
    public Builder destinationScreenName(String destinationScreenName) {
      // destination_* keys describe where the back action leads; screen_name and section_name
      // describe where it was tapped.
      properties.putValue("destination_screen_name", destinationScreenName);
      return this;
    }

    /** The destination section name */
    public Builder destinationSectionName(String destinationSectionName) {
      properties.putValue("destination_section_name", destinationSectionName);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    /** Section where the event is being tracked on the screen */
    public Builder sectionName(String sectionName) {
      properties.putValue("section_name", sectionName);
      return this;
    }

    /**
     * No key is required; the event keeps this builder's map.
     */
    public BackClicked build() {
      return new BackClicked(properties);
    }
  }
}
