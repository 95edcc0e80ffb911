/*
 * Records a campaign card click as a Properties map holding at most two keys, screen_name and
 * referrer. These are the same keys CampaignDetailsPageViewed writes. The nested Builder fills the
 * map through chained setters and passes it by reference on build.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CampaignCardClicked extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public CampaignCardClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public CampaignCardClicked(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    /**
     * referrer is an unchecked string. Calling this again overwrites the earlier value.
     */
    public Builder referrer(String prop) {
      this.properties.putValue("referrer", prop);
      return this;
    }

    /**
    * Constructs a CampaignCardClicked from the arguments
    * @return CampaignCardClicked
    */
    public CampaignCardClicked build() {
      // No key is required, so build never throws here.
      return new CampaignCardClicked(properties);
    }
  }

}
