/*
 * Builds a BankSelected event whose Properties map is filled through chained Builder setters;
 * build rejects the builder unless position has been set, then gives the event the builder's own
 * map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class BankSelected extends BaseEvent {

  public Properties properties;

  public BankSelected(final Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return properties;
  }

  public static class Builder {

    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    public Builder bankId(String bankId) {
      properties.putValue("bank_id", bankId);
      return this;
    }

    /** Bank Name */
    public Builder bankName(String bankName) {
      properties.putValue("bank_name", bankName);
      return this;
    }

    public Builder imageUrl(String imageUrl) {
      properties.putValue("image_url", imageUrl);
      return this;
    }

    /** Bank position */
    public Builder position(Long position) {
      // Kept as a Long object, so a position that was never set reads as null in build.
      properties.putValue("position", position);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public BankSelected build() {
      // Only a null read counts as missing, so position(0L) passes this check, while a builder
      // given only bankName and bankId throws IllegalArgumentException.
      if (properties.get("position") == null) {
        throw new IllegalArgumentException(
            "BankSelected missing required property: position");
      }
      return new BankSelected(properties);
    }
  }
}
