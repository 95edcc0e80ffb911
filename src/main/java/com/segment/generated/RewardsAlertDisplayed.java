/*
 * Builds the in-app rewards alert event. Each of the Builder's setters stores one string in a
 * single Properties map: alert label, name or type, challenge id or title, failure reason, screen
 * name, or vendor id. Build wraps that map without checks.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RewardsAlertDisplayed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RewardsAlertDisplayed(Properties properties) {
    this.properties = properties;
  }

  /**
   * Triggers when an in-app alert is displayed to the user.
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder alertLabel(String alertLabel) {
      this.properties.putValue("alert_label", alertLabel);
      return this;
    }

    public Builder alertName(String alertName) {
      this.properties.putValue("alert_name", alertName);
      return this;
    }

    public Builder alertType(String alertType) {
      this.properties.putValue("alert_type", alertType);
      return this;
    }

    /**
     * Setter order does not matter, since each setter writes a separate key; only the last value
     * given for a key remains.
     */
    public RewardsAlertDisplayed build() {
      return new RewardsAlertDisplayed(properties);
    }

    public Builder challengeId(String challengeId) {
      this.properties.putValue("challenge_id", challengeId);
      return this;
    }

    public Builder challengeTitle(String challengeTitle) {
      this.properties.putValue("challenge_title", challengeTitle);
      return this;
    }

    public Builder failureReason(String failureReason) {
      this.properties.putValue("failure_reason", failureReason);
      return this;
    }

    public Builder screenName(String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder vendorId(String vendorId) {
      // Uses camelCase "vendorId", the only key here that is not snake_case.
      this.properties.putValue("vendorId", vendorId);
      return this;
    }
  }
}
