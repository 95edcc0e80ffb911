/*
 * Builds a PerformanceCardViewed event from a Properties map of brand, category, growth figures,
 * position and section values. Each Builder setter writes one key and returns the Builder for
 * chaining. build requires position before handing over the same map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PerformanceCardViewed extends BaseEvent {

  public Properties properties;

  public PerformanceCardViewed(Properties properties) {
    this.properties = properties;
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {
    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    public Builder brand(String brand) {
      properties.putValue("brand", brand);
      return this;
    }

    public Builder category(String category) {
      properties.putValue("category", category);
      return this;
    }

    /**
     * growth and market_growth are Doubles stored as passed, with no scaling applied.
     */
    public Builder growth(Double growth) {
      properties.putValue("growth", growth);
      return this;
    }

    public Builder marketGrowth(Double marketGrowth) {
      properties.putValue("market_growth", marketGrowth);
      return this;
    }

    /**
     * position is a boxed Long, so the check in build tells a value such as 0L, which passes, from
     * a position never given.
     */
    public Builder position(Long position) {
      properties.putValue("position", position);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder sectionName(String sectionName) {
      properties.putValue("section_name", sectionName);
      return this;
    }

    public Builder subBrand(String subBrand) {
      properties.putValue("sub_brand", subBrand);
      return this;
    }

    public Builder timeCategory(String timeCategory) {
      properties.putValue("time_category", timeCategory);
      return this;
    }

    public PerformanceCardViewed build() {
      // Every other key is optional, so brand("x").build() without position throws.
      if (properties.get("position") == null) throw new IllegalArgumentException("PerformanceCardViewed missing required property: position");
      return new PerformanceCardViewed(properties);
    }
  }
}
