/*
 * Supplies a Koin ViewModelOwner on demand, passing the same fragment as both the ViewModel store
 * owner and the saved-state owner.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FragmentViewModelStoreHolderProvider(
    private val viewModelFragment: Fragment,
) : Lambda<ViewModelOwner>(0),
    Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        viewModelFragment,
        viewModelFragment,
    )
}
