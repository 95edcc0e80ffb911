/*
 * Implements MediaRepository by passing each fetchMedia call and its arguments straight to
 * BrightcoveProvider.getMedia.
 */
package unnamed

class BrightcoveMediaDataSource(private val brightcoveProvider: BrightcoveProvider) : MediaRepository {

    override suspend fun fetchMedia(accountId: String, policyKey: String, mediaId: String): PlaybackEvent =
        brightcoveProvider.getMedia(accountId, policyKey, mediaId)
}
