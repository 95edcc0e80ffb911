/*
 * A lazy, typed fragment argument: the first access reads the bundle and throws
 * IllegalArgumentException when the key is missing or holds another type.
 */
package com.dranero.android.fintech.invoice.legacy.invoice.ui.extensions

import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.argument(key: String) = lazy {
    val obj = arguments?.get(key)
    
    require(obj is T) {
        val typeCanonicalName = T::class.java.canonicalName
        "Couldn't find extra with key \"$key\" from type $typeCanonicalName"
    }
    
    obj
}
