package com.dranero.android.beesdatasource.datasource.businessRegister.model.configs

/**
 * The document a business identity is validated by.
 */
enum class IdentityValidationDocument {
    DEFAULT
}
