/*
 * Registers the checkout screens' view models in a Koin module whenever this object is invoked
 * with that module. Some entries take a ready-made factory object as their definition, while
 * others are built inline and resolve constructor dependencies from the container with get(). The
 * inline entries for the free goods list and the purchase order detail also read runtime injection
 * parameters, so callers requesting those view models must pass matching parameters.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel
import com.dranero.android.checkout.viewmodel.CheckoutContentViewModel
import com.dranero.android.checkout.viewmodel.DeliveryCalendarViewModel
import com.dranero.android.checkout.viewmodel.DeliveryDateListViewModel
import com.dranero.android.checkout.viewmodel.FreeGoodsListViewModel
import com.dranero.android.checkout.viewmodel.OrderSubmitViewModelCompose
import com.dranero.android.checkout.viewmodel.PickupDateViewModel
import com.dranero.android.checkout.viewmodel.PurchaseOrderDetailHexaDsmViewModel
import com.dranero.android.checkout.viewmodel.PurchaseOrderDetailViewModel
import com.dranero.android.checkout.viewmodel.RouterViewModel
import com.dranero.android.checkout.viewmodel.SubClientViewModel

import kotlin.jvm.functions.Function1

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> lets this object be passed or called like a (Module) ->
 * Unit lambda.
 */
internal object CheckoutDIViewModelModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.viewModel(definition = CheckoutContentViewModelFactory)
        module.viewModel(definition = CheckoutContentHexaDsmViewModelFactory)
        module.viewModel(definition = RouterViewModelFactory)
        module.viewModel(definition = OrderSubmitViewModelComposeFactory)
        module.viewModel(definition = DeliveryCalendarViewModelFactory)
        // Free goods list, then two strings, are passed in as injection parameters
        module.viewModel { params ->
            FreeGoodsListViewModel(
                params.elementAt(0, List::class),
                params.elementAt(1, String::class),
                params.elementAt(2, String::class),
                get()
            )
        }
        // All three constructor arguments come from the container by type, so no injection
        // parameters are needed.
        module.viewModel { DeliveryDateListViewModel(get(), get(), get()) }
        module.viewModel { PickupDateViewModel(get(), get(), get()) }
        // The first injection parameter is destructured as a String and passed as the last
        // constructor argument, so callers must supply it.
        module.viewModel { (parameter: String) ->
            PurchaseOrderDetailViewModel(get(), get(), parameter)
        }
        module.viewModel(definition = PurchaseOrderDetailHexaDsmViewModelFactory)
        module.viewModel(definition = SubClientViewModelFactory)
    }
}
