// Stand-in for the Brightcove player SDK (not served by any registry): the catalogue of an account. There is no
// Brightcove service here: a video is found only where the setting `brightcove.video.<id>` gives its source's
// address on this machine; any other id is reported as a catalogue error.
package com.brightcove.player.edge

import com.brightcove.player.model.Video

class Catalog private constructor(private val accountId: String, private val policy: String?) {

    fun findVideoByID(videoId: String, listener: VideoListener) {
        val source = System.getProperty("brightcove.video.$videoId")
        if (source != null) {
            listener.onVideo(Video(videoId, videoId, source))
        } else {
            listener.onError(listOf(CatalogError("Video $videoId of account $accountId not found")))
        }
    }

    class Builder(private val accountId: String) {
        private var policy: String? = null

        fun setPolicy(policy: String): Builder = apply { this.policy = policy }

        fun build(): Catalog = Catalog(accountId, policy)
    }
}
