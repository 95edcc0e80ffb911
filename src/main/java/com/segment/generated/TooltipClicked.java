/*
 * Describes a tooltip click as a Properties map of four string keys: the button, screen, section
 * and tooltip names. A Builder collects them, and build() hands its map to the private
 * constructor.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class TooltipClicked extends BaseEvent {
    public Properties properties;

    /**
     * Private constructor; events come only from Builder.build().
     */
    private TooltipClicked(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public static class Builder {

        /**
         * Starts empty; each setter adds or replaces one key and returns the builder.
         */
        private Properties properties = new Properties();

        public Builder() {}

        /**
        button_name
        See also {@link Properties#putValue}
        */
        public Builder buttonName(String value) {
            properties.putValue("button_name", value);
            return this;
        }

        /**
        screen_name
        See also {@link Properties#putValue}
        */
        public Builder screenName(String value) {
            properties.putValue("screen_name", value);
            return this;
        }

        /**
        section_name
        See also {@link Properties#putValue}
        */
        public Builder sectionName(String value) {
            properties.putValue("section_name", value);
            return this;
        }

        /**
        tooltip_name
        See also {@link Properties#putValue}
        */
        public Builder tooltipName(String value) {
            properties.putValue("tooltip_name", value);
            return this;
        }

        public TooltipClicked build() {

            // The event and the builder share this map; nothing is validated before construction.
            return new TooltipClicked(properties);
        }
    }
}
