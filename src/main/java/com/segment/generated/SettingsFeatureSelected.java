/*
 * Builds the payload for a settings feature selection. Builder setters store the requester's name
 * and phone number and the selected feature in a Segment Properties map. build() passes that map
 * to a SettingsFeatureSelected, which returns it from getProperties().
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class SettingsFeatureSelected extends BaseEvent {

  public SettingsFeatureSelected(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder requesterName(String requesterName) {
      this.properties.putValue("requester_name", requesterName);
      return this;
    }

    public Builder requesterPhoneNumber(String requesterPhoneNumber) {
      this.properties.putValue("requester_phone_number", requesterPhoneNumber);
      return this;
    }

    public Builder settingsFeature(String settingsFeature) {
      this.properties.putValue("settings_feature", settingsFeature);
      return this;
    }

    /**
     * No key is required. The returned event keeps the builder's own map, so later setter calls on
     * this builder also change it.
     */
    public SettingsFeatureSelected build() {
      return new SettingsFeatureSelected(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
