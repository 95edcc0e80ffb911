/*
 * Builds a challenge-card click record as Segment properties. Setters convert each value with
 * ListUtils2.toPropertyValue and store it under a fixed key in the Builder's single map. build()
 * hands that map to the event, and getProperties returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class ChallengeCardClicked extends BaseEvent {

  public Properties properties;

  public ChallengeCardClicked(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Shared by all setters and all builds of this Builder. A setter called twice keeps only its
     * last value.
     */
    private final Properties properties = new Properties();

    public Builder appInstance(Object appInstance) {
      properties.putValue("app_instance", ListUtils2.toPropertyValue(appInstance));
      return this;
    }

    public Builder cardsQuantity(Object cardsQuantity) {
      properties.putValue("cards_quantity", ListUtils2.toPropertyValue(cardsQuantity));
      return this;
    }

    public Builder linkLabel(Object linkLabel) {
      properties.putValue("link_label", ListUtils2.toPropertyValue(linkLabel));
      return this;
    }

    public Builder linkName(Object linkName) {
      properties.putValue("link_name", ListUtils2.toPropertyValue(linkName));
      return this;
    }

    public Builder position(Object position) {
      // The value is converted but not range-checked, so whatever position the caller passes is
      // stored as given after conversion.
      properties.putValue("position", ListUtils2.toPropertyValue(position));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder vendorId(Object vendorId) {
      properties.putValue("vendor_id", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    public Builder tierType(Object tierType) {
      properties.putValue("tier_type", ListUtils2.toPropertyValue(tierType));
      return this;
    }

    public ChallengeCardClicked build() {
      // The event keeps the Builder's live map, so setters called afterwards change this event
      // too.
      return new ChallengeCardClicked(properties);
    }
  }
}
