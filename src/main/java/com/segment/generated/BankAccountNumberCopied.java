package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/** This event is triggered when the user copies the bank account number */
public final class BankAccountNumberCopied extends BaseEvent {

  /**
   * getProperties() returns this same public field, so callers and the event share one map.
   */
  public Properties properties;

  public BankAccountNumberCopied(final Properties properties) {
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

    /** The text shown on the button that was tapped */
    public Builder buttonLabel(String buttonLabel) {
      // Label and name go to separate keys: the label is the shown text, the name is the fixed
      // identifier.
      properties.putValue("button_label", buttonLabel);
      return this;
    }

    /** The identifier assigned to the button when it was created */
    public Builder buttonName(String buttonName) {
      properties.putValue("button_name", buttonName);
      return this;
    }

    /** The URL used to reach the current page */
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

    /**
     * No required keys; setters called after build() still change the event.
     */
    public BankAccountNumberCopied build() {
      return new BankAccountNumberCopied(properties);
    }
  }
}
