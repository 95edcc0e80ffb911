/*
 * Holds the one required orderNumber navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, both under the "orderNumber" key. The to-methods build new containers. The
 * from-methods first check that the key is present, then that its value is non-null, and throw
 * IllegalArgumentException if either check fails, so a round trip gives back an equal instance.
 */
package com.dranero.android.orderhistory.ui.edit.success

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditSuccessFragmentArgs(val orderNumber: String) :
    NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("orderNumber", orderNumber)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set("orderNumber", orderNumber)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSuccessFragmentArgs {
            // The class loader is set before any value is read so that the bundle unparcels with
            // this class's loader.
            bundle.setClassLoader(EditSuccessFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("orderNumber")) {
                val string = bundle.getString("orderNumber")
                // A key that is present but maps to null fails here, with a different message from
                // the missing-key case.
                if (string != null) {
                    return EditSuccessFragmentArgs(string)
                } else {
                    throw IllegalArgumentException(
                        "Argument \"orderNumber\" is marked as non-null but was passed a null value.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditSuccessFragmentArgs {
            if (savedStateHandle.contains("orderNumber")) {
                val str = savedStateHandle.get<String>("orderNumber")
                if (str != null) {
                    return EditSuccessFragmentArgs(str)
                } else {
                    throw IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
