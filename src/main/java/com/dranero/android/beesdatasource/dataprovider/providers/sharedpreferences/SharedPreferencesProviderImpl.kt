/*
 * Stores and reads typed values in a SharedPreferences file named by providePreferencesString,
 * through the put and get methods inherited from PreferenceService. Strings, booleans, longs and
 * ints go to matching primitive entries. SERIALIZABLE values are written as a JSON string by
 * DataSerializerImpl and parsed back into dataClass on retrieve. The Pair overloads unpack first
 * as the DataType and second as the key, then delegate.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences

import android.app.Application
import com.dranero.android.beesdatasource.dataprovider.core.DataSerializerImpl
import com.dranero.android.beesdatasource.exceptions.NoAllowedDataTypeSharedPreferencesProviderException
import java.io.Serializable
import kotlin.Pair
import unnamed.PreferenceService

/**
 * Provides an encapsulation of Shared Preferences
 */
open class SharedPreferencesProviderImpl(
    context: Application,
    /**
     * The specific key to initialize the SharedPreferences.
     * @property providePreferencesString The specific key to initialize the SharedPreferences.
     */
    private val providePreferencesString: String = "com.dranero.android.beesdatasource.dataprovider"
) : PreferenceService(context), SharedPreferencesProvider {
    // We need this function to override the [PreferenceService] function
    override fun providePreferencesString(): String = providePreferencesString

    override fun remove(key: String) {
        remove(key, true)
    }

    /**
     * dataClass is not checked against dataType. A mismatch surfaces as a ClassCastException where
     * the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> retrieve(
        dataClass: Class<T>,
        dataType: DataType,
        key: String,
        defaultValue: Any?
    ): T? {
        return when (dataType) {
            DataType.STRING -> {
                // A null default becomes an empty string. A default of the wrong type, such as 5
                // for STRING, throws a ClassCastException here rather than at the caller.
                getString(key, (defaultValue ?: "") as String)
            }
            DataType.BOOLEAN -> {
                getBoolean(key, (defaultValue ?: false) as Boolean)
            }
            DataType.LONG -> {
                getLong(key, (defaultValue ?: 0L) as Long)
            }
            DataType.INT -> {
                getInt(key, (defaultValue ?: 0) as Int)
            }
            DataType.SERIALIZABLE -> {
                // An empty stored string, whether the key is absent or was saved empty, returns
                // defaultValue as given, which may be null.
                getString(key, "").let {
                    if (it.isEmpty()) {
                        defaultValue
                    } else  {
                        DataSerializerImpl.toObject(it, dataClass)
                    }
                }
            }
        } as T?
    }

    override fun <T : Any> retrieve(
        dataClass: Class<T>,
        pair: Pair<DataType, String>,
        defaultValue: Any?
    ): T? = retrieve(dataClass, pair.first, pair.second, defaultValue)

    override fun retrieveAll(): Map<String, *> {
        return getAllEntries()
    }

    /**
     * Each branch casts data to the DataType, so a mismatch throws. For example, an Int saved as
     * LONG fails because a boxed Integer is not a Long.
     */
    override fun save(data: Any, dataType: DataType, key: String) {
        when (dataType) {
            DataType.STRING -> {
                putString(key, data as String)
            }
            DataType.BOOLEAN -> {
                putBoolean(key, data as Boolean)
            }
            DataType.LONG -> {
                putLong(key, data as Long)
            }
            DataType.INT -> {
                putInt(key, data as Int)
            }
            DataType.SERIALIZABLE -> {
                // Unlike the untyped save, this branch accepts any object without checking that it
                // is Serializable.
                putString(key, DataSerializerImpl.toJsonString(data))
            }
        }
    }

    override fun save(
        data: Any,
        pair: Pair<DataType, String>
    ) = save(data, pair.first, pair.second)

    override fun save(
        data: Any,
        key: String
    ) {
        // Branch order matters. String, Boolean, Long and Int are all Serializable, so listing
        // them after the Serializable branch would store them as JSON strings.
        when (data) {
            is String -> {
                putString(key, data)
            }
            is Boolean -> {
                putBoolean(key, data)
            }
            is Long -> {
                putLong(key, data)
            }
            is Int -> {
                putInt(key, data)
            }
            is Serializable -> {
                // Other Serializable values, such as a Double or an ArrayList, are stored as JSON
                // and must be read back with DataType.SERIALIZABLE.
                putString(key, DataSerializerImpl.toJsonString(data))
            }
            else -> {
                // This is reached only for values that are not Serializable, such as a plain
                // Kotlin class.
                throw NoAllowedDataTypeSharedPreferencesProviderException(
                    "Error when trying to save a value in SharedPreferences Provider. The data type: ${data::class.java.simpleName} is not allowed."
                )
            }
        }
    }

}
