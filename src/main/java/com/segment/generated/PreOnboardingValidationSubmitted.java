/*
 * Builds a submit event holding an optional app instance and poc id in a Properties map. The
 * Builder's chained setters fill it, and build() hands the same map to the event without
 * validation.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PreOnboardingValidationSubmitted extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

public PreOnboardingValidationSubmitted build() {
// Builds even with no keys set. The event's map is the Builder's own instance.
return new PreOnboardingValidationSubmitted(properties);
}

    public Builder appInstance(String value) {
properties.putValue("app_instance", value);
        return this;
    }

    public Builder pocId(String value) {
properties.putValue("poc_id", value);
        return this;
    }

}

public PreOnboardingValidationSubmitted(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
