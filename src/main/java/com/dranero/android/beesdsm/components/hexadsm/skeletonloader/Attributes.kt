package com.dranero.android.beesdsm.components.hexadsm.skeletonloader

/** BODY: a text-like bar; IMAGE: an image placeholder. */
enum class Variant { BODY, IMAGE }

/** Shape of an image placeholder. */
enum class ImageShape { SQUARE, WIDE, CIRCLE }
