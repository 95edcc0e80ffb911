/*
 * Builds an event holding a Facebook page id and name in a Properties map. The Builder's
 * constructor creates the map, and the two setters add facebook_page_id and facebook_page_name and
 * return the Builder. build gives the event that same map without copying or validating it.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialMediaBusinessPageConnectionPending extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SocialMediaBusinessPageConnectionPending(Properties properties,
      DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SocialMediaBusinessPageConnectionPending(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SocialMediaBusinessPageConnectionPending}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    /**
     * The id is stored as the String given; its format is not checked.
     */
    public Builder facebookPageId(@NonNull String facebookPageId) {
      this.properties.putValue("facebook_page_id", facebookPageId);
      return this;
    }

    public Builder facebookPageName(@NonNull String facebookPageName) {
      this.properties.putValue("facebook_page_name", facebookPageName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SocialMediaBusinessPageConnectionPending.
     */
    @CheckResult
    public SocialMediaBusinessPageConnectionPending build() {
      // Both keys are optional in practice, because build adds no check for them.
      return new SocialMediaBusinessPageConnectionPending(this.properties, null);
    }
  }
}
