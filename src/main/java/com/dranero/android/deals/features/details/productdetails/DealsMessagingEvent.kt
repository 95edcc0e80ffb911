/*
 * Defines the events the messaging view model handles; the one case carries optional promos.
 */
package com.dranero.android.deals.features.details.productdetails

import unnamed.DealsPromos

internal sealed class DealsMessagingEvent {
    data class OnViewStarted(val promos: DealsPromos?): DealsMessagingEvent()
}
