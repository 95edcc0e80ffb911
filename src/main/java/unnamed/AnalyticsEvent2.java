/*
 * Immutable analytics event holding a name, origin, parameter Bundle and timestamp, convertible to
 * and from RawEvent in either direction.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEvent2 {

    public final String name;
    public final String origin;
    public final Bundle params;
    public final long time;

    public AnalyticsEvent2(String name, String origin, Bundle params, long time) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.time = time;
    }

    public static AnalyticsEvent2 fromRaw(RawEvent event) {
        // The raw parameters are turned into a Bundle through EventParams.toBundle.
        return new AnalyticsEvent2(event.name, event.origin, event.params.toBundle(), event.time);
    }

    public final RawEvent toRaw() {
        // The Bundle is copied before wrapping, so adding or removing keys on the returned event
        // leaves this event's map as it was; RawEvent takes params before origin.
        return new RawEvent(name, new EventParams(new Bundle(params)), origin, time);
    }

    /**
     * Returns the origin, name and parameters of this event as text.
     */
    @Override
    public final String toString() {
        return "origin=" + origin + ",name=" + name + ",params=" + params.toString();
    }
}
