package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.presentation.viewmodel.AddButtonToParListViewModel
import unnamed.ParList
import unnamed.Result5

internal class RioPDPAddButtonFragmentResultHandler(private val model: AddButtonToParListViewModel, private val fragment: RioPDPAddButtonFragment): (Result5<ParList>)->Unit {
    override fun invoke(rh: Result5<ParList>) {
        // Only Success acts: model.loadingLiveData receives model.containsItem for the current item id,
        // while Finished and Error do nothing.
        if (rh is Result5.Finished) {
        } else if (rh is Result5.Success) {
            model.loadingLiveData.value = model.containsItem(rh.data, fragment.parListArgs.itemId)
        } else if (rh is Result5.Error) {
        }
    }
}
