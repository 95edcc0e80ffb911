/*
 * Moves the fragment's one text argument between a Bundle and a typed value; toBundle and
 * fromBundle share the "text" key.
 */
package com.dranero.android.sdk.actions.modules.samplemodule.module.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of SampleModuleFragment in its navigation graph (written as Safe Args would). */
data class SampleModuleFragmentArgs(val text: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("text", text) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SampleModuleFragmentArgs {
            bundle.classLoader = SampleModuleFragmentArgs::class.java.classLoader
            // A bundle without "text" fails here with IllegalArgumentException, so no args object
            // ever holds a null text.
            val text = requireNotNull(bundle.getString("text")) { "Argument \"text\" is missing" }
            return SampleModuleFragmentArgs(text)
        }
    }
}
