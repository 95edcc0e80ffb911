/*
 * Models whether the details tray is hidden or expanded, and only Expanded carries the props the
 * tray renders.
 */
package com.dranero.android.deals.features.crossdiscountdetails.handler

import com.dranero.android.browsedomain.deals.model.Deals
import unnamed.CrossDiscountTrayProps

sealed class DetailsTrayState {
    object Hidden : DetailsTrayState()

    data class Expanded(
        val props: CrossDiscountTrayProps<Deals>
    ) : DetailsTrayState()
}
