/*
 * Records a file-uploaded event. The Builder puts app instance, file content type, file type and
 * screen name strings into one Properties map, and build() wraps that map without copying it in
 * the event that getProperties() exposes.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FileUploaded extends BaseEvent {
  public FileUploaded(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public Builder appInstance(String appInstance) {
      this.properties.putValue("app_instance", appInstance);
      return this;
    }

    public FileUploaded build() {
      // No key is required, so a Builder with no setters called yields an event with an empty map.
      return new FileUploaded(properties);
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
