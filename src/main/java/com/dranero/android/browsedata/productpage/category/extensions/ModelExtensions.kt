/*
 * Turns a category header or query into a string map by serializing it with the Gson instance Koin
 * provides under the dataProvider qualifier, then parsing that JSON back as a map keyed by field
 * name.
 */
package com.dranero.android.browsedata.productpage.category.extensions

import com.dranero.android.browsedomain.categories.CategoryHeader
import com.dranero.android.browsedomain.categories.CategoryQuery
import com.google.gson.Gson
import org.koin.java.KoinJavaComponent
import org.koin.core.qualifier.named

fun CategoryHeader.toMap(): Map<String, String> {
    // Koin must have this qualified Gson registered before the first call.
    val gson: Gson = KoinJavaComponent.get(Gson::class.java, named("dataProvider"))
    val json = gson.toJson(this)
    return gson.fromJson(json, MutableMap::class.java) as Map<String, String>
}

fun CategoryQuery.toMap(): Map<String, String> {
    val gson: Gson = KoinJavaComponent.get(Gson::class.java, named("dataProvider"))
    val json = gson.toJson(this)
    return gson.fromJson(json, MutableMap::class.java) as Map<String, String>
}
