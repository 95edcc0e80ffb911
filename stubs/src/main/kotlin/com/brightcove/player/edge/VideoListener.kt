// Stand-in for the Brightcove player SDK (not served by any registry): what a catalogue video request reports.
package com.brightcove.player.edge

import com.brightcove.player.model.Video

abstract class VideoListener {
    abstract fun onVideo(video: Video?)

    open fun onError(errors: List<CatalogError>) {}
}
