/*
 * Fetches the current account's delivery windows through CheckoutService, reading the endpoint
 * from remote config on every call. Both methods use the same service call: without a vendor and
 * total for the account's own vendor, and with them for a multi-contract vendor.
 */
package com.dranero.android.beesdatasource.datasource.checkout.repository

import com.dranero.android.beesdatasource.datasource.checkout.model.DeliveryWindow
import com.dranero.android.beesdatasource.datasource.checkout.provider.CheckoutFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.checkout.provider.CheckoutService
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository

/**
 * Reads the current account's delivery windows from the delivery service; its errors reach the
 * caller.
 */
class DeliveryWindowRepositoryImpl(
    private val service: CheckoutService,
    private val firebaseProvider: CheckoutFirebaseRemoteConfigProvider,
    private val userRepository: UserRepository
) : DeliveryWindowRepository {
    /**
     * Retrofit leaves null query values out of the URL.
     */
    override suspend fun getDeliveryWindows(): List<DeliveryWindow> =
        service.getDeliveryWindows(firebaseProvider.getEndpoints().deliveryWindows, accountId(), null, null).deliveryWindows

    override suspend fun getDeliveryDates(vendorId: String, totalExclCharges: Double?): List<DeliveryWindow> =
        service.getDeliveryWindows(firebaseProvider.getEndpoints().deliveryWindows, accountId(), vendorId, totalExclCharges)
            .deliveryWindows

    /**
     * Throws IllegalStateException before any request when no account is current.
     */
    private suspend fun accountId(): String = checkNotNull(userRepository.getCurrentAccountId()) { "No current account" }
}
