/*
 * Builds the property set for a file-processing-finished analytics event. Chained Builder setters
 * each write one value under a fixed key into a single Properties map, and build() wraps that same
 * map in the event, which getProperties() returns. Counts are passed as Long and the
 * itemsnotavailable figure as Double. Each list setter first passes its items through
 * ListUtils2.serializeList and stores the returned list, not the item objects.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import java.util.List;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

public final class FileProcessingFinished extends BaseEvent {
  public FileProcessingFinished(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  /**
   * Holds the same map the Builder filled. The field is public and not final, so any caller can
   * replace it or change its contents after construction.
   */
  public Properties properties;

  public static class Builder {
    private Properties properties = new Properties( );

    /**
     * Passes the builder's own map rather than a copy. Setters called after build() therefore
     * still change the built event, and a second build() returns an event sharing that map.
     */
    public FileProcessingFinished build() {
      return new FileProcessingFinished(properties);
    }

    public Builder itemsnotavailable(Double itemsnotavailable) {
      this.properties.putValue("itemsnotavailable", itemsnotavailable);
      return this;
    }

    public Builder itemsnotavailableinfo(List<ItemsnotavailableinfoItem> itemsnotavailableinfo) {
      List serializedList = ListUtils2.serializeList(itemsnotavailableinfo);
      this.properties.putValue("itemsnotavailableinfo", serializedList);
      return this;
    }

    public Builder numberPocs(Long numberPocs) {
      // The camelCase Java name maps to a snake_case key, so numberPocs(3L) stores 3 under
      // number_pocs. Calling a setter twice for one key keeps only the last value.
      this.properties.putValue("number_pocs", (numberPocs));
      return this;
    }

    public Builder recognizedItems(Long recognizedItems) {
      this.properties.putValue("recognized_items", recognizedItems);
      return this;
    }

    public Builder recognizeditemsinfo(List<RecognizeditemsinfoItem> recognizeditemsinfo) {
      List serializedList = ListUtils2.serializeList(recognizeditemsinfo);
      this.properties.putValue("recognizeditemsinfo", serializedList);
      return this;
    }

    public Builder unmatchItems(Long unmatchItems) {
      this.properties.putValue("unmatch_items", (unmatchItems));
      return this;
    }

    public Builder unmatchItemsInfo(List<UnmatchItemsInfoItem> unmatchItemsInfo) {
      List serializedList = ListUtils2.serializeList(unmatchItemsInfo);
      this.properties.putValue("unmatch_items_info", serializedList);
      return this;
    }

    public Builder userAction(String userAction) {
      this.properties.putValue("user_action", userAction);
      return this;
    }
  }
}
