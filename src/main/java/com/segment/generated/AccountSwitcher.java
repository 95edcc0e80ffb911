/*
 * Builds an AccountSwitcher event whose payload is a Properties map filled by chained Builder
 * setters under fixed keys. The Builder creates one Properties instance, and build checks that
 * value_stream reads back non-null before handing that same instance to the event, where
 * getProperties returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class AccountSwitcher extends BaseEvent {

  public Properties properties;

  public AccountSwitcher(final Properties properties) {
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

    public Builder pocName(String pocName) {
      properties.putValue("poc_name", pocName);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    /** URL to the previous screen the user was on */
    public Builder referrer(String referrer) {
      properties.putValue("referrer", referrer);
      return this;
    }

    public Builder valueStream(String valueStream) {
      properties.putValue("value_stream", valueStream);
      return this;
    }

    public Builder messageId(String messageIdBucket) {
      // Stored under the key messageID, spelled differently from the snake_case keys the other
      // setters use.
      properties.putValue("messageID", messageIdBucket);
      return this;
    }

    public Builder storeId(String smStoreIdBucket) {
      properties.putValue("store_id", smStoreIdBucket);
      return this;
    }

    public AccountSwitcher build() {
      // Only value_stream is enforced, so a builder given just pocName throws here, while every
      // other key may stay absent.
      if (properties.get("value_stream") == null) {
        throw new IllegalArgumentException(
            "AccountSwitcher missing required property: value_stream");
      }
      return new AccountSwitcher(properties);
    }
  }
}
