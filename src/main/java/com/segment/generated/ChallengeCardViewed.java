/*
 * Builds a challenge-card view record as Segment properties. Each Builder setter converts its
 * argument with ListUtils2.toPropertyValue and puts it under a fixed snake_case key in one map the
 * Builder owns. build() passes that map to the event, whose getProperties returns it unchanged.
 * Any subset of setters may be used in any order; keys that are never set do not appear.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class ChallengeCardViewed extends BaseEvent {

  /**
   * Public and non-final, and it is the same object the Builder wrote into, so the event and the
   * Builder share its contents.
   */
  public Properties properties;

  public ChallengeCardViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Created once per Builder and written by every setter. Repeating a setter replaces the
     * earlier entry for that key.
     */
    private final Properties properties = new Properties();

    public Builder challengeId(Object challengeId) {
      // Chains by returning this. For example, challengeId(1).challengeId(2) leaves challenge_id
      // holding only the converted 2.
      properties.putValue("challenge_id", ListUtils2.toPropertyValue(challengeId));
      return this;
    }

    public Builder challengePoints(Object challengePoints) {
      properties.putValue("challenge_points", ListUtils2.toPropertyValue(challengePoints));
      return this;
    }

    public Builder challengeStatus(Object challengeStatus) {
      properties.putValue("challenge_status", ListUtils2.toPropertyValue(challengeStatus));
      return this;
    }

    public Builder challengeTitle(Object challengeTitle) {
      properties.putValue("challenge_title", ListUtils2.toPropertyValue(challengeTitle));
      return this;
    }

    public Builder endDate(Object endDate) {
      properties.putValue("end_date", ListUtils2.toPropertyValue(endDate));
      return this;
    }

    public Builder executionMethod(Object executionMethod) {
      properties.putValue("execution_method", ListUtils2.toPropertyValue(executionMethod));
      return this;
    }

    public Builder startDate(Object startDate) {
      properties.putValue("start_date", ListUtils2.toPropertyValue(startDate));
      return this;
    }

    public Builder cardsQuantity(Object cardsQuantity) {
      properties.putValue("cards_quantity", ListUtils2.toPropertyValue(cardsQuantity));
      return this;
    }

    public Builder position(Object position) {
      properties.putValue("position", ListUtils2.toPropertyValue(position));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder skusQuantityDisplayed(Object skusQuantityDisplayed) {
      properties.putValue("skus_quantity_displayed", ListUtils2.toPropertyValue(skusQuantityDisplayed));
      return this;
    }

    public Builder vendorId(Object vendorId) {
      // Stored under vendor_id in snake_case, matching the other keys of this event.
      properties.putValue("vendor_id", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    public Builder tierType(Object tierType) {
      properties.putValue("tier_type", ListUtils2.toPropertyValue(tierType));
      return this;
    }

    public ChallengeCardViewed build() {
      // Returns an event around the Builder's own map, not a snapshot, so later setter calls on
      // this Builder still reach it.
      return new ChallengeCardViewed(properties);
    }
  }
}
