/*
 * Records a button click as a Properties map. The nested Builder writes the map one key per
 * chained setter, six snake_case keys in all, and hands it to the event on build. Nothing is
 * required, and the event keeps the builder's own map rather than a copy.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ButtonClicked extends BaseEvent {

  public Properties properties;

  // The marker argument only selects this overload; it is ignored.
  public ButtonClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public ButtonClicked(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    private Properties properties = new Properties();

    public Builder tierType(String prop) {
      this.properties.putValue("tier_type", prop);
      return this;
    }

    public Builder referrer(String prop) {
      this.properties.putValue("referrer", prop);
      return this;
    }

    public Builder screenName(String prop) {
      this.properties.putValue("screen_name", prop);
      return this;
    }

    /**
     * button_label and button_name are separate keys, so setting one does not fill the other.
     */
    public Builder buttonLabel(String prop) {
      this.properties.putValue("button_label", prop);
      return this;
    }

    public Builder buttonName(String prop) {
      this.properties.putValue("button_name", prop);
      return this;
    }

    /**
     * url is stored as a plain string and is not parsed or validated.
     */
    public Builder url(String prop) {
      this.properties.putValue("url", prop);
      return this;
    }

    /**
    * Constructs a ButtonClicked from the arguments
    * @return ButtonClicked
    */
    public ButtonClicked build() {
      // The builder's map becomes the event's map, so setters called afterwards also change this
      // event.
      return new ButtonClicked(properties);
    }
  }

}
