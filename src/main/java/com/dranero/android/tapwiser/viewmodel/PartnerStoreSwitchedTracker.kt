/*
 * Sends a partner-store switched event for a store change. The first id of pairStoreId is sent as
 * the original store id and the second as the store id. The screen name is derived from the switch
 * screen via SegmentConstants.toPocSwitch, and the value stream is an empty string.
 */
package com.dranero.android.tapwiser.viewmodel

import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.dranero.android.tapwiser.core.constants.SegmentConstants
import com.segment.generated.PartnerStoreSwitched
import kotlin.Pair
import unnamed.TrackEventBuilder
import unnamed.NormalizedAccountModel

class PartnerStoreSwitchedTracker(
    private val pairStoreId: Pair<String, String>,
    private val accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) = tracker.trackPartnerStoreSwitched(
        PartnerStoreSwitched.Builder()
            .originalStoreId(pairStoreId.first)
            .screenName(SegmentConstants.toPocSwitch(accountPocChange.second).name)
            .storeSwitchMethod(accountPocChange.second.name)
            .valueStream("")
            .storeId(pairStoreId.second)
            .build()
    )
}
