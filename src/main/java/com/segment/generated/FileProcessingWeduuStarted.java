/*
 * Gathers referrer, screen name, total file count and a serialized list of files in processing
 * into one Properties map through chained Builder setters. build() passes that map to the event
 * without copying it or checking any key.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class FileProcessingWeduuStarted extends BaseEvent {
  public FileProcessingWeduuStarted(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public FileProcessingWeduuStarted build() {
      return new FileProcessingWeduuStarted(properties);
    }

    /**
     * Takes FilesInProcessingItem1, a different type from FilesInProcessingItem, so a list built
     * for FileProcessingStarted will not compile here. The value stored is the serialized list.
     */
    public Builder filesInProcessing(List<FilesInProcessingItem1> filesInProcessing) {
      List serializedList = ListUtils2.serializeList(filesInProcessing);
      this.properties.putValue("files_in_processing", serializedList);
      return this;
    }

    public Builder referrer(String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder totalFiles(Long totalFiles) {
      this.properties.putValue("total_files", (totalFiles));
      return this;
    }
  }
}
