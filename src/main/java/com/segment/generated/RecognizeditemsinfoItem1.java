/*
 * Identical in keys and behavior to RecognizeditemsinfoItem: a chained Builder stores account,
 * file and sku under their own names in a Properties map that build() wraps unchecked.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RecognizeditemsinfoItem1 extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RecognizeditemsinfoItem1(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    /**
     * Shared with the built event, so later setter calls on this builder alter it.
     */
    private Properties properties = new Properties();

    public Builder account(String account) {
      properties.putValue("account", account);
      return this;
    }

    public RecognizeditemsinfoItem1 build() {
      return new RecognizeditemsinfoItem1(properties);
    }

    public Builder file(String file) {
      properties.putValue("file", file);
      return this;
    }

    public Builder sku(String sku) {
      properties.putValue("sku", sku);
      return this;
    }
  }
}
