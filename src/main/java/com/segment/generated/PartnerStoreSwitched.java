/*
 * Builds a PartnerStoreSwitched event whose data is a Properties map of snake_case keys. Callers
 * chain the Builder setters, and each setter writes one key and returns the same Builder. They
 * then call build, which checks the two required keys and hands that same map to the event
 * constructor.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PartnerStoreSwitched extends BaseEvent {

  public Properties properties;

  public PartnerStoreSwitched(Properties properties) {
    this.properties = properties;
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {
    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    public Builder originalStoreId(String originalStoreId) {
      properties.putValue("original_store_id", originalStoreId);
      return this;
    }

    public Builder referrer(String referrer) {
      properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder storeId(String storeId) {
      properties.putValue("store_id", storeId);
      return this;
    }

    public Builder storeSwitchMethod(String storeSwitchMethod) {
      properties.putValue("store_switch_method", storeSwitchMethod);
      return this;
    }

    public Builder valueStream(String valueStream) {
      properties.putValue("value_stream", valueStream);
      return this;
    }

    public PartnerStoreSwitched build() {
      // Both store_id and value_stream must be non-null. A key that was never set and a key set to
      // null both read back as null and fail here. So storeId("a").build() without valueStream
      // throws before any event exists.
      if (properties.get("store_id") == null) throw new IllegalArgumentException("PartnerStoreSwitched missing required property: store_id");
      if (properties.get("value_stream") == null) throw new IllegalArgumentException("PartnerStoreSwitched missing required property: value_stream");
      return new PartnerStoreSwitched(properties);
    }
  }
}
