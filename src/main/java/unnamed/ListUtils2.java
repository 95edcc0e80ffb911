package unnamed;

import com.segment.analytics.Properties;
import java.util.ArrayList;
import java.util.List;

/**
 * List helpers of the generated Segment events: a list property is stored as a new list in which
 * each nested event item stands as its Segment properties.
 */
public final class ListUtils2 {

  private ListUtils2() {
  }

  public static List<Object> serializeList(List<?> list) {
    if (list == null) {
      return null;
    }
    List<Object> result = new ArrayList<>(list.size());
    for (Object item : list) {
      if (item instanceof BaseEvent) {
        Properties properties = ((BaseEvent) item).getProperties();
        result.add(properties);
      } else {
        result.add(item);
      }
    }
    return result;
  }

  public static List<Object> copyList(List<?> list) {
    return serializeList(list);
  }

  public static List<Object> toPropertyList(List<?> list) {
    return serializeList(list);
  }

  public static List<Object> toPropertiesList(List<?> list) {
    return serializeList(list);
  }

  /** A property value as Segment takes it: nested events and lists as their properties. */
  public static Object toPropertyValue(Object value) {
    if (value instanceof List) {
      return serializeList((List<?>) value);
    }
    if (value instanceof BaseEvent) {
      return ((BaseEvent) value).getProperties();
    }
    return value;
  }
}
