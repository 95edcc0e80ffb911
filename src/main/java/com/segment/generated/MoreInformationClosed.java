/*
 * Records the closing of a more-information view as a Segment properties map. The builder writes
 * category, item, information, position, section and trigger values under fixed keys into one map,
 * and build() wraps that map. The keys match those of the viewed event, apart from is_automatic
 * and screen_id, which exist only there.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class MoreInformationClosed extends BaseEvent {

  /**
   * Public and not final: assigning a new map here changes what getProperties() returns.
   */
  public Properties properties;

  public MoreInformationClosed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Shared by every setter and handed as is to build(). Later setter calls therefore still reach
     * an event already built, and each extra build() gives another event over the same map.
     */
    private final Properties properties = new Properties();

    public Builder categoryId(Object categoryId) {
      properties.putValue("category_id", ListUtils2.toPropertyValue(categoryId));
      return this;
    }

    public Builder categoryName(Object categoryName) {
      properties.putValue("category_name", ListUtils2.toPropertyValue(categoryName));
      return this;
    }

    public Builder imageUrl(Object imageUrl) {
      properties.putValue("image_url", ListUtils2.toPropertyValue(imageUrl));
      return this;
    }

    public Builder informationName(Object informationName) {
      properties.putValue("information_name", ListUtils2.toPropertyValue(informationName));
      return this;
    }

    public Builder informationType(Object informationType) {
      properties.putValue("information_type", ListUtils2.toPropertyValue(informationType));
      return this;
    }

    public Builder isSuggested(Object isSuggested) {
      // The parameter is Object, so a Boolean, a String or anything else compiles here. The value
      // is passed through ListUtils2.toPropertyValue before storing.
      properties.putValue("is_suggested", ListUtils2.toPropertyValue(isSuggested));
      return this;
    }

    public Builder itemId(Object itemId) {
      // This key is camel case, unlike item_name and item_source, so the property is sent under
      // exactly the name itemId.
      properties.putValue("itemId", ListUtils2.toPropertyValue(itemId));
      return this;
    }

    public Builder itemName(Object itemName) {
      properties.putValue("item_name", ListUtils2.toPropertyValue(itemName));
      return this;
    }

    public Builder itemSource(Object itemSource) {
      properties.putValue("item_source", ListUtils2.toPropertyValue(itemSource));
      return this;
    }

    public Builder originalQuantity(Object originalQuantity) {
      properties.putValue("original_quantity", ListUtils2.toPropertyValue(originalQuantity));
      return this;
    }

    public Builder position(Object position) {
      properties.putValue("position", ListUtils2.toPropertyValue(position));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder sectionName(Object sectionName) {
      properties.putValue("section_name", ListUtils2.toPropertyValue(sectionName));
      return this;
    }

    public Builder trigger(Object trigger) {
      // trigger and trigger_name are independent keys; setting one neither sets nor clears the
      // other.
      properties.putValue("trigger", ListUtils2.toPropertyValue(trigger));
      return this;
    }

    public Builder triggerName(Object triggerName) {
      properties.putValue("trigger_name", ListUtils2.toPropertyValue(triggerName));
      return this;
    }

    /**
     * Any subset of setters, including none, is accepted before building; an unset key is absent
     * from the map.
     */
    public MoreInformationClosed build() {
      return new MoreInformationClosed(properties);
    }
  }
}
