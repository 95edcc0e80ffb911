package unnamed

import com.optimizely.ab.notification.TrackNotification

/** What an experiment listener is told of a tracked conversion. */
typealias ExperimentContext = TrackNotification
