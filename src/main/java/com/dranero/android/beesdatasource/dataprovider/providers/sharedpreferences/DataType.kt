package com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences

/**
 * How a SharedPreferences value is stored; SERIALIZABLE values are kept as JSON strings.
 */
enum class DataType {
    STRING,
    BOOLEAN,
    LONG,
    INT,
    SERIALIZABLE
}
