package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/** This event captures the completion of the spreadsheet processing */
public final class BeesSpreadsheetProcessingFinished extends BaseEvent {

  public Properties properties;

  public BeesSpreadsheetProcessingFinished(final Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return properties;
  }

  public static class Builder {

    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    /** The file's size */
    public Builder fileSize(String fileSizeBucket) {
      // File size is passed as a String, not a number, and stored unchanged.
      properties.putValue("file_size", fileSizeBucket);
      return this;
    }

    /** Type of spreadsheet processing performed */
    public Builder fileType(String fileType) {
      properties.putValue("file_type", fileType);
      return this;
    }

    public Builder pocId(String pocId) {
      properties.putValue("poc_id", pocId);
      return this;
    }

    public Builder pocName(String pocName) {
      properties.putValue("poc_name", pocName);
      return this;
    }

    /** The url on last screen */
    public Builder referrer(String referrer) {
      properties.putValue("referrer", referrer);
      return this;
    }

    /**
     * The name of the screen or window so we can differentiate between pages being viewed in our
     * app.
     */
    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    /** The event's timestamp */
    public Builder timeStamp(String timeStamp) {
      // The timestamp is a caller-supplied string sent as time_stamp; no format is checked and
      // none is filled in.
      properties.putValue("time_stamp", timeStamp);
      return this;
    }

    /**
     * No key is required, so a missing file_type or time_stamp is not caught. The event shares
     * this builder's map.
     */
    public BeesSpreadsheetProcessingFinished build() {
      return new BeesSpreadsheetProcessingFinished(properties);
    }
  }
}
