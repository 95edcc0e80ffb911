package com.dranero.android.beesdsm.components.hexadsm.carousel

/** What the carousel's pages hold: card views or image views. */
enum class ContentType {
    CARD,
    IMAGE
}
