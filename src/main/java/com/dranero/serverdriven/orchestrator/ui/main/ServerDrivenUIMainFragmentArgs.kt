/*
 * Writes and reads the main fragment's route model under the key routeModel in a navigation
 * Bundle. The key in toBundle and fromBundle must stay the same.
 */
package com.dranero.serverdriven.orchestrator.ui.main

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.dranero.serverdriven.orchestrator.ui.main.model.RouteModel

/** The arguments of [ServerDrivenUIMainFragment]: the route of the page to open ("routeModel"). */
data class ServerDrivenUIMainFragmentArgs(
    val routeModel: RouteModel
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("routeModel", routeModel) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServerDrivenUIMainFragmentArgs {
            // Set so that the Parcelable RouteModel is unmarshalled with this module's class
            // loader.
            bundle.classLoader = ServerDrivenUIMainFragmentArgs::class.java.classLoader
            val routeModel = BundleCompat.getParcelable(bundle, "routeModel", RouteModel::class.java)
                ?: throw IllegalArgumentException("Argument \"routeModel\" is missing and does not have an android:nullable=\"false\" value.")
            return ServerDrivenUIMainFragmentArgs(routeModel)
        }
    }
}
