package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/** This event is triggered when the user copies the beneficiary name */
public final class BeneficiaryNameCopied extends BaseEvent {

  /**
   * A public field returned as-is by getProperties(); anyone holding the event can change its
   * properties.
   */
  public Properties properties;

  public BeneficiaryNameCopied(final Properties properties) {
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
      properties.putValue("button_label", buttonLabel);
      return this;
    }

    /** The identifier assigned to the button when it was created */
    public Builder buttonName(String buttonName) {
      // The identifier and the shown text go to button_name and button_label; setting one leaves
      // the other unset.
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
     * No required keys. Setter calls after build() still reach this event through the shared map.
     */
    public BeneficiaryNameCopied build() {
      return new BeneficiaryNameCopied(properties);
    }
  }
}
