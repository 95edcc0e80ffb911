package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ListUtils2;

/**
 * Delivery detail event. brands is the only list-valued key, and no key is required.
 */
public final class LastMileDeliveryDetailViewed extends BaseEvent {
  public Properties properties;

  @Override
  public Properties getProperties() {
    return properties;
  }

  public LastMileDeliveryDetailViewed(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  public LastMileDeliveryDetailViewed(Properties p) {
    this.properties = p;
  }

  /**
   * builder for {@link LastMileDeliveryDetailViewed}
   */
  public static class Builder {
    private Properties properties = new Properties();

    public Builder() { }

    /**
     * List of brand known from LME and product sales and networks
     */
    public Builder brands(List<BrandsItem1> brands) {
      // The map receives the result of ListUtils2.toPropertyList, not the list passed in. Because
      // the List type is raw, its element type is not checked here.
      List result = ListUtils2.toPropertyList(brands);
      this.properties.putValue("brands", result);
      return this;
    }

    /**
     * The label of the button. i.e. &quot;See More&quot;, &quot;X&quot;, &quot;&quot;
     */
    public Builder buttonLabel(String button_label) {
      this.properties.putValue("button_label", button_label);
      return this;
    }

    /**
     * The name of the button. i.e.  elements from the recommended product card & cards and modal button
     */
    public Builder buttonName(String button_name) {
      this.properties.putValue("button_name", button_name);
      return this;
    }

    /**
     * Input field with the user&#39;s current valid URL within the BO
     */
    public Builder screenName(String screen_name) {
      this.properties.putValue("screen_name", screen_name);
      return this;
    }

    /**
     * Item number
     */
    public Builder sku(String sku) {
      this.properties.putValue("sku", sku);
      return this;
    }

    /**
     * Date of initial orders
     */
    public Builder startDate(String start_date) {
      // Kept as a plain String. No date format is parsed or checked.
      this.properties.putValue("start_date", start_date);
      return this;
    }

    public LastMileDeliveryDetailViewed build() {
      // The builder's map, including the converted brands list, becomes this event's map.
      return new LastMileDeliveryDetailViewed(properties, null );
    }
  }
}
