/*
 * Turns Brightcove's callback lookup into a suspending call. A catalogue is built for each request
 * with the policy key, and the callback that arrives resumes the coroutine with either the loaded
 * video or the catalogue's errors.
 */
package unnamed

import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks the Brightcove catalogue of [accountId] for one video. */
class BrightcoveProvider {
    suspend fun getMedia(accountId: String, policyKey: String, mediaId: String): PlaybackEvent =
        suspendCancellableCoroutine { continuation ->
            Catalog.Builder(accountId).setPolicy(policyKey).build().findVideoByID(mediaId, object : VideoListener() {
                override fun onVideo(video: Video?) {
                    // The video may be null; it is passed on unchanged.
                    continuation.resume(PlaybackEvent.MediaLoaded(video))
                }

                override fun onError(errors: List<CatalogError>) {
                    continuation.resume(PlaybackEvent.CatalogErrors(errors))
                }
            })
        }
}
