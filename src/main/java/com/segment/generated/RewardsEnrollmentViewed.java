/*
 * Builds the rewards-enrollment-viewed event, whose only property is tier_type, set through the
 * Builder and wrapped by build in the same Properties map.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class RewardsEnrollmentViewed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public RewardsEnrollmentViewed(Properties properties) {
    this.properties = properties;
  }

  /**
   * Tracks when a user views the rewards enrollment.
   */
  public static class Builder {
    private Properties properties = new Properties();

    /**
     * Without a tierType call, the event carries an empty map.
     */
    public RewardsEnrollmentViewed build() {
      return new RewardsEnrollmentViewed(properties);
    }

    public Builder tierType(String tierType) {
      this.properties.putValue("tier_type", tierType);
      return this;
    }
  }
}
