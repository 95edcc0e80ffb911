/*
 * Wraps a single filtered_content string in a Properties map. The Builder's one setter fills it,
 * and build() passes the map to the object without copying it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FilteredContentItem extends BaseEvent {
  public FilteredContentItem(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public FilteredContentItem build() {
      return new FilteredContentItem(properties);
    }

    /**
     * If this is never called, build() still succeeds and gives an empty map.
     */
    public Builder filteredContent(String filteredContent) {
      this.properties.putValue("filtered_content", filteredContent);
      return this;
    }
  }
}
