/*
 * Abstract ExoPlayer Timeline that passes each overridden query straight to a wrapped timeline, so
 * a subclass can change a few answers and inherit the rest. Every method here calls the wrapped
 * timeline with the same arguments and returns its result unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public abstract class ForwardingTimeline extends Timeline {
    /**
     * The wrapped timeline, stored as given; every method below reads it, so it must be non-null
     * before any query.
     */
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int e(boolean shuffleModeEnabled) {
        return timeline.e(shuffleModeEnabled);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public int g(boolean shuffleModeEnabled) {
        return timeline.g(shuffleModeEnabled);
    }

    @Override
    public int i(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return timeline.i(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        // The caller's Period object is passed through, so whatever the wrapped timeline writes
        // into it is what the caller sees.
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int m() {
        return timeline.m();
    }

    @Override
    public int p(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return timeline.p(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public int t() {
        return timeline.t();
    }
}
