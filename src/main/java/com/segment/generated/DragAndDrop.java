/*
 * Builds the event for an item being dragged to a new spot in a list. Chained setters convert each
 * argument with ListUtils2.toPropertyValue and store it under a fixed key in one Properties map,
 * and build wraps that map as the event without copying it. Calls may come in any order, and a
 * repeated setter keeps only its last value.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class DragAndDrop extends BaseEvent {

  /**
   * Reassignable from outside; getProperties reports whatever map this field holds at call time.
   */
  public Properties properties;

  public DragAndDrop(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * After build this map belongs to both the builder and the event, so later setter calls alter
     * the event too.
     */
    private final Properties properties = new Properties();

    public Builder appInstance(Object appInstance) {
      properties.putValue("app_instance", ListUtils2.toPropertyValue(appInstance));
      return this;
    }

    public Builder brand(Object brand) {
      properties.putValue("brand", ListUtils2.toPropertyValue(brand));
      return this;
    }

    public Builder itemId(Object itemId) {
      // Keys "itemId" and "vendorItemId" are camelCase while most others are snake_case, so their
      // exact spelling must be kept.
      properties.putValue("itemId", ListUtils2.toPropertyValue(itemId));
      return this;
    }

    public Builder name(Object name) {
      properties.putValue("name", ListUtils2.toPropertyValue(name));
      return this;
    }

    public Builder newPosition(Object newPosition) {
      // For example, moving an item from slot 2 to slot 5 means
      // previousPosition(2).newPosition(5), which stores two separate entries. No check requires
      // them to differ or to lie in range.
      properties.putValue("new_position", ListUtils2.toPropertyValue(newPosition));
      return this;
    }

    public Builder previousPosition(Object previousPosition) {
      properties.putValue("previous_position", ListUtils2.toPropertyValue(previousPosition));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder sku(Object sku) {
      properties.putValue("sku", ListUtils2.toPropertyValue(sku));
      return this;
    }

    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    public Builder vendorId(Object vendorId) {
      properties.putValue("vendorId", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    public Builder vendorItemId(Object vendorItemId) {
      properties.putValue("vendorItemId", ListUtils2.toPropertyValue(vendorItemId));
      return this;
    }

    /**
     * Build accepts any subset of fields, so an event may lack either position.
     */
    public DragAndDrop build() {
      return new DragAndDrop(properties);
    }
  }
}
