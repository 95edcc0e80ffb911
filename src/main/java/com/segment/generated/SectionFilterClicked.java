/*
 * Builds the payload for a section filter click event. The Builder records the filter's name, type
 * and value, the referrer filter value, the screen and the section, each under its own snake_case
 * key in one Segment Properties map. build() wraps that map in a SectionFilterClicked for
 * getProperties() to return.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class SectionFilterClicked extends BaseEvent {

  public SectionFilterClicked(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder filterName(String filterName) {
      this.properties.putValue("filter_name", filterName);
      return this;
    }

    public Builder filterType(String filterType) {
      this.properties.putValue("filter_type", filterType);
      return this;
    }

    public Builder filterValue(String filterValue) {
      this.properties.putValue("filter_value", filterValue);
      return this;
    }

    /**
     * referrer_filter_value is kept apart from filter_value, so a payload can carry both the
     * current and the referring filter value at once.
     */
    public Builder referrerFilterValue(String referrerFilterValue) {
      this.properties.putValue("referrer_filter_value", referrerFilterValue);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder sectionName(String sectionName) {
      this.properties.putValue("section_name", sectionName);
      return this;
    }

    /**
     * Every key is optional, and the event gets the builder's own map rather than a copy.
     */
    public SectionFilterClicked build() {
      return new SectionFilterClicked(properties);
    }
  }

  /**
   * The field is public, so callers can replace or edit the map after construction, and
   * getProperties() returns whatever it then holds.
   */
  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
