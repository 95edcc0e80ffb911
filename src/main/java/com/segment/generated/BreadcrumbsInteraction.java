/*
 * Collects breadcrumb interaction values under fixed snake_case keys in one Properties map, which
 * build wraps in a BreadcrumbsInteraction whose getProperties returns that map. Setters may be
 * called in any order and none is required, so build with no setters gives an event with empty
 * properties.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class BreadcrumbsInteraction extends BaseEvent {

  public Properties properties;

  public BreadcrumbsInteraction(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    /**
     * Calling the same setter twice replaces the earlier value, since it writes to the same key.
     */
    public Builder breadcrumbName(Object breadcrumbName) {
      properties.putValue("breadcrumb_name", ListUtils2.toPropertyValue(breadcrumbName));
      return this;
    }

    public Builder componentName(Object componentName) {
      properties.putValue("component_name", ListUtils2.toPropertyValue(componentName));
      return this;
    }

    public Builder interactionName(Object interactionName) {
      properties.putValue("interaction_name", ListUtils2.toPropertyValue(interactionName));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder selectedItemName(Object selectedItemName) {
      properties.putValue("selected_item_name", ListUtils2.toPropertyValue(selectedItemName));
      return this;
    }

    /**
     * The event gets this builder's map itself, not a copy, so setter calls after build change the
     * built event.
     */
    public BreadcrumbsInteraction build() {
      return new BreadcrumbsInteraction(properties);
    }
  }
}
