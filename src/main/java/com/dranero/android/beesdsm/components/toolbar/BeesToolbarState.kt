package com.dranero.android.beesdsm.components.toolbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** State the app toolbar shows across screens: the count on the truck (cart) icon. */
class BeesToolbarState {
    private val truck = MutableLiveData(0)

    fun truckValue(): LiveData<Int> = truck
}
