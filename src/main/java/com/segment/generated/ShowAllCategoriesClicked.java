/*
 * Wraps an event's values in one Properties map built through a fluent Builder. The Builder
 * allocates the map, the setters add image_url, position, screen_name, store_id and tile_name, and
 * build passes the map by reference into the event.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShowAllCategoriesClicked extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public ShowAllCategoriesClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public ShowAllCategoriesClicked(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.ShowAllCategoriesClicked}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder imageUrl(@Nullable String imageUrl) {
      this.properties.putValue("image_url", imageUrl);
      return this;
    }

    /**
     * position is stored as a boxed Long exactly as given; no range, such as non-negative, is
     * checked here.
     */
    public Builder position(@NonNull Long position) {
      this.properties.putValue("position", position);
      return this;
    }

    public Builder screenName(@NonNull String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder storeId(@NonNull String storeId) {
      this.properties.putValue("store_id", storeId);
      return this;
    }

    public Builder tileName(@NonNull String tileName) {
      this.properties.putValue("tile_name", tileName);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.ShowAllCategoriesClicked.
     */
    @CheckResult
    public ShowAllCategoriesClicked build() {
      // There is no required-key check, so an event built right after new Builder() has an empty
      // map.
      return new ShowAllCategoriesClicked(this.properties, null);
    }
  }
}
