package com.dranero.android.browsecommons.compose.carouselcomponent

/**
 * What the carousel pages hold: cards or images.
 */
enum class ContentType {
    CARD,
    IMAGE
}
