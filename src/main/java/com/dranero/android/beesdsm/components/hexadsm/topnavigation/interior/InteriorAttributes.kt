package com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior

/**
 * The interior top navigation's layouts: a plain bar, a bar without header that shows a search or
 * selector, or a bar that collapses over content, an image or a background (the slivers).
 */
enum class Type { SIMPLE, HEADERLESS, CONTENT_SLIVER, IMAGE_SLIVER, BACKGROUND_SLIVER }

/** ON keeps the bar visible while the content scrolls. */
enum class Persistent { ON, OFF }

/** What a headerless bar shows in place of its title. */
enum class HeadlessContentArea { SEARCH, SELECTOR }

/** MONO: the bar on the surface colour; COLORED: on the brand colour. */
enum class Background { MONO, COLORED }
