/*
 * Builds a file-registration-started event from POC id, POC name, screen name and user selection
 * strings collected in one Properties map. Unlike the other builders in this document, build()
 * refuses to create the event until a screen name entry exists.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FileRegistrationStarted extends BaseEvent {
  public FileRegistrationStarted(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public FileRegistrationStarted build() {
      // Properties.get returns null for an absent key, so a builder that only called pocId throws
      // here.
      if(this.properties.get("screen_name") == null) {
        throw new IllegalArgumentException("FileRegistrationStarted missing required property: screen_name");
      }
      return new FileRegistrationStarted(properties);
    }

    public Builder pocId(String pocId) {
      this.properties.putValue("poc_id", pocId);
      return this;
    }

    public Builder pocName(String pocName) {
      this.properties.putValue("poc_name", pocName);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder userSelection(String userSelection) {
      this.properties.putValue("user_selection", userSelection);
      return this;
    }
  }
}
