/*
 * A second applied-filter-category type with the same filter_name and filter_type keys as
 * FilterCategoriesAppliedItem. Because it is a separate class, a value of one cannot be passed
 * where the other is expected.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FilterCategoriesAppliedItem1 extends BaseEvent {
  public FilterCategoriesAppliedItem1(Properties properties) {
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
     * No key is required, so with neither setter called the result carries an empty map.
     */
    public FilterCategoriesAppliedItem1 build() {
      return new FilterCategoriesAppliedItem1(properties);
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
