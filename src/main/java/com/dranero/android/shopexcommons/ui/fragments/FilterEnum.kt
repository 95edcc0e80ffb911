/*
 * Lists the filter categories, each tied to a fixed position and an option string, and looks them
 * up by either one. The position also serves as the index into filters_string_array that getText
 * reads.
 */
package com.dranero.android.shopexcommons.ui.fragments

import android.content.res.Resources
import unnamed.StringUtils
import com.dranero.android.shopexcommons.R

enum class FilterEnum(val position: Int, val firebaseOption: String) {
    BRAND(0, "brandName"),
    SUPPLIER(1, "supplier"),
    CONTAINER_TYPE(2, "containerName"),
    ALCOHOL_PERCENTAGE(3, "abvRange"),
    COUNTRY_OF_ORIGIN(4, "countriesOfOrigin"),
    PRODUCT_CATEGORY(5, "productCategory"),
    PRODUCT_STYLE(6, "productStyle"),
    PACKAGES(7, "packageName"),
    CONTAINER_DESCRIPTIONS(8, "fullContainerDescription"),
    VENDOR_DISPLAY_NAME(9, "vendorDisplayName");

    companion object {
        /**
         * Returns null when no entry matches.
         */
        fun fromFirebaseOption(firebaseOption: String): FilterEnum? =
            values().find { StringUtils.equals(it.firebaseOption, firebaseOption, false) }

        /**
         * Throws NoSuchElementException when no entry has this position.
         */
        fun fromPosition(position: Int): FilterEnum = values().first { it.position == position }
    }

    /**
     * Null when the array has no item at position or that item is empty.
     */
    fun getText(resources: Resources) = resources
        .getStringArray(R.array.filters_string_array)
        .getOrNull(position)
        ?.takeIf { it.isNotEmpty() }
}
