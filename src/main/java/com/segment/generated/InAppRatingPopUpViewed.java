package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class InAppRatingPopUpViewed extends BaseEvent {

  public Properties properties;

  public InAppRatingPopUpViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder appInstance(Object appInstance) {
      properties.putValue("app_instance", ListUtils2.toPropertyValue(appInstance));
      return this;
    }

    public Builder entryMethod(Object entryMethod) {
      properties.putValue("entry_method", ListUtils2.toPropertyValue(entryMethod));
      return this;
    }

    public Builder useCaseType(Object useCaseType) {
      properties.putValue("use_case_type", ListUtils2.toPropertyValue(useCaseType));
      return this;
    }

    public InAppRatingPopUpViewed build() {
      return new InAppRatingPopUpViewed(properties);
    }
  }
}
