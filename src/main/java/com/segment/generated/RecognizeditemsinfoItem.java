/*
 * Wraps account, file and sku strings in a Properties map built through a chained Builder; build()
 * performs no checks and getProperties() returns the map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RecognizeditemsinfoItem extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RecognizeditemsinfoItem(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder account(String account) {
      properties.putValue("account", account);
      return this;
    }

    /**
     * An event built before any setter still carries an empty, non-null map.
     */
    public RecognizeditemsinfoItem build() {
      return new RecognizeditemsinfoItem(properties);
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
