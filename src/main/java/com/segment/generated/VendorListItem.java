package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Item of a list property of the generated events; it travels as its Segment properties.
 */
public final class VendorListItem extends BaseEvent {

  public Properties properties;

  public VendorListItem(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private final Properties properties = new Properties();

    public Builder vendorid(String vendorid) {
      properties.putValue("vendorid", vendorid);
      return this;
    }

    public VendorListItem build() {
      return new VendorListItem(properties);
    }
  }
}
