/*
 * Builds an event carrying button, country, order, screen and tab values in one Properties map.
 * The Builder creates the map, the setters fill it in any order, and build gives the same map to
 * the event. Only buttonName is marked @NonNull, and even that is a hint, not a run-time check.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShowDetailsClicked extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public ShowDetailsClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public ShowDetailsClicked(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.ShowDetailsClicked}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder buttonName(@NonNull String buttonName) {
      this.properties.putValue("button_name", buttonName);
      return this;
    }

    public Builder country(@Nullable String country) {
      this.properties.putValue("country", country);
      return this;
    }

    public Builder ordersNumber(@Nullable List<OrdersNumberItem1> ordersNumber) {
      // The list of OrdersNumberItem1 is converted by ListUtils2.toPropertyList before it is
      // stored, so orders_number holds the List<Object> that call returns, not the caller's list.
      List<Object> convertedOrdersNumber = ListUtils2.toPropertyList(ordersNumber);
      this.properties.putValue("orders_number", convertedOrdersNumber);
      return this;
    }

    public Builder screenName(@Nullable String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder tabName(@Nullable String tabName) {
      this.properties.putValue("tab_name", tabName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.ShowDetailsClicked.
     */
    @CheckResult
    public ShowDetailsClicked build() {
      // Shares the map rather than copying it, so reusing this Builder for a second event changes
      // the first one too.
      return new ShowDetailsClicked(this.properties, null);
    }
  }
}
