/*
 * Assembles a recommendation payload in a Properties map: scalar setters store strings and a
 * Boolean under snake_case keys, while the two list setters first pass their lists through
 * ListUtils2.serializeList and store the returned raw List. build() wraps the map without checks,
 * and getProperties() returns it.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class RecommendationProvided extends BaseEvent {

  public Properties properties;

  @Override public Properties getProperties() {
    return properties;
  }

  public RecommendationProvided(Properties properties) {
    this.properties = properties;
  }

  public static class Builder {
    private Properties properties = new Properties();

    public RecommendationProvided build() {
      return new RecommendationProvided(properties);
    }

    public Builder combos(List<CombosItem> combos) {
      // The stored value is whatever serializeList returns, held as a raw List, so the CombosItem
      // element type is not kept in the map's static type.
      List converted = ListUtils2.serializeList(combos);
      properties.putValue("combos", converted);
      return this;
    }

    public Builder isDefaultRecommendation(Boolean isDefaultRecommendation) {
      properties.putValue("is_default_recommendation", isDefaultRecommendation);
      return this;
    }

    public Builder items(List<ItemsItem> items) {
      // Same conversion as combos, applied to ItemsItem entries and stored under items.
      List converted = ListUtils2.serializeList(items);
      properties.putValue("items", converted);
      return this;
    }

    public Builder pocId(String pocId) {
      properties.putValue("poc_id", pocId);
      return this;
    }

    public Builder recommendationId(String recommendationId) {
      properties.putValue("recommendation_id", recommendationId);
      return this;
    }

    public Builder storeId(String storeId) {
      properties.putValue("store_id", storeId);
      return this;
    }

    public Builder uniqueUserId(String uniqueUserId) {
      properties.putValue("unique_user_id", uniqueUserId);
      return this;
    }

    public Builder useCase(String useCase) {
      properties.putValue("use_case", useCase);
      return this;
    }
  }
}
