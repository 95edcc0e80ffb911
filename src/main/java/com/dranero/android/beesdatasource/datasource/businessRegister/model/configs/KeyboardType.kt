package com.dranero.android.beesdatasource.datasource.businessRegister.model.configs

/**
 * The keyboard a document input opens with.
 */
enum class KeyboardType {
    TEXT,
    NUMBER
}
