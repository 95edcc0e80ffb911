/*
 * Records a copy action as a Properties map: Builder setters store button, referrer and screen
 * strings under snake_case or plain keys and return the builder, build() wraps the map with no
 * required keys, and getProperties() returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ReferenceNumberCopied extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public ReferenceNumberCopied(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public ReferenceNumberCopied build() {
      return new ReferenceNumberCopied(properties);
    }

    public Builder buttonLabel(String buttonLabel) {
      properties.putValue("button_label", buttonLabel);
      return this;
    }

    public Builder buttonName(String buttonName) {
      properties.putValue("button_name", buttonName);
      return this;
    }

    /**
     * referrer is stored under its plain name, with no prefix or case change.
     */
    public Builder referrer(String referrer) {
      properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }
  }
}
