package com.dranero.android.deals.features.details.combodetails

import unnamed.DealsActions

/**
 * The receiver is the DealsActions passed in, so invoke always calls its navigateUp (the back to the deals).
 */
internal class BackToDealsFunction(private val receiver: DealsActions) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }

}
