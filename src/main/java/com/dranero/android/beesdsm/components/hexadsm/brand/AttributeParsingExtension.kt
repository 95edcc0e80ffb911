/*
 * Turns styled XML attributes of the brand view into a Parameters value. Each TypedArray getter
 * checks whether its attribute is set, reads the attribute's integer and maps that integer by
 * position onto the matching enum. parse then bundles the variant, size and color. A missing,
 * out-of-range or unreadable value becomes null rather than throwing.
 */
package com.dranero.android.beesdsm.components.hexadsm.brand

import android.content.res.TypedArray
import com.dranero.android.beesdsm.R

/**
 * Maps an attribute integer to the enum entry at that ordinal, so the XML enum values must follow
 * declaration order. For example, 0 gives the first entry, while -1 or a value equal to the entry
 * count gives null. The size and variant mappers below follow the same rule.
 */
fun colorFromEnumAttrValue( value: Int ): Color? {
    val enums = Color.values()
    if( value < 0 || value >= enums.size ) { return null }

    return enums[value]
}

fun sizeFromEnumAttrValue( value: Int ): Size? {
    val enums = Size.values()
    if( value < 0 || value >= enums.size ) { return null }

    return enums[value]
}

fun variantFromEnumAttrValue( value: Int ): Variant? {
    val enums = Variant.values()
    if( value < 0 || value >= enums.size ) { return null }

    return enums[value]
}

fun TypedArray.getColor(): Color? {
    val attr = R.styleable.Brand_bees_dsm_brand_color
    return if( hasValue( attr ) ){
        // The -1 default fails the range check. runCatching also turns any error thrown while
        // reading or mapping into null.
        runCatching { getInt( attr, -1 ) }.getOrNull()?.let { enumAttrValue ->
            runCatching { colorFromEnumAttrValue( enumAttrValue ) }.getOrNull()
        }
    } else null
}

fun TypedArray.getSize(): Size? {
    val attr = R.styleable.Brand_bees_dsm_brand_size
    return if( hasValue( attr ) ){
        runCatching { getInt( attr, -1 ) }.getOrNull()?.let { enumAttrValue ->
            runCatching { sizeFromEnumAttrValue( enumAttrValue ) }.getOrNull()
        }
    } else null
}

fun TypedArray.getVariant(): Variant? {
    val attr = R.styleable.Brand_bees_dsm_brand_variant
    return if( hasValue( attr ) ){
        runCatching { getInt( attr, -1 ) }.getOrNull()?.let { enumAttrValue ->
            runCatching { variantFromEnumAttrValue( enumAttrValue ) }.getOrNull()
        }
    } else null
}

/**
 * The arguments go in the constructor's order: variant, size, color.
 */
internal fun TypedArray.parse(): Parameters {
    return Parameters( getVariant(), getSize(), getColor() )
}
