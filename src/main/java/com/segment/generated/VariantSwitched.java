/*
 * Describes a switch between item variants as a Segment Properties map. The Builder records both
 * the selected and the unselected item (id, position and variant type) alongside store, vendor and
 * screen fields. Each setter sends its argument through ListUtils2.toPropertyValue before storing
 * it under a fixed key. build() passes that one map to the VariantSwitched constructor, and
 * getProperties returns it as is.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class VariantSwitched extends BaseEvent {

  /**
   * Public and non-final; whatever this field holds when the event is sent is what getProperties
   * reports.
   */
  public Properties properties;

  public VariantSwitched(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * All eighteen setters write into this map; calling one of them twice replaces its earlier
     * value.
     */
    private final Properties properties = new Properties();

    public Builder changeType(Object changeType) {
      properties.putValue("change_type", ListUtils2.toPropertyValue(changeType));
      return this;
    }

    public Builder countryCode(Object countryCode) {
      properties.putValue("country_code", ListUtils2.toPropertyValue(countryCode));
      return this;
    }

    public Builder itemSelectionMethod(Object itemSelectionMethod) {
      properties.putValue("item_selection_method", ListUtils2.toPropertyValue(itemSelectionMethod));
      return this;
    }

    public Builder pdpType(Object pdpType) {
      properties.putValue("pdp_type", ListUtils2.toPropertyValue(pdpType));
      return this;
    }

    public Builder referrer(Object referrer) {
      properties.putValue("referrer", ListUtils2.toPropertyValue(referrer));
      return this;
    }

    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    /**
     * The selected_* and unselected_* setters are independent: nothing checks that both sides are
     * set or that they differ, so callers must fill each pair themselves.
     */
    public Builder selectedItemId(Object selectedItemId) {
      properties.putValue("selected_item_id", ListUtils2.toPropertyValue(selectedItemId));
      return this;
    }

    public Builder selectedItemPosition(Object selectedItemPosition) {
      properties.putValue("selected_item_position", ListUtils2.toPropertyValue(selectedItemPosition));
      return this;
    }

    public Builder selectedItemVariantType(Object selectedItemVariantType) {
      properties.putValue("selected_item_variant_type", ListUtils2.toPropertyValue(selectedItemVariantType));
      return this;
    }

    public Builder sku(Object sku) {
      properties.putValue("sku", ListUtils2.toPropertyValue(sku));
      return this;
    }

    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    public Builder unselectedItemId(Object unselectedItemId) {
      properties.putValue("unselected_item_id", ListUtils2.toPropertyValue(unselectedItemId));
      return this;
    }

    public Builder unselectedItemPosition(Object unselectedItemPosition) {
      properties.putValue("unselected_item_position", ListUtils2.toPropertyValue(unselectedItemPosition));
      return this;
    }

    public Builder unselectedItemVariantType(Object unselectedItemVariantType) {
      properties.putValue("unselected_item_variant_type", ListUtils2.toPropertyValue(unselectedItemVariantType));
      return this;
    }

    public Builder variantSelected(Object variantSelected) {
      properties.putValue("variant_selected", ListUtils2.toPropertyValue(variantSelected));
      return this;
    }

    /**
     * Takes any Object; a list, for example of VariantsTypesItem11 or VariantsTypesItem12 entries,
     * goes through ListUtils2.toPropertyValue like every other argument.
     */
    public Builder variantsTypes(Object variantsTypes) {
      properties.putValue("variants_types", ListUtils2.toPropertyValue(variantsTypes));
      return this;
    }

    /**
     * The keys "vendorId" and "vendorItemId" are camelCase while the rest are snake_case, so
     * lookups on the sent event must use these exact spellings.
     */
    public Builder vendorId(Object vendorId) {
      properties.putValue("vendorId", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    public Builder vendorItemId(Object vendorItemId) {
      properties.putValue("vendorItemId", ListUtils2.toPropertyValue(vendorItemId));
      return this;
    }

    /**
     * No copy is taken, so further setter calls on this Builder still change the returned event.
     */
    public VariantSwitched build() {
      return new VariantSwitched(properties);
    }
  }
}
