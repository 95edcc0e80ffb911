package unnamed;

import com.segment.analytics.Properties;

/**
 * Base of the generated Segment events (com.segment.generated): each event is a set of Segment
 * properties, sent under the event's name.
 */
public abstract class BaseEvent {

  public abstract Properties getProperties();
}
