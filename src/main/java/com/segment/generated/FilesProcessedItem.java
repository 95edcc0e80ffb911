/*
 * Carries one file's results. Name, size and type are stored as strings, the POC, recognized and
 * unmatched counts as Long, and the not-available figure as Double. All of them go under fixed
 * keys into one Properties map, which build() passes to the object as is.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class FilesProcessedItem extends BaseEvent {
  public FilesProcessedItem(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    public FilesProcessedItem build() {
      return new FilesProcessedItem(properties);
    }

    public Builder fileName(String fileName) {
      this.properties.putValue("file_name", fileName);
      return this;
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
     * This is the only non-integer number here, and its key has no underscore, unlike number_pocs
     * or unmatch_items.
     */
    public Builder itemsnotavailable(Double itemsnotavailable) {
      this.properties.putValue("itemsnotavailable", itemsnotavailable);
      return this;
    }

    /**
     * Setter names are camelCase but keys are snake_case, so numberPocs(3L) stores 3 under
     * number_pocs.
     */
    public Builder numberPocs(Long numberPocs) {
      this.properties.putValue("number_pocs", (numberPocs));
      return this;
    }

    public Builder recognizedItems(Long recognizedItems) {
      this.properties.putValue("recognized_items", recognizedItems);
      return this;
    }

    public Builder unmatchItems(Long unmatchItems) {
      this.properties.putValue("unmatch_items", (unmatchItems));
      return this;
    }
  }
}
