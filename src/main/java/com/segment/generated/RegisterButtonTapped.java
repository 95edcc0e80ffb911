/*
 * Builds the property map for a register-button tap. Each of the eight Builder setters passes its
 * value through ListUtils2.toPropertyValue and stores it under a snake_case key in one Segment
 * Properties map. build() wraps that map in a RegisterButtonTapped without copying it. The keys
 * are the same as those of RegisterButtonViewed, so a tap and a view can be compared field by
 * field.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class RegisterButtonTapped extends BaseEvent {

  public Properties properties;

  public RegisterButtonTapped(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Passed by reference to the event in build(), so use a fresh Builder for each event; reusing
     * one carries earlier values into the next event and also changes the first.
     */
    private final Properties properties = new Properties();

    public Builder componentPresented(Object componentPresented) {
      properties.putValue("component_presented", ListUtils2.toPropertyValue(componentPresented));
      return this;
    }

    public Builder consumerId(Object consumerId) {
      properties.putValue("consumer_id", ListUtils2.toPropertyValue(consumerId));
      return this;
    }

    public Builder countryCode(Object countryCode) {
      properties.putValue("country_code", ListUtils2.toPropertyValue(countryCode));
      return this;
    }

    public Builder isInModal(Object isInModal) {
      properties.putValue("is_in_modal", ListUtils2.toPropertyValue(isInModal));
      return this;
    }

    public Builder numberItemsInShoppingCart(Object numberItemsInShoppingCart) {
      properties.putValue("number_items_in_shopping_cart", ListUtils2.toPropertyValue(numberItemsInShoppingCart));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder valueItemsInShoppingCart(Object valueItemsInShoppingCart) {
      properties.putValue("value_items_in_shopping_cart", ListUtils2.toPropertyValue(valueItemsInShoppingCart));
      return this;
    }

    public Builder viewDestination(Object viewDestination) {
      properties.putValue("view_destination", ListUtils2.toPropertyValue(viewDestination));
      return this;
    }

    /**
     * Returns an event even when no setter has run, in which case its map is empty.
     */
    public RegisterButtonTapped build() {
      return new RegisterButtonTapped(properties);
    }
  }
}
