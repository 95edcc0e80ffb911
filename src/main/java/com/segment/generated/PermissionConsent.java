/*
 * Stores a consent flag and its type in a Properties map through a chained Builder and wraps it in
 * a PermissionConsent event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PermissionConsent extends BaseEvent {

  public Properties properties;

  public PermissionConsent(Properties properties) {
    this.properties = properties;
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {
    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    /**
     * consent is a boxed Boolean that build does not require, so an event can carry consent_type
     * with no consent value.
     */
    public Builder consent(Boolean consent) {
      properties.putValue("consent", consent);
      return this;
    }

    public Builder consentType(String consentType) {
      properties.putValue("consent_type", consentType);
      return this;
    }

    public PermissionConsent build() {
      return new PermissionConsent(properties);
    }
  }
}
