package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Builds the payload for a completed service rating submission. Builder setters store app and POC
 * ids, the entry method, two rating reason texts, free text, the numeric rating, the screen, a
 * ticket id and a vendor id in a Segment Properties map. build() rejects the payload when no
 * vendor id is present. Otherwise it wraps the map in a ServiceRatingSubmissionCompleted that
 * getProperties() returns.
 */
public final class ServiceRatingSubmissionCompleted extends BaseEvent {

  public ServiceRatingSubmissionCompleted(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    /**
     * The English-translated reason and the native-language reason go under separate keys, so both
     * versions of one reason can be sent together.
     */
    public Builder englishTranslationRatingReason(String englishTranslationRatingReason) {
      this.properties.putValue("english_translation_rating_reason", englishTranslationRatingReason);
      return this;
    }

    public Builder entryMethod(String entryMethod) {
      this.properties.putValue("entry_method", entryMethod);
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
     * ratingGiven is a boxed Long, for instance 4L for a four-point rating, while every other
     * setter takes a String.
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
     * vendorId is the only camelCase key here, and it must match the key that build() checks.
     */
    public Builder vendorId(String vendorId) {
      this.properties.putValue("vendorId", vendorId);
      return this;
    }

    public ServiceRatingSubmissionCompleted build() {
      // If vendorId(...) was never called, get returns null and IllegalArgumentException is
      // thrown, so no event leaves this builder without that key. The successful path shares the
      // builder's map without copying it.
      if (properties.get("vendorId") == null) {
        throw new IllegalArgumentException("ServiceRatingSubmissionCompleted missing required property: vendorId");
      }
      return new ServiceRatingSubmissionCompleted(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
