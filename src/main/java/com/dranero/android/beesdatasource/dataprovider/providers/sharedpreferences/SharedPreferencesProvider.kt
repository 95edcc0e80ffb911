package com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences

import kotlin.Pair

/**
 * Provides an encapsulation of SharedPreferences
 */
interface SharedPreferencesProvider {

    /**
     * Returns an instance of type T and the corresponding given default value if the key doesn't exist
     * @param dataClass the class of the object to retrieve.
     * @return T optional generic value
     */
    fun <T : Any> retrieve(dataClass: Class<T>, dataType: DataType, key: String, defaultValue: Any? = null): T?

    /**
     * Returns an instance of type T and the corresponding given default value if the key doesn't exist
     * @param dataClass the class of the object to retrieve.
     * @param pair a [Pair] of DataType and key values names
     * @return T optional generic value
     */
    fun <T : Any> retrieve(dataClass: Class<T>, pair: Pair<DataType, String>, defaultValue: Any? = null): T?

    /**
     * Removes the key from the Sharedpreferences
     * @param key the key to remove from the sharedpreferences
     */
    fun remove(key: String)

    /**
     * Returns a hashmap of all contents of sharedpreferences
     * @return a [Map<String, *>]
     */
    fun retrieveAll(): Map<String, *>

    /**
     * Saves a [data] of type T in the [key] location.
     * The type will be the class type of the [data] object.
     * @param data: [T] generic data to save in the location key.
     * @param key the key to save the data in the SharedPreferences.
     */
    fun save(data: Any, key: String)

    /**
     * Saves a [data] of type T giving a [dataType] and the [key] to store the data in the Shared Preferences.
     * @param data: [T] generic data to save in the location key.
     * @param dataType: the [DataType] which is expected to be saved.
     * @param key: the key to store the data in the Shared Preferences.
     */
    fun save(data: Any, dataType: DataType, key: String)

    /**
     * Saves a [data] of type T giving a [DataType] and a key to store the data in the Shared Preferences.
     * @param data: [T] generic data to save in the location key.
     * @param pair: [Pair] of DataType to save the information and a key to store the data
     * in the Shared Preferences.
     */
    fun save(data: Any, pair: Pair<DataType, String>)

}
