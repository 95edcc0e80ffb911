package com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig

/**
 * The kind of sort and filter a product list offers, as the browse configuration's
 * `sortFilterType` names it ("NONE" by default).
 */
enum class FilterType {
    NONE,
    DEFAULT,
    LIGHTHOUSE
}
