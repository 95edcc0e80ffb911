/*
 * Records a homepage banner view as a Segment properties map and is built the same way as the
 * click event. Chained Builder setters fill one builder-owned map under fixed keys, and build()
 * wraps that map. Its keys match the click event's, except that it has no brand or url setters.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class HomepageBannerViewed extends BaseEvent {

  /**
   * Public and mutable: replacing it changes what getProperties() returns for this event.
   */
  public Properties properties;

  public HomepageBannerViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * One map per builder, never reassigned. The built event keeps a reference to this same map,
     * so setters called after build() still change that event.
     */
    private final Properties properties = new Properties();

    public Builder bannerId(Object bannerId) {
      // Accepts any Object. The stored value is whatever ListUtils2.toPropertyValue returns for
      // it, and a repeated call overwrites the banner_id entry.
      properties.putValue("banner_id", ListUtils2.toPropertyValue(bannerId));
      return this;
    }

    public Builder bannerModule(Object bannerModule) {
      properties.putValue("banner_module", ListUtils2.toPropertyValue(bannerModule));
      return this;
    }

    public Builder bannerName(Object bannerName) {
      properties.putValue("banner_name", ListUtils2.toPropertyValue(bannerName));
      return this;
    }

    public Builder bannerTags(Object bannerTags) {
      properties.putValue("banner_tags", ListUtils2.toPropertyValue(bannerTags));
      return this;
    }

    public Builder bannerType(Object bannerType) {
      properties.putValue("banner_type", ListUtils2.toPropertyValue(bannerType));
      return this;
    }

    public Builder bannersQuantity(Object bannersQuantity) {
      properties.putValue("banners_quantity", ListUtils2.toPropertyValue(bannersQuantity));
      return this;
    }

    public Builder imageUrl(Object imageUrl) {
      properties.putValue("image_url", ListUtils2.toPropertyValue(imageUrl));
      return this;
    }

    public Builder immutableGuid(Object immutableGuid) {
      properties.putValue("immutable_guid", ListUtils2.toPropertyValue(immutableGuid));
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

    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    public Builder valueStream(Object valueStream) {
      properties.putValue("value_stream", ListUtils2.toPropertyValue(valueStream));
      return this;
    }

    public Builder vendorId(Object vendorId) {
      // The key is camel case, unlike its snake_case neighbours, so the property arrives under
      // exactly the name vendorId.
      properties.putValue("vendorId", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    /**
     * No setter is mandatory; calling build() at once yields an event whose map is empty.
     */
    public HomepageBannerViewed build() {
      return new HomepageBannerViewed(properties);
    }
  }
}
