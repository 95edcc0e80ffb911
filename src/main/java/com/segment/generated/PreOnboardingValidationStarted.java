/*
 * Builds a start event from two optional keys, a String app instance and a Boolean flag, held in
 * one Properties map. Chained setters fill the map, and build() passes it unchecked to the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PreOnboardingValidationStarted extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

public PreOnboardingValidationStarted build() {
return new PreOnboardingValidationStarted(properties);
}

    public Builder appInstance(String value) {
properties.putValue("app_instance", value);
        return this;
    }

    /**
     * Takes a boxed Boolean, so null can be passed and is stored under "is_initial_onboarding"
     * like any other value.
     */
    public Builder isInitialOnboarding(Boolean value) {
properties.putValue("is_initial_onboarding", value);
        return this;
    }

}

public PreOnboardingValidationStarted(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
