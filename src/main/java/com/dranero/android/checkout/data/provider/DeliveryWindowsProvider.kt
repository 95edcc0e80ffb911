package com.dranero.android.checkout.data.provider

import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.DeliveryWindowRepository
import com.dranero.android.checkout.entity.DeliveryWindow
import unnamed.DeliveryDateMapper
import unnamed.DeliveryWindowMapper
import unnamed.DeliveryWindowSource

/**
 * The DeliveryWindowsProvider is the one responsible for providing all possible and existing data about delivery windows
 */
class DeliveryWindowsProvider(
    val checkoutRepository: CheckoutRepository,
    val deliveryWindowsRepository: DeliveryWindowRepository,
    val deliveryWindowMapper: DeliveryWindowMapper,
    val deliveryDateMapper: DeliveryDateMapper
) : DeliveryWindowSource {

    /**
     * Fetch delivery windows
     *
     * @param vendorId vendor identifier
     * @param totalExclCharges total excluded charges
     * @return list of delivery windows
     */
    override suspend fun fetchDeliveryWindows(
        vendorId: String,
        totalExclCharges: Double?
    ): List<DeliveryWindow> {
        // Read on every call, so the source switches as soon as the multi-contract flag changes.
        val remoteConfigs = checkoutRepository.getRemoteConfigs()
        return if (!remoteConfigs.multiContractEnabled) {
            // Single-contract path ignores vendorId and totalExclCharges; this repository call
            // takes no arguments.
            deliveryWindowsRepository.getDeliveryWindows().map { deliveryDateInfo ->
                deliveryWindowMapper.map(deliveryDateInfo)
            }
        } else {
            // Multi-contract dates depend on vendor and order total, so both are passed; a null
            // total is forwarded as is.
            deliveryWindowsRepository.getDeliveryDates(vendorId, totalExclCharges).map { date ->
                deliveryDateMapper.map(date)
            }
        }
    }

}
