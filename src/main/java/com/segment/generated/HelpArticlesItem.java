package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Item of a list property of the generated events; it travels as its Segment properties.
 */
public final class HelpArticlesItem extends BaseEvent {

  public Properties properties;

  public HelpArticlesItem(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }
}
