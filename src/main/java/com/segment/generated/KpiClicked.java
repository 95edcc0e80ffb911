package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Click event on a KPI. position is its only required property and is checked in build().
 */
public final class KpiClicked extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public KpiClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public KpiClicked(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link KpiClicked}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * Brand name
     */
    public Builder brand(String brand) {
      this.properties.putValue("brand", brand);
      return this;
    }

    /**
     * Button label
     */
    public Builder buttonName(String button_name) {
      this.properties.putValue("button_name", button_name);
      return this;
    }

    /**
     * Button type
     */
    public Builder buttonType(String button_type) {
      this.properties.putValue("button_type", button_type);
      return this;
    }

    /**
     * Category name
     */
    public Builder category(String category) {
      this.properties.putValue("category", category);
      return this;
    }

    /**
     * KPI name
     */
    public Builder kpiName(String kpi_name) {
      this.properties.putValue("kpi_name", kpi_name);
      return this;
    }

    /**
     * Position index
     */
    public Builder position(Long position) {
      // The boxed Long admits null, and build() then rejects the event.
      this.properties.putValue("position", position);
      return this;
    }

    /**
     * Name of the screen
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    /**
     * Name of the section where it is shown
     */
    public Builder sectionName(String section_name) {
      this.properties.putValue("section_name", section_name);
      return this;
    }

    /**
     * SubBrand Name
     */
    public Builder subBrand(String sub_brand) {
      this.properties.putValue("sub_brand", sub_brand);
      return this;
    }

    /**
     * Vendor identifier
     */
    public Builder vendorId(String vendorId) {
      // The key is vendorId, not snake_case like the others here. This string is the name that
      // appears in getProperties().
      this.properties.putValue("vendorId", vendorId);
      return this;
    }

    public KpiClicked build() {
      // A null result covers both a position never set and one set to null. All other keys stay
      // optional.
      if (this.properties.get("position") == null) {
        throw new IllegalArgumentException("KpiClicked missing required property: position");
      }
      // Only reached with a non-null position. The builder's map is passed on without a copy.
      return new KpiClicked(properties, null );
    }
  }
}
