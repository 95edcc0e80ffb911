/*
 * Builds an analytics event whose whole payload is one Properties map. The nested Builder creates
 * that map, and each setter writes one snake_case key into it and returns the same Builder, so
 * calls can chain. build then hands the map to the event's constructor, which keeps the reference.
 * Nothing is copied, so setter calls made on the Builder after build still change the event
 * already built. build checks no keys, so an event with an empty map is possible.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SfoDownloadFileClicked extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SfoDownloadFileClicked(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  public SfoDownloadFileClicked(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SfoDownloadFileClicked}.
   */
  public static class Builder {
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder productsList(@NonNull List<ProductsListItem> productsList) {
      // The typed product list is passed through ListUtils2.toPropertyList, and the List<Object>
      // it returns is what gets stored under products_list.
      List<Object> convertedProductsList = ListUtils2.toPropertyList(productsList);
      this.properties.putValue("products_list", convertedProductsList);
      return this;
    }

    public Builder referrer(@NonNull String referrer) {
      this.properties.putValue("referrer", referrer);
      return this;
    }

    public Builder screenName(@NonNull String screenName) {
      this.properties.putValue("screen_name", screenName);
      return this;
    }

    public Builder totalProducts(@NonNull Long totalProducts) {
      this.properties.putValue("total_products", totalProducts);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SfoDownloadFileClicked.
     */
    @CheckResult
    public SfoDownloadFileClicked build() {
      return new SfoDownloadFileClicked(this.properties, null);
    }
  }
}
