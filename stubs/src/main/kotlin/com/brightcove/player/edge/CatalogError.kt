// Stand-in for the Brightcove player SDK (not served by any registry): an error reported by a catalogue request.
package com.brightcove.player.edge

class CatalogError(val message: String)
