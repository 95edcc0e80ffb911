package com.dranero.android.beesdsm.beescustomerdsm.components.carousel

/** What the customer carousel's pages hold: card views or image views. */
enum class CustomerCarouselContentType {
    CARD,
    IMAGE
}
