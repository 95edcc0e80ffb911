/*
 * A further applied-filter-category type with the same two string keys, filter_name and
 * filter_type. They are collected in one Properties map that build() passes to the object by
 * reference.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FilterCategoriesAppliedItem4 extends BaseEvent {
  public FilterCategoriesAppliedItem4(Properties properties) {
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
     * A later filterName or filterType call on the same Builder also changes items already built,
     * since they share this map.
     */
    public FilterCategoriesAppliedItem4 build() {
      return new FilterCategoriesAppliedItem4(properties);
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
