package unnamed

/** Where the media player finds a media of an account's catalogue. */
interface MediaRepository {
    suspend fun fetchMedia(accountId: String, policyKey: String, mediaId: String): PlaybackEvent
}
