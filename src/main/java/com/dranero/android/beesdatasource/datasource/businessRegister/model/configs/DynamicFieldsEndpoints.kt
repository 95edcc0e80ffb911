/*
 * Holds the steps endpoint for dynamic fields, which defaults to an empty string.
 */
package com.dranero.android.beesdatasource.datasource.businessRegister.model.configs

class DynamicFieldsEndpoints(
    val steps: String = ""
)
