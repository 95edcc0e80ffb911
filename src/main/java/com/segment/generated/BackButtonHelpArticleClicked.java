/*
 * Builds a BackButtonHelpArticleClicked event carrying a Properties map filled by Builder setters;
 * build enforces no required keys and passes the builder's own map to the event.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class BackButtonHelpArticleClicked extends BaseEvent {

  public Properties properties;

  public BackButtonHelpArticleClicked(final Properties properties) {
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

    /**
     * Stores whatever ListUtils2.serializeList returns for the list under help_articles; it is the
     * only setter here that converts its argument before storing it.
     */
    public Builder helpArticles(List<HelpArticlesItem> helpArticles) {
      properties.putValue("help_articles", ListUtils2.serializeList(helpArticles));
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

    public Builder url(String url) {
      properties.putValue("url", url);
      return this;
    }

    public BackButtonHelpArticleClicked build() {
      return new BackButtonHelpArticleClicked(properties);
    }
  }
}
