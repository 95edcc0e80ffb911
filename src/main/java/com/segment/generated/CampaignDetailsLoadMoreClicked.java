/*
 * Records a click on a campaign details load-more control as a Properties map. The nested Builder
 * fills the map with up to two keys, button_label and button_name, one per chained setter, and
 * hands it to the event on build. Neither key is required.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CampaignDetailsLoadMoreClicked extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public CampaignDetailsLoadMoreClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public CampaignDetailsLoadMoreClicked(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    /**
     * The label and the name go under separate keys, and setting one leaves the other absent from
     * the map.
     */
    public Builder buttonLabel(String prop) {
      this.properties.putValue("button_label", prop);
      return this;
    }

    public Builder buttonName(String prop) {
      this.properties.putValue("button_name", prop);
      return this;
    }

    /**
    * Constructs a CampaignDetailsLoadMoreClicked from the arguments
    * @return CampaignDetailsLoadMoreClicked
    */
    public CampaignDetailsLoadMoreClicked build() {
      // The event takes the builder's map directly rather than a copy.
      return new CampaignDetailsLoadMoreClicked(properties);
    }
  }

}
