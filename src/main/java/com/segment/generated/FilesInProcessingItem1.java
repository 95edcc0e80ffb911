/*
 * Describes one file in the files_in_processing list of FileProcessingWeduuStarted. It uses the
 * same file_size and file_type keys as FilesInProcessingItem but is a separate type, so the two
 * lists cannot be mixed.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FilesInProcessingItem1 extends BaseEvent {
  public FilesInProcessingItem1(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    /**
     * Hands over the builder's map itself, so reusing the Builder after build() alters items
     * already built.
     */
    public FilesInProcessingItem1 build() {
      return new FilesInProcessingItem1(properties);
    }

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
