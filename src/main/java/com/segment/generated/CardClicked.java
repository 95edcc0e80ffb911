/*
 * Collects card click values in one Properties map, each setter writing under a fixed snake_case
 * key. build wraps that map in a CardClicked whose getProperties returns it. The setters chain in
 * any order, none is required, and each takes an Object with no type check. A key is in the map
 * only if its setter was called.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class CardClicked extends BaseEvent {

  /**
   * Public and reassignable, so code holding the event can replace or change the map that
   * getProperties returns.
   */
  public Properties properties;

  public CardClicked(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * Starts empty for each new Builder. A Builder used again after build keeps adding to the map
     * of the event it built.
     */
    private final Properties properties = new Properties();

    /**
     * card_category and card_category_name are separate keys, so setting one leaves the other
     * untouched.
     */
    public Builder cardCategory(Object cardCategory) {
      properties.putValue("card_category", ListUtils2.toPropertyValue(cardCategory));
      return this;
    }

    public Builder cardCategoryName(Object cardCategoryName) {
      properties.putValue("card_category_name", ListUtils2.toPropertyValue(cardCategoryName));
      return this;
    }

    /**
     * Repeating a setter overwrites the value under its key, here card_id.
     */
    public Builder cardId(Object cardId) {
      properties.putValue("card_id", ListUtils2.toPropertyValue(cardId));
      return this;
    }

    public Builder cardsQuantity(Object cardsQuantity) {
      properties.putValue("cards_quantity", ListUtils2.toPropertyValue(cardsQuantity));
      return this;
    }

    public Builder dbId(Object dbId) {
      properties.putValue("db_id", ListUtils2.toPropertyValue(dbId));
      return this;
    }

    public Builder insightId(Object insightId) {
      properties.putValue("insight_id", ListUtils2.toPropertyValue(insightId));
      return this;
    }

    public Builder insightText(Object insightText) {
      properties.putValue("insight_text", ListUtils2.toPropertyValue(insightText));
      return this;
    }

    /**
     * The flag is not converted here, so a String and a Boolean reach toPropertyValue as different
     * objects.
     */
    public Builder isExternal(Object isExternal) {
      properties.putValue("is_external", ListUtils2.toPropertyValue(isExternal));
      return this;
    }

    public Builder pocCountry(Object pocCountry) {
      properties.putValue("poc_country", ListUtils2.toPropertyValue(pocCountry));
      return this;
    }

    public Builder pocId(Object pocId) {
      properties.putValue("poc_id", ListUtils2.toPropertyValue(pocId));
      return this;
    }

    public Builder referrer(Object referrer) {
      properties.putValue("referrer", ListUtils2.toPropertyValue(referrer));
      return this;
    }

    /**
     * screen_name is also the key that the BreadcrumbsInteraction, CardViewed and
     * CarouselInteraction builders use.
     */
    public Builder screenName(Object screenName) {
      properties.putValue("screen_name", ListUtils2.toPropertyValue(screenName));
      return this;
    }

    public Builder sectionId(Object sectionId) {
      properties.putValue("section_id", ListUtils2.toPropertyValue(sectionId));
      return this;
    }

    /**
     * Each key is the method name in snake_case, so sectionMaxPosition becomes
     * section_max_position. Changing the string changes what Segment receives.
     */
    public Builder sectionMaxPosition(Object sectionMaxPosition) {
      properties.putValue("section_max_position", ListUtils2.toPropertyValue(sectionMaxPosition));
      return this;
    }

    public Builder uniqueUserId(Object uniqueUserId) {
      properties.putValue("unique_user_id", ListUtils2.toPropertyValue(uniqueUserId));
      return this;
    }

    public Builder userCountry(Object userCountry) {
      properties.putValue("user_country", ListUtils2.toPropertyValue(userCountry));
      return this;
    }

    /**
     * user_role, user_country and user_timezone are set only by this builder among these events.
     */
    public Builder userRole(Object userRole) {
      properties.putValue("user_role", ListUtils2.toPropertyValue(userRole));
      return this;
    }

    public Builder userTimezone(Object userTimezone) {
      properties.putValue("user_timezone", ListUtils2.toPropertyValue(userTimezone));
      return this;
    }

    public Builder valueStream(Object valueStream) {
      properties.putValue("value_stream", ListUtils2.toPropertyValue(valueStream));
      return this;
    }

    /**
     * store_id, vendor_id, vendor_deal_id, sku and cart_id use the same keys as the CardViewed
     * builder.
     */
    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    public Builder recommendationType(Object recommendationType) {
      properties.putValue("recommendation_type", ListUtils2.toPropertyValue(recommendationType));
      return this;
    }

    public Builder vendorId(Object vendorId) {
      properties.putValue("vendor_id", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    public Builder vendorDealId(Object vendorDealId) {
      properties.putValue("vendor_deal_id", ListUtils2.toPropertyValue(vendorDealId));
      return this;
    }

    public Builder sku(Object sku) {
      properties.putValue("sku", ListUtils2.toPropertyValue(sku));
      return this;
    }

    public Builder cartId(Object cartId) {
      properties.putValue("cart_id", ListUtils2.toPropertyValue(cartId));
      return this;
    }

    public Builder challengeType(Object challengeType) {
      properties.putValue("challenge_type", ListUtils2.toPropertyValue(challengeType));
      return this;
    }

    /**
     * Each call builds a new CardClicked around the same map, so two events built from one Builder
     * share their properties.
     */
    public CardClicked build() {
      return new CardClicked(properties);
    }
  }
}
