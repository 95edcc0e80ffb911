/*
 * Builds the payload for a service center option selection. Builder setters store the image URL,
 * the position, the section type, title and type of the service, and the service count in a
 * Segment Properties map. build() refuses to create a ServicesCenterOptionSelected unless a
 * position is present, then wraps the map for getProperties() to return.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class ServicesCenterOptionSelected extends BaseEvent {

  public ServicesCenterOptionSelected(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public Builder imageUrl(String imageUrl) {
      this.properties.putValue("image_url", imageUrl);
      return this;
    }

    /**
     * position takes a boxed Long, for example 0L or 3L, and it is the key that build() requires.
     */
    public Builder position(Long position) {
      this.properties.putValue("position", position);
      return this;
    }

    public Builder serviceSectionType(String serviceSectionType) {
      this.properties.putValue("service_section_type", serviceSectionType);
      return this;
    }

    public Builder serviceTitle(String serviceTitle) {
      this.properties.putValue("service_title", serviceTitle);
      return this;
    }

    public Builder serviceType(String serviceType) {
      this.properties.putValue("service_type", serviceType);
      return this;
    }

    /**
     * services_quantity also holds a Long. It is optional, unlike position.
     */
    public Builder servicesQuantity(Long servicesQuantity) {
      this.properties.putValue("services_quantity", servicesQuantity);
      return this;
    }

    public ServicesCenterOptionSelected build() {
      // A builder given only serviceTitle("Repair") has no position entry, so get returns null and
      // build() throws IllegalArgumentException naming position. The other five keys may all be
      // missing.
      if (properties.get("position") == null) {
        throw new IllegalArgumentException("ServicesCenterOptionSelected missing required property: position");
      }
      return new ServicesCenterOptionSelected(properties);
    }
  }

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

}
