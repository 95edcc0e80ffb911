/*
 * Describes one file in the files_in_processing list of FileProcessingStarted. Its Builder stores
 * file size and file type as strings in a Properties map, and that event's setter passes the built
 * objects to ListUtils2.serializeList.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FilesInProcessingItem extends BaseEvent {
  public FilesInProcessingItem(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public FilesInProcessingItem build() {
      return new FilesInProcessingItem(properties);
    }

    /**
     * Size is kept as a String, so any unit or formatting is whatever the caller passes in.
     */
    public Builder fileSize(String fileSize) {
      this.properties.putValue("file_size", fileSize);
      return this;
    }

    public Builder fileType(String fileType) {
      this.properties.putValue("file_type", fileType);
      return this;
    }
  }
}
