/*
 * Wraps a single optional key, "vendoraccountid", in a Properties map behind the same Builder and
 * getProperties() pattern the event classes use.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class PreviousBeesAccountVendorsItem extends BaseEvent {

public static class Builder {
private Properties properties;

public Builder() {
properties = new Properties();
}

public PreviousBeesAccountVendorsItem build() {
return new PreviousBeesAccountVendorsItem(properties);
}

    /**
     * The key is written exactly as "vendoraccountid", all lowercase with no separator, matching
     * the setter name.
     */
    public Builder vendoraccountid(String value) {
properties.putValue("vendoraccountid", value);
        return this;
    }

}

public PreviousBeesAccountVendorsItem(Properties properties) {
this.properties = properties;
}

@Override
public Properties getProperties() {
return this.properties;
}

public Properties properties;
}
