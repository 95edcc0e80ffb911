/*
 * Holds the dynamic-field settings; endpoints must be given, and the rest default to disabled and
 * three steps.
 */
package com.dranero.android.beesdatasource.datasource.businessRegister.model.configs

class DynamicFields(
    val isEnabled: Boolean = false,
    val endpoints: DynamicFieldsEndpoints,
    val numberOfSteps: Int = 3
)
