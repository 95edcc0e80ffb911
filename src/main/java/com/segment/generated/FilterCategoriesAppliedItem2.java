/*
 * Another applied-filter-category type holding filter name and filter type strings. The Builder
 * fills a Properties map under filter_name and filter_type, and build() hands that map to the
 * object as it stands.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FilterCategoriesAppliedItem2 extends BaseEvent {
  public FilterCategoriesAppliedItem2(Properties properties) {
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
     * Setters called after this still reach the returned object, because the map is shared rather
     * than copied.
     */
    public FilterCategoriesAppliedItem2 build() {
      return new FilterCategoriesAppliedItem2(properties);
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
