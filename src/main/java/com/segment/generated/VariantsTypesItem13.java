package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class VariantsTypesItem13 extends BaseEvent {

  public Properties properties;

  public VariantsTypesItem13(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder variantType(Object variantType) {
      properties.putValue("variant_type", ListUtils2.toPropertyValue(variantType));
      return this;
    }

    public VariantsTypesItem13 build() {
      return new VariantsTypesItem13(properties);
    }
  }
}
