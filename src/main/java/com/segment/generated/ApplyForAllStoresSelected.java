package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ApplyForAllStoresSelected extends BaseEvent {

  public Properties properties;

  public ApplyForAllStoresSelected(final Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return properties;
  }

  /**
   * Setters write straight into one map, so a later call for the same key replaces the earlier
   * value.
   */
  public static class Builder {

    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    /** Label of the button clicked on a page */
    public Builder buttonLabel(String buttonLabel) {
      properties.putValue("button_label", buttonLabel);
      return this;
    }

    /** Name of the button Clicked on a page */
    public Builder buttonName(String buttonName) {
      properties.putValue("button_name", buttonName);
      return this;
    }

    /** The screen where the button is clicked */
    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * No required keys; the built event shares the builder's map.
     */
    public ApplyForAllStoresSelected build() {
      return new ApplyForAllStoresSelected(properties);
    }
  }
}
