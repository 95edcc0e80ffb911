package com.dranero.android.beesdatasource.datasource.browse.model

/**
 * The package a product is sold in; [type] is the id the services send.
 */
enum class ItemPackageId(val type: String) {
    UNIT("UNIT"),
    BOX("BOX"),
    DISPLAY("DISPLAY")
}
