package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class SupportContactChannelsItem extends BaseEvent {

  public Properties properties;

  public SupportContactChannelsItem(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder position(Object position) {
      properties.putValue("position", ListUtils2.toPropertyValue(position));
      return this;
    }

    public Builder supportContactChannel(Object supportContactChannel) {
      properties.putValue("support_contact_channel", ListUtils2.toPropertyValue(supportContactChannel));
      return this;
    }

    public SupportContactChannelsItem build() {
      return new SupportContactChannelsItem(properties);
    }
  }
}
