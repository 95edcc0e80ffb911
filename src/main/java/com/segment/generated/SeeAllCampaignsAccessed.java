/*
 * Builds the payload for the see-all-campaigns action. Builder setters store the button label,
 * button name and screen name in a Segment Properties map, and build() passes that map to a
 * SeeAllCampaignsAccessed, whose getProperties() returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class SeeAllCampaignsAccessed extends BaseEvent {

  public SeeAllCampaignsAccessed(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder buttonLabel(String buttonLabel) {
      this.properties.putValue("button_label", buttonLabel);
      return this;
    }

    public Builder buttonName(String buttonName) {
      this.properties.putValue("button_name", buttonName);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * build() checks no key. The map is shared rather than copied, so setters called on the
     * builder afterwards also change the returned event.
     */
    public SeeAllCampaignsAccessed build() {
      return new SeeAllCampaignsAccessed(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
