package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class BankTransferInfoClicked extends BaseEvent {

  public Properties properties;

  public BankTransferInfoClicked(final Properties properties) {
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

    /** Label of the button that was clicked. */
    public Builder buttonLabel(String buttonLabel) {
      properties.putValue("button_label", buttonLabel);
      return this;
    }

    /** Name of the button clicked on a page. */
    public Builder buttonName(String buttonName) {
      properties.putValue("button_name", buttonName);
      return this;
    }

    /** The url on last screen */
    public Builder referrer(String referrer) {
      // Holds the previous screen's URL, while screen_name holds the current screen.
      properties.putValue("referrer", referrer);
      return this;
    }

    /** The screen where the button is clicked */
    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    /**
     * No required keys. The event takes the builder's map without copying, so later setter calls
     * show up in it.
     */
    public BankTransferInfoClicked build() {
      return new BankTransferInfoClicked(properties);
    }
  }
}
