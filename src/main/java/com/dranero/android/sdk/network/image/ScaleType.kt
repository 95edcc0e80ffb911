package com.dranero.android.sdk.network.image

/** How a loaded image is fitted to its view; DEFAULT adds no transform. */
enum class ScaleType {
    DEFAULT,
    CENTER_INSIDE,
    CENTER_CROP,
    FIT_CENTER,
    CIRCLE_CROP
}
