/*
 * Records a file-removed event. The Builder puts app instance, file content type, file type and
 * screen name strings into one Properties map, and build() wraps that map, unchecked and uncopied,
 * in the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FileRemoved extends BaseEvent {
  public FileRemoved(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  /**
   * This is the same object the Builder holds, so later Builder setter calls remain visible
   * through getProperties().
   */
  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    public FileRemoved build() {
      return new FileRemoved(properties);
    }

    public Builder fileContentType(String fileContentType) {
      this.properties.putValue("file_content_type", fileContentType);
      return this;
    }

    public Builder fileType(String fileType) {
      this.properties.putValue("file_type", fileType);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }
  }
}
