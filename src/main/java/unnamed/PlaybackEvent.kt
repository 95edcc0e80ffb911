/*
 * Reports playback outcomes: either a loaded video, which may be null, or a list of catalog
 * errors.
 */
package unnamed

import com.brightcove.player.edge.CatalogError
import com.brightcove.player.model.Video

sealed interface PlaybackEvent {

    class MediaLoaded(val video: Video?): PlaybackEvent

    class CatalogErrors(val catalogErrors: List<CatalogError>): PlaybackEvent
}
