package com.dranero.android.beerrecommender.enums

/**
 * The groups of the product-card experiment: the control group sees the standard cell, the
 * treatment group the compact card. A variant's key, upper-cased, names its constant.
 */
enum class ProductCardVariation {
    CONTROL_GROUP,
    TREATMENT_GROUP
}
