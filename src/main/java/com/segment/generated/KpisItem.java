/*
 * Each setter puts one snake_case key into the builder's Properties map, and build() wraps that
 * same map in the event without checking any field.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KpisItem extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public KpisItem(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public KpisItem(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link KpisItem}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * KPI category
     */
    public Builder kpiCategory(String kpi_category) {
      this.properties.putValue("kpi_category", kpi_category);
      return this;
    }

    /**
     * KPI failure reason code - 0 &#x3D; Low sample size, 1 &#x3D; Data not available
     */
    public Builder kpiFailureReason(String kpi_failure_reason) {
      // The reason code is a String, so the codes are passed as text: kpiFailureReason("1") stores
      // "1", not the number 1.
      this.properties.putValue("kpi_failure_reason", kpi_failure_reason);
      return this;
    }

    /**
     * KPI identifier
     */
    public Builder kpiId(String kpi_id) {
      this.properties.putValue("kpi_id", kpi_id);
      return this;
    }

    /**
     * KPI load success
     */
    public Builder kpiLoadSuccess(Boolean kpi_load_success) {
      // Takes a boxed Boolean, so the stored value is a Boolean object rather than a string such
      // as "true".
      this.properties.putValue("kpi_load_success", kpi_load_success);
      return this;
    }

    /**
     * KPI type
     */
    public Builder kpiType(String kpi_type) {
      this.properties.putValue("kpi_type", kpi_type);
      return this;
    }

    /**
     * No field is required here, so build() never throws.
     */
    public KpisItem build() {
      return new KpisItem(properties, null );
    }
  }
}
