/*
 * Records a view of the campaign details page as a Properties map. The nested Builder fills the
 * map with up to two keys, screen_name and referrer, through chained setters and passes it by
 * reference on build. The keys match CampaignCardClicked's.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CampaignDetailsPageViewed extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public CampaignDetailsPageViewed(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public CampaignDetailsPageViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    /**
     * screen_name is stored exactly as given, and a later call replaces it.
     */
    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    public Builder referrer(String prop) {
      this.properties.putValue("referrer", prop);
      return this;
    }

    /**
    * Constructs a CampaignDetailsPageViewed from the arguments
    * @return CampaignDetailsPageViewed
    */
    public CampaignDetailsPageViewed build() {
      // No key is checked, so even an empty builder yields an event, sharing the builder's map.
      return new CampaignDetailsPageViewed(properties);
    }
  }

}
