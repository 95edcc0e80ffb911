package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Interaction to the Toggles and Checkboxes.
 */
public final class CheckboxInteraction extends BaseEvent {

    /**
     * Returns the stored map itself.
     */
    @Override public Properties getProperties() {
        return mProperties;
    }

    public Properties mProperties;

    public CheckboxInteraction(Properties properties) {
        mProperties = properties;
    }

    /**
     * Each setter writes one key and returns the builder. The order of setter calls and build()
     * does not matter until build() hands over the map.
     */
    public static class Builder {

        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        public Builder appInstance(String appInstance) {
            properties.putValue("app_instance", appInstance);
            return this;
        }

        /**
         * The event keeps this builder's map, so later setter calls still change it.
         */
        public CheckboxInteraction build() {
            return new CheckboxInteraction(properties);
        }

        /**
         * The label of the checkbox/toggle (evidently a text)
         */
        public Builder checkboxLabel(String checkboxLabel) {
            properties.putValue("checkbox_label", checkboxLabel);
            return this;
        }

        /**
         * The unique identifier (can be an Id or name) of the checkbox
         */
        public Builder checkboxName(String checkboxName) {
            properties.putValue("checkbox_name", checkboxName);
            return this;
        }

        /**
         * Whether the checkbox is checked
         */
        public Builder isChecked(Boolean isChecked) {
            properties.putValue("is_checked", isChecked);
            return this;
        }

        /**
         * The name of the screen on which the checkbox is present
         */
        public Builder screenName(String screenName) {
            properties.putValue("screen_name", screenName);
            return this;
        }

        /**
         * Stored like the documented keys, under "store_id".
         */
        public Builder storeId(String storeId) {
            properties.putValue("store_id", storeId);
            return this;
        }
    }
}
