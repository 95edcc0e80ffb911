/*
 * Represents one applied filter category. Its Builder writes filter name and filter type strings
 * under filter_name and filter_type into a Properties map, and build() wraps that map without
 * copying it or checking either key.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FilterCategoriesAppliedItem extends BaseEvent {
  public FilterCategoriesAppliedItem(Properties properties) {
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
     * Calling build() twice returns two objects that share one map, so a setter call in between
     * changes both.
     */
    public FilterCategoriesAppliedItem build() {
      return new FilterCategoriesAppliedItem(properties);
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
