/*
 * Represents one available filter category using the keys filter_name and filter_type. The Builder
 * writes both strings into one Properties map, and build() wraps it in the object without copying
 * it or checking any key.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FilterCategoriesAvailableItem extends BaseEvent {
  public FilterCategoriesAvailableItem(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    /**
     * Returns an object with an empty map if no setter was called.
     */
    public FilterCategoriesAvailableItem build() {
      return new FilterCategoriesAvailableItem(properties);
    }

    public Builder filterName(String filterName) {
      this.properties.putValue("filter_name", filterName);
      return this;
    }

    public Builder filterType(String filterType) {
      this.properties.putValue("filter_type", filterType);
      return this;
    }
  }
}
