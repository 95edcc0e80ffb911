/*
 * Builds a BannerTagsItem1 with the same shape as BannerTagsItem: one optional banner_tags string
 * in a Properties map, passed by reference from the Builder to the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class BannerTagsItem1 extends BaseEvent {

  public Properties properties;

  public BannerTagsItem1(final Properties properties) {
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

    public Builder bannerTags(String bannerTags) {
      properties.putValue("banner_tags", bannerTags);
      return this;
    }

    public BannerTagsItem1 build() {
      return new BannerTagsItem1(properties);
    }
  }
}
