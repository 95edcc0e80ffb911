package com.dranero.android.beesdatasource.datasource.deliverywindowsv2.integration

import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.repository.DeliveryWindowsV2Repository

/**
 * The delivery date the rewards features ask stock for (their `inventoryDate`): the account's
 * latest delivery date.
 */
class DeliveryWindowsV2RewardService(
    private val repository: DeliveryWindowsV2Repository
) {
    suspend fun getDeliveryWindowsReward(): String = repository.getLatestDeliveryDate()
}
