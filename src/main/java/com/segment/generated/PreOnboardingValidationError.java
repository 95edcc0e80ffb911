/*
 * Builds an event carrying an app instance and a failure reason in a Properties map. Both are
 * optional. The chained Builder puts each under its snake_case key, and build() wraps the map
 * unchecked.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PreOnboardingValidationError extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

public PreOnboardingValidationError build() {
// No validation; the map goes to the event as is, shared with this Builder.
return new PreOnboardingValidationError(properties);
}

    public Builder appInstance(String value) {
properties.putValue("app_instance", value);
        return this;
    }

    public Builder failureReason(String value) {
properties.putValue("failure_reason", value);
        return this;
    }

}

public PreOnboardingValidationError(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
