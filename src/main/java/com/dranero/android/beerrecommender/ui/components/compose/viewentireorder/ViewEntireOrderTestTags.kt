/*
 * Test tag strings for entire-order view UI tests. Each value equals its constant name.
 * ViewEntireOrderEmptyScreen attaches VEO_EMPTY_PAGE, VEO_EMPTY_PAGE_IMAGE and
 * VEO_EMPTY_PAGE_BUTTON, so changing one changes what tests must match.
 */
package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder

object ViewEntireOrderTestTags {
    const val VEO_EMPTY_PAGE = "VEO_EMPTY_PAGE"
    const val VEO_EMPTY_PAGE_BUTTON = "VEO_EMPTY_PAGE_BUTTON"
    const val VEO_LAZY_COLUMN = "VEO_LAZY_COLUMN"
    const val VEO_DTAAS_ALERT = "VEO_DTAAS_ALERT"
    const val VEO_TOOLBAR = "VEO_TOOLBAR"
    const val VEO_FILTER_SORT = "VEO_FILTER_SORT"
    const val VEO_ADD_ALL_BUTTON = "VEO_ADD_ALL_BUTTON"
    const val VEO_EMPTY_PAGE_IMAGE = "VEO_EMPTY_PAGE_IMAGE"
    const val VEO_SCAFFOLD = "VEO_SCAFFOLD"
    const val VEO_DESCRIPTION = "VEO_DESCRIPTION"
}
