/*
 * Gathers link-click data such as label, name, URL and value stream into a Properties map through
 * chained setters, then checks one required key before wrapping the map in the event. Each setter
 * just puts its value under a snake_case key and returns the builder, so build() is the only place
 * a rule is enforced.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LinkClicked extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public LinkClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public LinkClicked(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link LinkClicked}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * App instance
     */
    public Builder appInstance(String app_instance) {
      this.properties.putValue("app_instance", app_instance);
      return this;
    }

    /**
     * Event link label
     */
    public Builder linkLabel(String link_label) {
      this.properties.putValue("link_label", link_label);
      return this;
    }

    /**
     * Event link name
     */
    public Builder linkName(String link_name) {
      this.properties.putValue("link_name", link_name);
      return this;
    }

    /**
     * Recommendation type
     */
    public Builder recommendationType(String recommendation_type) {
      this.properties.putValue("recommendation_type", recommendation_type);
      return this;
    }

    /**
     * URL of the previous location.
     */
    public Builder referrer(String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    /**
     * Input field with the user&#39;s current valid URL within the BO
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    /**
     * Store identifier
     */
    public Builder storeId(String store_id) {
      this.properties.putValue("store_id", store_id);
      return this;
    }

    /**
     * Tier type
     */
    public Builder tierType(String tier_type) {
      this.properties.putValue("tier_type", tier_type);
      return this;
    }

    /**
     * URL of the link in the form of a String.
     */
    public Builder url(String url) {
      // The URL is kept as a plain String and is not parsed or checked for format.
      this.properties.putValue("url", url);
      return this;
    }

    /**
     * Value stream
     */
    public Builder valueStream(String value_stream) {
      // This key is required: build() rejects the builder unless it was set here to a non-null
      // value.
      this.properties.putValue("value_stream", value_stream);
      return this;
    }

    public LinkClicked build() {
      // get() returns null both when valueStream() was never called and when it was called with
      // null, so either case fails here. For example, a builder with only url(...) set throws.
      if (this.properties.get("value_stream") == null) {
        throw new IllegalArgumentException("LinkClicked missing required property: value_stream");
      }
      // This is reached only once value_stream holds a non-null value, and the map is passed
      // uncopied.
      return new LinkClicked(properties, null );
    }
  }
}
