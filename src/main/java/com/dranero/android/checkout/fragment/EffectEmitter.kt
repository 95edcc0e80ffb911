/*
 * Turns each RouterViewModel effect into a change on the fragment it holds: the loading effect
 * makes the progress indicator visible, and the other two navigate home or to login.
 */
package com.dranero.android.checkout.fragment

import android.view.View
import com.dranero.android.checkout.viewmodel.RouterViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class EffectEmitter(
    val fragment: RouterFragment
): FlowCollector<RouterViewModel.Effect> {
    override suspend fun emit(value: RouterViewModel.Effect) {
        when(value){
            RouterViewModel.Effect.ShowLoading -> {
                fragment.binding.progressIndicator.visibility = View.VISIBLE
            }
            RouterViewModel.Effect.NavigateToHome -> {
                // A null cartId or vendorId from the navigation args is passed on as an empty
                // string, here and for login.
                fragment.navigation.navigateToHome(fragment.args.cartId ?: "", fragment.args.vendorId ?: "")
            }
            RouterViewModel.Effect.NavigateToLogin -> {
                fragment.navigation.navigateToLogin(fragment.args.cartId ?: "", fragment.args.vendorId ?: "")
            }
        }
    }
}
