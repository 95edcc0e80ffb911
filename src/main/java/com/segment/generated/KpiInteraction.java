package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Event for a KPI interaction. All six keys are optional and stored as strings.
 */
public final class KpiInteraction extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public KpiInteraction(Properties properties, DefaultConstructorMarker marker) {
    // The marker carries nothing into the event and may be null.
    this(properties);
  }

  public KpiInteraction(Properties p) {
    // Keeps the given map as is. A null map is stored as null and returned by getProperties().
    this.properties = p;
  }

  /**
   * builder for {@link KpiInteraction}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * Chain identifier
     */
    public Builder chainId(String chain_id) {
      this.properties.putValue("chain_id", chain_id);
      return this;
    }

    /**
     * Chain name
     */
    public Builder chainName(String chain_name) {
      this.properties.putValue("chain_name", chain_name);
      return this;
    }

    /**
     * KPI category
     */
    public Builder kpiCategory(String kpi_category) {
      this.properties.putValue("kpi_category", kpi_category);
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
     * KPI type
     */
    public Builder kpiType(String kpi_type) {
      this.properties.putValue("kpi_type", kpi_type);
      return this;
    }

    /**
     * Input field with the user&#39;s current valid URL within the BO
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    public KpiInteraction build() {
      // Uses the same map as the builder, so later setter calls show up in this event.
      return new KpiInteraction(properties, null );
    }
  }
}
