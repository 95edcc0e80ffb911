/*
 * Builds a BannerTagsItem whose Properties map holds at most one banner_tags string set through
 * the Builder; build checks nothing, so the map it hands over may be empty.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class BannerTagsItem extends BaseEvent {

  public Properties properties;

  public BannerTagsItem(final Properties properties) {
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

    public BannerTagsItem build() {
      return new BannerTagsItem(properties);
    }
  }
}
