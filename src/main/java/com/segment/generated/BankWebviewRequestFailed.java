/*
 * Builds a BankWebviewRequestFailed event whose Properties map carries bank_name, failure_reason
 * and screen_name from Builder setters, with none of them required at build.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class BankWebviewRequestFailed extends BaseEvent {

  public Properties properties;

  public BankWebviewRequestFailed(final Properties properties) {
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

    /** Bank Name */
    public Builder bankName(String bankName) {
      properties.putValue("bank_name", bankName);
      return this;
    }

    /** Failure reason */
    public Builder failureReason(String failureReason) {
      // The reason is stored as free text; no set of allowed values is checked here.
      properties.putValue("failure_reason", failureReason);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    public BankWebviewRequestFailed build() {
      // Passes the builder's map itself, so later setter calls on this builder also change this
      // event.
      return new BankWebviewRequestFailed(properties);
    }
  }
}
