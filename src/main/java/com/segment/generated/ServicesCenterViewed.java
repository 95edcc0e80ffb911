/*
 * Builds the payload for a service center view. The Builder records the entry method, a list of
 * ServicesItem objects and a service count in a Segment Properties map. build() wraps that map in
 * a ServicesCenterViewed that getProperties() returns. No key is required.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class ServicesCenterViewed extends BaseEvent {

  public ServicesCenterViewed(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder entryMethod(String entryMethod) {
      this.properties.putValue("entry_method", entryMethod);
      return this;
    }

    /**
     * The list is not stored directly. It goes through ListUtils2.serializeList first, and that
     * result is what goes under the services key.
     */
    public Builder services(List<ServicesItem> services) {
      List servicesList = ListUtils2.serializeList(services);
      this.properties.putValue("services", servicesList);
      return this;
    }

    /**
     * Stored as a boxed Long. Nothing ties this value to the size of the services list.
     */
    public Builder servicesQuantity(Long servicesQuantity) {
      this.properties.putValue("services_quantity", servicesQuantity);
      return this;
    }

    public ServicesCenterViewed build() {
      return new ServicesCenterViewed(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
