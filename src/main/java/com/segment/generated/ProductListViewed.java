/*
 * Assembles the properties of a product-list view into one Segment Properties map and wraps it in
 * an event. Each Builder setter converts its argument with ListUtils2.toPropertyValue, stores it
 * under a fixed key and returns the builder, so calls chain in any order. A later write to a key
 * replaces the earlier one, which matters here because two setters share a key. build() hands the
 * builder's own map to the event, and getProperties returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class ProductListViewed extends BaseEvent {

  public Properties properties;

  /**
   * Keeps the received map by reference, so the event sees any change the builder makes after
   * build().
   */
  public ProductListViewed(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * One map per builder; every setter writes here and build() passes this exact instance on.
     */
    private final Properties properties = new Properties();

    public Builder algoliaUserToken(Object algoliaUserToken) {
      properties.putValue("algolia_user_token", ListUtils2.toPropertyValue(algoliaUserToken));
      return this;
    }

    public Builder batchId(Object batchId) {
      properties.putValue("batch_id", ListUtils2.toPropertyValue(batchId));
      return this;
    }

    public Builder brandSelection(Object brandSelection) {
      properties.putValue("brand_selection", ListUtils2.toPropertyValue(brandSelection));
      return this;
    }

    public Builder categoryId(Object categoryId) {
      properties.putValue("category_id", ListUtils2.toPropertyValue(categoryId));
      return this;
    }

    public Builder categoryName(Object categoryName) {
      properties.putValue("category_name", ListUtils2.toPropertyValue(categoryName));
      return this;
    }

    public Builder categorySelection(Object categorySelection) {
      properties.putValue("category_selection", ListUtils2.toPropertyValue(categorySelection));
      return this;
    }

    public Builder countryCode(Object countryCode) {
      properties.putValue("country_code", ListUtils2.toPropertyValue(countryCode));
      return this;
    }

    public Builder filterCategoriesApplied(Object filterCategoriesApplied) {
      properties.putValue("filter_categories_applied", ListUtils2.toPropertyValue(filterCategoriesApplied));
      return this;
    }

    public Builder filtersSelected(Object filtersSelected) {
      properties.putValue("filters_selected", ListUtils2.toPropertyValue(filtersSelected));
      return this;
    }

    public Builder index(Object index) {
      properties.putValue("index", ListUtils2.toPropertyValue(index));
      return this;
    }

    public Builder isVariantAvailable(Object isVariantAvailable) {
      properties.putValue("is_variant_available", ListUtils2.toPropertyValue(isVariantAvailable));
      return this;
    }

    /**
     * item_count, page_item_count and total_item_count are stored separately. Nothing here checks
     * that they are consistent with each other or with the items and products lists.
     */
    public Builder itemCount(Object itemCount) {
      properties.putValue("item_count", ListUtils2.toPropertyValue(itemCount));
      return this;
    }

    /**
     * items and products are two distinct keys, so setting both keeps two entries in the map.
     */
    public Builder items(Object items) {
      properties.putValue("items", ListUtils2.toPropertyValue(items));
      return this;
    }

    public Builder listCategory(Object listCategory) {
      properties.putValue("list_category", ListUtils2.toPropertyValue(listCategory));
      return this;
    }

    /**
     * This setter and page_ both write the key page, so whichever runs last wins. For example,
     * page(1).page_(2) leaves only the converted 2 under page.
     */
    public Builder page(Object page) {
      properties.putValue("page", ListUtils2.toPropertyValue(page));
      return this;
    }

    public Builder pageItemCount(Object pageItemCount) {
      properties.putValue("page_item_count", ListUtils2.toPropertyValue(pageItemCount));
      return this;
    }

    /**
     * Same stored key as page(), page. Only the Java method name carries the underscore.
     */
    public Builder page_(Object page_) {
      properties.putValue("page", ListUtils2.toPropertyValue(page_));
      return this;
    }

    public Builder products(Object products) {
      properties.putValue("products", ListUtils2.toPropertyValue(products));
      return this;
    }

    public Builder productsPageViewId(Object productsPageViewId) {
      properties.putValue("products_page_view_id", ListUtils2.toPropertyValue(productsPageViewId));
      return this;
    }

    public Builder quantityType(Object quantityType) {
      properties.putValue("quantity_type", ListUtils2.toPropertyValue(quantityType));
      return this;
    }

    public Builder queryId(Object queryId) {
      properties.putValue("query_id", ListUtils2.toPropertyValue(queryId));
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

    public Builder searchMarketplaceToggle(Object searchMarketplaceToggle) {
      properties.putValue("search_marketplace_toggle", ListUtils2.toPropertyValue(searchMarketplaceToggle));
      return this;
    }

    public Builder sortSelection(Object sortSelection) {
      properties.putValue("sort_selection", ListUtils2.toPropertyValue(sortSelection));
      return this;
    }

    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    public Builder totalItemCount(Object totalItemCount) {
      properties.putValue("total_item_count", ListUtils2.toPropertyValue(totalItemCount));
      return this;
    }

    public Builder url(Object url) {
      properties.putValue("url", ListUtils2.toPropertyValue(url));
      return this;
    }

    public Builder valueStream(Object valueStream) {
      properties.putValue("value_stream", ListUtils2.toPropertyValue(valueStream));
      return this;
    }

    public Builder variantsTypes(Object variantsTypes) {
      properties.putValue("variants_types", ListUtils2.toPropertyValue(variantsTypes));
      return this;
    }

    /**
     * Gives the event the builder's map without copying it. Reusing this builder after build()
     * changes earlier events, and each build() call returns an event over the same map.
     */
    public ProductListViewed build() {
      return new ProductListViewed(properties);
    }
  }
}
