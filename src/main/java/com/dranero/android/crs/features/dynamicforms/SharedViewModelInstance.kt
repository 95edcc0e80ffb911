package com.dranero.android.crs.features.dynamicforms

import androidx.fragment.app.Fragment
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsNewTicketSharedViewModel
import org.koin.java.KoinJavaComponent

/**
 * What the new-request screens share across the section: the form's view model (one while the
 * section is open, built from the support modules) and whether the request was started from the
 * history.
 */
object SharedViewModelInstance {

    var fromHistory: Boolean = false

    private var viewModel: DynamicFormsNewTicketSharedViewModel? = null

    fun setOpenedFromHistory(opened: Boolean) {
        fromHistory = opened
    }

    fun get(owner: Fragment): DynamicFormsNewTicketSharedViewModel =
        viewModel ?: KoinJavaComponent.get<DynamicFormsNewTicketSharedViewModel>(DynamicFormsNewTicketSharedViewModel::class.java)
            .also { viewModel = it }

    fun clearViewModel() {
        viewModel = null
    }
}
