/*
 * Builds a Gson Type for EnvironmentConfiguration of the reified type arguments, which the
 * anonymous TypeToken subclass keeps at runtime.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified DataType: Any, reified KeyType: Any> getEnvironmentType(): Type {
    return object: TypeToken<EnvironmentConfiguration<DataType,KeyType>>() {}.type
}
