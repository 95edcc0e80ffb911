package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event for a help-article search; search_query holds the keyword, the other keys describe the
 * article shown.
 */
public final class ArticleSearched extends BaseEvent {

  public Properties properties;

  public ArticleSearched(final Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return properties;
  }

  public static class Builder {

    private Properties properties;

    public Builder() {
      properties = new Properties();
    }

    public Builder appInstance(String appInstance) {
      properties.putValue("app_instance", appInstance);
      return this;
    }

    /** Language of the article presented to the user */
    public Builder articleLanguage(String articleLanguage) {
      properties.putValue("article_language", articleLanguage);
      return this;
    }

    /** Category label in English of the article presented to the user */
    public Builder helpArticleCategoryEnglish(String helpArticleCategoryEnglish) {
      // Category and subcategory each have an English key and a native key; each setter writes
      // only its own key.
      properties.putValue("help_article_category_english", helpArticleCategoryEnglish);
      return this;
    }

    /** Category Label in Native language of the article presented to the user */
    public Builder helpArticleCategoryNative(String helpArticleCategoryNative) {
      properties.putValue("help_article_category_native", helpArticleCategoryNative);
      return this;
    }

    /** Labels of the article presented to the user */
    public Builder helpArticleLabel(List<HelpArticleLabelItem> helpArticleLabel) {
      // The value stored is what ListUtils2.serializeList returns, not the List passed in.
      properties.putValue("help_article_label", ListUtils2.serializeList(helpArticleLabel));
      return this;
    }

    /** Subcategory Label in English of the article presented to the user */
    public Builder helpArticleSubcategoryEnglish(String helpArticleSubcategoryEnglish) {
      properties.putValue("help_article_subcategory_english", helpArticleSubcategoryEnglish);
      return this;
    }

    /** Subcategory Label in Native language of the article presented to the user */
    public Builder helpArticleSubcategoryNative(String helpArticleSubcategoryNative) {
      properties.putValue("help_article_subcategory_native", helpArticleSubcategoryNative);
      return this;
    }

    public Builder pocId(String pocId) {
      properties.putValue("poc_id", pocId);
      return this;
    }

    public Builder screenName(String screenName) {
      properties.putValue("screen_name", screenName);
      return this;
    }

    /** The keyword used to search for help articles */
    public Builder searchQuery(String searchQuery) {
      properties.putValue("search_query", searchQuery);
      return this;
    }

    /**
     * No key is checked, so an empty builder is accepted. The builder's map becomes the event's
     * map.
     */
    public ArticleSearched build() {
      return new ArticleSearched(properties);
    }
  }
}
