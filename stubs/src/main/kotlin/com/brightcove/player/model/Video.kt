// Stand-in for the Brightcove player SDK (not served by any registry): a video of the catalogue, with the address of its source.
package com.brightcove.player.model

import java.io.Serializable

class Video(val id: String, val name: String? = null, val sourceUrl: String? = null) : Serializable
