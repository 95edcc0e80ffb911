/*
 * Records the opening of the camera as a Properties map. The nested Builder writes the map one key
 * per chained setter and hands it to the event on build. It uses the same four keys as
 * BrowseDialogOpened. No key is required, and the event keeps the builder's map object.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CameraOpened extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public CameraOpened(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public CameraOpened(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    /**
     * file_type and file_content_type are separate keys, each set only by its own setter.
     */
    public Builder fileType(String prop) {
      this.properties.putValue("file_type", prop);
      return this;
    }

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
    * Constructs a CameraOpened from the arguments
    * @return CameraOpened
    */
    public CameraOpened build() {
      // An empty builder still builds, producing an event with no properties.
      return new CameraOpened(properties);
    }
  }

}
