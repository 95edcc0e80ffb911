/*
 * Lazily obtains DeliveryDateEditViewModel from Koin, scoped to this fragment, when it is first
 * accessed.
 */
package com.dranero.android.orderhistory.ui.edit.deliverydate

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal fun Fragment.deliveryDateEditViewModel(): Lazy<DeliveryDateEditViewModel> =
    viewModel()
