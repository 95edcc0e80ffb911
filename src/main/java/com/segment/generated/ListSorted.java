/*
 * Records a list sort as a Segment properties map. Builder setters each put one fixed key into a
 * builder-owned map, covering list type, screen, sort criteria, direction and type, and trigger.
 * build() hands that map to the new event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class ListSorted extends BaseEvent {

  public Properties properties;

  public ListSorted(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * One map per builder, reused by every setter and passed unchanged to build(), so the built
     * event and the builder keep sharing it.
     */
    private final Properties properties = new Properties();

    public Builder listType(Object listType) {
      properties.putValue("list_type", ListUtils2.toPropertyValue(listType));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder sortCriteria(Object sortCriteria) {
      properties.putValue("sort_criteria", ListUtils2.toPropertyValue(sortCriteria));
      return this;
    }

    public Builder sortDirection(Object sortDirection) {
      // sort_direction and sort_type are separate keys with no check between them; any
      // combination, or neither, can be built.
      properties.putValue("sort_direction", ListUtils2.toPropertyValue(sortDirection));
      return this;
    }

    public Builder sortType(Object sortType) {
      properties.putValue("sort_type", ListUtils2.toPropertyValue(sortType));
      return this;
    }

    public Builder triggerName(Object triggerName) {
      properties.putValue("trigger_name", ListUtils2.toPropertyValue(triggerName));
      return this;
    }

    /**
     * No key is checked or required; building straight away yields an empty map.
     */
    public ListSorted build() {
      return new ListSorted(properties);
    }
  }
}
