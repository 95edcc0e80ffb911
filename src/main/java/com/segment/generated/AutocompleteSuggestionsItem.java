package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

public final class AutocompleteSuggestionsItem extends BaseEvent {

  public Properties properties;

  public AutocompleteSuggestionsItem(final Properties properties) {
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

    /** Is the text in the search field of the exact brand. */
    public Builder isBrand(Boolean isBrand) {
      // Boolean is boxed, so null can be passed and no default of false is filled in.
      properties.putValue("is_brand", isBrand);
      return this;
    }

    /** The destination the user is sent to when clicking a query suggestion. */
    public Builder destionationUrl(String destionationUrl) {
      // The key is "destionation_url", spelled like the setter name; receivers match it exactly.
      properties.putValue("destionation_url", destionationUrl);
      return this;
    }

    /** Is the value clicked query suggestions. */
    public Builder isQuerySuggestions(Boolean isQuerySuggestions) {
      properties.putValue("is_query_suggestions", isQuerySuggestions);
      return this;
    }

    /** Is the text in the search field exact sku. */
    public Builder isSku(Boolean isSku) {
      properties.putValue("is_sku", isSku);
      return this;
    }

    /**
     * No required keys.
     */
    public AutocompleteSuggestionsItem build() {
      return new AutocompleteSuggestionsItem(properties);
    }
  }
}
