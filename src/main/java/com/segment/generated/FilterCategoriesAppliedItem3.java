/*
 * Another applied-filter-category type. Chained setters put filter name and filter type strings
 * into one Properties map, and build() wraps that map in the object, which getProperties() returns
 * unchanged.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FilterCategoriesAppliedItem3 extends BaseEvent {
  public FilterCategoriesAppliedItem3(Properties properties) {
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
     * Neither key is checked here, so an item can be built with no filter name at all.
     */
    public FilterCategoriesAppliedItem3 build() {
      return new FilterCategoriesAppliedItem3(properties);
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
