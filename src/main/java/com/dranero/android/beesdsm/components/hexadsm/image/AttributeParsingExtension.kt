/*
 * Reads the DSMImage styleable attributes from a TypedArray into a Parameters value; parse() calls
 * each reader once and combines the results. Enum attributes are mapped by ordinal into Fill,
 * State or AspectRatio, and an unset, failing or out-of-range value becomes null instead of
 * throwing. Image attributes are read first as a resource reference, kept as the id in decimal
 * text, and otherwise as a plain string.
 */
package com.dranero.android.beesdsm.components.hexadsm.image

import android.content.res.TypedArray

import com.dranero.android.beesdsm.R

import androidx.core.content.res.getIntOrThrow
import androidx.core.content.res.getResourceIdOrThrow

fun TypedArray.getFill(): Fill? =
    if (hasValue(R.styleable.DSMImage_bees_dsm_fill)) {
        // runCatching turns a non-integer value into null, and an ordinal with no matching Fill
        // also gives null, e.g. 99.
        runCatching { getIntOrThrow(R.styleable.DSMImage_bees_dsm_fill) }.getOrNull()?.let {
            runCatching { fillFromEnumAttrValue(it) }.getOrNull()
        }
    } else {
        null
    }

private fun TypedArray.getEmptyStateImage(): EmptyStateParameters {
    var imageToLoad = ""
    runCatching {
        // When the attribute is not a reference, getResourceIdOrThrow throws and the plain string
        // attribute is read instead, with null turned into an empty string.
        imageToLoad = getResourceIdOrThrow(R.styleable.DSMImage_bees_dsm_empty_states_reference).toString()
    }.onFailure {
        imageToLoad = getString(R.styleable.DSMImage_bees_dsm_empty_states).orEmpty()
    }

    return EmptyStateParameters(
        image = imageToLoad
    )
}

private fun TypedArray.getImage(): String {
    var imageToLoad = ""
    runCatching {
        // Uses the same reference-then-string order as the empty state image.
        imageToLoad = getResourceIdOrThrow(R.styleable.DSMImage_bees_dsm_image_reference).toString()
    }.onFailure {
        imageToLoad = getString(R.styleable.DSMImage_bees_dsm_image).orEmpty()
    }

    return imageToLoad
}

private fun TypedArray.getAspectRatio(): AspectRatio? {
    val attributeIsSet = hasValue(R.styleable.DSMImage_bees_dsm_aspect_ratio)
    return if (attributeIsSet) {
        runCatching {
            // An ordinal that exists in AspectRatio.values() is used first; otherwise the custom
            // path also needs a non-zero custom value, so enum 7 with a custom value of 0 gives
            // null.
            val enumValue = getIntOrThrow(R.styleable.DSMImage_bees_dsm_aspect_ratio)
            val customValue =
                getFloat(R.styleable.DSMImage_bees_dsm_aspect_ratio_custom_value, 0f)
            // Enum value 7 selects a custom ratio taken from the custom value attribute
            (AspectRatio.values().getOrNull(enumValue)
                ?: if (enumValue == 7 && customValue != 0f) {
                    CustomAspectRatio(customValue)
                } else {
                    null
                })
        }.getOrNull()
    } else {
        null
    }
}

/**
 * Zero is also the default when unset, so a zero dimension means no tile size and yields null;
 * getTileHeight works the same way.
 */
fun TypedArray.getTileWidth() = getDimension(R.styleable.DSMImage_bees_dsm_tile_width, 0F).takeIf {
    it != 0.0f
}

fun TypedArray.getTileHeight() = getDimension(R.styleable.DSMImage_bees_dsm_tile_height, 0F).takeIf {
    it != 0.0f
}

fun TypedArray.getState(): State? = if (hasValue(R.styleable.DSMImage_bees_dsm_state)) {
    runCatching { getIntOrThrow(R.styleable.DSMImage_bees_dsm_state) }.getOrNull()?.let {
        runCatching { stateFromEnumAttrValue(it) }.getOrNull()
    }
} else {
    null
}

fun fillFromEnumAttrValue(attrValue: Int): Fill? = Fill.values().getOrNull(attrValue)

fun stateFromEnumAttrValue(attrValue: Int): State? = State.values().getOrNull(attrValue)

fun TypedArray.parse(): Parameters = Parameters(
    image = getImage(),
    aspectRatio = getAspectRatio(),
    state = getState(),
    fill = getFill(),
    emptyStateParameters = getEmptyStateImage(),
    tileWidth = getTileWidth(),
    tileHeight = getTileHeight()
)
