/*
 * Builds the payload for a submitted service rating. Builder setters put the app and POC ids,
 * entry method, English and native-language reasons, free text, numeric rating, screen, ticket and
 * vendor id into a Segment Properties map. build() checks that a vendor id is present, then wraps
 * the map in a ServiceRatingSubmitted whose getProperties() returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ServiceRatingSubmitted extends BaseEvent {

  public ServiceRatingSubmitted(Properties properties) {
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
     * The only numeric setter: ratingGiven(5L) stores the boxed Long 5 under rating_given.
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
     * vendorId keeps camelCase spelling, and build() depends on that exact key.
     */
    public Builder vendorId(String vendorId) {
      this.properties.putValue("vendorId", vendorId);
      return this;
    }

    public ServiceRatingSubmitted build() {
      // When vendorId(...) has not been called, get returns null and IllegalArgumentException is
      // thrown, naming ServiceRatingSubmitted and the key. Repeated setter calls simply overwrite
      // earlier values under the same key.
      if (properties.get("vendorId") == null) {
        throw new IllegalArgumentException("ServiceRatingSubmitted missing required property: vendorId");
      }
      return new ServiceRatingSubmitted(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
