/*
 * Records the opening of a browse dialog as a Properties map filled by chained Builder setters,
 * one key per setter. The map is passed to the event on build. The four keys are the same ones
 * CameraOpened's builder writes. No key is required, and the built event holds the builder's own
 * map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BrowseDialogOpened extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public BrowseDialogOpened(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public BrowseDialogOpened(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    public Builder fileType(String prop) {
      this.properties.putValue("file_type", prop);
      return this;
    }

    /**
     * app_instance is stored as the given string, with no format check.
     */
    public Builder appInstance(String prop) {
      this.properties.putValue("app_instance", prop);
      return this;
    }

    public Builder fileContentType(String prop) {
      this.properties.putValue("file_content_type", prop);
      return this;
    }

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    /**
    * Constructs a BrowseDialogOpened from the arguments
    * @return BrowseDialogOpened
    */
    public BrowseDialogOpened build() {
      // An empty builder still builds, producing an event whose map has no entries.
      return new BrowseDialogOpened(properties);
    }
  }

}
