/*
 * Assembles the properties of a file-processing-started event. Each chained Builder setter writes
 * one value under a fixed key into a shared Properties map, and build() wraps that map in the
 * event. getProperties() returns the map unchanged. No key is required, so build() succeeds even
 * when no setter was called.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class FileProcessingStarted extends BaseEvent {
  public FileProcessingStarted(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    /**
     * Created once per Builder, and every build() call hands out this same instance.
     */
    private Properties properties = new Properties( );

    public FileProcessingStarted build() {
      return new FileProcessingStarted(properties);
    }

    public Builder fileSize(String fileSize) {
      this.properties.putValue("file_size", fileSize);
      return this;
    }

    public Builder fileType(String fileType) {
      this.properties.putValue("file_type", fileType);
      return this;
    }

    /**
     * Stores the list returned by ListUtils2.serializeList rather than the FilesInProcessingItem
     * objects themselves.
     */
    public Builder filesInProcessing(List<FilesInProcessingItem> filesInProcessing) {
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

    public Builder timeStamp(String timeStamp) {
      this.properties.putValue("time_stamp", timeStamp);
      return this;
    }

    /**
     * A later call replaces the earlier total_files value instead of adding to it.
     */
    public Builder totalFiles(Long totalFiles) {
      this.properties.putValue("total_files", (totalFiles));
      return this;
    }
  }
}
