/*
 * Builds the payload for a failed service rating submission. It carries the same keys as the
 * completed submission plus failure_reason: app and POC ids, entry method, both reason texts, free
 * text, numeric rating, screen, ticket and vendor id. All go into one Segment Properties map.
 * build() insists on a vendor id, then wraps the map in a ServiceRatingSubmissionFailed returned
 * by getProperties().
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ServiceRatingSubmissionFailed extends BaseEvent {

  public ServiceRatingSubmissionFailed(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    public Builder englishTranslationRatingReason(String englishTranslationRatingReason) {
      this.properties.putValue("english_translation_rating_reason", englishTranslationRatingReason);
      return this;
    }

    public Builder entryMethod(String entryMethod) {
      this.properties.putValue("entry_method", entryMethod);
      return this;
    }

    /**
     * failure_reason sits alongside the rating fields, so a payload can record both what was rated
     * and why the submission failed.
     */
    public Builder failureReason(String failureReason) {
      this.properties.putValue("failure_reason", failureReason);
      return this;
    }

    public Builder nativeLanguageRatingReason(String nativeLanguageRatingReason) {
      this.properties.putValue("native_language_rating_reason", nativeLanguageRatingReason);
      return this;
    }

    public Builder pocId(String pocId) {
      this.properties.putValue("poc_id", pocId);
      return this;
    }

    public Builder ratingFreeText(String ratingFreeText) {
      this.properties.putValue("rating_free_text", ratingFreeText);
      return this;
    }

    /**
     * The rating is stored as a boxed Long under rating_given, for example 2L.
     */
    public Builder ratingGiven(Long ratingGiven) {
      this.properties.putValue("rating_given", ratingGiven);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder ticketId(String ticketId) {
      this.properties.putValue("ticket_id", ticketId);
      return this;
    }

    /**
     * Written under camelCase vendorId, the exact key that build() reads, unlike the snake_case
     * keys around it.
     */
    public Builder vendorId(String vendorId) {
      this.properties.putValue("vendorId", vendorId);
      return this;
    }

    public ServiceRatingSubmissionFailed build() {
      // A missing vendorId makes get return null, so build() throws IllegalArgumentException with
      // the event name and key. Every other key may be absent. On success, the built event holds
      // the builder's own map, not a copy.
      if (properties.get("vendorId") == null) {
        throw new IllegalArgumentException("ServiceRatingSubmissionFailed missing required property: vendorId");
      }
      return new ServiceRatingSubmissionFailed(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
