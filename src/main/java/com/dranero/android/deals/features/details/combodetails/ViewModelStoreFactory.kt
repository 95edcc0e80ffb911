/*
 * Builds the Koin ViewModelOwner for a fragment.
 */
package com.dranero.android.deals.features.details.combodetails

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreFactory(
    private val fragment: Fragment
) : Lambda<ViewModelOwner>(0), Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // The fragment fills both arguments, as the view model store owner and as the saved state
        // registry owner.
        return ViewModelOwner.from(
            fragment,
            fragment
        )
    }
}
