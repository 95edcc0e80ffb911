package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Page-view event. Every property is optional, so build() on a fresh Builder yields an event with
 * an empty map.
 */
public final class JbpDashboardsPageViewed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public JbpDashboardsPageViewed(Properties properties, DefaultConstructorMarker marker) {
    // The marker is unused; only the map is kept.
    this(properties);
  }

  public JbpDashboardsPageViewed(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link JbpDashboardsPageViewed}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * Country code of the POC in which the user is visiting
     */
    public Builder country(String country) {
      this.properties.putValue("country", country);
      return this;
    }

    /**
     * Page where the user comes from
     */
    public Builder referrer(String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    /**
     * Page where the user lands
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    public JbpDashboardsPageViewed build() {
      // Every event built from this builder gets the same map, so they all see later edits.
      return new JbpDashboardsPageViewed(properties, null );
    }
  }
}
